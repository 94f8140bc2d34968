package com.prirerel.baseplatform.model;

import java.util.List;

/** 演示列表的一条: 描述, 发布时间, 来源, 图片地址 (Gson). */
public class GankModel {

    public String desc;
    public String publishedAt;
    public String source;
    public List<String> images;
}
