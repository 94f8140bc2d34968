/*
 * data is a plain list of points; latitude and longitude are strings, so Double.parseDouble is
 * needed first and throws on malformed text.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/** 地图上的尾矿库点 (Gson); 经纬度为文本 (度). */
public class ListForMapBean extends BaseBean<List<ListForMapBean.DataBean>> {

    public static class DataBean {

        private String latitude;
        private String longitude;
        private String name;

        public String getLatitude() { return latitude; }

        public String getLongitude() { return longitude; }

        public String getName() { return name; }
    }
}
