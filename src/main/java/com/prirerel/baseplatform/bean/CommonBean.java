/*
 * Five text fields for generic rows; with Gson the JSON keys must match the field names as spelled
 * here.
 */
package com.prirerel.baseplatform.bean;

/** 通用列表行: 标题, 内容 (字段名 cotent 照旧), 时间, 名称, 地址; 本地造数或 Gson. */
public class CommonBean {

    private String title;
    /**
     * Gson maps this field from the key cotent, so renaming it stops that key from being read.
     */
    private String cotent;
    private String time;
    private String name;
    private String address;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getCotent() { return cotent; }

    public void setCotent(String cotent) { this.cotent = cotent; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setAddress(String address) { this.address = address; }
}
