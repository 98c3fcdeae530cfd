/*
 * Draws a walking route from an AMap WalkPath. drawRoute resets the line style, then for each step
 * places a walker marker at the step's first point and appends all of that step's points to one
 * shared PolylineOptions. After the loop it adds the start marker and commits the single polyline.
 * If an error occurs midway, markers already placed stay on the map while the polyline is never
 * added.
 */
package com.obnotra.youchong.common.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

// 步行
public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;
    private PolylineOptions polylineOptions;
    /**
     * Loaded lazily on the first drawRoute and reused for every step marker.
     */
    private BitmapDescriptor stepIcon = null;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.map = amap;
        this.walkPath = path;
        // Start and end are converted once here. zoomToFit and addStartMarker use them later.
        this.startPoint = CoordConverter.toLatLng(start);
        this.endPoint = CoordConverter.toLatLng(end);
    }


    /**
     * 添加步导航信息到地图上
     */
    public void drawRoute() {
        initOptions();
        try {
            List<WalkStep> steps = walkPath.getSteps();
            for (int i = 0; i < steps.size(); i++) {
                WalkStep step = steps.get(i);
                // Needs a non-empty step polyline. An empty one throws, which aborts the remaining
                // steps and the commit.
                LatLng position = CoordConverter.toLatLng(step.getPolyline().get(0));
                addStepMarker(step, position);
                addStepPolyline(step);
            }
            addStartMarker();
            // Committed only after every step is appended, so the route appears as one continuous
            // line.
            commitPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    // 添加导航中的polyline
    private void addStepPolyline(WalkStep step) {
        polylineOptions.addAll(CoordConverter.toLatLngList(step.getPolyline()));
    }

    private void addStepMarker(WalkStep step, LatLng position) {
        addMarker(new MarkerOptions()
            .position(position)
            .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
            .snippet(step.getInstruction())
            .visible(visible)
            .anchor(.5f, .5f)
            .icon(stepIcon));
    }

    private void initOptions() {
        if (stepIcon == null) stepIcon = getManIcon();
        polylineOptions = null;
        // Fresh options on each call, so a repeated drawRoute does not reuse points from the
        // previous run.
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getLineColor()).width(getLineWidth());
    }


    private void commitPolyline() {
        addPolyline(polylineOptions);
    }

}
