package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on edit_info to the fragment's onClick; clicks that follow too closely are
 * dropped.
 */
class EnterpriseCertificationFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final EnterpriseCertificationFragment_ViewBinding binding;
  final EnterpriseCertificationFragment fragment;

  EnterpriseCertificationFragment_ViewBinding$3(EnterpriseCertificationFragment_ViewBinding binding, EnterpriseCertificationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through, so onClick can switch on its id.
    fragment.onClick(view);
  }
}
