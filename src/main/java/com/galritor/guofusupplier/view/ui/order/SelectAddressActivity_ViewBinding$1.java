package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Registered on address_ll. Debounced clicks call onViewClicked, which takes no view because only
 * this control uses it.
 */
class SelectAddressActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final SelectAddressActivity_ViewBinding binding;

  final SelectAddressActivity activity;

  SelectAddressActivity_ViewBinding$1(SelectAddressActivity_ViewBinding binding, SelectAddressActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

  @Override
public void doClick(View view) {
    activity.onViewClicked();
  }
}
