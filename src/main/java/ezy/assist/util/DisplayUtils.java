/*
 * Converts dp and sp values to whole pixels using the system display metrics.
 */
package ezy.assist.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** 页面/屏幕工具类 */

public class DisplayUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static int dpToPx(float dpValue) {
        // The cast truncates, so 1.5 dp at density 2.0 gives 3 px, but 0.4 dp gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }

    public static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, displayMetrics);
    }
}
