/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK 6.9), whose jar class
 * asks AMap's geocoding web service over the network, which cannot be had here. The one place known
 * is the device's own: the setting "youchong.location" = "lat,lng,city,adCode" that the location
 * client stand-in reports. A reverse geocode of a point within the query's radius of that position
 * answers, on the main thread, with what the setting says: its city, its adCode and one area of
 * interest, that city at that position; the formatted address is the city. Any other point, or a
 * setting without city and adCode, answers an empty address with the service-unavailable code.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;

public final class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress();
        int code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
        String setting = System.getProperty("youchong.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length > 3) {
            LatLonPoint at = query.getPoint();
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            float[] meters = new float[1];
            Location.distanceBetween(at.getLatitude(), at.getLongitude(), lat, lng, meters);
            if (meters[0] <= query.getRadius()) {
                String city = parts[2].trim(), adCode = parts[3].trim();
                AoiItem area = new AoiItem();
                area.setName(city);
                area.setAdcode(adCode);
                area.setLocation(new LatLonPoint(lat, lng));
                address.setCity(city);
                address.setAdCode(adCode);
                address.setFormatAddress(city);
                address.setAois(Collections.singletonList(area));
                code = AMapException.CODE_AMAP_SUCCESS;
            }
        }
        RegeocodeResult result = new RegeocodeResult(query, address);
        int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, rCode);
        });
    }
}
