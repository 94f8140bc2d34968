/*
 * Parses a real-time alarm page: data is a PageBean whose pageList holds one PageListBean per
 * alarm, with point, sensor, start time and two integer codes. RecordDetailsBean.of turns these
 * rows into display rows.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 实时报警分页列表 (Gson). */
public class RealtimeAlarmBean extends BaseBean<RealtimeAlarmBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean implements Serializable {

            private String id;
            private String pointName;
            private String sensorName;
            private String sensorTypeName;
            private String startTime;
            /**
             * These are ints, so a field absent from the JSON reads as 0.
             */
            private int alarmLevel;
            private int handleResult;

            public String getId() { return id; }

            public String getPointName() { return pointName; }

            public String getSensorName() { return sensorName; }

            public String getSensorTypeName() { return sensorTypeName; }

            public String getStartTime() { return startTime; }

            public int getAlarmLevel() { return alarmLevel; }

            public int getHandleResult() { return handleResult; }
        }
    }
}
