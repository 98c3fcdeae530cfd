/*
 * Converts objects to and from JSON through one shared default Gson instance; Gson instances can
 * be used from several threads at once.
 */
package com.obnotra.youchong.common.util;

import com.google.gson.Gson;

public final class JsonUtil {

    private static Gson gson  = new Gson();

    public static final <T> T fromJson(final String json, final Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static final String toJson(final Object src) {
        return gson.toJson(src);
    }
}
