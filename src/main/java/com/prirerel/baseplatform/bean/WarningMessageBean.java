/*
 * Holds one warning or task list row of four settable strings. The static of method converts
 * history-data page rows into rows, taking each record's insert time.
 */
package com.prirerel.baseplatform.bean;

import java.util.ArrayList;
import java.util.List;

/** 预警/任务/风险点列表行 (本地数据, 或由历史数据分页行转来). */
public class WarningMessageBean {

    private String name;
    private String time;
    private String task;
    private String unitName;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getTask() { return task; }

    public void setTask(String task) { this.task = task; }

    public String getUnitName() { return unitName; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    /** The rows for fetched history records: the point name and the record time. */
    public static List<WarningMessageBean> of(List<HistoricalDataBean.DataBean.PageListBean> records) {
        List<WarningMessageBean> rows = new ArrayList<>();
        // Gives one row per record, in input order. A null list throws NullPointerException.
        for (HistoricalDataBean.DataBean.PageListBean record : records) {
            WarningMessageBean row = new WarningMessageBean();
            row.setName(record.getPointName());
            // task and unitName are never set here, so they stay null on converted rows.
            row.setTime(record.getInsertTime());
            rows.add(row);
        }
        return rows;
    }
}
