package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;

class OrderFragment$4 implements FastBaseAdapter.onFastItemClickListener<SourceItemEntity> {
    final OrderFragment fragment;

    OrderFragment$4(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SourceItemEntity item) {
        // Opens the order detail. The string put last under "type" is the order's status, as the
        // other lists send it, and replaces the int stored under that key earlier.
        Bundle bundle = new Bundle();
        bundle.putInt("type", item.getIndentType());
        bundle.putString("ordersId", item.getId());
        bundle.putString("type", item.getIndentType() + "");
        this.fragment.startNewActivity(OrderDetailActivity.class, bundle);
    }
}
