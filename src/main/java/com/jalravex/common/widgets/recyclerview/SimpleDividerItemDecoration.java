/*
 * Reserves one pixel under every row in getItemOffsets and paints a line into that gap in onDraw,
 * so rows never overlap the divider.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的1px分割线，左边留出padding像素
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mPadding;

    public SimpleDividerItemDecoration(Context context, int orientation, int padding) {
        mPadding = padding;
        // The line color is fixed here.
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A bottom offset of 1 leaves the space below each child that onDraw paints.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line starts after the list's own left padding plus mPadding: list padding 8 with
        // padding 16 starts at x 24.
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // getBottom ignores translation, so during item animations the line stays at the
            // laid-out position rather than following the moving view.
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + 1, mPaint);
        }
    }
}
