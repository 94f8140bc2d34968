/*
 * Rows extend RealtimeAlarmBean's row type, so they inherit its fields and add measures and
 * alarmTime, and a row can be handed to code that expects the realtime row.
 */
package com.prirerel.baseplatform.bean;

/** 报警值守分页列表 (Gson); 行即实时报警, 详情页按 RealtimeAlarmBean 读取. */
public class FindAllBean extends BaseBean<FindAllBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean extends RealtimeAlarmBean.DataBean.PageListBean {

            private String measures;
            private String alarmTime;

            public String getMeasures() { return measures; }

            public String getAlarmTime() { return alarmTime; }
        }
    }
}
