// Stand-in for RxTool's RxKeyboardTool (the library is not served here): hides the soft keyboard.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class RxKeyboardTool {
    private RxKeyboardTool() {
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
