/*
 * Kept at runtime so BaseDialog and FastBaseAdapter can read the layout id from the annotated
 * class by reflection; the default 0 stands for no layout.
 */
package com.jalravex.common.utils.annotations;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The layout of an activity, fragment, adapter row or dialog. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    @LayoutRes int value() default 0;
}
