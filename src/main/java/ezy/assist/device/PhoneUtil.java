package ezy.assist.device;

import android.content.Context;

/** Device identity, loaded once at start-up through {@link DeviceInfo}. */
public class PhoneUtil {
    /** The device id (IMEI, IMSI or a stored random UUID); set by {@link #init}. */
    public static String uuid;

    public static void init(Context app) {
        DeviceInfo.loadTelephonyInfo(app);
        uuid = DeviceInfo.deviceId;
    }
}
