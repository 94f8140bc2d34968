package com.prirerel.baseplatform.bean;

/** 检查日志行 (本地数据). */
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
}
