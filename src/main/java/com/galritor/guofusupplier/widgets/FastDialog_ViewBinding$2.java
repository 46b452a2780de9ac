package com.galritor.guofusupplier.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid double tap on the cancel button reaches onViewClicked only once.
 */
class FastDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final FastDialog_ViewBinding binding;

  final FastDialog target;

  FastDialog_ViewBinding$2(FastDialog_ViewBinding binding, FastDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
