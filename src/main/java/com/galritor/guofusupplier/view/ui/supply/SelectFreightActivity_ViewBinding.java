/*
 * Looks up SelectFreightActivity's title bar, recycler view and spring view from a root view and
 * assigns them to the activity's fields; unbind clears them again. No click listeners are attached
 * here, because the screen handles taps through its adapter. A second unbind throws, since target
 * is already null by then.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class SelectFreightActivity_ViewBinding implements Unbinder {
    private SelectFreightActivity target;

    @UiThread
    public SelectFreightActivity_ViewBinding(SelectFreightActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFreightActivity_ViewBinding(SelectFreightActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFreightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mSpringView = null;
    }
}
