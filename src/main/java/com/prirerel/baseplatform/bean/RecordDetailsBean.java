package com.prirerel.baseplatform.bean;

/** 检查记录详情行 (本地数据). */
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
}
