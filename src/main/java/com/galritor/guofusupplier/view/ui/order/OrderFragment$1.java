package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

/**
 * Each tap on the title view toggles the order-type menu.
 */
class OrderFragment$1 implements View.OnClickListener {
    final OrderFragment fragment;

    OrderFragment$1(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.initMenuPopupWindow();
    }
}
