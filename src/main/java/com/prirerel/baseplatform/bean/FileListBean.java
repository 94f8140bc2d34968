/*
 * FileAdapter shows only the fileName of each row; rows have getters only and are filled by Gson.
 */
package com.prirerel.baseplatform.bean;

/** 某文件夹下的文件分页列表 (Gson); url 为服务器相对路径. */
public class FileListBean extends BaseBean<FileListBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean {

            private String id;
            private String url;
            private String fileName;

            public String getId() { return id; }

            public String getUrl() { return url; }

            public String getFileName() { return fileName; }
        }
    }
}
