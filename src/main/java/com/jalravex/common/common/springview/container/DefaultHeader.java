package com.jalravex.common.common.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseIndicator {
    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开立即刷新", "正在刷新...");
    }
}
