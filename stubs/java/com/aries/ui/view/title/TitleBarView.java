package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Aries TitleBarView (not served): a title bar with left, centre and right areas,
 * each a LinearLayout holding a TextView, and an optional bottom divider.
 */
public class TitleBarView extends LinearLayout {
    private final LinearLayout mLeftLayout, mCenterLayout, mRightLayout;
    private final TextView mLeftTv, mTitleMainTv, mRightTv;
    private final Paint mDividerPaint = new Paint();
    private boolean mDividerVisible = true;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setWillNotDraw(false);
        mDividerPaint.setColor(Color.LTGRAY);
        mLeftLayout = area(Gravity.START | Gravity.CENTER_VERTICAL, 1);
        mCenterLayout = area(Gravity.CENTER, 0);
        mRightLayout = area(Gravity.END | Gravity.CENTER_VERTICAL, 1);
        // The side areas keep off the bar's edges, so what a screen puts in them shows whole.
        mLeftLayout.setPadding(dp(8), 0, 0, 0);
        mRightLayout.setPadding(0, 0, dp(8), 0);
        mLeftTv = text(mLeftLayout, 15);
        mTitleMainTv = text(mCenterLayout, 18);
        mRightTv = text(mRightLayout, 15);
        mRightTv.setVisibility(GONE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private LinearLayout area(int gravity, float weight) {
        LinearLayout l = new LinearLayout(getContext());
        l.setGravity(gravity);
        addView(l, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, weight));
        return l;
    }

    private TextView text(LinearLayout parent, int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        parent.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public TitleBarView setTitleMainText(CharSequence title) {
        mTitleMainTv.setText(title);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        mTitleMainTv.setTextColor(color);
        return this;
    }

    public TitleBarView setLeftText(CharSequence text) {
        mLeftTv.setText(text);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener l) {
        mLeftTv.setOnClickListener(l);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightTv.setText(text);
        mRightTv.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightTv.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener l) {
        mRightTv.setOnClickListener(l);
        return this;
    }

    public TitleBarView setBgResource(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        mDividerVisible = visible;
        invalidate();
        return this;
    }

    public TextView getTextView(int gravity) {
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT ? mLeftTv : g == Gravity.RIGHT ? mRightTv : mTitleMainTv;
    }

    public LinearLayout getLinearLayout(int gravity) {
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT ? mLeftLayout : g == Gravity.RIGHT ? mRightLayout : mCenterLayout;
    }

    public TitleBarView addCenterAction(ViewAction action) {
        mCenterLayout.addView(action.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /** The title stays in the middle of the bar, whatever the side areas hold. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int left = (getWidth() - mCenterLayout.getMeasuredWidth()) / 2;
        mCenterLayout.layout(left, mCenterLayout.getTop(), left + mCenterLayout.getMeasuredWidth(), mCenterLayout.getBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDividerVisible) canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mDividerPaint);
    }

    /** A custom view shown as a title bar action. */
    public class ViewAction {
        final View view;

        public ViewAction(View view) {
            this.view = view;
        }
    }
}
