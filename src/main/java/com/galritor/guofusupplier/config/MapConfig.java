/*
 * Holds the map web API key as one shared constant.
 */
package com.galritor.guofusupplier.config;

public class MapConfig {
    public static final String WEB_KEY = "YOUR_WEB_API_KEY";    // webapi key
}
