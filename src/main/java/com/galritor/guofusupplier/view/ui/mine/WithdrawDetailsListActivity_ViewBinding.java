/*
 * Binds only WithdrawDetailsListActivity's title bar, found under the given root or, with the
 * one-argument constructor, under the window's decor view. unbind clears the field and throws if
 * the bindings were already cleared.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class WithdrawDetailsListActivity_ViewBinding implements Unbinder {
  private WithdrawDetailsListActivity target;

  @UiThread
  public WithdrawDetailsListActivity_ViewBinding(WithdrawDetailsListActivity target) {
    // Uses the activity's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailsListActivity_ViewBinding(WithdrawDetailsListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsListActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
