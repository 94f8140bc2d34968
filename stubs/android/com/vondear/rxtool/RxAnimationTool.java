// Stand-in for RxTool's RxAnimationTool (the library is not served here): shrinks a view and moves
// it up by a distance, and brings it back.
package com.vondear.rxtool;

import android.view.View;

public final class RxAnimationTool {
    private static final int DURATION = 300;

    private RxAnimationTool() {
    }

    public static void zoomIn(View view, float scale, float dist) {
        view.setPivotY(view.getHeight());
        view.animate().scaleX(scale).scaleY(scale).translationY(-dist).setDuration(DURATION).start();
    }

    public static void zoomOut(View view, float scale) {
        view.setPivotY(view.getHeight());
        view.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(DURATION).start();
    }
}
