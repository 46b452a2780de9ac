/*
 * Connects `ApplySupplyActivity`'s form to its layout: the constructor looks up seventeen target
 * fields by id and gives ten views a debouncing click listener that forwards to
 * `target.onViewClicked`. Those ten are the apply button and nine row containers, all sent to that
 * one method with the clicked view. Each view that gets a listener is also kept in a private field
 * here, so that `unbind` can detach the listeners and drop every reference it set.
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

public class ApplySupplyActivity_ViewBinding implements Unbinder {
    private ApplySupplyActivity target;

    /**
     * Only `applyBtn` among these views is also stored on the activity; the row containers live
     * only in these fields, which `unbind` needs to remove their listeners.
     */
    private View viewApplyBtn;
    private View viewRegionRl;
    private View viewCarRl;
    private View viewTimeRl;
    private View viewDriverRl;
    private View viewNameRl;
    private View viewSupplierNameRl;
    private View viewServiceCodeRl;
    private View viewMaterialTypeRl;
    private View viewBankCardRl;

    @UiThread
    public ApplySupplyActivity_ViewBinding(ApplySupplyActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplySupplyActivity_ViewBinding(final ApplySupplyActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mSupplierNameTv = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'mSupplierNameTv'", TextView.class);
        target.mServiceCodeTv = Utils.findRequiredViewAsType(source, R.id.service_code_tv, "field 'mServiceCodeTv'", TextView.class);
        target.mMaterialTypeTv = Utils.findRequiredViewAsType(source, R.id.material_type_tv, "field 'mMaterialTypeTv'", TextView.class);
        // Typed lookups cast to the named class, so a layout change that swaps a view type makes
        // binding fail at once instead of at first use.
        target.mSupplyWeightEt = Utils.findRequiredViewAsType(source, R.id.supply_weight_et, "field 'mSupplyWeightEt'", EditText.class);
        target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'mBankCardTv'", TextView.class);
        target.mDriverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'mDriverEt'", TextView.class);
        target.mCartv = Utils.findRequiredViewAsType(source, R.id.car_et, "field 'mCartv'", TextView.class);
        target.mTimeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'mTimeEt'", TextView.class);
        target.Logistics_freight_et = Utils.findRequiredViewAsType(source, R.id.Logistics_freight_et, "field 'Logistics_freight_et'", EditText.class);
        // One local variable is reused for every clickable view; each result is copied into its
        // own field before the next lookup overwrites it.
        View view;
        // The apply button is both a target field and a click source, so it is found once and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
        target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
        viewApplyBtn = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a quick double tap calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // `target` is the final constructor parameter captured by the listener, so the
                // listener keeps a reference to the activity until `unbind` removes it.
                target.onViewClicked(v);
            }
        });
        target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
        target.weight_layout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weight_layout'", LinearLayout.class);
        target.tradelayout = Utils.findRequiredViewAsType(source, R.id.tradelayout, "field 'tradelayout'", LinearLayout.class);
        target.mRegion_et = Utils.findRequiredViewAsType(source, R.id.region_et, "field 'mRegion_et'", TextView.class);
        target.detailed_address_et = Utils.findRequiredViewAsType(source, R.id.detailed_address_et, "field 'detailed_address_et'", EditText.class);
        // The region row has no field on the activity; it is bound only so that its taps reach
        // `onViewClicked`, like the eight rows that follow.
        view = Utils.findRequiredView(source, R.id.region_rl, "method 'onViewClicked'");
        viewRegionRl = view;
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
    }

    /**
     * Clears the activity's view fields first, then detaches each listener and drops the stored
     * views, so neither side keeps references after this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplySupplyActivity target = this.target;
        // A repeated call throws instead of dereferencing the view fields, which are already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listener matters because it captured `target`; without this the button
        // would keep the activity reachable.
        viewApplyBtn.setOnClickListener(null);
        viewApplyBtn = null;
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
    }
}
