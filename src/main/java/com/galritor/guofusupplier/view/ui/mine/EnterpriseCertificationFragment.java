/*
 * Shows a supplier's enterprise certification details and lets the user start editing them. When
 * the UI is set up it posts to personal/getSupplierInfo. The reply fills the text views and
 * refreshes the cached user in App. The edit entry posts to personal/selectLogisticsOrder, and its
 * reply decides between showing a server message and opening the type-choice screen. onSuccess and
 * onError dispatch on the same URL strings passed to post, so each pair must stay identical.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.ui.PhotosDetailActivity;

/**
 * 企业认证
 */

@ContentView(R.layout.enterprise_certification_layout)
public class EnterpriseCertificationFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {


  /**
   * Null until a getSupplierInfo reply yields results. It is replaced on every such reply, and the
   * business license tap reads it.
   */
  RealNameAuthenticationEntity realNameInfo;

  @BindView(R.id.basicinformation)
  TextView basicinformation;

  @BindView(R.id.legal_person_name_tv)
  TextView legalPersonNameTv;

  @BindView(R.id.legal_person_name_layout)
  RelativeLayout legalPersonNameLayout;

  @BindView(R.id.legal_person_id_tv)
  TextView legalPersonIdTv;

  @BindView(R.id.legal_person_id_layout)
  RelativeLayout legalPersonIdLayout;

  @BindView(R.id.company_name_tv)
  TextView companyNameTv;

  @BindView(R.id.company_name_layout)
  RelativeLayout companyNameLayout;

  @BindView(R.id.Social_Credit_Code_tv)
  TextView SocialCreditCodeTv;

  @BindView(R.id.Social_Credit_Code_layout)
  RelativeLayout SocialCreditCodeLayout;

  @BindView(R.id.address_tv)
  TextView addressTv;

  @BindView(R.id.address_layout)
  RelativeLayout addressLayout;

  @BindView(R.id.detailsaddress_tv)
  TextView detailsaddressTv;

  @BindView(R.id.detail_layout)
  RelativeLayout detailLayout;

  @BindView(R.id.Certificates_tv)
  TextView CertificatesTv;

  @BindView(R.id.Certificates_layout)
  RelativeLayout CertificatesLayout;

  @BindView(R.id.Business_license_tv)
  TextView BusinessLicenseTv;

  @BindView(R.id.Business_license_layout)
  RelativeLayout BusinessLicenseLayout;

  @BindView(R.id.edit_info)
  LinearLayout edit_info;


  /**
   * Bound by the generated binding for these three ids, so each id needs its own case here.
   */
  @OnClick({R.id.Certificates_layout, R.id.Business_license_layout, R.id.edit_info})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.Business_license_layout:
        // Shows the business license value from the most recently loaded supplier info; without
        // one (no reply yet, or a reply with no results) the tap does nothing.
        if (realNameInfo != null) PhotosDetailActivity.startAction(getActivity(), realNameInfo.getBusinessLicense());
        break;
      case R.id.Certificates_layout:
        break;
      case R.id.edit_info:
        // Asks the server whether editing is allowed. The outcome is handled in onSuccess under
        // the same URL, not here.
        mPresenter.post(HttpUtils.params(), "personal/selectLogisticsOrder");
        break;
    }
  }

  @Override
  public void onSuccess(JSONObject jsonObject, String apiUrl) {
    switch (apiUrl) {
      case "personal/getSupplierInfo":
        // Parses the reply's results into the entity. A null result leaves the screen and the
        // cached user untouched.
        realNameInfo = CJSON.getResults(jsonObject, RealNameAuthenticationEntity.class);
        if (realNameInfo != null) {
          UserInfoEntity userInfoEntity = App.getCurrentUser();
          // Copies the certification type, company name as user name, and pass type onto the
          // current user, then stores it back through App.setUser so other screens see the
          // refreshed values.
          userInfoEntity.setAttestationType(realNameInfo.getAttestationType());
          userInfoEntity.setUserName(realNameInfo.getCompanyName());
          userInfoEntity.setPassType(realNameInfo.getPassType());
          App.setUser(userInfoEntity);
          legalPersonNameTv.setText(realNameInfo.getPrincipal());
          legalPersonIdTv.setText(realNameInfo.getIdCard());
          companyNameTv.setText(realNameInfo.getCompanyName());
          SocialCreditCodeTv.setText(realNameInfo.getSocialCreditCode());
          // The three region names are joined with no separator; for example, province A, city B
          // and region C show as ABC.
          addressTv.setText(realNameInfo.getAddressProvinceName() + realNameInfo.getAddressCityName()
            + realNameInfo.getAddressRegionName());
          detailsaddressTv.setText(realNameInfo.getCompanyAddress());
          // A pass type of 1 hides the edit entry. Any other value leaves its visibility as it
          // was.
          if (realNameInfo.getPassType() == 1) {
            edit_info.setVisibility(View.GONE);
          }
        }
        break;
      case "personal/selectLogisticsOrder":
        // The results are read as a string. Only the exact text true counts as the message case.
        String ret = CJSON.getResults(jsonObject);
        if (ret.equals("true")) {
          ToastUtils.showToast(CJSON.getMessage(jsonObject));
        } else {
          // Any other result opens the type-choice screen and finishes the host activity, so back
          // navigation does not return here.
          startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
          getActivity().finish();
        }
        break;
    }
  }

  @Override
  public void onError(String error, String apiUrl) {
    // Errors for every URL leave the screen unchanged. A failed getSupplierInfo keeps realNameInfo
    // null.
    switch (apiUrl) {
      case "personal/getSupplierInfo":
        break;
    }
  }

  @Override
  protected void initPresenter() {
    // Wires the model and this fragment into the presenter, so that replies come back through
    // onSuccess and onError.
    mPresenter.setVM(mModel, this);
  }

  @Override
  public void initUI(View mBaseView, @Nullable Bundle savedInstanceState) {
    // The only load of the supplier info. The fields stay empty until this reply arrives.
    mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
  }

}
