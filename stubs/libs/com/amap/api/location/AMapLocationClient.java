/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK 4.7), whose jar class
 * reads the device's GPS, cell and Wi-Fi through AMap's servers. This one reports the position one
 * setting gives: the system property "youchong.location" = "lat,lng,city,adCode" (city and adCode
 * may be left out), or a fixed point in Hangzhou when it is unset. After startLocation it reports a
 * fix on the main thread at once and, unless the option asks for one fix only, again every
 * interval, so a changed setting reaches the listener as a move. Speed and bearing come from the
 * previous fix of this client, as a receiver would measure them.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AMapLocationClient {

    /** Where the device is when the setting is unset: West Lake, Hangzhou. */
    private static final String DEFAULT_LOCATION = "30.259244,120.130423,杭州市,330106";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private long lastAt;
    private final Runnable tick = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation fix = current();
        long now = SystemClock.elapsedRealtime();
        if (last != null && now > lastAt) {
            float[] meters = new float[2];
            Location.distanceBetween(last.getLatitude(), last.getLongitude(), fix.getLatitude(), fix.getLongitude(), meters);
            fix.setSpeed(meters[0] / ((now - lastAt) / 1000f));
            if (meters[0] > 0) fix.setBearing((meters[1] + 360) % 360);
        }
        last = fix;
        lastAt = now;
        if (!option.isOnceLocation()) handler.postDelayed(tick, option.getInterval());
        if (listener != null) listener.onLocationChanged(fix);
    }

    private static AMapLocation current() {
        String[] parts = System.getProperty("youchong.location", DEFAULT_LOCATION).split(",");
        AMapLocation fix = new AMapLocation(new Location("gps"));
        fix.setLatitude(Double.parseDouble(parts[0].trim()));
        fix.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) fix.setCity(parts[2].trim());
        if (parts.length > 3) fix.setAdCode(parts[3].trim());
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
