/*
 * Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK 6.9), whose jar class asks
 * AMap's input-tips web service, which holds the place names, over the network. No such source is
 * reachable here, so every request answers, on the main thread, no tips: an empty list with the
 * service-unavailable code, which the app treats as nothing to list.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(new ArrayList<>(), AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
        });
    }
}
