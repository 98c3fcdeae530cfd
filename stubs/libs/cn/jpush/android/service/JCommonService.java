/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push SDK's background service, to be subclassed and declared by the app; does nothing. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
