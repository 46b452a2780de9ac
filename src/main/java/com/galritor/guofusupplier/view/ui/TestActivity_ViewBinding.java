/*
 * Binds TestActivity's title bar and button, wires the button's clicks to onViewClicked, and
 * undoes both in unbind. btnView keeps the button after the activity's field is cleared, so that
 * unbind can still remove the listener.
 */
package com.galritor.guofusupplier.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View btnView;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        View view;
        // A single lookup serves both the field and the click method, so its error text names both
        // of them.
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        btnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has
        // finished being handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBtn = null;

        // Removing the listener stops the view from holding the target through the anonymous class
        // once bindings are released.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
