package com.galritor.guofusupplier.view.ui.offer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for phone11; forwards to onViewClicked, with repeated rapid clicks dropped by the
 * debouncing base class.
 */
class QuotationDetailActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final QuotationDetailActivity_ViewBinding binding;

  final QuotationDetailActivity target;

  QuotationDetailActivity_ViewBinding$3(QuotationDetailActivity_ViewBinding binding,
      QuotationDetailActivity target) {
    this.binding=binding;
    this.target=target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
