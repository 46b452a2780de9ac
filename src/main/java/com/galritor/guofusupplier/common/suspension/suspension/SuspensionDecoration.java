/*
 * Draws section headers for a RecyclerView list whose items are grouped by tag. getItemOffsets
 * reserves mTitleHeight above each item that starts a group, onDraw paints a band with the tag
 * into that gap, and onDrawOver paints the current group's header pinned to the list top, pushing
 * it up as the next group reaches it. All three turn a layout position into a data index by
 * subtracting mHeaderViewCount and skip indices outside mDatas. mDatas is held by reference, so it
 * must follow the adapter's order; setmDatas swaps it.
 */
package com.galritor.guofusupplier.common.suspension.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.jalravex.common.utils.StringUtils;

import java.util.List;

/**
 * 列表分组标题的悬停装饰
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so setColorTitleBg changes the band color for every instance, not only this one.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#FFDFDFDF");
    /**
     * Also static, so setColorTitleFont affects every instance.
     */
    private static int COLOR_TITLE_FONT = Color.parseColor("#FF999999");
    private Paint mPaint;
    /**
     * Pixel height of both the reserved gap and each band; the 30dp default is 90px at density 3.
     */
    private int mTitleHeight;
    /**
     * Static and set only in the constructor, from the 16sp default.
     */
    private static int mTitleFontSize;
    private Rect mBounds;
    private List<? extends ISuspensionInterface> mDatas;
    /**
     * Number of leading adapter items with no entry in mDatas; it is subtracted from every layout
     * position.
     */
    private int mHeaderViewCount = 0;
    private LayoutInflater mInflater;

    public SuspensionDecoration(Context mContext, List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                mContext.getResources().getDisplayMetrics());//30dp

        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                mContext.getResources().getDisplayMetrics());

        //注意：不设置mPaint.setTextSize(),会导致画出来的字没变看不见
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes pixels, not dp; one value drives both the reserved gap and the drawn bands, so they
     * stay aligned.
     */
    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int bgColor) {
        COLOR_TITLE_BG = bgColor;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int fontColor) {
        COLOR_TITLE_FONT = fontColor;
        return this;
    }

    /**
     * Changes only the paint, so later tag text uses the new size while mTitleFontSize keeps the
     * constructor value.
     */
    public SuspensionDecoration setTitleFontSize(int fontSize) {
        mPaint.setTextSize(fontSize);
        return this;
    }

    /**
     * Must get the adapter's new list whenever that list is replaced, or indices map to the old
     * items.
     */
    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    /**
     * With 2 headers, layout position 2 maps to mDatas index 0, and positions 0 and 1 go negative
     * and get no band.
     */
    public SuspensionDecoration setHeaderViewCount(int mHeaderViewCount) {
        this.mHeaderViewCount = mHeaderViewCount;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //获取列表左边距
        int paddingLeft = parent.getPaddingLeft();
        //获取列表右边界
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        //获取绘制区域的个数
        int childCount = parent.getChildCount();
        //开始绘制
        for (int i = 0; i < childCount; ++i) {
            // Only attached children are visited, so bands are drawn just for items currently laid
            // out.
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取当前 position
            int position = params.getViewLayoutPosition() - getHeaderViewCount();
            // The index checks skip empty data and header views. An item whose isShowSuspension()
            // is false gets neither a band here nor an offset in getItemOffsets.
            if (mDatas != null && !mDatas.isEmpty() && position <= mDatas.size() - 1 && position >= 0 && mDatas.get(position).isShowSuspension()) {
                if (position > -1) {
                    // Index 0 always starts a group. With tags A, A, B a band is drawn above
                    // indices 0 and 2 only, the same items getItemOffsets gave a gap.
                    if (position == 0) {
                        //判断是否为分组第一个显示的Item，如果是则绘制
                        drawTitleArea(c, paddingLeft, paddingRight, view, params, position);
                    } else {
                        //判断此Item与上一个Item是否处于同一组
                        //TODO：改成isEmpty（）有待考究
                        if (mDatas.get(position).getSuspensionTag() != null && !mDatas.get(position).getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag())) {
                            drawTitleArea(c, paddingLeft, paddingRight, view, params, position);
                        }
                    }
                }
            }
        }
    }

    /**
     * Paints one band and its tag with the shared mPaint and mBounds, so the color is set again
     * before each shape. The text baseline sits mTitleHeight/2 - textHeight/2 above the view's top
     * margin: for a 90px band and 40px-tall text that is 45 - 20 = 25px, so the text spans 65px to
     * 25px above and is centered in the band.
     */
    private void drawTitleArea(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        //绘制GroupName背景
        mPaint.setColor(StringUtils.isEmpty(mDatas.get(position).getSuspensionTag()) ? Color.TRANSPARENT : COLOR_TITLE_BG);
        // The band ends at the view's top margin and extends mTitleHeight above it, which is the
        // offset reserved in getItemOffsets; an empty tag reserves none, so its band is transparent.
        c.drawRect(left, view.getTop() - params.topMargin - mTitleHeight, right, view.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        //绘制GroupName内容
        if (StringUtils.isEmpty(mDatas.get(position).getSuspensionTag())) {
            //不显示名字
            mPaint.getTextBounds("", 0, 0, mBounds);
            c.drawText("", 0, 0, mPaint);
        } else {
            //显示名字
            mPaint.getTextBounds(mDatas.get(position).getSuspensionTag(), 0, mDatas.get(position).getSuspensionTag().length(), mBounds);
            //不这么整屏幕一转可能文字就不居中了
            c.drawText(mDatas.get(position).getSuspensionTag(), view.getPaddingLeft(), view.getTop()-params.topMargin-(mTitleHeight/2-mBounds.height()/2), mPaint);
        }
    }

    /**
     * Casts to LinearLayoutManager, so any other layout manager throws ClassCastException here. It
     * draws after the items, so the pinned header covers them.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //该方法绘制的内容总是在最上面
        View view = null;
        //获取第一个可见的Item的位置
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getHeaderViewCount();
        // findFirstVisibleItemPosition gives -1 on an empty list, which fails the index check as
        // header positions do. The pinned text is the first visible item's tag, even when that
        // item is in the middle of its group.
        if (mDatas != null && !mDatas.isEmpty() && position <= mDatas.size() - 1 && position >= 0  && mDatas.get(position).isShowSuspension()) {
            String groupName = mDatas.get(position).getSuspensionTag();
            //根据position获取第一个可见Item的View，用来与下一组的第一个Item判断
            RecyclerView.ViewHolder vh = parent.findViewHolderForLayoutPosition(position+getHeaderViewCount());
            // The holder is looked up by layout position, so the header count is added back; none
            // is bound there before the next layout pass after a data change.
            if (vh == null) return;
            view = vh.itemView;

            // Lets restore run only when save was called, keeping the two calls paired.
            boolean flag = false;//是否需要重新绘制位置
            // The header can only be pushed when the next item starts a different group.
            if ((position + 1) < mDatas.size() &&groupName!=null&&!groupName.equals(mDatas.get(position + 1).getSuspensionTag())) {
                Log.d("zxt", "onDrawOver() called with: c = [" + (view.getTop()));
                //拿到此View的高度, 当它即将碰撞的时候执行平移效果
                if (view.getHeight() + view.getTop() < mTitleHeight) {
                    c.save();//保存
                    flag = true;
                    c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);//后续画的东西都向上平移
                }
            }
            // An empty tag draws nothing visible, so no pinned header shows for that group.
            if (StringUtils.isEmpty(groupName)) {
                //绘制GroupName背景
                mPaint.setColor(Color.TRANSPARENT);
                c.drawRect(0, 0, 0, 0, mPaint);
                mPaint.setColor(COLOR_TITLE_FONT);
                //绘制GroupName内容
                mPaint.getTextBounds("", 0, 0, mBounds);
                c.drawText("", 0, 0, mPaint);
            } else {
                //绘制GroupName背景
                mPaint.setColor(COLOR_TITLE_BG);
                // The band spans the list's inner width from its top padding, whatever the item
                // view's position.
                c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
                mPaint.setColor(COLOR_TITLE_FONT);
                //绘制GroupName内容
                mPaint.getTextBounds(groupName, 0, groupName.length(), mBounds);
                // Uses the same centering formula as drawTitleArea, measured up from the band's
                // bottom at paddingTop + mTitleHeight.
                c.drawText(groupName, view.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
            }

            if (flag) {
                c.restore();//恢复画布到之前保存的状态
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation leaves outRect at zero, the offset every item keeps unless a
        // branch below sets one.
        super.getItemOffsets(outRect, view, parent, state);
        //获取当前 position
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();
        if (mDatas != null && !mDatas.isEmpty() && position <= mDatas.size() - 1 && position >= 0) {
            if (position > -1) {
                ISuspensionInterface bean = mDatas.get(position);
                // Must match onDraw's rule: a group starts at index 0 or where the tag is non-null
                // and differs from the previous item's, so a null tag after index 0 never starts
                // one.
                if (bean.isShowSuspension()) {
                    if (position == 0) {
                        //如果不显示标题
                        if (StringUtils.isEmpty(mDatas.get(position).getSuspensionTag())) {
                            // An empty leading tag reserves no space, so no band area shows above
                            // the first item.
                            outRect.set(0, 0, 0, 0);
                        } else {
                            //画出标题
                            outRect.set(0, mTitleHeight, 0, 0);
                        }
                    } else {
                        //与上一个Item不在同一组时留出标题位置
                        if (bean.getSuspensionTag() != null && !bean.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag())) {
                            //如果不显示标题
                            if (StringUtils.isEmpty(mDatas.get(position).getSuspensionTag())) {
                                outRect.set(0, 0, 0, 0);
                            } else {
                                //画出标题
                                outRect.set(0, mTitleHeight, 0, 0);
                            }
                        }

                    }
                }
            }
        }
    }
}
