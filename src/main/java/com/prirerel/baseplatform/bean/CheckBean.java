/*
 * Local check item holding one text content, set and read through its getter and setter.
 */
package com.prirerel.baseplatform.bean;

/** 检查项 (本地数据). */
public class CheckBean {

    private String content;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
