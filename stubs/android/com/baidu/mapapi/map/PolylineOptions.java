// Stand-in for the Baidu map SDK's PolylineOptions (not served here): a line through points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private int width = 5, color = 0xFF000000;
    private boolean dotted;
    private List<LatLng> points = new ArrayList<>();

    public PolylineOptions width(int width) { this.width = width; return this; }

    /**
     * Any list is stored without a check, even null or one with fewer than two points; the Baidu
     * SDK rejects those with an exception.
     */
    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }

    public PolylineOptions dottedLine(boolean dotted) { this.dotted = dotted; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Path path = new Path();
        for (LatLng point : points) {
            PointF p = mapView.toPixels(point);
            if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        if (dotted) paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        canvas.drawPath(path, paint);
    }
}
