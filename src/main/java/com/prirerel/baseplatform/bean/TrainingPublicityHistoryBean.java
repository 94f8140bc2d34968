/*
 * Parses a paged training/publicity history list. Each row carries the id plus unit, form, venue
 * and save time for display. Unlike the other paged rows here, PageListBean is not Serializable.
 */
package com.prirerel.baseplatform.bean;

/** 培训宣传历史分页列表 (Gson); id 用于查看详情和删除. */
public class TrainingPublicityHistoryBean extends BaseBean<TrainingPublicityHistoryBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean {

            private String id;
            private String organizationalUnit;
            private String trainingFormName;
            private String trainingVenue;
            private String saveTime;

            public String getId() { return id; }

            public String getOrganizationalUnit() { return organizationalUnit; }

            public String getTrainingFormName() { return trainingFormName; }

            public String getTrainingVenue() { return trainingVenue; }

            public String getSaveTime() { return saveTime; }
        }
    }
}
