/*
 * Gson target for one device's detail response. DataBean mixes text fields with double fields and
 * nests ThresholdListBean rows in thresholdList, which ThreshoIdAdapter shows as name and value
 * pairs. ThresholdListBean alone has setters, so its rows can also be built locally, while
 * DataBean is filled only by parsing.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 单个设备详情 (Gson); 数值字段按数字解析, isUsed 在用为 1. */
public class EquipmentBaseInformationDetailsBean extends BaseBean<EquipmentBaseInformationDetailsBean.DataBean> {

    public static class DataBean {

        private String name;
        private String number;
        private String pointName;
        private String sensorTypeName;
        private String installationLocate;
        private String smsconfigName;
        /**
         * Read as a double here while EquipmentBean reads the same flag as a string, so here it is
         * compared as a number, 1.0 equal to 1.
         */
        private double isUsed;
        private String information;
        private String insertTime;
        private String updateTime;
        private double x;
        private double y;
        private double z;
        /**
         * Null when the key is missing; ThreshoIdAdapter calls size() on the list it is given, so
         * a null here must be replaced by an empty list first.
         */
        private List<ThresholdListBean> thresholdList;
        private String installationDate;
        private String manufacture;
        private String channelNumber;
        /**
         * Missing numeric keys leave 0.0, which cannot be told apart from a true zero.
         */
        private double spanDepth;
        private double holeDepth;
        private double burialDepth;
        private double designValue;
        /**
         * Range bounds and voltage stay as text, so any arithmetic on them needs parsing first.
         */
        private String rangeUp;
        private String rangeDown;
        private String voltage;
        private double variableParameters;
        private double lineParams;

        public String getName() { return name; }

        public String getNumber() { return number; }

        public String getPointName() { return pointName; }

        public String getSensorTypeName() { return sensorTypeName; }

        public String getInstallationLocate() { return installationLocate; }

        public String getSmsconfigName() { return smsconfigName; }

        public double getIsUsed() { return isUsed; }

        public String getInformation() { return information; }

        public String getInsertTime() { return insertTime; }

        public String getUpdateTime() { return updateTime; }

        public double getX() { return x; }

        public double getY() { return y; }

        public double getZ() { return z; }

        public List<ThresholdListBean> getThresholdList() { return thresholdList; }

        public String getInstallationDate() { return installationDate; }

        public String getManufacture() { return manufacture; }

        public String getChannelNumber() { return channelNumber; }

        public double getSpanDepth() { return spanDepth; }

        public double getHoleDepth() { return holeDepth; }

        public double getBurialDepth() { return burialDepth; }

        public double getDesignValue() { return designValue; }

        public String getRangeUp() { return rangeUp; }

        public String getRangeDown() { return rangeDown; }

        public String getVoltage() { return voltage; }

        public double getVariableParameters() { return variableParameters; }

        public double getLineParams() { return lineParams; }

        public static class ThresholdListBean {

            private String thresholdName;
            /**
             * Kept as text, so the value is shown exactly as sent, with no number formatting
             * applied.
             */
            private String thresholdValue;

            public String getThresholdName() { return thresholdName; }

            public void setThresholdName(String thresholdName) { this.thresholdName = thresholdName; }

            public String getThresholdValue() { return thresholdValue; }

            public void setThresholdValue(String thresholdValue) { this.thresholdValue = thresholdValue; }
        }
    }
}
