/*
 * Binds FreightTransportActivity's title bar and three RelativeLayout rows to its fields, and
 * routes clicks on each row to the activity's one onClick method. The constructor looks up each
 * view from a root view, keeps the clickable ones in its own fields and attaches debouncing
 * listeners. unbind later clears the activity's fields and removes those listeners. The
 * constructor must run before the activity uses the fields, and unbind may run only once.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class FreightTransportActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats a null value as a second call.
     */
    private FreightTransportActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after it has cleared the activity's references.
     */
    private View viewHasDriverLayout;
    private View viewNohasDriverLayout;
    private View viewHascompanyLayout;

    @UiThread
    public FreightTransportActivity_ViewBinding(FreightTransportActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreightTransportActivity_ViewBinding(final FreightTransportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.has_driver_layout, "field 'hasDriverLayout' and method 'onClick'");
        target.hasDriverLayout = Utils.castView(view, R.id.has_driver_layout, "field 'hasDriverLayout'", RelativeLayout.class);
        viewHasDriverLayout = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three rows call the same onClick with the clicked view, so the activity has
                // to branch on the view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nohas_driver_layout, "field 'nohasDriverLayout' and method 'onClick'");
        target.nohasDriverLayout = Utils.castView(view, R.id.nohas_driver_layout, "field 'nohasDriverLayout'", RelativeLayout.class);
        viewNohasDriverLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hascompany_layout, "field 'hascompanyLayout' and method 'onClick'");
        target.hascompanyLayout = Utils.castView(view, R.id.hascompany_layout, "field 'hascompanyLayout'", RelativeLayout.class);
        viewHascompanyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreightTransportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.hasDriverLayout = null;
        target.nohasDriverLayout = null;
        target.hascompanyLayout = null;

        viewHasDriverLayout.setOnClickListener(null);
        viewHasDriverLayout = null;
        viewNohasDriverLayout.setOnClickListener(null);
        viewNohasDriverLayout = null;
        viewHascompanyLayout.setOnClickListener(null);
        viewHascompanyLayout = null;
    }
}
