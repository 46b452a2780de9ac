package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on address_layout, forwarded to the activity's shared onClick with the tapped
 * view.
 */
class TradeRealNameAuhenticationActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final TradeRealNameAuhenticationActivity_ViewBinding binding;

  final TradeRealNameAuhenticationActivity target;

  TradeRealNameAuhenticationActivity_ViewBinding$2(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
