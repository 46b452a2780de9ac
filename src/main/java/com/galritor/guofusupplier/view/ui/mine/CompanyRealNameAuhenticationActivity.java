/*
 * Runs a company real-name verification form. On start it loads the supplier's saved verification
 * record, which may fill and lock the fields. The user then runs face verification, takes or picks
 * a business-licence photo that is sent for OCR to prefill company fields, and chooses a region.
 * Each server reply comes back through onSuccess or onError keyed by the request path, so every
 * posted tag must match a case there. The callbacks write shared fields such as bizId, headImgUrl,
 * businessLicensePath and the region IDs, and the submit branch reads them when it uploads the
 * licence file with the form values.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.NoFastClickUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.OCREntity;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.entity.order.SelectAddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter posts requests and reports each reply back through the FastContract.IView
 * callbacks below, using the request path as the tag.
 */
@ContentView(R.layout.realname_authentication_company_activity)
public class CompanyRealNameAuhenticationActivity extends BaseMvpActivity<FastPresenter, FastModel>
        implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.update_feck_img)
    ImageView updateFeckImg;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.update_zhizhao_img)
    ImageView updateZhizhaoImg;
    @BindView(R.id.legal_person_name_tv)
    EditText legalPersonNameTv;
    @BindView(R.id.legal_person_name_layout)
    RelativeLayout legalPersonNameLayout;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.legal_person_id_tv)
    EditText legalPersonIdTv;
    @BindView(R.id.legal_person_id_layout)
    RelativeLayout legalPersonIdLayout;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.company_name_tv)
    EditText companyNameTv;
    @BindView(R.id.company_name_layout)
    RelativeLayout companyNameLayout;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.Social_Credit_Code_tv)
    EditText SocialCreditCodeTv;
    @BindView(R.id.Social_Credit_Code_layout)
    RelativeLayout SocialCreditCodeLayout;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.detailsaddress_tv)
    EditText detailsaddressTv;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.remindTv)
    TextView remindTv;
    @BindView(R.id.face_tv)
    TextView faceTv;
    @BindView(R.id.zhizhaoTv)
    TextView zhizhaoTv;

    /**
     * Holds the most recent picker result; only its first entry is ever read.
     */
    private List<LocalMedia> selectList;
    /**
     * Set only from the describeVerifyResult reply. A loaded record's head image is only
     * displayed, not stored here, so submit needs a fresh face verification in this session.
     */
    String headImgUrl;
    /**
     * Local path of the chosen licence photo, used both for the OCR upload and as the file sent on
     * submit.
     */
    String businessLicensePath;
    /**
     * The initial true is always overwritten in initView by the intent extra, which defaults to
     * false.
     */
    private boolean isEdit = true;//记录状态是否可编辑
    /**
     * Copied from the loaded record; a nonzero value makes submit send attestationId as "id".
     */
    int attestationType;
    /**
     * The province, city and area IDs come from the loaded record, a region event that carries
     * IDs, or the selectAddress lookup reply.
     */
    String provinceId;
    int attestationId;
    String cityId;
    /**
     * Random ID shared by the token request and the later result query. Both must carry the same
     * value, so it is regenerated only right before a new token request.
     */
    String bizId;

    String areaId;

    /**
     * Dispatches each successful reply by its request path. A tag with no case is ignored.
     */
    @Override
    public void onSuccess(JSONObject json, String tag) {
        switch (tag) {
            case "SupplierOrder/selectAddress":
                // Fills the region IDs that addressEvent could not take from the picker event.
                SelectAddressEntity addressEntity = CJSON.getResults(json, SelectAddressEntity.class);
                cityId = addressEntity.getCityId();
                areaId = addressEntity.getAreaId();
                provinceId = addressEntity.getProvinceId();
                break;

            case "personal/OCR":
                OCREntity ocrEntity = CJSON.getResults(json, OCREntity.class);
                // A null entity or null data shows an error toast and leaves every field
                // untouched. Otherwise four fields are overwritten, and the ID card number is
                // never filled from OCR.
                if (ocrEntity == null) {
                    ToastUtils.showToast("营业执照识别错误");
                    return;
                }
                OCREntity.DataBean data = ocrEntity.getData();
                if (data == null) {
                    ToastUtils.showToast("营业执照识别错误");
                    return;
                }
                detailsaddressTv.setText(data.getAddress());
                legalPersonNameTv.setText(data.getLegalRepName());
                companyNameTv.setText(data.getName());
                SocialCreditCodeTv.setText(data.getCertNo());
                break;

            case "aliFaceAttestation/describeVerifyResult":
                // The reply is a photo URL string. It is kept for submit and shown in the face
                // image view.
                headImgUrl = CJSON.getResults(json);
                ViseLog.e(headImgUrl);
                GlideUtils.loadImage(this, headImgUrl, updateFeckImg, R.mipmap.remind_upload_img);
                break;

            case "aliFaceAttestation/describeVerifyToken":
                // RPVerify runs the face check with the server-issued token. Only AUDIT_PASS leads
                // on, by posting a result query with the same bizId; failure or no verification is
                // only logged.
                String verifyToken = CJSON.getResults(json);
                RPVerify.start(this, verifyToken, new RPEventListener() {
                    @Override
                    public void onFinish(RPResult auditResult, String code, String msg) {
                        if (auditResult == RPResult.AUDIT_PASS) {
                            // 实人认证通过。

                            mPresenter.post(HttpUtils.params("bizId", bizId), "aliFaceAttestation/describeVerifyResult", true);

                        } else if (auditResult == RPResult.AUDIT_FAIL) {
                            // 实人认证失败。
                            ViseLog.e("RPResult22222222222222222222222" + code);
                        } else if (auditResult == RPResult.AUDIT_NOT) {
                            // 未认证

                            ViseLog.e("RPResult33333333333333333333333333" + code);
                        }
                    }
                });
                break;

            case "personal/supplierDentityAttestation":
                // After a successful submit, the current user is marked with attestation type 2
                // and both the type-choice screen and this screen are closed.
                App.getCurrentUser().setAttestationType1(2);
                AppManager.getAppManager().finishActivity(RealNameAuthenticationChooseTypeActivity.class);

                finish();
                break;

            case "personal/getSupplierInfo":
                RealNameAuthenticationEntity realNameAuthenticationEntity = CJSON.getResults(json, RealNameAuthenticationEntity.class);
                // Fields are filled only when the record exists and its type is 2, the company
                // type used on submit. A record with any other type leaves the form blank and
                // editable.
                if (realNameAuthenticationEntity != null) {
                    attestationId = realNameAuthenticationEntity.getAttestationId();
                    attestationType = realNameAuthenticationEntity.getAttestationType();
                    if (realNameAuthenticationEntity.getAttestationType() == 2) {
                        // passType 1 shows the under-review title and text. Every other pass type
                        // shows the success title.
                        if (realNameAuthenticationEntity.getPassType() == 1) {
                            initTitleBar(titleBar, "认证中");
                            remindTv.setText("您的实名认证信息客服审核中，请稍后...");
                        } else {
                            initTitleBar(titleBar, "认证成功");
                            remindTv.setText("您的身份证认证已通过，现在可联系更多一级供应商，可为更多钢厂供货");

                        }
                        detailsaddressTv.setText(realNameAuthenticationEntity.getCompanyAddress());
                        // Province and city are joined by a space but region is appended directly;
                        // for example "A", "B", "C" gives "A BC".
                        addressTv.setText(realNameAuthenticationEntity.getAddressProvinceName() + " " + realNameAuthenticationEntity.getAddressCityName() + realNameAuthenticationEntity.getAddressRegionName());
                        legalPersonNameTv.setText(realNameAuthenticationEntity.getPrincipal());
                        legalPersonIdTv.setText(realNameAuthenticationEntity.getIdCard());
                        companyNameTv.setText(realNameAuthenticationEntity.getCompanyName());
                        SocialCreditCodeTv.setText(realNameAuthenticationEntity.getSocialCreditCode());

                        attestationType = realNameAuthenticationEntity.getAttestationType();
                        provinceId = (realNameAuthenticationEntity.getAddressProvince());
                        attestationId = realNameAuthenticationEntity.getAttestationId();
                        cityId = (realNameAuthenticationEntity.getAddressCity());
                        areaId = (realNameAuthenticationEntity.getAddressRegion());

                        // In read-only mode, inputs are disabled, stored images are shown and
                        // submit is hidden. Hiding submit also blocks the region picker through
                        // its visibility check.
                        if (!isEdit) {
                            detailsaddressTv.setEnabled(false);
                            addressTv.setEnabled(false);
                            legalPersonNameTv.setEnabled(false);
                            legalPersonIdTv.setEnabled(false);
                            companyNameTv.setEnabled(false);
                            SocialCreditCodeTv.setEnabled(false);
                            GlideUtils.loadImage(this, realNameAuthenticationEntity.getHeadImg(), updateFeckImg, R.mipmap.ic_launcher);
                            GlideUtils.loadImage(this, realNameAuthenticationEntity.getBusinessLicense(), updateZhizhaoImg, R.mipmap.remind_upload_img);
                            submitTv.setVisibility(View.GONE);
                        }
                        // These labels are set for any company record, editable or not.
                        zhizhaoTv.setText("已上传营业执照");
                        faceTv.setText("人脸识别已通过");

                    }
                }

                break;

        }
    }

    @Override
    public void onError(String msg, String tag) {
        // Submit errors use ToastUtils; every other tag uses the base class showToast.
        switch (tag) {
            case "personal/supplierDentityAttestation":
                ToastUtils.showToast(msg);
                break;

            default:
                showToast(msg);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // Links model and view so that replies reach onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "企业认证");
        SoftHideKeyBoardUtil.assistActivity(this);
        // The form is read-only for a loaded company record unless the caller passes isEdit true.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // The saved record loads asynchronously and may overwrite the fields later in onSuccess.
        mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
        // Gives bizId a value before any face verification; tapping the face image replaces it.
        bizId = UUID.randomUUID().toString();
    }


    @OnClick({R.id.update_feck_img, R.id.update_zhizhao_img, R.id.submit_tv, R.id.address_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_feck_img:
                // Face verification starts only in edit mode. A new bizId is made so that the
                // token and its result query pair up.
                if (isEdit) {
                    bizId = UUID.randomUUID().toString();
                    mPresenter.post(HttpUtils.params("bizId", bizId), "aliFaceAttestation/describeVerifyToken");
                }
                break;
            case R.id.update_zhizhao_img:
                // With no current user and no login screen in the foreground, any login activity
                // is closed and a new one is opened instead of the picker.
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    AppManager.getAppManager().finishActivity(LoginActivity.class);

                    startNewActivity(LoginActivity.class);
                } else {
                    if (isEdit) {
                        pickBusinessLicense();


                    }
                }
                break;

            case R.id.address_tv:
                // The picker is offered only while submit is visible. Type 4 is passed in and must
                // match the check in addressEvent.
                if (submitTv.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    startNewActivity(SelectProvinceActivity.class, bundle);
                }
                break;

            case R.id.submit_tv:
                // Repeated taps in quick succession are dropped so the upload is not sent twice.
                if (NoFastClickUtils.isFastClick()) return;
                // Checks run in order and stop at the first empty value with its own toast.
                // Licence path and face URL are checked last.
                if (StringUtils.isEmpty(legalPersonNameTv.getText().toString())) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(legalPersonIdTv.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号码");
                    return;
                }

                if (StringUtils.isEmpty(companyNameTv.getText().toString())) {
                    ToastUtils.showToast("请输入公司名称");
                    return;
                }

                if (StringUtils.isEmpty(this.SocialCreditCodeTv.getText().toString())) {
                    ToastUtils.showToast("请输入社会信用代码");
                    return;
                }

                if (StringUtils.isEmpty(addressTv.getText().toString())) {
                    ToastUtils.showToast("请选择地区");
                    return;
                }

                if (StringUtils.isEmpty(detailsaddressTv.getText().toString())) {
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }

                if (StringUtils.isEmpty(businessLicensePath)) {
                    ToastUtils.showToast("请上传营业执照");
                    return;
                }

                if (StringUtils.isEmpty(headImgUrl)) {
                    ToastUtils.showToast("未进行人脸识别");

                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // Without a current user, submit returns silently after all checks pass.
                if (App.getCurrentUser() == null) {
                    return;
                }

                // For an existing record the ID is sent, so the server receives the record ID
                // along with the new values.
                if (attestationType != 0) {
                    params.put("id", attestationId);
                }

                params.put("attestationType", "2");//认证类型（1：个人认证 2：企业认证）
                params.put("principal", legalPersonNameTv.getText());//法人姓名/个人姓名
                params.put("idCard", legalPersonIdTv.getText().toString());//法人身份证号码/个人身份证号码
                params.put("companyProvince", provinceId);//公司所在省份ID
                params.put("companyName", companyNameTv.getText().toString());//公司名称
                params.put("companyCity", cityId);//公司所在市ID
                params.put("companyAddress", detailsaddressTv.getText().toString());//公司详细地址信息
                params.put("socialCreditCode", SocialCreditCodeTv.getText().toString());//社会统一信用代码
                params.put("headImg", headImgUrl);//人脸识别照片地址

                params.put("companyRegion", areaId);//公司区域ID

                // The licence file is uploaded under "businessLicenseImg" together with the form
                // values, and the reply is handled by the supplierDentityAttestation case.
                mPresenter.uploadFile("personal/supplierDentityAttestation", businessLicensePath, params, "businessLicenseImg", true);

                break;


            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views. Only type 4 events, the type this screen
     * passes to the picker, are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (event == null) return;
        if (event.getType() == 4) {
            // If the city or area ID is missing, the names are shown and the server is asked to
            // resolve the IDs, which arrive in the selectAddress case. The province ID is not
            // checked here.
            if (StringUtils.isEmpty(event.getAreaId()) || StringUtils.isEmpty(event.getCityID())) {
                addressTv.setText(event.getProvince() + event.getCityName() + event.getAreaName());

                mPresenter.post(HttpUtils.params("province", event.getProvince(), "city", event.getCityName(), "area", event.getAreaName()), "SupplierOrder/selectAddress");
                return;
            }
            addressTv.setText(event.getProvince() + event.getCityName() + event.getAreaName());

            // With both IDs present, all three are taken directly from the event.
            provinceId = event.getProvinceId();
            cityId = event.getCityID();
            areaId = event.getAreaId();
        }
    }

    /**
     * Offers camera or gallery. The chosen photo returns through onActivityResult; touching
     * outside does not close the sheet.
     */
    private void pickBusinessLicense() {
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.openCamera(CompanyRealNameAuhenticationActivity.this);
                    }
                }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which, int position, Dialog dialog) {
                PictureSelectorUtils.openGallery(CompanyRealNameAuhenticationActivity.this);
            }
        })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent leaves the current state unchanged.
        if (data == null || data.equals("")) return;
        // Cancelled picks change nothing.
        if (resultCode != RESULT_OK) return;
        // Both request codes are handled the same way. Any other code is ignored.
        switch (requestCode) {
            case 189:
                selectList = PictureSelector.obtainMultipleResult(data);
                ViseLog.e(selectList);
                // The loop breaks after its first pass, so only the first selected item is used;
                // an empty list leaves businessLicensePath as it was.
                for (int i = 0; i < selectList.size(); i++) {
                    businessLicensePath = selectList.get(i).getPath();
                    GlideUtils.loadImage(mContext, businessLicensePath, updateZhizhaoImg, R.mipmap.head_img_def);

                    // Sends the photo under "file" for OCR; the reply fills the company fields in
                    // the OCR case.
                    mPresenter.uploadFile("personal/OCR", businessLicensePath,"file", true);
                    break;
                }
                break;


            case 188:
                selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Same handling as the other code: preview the first photo and send it for
                    // OCR.
                    businessLicensePath = selectList.get(i).getPath();
                    GlideUtils.loadImage(mContext, businessLicensePath, updateZhizhaoImg, R.mipmap.head_img_def);

                    mPresenter.uploadFile("personal/OCR", businessLicensePath, "file",true);
                    break;
                }
                break;
        }
    }


}
