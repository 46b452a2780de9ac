/*
 * Strings go in and out directly, while entities are stored as fastjson JSON under a key and
 * parsed back into the given class. The entity methods use AppUtils' context, so they need
 * AppUtils.init first.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/** One SharedPreferences file for the app; entities are kept as JSON. */
public class SpUtils {
    private static final String FILE = "fast_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> T getDataEntity(String key, Class<T> cls) {
        String json = getString(AppUtils.getContext(), key, null);
        // A missing key gives null, not an empty entity.
        return json == null ? null : JSON.parseObject(json, cls);
    }

    public static void putDataEntity(String key, Object entity) {
        putString(AppUtils.getContext(), key, JSON.toJSONString(entity));
    }
}
