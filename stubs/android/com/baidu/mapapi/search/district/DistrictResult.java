// Stand-in for the Baidu map SDK's DistrictResult (not served here): the outline of a district. The app only
// reads it (it never starts a district search), so nothing here makes one.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public abstract class DistrictResult extends SearchResult {
    public abstract List<List<LatLng>> getPolylines();
}
