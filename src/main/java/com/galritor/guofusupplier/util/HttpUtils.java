/*
 * Holds the server endpoint as mutable statics, which App overwrites at launch, and builds request
 * parameter maps.
 */
package com.galritor.guofusupplier.util;

import java.util.HashMap;
import java.util.Map;

/** The server's address (set by App from the setting) and request parameters. */
public class HttpUtils {
    public static String IP = "127.0.0.1";
    public static int PORT = 8080;
    public static int SOCKET_PORT = 6666;
    /** A headline's web page: this prefix followed by the headline's id. */
    public static String MESSAGE_HTML;

    /** Alternating keys and values; a null value leaves its key out. */
    public static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // params("page", 1, "name", null, "x") gives {page=1}: a null value is dropped and an
        // unpaired last key is ignored. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }
}
