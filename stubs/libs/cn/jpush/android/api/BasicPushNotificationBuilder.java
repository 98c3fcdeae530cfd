/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

/** Style of push notifications: icon and defaults (sound, vibration...). */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    /** Notification.DEFAULT_* bits. */
    public int notificationDefaults = Notification.DEFAULT_ALL;
    public BasicPushNotificationBuilder(Context context) { }
}
