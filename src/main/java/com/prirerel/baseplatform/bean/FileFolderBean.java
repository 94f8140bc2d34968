/*
 * Gson target for a folder tree: each DataBean has an id, a parent pid and nested children of its
 * own type, so the tree can be walked recursively.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 文件夹树 (Gson); open 只是界面上的展开状态. */
public class FileFolderBean extends BaseBean<List<FileFolderBean.DataBean>> {

    public static class DataBean {

        private String id;
        private String pid;
        private String title;
        /**
         * Null for a folder whose JSON has no children key.
         */
        private List<DataBean> children;
        private boolean open;

        public String getId() { return id; }

        public String getPid() { return pid; }

        public String getTitle() { return title; }

        public List<DataBean> getChildren() { return children; }

        public boolean isOpen() { return open; }

        public void setOpen(boolean open) { this.open = open; }
    }
}
