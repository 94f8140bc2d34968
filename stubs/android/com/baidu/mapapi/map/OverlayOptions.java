// Stand-in for the Baidu map SDK's OverlayOptions (not served here): something the MapView draws.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class OverlayOptions {
    abstract void draw(Canvas canvas, MapView mapView);
}
