// Stand-in for the real-person verification SDK's UIUtils: dp to pixels.
package com.alibaba.security.common.utils;

import android.content.Context;

public final class UIUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
