/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves: nothing is
 * sent anywhere.
 */
package com.tencent.stat;

public class StatConfig {
    private static boolean sDebug;

    /** With debug on, StatService logs each page it counts. */
    public static void setDebugEnable(boolean debug) { sDebug = debug; }
    public static boolean isDebugEnable() { return sDebug; }
}
