/*
 * Shared paging payload; each subclass fixes T to its own row type.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 分页应答的 data: {pageList: [...]} (Gson). */
public class PageBean<T> {

    private List<T> pageList;

    public List<T> getPageList() { return pageList; }
}
