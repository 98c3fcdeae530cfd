/*
 * Stand-in for com.amap.api.maps.model.Polyline (AMap 3D map SDK 6.9), whose jar class wraps a
 * native overlay: this one keeps the points it was drawn with.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
