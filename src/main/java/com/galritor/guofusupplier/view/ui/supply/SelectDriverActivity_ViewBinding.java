/*
 * Looks up SelectDriverActivity's title bar, list, spring view, no-driver row, search field and
 * search button from a root view and stores them in the activity's fields. Only the no-driver row
 * and the search button get click listeners. Their views are also kept here, so unbind can remove
 * those listeners after clearing the activity's fields. unbind can run once; a second call throws.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

/**
 * Binds SelectDriverActivity's views. choose_no_driver and search_tv both call onViewClicked,
 * which switches on the view id.
 */
public class SelectDriverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to reject a repeat call.
     */
    private SelectDriverActivity target;

    private View viewChooseNoDriver;
    private View viewSearchTv;

    @UiThread
    public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
        // The window's decor view is the search root, so the content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDriverActivity_ViewBinding(final SelectDriverActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout that drops one of these ids fails at bind time rather than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
        view = Utils.findRequiredView(source, R.id.choose_no_driver, "field 'choose_no_driver' and method 'onViewClicked'");
        target.choose_no_driver = Utils.castView(view, R.id.choose_no_driver, "field 'choose_no_driver'", RelativeLayout.class);
        viewChooseNoDriver = view;
        // Debounced: further clicks are ignored until the main thread re-enables the listener, so
        // one tap starts one selection or one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text field gets no listener; onViewClicked reads its text only when the search
        // button is pressed.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        viewSearchTv = view;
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
        SelectDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mSpringView = null;
        target.choose_no_driver = null;
        target.searchEt = null;
        target.searchTv = null;

        // The listeners are removed so these views no longer reference the activity through them.
        viewChooseNoDriver.setOnClickListener(null);
        viewChooseNoDriver = null;
        viewSearchTv.setOnClickListener(null);
        viewSearchTv = null;
    }
}
