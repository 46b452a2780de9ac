/*
 * Draws a vertical index bar beside a list. setmSourceDatas collects the distinct tags, and onDraw
 * spreads them evenly over the height. onTouchEvent maps the finger position to a tag, shows that
 * tag in the optional text view and scrolls the optional layout manager to the first item with it.
 */
package com.galritor.guofusupplier.common.suspension.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galritor.guofusupplier.common.suspension.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的索引条：索引为数据里出现过的分组标题，按下时显示该标题并把列表滚到该组第一项
 */
public class IndexBar2 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mIndexDatas = new ArrayList<>();
    private List<? extends ISuspensionInterface> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar2 setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar2 setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Call again after the list changes; the index is rebuilt from the items' tags.
     */
    public IndexBar2 setmSourceDatas(List<? extends ISuspensionInterface> sourceDatas) {
        mSourceDatas = sourceDatas;
        mIndexDatas.clear();
        // Tags keep the order in which they first appear, and null tags and repeats are skipped;
        // items tagged A, A, B, null, A give the index [A, B].
        for (ISuspensionInterface item : sourceDatas) {
            String tag = item.getSuspensionTag();
            if (tag != null && !mIndexDatas.contains(tag))
                mIndexDatas.add(tag);
        }
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty())
            return;
        // Each tag gets an equal slice of the height; with height 260 and 26 tags the slice is 10,
        // and tag 0 is centred at y 5.
        float gap = (float) getHeight() / mIndexDatas.size();
        for (int i = 0; i < mIndexDatas.size(); i++)
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, gap * i + gap / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no tags leaves the touch unconsumed, and mSourceDatas is
        // never read.
        if (mIndexDatas.isEmpty())
            return false;
        int action = event.getAction();
        // Release or cancel clears the highlight and hides the pressed tag; every other action,
        // such as down or move, selects a tag.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            if (mPressedShowTextView != null)
                mPressedShowTextView.setVisibility(View.GONE);
            return true;
        }
        setBackgroundColor(Color.parseColor("#33000000"));
        // With height 260 and 26 tags, y 55 gives 5.5, which truncates to 5. The clamp keeps drags
        // above or below the bar on the first or last tag.
        int index = Math.max(0, Math.min(mIndexDatas.size() - 1, (int) (event.getY() / getHeight() * mIndexDatas.size())));
        String tag = mIndexDatas.get(index);
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(tag);
        }
        // A linear search for the first item with this tag, which is then scrolled to the top with
        // offset 0; without a layout manager nothing scrolls.
        for (int i = 0; mLayoutManager != null && i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
        return true;
    }
}
