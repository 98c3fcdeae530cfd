/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: lays the window
 * out under a transparent status bar, optionally with dark status-bar icons and a window that
 * resizes for the soft keyboard, and pads title bars down by the status bar height.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/** Builder of status-bar settings for one activity's window; init() applies them. */
public class ImmersionBar {
    /** Views already padded by setTitleBar. */
    private static final Map<View, Boolean> sPadded = new WeakHashMap<>();
    private Activity mActivity;
    private boolean mKeyboardEnable;
    private boolean mDarkFont;
    private View mTitleBar;

    private ImmersionBar(Activity activity) { mActivity = activity; }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }

    /** Works on the window of the activity the fragment is attached to. */
    public static ImmersionBar with(Fragment fragment) { return new ImmersionBar(fragment.getActivity()); }

    /** Lets the window resize for the soft keyboard, so focused inputs stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) { mKeyboardEnable = enable; return this; }

    /** The status bar is always drawn transparent here; kept for the call chain. */
    public ImmersionBar transparentStatusBar() { return this; }

    /** Dark status-bar icons, for light title bars. */
    public ImmersionBar statusBarDarkFont(boolean dark) { mDarkFont = dark; return this; }

    /** The view to pad down by the status bar height on init(). */
    public ImmersionBar titleBar(View view) { mTitleBar = view; return this; }

    /** Applies the settings to the window. */
    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setSoftInputMode(mKeyboardEnable
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        if (mTitleBar != null) setTitleBar(mActivity, mTitleBar);
    }

    /** Drops the activity reference. */
    public void destroy() {
        mActivity = null;
        mTitleBar = null;
    }

    /**
     * Moves the view's content below the status bar: top padding grows by the status bar height,
     * and so does a fixed height. Repeated calls on the same view pad it once.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || sPadded.containsKey(view)) return;
        int statusBar = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
        sPadded.put(view, Boolean.TRUE);
    }

    /** The system status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
