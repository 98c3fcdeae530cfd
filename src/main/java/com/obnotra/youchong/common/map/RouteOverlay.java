/*
 * Base for drawing a route on an AMap. Subclasses set map, startPoint and endPoint, then add
 * shapes through addMarker and addPolyline, which keep what was added so setMarkersVisible can
 * toggle it later. zoomToFit frames the start and end points with padding. The icon, color and
 * width getters are defaults that subclasses can override. Errors from camera moves and visibility
 * changes are printed rather than thrown.
 */
package com.obnotra.youchong.common.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obnotra.youchong.R;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    /**
     * Only markers added through addMarker are kept here. The start marker is held separately and
     * is not affected by setMarkersVisible.
     */
    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();

    protected AMap map;
    protected Marker startMarker;

    protected LatLng startPoint;
    protected LatLng endPoint;
    /**
     * Read by subclasses when they create markers, so later markers match the last
     * setMarkersVisible call.
     */
    protected boolean visible = true;

    private Context context;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.amap_start);
    }

    protected BitmapDescriptor getManIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.amap_man);
    }
    protected void addStartMarker() {
        // Needs map and startPoint to be set already, or it throws.
        startMarker = map.addMarker(new MarkerOptions().position(startPoint).icon(getStartIcon()).title("起点"));
    }

    public void zoomToFit() {
        // Nothing to frame before the route has a start point or a map.
        if (startPoint == null) return;
        if (map == null) return;
        try {
            LatLngBounds bounds = buildBounds();
            // The bounds cover the start and end only, with 100 pixels of padding, so intermediate
            // route points can fall outside the view.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    protected LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        // Requires endPoint to be set as well. A null end throws here, and zoomToFit catches it.
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }

    public void setMarkersVisible(boolean visible) {
        try {
            this.visible = visible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) markers.get(i).setVisible(visible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void addMarker(MarkerOptions options) {
        if (options == null) return;
        Marker marker = map.addMarker(options);
        // A null marker from the map is not recorded.
        if (marker != null) markers.add(marker);
    }

    protected void addPolyline(PolylineOptions options) {
        if (options == null) return;
        Polyline polyline = map.addPolyline(options);
        // As with markers, only non-null polylines are kept.
        if (polyline != null) polylines.add(polyline);
    }


    protected int getLineColor() {
        // Route line color, green "#00D29D".
        return Color.parseColor("#00D29D");
    }

    protected float getLineWidth() {
        return 18;
    }
}
