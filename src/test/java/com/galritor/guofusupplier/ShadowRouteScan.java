/*
 * Under Robolectric, which has no dex, replaces ClassUtils.getFileNameByPackageName with a
 * class-path lookup. Every directory the class loader finds for the package path is listed, and
 * each .class file in it becomes a fully qualified class name in the returned set.
 */
package com.galritor.guofusupplier;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the device's dex scan that ARouter starts with (Robolectric has no dex): the classes
 * of a package, here read from the class path. Set in robolectric.properties.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowRouteScan {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = ShadowRouteScan.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            for (String f : new File(dirs.nextElement().toURI()).list()) {
                // Cutting the six characters of ".class" turns Foo.class into packageName.Foo.
                // Entries that are not class files, such as subdirectories, are skipped.
                if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
            }
        }
        return names;
    }
}
