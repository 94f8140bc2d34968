/*
 * Gson target for one device's paged alarm records; each Serializable row holds the level, start
 * time and sensor, and the handling measures, person and time.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 某设备的历史报警记录分页列表 (Gson); alarmLevel 为 "1"/"2"/"3". */
public class HistoryAlarmHistoricalRecordBean extends BaseBean<HistoryAlarmHistoricalRecordBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean implements Serializable {

            /**
             * Text, so levels are compared as the strings "1", "2" and "3"; FindSensorBean reads
             * its level as an int.
             */
            private String alarmLevel;
            private String startTime;
            private String sensorName;
            private String handleMeasures;
            private String handlePersonName;
            private String handleTime;

            public String getAlarmLevel() { return alarmLevel; }

            public String getStartTime() { return startTime; }

            public String getSensorName() { return sensorName; }

            public String getHandleMeasures() { return handleMeasures; }

            public String getHandlePersonName() { return handlePersonName; }

            public String getHandleTime() { return handleTime; }
        }
    }
}
