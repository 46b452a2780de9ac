/*
 * Connects a PriceParityActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and attaches debounced click listeners to the search button,
 * the region layout and the back button. All three listeners forward to the activity's single
 * onViewClicked method. The three listener views are also kept here so that unbind, which may run
 * only once, can detach their listeners after it clears the activity's fields.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class PriceParityActivity_ViewBinding implements Unbinder {
  private PriceParityActivity target;

  /**
   * Kept next to the activity field so unbind can still reach this view to clear its listener
   * after the activity's own reference is nulled.
   */
  private View searchTvView;

  private View diqulayoutView;

  private View backView;

  @UiThread
  public PriceParityActivity_ViewBinding(PriceParityActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must appear
    // somewhere in the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceParityActivity_ViewBinding(final PriceParityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.sx_recyclerview = Utils.findRequiredViewAsType(source, R.id.sx_recyclerview, "field 'sx_recyclerview'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new SearchTvClick(this, target));
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diqulayout, "field 'diqulayout' and method 'onViewClicked'");
    target.diqulayout = Utils.castView(view, R.id.diqulayout, "field 'diqulayout'", LinearLayout.class);
    diqulayoutView = view;
    view.setOnClickListener(new DiqulayoutClick(this, target));
    // The back view gets only a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BackClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call because target is nulled after the first; clearing the three
    // listeners also drops their references to the activity.
    PriceParityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
    target.sx_recyclerview = null;
    target.search_et = null;
    target.searchTv = null;
    target.diqu = null;
    target.diqulayout = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    diqulayoutView.setOnClickListener(null);
    diqulayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  /**
   * Debounced like the other two listeners, so a rapid second tap is ignored until the first click
   * has been handled; onViewClicked must tell the three sources apart by the view passed in.
   */
  static class SearchTvClick extends DebouncingOnClickListener {
    final PriceParityActivity_ViewBinding binding;

    final PriceParityActivity activity;

    SearchTvClick(PriceParityActivity_ViewBinding binding, PriceParityActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class DiqulayoutClick extends DebouncingOnClickListener {
    final PriceParityActivity_ViewBinding binding;

    final PriceParityActivity activity;

    DiqulayoutClick(PriceParityActivity_ViewBinding binding, PriceParityActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class BackClick extends DebouncingOnClickListener {
    final PriceParityActivity_ViewBinding binding;

    final PriceParityActivity activity;

    BackClick(PriceParityActivity_ViewBinding binding, PriceParityActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
