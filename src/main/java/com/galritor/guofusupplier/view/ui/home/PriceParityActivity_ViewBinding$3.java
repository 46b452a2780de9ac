package com.galritor.guofusupplier.view.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on back: rapid repeat clicks are dropped, and the view is passed so
 * onViewClicked can tell sources apart.
 */
class PriceParityActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final PriceParityActivity_ViewBinding binding;

  final PriceParityActivity activity;

  PriceParityActivity_ViewBinding$3(PriceParityActivity_ViewBinding binding, PriceParityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
