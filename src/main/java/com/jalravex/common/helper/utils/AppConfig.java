/*
 * Static fields shared by every caller: MyConsumer empties the token on a 401, and the test base
 * sets it after a login.
 */
package com.jalravex.common.helper.utils;

/** The server's base url (ending in /) and the logged-in user's token; App sets both at start. */
public class AppConfig {
    private static String baseUrl;
    /**
     * Starts empty rather than null, so token checks need no null guard.
     */
    private static String authorization = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getAuthorization() {
        return authorization;
    }

    public static void setAuthorization(String token) {
        authorization = token;
    }
}
