package com.prirerel.baseplatform.bean;

/** 接口应答外壳 {status, message, data}, data 的类型由子类给出 (Gson). */
public class BaseBean<D> {

    private int status;
    private String message;
    private D data;

    public int getStatus() { return status; }

    public String getMessage() { return message; }

    public D getData() { return data; }
}
