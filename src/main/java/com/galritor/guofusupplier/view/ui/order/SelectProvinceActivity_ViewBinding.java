/*
 * Connects SelectProvinceActivity to its layout by view id, filling its title bar, address list,
 * index bar and sidebar hint fields; unbind clears them again and may be called only once.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.common.suspension.IndexBar.widget.IndexBar2;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
  private SelectProvinceActivity target;

  @UiThread
  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target) {
    // The decor view serves as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the view is absent or of another type, so layout changes
    // fail fast.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'mAddressRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar2.class);
    target.mSideBarHintTv = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mSideBarHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references its views once unbound.
    target.mTitleBar = null;
    target.mAddressRv = null;
    target.mIndexBar = null;
    target.mSideBarHintTv = null;
  }
}
