/*
 * Lets a supplier fill in and submit a personal identity record, with a face verification step
 * that must pass first. On start it loads any existing record through getSupplierInfo, and every
 * server reply comes back through onSuccess, which picks its branch by the request path. Tapping
 * the face image requests a verification token, runs RPVerify with it and, on a pass, fetches the
 * result whose URL is kept in contractImage. ID card photos from the camera or gallery come back
 * through onActivityResult and are uploaded for OCR, which fills the name and ID fields. The
 * address arrives as an EventBus event from the province picker, and a successful submit closes
 * this screen and the type chooser.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.NoFastClickUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.mine.IdCardEntity;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.entity.order.SelectAddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.SoftHideKeyBoardUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from the ContentView annotation, and the BindView fields below are bound
 * against it.
 */
@ContentView(R.layout.realname_authentication_personal_activity)
public class PresonalRealNameAuhenticationActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.face_tv)
    TextView faceTv;
    @BindView(R.id.update_feck_img)
    ImageView updateFeckImg;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.person_id_layout)
    RelativeLayout personIdLayout;
    @BindView(R.id.person_name_layout)
    RelativeLayout personNameLayout;
    @BindView(R.id.person_name_tv)
    EditText personNameTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.legal_person_id_tv)
    EditText legalPersonIdTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.detailsaddress_tv)
    EditText detailsaddressTv;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.remindTv)
    TextView remindTv;
    @BindView(R.id.text10layout)
    LinearLayout text10layout;
    /**
     * Holds the last picker result, and is replaced on every photo returned in onActivityResult.
     */
    private List<LocalMedia> selectList;
    String imagePath;
    /**
     * Pairs a token request with the later result request. describeVerifyResult sends whatever
     * value this field holds when RPVerify finishes.
     */
    String bizId;
    private String contractImage;
    /**
     * These start empty, so submit refuses to run until an address is picked or loaded from an
     * existing record. companyRegion is never checked and may be sent empty.
     */
    private String cityID = "", provinceId = "", companyRegion = "";
    private String cityName;
    private String province;
    /**
     * The true default is always overwritten in initView by the intent extra, which defaults to
     * false.
     */
    private boolean isEdit = true;
    int attestationId;
    /**
     * Set from the server record. 0 means no record was loaded, and submit then creates a new one
     * instead of updating attestationId.
     */
    int attestationType = 0;

    /**
     * Each request returns here keyed by the same path string passed to post or uploadFile. The
     * switch has no default, so a reply whose path matches no case is ignored.
     */
    @Override
    public void onSuccess(JSONObject result, String url) {
        switch (url) {
            case "personal/getSupplierInfo":
                RealNameAuthenticationEntity nameAuthenticationEntity = CJSON.getResults(result, RealNameAuthenticationEntity.class);
                // No record yet: the form stays empty and submit creates one.
                if (nameAuthenticationEntity == null) break;
                attestationId = nameAuthenticationEntity.getAttestationId();
                attestationType = nameAuthenticationEntity.getAttestationType();
                // Only type 1 records fill the form. Any other type still keeps attestationId and
                // attestationType from above, so a later submit sends the id and updates that
                // record.
                if (nameAuthenticationEntity != null && nameAuthenticationEntity.getAttestationType() == 1) {
                    // passType 1 shows the pending-review title and notice. Any other value shows
                    // the approved ones.
                    if (nameAuthenticationEntity.getPassType() == 1) {
                        initTitleBar(titleBar, "认证中");
                        remindTv.setText("您的实名认证信息客服审核中，请稍后...");

                    } else {
                        initTitleBar(titleBar, "认证成功");
                        remindTv.setText("您的身份证认证已通过，现在可联系更多一级供应商，可为更多钢厂供货");
                    }
                    faceTv.setText("人脸识别已通过");
                    personNameTv.setText(nameAuthenticationEntity.getPrincipal());
                    addressTv.setText(nameAuthenticationEntity.getAddressProvinceName() + " " + nameAuthenticationEntity.getAddressCityName() + nameAuthenticationEntity.getAddressRegionName());
                    legalPersonIdTv.setText(nameAuthenticationEntity.getIdCard());
                    detailsaddressTv.setText(nameAuthenticationEntity.getCompanyAddress());
                    // The stored ids are restored along with the text, so resubmitting without
                    // picking a new address still passes the province and city check in submit.
                    provinceId = nameAuthenticationEntity.getAddressProvince();
                    cityID = nameAuthenticationEntity.getAddressCity();
                    companyRegion = nameAuthenticationEntity.getAddressRegion();

                    // The form is locked only when the screen was opened with isEdit false. Hiding
                    // submitTv also disables address picking.
                    if (!isEdit) {
                        personNameTv.setEnabled(false);
                        addressTv.setEnabled(false);
                        legalPersonIdTv.setEnabled(false);
                        detailsaddressTv.setEnabled(false);
                        submitTv.setVisibility(View.GONE);
                        text10layout.setVisibility(View.GONE);
                        // The saved head image is shown only in the locked view. In edit mode
                        // updateFeckImg keeps its layout image until a new verification loads one.
                        GlideUtils.loadImage(this, nameAuthenticationEntity.getHeadImg(), updateFeckImg, R.mipmap.ic_launcher);
                    }
                }
                break;
            case "aliFaceAttestation/describeVerifyToken":
                String token = CJSON.getResults(result);
                ViseLog.e("上传人脸识别的token ====》》》" + token);
                // RxPermissions emits one combined boolean for all five permissions. Verification
                // starts either way, after a toast if any permission was refused.
                new RxPermissions(this)
                        .request(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                                }
                                RPVerify.start(PresonalRealNameAuhenticationActivity.this, token, new RPEventListener() {
                                    @Override
                                    public void onFinish(RPResult auditResult, String code, String msg) {
                                        // Only AUDIT_PASS leads anywhere: it asks the server for
                                        // the result under the current bizId. The other outcomes
                                        // leave contractImage unchanged, so submit and ID scanning
                                        // stay blocked.
                                        if (auditResult == RPResult.AUDIT_PASS) {
                                            mPresenter.post(HttpUtils.params(
                                                    "bizId", bizId
                                            ), "aliFaceAttestation/describeVerifyResult", true);
                                        } else if (auditResult == RPResult.AUDIT_FAIL) {

                                        } else if (auditResult == RPResult.AUDIT_NOT) {

                                        }
                                    }
                                });
                            }
                        });

                break;
            case "aliFaceAttestation/describeVerifyResult":
                ViseLog.e("图片地址==》》" + result);
                // contractImage is the gate for the rest of the flow. Both submit and ID
                // scanning refuse to run while it is empty.
                contractImage = CJSON.getResults(result);
                ViseLog.e(contractImage);
                // Shows the verified image on the face button, or the remind image if loading
                // fails.
                GlideUtils.loadImage(PresonalRealNameAuhenticationActivity.this, contractImage, updateFeckImg, R.mipmap.remind_upload_img);
                try {
                    // The reply is only logged here. UTF-8 is always supported on Java, so the
                    // catch cannot fire in practice.
                    ViseLog.e("图片地址==》》11111111111111111" + new String(result.toString().getBytes("UTF-8"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "personal/supplierDentityAttestation":
                // Both cached attestation flags on the current user become 1. Then the type
                // chooser and this screen are closed, so the user goes back past both.
                App.getCurrentUser().setAttestationType(1);
                App.getCurrentUser().setAttestationType1(1);
                AppManager.getAppManager().finishActivity(RealNameAuthenticationChooseTypeActivity.class);
                finish();
                break;
            case "SupplierOrder/selectAddress":
                // Reached only when addressEvent lacked ids. The server resolves the picked names
                // into ids, and only the ids are stored because addressTv was already set.
                SelectAddressEntity selectAddressEntity = CJSON.getResults(result, SelectAddressEntity.class);
                cityID = selectAddressEntity.getCityId();
                companyRegion = selectAddressEntity.getAreaId();
                provinceId = selectAddressEntity.getProvinceId();
                break;
            case "personal/IDOCR":
                // OCR results overwrite whatever the user typed for name and ID number.
                IdCardEntity idCardEntity = CJSON.getResults(result, IdCardEntity.class);
                legalPersonIdTv.setText(idCardEntity.getData().getIdNo());
                personNameTv.setText(idCardEntity.getData().getName());
                break;
        }
    }

    /**
     * Every failure only shows a toast and changes no state. A failed token or result request, for
     * example, leaves contractImage empty.
     */
    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this activity as its view, so replies reach
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A caller that omits the extra gets false. Face image taps are then ignored, and a loaded
        // type 1 record is locked.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        initTitleBar(titleBar, "个人认证");
        SoftHideKeyBoardUtil.assistActivity(this);
        // The reply is asynchronous. Until it arrives, attestationType stays 0 and a submit would
        // create a new record.
        mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
        // A fresh bizId is made on every screen start and again on each tap of the face image.
        // describeVerifyResult reads the bizId field when the verification callback fires,
        // so it always pairs with the most recent token request.
        bizId = UUID.randomUUID().toString();
    }

    /**
     * One handler serves all four clickable views, and the switch branches on the view id.
     */
    @OnClick({R.id.update_feck_img, R.id.address_layout, R.id.submit_tv, R.id.scan_id_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                //修改地址
                if (submitTv.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    // Type 3 is the value addressEvent filters on, so the picker's reply is routed
                    // back to this screen.
                    bundle.putInt("type", 3);
                    startNewActivity(SelectProvinceActivity.class, bundle);
                }
                break;
            case R.id.submit_tv:
                //提交
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                String personName = personNameTv.getText().toString();
                if (StringUtils.isEmpty(personName)) {
                    ToastUtils.showToast("请填写真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityID)) {
                    ToastUtils.showToast("请选择省，市");
                    return;
                }
                String personId = legalPersonIdTv.getText().toString();
                if (StringUtils.isEmpty(personId)) {
                    ToastUtils.showToast("请填写身份证号码");
                    return;
                }
                // contractImage is set only by a describeVerifyResult reply, so a passed face
                // check in this session, or a reload of it, is required.
                if (StringUtils.isEmpty(contractImage)) {
                    ToastUtils.showToast("未进行人脸识别");
                    return;
                }
                String addressDetail = detailsaddressTv.getText().toString();
                if (StringUtils.isEmpty(addressDetail)) {
                    ToastUtils.showToast("详细地址");
                    return;
                }
                // With attestationType 0 a new record is created without an id. Any other value
                // sends attestationId so the existing record is updated. attestationType stays 0
                // if getSupplierInfo never succeeds. The attestationType sent to the server is
                // always 1 in both branches.
                if (attestationType == 0) {
                    mPresenter.post(HttpUtils.params(
                            "attestationType", 1,
                            "principal", personName,
                            "companyAddress", addressDetail,
                            "companyProvince", provinceId,
                            "companyRegion", companyRegion,
                            "idCard", personId,
                            "companyCity", cityID,
                            "headImg", contractImage
                    ), "personal/supplierDentityAttestation");
                } else {
                    mPresenter.post(HttpUtils.params(
                            "id", attestationId,
                            "attestationType", 1,
                            "principal", personName,
                            "companyAddress", addressDetail,
                            "companyProvince", provinceId,
                            "companyRegion", companyRegion,
                            "idCard", personId,
                            "companyCity", cityID,
                            "headImg", contractImage
                    ), "personal/supplierDentityAttestation");
                }
                break;
            case R.id.update_feck_img:
                //点击图片
                if (isEdit) {
                    // A new bizId is made on each tap before the token request, so the token and
                    // the later result request share the same id.
                    bizId = UUID.randomUUID().toString();
                    mPresenter.post(HttpUtils.params(
                            "bizId", bizId
                    ), "aliFaceAttestation/describeVerifyToken");
                }
                break;
            case R.id.scan_id_layout:
                // Face verification must succeed before the ID card can be scanned.
                if (StringUtils.isEmpty(contractImage)) {
                    ToastUtils.showToast("未进行人脸识别");
                    return;
                }
                //身份证照片
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which, int position, Dialog dialog) {
                                        // The camera and gallery helpers return their picks
                                        // through onActivityResult below.
                                        PictureSelectorUtils.openCamera(PresonalRealNameAuhenticationActivity.this);
                                    }
                                }).addSheetItem("从相册中选择", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                PictureSelectorUtils.openGallery(PresonalRealNameAuhenticationActivity.this);
                            }
                        })
                        .setTitle("请按照示例上传\n模糊，遮挡会导致证件无法识别。")
                        .setCanceledOnTouchOutside(false)
                        .setCancleable(true)
                        .show();
                break;
        }
    }

    /**
     * 地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (event == null || event.getType() != 3) {
            return;
        }
        // Without an area or city id, only the names are known. The text is shown now, the names
        // are sent for lookup, and the selectAddress reply fills the ids. Until then the old ids
        // remain, so a quick submit would send them with the new text.
        if (StringUtils.isEmpty(event.getAreaId()) || StringUtils.isEmpty(event.getCityID())) {
            addressTv.setText(event.getProvince() + event.getCityName() + event.getAreaName());
            mPresenter.post(HttpUtils.params(
                    "province", event.getProvince(),
                    "city", event.getCityName(),
                    "area", event.getAreaName()
            ), "SupplierOrder/selectAddress");
        } else {
            // With full ids the values are stored directly and no server call is needed.
            addressTv.setText(event.getProvince() + event.getCityName() + event.getAreaName());
            provinceId = event.getProvinceId();
            cityID = event.getCityID();
            companyRegion = event.getAreaId();
        }
    }

    /**
     * 获取照片成功
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is done when the result Intent is null, for instance when a picker returns
        // without data.
        if (data != null && !data.equals("")) {
            if (resultCode == Activity.RESULT_OK) {
                // Both request codes are handled the same way. The first picked item's path is
                // uploaded as the file field to the OCR endpoint, and its reply fills the form in
                // onSuccess.
                switch (requestCode) {
                    case 188:
                        // 图片选择
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // An empty selection uploads nothing and leaves the form as it was.
                        if (selectList.size() >= 1) {
                            imagePath = selectList.get(0).getPath();
                            mPresenter.uploadFile("personal/IDOCR", imagePath, "file", true);
                        }
                        break;
                    case 189:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        ViseLog.e(selectList);
                        if (selectList.size() >= 1) {
                            imagePath = selectList.get(0).getPath();
                            mPresenter.uploadFile("personal/IDOCR", imagePath, "file", true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
