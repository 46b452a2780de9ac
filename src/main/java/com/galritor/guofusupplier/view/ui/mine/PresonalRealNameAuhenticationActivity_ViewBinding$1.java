package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Forwards debounced clicks to the activity's onClick.
class PresonalRealNameAuhenticationActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final PresonalRealNameAuhenticationActivity_ViewBinding binding;
  final PresonalRealNameAuhenticationActivity target;

  PresonalRealNameAuhenticationActivity_ViewBinding$1(PresonalRealNameAuhenticationActivity_ViewBinding binding, PresonalRealNameAuhenticationActivity activity) {
    this.binding = binding;
    this.target = activity;
  }
  
  /**
   * Called only for clicks the debouncing base class lets through; the same view is passed on to
   * the activity's shared handler.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
