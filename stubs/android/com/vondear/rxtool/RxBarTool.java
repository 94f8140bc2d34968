// Stand-in for RxTool's RxBarTool (the library is not served here): status bar drawn over by the
// screen, with dark icons.
package com.vondear.rxtool;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class RxBarTool {
    private RxBarTool() {
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
