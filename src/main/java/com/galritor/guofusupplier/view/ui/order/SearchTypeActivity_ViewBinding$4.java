package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Registered on choose_time_tv. It forwards debounced clicks to the shared onClick, which tells
 * controls apart by view.
 */
class SearchTypeActivity_ViewBinding$4 extends DebouncingOnClickListener {
  final SearchTypeActivity_ViewBinding binding;

  final SearchTypeActivity activity;

  SearchTypeActivity_ViewBinding$4(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

  @Override
public void doClick(View view) {
    activity.onClick(view);
  }
}
