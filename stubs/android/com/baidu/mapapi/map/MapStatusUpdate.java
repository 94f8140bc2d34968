// Stand-in for the Baidu map SDK's MapStatusUpdate (not served here): a new centre and/or zoom, or a box to fit.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds fit;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds fit) {
        status = new MapStatus(target, zoom);
        this.fit = fit;
    }
}
