// Stand-in for the Tianditu map SDK's TGeoAddress (not served here): the answer of a reverse geocoding.
// The app only reads it (its TGeoDecode listener is never registered), so nothing here makes one.
package com.tianditu.android.maps;

public abstract class TGeoAddress {
    public abstract String getAddress();
}
