/*
 * Wires SettingActivity's views and clicks. It finds four required views by id in the given root,
 * stores them in the activity's fields, and sends taps on the avatar and logout views through
 * debouncing listeners to the activity's onClick. Calling unbind clears these fields and
 * listeners, and a second call throws.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the check that makes a second unbind throw.
   */
  private SettingActivity target;

  private View viewHeadImgIv;

  private View viewLogoutTv;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar and logout views share the activity's single onClick, which switches on view id.
    // They are kept here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.head_img_iv, "field 'mHeadImg' and method 'onClick'");
    target.mHeadImg = Utils.castView(view, R.id.head_img_iv, "field 'mHeadImg'", ImageView.class);
    viewHeadImgIv = view;
    // The debouncing listener filters quick repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onClick'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    viewLogoutTv = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.titleBar = null;
    target.fragmentLayout = null;
    target.logoutTv = null;

    // Removing the listeners means these views no longer reference the activity after unbind.
    viewHeadImgIv.setOnClickListener(null);
    viewHeadImgIv = null;
    viewLogoutTv.setOnClickListener(null);
    viewLogoutTv = null;
  }
}
