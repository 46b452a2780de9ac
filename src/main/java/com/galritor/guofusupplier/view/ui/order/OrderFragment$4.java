package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.order.OrderEntity;

class OrderFragment$4 implements FastBaseAdapter.onFastItemClickListener<OrderEntity> {
    final OrderFragment fragment;

    OrderFragment$4(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OrderEntity item) {
        // Opens the order detail. The string put last under "type" is the list's current filter,
        // and it replaces the int stored under that key earlier.
        Bundle bundle = new Bundle();
        bundle.putInt("type", item.getType());
        bundle.putString("ordersId", item.getOrderId());
        bundle.putString("type", this.fragment.mOrderType);
        this.fragment.startNewActivity(OrderDetailActivity.class, bundle);
    }
}
