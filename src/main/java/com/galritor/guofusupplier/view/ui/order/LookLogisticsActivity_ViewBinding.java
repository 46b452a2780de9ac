/*
 * Binds LookLogisticsActivity's views by id into its fields and routes taps on the call-phone view
 * to the activity's onViewClicked. The constructor fills the fields and must run first. unbind
 * then clears the fields and the listener, and it may be called only once.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
  private LookLogisticsActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View callPhoneView;

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set. A required lookup fails when its id is not in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsActivity_ViewBinding(final LookLogisticsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.head_img_iv, "field 'mHeadImgIv'", ImageView.class);
    target.mNameAndPhoneTv = Utils.findRequiredViewAsType(source, R.id.name_and_phone_tv, "field 'mNameAndPhoneTv'", TextView.class);
    target.mCarTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mCarTypeTv'", TextView.class);
    target.mPlateNumbersTv = Utils.findRequiredViewAsType(source, R.id.plate_numbers_tv, "field 'mPlateNumbersTv'", TextView.class);
    target.mHauledWeightTv = Utils.findRequiredViewAsType(source, R.id.hauled_weight_tv, "field 'mHauledWeightTv'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The listener below is ButterKnife's debouncing one, so a fast double tap calls onViewClicked
    // once, not twice.
    View view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'onViewClicked'");
    callPhoneView = view;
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
    LookLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.mTitleBar = null;
    target.mHeadImgIv = null;
    target.mNameAndPhoneTv = null;
    target.mCarTypeTv = null;
    target.mPlateNumbersTv = null;
    target.mHauledWeightTv = null;
    target.mapView = null;

    // The anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
