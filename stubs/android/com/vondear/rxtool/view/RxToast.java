// Stand-in for RxTool's RxToast (the library is not served here): plain Android toasts.
package com.vondear.rxtool.view;

import android.content.Context;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public final class RxToast {
    private RxToast() {
    }

    public static void showToast(String text) {
        showToast(RxTool.getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(String text) {
        showToast(text);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
