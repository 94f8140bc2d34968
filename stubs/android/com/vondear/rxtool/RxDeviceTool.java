// Stand-in for RxTool's RxDeviceTool (the library is not served here).
package com.vondear.rxtool;

import android.content.Context;

public final class RxDeviceTool {
    private RxDeviceTool() {
    }

    public static String getAppVersionName(Context context) {
        return RxAppTool.getAppVersionName(context);
    }
}
