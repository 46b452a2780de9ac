package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the add button; taps arriving before the debounce resets are dropped, so a
 * quick double tap opens one screen.
 */
class MyBankCardActivity_ViewBinding$1 extends DebouncingOnClickListener {
  MyBankCardActivity_ViewBinding$1(MyBankCardActivity_ViewBinding binding,
                                   MyBankCardActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  final MyBankCardActivity_ViewBinding binding;

  final MyBankCardActivity activity;

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
