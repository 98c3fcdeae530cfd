/*
 * Converts between pixels and dp or sp using the system display metrics, read once when the class
 * loads.
 */
package com.obnotra.youchong.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Dimen {
    public final static DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

    public static int dp2px(float dp) {
        // The cast truncates toward zero: 1.5 dp at density 2.75 gives 4.125, so 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm);
    }

    public static int px2dp(float pxValue) {
        // Adding 0.5 before the cast rounds to nearest: 100 px at density 3 is 33.3, giving 33.
        return (int) (pxValue / dm.density + 0.5f);
    }

    public static int px2sp(float pxValue) {
        return (int) (pxValue / dm.scaledDensity + 0.5f);
    }
}
