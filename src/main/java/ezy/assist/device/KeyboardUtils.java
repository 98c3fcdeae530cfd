package ezy.assist.device;

import android.app.Activity;

/** Same as {@link SoftInputUtil}. */
public class KeyboardUtils {

    public static void hide(Activity activity) {
        SoftInputUtil.hide(activity);
    }
}
