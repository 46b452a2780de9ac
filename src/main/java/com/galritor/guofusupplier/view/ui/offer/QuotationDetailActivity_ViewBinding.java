/*
 * Binds the views of a quotation detail screen into fields of QuotationDetailActivity and routes
 * clicks on eight of them to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id, casts it and stores it on the activity. For clickable views it also
 * keeps the view and attaches a debouncing listener. unbind reverses this. It nulls the activity's
 * fields and detaches every listener, and it can succeed only once per binding. Every listener
 * class does the same thing and forwards to the same method, so the activity must tell clicks
 * apart by the view it receives.
 */
package com.galritor.guofusupplier.view.ui.offer;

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
import com.galritor.guofusupplier.R;

public class QuotationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks a binding that is already cleared; unbind throws
   * if it finds it null.
   */
  private QuotationDetailActivity target;

  /**
   * Each clickable view is also kept in a field of its own. unbind can then remove its listener
   * even after the activity's matching field has been nulled.
   */
  private View applySupplyView;

  private View switchView;

  private View phone11View;

  private View callPhoneView;

  private View phone22View;

  private View callPhone22View;

  private View phone33View;

  private View callPhone33View;

  /**
   * Uses the window's decor view as the root to search. The activity's content must already be
   * set, or the required-view lookups below fail.
   */
  @UiThread
  public QuotationDetailActivity_ViewBinding(QuotationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Steps run in order. Any id absent from source, or a view of an unexpected type, makes
   * ButterKnife's Utils throw IllegalStateException, which stops binding partway through.
   */
  @UiThread
  public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; only the matching field below keeps each one past
    // the next lookup.
    View view;
    // Each call finds the view under the id and checks its type in one step; the quoted text only
    // labels the error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mTypeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'mTypeNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSupplierTypeTv = Utils.findRequiredViewAsType(source, R.id.supplier_type_tv, "field 'mSupplierTypeTv'", TextView.class);
    target.mSupplierNameTv = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'mSupplierNameTv'", TextView.class);
    // Clickable views take four steps: find the view untyped, cast it for the activity's field,
    // keep the untyped reference for unbind, then attach a listener that passes in this binding
    // and the activity.
    view = Utils.findRequiredView(source, R.id.apply_supply_tv, "field 'mApplySupplyTv' and method 'onViewClicked'");
    target.mApplySupplyTv = Utils.castView(view, R.id.apply_supply_tv, "field 'mApplySupplyTv'", TextView.class);
    applySupplyView = view;
    view.setOnClickListener(new ApplySupplyTvClick(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_tv, "field 'switchTv' and method 'onViewClicked'");
    target.switchTv = Utils.castView(view, R.id.switch_tv, "field 'switchTv'", TextView.class);
    switchView = view;
    view.setOnClickListener(new SwitchTvClick(this, target));
    target.name11 = Utils.findRequiredViewAsType(source, R.id.name11, "field 'name11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone11, "field 'phone11' and method 'onViewClicked'");
    target.phone11 = Utils.castView(view, R.id.phone11, "field 'phone11'", TextView.class);
    phone11View = view;
    view.setOnClickListener(new Phone11Click(this, target));
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "field 'callPhoneTv' and method 'onViewClicked'");
    // Cast to ImageView, so the layout must hold an ImageView or a subclass at this id for the
    // cast to succeed.
    target.callPhoneTv = Utils.castView(view, R.id.call_phone_tv, "field 'callPhoneTv'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new CallPhoneTvClick(this, target));
    // These containers and the lines between them are bound without listeners; the activity alone
    // decides what to do with them.
    target.all_user_layout = Utils.findRequiredViewAsType(source, R.id.all_user_layout, "field 'all_user_layout'", LinearLayout.class);
    target.user11 = Utils.findRequiredViewAsType(source, R.id.user11, "field 'user11'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.name22 = Utils.findRequiredViewAsType(source, R.id.name22, "field 'name22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone22, "field 'phone22' and method 'onViewClicked'");
    target.phone22 = Utils.castView(view, R.id.phone22, "field 'phone22'", TextView.class);
    phone22View = view;
    view.setOnClickListener(new Phone22Click(this, target));
    view = Utils.findRequiredView(source, R.id.call_phone_tv22, "field 'callPhoneTv22' and method 'onViewClicked'");
    target.callPhoneTv22 = Utils.castView(view, R.id.call_phone_tv22, "field 'callPhoneTv22'", ImageView.class);
    callPhone22View = view;
    view.setOnClickListener(new CallPhoneTv22Click(this, target));
    target.user22 = Utils.findRequiredViewAsType(source, R.id.user22, "field 'user22'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.name33 = Utils.findRequiredViewAsType(source, R.id.name33, "field 'name33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone33, "field 'phone33' and method 'onViewClicked'");
    target.phone33 = Utils.castView(view, R.id.phone33, "field 'phone33'", TextView.class);
    phone33View = view;
    view.setOnClickListener(new Phone33Click(this, target));
    view = Utils.findRequiredView(source, R.id.call_phone_tv33, "field 'callPhoneTv33' and method 'onViewClicked'");
    target.callPhoneTv33 = Utils.castView(view, R.id.call_phone_tv33, "field 'callPhoneTv33'", ImageView.class);
    callPhone33View = view;
    view.setOnClickListener(new CallPhoneTv33Click(this, target));
    target.user33 = Utils.findRequiredViewAsType(source, R.id.user33, "field 'user33'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // The remaining views are display-only TextViews and get no click handling.
    target.gonghuoxlTv = Utils.findRequiredViewAsType(source, R.id.gonghuoxl_tv, "field 'gonghuoxlTv'", TextView.class);
    target.btTv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'btTv'", TextView.class);
    target.ygTv = Utils.findRequiredViewAsType(source, R.id.yg_tv, "field 'ygTv'", TextView.class);
    target.post11 = Utils.findRequiredViewAsType(source, R.id.post11, "field 'post11'", TextView.class);
    target.post22 = Utils.findRequiredViewAsType(source, R.id.post22, "field 'post22'", TextView.class);
    target.post33 = Utils.findRequiredViewAsType(source, R.id.post33, "field 'post33'", TextView.class);
  }

  /**
   * Callers must invoke this at most once. Subclasses overriding it have to call super, as the
   * CallSuper annotation states.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuotationDetailActivity target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as done even before the rest of the
    // teardown finishes.
    this.target = null;

    target.mTitleBar = null;
    target.mTypeNameTv = null;
    target.mPriceTv = null;
    target.mDescribeTv = null;
    target.mAddressTv = null;
    target.mTimeTv = null;
    target.mSupplierTypeTv = null;
    target.mSupplierNameTv = null;
    target.mApplySupplyTv = null;
    target.mRecyclerView = null;
    target.switchTv = null;
    target.name11 = null;
    target.phone11 = null;
    target.callPhoneTv = null;
    target.all_user_layout = null;
    target.user11 = null;
    target.line1 = null;
    target.name22 = null;
    target.phone22 = null;
    target.callPhoneTv22 = null;
    target.user22 = null;
    target.line2 = null;
    target.name33 = null;
    target.phone33 = null;
    target.callPhoneTv33 = null;
    target.user33 = null;
    target.line3 = null;
    target.gonghuoxlTv = null;
    target.btTv = null;
    target.ygTv = null;
    target.post11 = null;
    target.post22 = null;
    target.post33 = null;

    // Removing each listener drops the view's reference to the listener, and with it to the
    // activity. Nulling the kept field then lets the view go.
    applySupplyView.setOnClickListener(null);
    applySupplyView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    phone11View.setOnClickListener(null);
    phone11View = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    phone22View.setOnClickListener(null);
    phone22View = null;
    callPhone22View.setOnClickListener(null);
    callPhone22View = null;
    phone33View.setOnClickListener(null);
    phone33View = null;
    callPhone33View.setOnClickListener(null);
    callPhone33View = null;
  }

  /**
   * Attached to the apply-supply view. Its onClick comes from DebouncingOnClickListener, which
   * drops repeat clicks that land too quickly, then calls doClick.
   */
  static class ApplySupplyTvClick extends DebouncingOnClickListener {
    /**
     * Stored but never read by doClick; only target is used.
     */
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    ApplySupplyTvClick(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    /**
     * Passes the clicked view unchanged. A tap on the apply-supply view reaches onViewClicked with
     * that view, and the activity can branch on its id.
     */
    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to switchTv; it forwards to the same onViewClicked as every other listener here.
   */
  static class SwitchTvClick extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    SwitchTvClick(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to phone11. onViewClicked receives the phone11 view itself.
   */
  static class Phone11Click extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    Phone11Click(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to the image bound as callPhoneTv, which sits in the first contact row next to
   * phone11.
   */
  static class CallPhoneTvClick extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    CallPhoneTvClick(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to phone22; it differs from Phone11Click only in which view it is set on.
   */
  static class Phone22Click extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    Phone22Click(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to callPhoneTv22, the image in the second contact row.
   */
  static class CallPhoneTv22Click extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    CallPhoneTv22Click(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to phone33. Like the rest, it keeps target until this listener is removed in unbind.
   */
  static class Phone33Click extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    Phone33Click(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }

  /**
   * Attached to callPhoneTv33. It is the last of the eight listeners that unbind detaches.
   */
  static class CallPhoneTv33Click extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;

    final QuotationDetailActivity target;

    CallPhoneTv33Click(QuotationDetailActivity_ViewBinding binding,
        QuotationDetailActivity target) {
      this.binding = binding;
      this.target = target;
    }

    /**
     * Same forwarding as every other doClick; only the view passed in distinguishes this click.
     */
    @Override
    public void doClick(View view) {
      target.onViewClicked(view);
    }
  }
}
