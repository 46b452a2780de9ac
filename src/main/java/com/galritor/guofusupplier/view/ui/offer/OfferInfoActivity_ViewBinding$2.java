package com.galritor.guofusupplier.view.ui.offer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder. onViewClicked dispatches on the view id, so the same handler serves
 * either button.
 */
class OfferInfoActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final OfferInfoActivity_ViewBinding binding;
    final OfferInfoActivity target;

    OfferInfoActivity_ViewBinding$2(OfferInfoActivity_ViewBinding binding, OfferInfoActivity offerInfoActivity) {
        this.binding = binding;
        this.target = offerInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
