/*
 * Binds the title bar and six text views of InspectionInformationActivity to views found by id,
 * then nulls them on unbind so the activity no longer refers to its view tree. The field name
 * passed with each lookup appears in the error raised when an id is absent or has another view
 * type, which stops the screen from opening.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class InspectionInformationActivity_ViewBinding implements Unbinder {
    private InspectionInformationActivity target;

    @UiThread
    public InspectionInformationActivity_ViewBinding(InspectionInformationActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionInformationActivity_ViewBinding(InspectionInformationActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mLevelDescribeTv = Utils.findRequiredViewAsType(source, R.id.level_describe_tv, "field 'mLevelDescribeTv'", TextView.class);
        target.mCargoGrossWeightTv = Utils.findRequiredViewAsType(source, R.id.cargo_gross_weight_tv, "field 'mCargoGrossWeightTv'", TextView.class);
        target.mBuckleHeavyGoodsTv = Utils.findRequiredViewAsType(source, R.id.buckle_heavy_goods_tv, "field 'mBuckleHeavyGoodsTv'", TextView.class);
        target.mNetWeightGoodsTv = Utils.findRequiredViewAsType(source, R.id.net_weight_goods_tv, "field 'mNetWeightGoodsTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a repeated call sees
        // null and throws instead of clearing twice.
        InspectionInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTypeTv = null;
        target.mLevelDescribeTv = null;
        target.mCargoGrossWeightTv = null;
        target.mBuckleHeavyGoodsTv = null;
        target.mNetWeightGoodsTv = null;
        target.mPriceTv = null;
    }
}
