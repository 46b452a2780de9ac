/*
 * Connects `OrderListNewFragment`'s tab strip, pager and title bar fields to views found under a
 * given root, and clears them in `unbind`. Construction must happen on the inflated view before
 * the fragment touches those fields.
 */
package com.galritor.guofusupplier.view.ui.order.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.guofusupplier.R;

public class OrderListNewFragment_ViewBinding implements Unbinder {
    private OrderListNewFragment target;

    @UiThread
    public OrderListNewFragment_ViewBinding(OrderListNewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, and the quoted
        // field name appears in the error message.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTab'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.Viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListNewFragment target = this.target;
        // A second `unbind` call fails here, because the first call set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
        target.titleBar = null;
    }
}
