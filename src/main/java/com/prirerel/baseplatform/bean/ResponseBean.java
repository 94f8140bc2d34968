package com.prirerel.baseplatform.bean;

/** 接口应答外壳 {status, message, data}, 经 JsonCallback 解析; 字段公开. */
public class ResponseBean<T> {

    public int status;
    public String message;
    public T data;
}
