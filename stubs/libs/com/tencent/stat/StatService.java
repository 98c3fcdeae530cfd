/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves: counts page
 * (activity) views locally; nothing is sent anywhere.
 */
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatService {
    private static final Map<String, Integer> sPageViews = new HashMap<>();

    /** Counts a page view each time an activity of the app resumes. */
    public static boolean registerActivityLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                String page = activity.getClass().getName();
                Integer count = sPageViews.get(page);
                count = count == null ? 1 : count + 1;
                sPageViews.put(page, count);
                if (StatConfig.isDebugEnable()) Log.d("MtaStat", "page view " + page + " #" + count);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return true;
    }
}
