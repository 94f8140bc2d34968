// Stand-in for RxUI's AndroidBug5497Workaround (the library is not served here): in a full-screen
// window the content is cut to the part the soft keyboard leaves visible.
package com.vondear.rxui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class AndroidBug5497Workaround {
    private AndroidBug5497Workaround() {
    }

    public static void assistActivity(Activity activity) {
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp.height != visible.bottom) {
                lp.height = visible.bottom;
                child.requestLayout();
            }
        });
    }
}
