// Stand-in for AndroidUtilCode's TimeUtils: a date written with a format.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeUtils {
    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
