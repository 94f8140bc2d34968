// Stand-in for the Baidu map SDK's CircleOptions (not served here): a circle of a radius in metres.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    private int fillColor, radius;
    private LatLng center;
    private Stroke stroke;

    public CircleOptions fillColor(int color) { fillColor = color; return this; }

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    public CircleOptions radius(int metres) { radius = metres; return this; }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        PointF p = mapView.toPixels(center);
        // This uses a fixed 111320 metres per degree at every latitude, while Baidu's Mercator map
        // scales metres with latitude.
        float r = (float) (radius / 111320.0 * mapView.pixelsPerDegree());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        canvas.drawCircle(p.x, p.y, r, paint);
        if (stroke == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.width);
        canvas.drawCircle(p.x, p.y, r, paint);
    }
}
