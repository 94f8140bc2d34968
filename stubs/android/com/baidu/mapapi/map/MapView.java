// Stand-in for the Baidu map SDK's MapView (not served here): a plain ViewGroup that draws its BaiduMap's
// overlays over a plain background (no tiles are fetched), projecting points linearly around the centre,
// places child views at their points and hands taps to the map's markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() { return map; }

    /** Nothing runs in the background here, so there is nothing to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() { map.clear(); }

    double pixelsPerDegree() { return 256 * Math.pow(2, map.zoom) / 360; }

    PointF toPixels(LatLng p) {
        return new PointF((float) (getWidth() / 2f + (p.longitude - map.center.longitude) * pixelsPerDegree()),
                (float) (getHeight() / 2f - (p.latitude - map.center.latitude) * pixelsPerDegree()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (!(c.getLayoutParams() instanceof MapViewLayoutParams)) {
                c.layout(0, 0, w, h);
                continue;
            }
            MapViewLayoutParams p = (MapViewLayoutParams) c.getLayoutParams();
            PointF at = toPixels(p.position);
            int left = (int) (at.x - w / 2f), top = (int) at.y + p.yOffset - h;
            c.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(widthSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.getMapType();
        canvas.drawColor(type == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3E5641 : type == BaiduMap.MAP_TYPE_NONE ? 0xFFFFFFFF : 0xFFF5F3EE);
        for (OverlayOptions o : map.overlays) o.draw(canvas, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            map.tap(e.getX(), e.getY());
        }
        return true;
    }
}
