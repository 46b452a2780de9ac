package com.galritor.guofusupplier.view.ui.order;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.order.OrderMenuEntity;

class OrderFragment$6 implements FastBaseAdapter.onFastItemClickListener<OrderMenuEntity> {
    final OrderFragment fragment;

    OrderFragment$6(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OrderMenuEntity item) {
        // Picking an entry sets the title, closes the menu and reloads from page 1 with the chosen
        // type as the filter.
        this.fragment.mTitleViewTv.setText(item.getName());
        this.fragment.mPopupWindow.dismiss();
        this.fragment.mOrderType = item.getType();
        this.fragment.pageNo = 1;
        this.fragment.loadOrders();
    }
}
