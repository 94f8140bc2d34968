/*
 * Parses a paged survey-station list. Each row describes a station: its tailings site, address,
 * serial number, rtucom, acquisition cycle, task and enable states, communication version and
 * serial-line settings. Gson fills all fields, and rows are read only through getters.
 */
package com.prirerel.baseplatform.bean;

import java.io.Serializable;

/** 测站基本信息分页列表 (Gson); 串口参数是文本, 直接显示. */
public class SurveyStationBean extends BaseBean<SurveyStationBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.PageListBean> {

        /**
         * Being Serializable lets a row be put into an Intent extra or a Bundle.
         */
        public static class PageListBean implements Serializable {

            private String name;
            private String tailingsName;
            private String stationAddress;
            private String serialNumber;
            private String rtucom;
            /**
             * This is an int, so a value absent from the JSON parses as 0 rather than null.
             */
            private int acquisitionCycle;
            /**
             * taskStatus is the raw code and taskStatusName its ready-made label. The name getters
             * return server text as is, so nothing here maps codes to labels.
             */
            private int taskStatus;
            private String taskStatusName;
            private String isEnableName;
            private String comVersionName;
            private String baudRate;
            private String parityBit;
            private String dataBits;
            private String stopBit;

            public String getName() { return name; }

            public String getTailingsName() { return tailingsName; }

            public String getStationAddress() { return stationAddress; }

            public String getSerialNumber() { return serialNumber; }

            public String getRtucom() { return rtucom; }

            public int getAcquisitionCycle() { return acquisitionCycle; }

            public int getTaskStatus() { return taskStatus; }

            public String getTaskStatusName() { return taskStatusName; }

            public String getIsEnableName() { return isEnableName; }

            public String getComVersionName() { return comVersionName; }

            public String getBaudRate() { return baudRate; }

            public String getParityBit() { return parityBit; }

            public String getDataBits() { return dataBits; }

            public String getStopBit() { return stopBit; }
        }
    }
}
