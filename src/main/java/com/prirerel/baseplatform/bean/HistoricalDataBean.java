/*
 * Gson target for a paged historical data list; each Serializable row pairs a numeric realData
 * reading with its unit, and keeps artificialData beside it as text.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 历史数据分页列表 (Gson). */
public class HistoricalDataBean extends BaseBean<HistoricalDataBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        public static class PageListBean implements Serializable {

            private String pointName;
            private String sensorName;
            private String sensorTypeName;
            private String identificationCode;
            /**
             * Numeric, so a missing reading parses to 0.0, the same as a real zero.
             */
            private double realData;
            private String unit;
            /**
             * Text rather than a number, so an absent value stays null and can be told apart from
             * zero.
             */
            private String artificialData;
            private String insertTime;
            private String id;

            public String getPointName() { return pointName; }

            public String getSensorName() { return sensorName; }

            public String getSensorTypeName() { return sensorTypeName; }

            public String getIdentificationCode() { return identificationCode; }

            public double getRealData() { return realData; }

            public String getUnit() { return unit; }

            public String getArtificialData() { return artificialData; }

            public String getInsertTime() { return insertTime; }

            public String getId() { return id; }
        }
    }
}
