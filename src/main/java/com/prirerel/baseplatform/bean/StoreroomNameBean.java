/*
 * Entries have the same id/name shape as StationNameBean entries, inherited rather than
 * redeclared.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 尾矿库 id/名称列表 (Gson). */
public class StoreroomNameBean extends BaseBean<List<StoreroomNameBean.DataBean>> {

    public static class DataBean extends StationNameBean.DataBean {
    }
}
