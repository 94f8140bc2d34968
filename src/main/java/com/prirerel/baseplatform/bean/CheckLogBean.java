/*
 * Check-log row with six text fields, filled either by hand through setters or by of(), which
 * turns fetched survey stations into rows.
 */
package com.prirerel.baseplatform.bean;

import java.util.ArrayList;
import java.util.List;

/** 检查日志行 (本地数据, 或由测站分页行转来). */
public class CheckLogBean {

    private String time;
    private String title;
    private String unit;
    private String name;
    private String type;
    private String table;

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUnit() { return unit; }

    public void setUnit(String unit) { this.unit = unit; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getTable() { return table; }

    public void setTable(String table) { this.table = table; }

    /** The rows for fetched stations: the station as title, its tailings pond as unit and its task status as type. */
    public static List<CheckLogBean> of(List<SurveyStationBean.DataBean.PageListBean> stations) {
        // Builds a new list on each call; an empty input gives an empty list, and a null input
        // throws NullPointerException in the loop.
        List<CheckLogBean> rows = new ArrayList<>();
        for (SurveyStationBean.DataBean.PageListBean station : stations) {
            CheckLogBean row = new CheckLogBean();
            row.setTitle(station.getName());
            row.setUnit(station.getTailingsName());
            row.setType(station.getTaskStatusName());
            // Time, name and table are never set here, so they stay null in mapped rows.
            rows.add(row);
        }
        return rows;
    }
}
