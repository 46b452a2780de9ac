/*
 * Binds EnterpriseCertificationFragment's fields to views inside a given root view, which is
 * normally the fragment's inflated layout. Each id is looked up and cast to the field's type. The
 * three clickable layouts get debouncing listeners that all call the fragment's single onClick.
 * The clickable views are also kept here, so unbind can null every fragment field and then detach
 * those listeners. Because a fragment can outlive its view, unbind is what lets an old view tree
 * go. It may be called only once per binding.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.guofusupplier.R;

public class EnterpriseCertificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind nulls it, so a second call throws instead of reaching the
   * already-cleared view references.
   */
  private EnterpriseCertificationFragment target;

  /**
   * Untyped handles to the three clickable views, kept only so unbind can remove their listeners
   * after the typed fragment fields are cleared.
   */
  private View CertificatesLayoutViewRef;
  private View BusinessLicenseLayoutViewRef;
  private View editInfoViewRef;

  @UiThread
  public EnterpriseCertificationFragment_ViewBinding(EnterpriseCertificationFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing
    // under source or the view is of another type.
    target.basicinformation = Utils.findRequiredViewAsType(source, R.id.basicinformation, "field 'basicinformation'", TextView.class);
    // The detail fields are declared as TextView, so a TextView or any subclass at these ids
    // satisfies the cast.
    target.legalPersonNameTv = Utils.findRequiredViewAsType(source, R.id.legal_person_name_tv, "field 'legalPersonNameTv'", TextView.class);
    target.legalPersonNameLayout = Utils.findRequiredViewAsType(source, R.id.legal_person_name_layout, "field 'legalPersonNameLayout'", RelativeLayout.class);
    target.legalPersonIdTv = Utils.findRequiredViewAsType(source, R.id.legal_person_id_tv, "field 'legalPersonIdTv'", TextView.class);
    target.legalPersonIdLayout = Utils.findRequiredViewAsType(source, R.id.legal_person_id_layout, "field 'legalPersonIdLayout'", RelativeLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.company_name_layout, "field 'companyNameLayout'", RelativeLayout.class);
    target.SocialCreditCodeTv = Utils.findRequiredViewAsType(source, R.id.Social_Credit_Code_tv, "field 'SocialCreditCodeTv'", TextView.class);
    target.SocialCreditCodeLayout = Utils.findRequiredViewAsType(source, R.id.Social_Credit_Code_layout, "field 'SocialCreditCodeLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.detailsaddressTv = Utils.findRequiredViewAsType(source, R.id.detailsaddress_tv, "field 'detailsaddressTv'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    target.CertificatesTv = Utils.findRequiredViewAsType(source, R.id.Certificates_tv, "field 'CertificatesTv'", TextView.class);
    View view;
    // Clickable views are found as plain View first so the same object can be stored, cast into
    // the fragment field and given its listener. The description string names both the field and
    // onClick for lookup errors.
    view = Utils.findRequiredView(source, R.id.Certificates_layout, "field 'CertificatesLayout' and method 'onClick'");
    target.CertificatesLayout = Utils.castView(view, R.id.Certificates_layout, "field 'CertificatesLayout'", RelativeLayout.class);
    CertificatesLayoutViewRef = view;
    // The listener keeps a reference to the fragment. Until unbind detaches it, the view holds the
    // fragment alive.
    view.setOnClickListener(new CertificatesLayoutClick(this, target));
    target.BusinessLicenseTv = Utils.findRequiredViewAsType(source, R.id.Business_license_tv, "field 'BusinessLicenseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Business_license_layout, "field 'BusinessLicenseLayout' and method 'onClick'");
    target.BusinessLicenseLayout = Utils.castView(view, R.id.Business_license_layout, "field 'BusinessLicenseLayout'", RelativeLayout.class);
    BusinessLicenseLayoutViewRef = view;
    view.setOnClickListener(new BusinessLicenseLayoutClick(this, target));
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'edit_info' and method 'onClick'");
    target.edit_info = Utils.castView(view, R.id.edit_info, "field 'edit_info'", LinearLayout.class);
    editInfoViewRef = view;
    // edit_info is bound here, so the fragment can hide it later when the pass type is 1.
    view.setOnClickListener(new EditInfoClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCertificationFragment target = this.target;
    // A repeated unbind stops here, before the view references below, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's hold on the view tree. Code that touches these
    // fields after unbind will find null.
    target.basicinformation = null;
    target.legalPersonNameTv = null;
    target.legalPersonNameLayout = null;
    target.legalPersonIdTv = null;
    target.legalPersonIdLayout = null;
    target.companyNameTv = null;
    target.companyNameLayout = null;
    target.SocialCreditCodeTv = null;
    target.SocialCreditCodeLayout = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.detailsaddressTv = null;
    target.detailLayout = null;
    target.CertificatesTv = null;
    target.CertificatesLayout = null;
    target.BusinessLicenseTv = null;
    target.BusinessLicenseLayout = null;
    target.edit_info = null;

    // Listeners are removed before the references are dropped, since afterwards there would be no
    // handle left to detach them.
    CertificatesLayoutViewRef.setOnClickListener(null);
    CertificatesLayoutViewRef = null;
    BusinessLicenseLayoutViewRef.setOnClickListener(null);
    BusinessLicenseLayoutViewRef = null;
    editInfoViewRef.setOnClickListener(null);
    editInfoViewRef = null;
  }

  /**
   * DebouncingOnClickListener filters rapid repeat taps and calls doClick once per accepted tap.
   * The three click classes below differ only in which view they serve.
   */
  static class CertificatesLayoutClick extends DebouncingOnClickListener {
    final EnterpriseCertificationFragment_ViewBinding binding;
    final EnterpriseCertificationFragment fragment;

    CertificatesLayoutClick(EnterpriseCertificationFragment_ViewBinding binding, EnterpriseCertificationFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Forwards the Certificates_layout view, so the fragment's onClick reaches its
      // Certificates_layout case.
      fragment.onClick(view);
    }
  }

  static class BusinessLicenseLayoutClick extends DebouncingOnClickListener {
    final EnterpriseCertificationFragment_ViewBinding binding;
    final EnterpriseCertificationFragment fragment;

    BusinessLicenseLayoutClick(EnterpriseCertificationFragment_ViewBinding binding, EnterpriseCertificationFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Forwards the Business_license_layout view. The fragment then opens the license detail only
      // if supplier info has loaded.
      fragment.onClick(view);
    }
  }

  static class EditInfoClick extends DebouncingOnClickListener {
    final EnterpriseCertificationFragment_ViewBinding binding;
    final EnterpriseCertificationFragment fragment;

    EditInfoClick(EnterpriseCertificationFragment_ViewBinding binding, EnterpriseCertificationFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Forwards the edit_info view. The fragment then posts the edit-permission request.
      fragment.onClick(view);
    }
  }
}
