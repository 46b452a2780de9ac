package com.jalravex.common.common.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseIndicator {
    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开立即加载", "正在加载...");
    }
}
