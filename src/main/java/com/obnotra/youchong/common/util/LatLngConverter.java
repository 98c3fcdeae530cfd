/*
 * Converts an AMap search point into a map LatLng by copying its latitude and longitude; the point
 * must be non-null.
 */
package com.obnotra.youchong.common.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class LatLngConverter {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
