// Stand-in for RxTool (the library is not served here): keeps the application context for the tools.
package com.vondear.rxtool;

import android.content.Context;

public final class RxTool {
    private static Context context;

    private RxTool() {
    }

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
