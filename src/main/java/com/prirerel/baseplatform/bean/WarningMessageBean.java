package com.prirerel.baseplatform.bean;

/** 预警/任务/风险点列表行 (本地数据). */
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
}
