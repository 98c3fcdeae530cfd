/*
 * Stand-in for com.amap.api.services.route.RouteSearch (AMap search SDK 6.9), whose jar class asks
 * AMap's route web service over the network. Only walking routes are asked for; this one answers
 * on the main thread with a single straight step from the start to the end, its length the
 * great-circle distance and its time at 1.2 m/s.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

/**
 * Works out each walking route at once on the calling thread, with no network, and reports it
 * later on the main thread with the success code for any two points. AMap's service plans along
 * streets and may answer with an error code.
 */
public class RouteSearch {

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), meters);

        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(from, to));
        step.setDistance(meters[0]);
        step.setDuration(meters[0] / 1.2f);
        step.setInstruction("步行" + Math.round(meters[0]) + "米");
        step.setAction("直行");
        step.setRoad("");
        WalkPath path = new WalkPath();
        path.setSteps(Collections.singletonList(step));
        path.setDistance(meters[0]);
        path.setDuration((long) (meters[0] / 1.2f));
        WalkRouteResult result = new WalkRouteResult();
        result.setPaths(Collections.singletonList(path));
        result.setStartPos(from);
        result.setTargetPos(to);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
