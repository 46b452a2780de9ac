/*
 * Binds the headline list screen's title bar from its layout and clears it again in unbind, which
 * throws if it is called a second time.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class TaoHeadlinesActivity_ViewBinding implements Unbinder {
  private TaoHeadlinesActivity target;

  @UiThread
  public TaoHeadlinesActivity_ViewBinding(TaoHeadlinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoHeadlinesActivity_ViewBinding(TaoHeadlinesActivity target, View source) {
    this.target = target;

    // Throws if title_bar is missing from source or is not a TitleBarView, so the layout must
    // provide a view that meets both conditions.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoHeadlinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
