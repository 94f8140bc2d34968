/*
 * Gson target for a paged device list; each Serializable row exposes its fields through getters
 * only and can be put into an Intent extra.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 设备基础信息分页列表 (Gson); isUsed "1" 为在用. */
public class EquipmentBean extends BaseBean<EquipmentBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean implements Serializable {

            private String id;
            private String name;
            private String pointName;
            private String sensorTypeName;
            /**
             * Text here, so the flag is compared with "1" as a string; the detail bean reads the
             * same flag as a double.
             */
            private String isUsed;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getPointName() { return pointName; }

            public String getSensorTypeName() { return sensorTypeName; }

            public String getIsUsed() { return isUsed; }
        }
    }
}
