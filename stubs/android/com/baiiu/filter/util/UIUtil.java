// Stand-in for the DropDownMenu filter library's UIUtil (the library is not served here).
package com.baiiu.filter.util;

import android.content.Context;
import android.util.TypedValue;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dp(Context context, int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
