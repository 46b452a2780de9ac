package com.galritor.guofusupplier.view.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for clear_repetition_pwd_iv. The debouncing base drops rapid repeat clicks before
 * forwarding to onViewClicked.
 */
class ResetPasswordActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordActivity_ViewBinding$3(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
