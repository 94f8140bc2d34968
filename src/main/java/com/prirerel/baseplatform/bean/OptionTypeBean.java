/*
 * Parses device-type options as a list of groups, each holding a child list. The code/name pairs
 * live only on ChildBean entries, two levels below data.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 设备类型选项 (Gson): data[].child[] 的 code/name. */
public class OptionTypeBean extends BaseBean<List<OptionTypeBean.DataBean>> {

    public static class DataBean {

        private List<ChildBean> child;

        public List<ChildBean> getChild() { return child; }
    }

    public static class ChildBean {

        private String code;
        private String name;

        public String getCode() { return code; }

        public String getName() { return name; }
    }
}
