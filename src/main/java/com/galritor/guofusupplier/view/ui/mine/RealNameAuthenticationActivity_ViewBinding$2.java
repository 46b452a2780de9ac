package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes taps on the enterprise certification view to onViewClicked. The debouncing base class
 * drops a repeat tap until the current one is handled.
 */
class RealNameAuthenticationActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final RealNameAuthenticationActivity_ViewBinding binding;
    final RealNameAuthenticationActivity activity;

    RealNameAuthenticationActivity_ViewBinding$2(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
