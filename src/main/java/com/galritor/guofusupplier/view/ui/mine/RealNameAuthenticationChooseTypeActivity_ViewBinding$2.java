package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes taps on the company layout to onClick, which opens the company form. The debouncing base
 * class drops a repeat tap until the current one is handled.
 */
class RealNameAuthenticationChooseTypeActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final RealNameAuthenticationChooseTypeActivity_ViewBinding binding;
    final RealNameAuthenticationChooseTypeActivity activity;

    RealNameAuthenticationChooseTypeActivity_ViewBinding$2(RealNameAuthenticationChooseTypeActivity_ViewBinding binding, RealNameAuthenticationChooseTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
