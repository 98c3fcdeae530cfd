/*
 * Stand-in for com.amap.api.services.weather.WeatherSearch (AMap search SDK 6.9), whose jar class
 * asks AMap's weather web service over the network. No weather source is reachable here, so every
 * search answers, on the main thread, "no weather": an empty result with the service-unavailable
 * code, which the app treats as nothing to show.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {

    /** The code AMap answers with when its service cannot be used. */
    private static final int NO_DATA = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (q != null && q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                listener.onWeatherForecastSearched(LocalWeatherForecastResult.createPagedResult(q, null), NO_DATA);
            } else {
                listener.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(q, null), NO_DATA);
            }
        });
    }
}
