/*
 * Connects the add-bank-card screen's views to fields of AddBankCardActivity and sends clicks on
 * the bank selector row and the submit button to its one onViewClicked handler. The constructor
 * looks up each required view under the source view and keeps the two clickable views, so unbind
 * can detach their listeners. Unbind may run only once; it clears the fields and the listeners.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept only so that unbind can take the click listener off the bank selector row.
   */
  private View viewSelectBankRl;

  private View viewSubmitTv;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mSelectBankTv = Utils.findRequiredViewAsType(source, R.id.select_bank_tv, "field 'mSelectBankTv'", TextView.class);
    target.nameType = Utils.findRequiredViewAsType(source, R.id.nametype, "field 'nameType'", TextView.class);
    target.mOpeningBankEt = Utils.findRequiredViewAsType(source, R.id.opening_bank_et, "field 'mOpeningBankEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mCardNumbersEt = Utils.findRequiredViewAsType(source, R.id.card_numbers_et, "field 'mCardNumbersEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_bank_rl, "method 'onViewClicked'");
    viewSelectBankRl = view;
    // The debouncing listener ignores clicks that come in quick succession. Both views share one
    // handler, and it gets the clicked view v, so it can tell the row from the submit button.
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
    AddBankCardActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSelectBankTv = null;
    target.nameType = null;
    target.mOpeningBankEt = null;
    target.mNameEt = null;
    target.mCardNumbersEt = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewSelectBankRl.setOnClickListener(null);
    viewSelectBankRl = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
