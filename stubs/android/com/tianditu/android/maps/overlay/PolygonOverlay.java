// Stand-in for the Tianditu map SDK's PolygonOverlay (not served here): a filled, outlined polygon.
package com.tianditu.android.maps.overlay;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.PlaneOption;

import java.util.ArrayList;

public class PolygonOverlay extends Overlay {
    private PlaneOption option = new PlaneOption();
    private ArrayList<GeoPoint> points = new ArrayList<>();

    public void setOption(PlaneOption option) { this.option = option; }

    public void setPoints(ArrayList<GeoPoint> points) { this.points = points; }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = point(mapView, points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(option.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(option.getStrokeColor());
        paint.setStrokeWidth(option.getStrokeWidth());
        if (option.isDottedLine()) paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        canvas.drawPath(path, paint);
    }
}
