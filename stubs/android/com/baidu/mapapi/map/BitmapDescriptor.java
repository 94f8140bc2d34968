// Stand-in for the Baidu map SDK's BitmapDescriptor (not served here): a marker icon from a drawable resource,
// loaded when first drawn, its bottom centre on the point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    private final int resId;
    private Drawable drawable;

    BitmapDescriptor(int resId) { this.resId = resId; }

    Drawable drawable(Context context) {
        if (drawable == null) {
            drawable = context.getDrawable(resId);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 32;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 32;
            drawable.setBounds(-w / 2, -h, w - w / 2, 0);
        }
        return drawable;
    }
}
