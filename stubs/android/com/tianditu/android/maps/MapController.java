// Stand-in for the Tianditu map SDK's MapController (not served here): sets the MapView's centre and zoom.
package com.tianditu.android.maps;

public class MapController {
    private final MapView map;

    MapController(MapView map) { this.map = map; }

    public void setCenter(GeoPoint point) { map.moveTo(point, map.zoom); }

    public void setZoom(int zoom) { map.moveTo(map.center, zoom); }
}
