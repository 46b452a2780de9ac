/*
 * Looks up the activity's four bound views by id and stores them in its fields.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears the
 * fields again and throws if it is called a second time.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class MoreZhuLiuBaojiaActivity_ViewBinding implements Unbinder {
  private MoreZhuLiuBaojiaActivity target;

  @UiThread
  public MoreZhuLiuBaojiaActivity_ViewBinding(MoreZhuLiuBaojiaActivity target) {
    // The window's decor view is searched, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreZhuLiuBaojiaActivity_ViewBinding(MoreZhuLiuBaojiaActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.sx_recyclerview = Utils.findRequiredViewAsType(source, R.id.sx_recyclerview, "field 'sx_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreZhuLiuBaojiaActivity target = this.target;
    // target is nulled first, so a second unbind reaches this throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.mSpringView = null;
    target.sx_recyclerview = null;
  }
}
