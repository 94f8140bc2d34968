// Stand-in for the Tianditu map SDK's OverlayItem (not served here): a point with its own marker.
package com.tianditu.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
    private final GeoPoint point;
    Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) { this.point = point; }

    public void setMarker(Drawable marker) { this.marker = marker; }

    public GeoPoint getPoint() { return point; }
}
