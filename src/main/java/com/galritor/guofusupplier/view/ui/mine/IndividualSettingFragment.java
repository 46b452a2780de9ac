/*
 * Shows the current user's real-name authentication details and lets them start re-authentication.
 * On initUI it posts to personal/getSupplierInfo, and onSuccess copies the reply into the cached
 * App user and the four text views. Tapping edit_info first sends personal/selectLogisticsOrder. A
 * "true" result only shows the server message; any other result opens
 * RealNameAuthenticationChooseTypeActivity and finishes the host activity. Both requests go
 * through one presenter, so the apiUrl string is the only thing that tells their replies apart.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * 个人/贸易商认证信息
 */
@ContentView(R.layout.mine_individual_setting_layout)
public class IndividualSettingFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_card_tv)
    TextView idCardTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.detailsaddress_tv)
    TextView detailsaddressTv;
    @BindView(R.id.edit_info)
    LinearLayout edit_info;

    /**
     * Editing is not opened here; the reply to this check request decides in onSuccess whether the
     * choose-type screen may open.
     */
    @OnClick(R.id.edit_info)
    public void onClick(View view) {
        mPresenter.post(HttpUtils.params(), "personal/selectLogisticsOrder");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String apiUrl) {
        // The case labels must match the URL strings passed to post exactly, because they are the
        // only key; a reply for any other URL is ignored.
        switch (apiUrl) {
            case "personal/getSupplierInfo":
                RealNameAuthenticationEntity realNameInfo = CJSON.getResults(jsonObject, RealNameAuthenticationEntity.class);
                if (realNameInfo != null) {
                    // The cached user object is changed in place and then stored again with
                    // App.setUser. Other screens then see the new attestation type, name and pass
                    // type without another request.
                    UserInfoEntity userInfoEntity = App.getCurrentUser();
                    userInfoEntity.setAttestationType(realNameInfo.getAttestationType());
                    userInfoEntity.setUserName(realNameInfo.getPrincipal());
                    userInfoEntity.setPassType(realNameInfo.getPassType());
                    App.setUser(userInfoEntity);
                    nameTv.setText(realNameInfo.getPrincipal());
                    idCardTv.setText(realNameInfo.getIdCard());
                    // Plain concatenation with no separator: province "A", city "B" and region "C"
                    // give "ABC".
                    addressTv.setText(realNameInfo.getAddressProvinceName() + realNameInfo.getAddressCityName()
                            + realNameInfo.getAddressRegionName());
                    detailsaddressTv.setText(realNameInfo.getCompanyAddress());
                    // Only a passType of 1 hides the edit entry; for any other value the entry
                    // keeps the visibility set by the layout.
                    if (realNameInfo.getPassType() == 1) {
                        edit_info.setVisibility(View.GONE);
                    }
                }
                break;
            case "personal/selectLogisticsOrder":
                // "true": orders in progress, the server's message says so
                if (CJSON.getResults(jsonObject).equals("true")) {
                    ToastUtils.showToast(CJSON.getMessage(jsonObject));
                } else {
                    // Only a non-"true" result reaches this branch. The fragment's activity is
                    // finished after the new screen starts, so going back does not return to these
                    // old details.
                    startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onError(String error, String apiUrl) {
        // An error from either request only shows a toast, and the views keep whatever text they
        // already had.
        ToastUtils.showToast(error);
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this fragment, which receives onSuccess and
        // onError for every post.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View mBaseView, @Nullable Bundle savedInstanceState) {
        // The details are requested again each time the UI is built, so the views and the cached
        // user follow the server.
        mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
    }
}
