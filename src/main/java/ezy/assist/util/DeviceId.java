package ezy.assist.util;

import android.content.Context;

import ezy.assist.device.DeviceInfo;

/** The device id, loaded on first use through {@link DeviceInfo}. */
public class DeviceId {

    public static String get(Context context) {
        if (DeviceInfo.deviceId == null) DeviceInfo.loadTelephonyInfo(context);
        return DeviceInfo.deviceId;
    }
}
