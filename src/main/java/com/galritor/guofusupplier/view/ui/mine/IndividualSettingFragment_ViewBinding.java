/*
 * Connects IndividualSettingFragment's annotated fields to the views in its layout, and routes
 * clicks on edit_info to its onClick. The constructor looks up each view by id under the given
 * root. unbind clears the fields and the listener, and may run only once.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.guofusupplier.R;

public class IndividualSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private IndividualSettingFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewEditInfo;

  @UiThread
  public IndividualSettingFragment_ViewBinding(final IndividualSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // string names the field in that failure message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.detailsaddressTv = Utils.findRequiredViewAsType(source, R.id.detailsaddress_tv, "field 'detailsaddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'edit_info' and method 'onClick'");
    target.edit_info = Utils.castView(view, R.id.edit_info, "field 'edit_info'", LinearLayout.class);
    viewEditInfo = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualSettingFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.idCardTv = null;
    target.addressTv = null;
    target.detailsaddressTv = null;
    target.edit_info = null;

    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
  }
}
