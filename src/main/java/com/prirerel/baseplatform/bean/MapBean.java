/*
 * Standalone Gson target, not a BaseBean: data holds entries whose points each carry one region
 * string, which is split on commas and then spaces into coordinate pairs.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 天地图行政区划应答 (Gson): region 为 "经度 纬度,经度 纬度,...". */
public class MapBean {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private List<PointsBean> points;

        public List<PointsBean> getPoints() { return points; }
    }

    public static class PointsBean {

        private String region;

        public String getRegion() { return region; }
    }
}
