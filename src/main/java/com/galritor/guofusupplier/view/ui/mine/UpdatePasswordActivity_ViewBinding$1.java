package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on clear_old_pwd_iv, forwarded to the activity's shared onViewClicked with the
 * tapped view.
 */
class UpdatePasswordActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final UpdatePasswordActivity_ViewBinding binding;

  final UpdatePasswordActivity target;

  UpdatePasswordActivity_ViewBinding$1(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
