// Stand-in for the Baidu map SDK's MapViewLayoutParams (not served here): a child view of the MapView placed
// with its bottom centre on a point, moved up or down by yOffset pixels.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public enum ELayoutMode { mapMode }

    final LatLng position;
    final int yOffset;

    MapViewLayoutParams(int width, int height, LatLng position, int yOffset) {
        super(width, height);
        this.position = position;
        this.yOffset = yOffset;
    }

    public static class Builder {
        private LatLng position;
        private int width = WRAP_CONTENT, height = WRAP_CONTENT, yOffset;

        /** Only the map mode (the view follows its point) is used. */
        public Builder layoutMode(ELayoutMode mode) { return this; }

        public Builder position(LatLng position) { this.position = position; return this; }

        public Builder width(int width) { this.width = width; return this; }

        public Builder height(int height) { this.height = height; return this; }

        public Builder yOffset(int yOffset) { this.yOffset = yOffset; return this; }

        public MapViewLayoutParams build() { return new MapViewLayoutParams(width, height, position, yOffset); }
    }
}
