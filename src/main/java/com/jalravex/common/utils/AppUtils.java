/*
 * init must run before any getter, or getContext returns null to every helper that depends on it.
 */
package com.jalravex.common.utils;

import android.content.Context;

/** Holds the application context, set by the Application at start. */
public class AppUtils {
    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context avoids holding on to an activity after it is gone.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
