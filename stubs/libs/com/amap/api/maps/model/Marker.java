/*
 * Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK 6.9), whose jar class wraps a
 * native overlay: this one keeps its position, icon, visibility, attached object and the screen
 * point it may be pinned to, and leaves the map's list when removed.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object object;
    private Point pinnedAt;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Pins the marker to a point of the map view, in pixels: it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pinnedAt = new Point(x, y);
    }

    public void remove() {
        map.remove(this);
    }
}
