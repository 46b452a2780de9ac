/*
 * Binds the fragment's RecyclerView and SpringView from the inflated layout and clears them again
 * on unbind, in the generated Butter Knife binding style.
 */
package com.galritor.guofusupplier.view.ui.order.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class OrderItemFragment_ViewBinding implements Unbinder {
  private OrderItemFragment target;

  @UiThread
  public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, with the field
    // name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
