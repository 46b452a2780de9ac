/*
 * Binds QuotationListActivity's annotated view fields to views found under a root view and routes
 * clicks on the type and model rows to its onViewClicked. unbind reverses this by clearing every
 * field and removing both click listeners.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class QuotationListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private QuotationListActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View typeLlView;
    private View modelLlView;

    @UiThread
    public QuotationListActivity_ViewBinding(QuotationListActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotationListActivity_ViewBinding(final QuotationListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the string names the field
        // in that message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'mTypeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.type_ll, "field 'mTypeLl' and method 'onViewClicked'");
        target.mTypeLl = Utils.castView(view, R.id.type_ll, "field 'mTypeLl'", LinearLayout.class);
        typeLlView = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
        target.mModelIv = Utils.findRequiredViewAsType(source, R.id.model_iv, "field 'mModelIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.model_ll, "field 'mModelLl' and method 'onViewClicked'");
        target.mModelLl = Utils.castView(view, R.id.model_ll, "field 'mModelLl'", LinearLayout.class);
        modelLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTypeModelLl = Utils.findRequiredViewAsType(source, R.id.type_model_ll, "field 'mTypeModelLl'", LinearLayout.class);
        // No cast is needed because the field is declared as a plain View.
        target.mIntervalView = Utils.findRequiredView(source, R.id.interval_v, "field 'mIntervalView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTypeTv = null;
        target.mTypeIv = null;
        target.mTypeLl = null;
        target.mModelTv = null;
        target.mModelIv = null;
        target.mModelLl = null;
        target.mTypeModelLl = null;
        target.mIntervalView = null;

        // Removing the listeners drops their references to the activity.
        typeLlView.setOnClickListener(null);
        typeLlView = null;
        modelLlView.setOnClickListener(null);
        modelLlView = null;
    }
}
