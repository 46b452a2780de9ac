/*
 * Connects RealNameAuthenticationChooseTypeActivity to its views. The constructor assigns eight
 * typed fields from required lookups under a root view and attaches debounced click listeners to
 * three layouts, each forwarding to the activity's onClick. The trade layout gets a listener but
 * no activity field, so this binding's private field is the only reference it keeps. unbind clears
 * the fields, then removes the three listeners, and can run once.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class RealNameAuthenticationChooseTypeActivity_ViewBinding implements Unbinder {
    private RealNameAuthenticationChooseTypeActivity target;

    /**
     * Views that carry listeners, held so unbind can detach them after the activity fields are
     * nulled; viewTradelayout is the only reference this binding has to that view.
     */
    private View viewPersonlayout;
    private View viewCompanylayout;
    private View viewTradelayout;

    /**
     * Searches from the window's decor view, so the layout must already be set on the activity or
     * the required lookups throw.
     */
    @UiThread
    public RealNameAuthenticationChooseTypeActivity_ViewBinding(RealNameAuthenticationChooseTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuthenticationChooseTypeActivity_ViewBinding(final RealNameAuthenticationChooseTypeActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
        // Same order for each clickable layout: find untyped, cast for the field, remember for
        // unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.personlayout, "field 'personlayout' and method 'onClick'");
        target.personlayout = Utils.castView(view, R.id.personlayout, "field 'personlayout'", RelativeLayout.class);
        viewPersonlayout = view;
        view.setOnClickListener(new PersonlayoutClick(this, target));
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", ImageView.class);
        target.login22 = Utils.findRequiredViewAsType(source, R.id.login_22, "field 'login22'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.companylayout, "field 'companylayout' and method 'onClick'");
        target.companylayout = Utils.castView(view, R.id.companylayout, "field 'companylayout'", RelativeLayout.class);
        viewCompanylayout = view;
        view.setOnClickListener(new CompanylayoutClick(this, target));
        // Only the method is bound here, so there is no castView step and the error text names
        // only onClick.
        view = Utils.findRequiredView(source, R.id.tradelayout, "method 'onClick'");
        viewTradelayout = view;
        view.setOnClickListener(new TradelayoutClick(this, target));
    }

    /**
     * Nulling target before anything else makes a second call throw IllegalStateException rather
     * than dereference the already-null private view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationChooseTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.layout1 = null;
        target.nameTv = null;
        target.loginLl = null;
        target.personlayout = null;
        target.layout2 = null;
        target.login22 = null;
        target.companylayout = null;

        // Removing listeners releases their references to the activity and keeps later clicks from
        // reaching onClick after unbinding.
        viewPersonlayout.setOnClickListener(null);
        viewPersonlayout = null;
        viewCompanylayout.setOnClickListener(null);
        viewCompanylayout = null;
        viewTradelayout.setOnClickListener(null);
        viewTradelayout = null;
    }

    /**
     * Static listener holding the binding and activity explicitly; doClick runs only for clicks
     * the debounce admits.
     */
    static class PersonlayoutClick extends DebouncingOnClickListener {
        final RealNameAuthenticationChooseTypeActivity_ViewBinding binding;
        final RealNameAuthenticationChooseTypeActivity activity;

        PersonlayoutClick(RealNameAuthenticationChooseTypeActivity_ViewBinding binding, RealNameAuthenticationChooseTypeActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    static class CompanylayoutClick extends DebouncingOnClickListener {
        final RealNameAuthenticationChooseTypeActivity_ViewBinding binding;
        final RealNameAuthenticationChooseTypeActivity activity;

        CompanylayoutClick(RealNameAuthenticationChooseTypeActivity_ViewBinding binding, RealNameAuthenticationChooseTypeActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards trade layout clicks to the same onClick, whose switch routes on the view id to the
     * trade authentication activity.
     */
    static class TradelayoutClick extends DebouncingOnClickListener {
        final RealNameAuthenticationChooseTypeActivity_ViewBinding binding;
        final RealNameAuthenticationChooseTypeActivity activity;

        TradelayoutClick(RealNameAuthenticationChooseTypeActivity_ViewBinding binding, RealNameAuthenticationChooseTypeActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }
}
