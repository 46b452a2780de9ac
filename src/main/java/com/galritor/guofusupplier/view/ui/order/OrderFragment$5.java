package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

class OrderFragment$5 implements View.OnClickListener {
    final OrderFragment fragment;

    OrderFragment$5(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Tapping the menu background closes the menu and leaves the filter unchanged.
        this.fragment.mPopupWindow.dismiss();
    }
}
