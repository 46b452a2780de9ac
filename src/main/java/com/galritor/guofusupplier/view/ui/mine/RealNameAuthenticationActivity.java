/*
 * Shows the supplier's real-name verification screen, where the user verifies either as an
 * individual (type 1) or as an enterprise (type 2). On start it posts to personal/getSupplierInfo.
 * onSuccess then shows the review status, copies the pass type into the user held by App, and
 * fills and relabels the form for the saved type. Tapping a photo opens a camera/gallery sheet
 * whose request code (190 to 193) returns through onActivityResult, which stores a compressed
 * image path and previews it. Submit checks the fields in a fixed order, stops at the first gap
 * with a toast, and otherwise hands the text and photo paths to the presenter's uploadFile; its
 * result is routed back to onSuccess by URL.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication.RealNameAuthenticationContract;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication.RealNameAuthenticationModel;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication.RealNameAuthenticationPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.mine_real_name_authentication)
public class RealNameAuthenticationActivity extends BaseMvpActivity<RealNameAuthenticationPresenter, RealNameAuthenticationModel> implements RealNameAuthenticationContract.IView {

    //标题
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    //提示信息
    @BindView(R.id.hint_iv)
    ImageView mHintIv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.hint_ll)
    LinearLayout mHintLl;
    //未通过原因
    @BindView(R.id.pass_ll)
    LinearLayout mPassLl;
    @BindView(R.id.pass_tv)
    TextView mPassTv;
    //个人认证或者企业认证
    @BindView(R.id.individual_certification_tv)
    TextView mIndividualCertificationTv;
    @BindView(R.id.enterprise_certification_tv)
    TextView mEnterpriseCertificationTv;

    //公司名称、货场名称
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    //货场详细地址
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    //负责人姓名、法人姓名
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    //负责人身份证号、法人身份证号
    @BindView(R.id.id_card_no_tv)
    TextView mIdCardNoTv;
    @BindView(R.id.id_card_no_et)
    EditText mIdCardNoEt;
    //负责人电话号码
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    //负责人、法人身份证正面照片
    @BindView(R.id.front_photo_of_id_card_tv)
    TextView mFrontPhotoOfIdCardTv;
    @BindView(R.id.front_photo_of_id_card_iv)
    ImageView mFrontPhotoOfIdCardIv;
    //负责人、法人身份证反面照片
    @BindView(R.id.reverse_photo_of_id_card_tv)
    TextView mReversePhotoOfIdCardTv;
    @BindView(R.id.reverse_photo_of_id_card_iv)
    ImageView mReversePhotoOfIdCardIv;
    //营业执照副本照片
    @BindView(R.id.business_license_ll)
    LinearLayout mBusinessLicenseLl;
    @BindView(R.id.business_license_iv)
    ImageView mBusinessLicenseIv;
    //货场照片
    @BindView(R.id.freight_yard_photos_iv)
    ImageView mFreightYardPhotosIv;

    //提交或者重新提交
    @BindView(R.id.submit)
    TextView mSubmit;

    //个人类型 1 个人 2 企业
    private int mPersonType = 1;

    /**
     * Compressed path of the chosen front ID photo, set by request code 190. It is null until a
     * photo is picked, and submit stops while it is empty.
     */
    private String mFrontPhotoOfIdCardPath;
    /**
     * Compressed path of the reverse ID photo, set by request code 191 and required for both
     * types.
     */
    private String mReversePhotoOfIdCardPath;
    /**
     * Compressed path of the business licence photo, set by request code 192. Only the enterprise
     * branch of submit checks and sends it.
     */
    private String mBusinessLicensePath;
    /**
     * Compressed path of the yard photo, set by request code 193 and required for both types.
     */
    private String mFreightYardPhotosPath;

    /**
     * Holds the latest picker result; only its first entry is ever read.
     */
    private List<LocalMedia> selectList;

    @Override
    protected void initPresenter() {
        // Passes this activity as the view, so the presenter's results reach onSuccess and onError
        // here.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.real_name_authentication);

        // Starts in the individual layout to match mPersonType's initial value of 1: the
        // individual tab is highlighted, the labels ask for yard name and person in charge, and
        // the licence row is hidden.
        mIndividualCertificationTv.setTextColor(Color.WHITE);
        mIndividualCertificationTv.setBackgroundResource(R.drawable.bg_cff6b03_radius5_solid);
        mEnterpriseCertificationTv.setTextColor(getResources().getColor(R.color.c555));
        mEnterpriseCertificationTv.setBackgroundResource(R.drawable.bg_c00000_radius5_c555555_solid);

        mNameTv.setText("货场名称");
        mUserNameTv.setText("负责人姓名");
        mIdCardNoTv.setText("身份证号码");
        mFrontPhotoOfIdCardTv.setText("身份证正面照片");
        mReversePhotoOfIdCardTv.setText("身份证反面照片");
        mBusinessLicenseLl.setVisibility(View.GONE);

        // The saved verification is fetched once here. Until it returns, the form stays empty in
        // the individual layout.
        mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
    }

    @Override
    public void onSuccess(JSONObject json, String url) {
        // Results of both requests arrive here, told apart by the URL string given to post or
        // uploadFile, so these case labels must match those strings exactly. Any other URL is
        // ignored.
        switch (url) {
            case "personal/getSupplierInfo":
                // When CJSON.getResults yields null, nothing below runs and the screen keeps the
                // layout initView set.
                RealNameAuthenticationEntity mRealNameAuthenticationEntity = CJSON.getResults(json, RealNameAuthenticationEntity.class);
                if (mRealNameAuthenticationEntity != null) {
                    try {
                        // Pass types 1 (in review) and 2 (passed) show the hint row and hide
                        // submit, so nothing can be resent. Type 3 shows the rejection row and
                        // relabels submit for resubmission. Any other value leaves the status
                        // views untouched.
                        switch (mRealNameAuthenticationEntity.getPassType()) {
                            case 1:
                                //审核中
                                mHintLl.setVisibility(View.VISIBLE);
                                mHintIv.setImageResource(R.mipmap.inreview);
                                mHintTv.setText(R.string.hint_str1);
                                mPassLl.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.GONE);
                                break;
                            case 2:
                                //通过
                                mHintLl.setVisibility(View.VISIBLE);
                                mHintTv.setText(R.string.hint_str2);
                                mHintIv.setImageResource(R.mipmap.success);
                                mPassLl.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.GONE);
                                break;
                            case 3:
                                //未通过
                                mHintLl.setVisibility(View.GONE);
                                mPassLl.setVisibility(View.VISIBLE);
                                mPassTv.setText(String.valueOf(mRealNameAuthenticationEntity.getPassType()));
                                mSubmit.setVisibility(View.VISIBLE);
                                mSubmit.setText("重新提交认证");
                                break;
                            default:
                                break;
                        }

                        // Writes the pass type into the user held by App as its pass type.
                        UserInfoEntity mUserInfoEntity = App.getCurrentUser();
                        mUserInfoEntity.setPassType(mRealNameAuthenticationEntity.getPassType());
                        App.setUser(mUserInfoEntity);

                        // Any attestation type other than 1 is treated as enterprise, so 0 or 3
                        // would set mPersonType to 2 and show the enterprise labels. The styling
                        // repeats the two tab-click branches in onViewClicked.
                        if (mRealNameAuthenticationEntity.getAttestationType() == 1) {
                            mPersonType = 1;
                            mIndividualCertificationTv.setTextColor(Color.WHITE);
                            mIndividualCertificationTv.setBackgroundResource(R.drawable.bg_cff6b03_radius5_solid);
                            mEnterpriseCertificationTv.setTextColor(getResources().getColor(R.color.c555));
                            mEnterpriseCertificationTv.setBackgroundResource(R.drawable.bg_c00000_radius5_c555555_solid);

                            mNameTv.setText("货场名称");
                            mUserNameTv.setText("负责人姓名");
                            mIdCardNoTv.setText("身份证号码");
                            mFrontPhotoOfIdCardTv.setText("身份证正面照片");
                            mReversePhotoOfIdCardTv.setText("身份证反面照片");
                            mBusinessLicenseLl.setVisibility(View.GONE);
                        } else {
                            mPersonType = 2;
                            mIndividualCertificationTv.setTextColor(getResources().getColor(R.color.c555));
                            mIndividualCertificationTv.setBackgroundResource(R.drawable.bg_c00000_radius5_c555555_solid);
                            mEnterpriseCertificationTv.setTextColor(Color.WHITE);
                            mEnterpriseCertificationTv.setBackgroundResource(R.drawable.bg_cff6b03_radius5_solid);

                            mNameTv.setText("公司名称");
                            mUserNameTv.setText("法人姓名");
                            mIdCardNoTv.setText("法人身份证号码");
                            mFrontPhotoOfIdCardTv.setText("法人身份证正面照片");
                            mReversePhotoOfIdCardTv.setText("法人身份证反面照片");
                            mBusinessLicenseLl.setVisibility(View.VISIBLE);
                        }
                        // Saved text values fill the fields in both layouts. Photos are not
                        // restored, so the four path fields stay null and a resubmission needs
                        // every photo chosen again.
                        mNameEt.setText(mRealNameAuthenticationEntity.getCompanyName());
                        mAddressEt.setText(mRealNameAuthenticationEntity.getCompanyAddress());
                        mUserNameEt.setText(mRealNameAuthenticationEntity.getPrincipal());
                        mIdCardNoEt.setText(mRealNameAuthenticationEntity.getIdCard());
                        mPhoneEt.setText(mRealNameAuthenticationEntity.getPhone());
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // After an accepted submission the screen switches to the in-review hint and hides
            // submit without fetching again. The rejection row keeps whatever visibility it had.
            case "personal/supplierAttestation":
                mHintLl.setVisibility(View.VISIBLE);
                mHintTv.setText(R.string.hint_str1);
                mHintIv.setImageResource(R.mipmap.inreview);
                mSubmit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        // Errors from either URL are only shown as a toast. The form, the chosen photos and
        // mPersonType are kept, so the user can try again.
        showToast(error);
    }

    /**
     * R.id.iv_back is listed, but the switch below has no case for it, so a tap on it does nothing
     * in this method.
     */
    @OnClick({R.id.front_photo_of_id_card_iv, R.id.reverse_photo_of_id_card_iv, R.id.freight_yard_photos_iv,
            R.id.individual_certification_tv, R.id.enterprise_certification_tv, R.id.business_license_iv, R.id.submit, R.id.iv_back})
    public void onViewClicked(View view) {
        // map stays null in every branch except a submit that passes all checks.
        Map<String, Object> map = null;
        switch (view.getId()) {
            case R.id.front_photo_of_id_card_iv:
                // Each photo slot has its own request code, and onActivityResult uses the same
                // code to pick the path and preview to update: 190 front, 191 reverse, 193 yard,
                // 192 licence.
                pickPhoto(190);
                break;
            case R.id.reverse_photo_of_id_card_iv:
                pickPhoto(191);
                break;
            case R.id.freight_yard_photos_iv:
                pickPhoto(193);
                break;
            case R.id.business_license_iv:
                pickPhoto(192);
                break;
            case R.id.individual_certification_tv:
                // Switching type only restyles and relabels. Typed text and chosen photos,
                // including a licence photo, are kept.
                mPersonType = 1;
                mIndividualCertificationTv.setTextColor(Color.WHITE);
                mIndividualCertificationTv.setBackgroundResource(R.drawable.bg_cff6b03_radius5_solid);
                mEnterpriseCertificationTv.setTextColor(getResources().getColor(R.color.c555));
                mEnterpriseCertificationTv.setBackgroundResource(R.drawable.bg_c00000_radius5_c555555_solid);

                mNameTv.setText("货场名称");
                mUserNameTv.setText("负责人姓名");
                mIdCardNoTv.setText("身份证号码");
                mFrontPhotoOfIdCardTv.setText("身份证正面照片");
                mReversePhotoOfIdCardTv.setText("身份证反面照片");
                mBusinessLicenseLl.setVisibility(View.GONE);
                break;
            case R.id.enterprise_certification_tv:
                mPersonType = 2;
                mIndividualCertificationTv.setTextColor(getResources().getColor(R.color.c555));
                mIndividualCertificationTv.setBackgroundResource(R.drawable.bg_c00000_radius5_c555555_solid);
                mEnterpriseCertificationTv.setTextColor(Color.WHITE);
                mEnterpriseCertificationTv.setBackgroundResource(R.drawable.bg_cff6b03_radius5_solid);

                mNameTv.setText("公司名称");
                mUserNameTv.setText("法人姓名");
                mIdCardNoTv.setText("法人身份证号码");
                mFrontPhotoOfIdCardTv.setText("法人身份证正面照片");
                mReversePhotoOfIdCardTv.setText("法人身份证反面照片");
                mBusinessLicenseLl.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                // The checks run in this order and stop at the first failure: name, address,
                // person, ID number and its length, phone, front photo, reverse photo, yard photo,
                // and for enterprises the licence photo last. Messages that mention the person
                // switch wording by mPersonType.
                String companyName = mNameEt.getText().toString();
                if (StringUtils.isEmpty(companyName)) {
                    if (mPersonType == 1) {
                        showToast("货场名称不能为空");
                    } else {
                        showToast("公司名称不能为空");
                    }
                    return;
                }
                String companyAddress = mAddressEt.getText().toString();
                if (StringUtils.isEmpty(companyAddress)) {
                    showToast("货场详细地址不能为空");
                    return;
                }
                String principal = mUserNameEt.getText().toString();
                if (StringUtils.isEmpty(principal)) {
                    if (mPersonType == 1) {
                        showToast("负责人姓名不能为空");
                    } else {
                        showToast("法人姓名不能为空");
                    }
                    return;
                }
                String idCard = mIdCardNoEt.getText().toString();
                if (StringUtils.isEmpty(idCard)) {
                    if (mPersonType == 1) {
                        showToast("身份证号码不能为空");
                    } else {
                        showToast("法人身份证号码不能为空");
                    }
                    return;
                }
                // Only the length is checked. An entry of 15 or 18 characters passes whatever its
                // content, so a 17-character number is rejected while an 18-letter string is
                // accepted.
                int idcCardLength = idCard.length();
                if (!(idcCardLength == 15 || idcCardLength == 18)) {
                    if (mPersonType == 1) {
                        showToast("身份证号码错误");
                    } else {
                        showToast("法人身份证号码错误");
                    }
                    return;
                }
                String phone = mPhoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("负责人手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mFrontPhotoOfIdCardPath)) {
                    if (mPersonType == 1) {
                        showToast("身份证正面照片不能为空");
                    } else {
                        showToast("法人身份证正面照片不能为空");
                    }
                    return;
                }
                if (StringUtils.isEmpty(mReversePhotoOfIdCardPath)) {
                    if (mPersonType == 1) {
                        showToast("身份证反面照片不能为空");
                    } else {
                        showToast("法人身份证反面照片不能为空");
                    }
                    return;
                }
                if (StringUtils.isEmpty(mFreightYardPhotosPath)) {
                    showToast("货场照片不能为空");
                    return;
                }

                // attestationType carries mPersonType as 1 or 2. The text values are sent as typed
                // from getText, with no trimming.
                map = new HashMap<>();
                map.put("attestationType", mPersonType);
                map.put("companyName", companyName);
                map.put("companyAddress", companyAddress);
                map.put("principal", principal);
                map.put("idCard", idCard);
                map.put("phone", phone);

                if (mPersonType == 1) {
                    // Individuals send three photo paths. The licence path is left out, even if
                    // one was picked earlier while enterprise was selected.
                    mPresenter.uploadFile("personal/supplierAttestation", mFrontPhotoOfIdCardPath,
                            mReversePhotoOfIdCardPath, mFreightYardPhotosPath, map);
                } else {
                    // For enterprises the licence photo is checked only here, after every other
                    // check has passed.
                    if (StringUtils.isEmpty(mBusinessLicensePath)) {
                        showToast("营业执照副本照片不能为空");
                        return;
                    }
                    mPresenter.uploadFile("personal/supplierAttestation", mFrontPhotoOfIdCardPath,
                            mReversePhotoOfIdCardPath, mFreightYardPhotosPath, mBusinessLicensePath, map);
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    private void pickPhoto(int code) {
        // The sheet offers camera and gallery, and both options pass the same request code to
        // PictureSelectorUtils so the result lands in the matching slot. A touch outside does not
        // close the sheet, while setCancleable is set true.
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.openCamera(RealNameAuthenticationActivity.this, code);
                    }
                }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which, int position, Dialog dialog) {
                PictureSelectorUtils.openGallery(RealNameAuthenticationActivity.this, code);
            }
        }).setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no result Intent came back, so nothing changes.
        if (data == null || data.equals("")) {
            return;
        }
        // The result list is read before resultCode is checked. A non-OK result, an empty list or
        // an unknown request code changes nothing.
        selectList = PictureSelector.obtainMultipleResult(data);
        if (!CollectionUtils.isNullOrEmpty(selectList)) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 190:
                        // Only the first selected item's compressed path is stored.
                        // loadImageOrPlaceholder is given the upload hint image as its placeholder
                        // for this preview.
                        mFrontPhotoOfIdCardPath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageOrPlaceholder(this, mFrontPhotoOfIdCardPath, mFrontPhotoOfIdCardIv, R.mipmap.upload_img_hint);
                        break;
                    case 191:
                        // Same handling as the front photo, for request code 191 and the reverse
                        // preview.
                        mReversePhotoOfIdCardPath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageOrPlaceholder(this, mReversePhotoOfIdCardPath, mReversePhotoOfIdCardIv, R.mipmap.upload_img_hint);
                        break;
                    case 192:
                        // The licence path is stored even while the individual type is selected,
                        // though only an enterprise submit sends it.
                        mBusinessLicensePath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageOrPlaceholder(this, mBusinessLicensePath, mBusinessLicenseIv, R.mipmap.upload_img_hint);
                        break;
                    case 193:
                        // The yard photo is required for both types, so this slot must be filled
                        // before any submit can pass.
                        mFreightYardPhotosPath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageOrPlaceholder(this, mFreightYardPhotosPath, mFreightYardPhotosIv, R.mipmap.upload_img_hint);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
