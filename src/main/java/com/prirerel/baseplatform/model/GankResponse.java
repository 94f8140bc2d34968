package com.prirerel.baseplatform.model;

/** 演示列表接口的应答 {error, results} (Gson). */
public class GankResponse<T> {

    public boolean error;
    public T results;
}
