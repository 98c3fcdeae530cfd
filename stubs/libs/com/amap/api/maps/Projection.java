/*
 * Stand-in for com.amap.api.maps.Projection (AMap 3D map SDK 6.9), whose jar class asks the native
 * map: this one places a point by Web Mercator at the camera's zoom (256-pixel tiles), with the
 * camera target at the centre of the view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom);
        double dx = (x(point.longitude) - x(camera.target.longitude)) * scale;
        double dy = (y(point.latitude) - y(camera.target.latitude)) * scale;
        return new Point((int) Math.round(map.getView().getWidth() / 2.0 + dx), (int) Math.round(map.getView().getHeight() / 2.0 + dy));
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
