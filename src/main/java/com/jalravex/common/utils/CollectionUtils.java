/*
 * One null-safe emptiness test for any collection.
 */
package com.jalravex.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
