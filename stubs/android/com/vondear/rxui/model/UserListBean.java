// The app's own bean kept in RxUI's package (not a library class): the answer of
// /register/findUserByConditionApp, the duty staff list.
package com.vondear.rxui.model;

import java.util.List;

public class UserListBean {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String userId;
            private String userName;
            private String phone;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
