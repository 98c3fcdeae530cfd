/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

/** Style of push notifications: icon, defaults (sound, vibration...) and flags. */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    /** Notification.DEFAULT_* bits. */
    public int notificationDefaults = Notification.DEFAULT_ALL;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public BasicPushNotificationBuilder(Context context) { }
}
