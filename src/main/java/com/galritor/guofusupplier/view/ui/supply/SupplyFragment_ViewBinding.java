/*
 * Connects SupplyFragment's sixteen view fields to views found under source, and sends clicks on
 * ten views (region, car, time, driver, name, supplier name, service code, material type, bank
 * card and apply) to the one method target.onViewClicked. That method receives the clicked View
 * and must tell the sources apart by id. The clickable views are kept in fields so unbind can
 * detach their listeners. DebouncingOnClickListener drops repeat clicks that arrive before clicks
 * are re-enabled on the main thread after the previous one. unbind may run only once and must come
 * after this constructor.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * Each of these ten fields is set only in the constructor. They exist so unbind can reach the
   * view and remove its listener.
   */
  private View viewRegionRl;

  private View viewCarRl;

  private View viewTimeRl;

  private View viewDriverRl;

  private View viewNameRl;

  private View viewSupplierNameRl;

  private View viewServiceCodeRl;

  private View viewMaterialTypeRl;

  private View viewBankCardRl;

  private View viewApplyBtn;

  @UiThread
  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view lookup before it is stored in its own field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSupplierNameTv = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'mSupplierNameTv'", TextView.class);
    target.mServiceCodeTv = Utils.findRequiredViewAsType(source, R.id.service_code_tv, "field 'mServiceCodeTv'", TextView.class);
    target.mMaterialTypeTv = Utils.findRequiredViewAsType(source, R.id.material_type_tv, "field 'mMaterialTypeTv'", TextView.class);
    target.mSupplyWeightEt = Utils.findRequiredViewAsType(source, R.id.supply_weight_et, "field 'mSupplyWeightEt'", EditText.class);
    target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'mBankCardTv'", TextView.class);
    // The ids car_et, time_et and driver_et are cast to TextView, so their fields must be declared
    // as TextView or a supertype.
    target.mDriverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'mDriverEt'", TextView.class);
    target.mCartv = Utils.findRequiredViewAsType(source, R.id.car_et, "field 'mCartv'", TextView.class);
    target.mTimeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'mTimeEt'", TextView.class);
    // Freight and detailed address are bound as EditText, which allows text entry; the other text
    // fields are plain TextViews.
    target.Logistics_freight_et = Utils.findRequiredViewAsType(source, R.id.Logistics_freight_et, "field 'Logistics_freight_et'", EditText.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.weight_layout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weight_layout'", LinearLayout.class);
    target.tradelayout = Utils.findRequiredViewAsType(source, R.id.tradelayout, "field 'tradelayout'", LinearLayout.class);
    target.mRegion_et = Utils.findRequiredViewAsType(source, R.id.region_et, "field 'mRegion_et'", TextView.class);
    target.detailed_address_et = Utils.findRequiredViewAsType(source, R.id.detailed_address_et, "field 'detailed_address_et'", EditText.class);
    // findRequiredView throws if the layout lacks region_rl; the "method 'onViewClicked'" text is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.region_rl, "method 'onViewClicked'");
    viewRegionRl = view;
    // Each listener forwards the clicked view unchanged, so the fragment's id switch decides what
    // a click on region, car or any other row does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_rl, "method 'onViewClicked'");
    viewCarRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onViewClicked'");
    viewTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_rl, "method 'onViewClicked'");
    viewDriverRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_rl, "method 'onViewClicked'");
    viewNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_name_rl, "method 'onViewClicked'");
    viewSupplierNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_code_rl, "method 'onViewClicked'");
    viewServiceCodeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.material_type_rl, "method 'onViewClicked'");
    viewMaterialTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "method 'onViewClicked'");
    viewBankCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The apply button shares the same handler as the row clicks, so its case must also appear in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onViewClicked'");
    viewApplyBtn = view;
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
    SupplyFragment target = this.target;
    // A null target means the bindings were already cleared; calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so view access must stop
    // once unbind runs.
    target.mTitleBar = null;
    target.mNameTv = null;
    target.mSupplierNameTv = null;
    target.mServiceCodeTv = null;
    target.mMaterialTypeTv = null;
    target.mSupplyWeightEt = null;
    target.mBankCardTv = null;
    target.mDriverEt = null;
    target.mCartv = null;
    target.mTimeEt = null;
    target.Logistics_freight_et = null;
    target.weight_tv = null;
    target.weight_layout = null;
    target.tradelayout = null;
    target.mRegion_et = null;
    target.detailed_address_et = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep a
    // listener that still holds the fragment.
    viewRegionRl.setOnClickListener(null);
    viewRegionRl = null;
    viewCarRl.setOnClickListener(null);
    viewCarRl = null;
    viewTimeRl.setOnClickListener(null);
    viewTimeRl = null;
    viewDriverRl.setOnClickListener(null);
    viewDriverRl = null;
    viewNameRl.setOnClickListener(null);
    viewNameRl = null;
    viewSupplierNameRl.setOnClickListener(null);
    viewSupplierNameRl = null;
    viewServiceCodeRl.setOnClickListener(null);
    viewServiceCodeRl = null;
    viewMaterialTypeRl.setOnClickListener(null);
    viewMaterialTypeRl = null;
    viewBankCardRl.setOnClickListener(null);
    viewBankCardRl = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
  }
}
