/*
 * Deletes everything inside both cache directories while keeping the directories themselves.
 */
package com.jalravex.common.utils;

import android.content.Context;

import java.io.File;

/** Empties the app's internal and external cache dirs. */
public class DataCleanManagerUtils {
    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static void delete(File dir) {
        // A null directory or a plain file yields null here, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children go first, because File.delete fails on a non-empty directory.
            delete(f);
            f.delete();
        }
    }
}
