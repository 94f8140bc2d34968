/*
 * data is a list of option nodes that reuse StationNameBean.DataBean's fields and add a child list
 * of that same base type.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 选项列表 (Gson): 类型选项取 data[0].child, 矿山列表直接取 data. */
public class ExerciseBean extends BaseBean<List<ExerciseBean.DataBean>> {

    public static class DataBean extends StationNameBean.DataBean {

        private List<StationNameBean.DataBean> child;

        public List<StationNameBean.DataBean> getChild() { return child; }
    }
}
