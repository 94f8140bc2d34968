/*
 * Parses a paged storeroom list: data's pageList holds rows with id, name, unitname and build
 * time.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 库基本信息分页列表 (Gson); 详情另由 StoreroomBaseInformationDetailsBean 按 id 取. */
public class StoreroomBean extends BaseBean<StoreroomBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        /**
         * Being Serializable lets a row be put into an Intent extra or a Bundle.
         */
        public static class PageListBean implements Serializable {

            private String id;
            private String name;
            private String unitname;
            private String buildTime;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getUnitname() { return unitname; }

            public String getBuildTime() { return buildTime; }
        }
    }
}
