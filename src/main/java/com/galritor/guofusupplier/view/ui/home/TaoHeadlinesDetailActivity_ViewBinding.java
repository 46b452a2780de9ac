/*
 * Binds the title bar and web view of the headline detail screen from its layout, using the decor
 * view as the default search root, and nulls both fields in unbind.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.guofusupplier.R;

public class TaoHeadlinesDetailActivity_ViewBinding implements Unbinder {
  private TaoHeadlinesDetailActivity target;

  @UiThread
  public TaoHeadlinesDetailActivity_ViewBinding(TaoHeadlinesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoHeadlinesDetailActivity_ViewBinding(TaoHeadlinesDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw if their id is absent or the view found has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one already set target to null.
    TaoHeadlinesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
