/*
 * Every read goes through AppUtils' stored context, so AppUtils.init must have run first;
 * ContextCompat keeps getColor working on older API levels.
 */
package com.jalravex.common.utils;

import android.support.v4.content.ContextCompat;

/** Resources read through the application context. */
public class ResourcesUtils {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppUtils.getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return AppUtils.getContext().getString(stringRes);
    }

    public static String[] getStringArray(int arrayRes) {
        return AppUtils.getContext().getResources().getStringArray(arrayRes);
    }
}
