/*
 * Binds ContractActivity's title bar, contract image and sign button, and routes sign-button taps
 * to the activity's no-argument onViewClicked. The sign view is also kept privately, so unbind can
 * remove its listener after clearing the activity's fields. unbind throws if it is called a second
 * time.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View viewSignTv;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Searches the window's decor view, so the activity's layout has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mContractIv = Utils.findRequiredViewAsType(source, R.id.contract_iv, "field 'mContractIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'mSignTv' and method 'onViewClicked'");
    target.mSignTv = Utils.castView(view, R.id.sign_tv, "field 'mSignTv'", TextView.class);
    viewSignTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because onViewClicked takes no argument and only this
        // one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mContractIv = null;
    target.mSignTv = null;

    viewSignTv.setOnClickListener(null);
    viewSignTv = null;
  }
}
