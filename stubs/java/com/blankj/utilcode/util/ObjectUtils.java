// Stand-in for AndroidUtilCode's ObjectUtils: null, or a text of length 0, is empty.
package com.blankj.utilcode.util;

public final class ObjectUtils {
    public static boolean isEmpty(Object obj) {
        // Only null and zero-length text count as empty here; AndroidUtilCode's isEmpty also
        // counts empty arrays, collections and maps.
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }
}
