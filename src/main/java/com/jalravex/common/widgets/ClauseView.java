/*
 * A plain TextView built from XML attributes; setTitle only forwards to setText.
 */
package com.jalravex.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 提示条
 */
public class ClauseView extends TextView {

    public ClauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
