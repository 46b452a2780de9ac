/*
 * Binds WithdrawActivity's four fields and sends clicks on bank_card_rl and submit_tv to its
 * onViewClicked, which tells them apart by view id. The one-argument constructor searches from the
 * window's decor view. unbind nulls the fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeat call.
   */
  private WithdrawActivity target;

  /**
   * Both clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBankCardRl;

  private View viewSubmitTv;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view holds the whole content layout, so every bound id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'mBankCardTv'", TextView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
    // This id is only a click target with no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "method 'onViewClicked'");
    viewBankCardRl = view;
    // Both views share one handler method; the debouncing listener filters quick repeat taps
    // before calling it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Throws if the bindings were already cleared, instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBalanceTv = null;
    target.mBankCardTv = null;
    target.mAmountEt = null;

    viewBankCardRl.setOnClickListener(null);
    viewBankCardRl = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
