/*
 * Static access to a single Preference store named "com.obnotra.youchong", holding the launch
 * count, push client id, current area code, city and detailed area name, a dog-walk role, pet
 * weather and temperature, plus two walk-dog records kept as JSON strings. init must run before
 * any accessor, because every getter and setter dereferences preference, which stays null until
 * then. Setters write through preference.apply. Getters pass a default of 0 or an empty string for
 * keys that were never written.
 */
package com.obnotra.youchong.common;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obnotra.youchong.common.model.Preference;
import com.obnotra.youchong.common.util.JsonUtil;
import com.obnotra.youchong.module.dog.dialog.LocalWalkdogInfo;
import com.obnotra.youchong.module.dog.data.WalkdogTargetInfo;

import java.util.HashSet;

public class AppPrefs {
    /**
     * Null until init(Context) is called; shared by every accessor below.
     */
    private static Preference preference;
    private static final HashSet<String> keys = new HashSet<>();

    public static void init(Context context) {
        preference = new Preference(context, "com.obnotra.youchong");
    }

    public static int getLaunchCount() {
        return preference.get("launchCount", 0);
    }

    public static void setLaunchCount(int launchCount) {
        preference.apply("launchCount", launchCount);
    }

    public static String getPushCid() {
        return preference.get("PUSH_CID", "");
    }

    public static void setPushCid(String cid) {
        preference.apply("PUSH_CID", cid);
    }


    /**
     * The area code, city name and area name are three separate keys, so updating one leaves the
     * other two as they were.
     */
    public static void setCurAreaCode(String code) {
        preference.apply("CUR_AREA_CODE", code);
    }
    public static String getCurAreaCode() {
        return preference.get("CUR_AREA_CODE", "");
    }
    public static void setCurCityName(String code) {
        preference.apply("CUR_CITY_NAME", code);
    }
    public static String getCurCityName() {
        return preference.get("CUR_CITY_NAME", "");
    }


    // 详细的地址
    public static void setCurAreaName(String code) {
        preference.apply("CUR_AREA_NAME", code);
    }
    public static String getCurAreaName() {
        return preference.get("CUR_AREA_NAME", "");
    }


    public static void setStartDogRole(String role) {
        preference.apply("start_dog_role", role);
    }

    public static LocalWalkdogInfo getLocalWalkdogInfo() {
        // The record is stored as one JSON string under its own key and parsed back with JsonUtil.
        // When nothing was stored, the empty default string is what gets parsed.
        return JsonUtil.fromJson(preference.get("local_walkdog_info", ""), LocalWalkdogInfo.class);
    }

    /**
     * The whole object is serialized and replaces any earlier value under this key. Fields are
     * never merged.
     */
    public static void setLocalWalkdogInfo(@NonNull  LocalWalkdogInfo data) {
        preference.apply("local_walkdog_info",  JsonUtil.toJson(data));
    }

    public static WalkdogTargetInfo getWalkdogTargetInfo() {
        // Same JSON round trip as the local walk-dog record, but under a separate key and class.
        return JsonUtil.fromJson(preference.get("walkdog_target_info", ""), WalkdogTargetInfo.class);
    }

    public static void setWalkdogTargetInfo(@NonNull  WalkdogTargetInfo data) {
        preference.apply("walkdog_target_info", JsonUtil.toJson(data));
    }



    // 宠物天气
    public static String getPetWeather() {
        return preference.get("pet_weather", "");
    }

    public static void setPetWeather(String weather) {
        preference.apply("pet_weather", weather);
    }

    // 宠物气温
    public static String getPetTemperature() {
        return preference.get("pet_temperature", "");
    }

    public static void setPetTemperature(String temperature) {
        preference.apply("pet_temperature", temperature);
    }

}
