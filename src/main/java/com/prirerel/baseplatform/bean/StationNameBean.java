/*
 * Parses a list of id/name pairs. Its DataBean is also the base of StoreroomNameBean's entries.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 测站 id/名称列表 (Gson); 坐标上传的应答也只用它的 status. */
public class StationNameBean extends BaseBean<List<StationNameBean.DataBean>> {

    public static class DataBean {

        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
