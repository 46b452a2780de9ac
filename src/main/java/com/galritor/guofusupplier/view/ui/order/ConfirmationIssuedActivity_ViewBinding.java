/*
 * Connects ConfirmationIssuedActivity to its layout: a title bar, the hauled-weight input, and
 * seven clickable views whose taps all go to the activity's single onViewClicked(View). Each
 * clickable view is also kept in a private field, apart from the activity's own field. This lets
 * unbind detach its listener after the activity's fields are nulled. Construction needs the
 * activity's layout to be in place already, and unbind may run only once.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class ConfirmationIssuedActivity_ViewBinding implements Unbinder {
  private ConfirmationIssuedActivity target;

  /**
   * These fields exist for unbind alone. The activity's fields are nulled first, so without these
   * the listeners could not be removed.
   */
  private View viewReceiptIv;

  private View viewCarImgIv;

  private View viewPicturesGoodsIv;

  private View viewAppointmentBtn;

  private View viewCarLayout;

  private View viewPicturesGoodsLayout;

  private View viewReceiptLayout;

  @UiThread
  public ConfirmationIssuedActivity_ViewBinding(ConfirmationIssuedActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this form only works
    // once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationIssuedActivity_ViewBinding(final ConfirmationIssuedActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found as a plain View, cast to the field's type,
    // stored, and then given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mHauledWeightEt = Utils.findRequiredViewAsType(source, R.id.hauled_weight_et, "field 'mHauledWeightEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receipt_iv, "field 'mReceiptIv' and method 'onViewClicked'");
    target.mReceiptIv = Utils.castView(view, R.id.receipt_iv, "field 'mReceiptIv'", ImageView.class);
    viewReceiptIv = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap on
    // receipt_iv reaches onViewClicked once. The tapped view is passed on, so the activity tells
    // the seven sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_img_iv, "field 'mCarImgIv' and method 'onViewClicked'");
    target.mCarImgIv = Utils.castView(view, R.id.car_img_iv, "field 'mCarImgIv'", ImageView.class);
    viewCarImgIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictures_goods_iv, "field 'mPicturesGoodsIv' and method 'onViewClicked'");
    target.mPicturesGoodsIv = Utils.castView(view, R.id.pictures_goods_iv, "field 'mPicturesGoodsIv'", ImageView.class);
    viewPicturesGoodsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_btn, "field 'mAppointmentBtn' and method 'onViewClicked'");
    target.mAppointmentBtn = Utils.castView(view, R.id.appointment_btn, "field 'mAppointmentBtn'", TextView.class);
    viewAppointmentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three layouts share the handler with their image views, so a tap on a row or on its
    // image arrives the same way, only with a different view id.
    view = Utils.findRequiredView(source, R.id.car_layout, "field 'carLayout' and method 'onViewClicked'");
    target.carLayout = Utils.castView(view, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
    viewCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictures_goods_layout, "field 'picturesGoodsLayout' and method 'onViewClicked'");
    target.picturesGoodsLayout = Utils.castView(view, R.id.pictures_goods_layout, "field 'picturesGoodsLayout'", LinearLayout.class);
    viewPicturesGoodsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_layout, "field 'receiptLayout' and method 'onViewClicked'");
    target.receiptLayout = Utils.castView(view, R.id.receipt_layout, "field 'receiptLayout'", LinearLayout.class);
    viewReceiptLayout = view;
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
    ConfirmationIssuedActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHauledWeightEt = null;
    target.mReceiptIv = null;
    target.mCarImgIv = null;
    target.mPicturesGoodsIv = null;
    target.mAppointmentBtn = null;
    target.carLayout = null;
    target.picturesGoodsLayout = null;
    target.receiptLayout = null;

    // Each listener is set to null so the bound views stop calling back into the activity after
    // unbind.
    viewReceiptIv.setOnClickListener(null);
    viewReceiptIv = null;
    viewCarImgIv.setOnClickListener(null);
    viewCarImgIv = null;
    viewPicturesGoodsIv.setOnClickListener(null);
    viewPicturesGoodsIv = null;
    viewAppointmentBtn.setOnClickListener(null);
    viewAppointmentBtn = null;
    viewCarLayout.setOnClickListener(null);
    viewCarLayout = null;
    viewPicturesGoodsLayout.setOnClickListener(null);
    viewPicturesGoodsLayout = null;
    viewReceiptLayout.setOnClickListener(null);
    viewReceiptLayout = null;
  }
}
