/*
 * Drives the trader real-name verification screen: it loads any stored verification record, runs
 * face verification, reads name and ID number from an ID-card photo, picks an address and submits
 * the form. Every presenter request returns to onSuccess or onError, and onSuccess branches on the
 * API path. Face verification is a chain of three steps: a tap creates a new bizId and requests a
 * token, RPVerify runs with that token, and on a pass the same bizId fetches an image URL into
 * contractImage. contractImage must be set before ID scanning or submit will proceed.
 * attestationType and attestationId from the stored record decide whether submit creates a new
 * record or updates one. The chosen address arrives through an EventBus event.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.Manifest;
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

@ContentView(R.layout.realname_authentication_trade_activity)
public class TradeRealNameAuhenticationActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.person_name_tv)
    EditText personNameTv;
    @BindView(R.id.legal_person_id_tv)
    EditText legalPersonIdTv;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.update_feck_img)
    ImageView updateFeckImg;
    @BindView(R.id.scan_id_layout)
    RelativeLayout scanId_layout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.detailsaddress_tv)
    EditText detailsaddressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.remindTv)
    TextView remindTv;
    @BindView(R.id.text10layout)
    LinearLayout text10layout;
    @BindView(R.id.person_name_layout)
    RelativeLayout personNameLayout;
    @BindView(R.id.person_id_layout)
    RelativeLayout personIdLayout;
    @BindView(R.id.face_tv)
    TextView faceTv;

    /**
     * Holds the latest picker result; only its first entry is ever uploaded.
     */
    private List<LocalMedia> selectList;
    private String cityName;
    /**
     * These start empty and are filled from the stored record, the address event or the
     * selectAddress response; submit sends whatever they hold at that moment.
     */
    private String cityID = "";
    private String provinceId = "";
    /**
     * Only the selectAddress response sets this; otherwise submit sends it empty.
     */
    private String companyRegion = "";
    private String province;
    /**
     * initView overwrites this from the intent extra, whose default there is false, so the screen
     * is read-only unless the caller passes isEdit true.
     */
    private boolean isEdit = true;

    @Override
    public void onSuccess(JSONObject object, String api) {
        switch (api) {
            case "personal/IDOCR":
                // OCR results overwrite whatever the user typed in both fields; the fields stay
                // editable afterwards while the screen is in edit mode.
                IdCardEntity idCardEntity = CJSON.getResults(object, IdCardEntity.class);
                legalPersonIdTv.setText(idCardEntity.getData().getIdNo());
                personNameTv.setText(idCardEntity.getData().getName());
                break;
            case "personal/supplierDentityAttestation":
                // Marks the cached user with the same type 3 that the request sent, then closes
                // both the type chooser and this screen.
                App.getCurrentUser().setAttestationType(3);
                App.getCurrentUser().setAttestationType1(3);
                AppManager.getAppManager().finishActivity(RealNameAuthenticationChooseTypeActivity.class);
                finish();
                break;
            case "personal/getSupplierInfo":
                RealNameAuthenticationEntity realNameAuthenticationEntity = CJSON.getResults(object, RealNameAuthenticationEntity.class);
                // No record yet: the form stays empty and submit creates one.
                if (realNameAuthenticationEntity == null) break;
                // Both values are kept for clickSubmitLogic; a nonzero type makes submit include
                // the id so the stored record is updated.
                attestationId = realNameAuthenticationEntity.getAttestationId();
                attestationType = realNameAuthenticationEntity.getAttestationType();
                // The form is filled only for type 3 records; records of any other nonzero type
                // still set attestationType, so submit sends their id.
                if (realNameAuthenticationEntity != null && realNameAuthenticationEntity.getAttestationType()==3) {
                    // passType 1 shows the under-review texts; every other value shows the passed
                    // texts.
                    if (realNameAuthenticationEntity.getPassType() == 1) {
                        initTitleBar(titleBar,"认证审核中");
                        remindTv.setText("您的实名认证信息客服审核中，请稍后...");
                        faceTv.setText("人脸识别认证审核中");

                    } else  {
                        initTitleBar(titleBar,"认证成功");
                        remindTv.setText("您的身份证认证已通过，现在可联系更多一级供应商，可为更多钢厂供货");
                        faceTv.setText("人脸识别已通过");
                    }
                    personNameTv.setText(realNameAuthenticationEntity.getPrincipal());
                    addressTv.setText(realNameAuthenticationEntity.getAddressProvinceName() + " " + realNameAuthenticationEntity.getAddressCityName());
                    legalPersonIdTv.setText(realNameAuthenticationEntity.getIdCard());
                    detailsaddressTv.setText(realNameAuthenticationEntity.getCompanyAddress());

                    // Restoring the ids lets a resubmission keep the stored address without
                    // choosing it again.
                    provinceId = realNameAuthenticationEntity.getAddressProvince();
                    cityID = realNameAuthenticationEntity.getAddressCity();
                    // Read-only mode disables the inputs, hides submit and shows the stored head
                    // image; with submit hidden, the address row click in onClick also does
                    // nothing.
                    if (!isEdit) {
                        text10layout.setVisibility(View.GONE);
                        personNameTv.setEnabled(false);
                        addressTv.setEnabled(false);
                        legalPersonIdTv.setEnabled(false);
                        detailsaddressTv.setEnabled(false);
                        submitTv.setVisibility(View.GONE);
                        GlideUtils.loadImage(this, realNameAuthenticationEntity.getHeadImg(), updateFeckImg, R.mipmap.ic_launcher);
                    }
                }
                break;
            case "SupplierOrder/selectAddress":
                SelectAddressEntity addressEntity = CJSON.getResults(object, SelectAddressEntity.class);
                // Overwrites the city and province ids and is the only place that fills
                // companyRegion.
                cityID = addressEntity.getCityId();
                companyRegion = addressEntity.getAreaId();
                provinceId = addressEntity.getProvinceId();
                break;
            case "aliFaceAttestation/describeVerifyToken":
                // Server token for this bizId, handed to RPVerify.start below.
                final String token = CJSON.getResults(object);
                ViseLog.e("上传人脸识别的token ====》》》" + token);

                // Verification starts even when some permissions are denied; the user only sees a
                // toast.
                new RxPermissions(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                                }
                                RPVerify.start(TradeRealNameAuhenticationActivity.this, token, new RPEventListener() {
                                    @Override
                                    public void onFinish(RPResult auditResult, String code, String msg) { //人脸识别完成回调
                                        // Only AUDIT_PASS requests the result, with the bizId used
                                        // for the token; other outcomes leave contractImage
                                        // unchanged, so scanning and submit stay blocked until a
                                        // pass.
                                        if (auditResult == RPResult.AUDIT_PASS) {
                                            //认证通过
                                            mPresenter.post(HttpUtils.params("bizId",bizId), "aliFaceAttestation/describeVerifyResult", true);
                                        } else if (auditResult == RPResult.AUDIT_FAIL) {
                                            //认证不通过
                                        } else if (auditResult == RPResult.AUDIT_NOT) {
                                            //未认证
                                        }
                                    }
                                });
                            }
                        });
                break;
            case "aliFaceAttestation/describeVerifyResult":
                ViseLog.e("图片地址==》》" + object);
                // The result is an image URL; it unlocks ID scanning and submit and is sent as
                // headImg.
                contractImage = CJSON.getResults(object);
                ViseLog.e(contractImage);
                GlideUtils.loadImage(this, contractImage, updateFeckImg, R.mipmap.remind_upload_img);


                try {
                    // Log output only; the round trip through UTF-8 bytes does not change any
                    // state.
                    ViseLog.e("图片地址==》》11111111111111111" + new String(object.toString().getBytes("UTF-8"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg, String api) {
        // A failed request only shows the message; no field or state is reset.
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        // Binds presenter, model and this view so responses reach onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    int attestationId;
    /**
     * Identifies one face-verification session; the token request and the result request must use
     * the same value.
     */
    String bizId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        initTitleBar(titleBar, "贸易商认证");
        SoftHideKeyBoardUtil.assistActivity(this);

        // The form is filled when the response reaches onSuccess; if no record comes back, submit
        // creates one.
        mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
        // Placeholder session id; each face tap replaces it before any request uses it.
        bizId = UUID.randomUUID().toString();
    }

    @OnClick({R.id.address_layout, R.id.scan_id_layout, R.id.submit_tv, R.id.update_feck_img})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择经营地址
            case R.id.address_layout:
                // Submit is hidden only in read-only mode with a loaded type 3 record, so the
                // picker opens in every other case; its choice returns through addressEvent.
                if (submitTv.getVisibility() == View.VISIBLE) {
                    startNewActivity(SelectProvinceActivity.class);
                }

                break;
            //人脸识别
            case R.id.update_feck_img:
                // Face verification can start only in edit mode.
                if (isEdit) {

                    bizId = UUID.randomUUID().toString();
                    mPresenter.post(HttpUtils.params("bizId",bizId), "aliFaceAttestation/describeVerifyToken");


                }

                break;
            //扫描身份证识别
            case R.id.scan_id_layout:

                // An ID photo is accepted only after face verification has produced contractImage.
                if (StringUtils.isEmpty(contractImage)) {
                    ToastUtils.showToast("未进行人脸识别");
                    return;
                }
                // Either choice opens the picker; the chosen image comes back through
                // onActivityResult and is sent for OCR.
                new ActionSheetDialog(TradeRealNameAuhenticationActivity.this)
                        .builder()
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which, int position, Dialog dialog) {
                                        //前往拍照
                                        PictureSelectorUtils.openCamera(TradeRealNameAuhenticationActivity.this);

                                    }
                                })
                        .addSheetItem("从相册中选择", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which, int position, Dialog dialog) {
                                        //前往相册
                                        PictureSelectorUtils.openGallery(TradeRealNameAuhenticationActivity.this);

                                    }
                                }).setTitle("请按照示例上传\n模糊，遮挡会导致证件无法识别。")
                        .setCanceledOnTouchOutside(false).setCancleable(true).show();

                break;
            //提交信息
            case R.id.submit_tv:
                clickSubmitLogic();
                break;
        }
    }

    /**
     * 确认提交
     */
    private void clickSubmitLogic() {
        // Ignores repeated taps within NoFastClickUtils' interval so the form is not posted twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        String personName = personNameTv.getText().toString();
        if (StringUtils.isEmpty(personName)) {
            ToastUtils.showToast("请填写真实姓名");
            return;
        }
        String idCard = legalPersonIdTv.getText().toString();
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showToast("请填写身份证号码");
            return;
        }
        // The face image URL is required as headImg.
        if (StringUtils.isEmpty(contractImage)) {
            ToastUtils.showToast("未进行人脸识别");
            return;
        }
        String companyAddress = detailsaddressTv.getText().toString();
        if (StringUtils.isEmpty(companyAddress)) {
            ToastUtils.showToast("详细地址");
            return;
        }


        // Type 0 means no record was loaded, so a new one is created; for example, a stored record
        // with type 3 and id 42 makes the request include id 42 and update that record.
        if (attestationType == 0) {
            mPresenter.post(HttpUtils.params("attestationType", 3, "principal", personName, "companyAddress", companyAddress, "companyProvince", provinceId,
                    "companyRegion", companyRegion, "idCard", idCard, "companyCity", cityID, "headImg", contractImage), "personal/supplierDentityAttestation");
        } else {
            mPresenter.post(HttpUtils.params("id", attestationId, "attestationType", 3, "principal", personName, "companyAddress",
                    companyAddress, "companyProvince", provinceId,
                    "companyRegion", companyRegion, "idCard", idCard, "companyCity", cityID, "headImg", contractImage), "personal/supplierDentityAttestation");

        }

    }

    /**
     * Runs on the main thread when the province picker publishes a choice; the label joins
     * province and city with no separator, unlike the restored label, which uses a space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent message) {

        if (message != null) {
            addressTv.setText(message.getProvince() + message.getCityName());
        }
        // These ids replace any loaded from the stored record or the selectAddress response.
        provinceId = message.getProvinceId();
        cityID = message.getCityID();

    }


    /**
     * Local path of the last image sent for OCR.
     */
    String imagePath;
    /**
     * Stays 0 until getSupplierInfo returns a record, which selects create over update on submit.
     */
    int attestationType = 0;
    /**
     * URL from the face-verification result; it gates ID scanning and submit.
     */
    private String contractImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing is uploaded.
        if (data == null || data.equals(""))
            return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both request codes are handled the same way: the first selected image is
                // uploaded to personal/IDOCR, and onSuccess fills the name and ID number from the
                // response.
                case 189:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    ViseLog.e(selectList);
                    if (selectList.size() >= 1) {

                        imagePath = selectList.get(0).getPath();
                        mPresenter.uploadFile("personal/IDOCR", imagePath, "file", true);

                    }

                    break;
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() >= 1) {
                        imagePath = selectList.get(0).getPath();
                        mPresenter.uploadFile("personal/IDOCR", imagePath, "file", true);
                    }

                    break;

            }

        }
    }

}
