/*
 * Binds the views of an order-detail layout to fields of an OrderDetailActivity and sends clicks
 * on seven of them to the activity's onClicked method, then undoes all of it in unbind. The
 * constructor looks up each id under a root view, throwing if an id is missing or has the wrong
 * type, and assigns the result to the activity field. For clickable views it also keeps the view
 * here and attaches a debouncing listener. unbind may run only once after construction; it clears
 * the activity's fields, then uses the kept views to remove the listeners.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

/**
 * Implements Unbinder so the owning code can release every bound view and listener with one call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these seven fields keeps a view that received a click listener, because unbind nulls
   * the matching activity fields first and still needs the views to detach their listeners.
   */
  private View viewCarImg;

  private View viewInWeighImg;

  private View viewObjectImg;

  private View viewInNumghImg;

  private View viewOutWeighImg;

  private View viewInContractImg;

  private View viewCallPhoneTv;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view so it can be cast into the activity
    // field, stored here and given a listener.
    View view;
    // The quoted description names the field and is used in the exception message if the id is
    // absent or has another type, so a layout mismatch fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.order_no_tv2 = Utils.findRequiredViewAsType(source, R.id.order_no_tv2, "field 'order_no_tv2'", TextView.class);
    target.orderStartTv = Utils.findRequiredViewAsType(source, R.id.order_start_tv, "field 'orderStartTv'", TextView.class);
    target.cailiao_Tv = Utils.findRequiredViewAsType(source, R.id.cailiao_tv, "field 'cailiao_Tv'", TextView.class);
    target.weight_Tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_Tv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.transportationTv = Utils.findRequiredViewAsType(source, R.id.transportation_tv, "field 'transportationTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.userCarnameTv = Utils.findRequiredViewAsType(source, R.id.user_carname_tv, "field 'userCarnameTv'", TextView.class);
    // Clickable views are first found untyped and then cast, so a missing view and a wrong view
    // type produce separate errors.
    view = Utils.findRequiredView(source, R.id.carImg, "field 'carImg' and method 'onClicked'");
    target.carImg = Utils.castView(view, R.id.carImg, "field 'carImg'", ImageView.class);
    viewCarImg = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap does not call onClicked twice. Every one of the seven listeners passes the clicked view,
    // so a single handler in the activity serves all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectImg, "field 'objectImg' and method 'onClicked'");
    target.objectImg = Utils.castView(view, R.id.objectImg, "field 'objectImg'", ImageView.class);
    viewObjectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inWeighImg, "field 'inWeighImg' and method 'onClicked'");
    target.inWeighImg = Utils.castView(view, R.id.inWeighImg, "field 'inWeighImg'", ImageView.class);
    viewInWeighImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inNumghImg, "field 'inNumghImg' and method 'onClicked'");
    target.inNumghImg = Utils.castView(view, R.id.inNumghImg, "field 'inNumghImg'", ImageView.class);
    viewInNumghImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.outWeighImg, "field 'outWeighImg' and method 'onClicked'");
    target.outWeighImg = Utils.castView(view, R.id.outWeighImg, "field 'outWeighImg'", ImageView.class);
    viewOutWeighImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inContractImg, "field 'inContractImg' and method 'onClicked'");
    target.inContractImg = Utils.castView(view, R.id.inContractImg, "field 'inContractImg'", ImageView.class);
    viewInContractImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // springView gets no listener, so it is bound with the typed lookup and has no kept view.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "field 'callPhoneTv' and method 'onClicked'");
    // castView throws unless the view at call_phone_tv is an ImageView, whatever the field name
    // suggests.
    target.callPhoneTv = Utils.castView(view, R.id.call_phone_tv, "field 'callPhoneTv'", ImageView.class);
    viewCallPhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // The remaining layouts, texts and the RecyclerView are only looked up and assigned; none of
    // them gets a listener.
    target.yhLl = Utils.findRequiredViewAsType(source, R.id.yh_ll, "field 'yhLl'", LinearLayout.class);
    target.carTv = Utils.findRequiredViewAsType(source, R.id.car_tv, "field 'carTv'", TextView.class);
    target.houTv = Utils.findRequiredViewAsType(source, R.id.hou_tv, "field 'houTv'", TextView.class);
    target.chLl = Utils.findRequiredViewAsType(source, R.id.ch_ll, "field 'chLl'", LinearLayout.class);
    target.jcTv = Utils.findRequiredViewAsType(source, R.id.jc_tv, "field 'jcTv'", TextView.class);
    target.hTv = Utils.findRequiredViewAsType(source, R.id.h_tv, "field 'hTv'", TextView.class);
    target.jczhLl = Utils.findRequiredViewAsType(source, R.id.jczh_ll, "field 'jczhLl'", LinearLayout.class);
    target.ccTv = Utils.findRequiredViewAsType(source, R.id.cc_tv, "field 'ccTv'", TextView.class);
    target.htTv = Utils.findRequiredViewAsType(source, R.id.ht_tv, "field 'htTv'", TextView.class);
    target.cchtLl = Utils.findRequiredViewAsType(source, R.id.ccht_ll, "field 'cchtLl'", LinearLayout.class);
    target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
    target.yhRecycle = Utils.findRequiredViewAsType(source, R.id.yh_recycle, "field 'yhRecycle'", RecyclerView.class);
    target.order_no_layout2 = Utils.findRequiredViewAsType(source, R.id.order_no_layout2, "field 'order_no_layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws because target was nulled by the first, so a repeated unbind is
    // reported rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulls every activity field that the constructor set, so the activity holds no views from
    // this layout after unbind.
    target.titleBar = null;
    target.orderNoTv = null;
    target.order_no_tv2 = null;
    target.orderStartTv = null;
    target.cailiao_Tv = null;
    target.weight_Tv = null;
    target.describeTv = null;
    target.distanceTv = null;
    target.transportationTv = null;
    target.timeTv = null;
    target.userIcon = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userCarnameTv = null;
    target.carImg = null;
    target.objectImg = null;
    target.inWeighImg = null;
    target.inNumghImg = null;
    target.outWeighImg = null;
    target.inContractImg = null;
    target.springView = null;
    target.callPhoneTv = null;
    target.yhLl = null;
    target.carTv = null;
    target.houTv = null;
    target.chLl = null;
    target.jcTv = null;
    target.hTv = null;
    target.jczhLl = null;
    target.ccTv = null;
    target.htTv = null;
    target.cchtLl = null;
    target.userLl = null;
    target.yhRecycle = null;
    target.order_no_layout2 = null;

    // Removing each listener drops the anonymous listener object, which holds the activity through
    // the captured target. Each kept view is then nulled so this object no longer references the
    // layout.
    viewCarImg.setOnClickListener(null);
    viewCarImg = null;
    viewObjectImg.setOnClickListener(null);
    viewObjectImg = null;
    viewInWeighImg.setOnClickListener(null);
    viewInWeighImg = null;
    viewInNumghImg.setOnClickListener(null);
    viewInNumghImg = null;
    viewOutWeighImg.setOnClickListener(null);
    viewOutWeighImg = null;
    viewInContractImg.setOnClickListener(null);
    viewInContractImg = null;
    viewCallPhoneTv.setOnClickListener(null);
    viewCallPhoneTv = null;
  }
}
