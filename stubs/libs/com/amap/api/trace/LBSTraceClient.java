/*
 * Stand-in for com.amap.api.trace.LBSTraceClient (AMap 3D map SDK 6.9), whose jar class sends the
 * recorded points to AMap's trace-correction web service. This one corrects nothing: on the main
 * thread it hands the points back as they came, as one processed segment and then as the finished
 * line with its length along the points in metres. Fewer than two points fail as the service does.
 */
package com.amap.api.trace;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    public static final int TYPE_AMAP = 1;
    public static final String MIN_GRASP_POINT_ERROR = "轨迹点太少或距离太近,轨迹纠偏失败";

    private static LBSTraceClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient(context);
        return instance;
    }

    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordinateType, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        for (TraceLocation l : locations) points.add(new LatLng(l.getLatitude(), l.getLongitude()));
        double meters = 0;
        float[] d = new float[1];
        for (int i = 1; i < points.size(); i++) {
            Location.distanceBetween(points.get(i - 1).latitude, points.get(i - 1).longitude, points.get(i).latitude, points.get(i).longitude, d);
            meters += d[0];
        }
        int distance = (int) Math.round(meters);
        handler.post(() -> {
            if (points.size() < 2) {
                listener.onRequestFailed(lineID, MIN_GRASP_POINT_ERROR);
                return;
            }
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, distance, 0);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
