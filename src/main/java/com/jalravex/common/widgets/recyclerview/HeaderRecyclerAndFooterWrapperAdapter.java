package com.jalravex.common.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * 带头部和尾部的列表适配器的基类
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
