// Stand-in for the Baidu map SDK's DistrictSearch (not served here): keeps the listener its answers go to.
// The app never starts a search, so no search call is offered.
package com.baidu.mapapi.search.district;

public class DistrictSearch {
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() { return new DistrictSearch(); }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) { this.listener = listener; }
}
