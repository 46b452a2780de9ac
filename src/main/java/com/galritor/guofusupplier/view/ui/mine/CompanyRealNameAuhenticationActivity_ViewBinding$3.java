package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on address_tv to the activity's onClick. The debouncing base drops a click that
 * follows another too closely.
 */
class CompanyRealNameAuhenticationActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final CompanyRealNameAuhenticationActivity_ViewBinding binding;
  final CompanyRealNameAuhenticationActivity activity;

  CompanyRealNameAuhenticationActivity_ViewBinding$3(CompanyRealNameAuhenticationActivity_ViewBinding binding, CompanyRealNameAuhenticationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through, so onClick can switch on its id.
    activity.onClick(view);
  }
}
