/*
 * Holds one display row of record details as five settable strings. Rows are built by hand, or by
 * of, which maps each real-time alarm row into one row.
 */
package com.prirerel.baseplatform.bean;

import java.util.ArrayList;
import java.util.List;

/** 检查记录详情行 (本地数据, 或由实时告警分页行转来). */
public class RecordDetailsBean {

    private String title;
    private String name;
    private String time;
    private String controlsName;
    private String data;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getControlsName() { return controlsName; }

    public void setControlsName(String controlsName) { this.controlsName = controlsName; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    /** The rows for fetched alarms: the point as title, the sensor as name and the alarm's start time. */
    public static List<RecordDetailsBean> of(List<RealtimeAlarmBean.DataBean.PageListBean> alarms) {
        List<RecordDetailsBean> rows = new ArrayList<>();
        // Gives one row per alarm, in list order. An empty list gives an empty result, and a null
        // list throws NullPointerException.
        for (RealtimeAlarmBean.DataBean.PageListBean alarm : alarms) {
            RecordDetailsBean row = new RecordDetailsBean();
            row.setTitle(alarm.getPointName());
            row.setName(alarm.getSensorName());
            // Only title, name and time are set, so controlsName and data stay null on converted
            // rows.
            row.setTime(alarm.getStartTime());
            rows.add(row);
        }
        return rows;
    }
}
