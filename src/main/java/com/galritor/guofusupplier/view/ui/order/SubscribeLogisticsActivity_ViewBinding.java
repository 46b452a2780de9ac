/*
 * Binds the views of SubscribeLogisticsActivity's layout into the activity's fields and sends
 * clicks on ten views to its onViewClicked method. The two-argument constructor looks up each view
 * by resource id under a source view and assigns it to an activity field. For clickable views it
 * also keeps a private reference and installs a debounced listener. unbind may run once: it nulls
 * the activity's view fields and removes every listener, and a second call throws. Every nested
 * listener passes only the clicked view to onViewClicked, so that view is the only thing that
 * tells the ten sources apart.
 */
package com.galritor.guofusupplier.view.ui.order;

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

public class SubscribeLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a later unbind call detects
   * the binding was already cleared.
   */
  private SubscribeLogisticsActivity target;

  /**
   * Kept only so unbind can remove the apply button's listener.
   */
  private View applyBtnView;

  /**
   * These rows have no activity field, so these references are the only way unbind can reach them
   * to detach their listeners.
   */
  private View regionView;

  private View carView;

  private View timeView;

  private View driverView;

  private View nameView;

  private View supplierNameView;

  private View serviceCodeView;

  private View materialTypeView;

  private View bankCardView;

  @UiThread
  public SubscribeLogisticsActivity_ViewBinding(SubscribeLogisticsActivity target) {
    // Searches the window's decor view, so every id below must exist in the activity's content,
    // and the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeLogisticsActivity_ViewBinding(final SubscribeLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text only names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSupplierNameTv = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'mSupplierNameTv'", TextView.class);
    target.mServiceCodeTv = Utils.findRequiredViewAsType(source, R.id.service_code_tv, "field 'mServiceCodeTv'", TextView.class);
    target.mMaterialTypeTv = Utils.findRequiredViewAsType(source, R.id.material_type_tv, "field 'mMaterialTypeTv'", TextView.class);
    target.mSupplyWeightEt = Utils.findRequiredViewAsType(source, R.id.supply_weight_et, "field 'mSupplyWeightEt'", EditText.class);
    target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'mBankCardTv'", TextView.class);
    // mDriverEt, mCartv and mTimeEt are bound as TextView, so those activity fields must be
    // declared as TextView or one of its supertypes.
    target.mDriverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'mDriverEt'", TextView.class);
    target.mCartv = Utils.findRequiredViewAsType(source, R.id.car_et, "field 'mCartv'", TextView.class);
    target.mTimeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'mTimeEt'", TextView.class);
    target.Logistics_freight_et = Utils.findRequiredViewAsType(source, R.id.Logistics_freight_et, "field 'Logistics_freight_et'", EditText.class);
    // The apply button is both a field and a click source. It is found untyped first and cast
    // separately, so the same view object gets the listener below.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    // The listener holds the activity strongly until unbind removes it from the view.
    view.setOnClickListener(new ApplyBtnClick(this, target));
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.weight_layout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weight_layout'", LinearLayout.class);
    target.tradelayout = Utils.findRequiredViewAsType(source, R.id.tradelayout, "field 'tradelayout'", LinearLayout.class);
    target.mRegion_et = Utils.findRequiredViewAsType(source, R.id.region_et, "field 'mRegion_et'", TextView.class);
    target.detailed_address_et = Utils.findRequiredViewAsType(source, R.id.detailed_address_et, "field 'detailed_address_et'", EditText.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", TextView.class);
    target.img9 = Utils.findRequiredViewAsType(source, R.id.img9, "field 'img9'", TextView.class);
    // From here on the rows are click-only: each view is stored in this binding, not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.region_rl, "method 'onViewClicked'");
    regionView = view;
    view.setOnClickListener(new RegionRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.car_rl, "method 'onViewClicked'");
    carView = view;
    view.setOnClickListener(new CarRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new TimeRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.driver_rl, "method 'onViewClicked'");
    driverView = view;
    view.setOnClickListener(new DriverRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.name_rl, "method 'onViewClicked'");
    nameView = view;
    view.setOnClickListener(new NameRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.supplier_name_rl, "method 'onViewClicked'");
    supplierNameView = view;
    view.setOnClickListener(new SupplierNameRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.service_code_rl, "method 'onViewClicked'");
    serviceCodeView = view;
    view.setOnClickListener(new ServiceCodeRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.material_type_rl, "method 'onViewClicked'");
    materialTypeView = view;
    view.setOnClickListener(new MaterialTypeRlClick(this, target));
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "method 'onViewClicked'");
    bankCardView = view;
    view.setOnClickListener(new BankCardRlClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeLogisticsActivity target = this.target;
    // The target is checked and cleared before any other step, so a repeated unbind fails at once
    // instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be released even if the activity object lives
    // longer. Activity code that reads them after unbind gets null.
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
    target.applyBtn = null;
    target.weight_tv = null;
    target.weight_layout = null;
    target.tradelayout = null;
    target.mRegion_et = null;
    target.detailed_address_et = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img9 = null;

    // Clearing each listener drops its reference to the activity. These calls assume the stored
    // views are non-null, which holds because the constructor's required lookups throw rather than
    // return null.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    carView.setOnClickListener(null);
    carView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    supplierNameView.setOnClickListener(null);
    supplierNameView = null;
    serviceCodeView.setOnClickListener(null);
    serviceCodeView = null;
    materialTypeView.setOnClickListener(null);
    materialTypeView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }

  /**
   * Forwarder for the apply button. DebouncingOnClickListener filters rapid repeat clicks and
   * calls doClick only for the clicks it accepts.
   */
  static class ApplyBtnClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    ApplyBtnClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the clicked view unchanged, so onViewClicked receives the apply button itself.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the region row. Like every listener here, it holds the activity it was built
   * with.
   */
  static class RegionRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    RegionRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the region row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the car row, set on car_rl and not on the car_et text view.
   */
  static class CarRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    CarRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the car row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the time row. The time text view is bound separately and has no listener of its
   * own.
   */
  static class TimeRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    TimeRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the time row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the driver row.
   */
  static class DriverRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    DriverRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the driver row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the name row.
   */
  static class NameRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    NameRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the name row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the supplier-name row.
   */
  static class SupplierNameRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    SupplierNameRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the supplier-name row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the service-code row.
   */
  static class ServiceCodeRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    ServiceCodeRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the service-code row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the material-type row.
   */
  static class MaterialTypeRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    MaterialTypeRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the material-type row view to the shared handler.
      target.onViewClicked(view);
    }
  }

  /**
   * Forwarder for the bank-card row, the last listener the constructor installs.
   */
  static class BankCardRlClick extends DebouncingOnClickListener {
    final SubscribeLogisticsActivity_ViewBinding binding;
    final SubscribeLogisticsActivity target;
    BankCardRlClick(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the bank-card row view to the shared handler, which must tell it apart from the
      // other nine click sources by the view alone.
      target.onViewClicked(view);
    }
  }
}
