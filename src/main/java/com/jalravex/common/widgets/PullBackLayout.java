/*
 * Behaves as a plain FrameLayout; it has only the constructor that XML inflation calls.
 */
package com.jalravex.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 查看大图的外层容器
 */
public class PullBackLayout extends FrameLayout {

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
