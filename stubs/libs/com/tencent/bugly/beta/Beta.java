/*
 * Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta.Beta), which checks a
 * remote server for a newer build: here there is none to be had, and a check says so.
 */
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static boolean autoDownloadOnWifi;
    public static boolean enableHotfix;
    public static String appChannel;

    /** Asks for a newer version once Bugly is set up; with no upgrade server there is never one. */
    public static void checkUpgrade() {
        if (Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "No new version", Toast.LENGTH_SHORT).show();
        }
    }
}
