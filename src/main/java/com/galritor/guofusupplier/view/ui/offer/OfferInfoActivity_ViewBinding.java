/*
 * Connects OfferInfoActivity's annotated fields and click handler to its views. The constructor
 * looks up each view by id under the given root, assigns it to the activity field, and attaches
 * debounced click listeners to the call and switch views that forward to onViewClicked. unbind
 * reverses this by detaching the listeners and nulling the fields, and a second call throws.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class OfferInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings are already cleared.
     */
    private OfferInfoActivity target;
    /**
     * Kept so unbind can detach the listeners it added.
     */
    private View callPhoneView;
    private View switchView;

    @UiThread
    public OfferInfoActivity_ViewBinding(OfferInfoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferInfoActivity_ViewBinding(final OfferInfoActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the quoted field when the id is missing or the view has
        // the wrong type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mMillNameTv = Utils.findRequiredViewAsType(source, R.id.mill_name_tv, "field 'mMillNameTv'", TextView.class);
        target.mSupplierTypeTv = Utils.findRequiredViewAsType(source, R.id.supplier_type_tv, "field 'mSupplierTypeTv'", TextView.class);
        target.mSupplierNameTv = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'mSupplierNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'onViewClicked'");
        callPhoneView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_tv, "method 'onViewClicked'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferInfoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.mMillNameTv = null;
            target.mSupplierTypeTv = null;
            target.mSupplierNameTv = null;
            target.mAddressTv = null;
            target.mTimeTv = null;
            target.mRecyclerView = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the activity.
            this.callPhoneView.setOnClickListener(null);
            this.callPhoneView = null;
            this.switchView.setOnClickListener(null);
            this.switchView = null;
        }
    }

    /**
     * Named form of the call-view listener; it forwards to onViewClicked and only stores the
     * binding.
     */
    static class CallPhoneTvClick extends DebouncingOnClickListener {
        final OfferInfoActivity_ViewBinding binding;
        final OfferInfoActivity target;

        CallPhoneTvClick(OfferInfoActivity_ViewBinding binding, OfferInfoActivity offerInfoActivity) {
            this.binding = binding;
            this.target = offerInfoActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    /**
     * Named form of the switch-view listener, forwarding the same way.
     */
    static class SwitchTvClick extends DebouncingOnClickListener {
        final OfferInfoActivity_ViewBinding binding;
        final OfferInfoActivity target;

        SwitchTvClick(OfferInfoActivity_ViewBinding binding, OfferInfoActivity offerInfoActivity) {
            this.binding = binding;
            this.target = offerInfoActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
}
