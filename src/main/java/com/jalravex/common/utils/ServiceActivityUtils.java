/*
 * Compares a class name with the activity AppManager reports as current; a finishing activity
 * counts as not shown, so MyConsumer may open login while an old login screen closes.
 */
package com.jalravex.common.utils;

import android.app.Activity;
import android.content.Context;

import com.jalravex.common.base.app.AppManager;

public class ServiceActivityUtils {
    /** Whether the activity of that class is the one on top of the app's stack. */
    public static boolean isActivityForeground(Context context, String className) {
        Activity top = AppManager.getAppManager().currentActivity();
        return top != null && !top.isFinishing() && top.getClass().getName().equals(className);
    }
}
