package com.prirerel.baseplatform.bean;

/** 报警值守分页列表 (Gson). */
public class FindAllBean extends BaseBean<FindAllBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean {

            private String sensorName;
            private String measures;
            private String alarmTime;

            public String getSensorName() { return sensorName; }

            public String getMeasures() { return measures; }

            public String getAlarmTime() { return alarmTime; }
        }
    }
}
