package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on update_feck_img, forwarded to the activity's shared onClick with the tapped
 * view.
 */
class TradeRealNameAuhenticationActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final TradeRealNameAuhenticationActivity_ViewBinding binding;

  final TradeRealNameAuhenticationActivity target;

  TradeRealNameAuhenticationActivity_ViewBinding$1(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
