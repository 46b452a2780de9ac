/*
 * Formats the current moment shifted by whole calendar days, building a new SimpleDateFormat on
 * every call so that no formatter is shared between threads.
 */
package com.jalravex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    /** Today moved by the given number of days, as yyyy-MM-dd. */
    public static String getOldDate(int dayOffset) {
        return format("yyyy-MM-dd", dayOffset);
    }

    /** Today, as yyyy-MM-dd. */
    public static String getTime() {
        return getOldDate(0);
    }

    /** Now moved by the given number of days, as yyyy-MM-dd HH:mm:ss. */
    public static String getTime(int dayOffset) {
        return format("yyyy-MM-dd HH:mm:ss", dayOffset);
    }

    private static String format(String pattern, int dayOffset) {
        Calendar c = Calendar.getInstance();
        // Calendar carries into month and year, so an offset of -1 on the first of a month gives
        // the previous month's last day.
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }
}
