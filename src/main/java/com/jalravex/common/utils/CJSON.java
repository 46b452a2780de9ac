/*
 * Static readers over the results field, for callers that have already passed MyConsumer's code
 * check. A missing array becomes a new empty list, and a missing results object gives 0 for ints,
 * so callers skip null checks.
 */
package com.jalravex.common.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the reply envelope {"code","message","results"}. Lists are never null. */
public class CJSON {
    public static <T> T getResults(JSONObject body, Class<T> cls) {
        return body.getObject("results", cls);
    }

    public static String getResults(JSONObject body) {
        return body.getString("results");
    }

    public static <T> List<T> getResultsArray(JSONObject body, Class<T> cls) {
        return toList(body.getJSONArray("results"), cls);
    }

    /**
     * Reads the array under key inside the results object; a missing object and a missing key both
     * give an empty list.
     */
    public static <T> List<T> getResultsArray(JSONObject body, String key, Class<T> cls) {
        JSONObject results = body.getJSONObject("results");
        return toList(results == null ? null : results.getJSONArray(key), cls);
    }

    public static int getResultsInt(JSONObject body, String key) {
        JSONObject results = body.getJSONObject("results");
        return results == null ? 0 : results.getIntValue(key);
    }

    public static String getMessage(JSONObject body) {
        return body.getString("message");
    }

    private static <T> List<T> toList(JSONArray array, Class<T> cls) {
        // toJavaList converts every element to cls, so the list is typed as the caller asked.
        return array == null ? new ArrayList<T>() : array.toJavaList(cls);
    }
}
