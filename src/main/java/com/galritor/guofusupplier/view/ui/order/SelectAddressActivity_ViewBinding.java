/*
 * Binds the address-selection activity's title bar, address text and input, list, SpringView and
 * map view into its fields. It also wires the address row to the activity's no-argument
 * onViewClicked through a debouncing listener. unbind clears those fields and that listener once;
 * calling it again throws IllegalStateException.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Only the address row is kept, because it is the one view given a listener and unbind has to
   * detach it.
   */
  private View addressLayoutView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // The address row has no activity field; its id is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new AddressLlClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAddressTv = null;
    target.mAddressEt = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mMapView = null;

    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }

  static class AddressLlClick extends DebouncingOnClickListener {
    final SelectAddressActivity_ViewBinding binding;

    final SelectAddressActivity activity;

    AddressLlClick(SelectAddressActivity_ViewBinding binding, SelectAddressActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The view argument is not passed on, so the activity cannot tell which view fired; only the
      // address row uses this handler.
      activity.onViewClicked();
    }
  }
}
