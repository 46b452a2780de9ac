/*
 * Replaces the parent's height spec with AT_MOST half the screen height, so on a 1920-pixel-high
 * screen the list grows to 960 pixels at most and then scrolls, even when the layout asks for an
 * exact height.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 高度最多为屏幕的一半，超出部分滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
