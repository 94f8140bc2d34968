/*
 * Holds one message-notification row as three plain strings, name, content and time, which are
 * filled through setters with no checks or formatting.
 */
package com.prirerel.baseplatform.bean;

/** 消息通知行: 名称, 内容, 时间 (本地数据). */
public class MessageNotificationBean {

    private String name;
    private String content;
    private String time;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }
}
