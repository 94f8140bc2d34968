/*
 * data is a JSON array parsed into DataBean entries, each holding only a url.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 多文件上传应答 (Gson): 每个已存文件的服务器相对路径. */
public class FileBean extends BaseBean<List<FileBean.DataBean>> {

    public static class DataBean {

        private String url;

        public String getUrl() { return url; }
    }
}
