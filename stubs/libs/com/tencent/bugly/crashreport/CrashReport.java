/*
 * Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly crash reporting). The
 * served jar's class fails bytecode verification on this JVM (VerifyError at setUserId), which the
 * app calls on the main thread whenever the signed-in user changes. This one keeps the settings and
 * the user id it is given; no reports are sent anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String userId;
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** What the app tells the reporter about itself. */
    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String deviceID;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }
    }
}
