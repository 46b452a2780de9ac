/*
 * Connects CompanyRealNameAuhenticationActivity to its layout. The constructor looks up each
 * required view by id, casts it to the field's declared type and writes it straight into the
 * activity's fields. For four of those views it also installs a debouncing listener that forwards
 * taps to the activity's single onClick. The raw clickable views are kept here so that unbind can
 * detach their listeners after clearing every activity field. Binding can only succeed once the
 * activity's content view holds these ids, and unbind may run only once per instance.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class CompanyRealNameAuhenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CompanyRealNameAuhenticationActivity target;

  /**
   * Clickable views are kept as plain View references, apart from the typed activity fields, so
   * that unbind can still reach them to remove their listeners after those fields are nulled.
   */
  private View updateFeckImgViewRef;
  private View updateZhizhaoImgViewRef;
  private View addressTvViewRef;
  private View submitTvViewRef;

  @UiThread
  public CompanyRealNameAuhenticationActivity_ViewBinding(CompanyRealNameAuhenticationActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRealNameAuhenticationActivity_ViewBinding(final CompanyRealNameAuhenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, if the id is absent from source or the view is not of the requested class. A layout
    // edit that drops or retypes a view therefore fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    View view;
    // Clickable views are found and cast in two steps so that the untyped view can be stored for
    // unbind and given its listener. The description names both the field and onClick, so a failed
    // lookup points at both.
    view = Utils.findRequiredView(source, R.id.update_feck_img, "field 'updateFeckImg' and method 'onClick'");
    target.updateFeckImg = Utils.castView(view, R.id.update_feck_img, "field 'updateFeckImg'", ImageView.class);
    updateFeckImgViewRef = view;
    // The listener holds the activity, which is why unbind must detach it. A tap here calls
    // activity.onClick with this image view.
    view.setOnClickListener(new UpdateFeckImgClick(this, target));
    view = Utils.findRequiredView(source, R.id.update_zhizhao_img, "field 'updateZhizhaoImg' and method 'onClick'");
    target.updateZhizhaoImg = Utils.castView(view, R.id.update_zhizhao_img, "field 'updateZhizhaoImg'", ImageView.class);
    updateZhizhaoImgViewRef = view;
    view.setOnClickListener(new UpdateZhizhaoImgClick(this, target));
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    // The legal person name, legal person id, company name, credit code and detailed address
    // inputs are bound as EditText, so the layout must declare EditText or a subclass at these
    // ids.
    target.legalPersonNameTv = Utils.findRequiredViewAsType(source, R.id.legal_person_name_tv, "field 'legalPersonNameTv'", EditText.class);
    target.legalPersonNameLayout = Utils.findRequiredViewAsType(source, R.id.legal_person_name_layout, "field 'legalPersonNameLayout'", RelativeLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.legalPersonIdTv = Utils.findRequiredViewAsType(source, R.id.legal_person_id_tv, "field 'legalPersonIdTv'", EditText.class);
    target.legalPersonIdLayout = Utils.findRequiredViewAsType(source, R.id.legal_person_id_layout, "field 'legalPersonIdLayout'", RelativeLayout.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", EditText.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.company_name_layout, "field 'companyNameLayout'", RelativeLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.SocialCreditCodeTv = Utils.findRequiredViewAsType(source, R.id.Social_Credit_Code_tv, "field 'SocialCreditCodeTv'", EditText.class);
    target.SocialCreditCodeLayout = Utils.findRequiredViewAsType(source, R.id.Social_Credit_Code_layout, "field 'SocialCreditCodeLayout'", RelativeLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onClick'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvViewRef = view;
    // This TextView is tappable and routes to the same onClick as the two images and the submit
    // button. That method has to tell them apart by view id.
    view.setOnClickListener(new AddressTvClick(this, target));
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.detailsaddressTv = Utils.findRequiredViewAsType(source, R.id.detailsaddress_tv, "field 'detailsaddressTv'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvViewRef = view;
    view.setOnClickListener(new SubmitTvClick(this, target));
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remindTv, "field 'remindTv'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", TextView.class);
    target.zhizhaoTv = Utils.findRequiredViewAsType(source, R.id.zhizhaoTv, "field 'zhizhaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRealNameAuhenticationActivity target = this.target;
    // Clearing target first makes a repeated call throw here, before it reaches the view
    // references below, which would by then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree, so the views can be
    // released even if the activity object lives on.
    target.titleBar = null;
    target.updateFeckImg = null;
    target.updateZhizhaoImg = null;
    target.text6 = null;
    target.legalPersonNameTv = null;
    target.legalPersonNameLayout = null;
    target.text5 = null;
    target.legalPersonIdTv = null;
    target.legalPersonIdLayout = null;
    target.text4 = null;
    target.companyNameTv = null;
    target.companyNameLayout = null;
    target.text3 = null;
    target.SocialCreditCodeTv = null;
    target.SocialCreditCodeLayout = null;
    target.text2 = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.text1 = null;
    target.detailsaddressTv = null;
    target.detailLayout = null;
    target.submitTv = null;
    target.remindTv = null;
    target.faceTv = null;
    target.zhizhaoTv = null;

    // Removing each listener cuts the path from the view back to the activity through the click
    // object, then the stored view reference is dropped too.
    updateFeckImgViewRef.setOnClickListener(null);
    updateFeckImgViewRef = null;
    updateZhizhaoImgViewRef.setOnClickListener(null);
    updateZhizhaoImgViewRef = null;
    addressTvViewRef.setOnClickListener(null);
    addressTvViewRef = null;
    submitTvViewRef.setOnClickListener(null);
    submitTvViewRef = null;
  }

  /**
   * DebouncingOnClickListener filters rapid repeat taps and calls doClick only for the accepted
   * one. All four click classes share this shape and differ only in the view they are attached to.
   */
  static class UpdateFeckImgClick extends DebouncingOnClickListener {
    final CompanyRealNameAuhenticationActivity_ViewBinding binding;
    final CompanyRealNameAuhenticationActivity activity;

    UpdateFeckImgClick(CompanyRealNameAuhenticationActivity_ViewBinding binding, CompanyRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the tapped view through unchanged, so onClick can switch on its id.
      activity.onClick(view);
    }
  }

  static class UpdateZhizhaoImgClick extends DebouncingOnClickListener {
    final CompanyRealNameAuhenticationActivity_ViewBinding binding;
    final CompanyRealNameAuhenticationActivity activity;

    UpdateZhizhaoImgClick(CompanyRealNameAuhenticationActivity_ViewBinding binding, CompanyRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Same forwarding, for the update_zhizhao_img view.
      activity.onClick(view);
    }
  }

  static class AddressTvClick extends DebouncingOnClickListener {
    final CompanyRealNameAuhenticationActivity_ViewBinding binding;
    final CompanyRealNameAuhenticationActivity activity;

    AddressTvClick(CompanyRealNameAuhenticationActivity_ViewBinding binding, CompanyRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Same forwarding, for the address view.
      activity.onClick(view);
    }
  }

  static class SubmitTvClick extends DebouncingOnClickListener {
    final CompanyRealNameAuhenticationActivity_ViewBinding binding;
    final CompanyRealNameAuhenticationActivity activity;

    SubmitTvClick(CompanyRealNameAuhenticationActivity_ViewBinding binding, CompanyRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Same forwarding, for the submit button. Any submission logic lives in the activity's
      // onClick.
      activity.onClick(view);
    }
  }
}
