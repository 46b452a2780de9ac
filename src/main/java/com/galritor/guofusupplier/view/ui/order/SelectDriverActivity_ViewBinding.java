/*
 * Connects SelectDriverActivity to its layout by view id, filling the title bar and search field
 * and routing search_tv clicks to onViewClicked. unbind reverses this and may be called only once.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class SelectDriverActivity_ViewBinding implements Unbinder {
  private SelectDriverActivity target;

  private View viewSearchTv;

  @UiThread
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDriverActivity_ViewBinding(final SelectDriverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    viewSearchTv = view;
    // The debouncing listener drops rapid repeat taps, so one burst triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDriverActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSearchEt = null;

    // Removing the listener stops the view holding the activity through the anonymous class.
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
