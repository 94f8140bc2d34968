// Stand-in for the Baidu map SDK's BaiduMap (not served here): keeps the map type, centre, zoom and the
// overlays, markers and info window it is given, for its MapView to draw; hands marker taps to the listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_NONE = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<OverlayOptions> overlays = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;
    private int mapType = MAP_TYPE_NORMAL;
    LatLng center = new LatLng(35, 105);
    float zoom = 5;

    BaiduMap(MapView view) { this.view = view; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /** No tiles are fetched or cached here. */
    public void cleanCache(int type) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        if (!Float.isNaN(update.status.zoom)) zoom = update.status.zoom;
        if (update.fit != null && view.getWidth() > 0) {
            double span = Math.max(update.fit.northeast.latitude - update.fit.southwest.latitude,
                    update.fit.northeast.longitude - update.fit.southwest.longitude);
            if (span > 0) zoom = (float) Math.min(21, Math.log(Math.min(view.getWidth(), view.getHeight()) * 360 / (256 * span)) / Math.log(2));
        }
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Returns nothing in this stub, unlike the Baidu SDK, whose addOverlay returns the Overlay it
     * added, so callers here cannot keep or remove a single overlay.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        if (options instanceof MarkerOptions) markers.add(new Marker((MarkerOptions) options));
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        markers.clear();
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = window;
        view.addView(window.view, new MapViewLayoutParams(MapViewLayoutParams.WRAP_CONTENT, MapViewLayoutParams.WRAP_CONTENT, window.position, window.yOffset));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0 && markerClickListener != null; i--)
            if (markers.get(i).options.bounds(view).contains((int) x, (int) y)) {
                markerClickListener.onMarkerClick(markers.get(i));
                return;
            }
    }
}
