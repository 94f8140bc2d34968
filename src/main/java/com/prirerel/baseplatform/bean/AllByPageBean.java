/*
 * BaseBean wraps the response and holds DataBean as its data. DataBean extends PageBean typed to
 * PageListBean, and each row is one sensor reading with its point, attribute, unit, time and alarm
 * level.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 在线监测 (实时数据) 分页列表 (Gson). */
public class AllByPageBean extends BaseBean<AllByPageBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        /**
         * Serializable, so a whole row can be put into an Intent or Bundle extra.
         */
        public static class PageListBean implements Serializable {

            private String pointId;
            private String pointName;
            private String sensorName;
            private String attributeName;
            private String sensorTypeName;
            private String identificationCode;
            /**
             * Parsed as a number; when the key is missing Gson leaves 0.0, which cannot be told
             * apart from a real zero reading.
             */
            private double realData;
            private String unit;
            private String insertTime;
            /**
             * An int; a missing key leaves 0.
             */
            private int alarmLevel;

            public String getPointId() { return pointId; }

            public String getPointName() { return pointName; }

            public String getSensorName() { return sensorName; }

            public String getAttributeName() { return attributeName; }

            public String getSensorTypeName() { return sensorTypeName; }

            public String getIdentificationCode() { return identificationCode; }

            public double getRealData() { return realData; }

            public String getUnit() { return unit; }

            public String getInsertTime() { return insertTime; }

            public int getAlarmLevel() { return alarmLevel; }
        }
    }
}
