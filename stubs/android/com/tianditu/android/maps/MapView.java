// Stand-in for the Tianditu map SDK's MapView (not served here): a plain ViewGroup that keeps its overlays,
// centre and zoom, draws the overlays over a plain background (no tiles are fetched), projects points
// linearly around the centre (or Web Mercator), places child views at their points and hands taps to the overlays.
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    public static class LayoutParams extends ViewGroup.LayoutParams {
        final GeoPoint point;
        final int alignment;

        /** point null: placed at the map's edge given by alignment; else aligned to the point. */
        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }

    private static final LayoutParams TOP_LEFT = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.TOP | Gravity.LEFT);
    private final List<Overlay> overlays = new ArrayList<Overlay>() {
        @Override
        public boolean add(Overlay overlay) {
            invalidate();
            return super.add(overlay);
        }
    };
    private final MapController controller = new MapController(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View zoomControls;
    GeoPoint center = MyLocationOverlay.FIX;
    int zoom = 10;
    private int mapType = 1, logoPos;
    private boolean webMercator = true, vectorDrawTile;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(24);
    }

    public MapController getController() { return controller; }

    public List<Overlay> getOverlays() { return overlays; }

    public void addOverlay(Overlay overlay) { overlays.add(overlay); }

    public int getMapType() { return mapType; }

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public boolean isWebMercatorCRS() { return webMercator; }

    public void toggleCoordinateSys() {
        webMercator = !webMercator;
        moveTo(center, zoom);
    }

    public boolean getVectorDrawTile() { return vectorDrawTile; }

    public void setVectorDrawTile(boolean vector) { vectorDrawTile = vector; }

    public void setLogoPos(int pos) {
        logoPos = pos;
        invalidate();
    }

    /** Gestures are only taps here, so there is no rotation to turn off. */
    public void enableRotate(boolean enable) {
    }

    /** No tiles are fetched here: the map draws a plain background. */
    public void setCustomTileService(String url) {
    }

    public void setBuiltInZoomControls(boolean on) {
        if (zoomControls != null) removeView(zoomControls);
        zoomControls = null;
        if (!on) return;
        LinearLayout bar = new LinearLayout(getContext());
        for (int step = 1; step >= -1; step -= 2) {
            Button b = new Button(getContext());
            b.setText(step > 0 ? "+" : "-");
            final int zoomStep = step;
            b.setOnClickListener(v -> controller.setZoom(zoom + zoomStep));
            bar.addView(b);
        }
        addView(zoomControls = bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.BOTTOM | Gravity.RIGHT));
    }

    public void onDestroy() {
        overlays.clear();
        removeAllViews();
    }

    void moveTo(GeoPoint point, int zoom) {
        center = point;
        this.zoom = Math.max(1, Math.min(18, zoom));
        requestLayout();
        invalidate();
    }

    private double projectedLatitude(int latE6) {
        double lat = latE6 / 1e6;
        return webMercator ? Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))) : lat;
    }

    PointF toPixels(GeoPoint p) {
        double perDegree = 256 * Math.pow(2, zoom) / 360;
        return new PointF((float) (getWidth() / 2f + (p.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * perDegree),
                (float) (getHeight() / 2f - (projectedLatitude(p.getLatitudeE6()) - projectedLatitude(center.getLatitudeE6())) * perDegree));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = c.getLayoutParams() instanceof LayoutParams ? (LayoutParams) c.getLayoutParams() : TOP_LEFT;
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            int hg = p.alignment & Gravity.HORIZONTAL_GRAVITY_MASK, vg = p.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            PointF at = p.point != null ? toPixels(p.point)
                    : new PointF(hg == Gravity.LEFT ? 0 : hg == Gravity.RIGHT ? getWidth() : getWidth() / 2f,
                    vg == Gravity.TOP ? 0 : vg == Gravity.BOTTOM ? getHeight() : getHeight() / 2f);
            int left = (int) (hg == Gravity.LEFT ? at.x : hg == Gravity.RIGHT ? at.x - w : at.x - w / 2f);
            int top = (int) (vg == Gravity.TOP ? at.y : vg == Gravity.BOTTOM ? at.y - h : at.y - h / 2f);
            c.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Map types 2 and 3 only change the background colour here, while the SDK switches to
        // another set of map tiles.
        canvas.drawColor(mapType == 2 ? 0xFF3E5641 : mapType == 3 ? 0xFFDDE5CC : 0xFFF2EFE9);
        for (Overlay o : overlays) o.draw(canvas, this);
        paint.setColor(mapType == 2 ? 0xFFFFFFFF : 0xFF555555);
        canvas.drawText("天地图", logoPos == 0 ? 8 : getWidth() - 8 - paint.measureText("天地图"), getHeight() - 8, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a finger's lift acts, and only as a tap, so dragging, flinging and pinching never
        // move or zoom the map here, unlike the SDK's map.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            for (int i = overlays.size() - 1; i >= 0; i--) if (overlays.get(i).tap(e.getX(), e.getY(), this)) break;
        }
        return true;
    }
}
