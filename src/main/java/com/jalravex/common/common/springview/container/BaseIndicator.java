package com.jalravex.common.common.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The header or footer of a SpringView: a line of text telling the pull state. */
public abstract class BaseIndicator extends TextView {
    public static final int PULL = 0, RELEASE = 1, LOADING = 2;
    private final String[] mTexts;

    protected BaseIndicator(Context context, String... texts) {
        super(context);
        mTexts = texts;
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setHeight((int) (60 * getResources().getDisplayMetrics().density));
        setState(PULL);
    }

    public void setState(int state) {
        setText(mTexts[state]);
    }
}
