package com.jalravex.common.common.baselog;

import android.util.Log;

/** Debug log of any value; throwables with their stack trace. */
public class ViseLog {
    private static final String TAG = "ViseLog";

    public static void e(Object o) {
        if (o instanceof Throwable) Log.e(TAG, "", (Throwable) o);
        else Log.e(TAG, String.valueOf(o));
    }
}
