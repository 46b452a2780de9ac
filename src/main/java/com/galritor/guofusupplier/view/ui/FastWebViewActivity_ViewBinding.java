/*
 * Connects FastWebViewActivity's title bar and web view fields to views in its layout, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root the caller passes. After unbind the target is null,
 * so a second unbind throws.
 */
package com.galritor.guofusupplier.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.guofusupplier.R;

public class FastWebViewActivity_ViewBinding implements Unbinder {
    private FastWebViewActivity target;

    @UiThread
    public FastWebViewActivity_ViewBinding(FastWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastWebViewActivity_ViewBinding(FastWebViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
