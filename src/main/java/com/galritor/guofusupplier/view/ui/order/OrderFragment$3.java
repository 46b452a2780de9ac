package com.galritor.guofusupplier.view.ui.order;

import com.jalravex.common.common.springview.widget.SpringView;

class OrderFragment$3 implements SpringView.OnFreshListener {
    final OrderFragment fragment;

    OrderFragment$3(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1. Load more increments pageNo before requesting, so the
        // following page is fetched.
        this.fragment.pageNo = 1;
        this.fragment.loadOrders();
    }

    @Override
    public void onLoadMore() {
        this.fragment.pageNo ++;
        this.fragment.loadOrders();
    }
}
