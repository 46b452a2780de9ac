/*
 * Binds the views of CarLengthAndTypeActivity to its fields and wires the OK button to
 * onViewClicked; unbind reverses this. The one-argument constructor searches the activity's decor
 * view, so every id must exist in its content layout. Each lookup throws if its view is missing or
 * has another type.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class CarLengthAndTypeActivity_ViewBinding implements Unbinder {
  private CarLengthAndTypeActivity target;

  private View okTvView;

  @UiThread
  public CarLengthAndTypeActivity_ViewBinding(CarLengthAndTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLengthAndTypeActivity_ViewBinding(final CarLengthAndTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mCarLengthRv = Utils.findRequiredViewAsType(source, R.id.car_length_rv, "field 'mCarLengthRv'", RecyclerView.class);
    target.mCarLengthEt = Utils.findRequiredViewAsType(source, R.id.car_length_et, "field 'mCarLengthEt'", EditText.class);
    target.mCarTypeRv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'mCarTypeRv'", RecyclerView.class);
    target.mCarTypeEt = Utils.findRequiredViewAsType(source, R.id.car_type_et, "field 'mCarTypeEt'", EditText.class);
    // The OK view is kept in okTvView so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLengthAndTypeActivity target = this.target;
    // A second call to unbind throws instead of passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCarLengthRv = null;
    target.mCarLengthEt = null;
    target.mCarTypeRv = null;
    target.mCarTypeEt = null;
    target.mOkTv = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
