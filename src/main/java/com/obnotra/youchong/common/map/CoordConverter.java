/*
 * Converts AMap search-service LatLonPoint coordinates to the map-model LatLng type, either one
 * point at a time or as a whole list.
 */
package com.obnotra.youchong.common.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

class CoordConverter {
    public static int maxPoints = 2048;

    public static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> ll) {
        // Returns a new list in input order and leaves the input untouched.
        ArrayList<LatLng> lls = new ArrayList<>();
        for (LatLonPoint p : ll) lls.add(toLatLng(p));
        return lls;
    }
}
