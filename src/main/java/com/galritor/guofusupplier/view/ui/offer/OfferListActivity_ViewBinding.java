/*
 * Connects the views that OfferListActivity annotates with @BindView to its fields and releases
 * them later. The constructors look up every view by id under a root view and assign it to the
 * field. unbind() then sets the same fields to null.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class OfferListActivity_ViewBinding implements Unbinder {
    private OfferListActivity target;

    @UiThread
    public OfferListActivity_ViewBinding(OfferListActivity target) {
        // Uses the activity's window decor view as the root for all the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferListActivity_ViewBinding(OfferListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // message names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
        target.city_view = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'city_view'", RecyclerView.class);
        target.nodate_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'nodate_ll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferListActivity target = this.target;
        // A second call fails, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the activity from holding on to its views after
        // unbinding.
        target.titleBar = null;
        target.mRecyclerView = null;
        target.mSpringView = null;
        target.city_view = null;
        target.nodate_ll = null;
    }
}
