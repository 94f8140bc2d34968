// Stand-in for the Tianditu map SDK's Overlay (not served here): a layer the MapView draws and offers taps to.
package com.tianditu.android.maps;

import android.graphics.Canvas;
import android.graphics.PointF;

public abstract class Overlay {
    public interface Snappable {
    }

    protected void draw(Canvas canvas, MapView mapView) {
    }

    /** A tap at (x, y) on the map; true when this layer took it. */
    boolean tap(float x, float y, MapView mapView) { return false; }

    protected static PointF point(MapView mapView, GeoPoint p) { return mapView.toPixels(p); }
}
