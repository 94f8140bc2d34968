/*
 * Parses the role-list response into id and role-name pairs. Gson fills the fields, and nothing
 * sets them afterwards.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 全部角色 (Gson). */
public class RoleBean extends BaseBean<List<RoleBean.DataBean>> {

    public static class DataBean {

        private String id;
        private String roleName;

        public String getId() { return id; }

        public String getRoleName() { return roleName; }
    }
}
