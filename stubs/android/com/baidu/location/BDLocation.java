// Stand-in for the Baidu location SDK's BDLocation (not served here): one position fix.
package com.baidu.location;

/**
 * Fields are set once at construction in this stub, with no public constructor or setters, unlike
 * the Baidu SDK's BDLocation, which has both.
 */
public class BDLocation {
    private final double latitude, longitude;
    private final float radius;
    private final String coorType;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, String coorType, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.locType = locType;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public String getCoorType() { return coorType; }

    public int getLocType() { return locType; }
}
