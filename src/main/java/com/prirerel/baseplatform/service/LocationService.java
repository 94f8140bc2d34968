/*
 * Wraps one Baidu LocationClient. Callers register listeners and apply an option, for which
 * getDefaultLocationClientOption builds a default, and then call start. stop and
 * unregisterListener undo these steps.
 */
package com.prirerel.baseplatform.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：一个应用共用的 LocationClient
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // A null listener is refused with false rather than passed to the client.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public boolean setLocationOption(LocationClientOption option) {
        // A null option returns false, and the client keeps its previous option.
        if (option == null) return false;
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        // bd09ll is Baidu's own latitude/longitude coordinate system.
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds, so a fix is requested every 3 seconds while started.
        option.setScanSpan(3000);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
