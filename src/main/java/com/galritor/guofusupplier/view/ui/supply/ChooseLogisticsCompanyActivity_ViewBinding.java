/*
 * Binds the title bar, list and spring view of ChooseLogisticsCompanyActivity to its fields and
 * attaches no click handlers. The one-argument constructor searches the activity's decor view, and
 * each lookup throws if its view is absent or has another type.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class ChooseLogisticsCompanyActivity_ViewBinding implements Unbinder {
  private ChooseLogisticsCompanyActivity target;

  @UiThread
  public ChooseLogisticsCompanyActivity_ViewBinding(ChooseLogisticsCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLogisticsCompanyActivity_ViewBinding(ChooseLogisticsCompanyActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLogisticsCompanyActivity target = this.target;
    // A second unbind throws. Nulling the fields afterwards releases the views the activity held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
