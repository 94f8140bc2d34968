/*
 * Wraps an officer-details response whose data is a DataBean read through getters only. Gson fills
 * its private fields, and there are no setters.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 值班人员详情 (Gson); data 整体传给修改页. */
public class OfficerDetailsBean extends BaseBean<OfficerDetailsBean.DataBean> {

    /**
     * Being Serializable lets the whole DataBean be put into an Intent extra or a Bundle as one
     * object.
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String userName;
        private String phone;
        private String roleName;
        private String registerTime;

        public String getUserId() { return userId; }

        public String getUserName() { return userName; }

        public String getPhone() { return phone; }

        public String getRoleName() { return roleName; }

        public String getRegisterTime() { return registerTime; }
    }
}
