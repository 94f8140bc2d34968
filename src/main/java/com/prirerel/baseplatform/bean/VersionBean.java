/*
 * Parses a version-check reply whose data holds one boolean; the boolean is false when absent.
 */
package com.prirerel.baseplatform.bean;

/** 版本检查应答 (Gson): data.update 为真时有新版本. */
public class VersionBean extends BaseBean<VersionBean.DataBean> {

    public static class DataBean {

        private boolean update;

        public boolean isUpdate() { return update; }
    }
}
