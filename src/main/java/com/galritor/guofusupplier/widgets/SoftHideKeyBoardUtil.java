/*
 * Watches every global layout of the activity's content view. When the bottom of the visible
 * window changes, it shrinks that view to the visible height while the keyboard is up and restores
 * MATCH_PARENT otherwise. assistActivity must run after the content view is set, because the
 * constructor takes its first child.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏或沉浸式状态栏下adjustResize不生效：键盘弹出时把内容高度缩到可见区域
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // usableHeightPrevious starts at 0, so the first layout always runs and later ones act
        // only when the visible bottom moves; for example, with root 1920 and visible bottom 1100
        // the keyboard is 820, which is above 480, so the height becomes 1100.
        if (usableHeightNow != usableHeightPrevious) {
            int heightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int keyboardHeight = heightSansKeyboard - usableHeightNow;
            // More than a quarter of the screen covered means the keyboard is up.
            mChildOfContent.getLayoutParams().height = keyboardHeight > heightSansKeyboard / 4
                    ? heightSansKeyboard - keyboardHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
