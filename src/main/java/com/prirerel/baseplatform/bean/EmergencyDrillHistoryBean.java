/*
 * Gson target for a paged drill history list; each PageListBean row carries the summary fields of
 * one drill through getters only.
 */
package com.prirerel.baseplatform.bean;

/** 应急演练历史分页列表 (Gson); id 用于查看详情和删除. */
public class EmergencyDrillHistoryBean extends BaseBean<EmergencyDrillHistoryBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean {

            /**
             * Kept as text exactly as received, so the id is passed on unchanged rather than
             * parsed as a number.
             */
            private String id;
            private String exerciseName;
            private String exerciseFormName;
            private String exerciseLevel;
            private String exerciseTime;

            public String getId() { return id; }

            public String getExerciseName() { return exerciseName; }

            public String getExerciseFormName() { return exerciseFormName; }

            public String getExerciseLevel() { return exerciseLevel; }

            public String getExerciseTime() { return exerciseTime; }
        }
    }
}
