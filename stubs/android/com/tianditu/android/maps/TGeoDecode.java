// Stand-in for the Tianditu map SDK's TGeoDecode (not served here): only its listener type is used by the app.
package com.tianditu.android.maps;

public class TGeoDecode {
    public interface OnGeoResultListener {
        void onGeoDecodeResult(TGeoAddress address, int error);
    }
}
