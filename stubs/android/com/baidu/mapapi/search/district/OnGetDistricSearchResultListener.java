// Stand-in for the Baidu map SDK's district search listener (not served here; the SDK's own spelling).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
