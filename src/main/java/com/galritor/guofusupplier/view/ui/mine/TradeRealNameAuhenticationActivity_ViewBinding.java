/*
 * Binds the views of the real-name authentication screen into fields of
 * TradeRealNameAuhenticationActivity and sends taps on four of them to its onClick method. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. For each clickable view it also keeps its own reference and attaches a debounced
 * listener. unbind reverses all of this and may run only once per binding object, so the
 * constructor must finish before unbind is called.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class TradeRealNameAuhenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TradeRealNameAuhenticationActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after the activity fields are nulled.
   */
  private View updateFeckImgView;
  private View addressLayoutView;
  private View submitTvView;
  private View scanIdLayoutView;

  @UiThread
  public TradeRealNameAuhenticationActivity_ViewBinding(TradeRealNameAuhenticationActivity target) {
    // The search root is the window's decor view, so every bound id must already be in the
    // activity's window (after setContentView) when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRealNameAuhenticationActivity_ViewBinding(final TradeRealNameAuhenticationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first and then cast, so the same
    // object can be stored in the field and given a listener.
    View view;
    // ButterKnife throws IllegalStateException naming the field if an id is missing or its view
    // has another class, so a layout change fails here at bind time rather than later as a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.update_feck_img, "field 'updateFeckImg' and method 'onClick'");
    target.updateFeckImg = Utils.castView(view, R.id.update_feck_img, "field 'updateFeckImg'", ImageView.class);
    updateFeckImgView = view;
    // All four listeners call the same target.onClick with the tapped view, so the activity has to
    // branch on that view itself.
    view.setOnClickListener(new UpdateFeckImgClick(this, target));
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", EditText.class);
    target.personNameLayout = Utils.findRequiredViewAsType(source, R.id.person_name_layout, "field 'personNameLayout'", RelativeLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.legalPersonIdTv = Utils.findRequiredViewAsType(source, R.id.legal_person_id_tv, "field 'legalPersonIdTv'", EditText.class);
    target.personIdLayout = Utils.findRequiredViewAsType(source, R.id.person_id_layout, "field 'personIdLayout'", RelativeLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new AddressLayoutClick(this, target));
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.detailsaddressTv = Utils.findRequiredViewAsType(source, R.id.detailsaddress_tv, "field 'detailsaddressTv'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
    view.setOnClickListener(new SubmitTvClick(this, target));
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remindTv, "field 'remindTv'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_id_layout, "field 'scanId_layout' and method 'onClick'");
    target.scanId_layout = Utils.castView(view, R.id.scan_id_layout, "field 'scanId_layout'", RelativeLayout.class);
    scanIdLayoutView = view;
    view.setOnClickListener(new ScanIdLayoutClick(this, target));
    target.text10layout = Utils.findRequiredViewAsType(source, R.id.text10layout, "field 'text10layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRealNameAuhenticationActivity target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references into this view hierarchy.
    target.titleBar = null;
    target.updateFeckImg = null;
    target.text6 = null;
    target.personNameTv = null;
    target.personNameLayout = null;
    target.text5 = null;
    target.legalPersonIdTv = null;
    target.personIdLayout = null;
    target.text2 = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.text1 = null;
    target.detailsaddressTv = null;
    target.detailLayout = null;
    target.submitTv = null;
    target.remindTv = null;
    target.faceTv = null;
    target.scanId_layout = null;
    target.text10layout = null;

    // The listeners hold the activity, so detaching them removes the path from the views back to
    // it; these saved views are non-null because the constructor always sets all four.
    updateFeckImgView.setOnClickListener(null);
    updateFeckImgView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    scanIdLayoutView.setOnClickListener(null);
    scanIdLayoutView = null;
  }

  /**
   * The base class calls doClick only while its click gate is open, then closes the gate until a
   * later main-thread pass, so a quick double tap reaches onClick once.
   */
  static class UpdateFeckImgClick extends DebouncingOnClickListener {
    final TradeRealNameAuhenticationActivity_ViewBinding binding;

    final TradeRealNameAuhenticationActivity target;

    UpdateFeckImgClick(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Forwards the tapped view unchanged; the three classes below do the same and differ only in
      // the view they are attached to.
      this.target.onClick(view);
    }
  }

  /**
   * Listener for the address row; it also ends in target.onClick.
   */
  static class AddressLayoutClick extends DebouncingOnClickListener {
    final TradeRealNameAuhenticationActivity_ViewBinding binding;

    final TradeRealNameAuhenticationActivity target;

    AddressLayoutClick(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  /**
   * Listener for the submit button; the same debounce applies, so repeated fast taps submit once.
   */
  static class SubmitTvClick extends DebouncingOnClickListener {
    final TradeRealNameAuhenticationActivity_ViewBinding binding;

    final TradeRealNameAuhenticationActivity target;

    SubmitTvClick(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  /**
   * Listener for the ID-scan row, the last of the four clickable views.
   */
  static class ScanIdLayoutClick extends DebouncingOnClickListener {
    final TradeRealNameAuhenticationActivity_ViewBinding binding;

    final TradeRealNameAuhenticationActivity target;

    ScanIdLayoutClick(TradeRealNameAuhenticationActivity_ViewBinding binding, TradeRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }
}
