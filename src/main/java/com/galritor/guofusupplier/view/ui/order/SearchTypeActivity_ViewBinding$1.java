package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Registered on week_time. It forwards debounced clicks to the activity's shared onClick, passing
 * the tapped view.
 */
class SearchTypeActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final SearchTypeActivity_ViewBinding binding;

  final SearchTypeActivity activity;

  SearchTypeActivity_ViewBinding$1(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

  @Override
public void doClick(View view) {
    activity.onClick(view);
  }
}
