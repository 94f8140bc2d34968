/*
 * Initialises RxTool at startup and builds one LocationService on the application context, exposed
 * through a public field for the rest of the app.
 */
package com.prirerel.baseplatform;

import android.app.Application;

import com.prirerel.baseplatform.service.LocationService;
import com.vondear.rxtool.RxTool;

public class GApp extends Application {

    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        locationService = new LocationService(getApplicationContext());
    }
}
