/*
 * Holds one risk-list row of five settable strings. The static of method builds rows from
 * history-data page rows.
 */
package com.prirerel.baseplatform.bean;

import java.util.ArrayList;
import java.util.List;

/** 风险清单行: 编号, 等级, 项目, 危险因素, 原因/措施 (本地数据, 或由历史数据分页行转来). */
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

    /** The rows for fetched history records: the point name as code and the sensor type as level. */
    public static List<RiskBean> of(List<HistoricalDataBean.DataBean.PageListBean> records) {
        List<RiskBean> rows = new ArrayList<>();
        // Output order and count follow the input. A null list throws NullPointerException before
        // any row is built.
        for (HistoricalDataBean.DataBean.PageListBean record : records) {
            RiskBean row = new RiskBean();
            row.setCode(record.getPointName());
            // Only code and level are filled. item, hazardFactors and cause stay null, so views
            // that show them must cope with null.
            row.setLevel(record.getSensorTypeName());
            rows.add(row);
        }
        return rows;
    }
}
