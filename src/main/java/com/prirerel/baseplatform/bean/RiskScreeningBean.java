/*
 * Holds one risk-screening row as a title string and a content string, both set and read directly
 * with no checks.
 */
package com.prirerel.baseplatform.bean;

/** 风险点排查行: 问题与措施 (本地数据). */
public class RiskScreeningBean {

    private String title;
    private String content;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
