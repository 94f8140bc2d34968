// Stand-in for the Tianditu map SDK's ItemizedOverlay (not served here): draws each item's marker at its
// point and hands a tap to onTap(index of the marker hit, or -1).
package com.tianditu.android.maps;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) { this.defaultMarker = defaultMarker; }

    /** Bounds the drawable so that its bottom centre sits on the point. */
    protected static Drawable boundCenterBottom(Drawable d) {
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 32, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 32;
        d.setBounds(-w / 2, -h, w - w / 2, 0);
        return d;
    }

    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) items.add(createItem(i));
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected boolean onTap(int index) { return false; }

    private Drawable marker(Item item) {
        Drawable d = item.marker != null ? item.marker : defaultMarker;
        return d.getBounds().isEmpty() ? boundCenterBottom(d) : d;
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        for (Item item : items) {
            PointF p = point(mapView, item.getPoint());
            canvas.save();
            canvas.translate(p.x, p.y);
            marker(item).draw(canvas);
            canvas.restore();
        }
    }

    @Override
    boolean tap(float x, float y, MapView mapView) {
        int hit = items.size() - 1;
        for (; hit >= 0; hit--) {
            PointF p = point(mapView, items.get(hit).getPoint());
            if (marker(items.get(hit)).getBounds().contains((int) (x - p.x), (int) (y - p.y))) break;
        }
        return onTap(hit);
    }
}
