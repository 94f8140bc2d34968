// Stand-in for the Tianditu map SDK's MyLocationOverlay (not served here): no positioning here, so once
// enabled it gets a fixed fix (Xi'an) on the main thread's next turn, as a real first fix comes later
// than enableMyLocation, and draws it as a blue dot.
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

public class MyLocationOverlay extends Overlay {
    static final GeoPoint FIX = new GeoPoint(34341568, 108940175);
    private boolean fixed;

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public void enableMyLocation() {
        new Handler(Looper.getMainLooper()).post(() -> fixed = true);
    }

    public GeoPoint getMyLocation() { return fixed ? FIX : null; }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        if (!fixed) return;
        PointF p = point(mapView, FIX);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF2979FF);
        canvas.drawCircle(p.x, p.y, 10, paint);
    }
}
