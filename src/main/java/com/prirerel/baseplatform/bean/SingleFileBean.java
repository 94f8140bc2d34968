package com.prirerel.baseplatform.bean;

/** 单文件上传及文件/文件夹增删的应答 (Gson); data 只判空. */
public class SingleFileBean extends BaseBean<Object> {
}
