/*
 * Gson target for a paged per-device alarm history list; each row names a sensor by sensorId and
 * carries a start time and an integer alarm level.
 */
package com.prirerel.baseplatform.bean;

/** 历史报警 (按设备) 分页列表 (Gson). */
public class FindSensorBean extends BaseBean<FindSensorBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean {

            private String sensorId;
            private String sensorName;
            private String sensorTypeName;
            private String startTime;
            /**
             * Parsed as an int here, while HistoryAlarmHistoricalRecordBean keeps its alarm level
             * as text; a missing key gives 0.
             */
            private int alarmLevel;

            public String getSensorId() { return sensorId; }

            public String getSensorName() { return sensorName; }

            public String getSensorTypeName() { return sensorTypeName; }

            public String getStartTime() { return startTime; }

            public int getAlarmLevel() { return alarmLevel; }
        }
    }
}
