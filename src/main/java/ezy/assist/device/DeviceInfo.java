/*
 * Collects telephony identifiers into static fields and settles on one deviceId that is kept in a
 * file on external storage. loadTelephonyInfo is the entry point: it reads IMEI, IMSI, line number
 * and carrier, then runs saveDeviceId. saveDeviceId prefers a previously stored id, then the IMEI,
 * then the IMSI, and generates a random UUID only when all of them are empty.
 */
package ezy.assist.device;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ezy.assist.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class DeviceInfo {
    public static String imei;            // 设备唯一号
    public static String imsi;            // SIM卡唯一号
    public static String deviceId;        // 设备标识
    public static String carrier = "tel"; // 运营商名称
    public static String phoneNumber;     // 手机号码(含国码)
    public static String localPhoneNumber;// 手机号码(去国码)

    /**
     * A failure while reading telephony data, such as a missing READ_PHONE_STATE permission, is
     * caught and printed so that deviceId is still resolved afterwards.
     */
    public static void loadTelephonyInfo(Context context) {
        try {
            loadTelephonyInfo2(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveDeviceId();
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private static void loadTelephonyInfo2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        imei = telephonyManager.getDeviceId();
        imsi = telephonyManager.getSubscriberId();
        phoneNumber = telephonyManager.getLine1Number();
        // Only a "+86" prefix is stripped, e.g. "+8613800000000" gives "13800000000"; for other
        // numbers localPhoneNumber keeps whatever value it had before.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+86")) {
            localPhoneNumber = phoneNumber.substring(3);
        }
        carrier = resolveCarrier(imsi);
    }

    /**
     * Called with the subscriber id and maps it by prefix to a carrier tag. Null or any unmatched
     * prefix falls back to "tel", the same as the field's initial value.
     */
    private static String resolveCarrier(String imei) {
        if (imei == null) return "tel";

        if (imei.startsWith("46000") || imei.startsWith("46002")) {
            return "cmcc";
        } else if (imei.startsWith("46001")) {
            return "cnc";
        } else if (imei.startsWith("46003")) {
            return "tel";
        } else {
            return "tel";
        }
    }

    private static void saveDeviceId() {
        //当获取不到设备IMEI号的时候，使用SIM卡IMSI号
        if (!TextUtils.isEmpty(imei)) {
            deviceId = imei;
        } else if (!TextUtils.isEmpty(imsi)) {
            deviceId = imsi;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".ezy";
        FileUtils.createDirectory(path);
        File file = new File(path, "DEVICEID");
        // A non-empty id already in the file overrides the IMEI or IMSI chosen above, so the id
        // stays stable across runs once it has been written.
        if (file.exists()) {
            String stored = FileUtils.readFileText(file.getAbsolutePath());
            if (!TextUtils.isEmpty(stored)) {
                deviceId = stored;
            }
        }
        // If any id exists by now, nothing is written, so the file is only created for the random
        // fallback and IMEI or IMSI values are not persisted.
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }

        // The UUID is written so that the next call reads the same value back in the step above.
        // If the write fails, the error is only printed and the id lives only in the static field.
        deviceId = UUID.randomUUID().toString();
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileUtils.writeFileText(file.getAbsolutePath(), deviceId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
