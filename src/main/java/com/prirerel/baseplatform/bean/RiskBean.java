package com.prirerel.baseplatform.bean;

/** 风险清单行: 编号, 等级, 项目, 危险因素, 原因/措施 (本地数据). */
public class RiskBean {

    private String code;
    private String level;
    private String item;
    private String hazardFactors;
    private String cause;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLevel() { return level; }

    public void setLevel(String level) { this.level = level; }

    public String getItem() { return item; }

    public void setItem(String item) { this.item = item; }

    public String getHazardFactors() { return hazardFactors; }

    public void setHazardFactors(String hazardFactors) { this.hazardFactors = hazardFactors; }

    public String getCause() { return cause; }

    public void setCause(String cause) { this.cause = cause; }
}
