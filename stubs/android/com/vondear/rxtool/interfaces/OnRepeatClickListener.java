// Stand-in for RxTool's OnRepeatClickListener (the library is not served here): a click listener
// that ignores a second click within one second.
package com.vondear.rxtool.interfaces;

import android.view.View;

public abstract class OnRepeatClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onRepeatClick(v);
        }
    }

    public abstract void onRepeatClick(View v);
}
