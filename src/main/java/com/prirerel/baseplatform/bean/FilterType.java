/*
 * Public fields with no accessors; child stays null until assigned.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 双列筛选的左侧项: 名称和右侧子项. */
public class FilterType {

    public String desc;
    public List<String> child;
}
