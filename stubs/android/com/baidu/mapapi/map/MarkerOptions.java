// Stand-in for the Baidu map SDK's MarkerOptions (not served here): an icon at a point (several icons take
// turns, one every `period` frames of 1/60 s); the map makes a Marker of it for taps.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    String title;
    private BitmapDescriptor icon;
    private ArrayList<BitmapDescriptor> icons;
    private int period = 20;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) { this.icons = icons; return this; }

    public MarkerOptions period(int frames) { period = Math.max(1, frames); return this; }

    /** Markers are not dragged here: taps only. */
    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    private Drawable drawable(MapView mapView) {
        long frame = SystemClock.uptimeMillis() * 60 / 1000 / period;
        return (icon != null ? icon : icons.get((int) (frame % icons.size()))).drawable(mapView.getContext());
    }

    /** Where the icon lies on the map view. */
    Rect bounds(MapView mapView) {
        PointF p = mapView.toPixels(position);
        Rect r = new Rect(drawable(mapView).getBounds());
        r.offset((int) p.x, (int) p.y);
        return r;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        PointF p = mapView.toPixels(position);
        canvas.save();
        canvas.translate(p.x, p.y);
        drawable(mapView).draw(canvas);
        canvas.restore();
        if (icon == null && icons.size() > 1) mapView.postInvalidateDelayed(period * 1000L / 60);
    }
}
