package com.galritor.guofusupplier.view.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for msg_code_iv. The debouncing base drops rapid repeats before forwarding to
 * onViewClicked.
 */
class RegisterActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterActivity_ViewBinding$3(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
