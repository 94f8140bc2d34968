package com.prirerel.baseplatform;

import android.app.Application;

import com.vondear.rxtool.RxTool;

public class GApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
    }
}
