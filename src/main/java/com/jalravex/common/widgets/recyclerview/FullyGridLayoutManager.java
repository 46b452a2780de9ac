/*
 * Only passes context and spanCount to GridLayoutManager, which lays out that many columns
 * vertically.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局，列表高度随全部行展开（RecyclerView高度为wrap_content时）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
