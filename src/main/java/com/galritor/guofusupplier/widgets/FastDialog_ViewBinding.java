/*
 * Connects FastDialog's annotated fields to views found under a root view and routes both button
 * clicks to onViewClicked(). The one-argument constructor searches the dialog window's decor view.
 * The two-argument one does the lookups, and the Utils helpers fail when a required view is
 * missing or has the wrong type. unbind() undoes every field and listener assignment and may run
 * only once per binding.
 */
package com.galritor.guofusupplier.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.guofusupplier.R;

public class FastDialog_ViewBinding implements Unbinder {
  private FastDialog target;

  private View okTvView;

  private View cancelTvView;

  @UiThread
  public FastDialog_ViewBinding(FastDialog target) {
    // The decor view is the root of the dialog's window, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastDialog_ViewBinding(final FastDialog target, View source) {
    this.target = target;

    View view;
    target.mImgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'mImgTv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // The ok view is both stored in a field and given a click listener, so it is also kept in
    // okTvView for unbind().
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new OkTvClick(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new CancelTvClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FastDialog target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTv = null;
    target.mContentTv = null;
    target.mOkTv = null;
    target.mCancelTv = null;

    // Removing the listeners stops clicks on views that are still alive from reaching a dialog
    // that has been unbound.
    okTvView.setOnClickListener(null);
    okTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }

  /**
   * DebouncingOnClickListener passes clicks to doClick() and drops rapid repeated taps.
   */
  static class OkTvClick extends DebouncingOnClickListener {
    final FastDialog_ViewBinding binding;

    final FastDialog target;

    OkTvClick(FastDialog_ViewBinding binding, FastDialog target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Works the same way as OkTvClick for cancel.
   */
  static class CancelTvClick extends DebouncingOnClickListener {
    final FastDialog_ViewBinding binding;

    final FastDialog target;

    CancelTvClick(FastDialog_ViewBinding binding, FastDialog target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }
}
