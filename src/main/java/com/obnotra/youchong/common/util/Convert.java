/*
 * Serializes objects to JSON and back through one Gson instance shared by every call of the class.
 */
package com.obnotra.youchong.common.util;

import com.google.gson.Gson;

/**
 * 数据转化
 *
 */
public final class Convert {

    private static Gson gson = new Gson();

    public static final <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static final String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
