/*
 * Stand-in for Tencent Bugly's entry point (com.tencent.bugly.Bugly). The served crashreport_upgrade
 * AAR fails bytecode verification under Robolectric, and its crash-report and upgrade services are
 * remote; this keeps the application context it is given and reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.applicationContext = context.getApplicationContext();
    }
}
