/*
 * Collects a supply application (steel mill, first-level supplier, business code, material type,
 * weight, bank card, transport time, vehicle, driver or logistics company, and region) and submits
 * it. Choices come from three places: extras on the launching intent, option dialogs fed by lists
 * fetched through mPresenter and stored in onSuccess, and child screens that report back through
 * EventBus events filtered by a type code. Dependent choices are cleared when their parent
 * changes. Picking a mill resets the supplier, material type and business code. Picking a supplier
 * resets material type and business code. Submission takes two steps: the apply button validates
 * and requests a contract seal, and apply() runs either straight from that response or after a
 * ContactFinishEvent of type 1.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.view.entity.FastEntity;
import com.galritor.guofusupplier.view.entity.event.ApplySupplyEvent;
import com.galritor.guofusupplier.view.entity.event.ContactFinishEvent;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.view.entity.order.ContractImgEntity;
import com.galritor.guofusupplier.view.entity.order.SelectAddressEntity;
import com.galritor.guofusupplier.view.entity.order.SelectLogisticsCompanyEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.entity.supply.CarEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectBusinessEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectDriverEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectMaterialTypeEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;
import com.galritor.guofusupplier.view.entity.supply.SteelMillEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.mine.MyBankCardActivity;
import com.galritor.guofusupplier.view.ui.order.ContractActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.FastDateDialog;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.FastOptionDialog;
import com.galritor.guofusupplier.widgets.NumberDecimalWatcher;
import com.galritor.guofusupplier.widgets.SoftHideKeyBoardUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onSuccess switches on the api path that was passed to mPresenter.post. Each case label must
 * therefore match the posting string exactly, or the response is silently ignored.
 */
@ContentView(R.layout.offer_apply_supply_activity)
public class ApplySupplyActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.driver_et)
    TextView mDriverEt;
    @BindView(R.id.time_et)
    TextView mTimeEt;
    @BindView(R.id.car_et)
    TextView mCartv;
    @BindView(R.id.supplier_name_tv)
    TextView mSupplierNameTv;
    @BindView(R.id.material_type_tv)
    TextView mMaterialTypeTv;
    @BindView(R.id.apply_btn)
    TextView applyBtn;
    @BindView(R.id.supply_weight_et)
    EditText mSupplyWeightEt;
    @BindView(R.id.region_et)
    TextView mRegion_et;
    @BindView(R.id.weight_tv)
    TextView weight_tv;
    @BindView(R.id.bank_card_tv)
    TextView mBankCardTv;
    @BindView(R.id.service_code_tv)
    TextView mServiceCodeTv;

    @BindView(R.id.weight_layout)
    LinearLayout weight_layout;
    @BindView(R.id.tradelayout)
    LinearLayout tradelayout;

    /**
     * Lists start empty and are replaced only by onSuccess. A dialog opened before its response
     * arrives, or after a failed request, shows the old or empty contents.
     */
    private List<SteelMillEntity> mSteelMillList = new ArrayList<>();
    private List<SelectOneSupplierEntity> mSelectOneSupplierList = new ArrayList<>();
    private List<SelectBusinessEntity> mSelectBusinessList = new ArrayList<>();

    /**
     * Fetched once in initView. When the list is empty, tapping the bank card row offers to add a
     * card instead of opening the picker.
     */
    List<MyBankCardEntity> bankCardList = new ArrayList<>();

    private List<FastEntity> mNameList = new ArrayList<>();
    /**
     * Dialog position of the chosen mill, used only to preselect it the next time the mill dialog
     * opens.
     */
    int mNameIndex = 0;
    /**
     * -1 means no mill chosen. It is set from the "MillId" extra or the mill dialog, and checked
     * before the supplier, material type and business code pickers and before submitting.
     */
    int mSteelMillId = -1;
    private List<FastEntity> mSupplierNameList = new ArrayList<>();
    /**
     * Preselect position for the supplier dialog. It is not reset when the mill changes, so it can
     * point past the end of a shorter new list.
     */
    int mSupplierNameIndex = 0;
    int mServiceCodeIndex = 0;
    /**
     * -1 means no business code. Both a mill change and a supplier change reset it, forcing a
     * fresh choice.
     */
    int mServiceCodeId = -1;
    int mBankCardIndex = 0;
    /**
     * -1 until a card is picked or the first card of the fetched list is auto-selected.
     */
    int mBankCardId = -1;
    int mFreightTypeIndex = 0;
    /**
     * Empty means no supplier. The value is sent as oneSupplierId both to the contract seal
     * request and in apply().
     */
    String mSupplierNameId = "";


    @BindView(R.id.detailed_address_et)
    EditText detailed_address_et;
    /**
     * Copied from the address field only when the apply button passes validation. An apply()
     * triggered later by ContactFinishEvent sends the value captured at that press.
     */
    String detailedAddress = "";

    /**
     * Starts at the current time and only preselects the date dialog. The formatted text in
     * mTimeEt is what gets validated and sent.
     */
    Calendar mHaulageTime = Calendar.getInstance();

    /**
     * Null until chosen through setCarData or the getAutomobileLengthType response. Both carLength
     * and carType are required before submitting and before opening the driver picker.
     */
    String carLength;
    String carType;
    String goodsYardAreaName = "";
    String goodsYardAreaId = "";
    String logisticsId = "";
    String logisticsName = "";
    /**
     * "1" with an empty phone is the same state setData stores for the other-driver choice.
     * Choosing a logistics company sets it to empty instead.
     */
    String driverId = "1";
    String driverPhone = "";
    /**
     * Required only for users with attestation type 3. For any other type, the apply button clears
     * it before submitting.
     */
    private String cityID = "";
    private String goodsYardAdress = "";
    private String provinceName = "";
    /**
     * Weight limit passed in by the launching screen. An empty value hides the limit row.
     */
    private String Weight;
    /**
     * -1 means no material type. It is set from the "materialId" extra or from
     * SelectMaterialTypeEntity, and cleared by mill or supplier changes.
     */
    int mMaterialTypeId;

    @Override
    protected void initPresenter() {
        // Links mModel and this view into mPresenter, so the results of every post call come back
        // to onSuccess or onError here.
        mPresenter.setVM(mModel, this);
    }

    @BindView(R.id.Logistics_freight_et)
    EditText Logistics_freight_et;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.apply_supply);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Requested at open so the personal/userBankCardList case can auto-select the first card
        // before the user reaches the bank card row.
        mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params(), "personal/userBankCardList");
        NumberDecimalWatcher.setWatcher(mSupplyWeightEt);
        NumberDecimalWatcher.setWatcher(Logistics_freight_et);
        // The region and address block is shown only for attestation type 3. This matches the
        // submit check, which requires cityID only for that type.
        if (App.getCurrentUser().getAttestationType() == 3) {
            tradelayout.setVisibility(View.VISIBLE);
        } else {
            tradelayout.setVisibility(View.GONE);
        }
        String SteelMillName = getIntent().getStringExtra("SteelMillName");
        // -1 is used when the extra is missing, which is the same sentinel the code treats as not
        // chosen.
        mSteelMillId = getIntent().getIntExtra("MillId", -1);
        mMaterialTypeId = getIntent().getIntExtra("materialId", -1);
        Weight = getIntent().getStringExtra("Weight");
        // weight_tv holds the limit that both weight watchers compare against. When it is empty,
        // no limit check happens.
        if (StringUtils.isEmpty(Weight)) {
            weight_layout.setVisibility(View.GONE);
        } else {
            weight_tv.setText(Weight);
            weight_layout.setVisibility(View.VISIBLE);
        }
        // The material type label is filled only when an id came with the intent, so the label and
        // mMaterialTypeId stay consistent.
        if (mMaterialTypeId != -1) {
            mMaterialTypeTv.setText("" + getIntent().getStringExtra("materialType"));

        }
        mSupplierNameId = getIntent().getStringExtra("mSupplierNameId");
        if (!(StringUtils.isEmpty(mSupplierNameId))) {
            mSupplierNameTv.setText(getIntent().getStringExtra("supplierName"));
        }
        NumberDecimalWatcher.setWatcher(mSupplyWeightEt);
        // With a preset mill, both dependent lists are fetched right away so the supplier and
        // business code dialogs have data without a mill being picked again.
        if (mSteelMillId != -1) {
            mNameTv.setText(SteelMillName);
            mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params("steelMillId", mSteelMillId), "SupplierOrder/selectOneSupplier", false);
            mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params("steelMillId", mSteelMillId), "SupplierOrder/selectBusiness", false);
        }
        //限额和供货重量对比
        mSupplyWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // For example, with a limit of "30", typing "30.5" gives 30 − 30.5 = −0.5 < 0,
                // which shows the toast and clears the field. Typing "30" gives 0 and is accepted.
                String weight = weight_tv.getText().toString();

                // An empty limit or empty input skips the check. This also stops recursion,
                // because setText("") below fires this watcher again with empty text.
                if (StringUtils.isEmpty(weight) || StringUtils.isEmpty(s.toString())) {

                } else {

                    Double limit = Double.parseDouble(weight);
                    Double Weight = Double.parseDouble(s.toString());
                    if (((limit - Weight) < 0)) {
                        showToast("供货重量大于限额");
                        mSupplyWeightEt.setText("");
                    }
                }
            }
        });


        //获取焦点
        mSupplyWeightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Repeats the limit check when the field gains focus. This catches a weight typed
                // before a later material type choice lowered the limit.
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容   限额和供货重量对比
                    String weight = weight_tv.getText().toString();
                    if (StringUtils.isEmpty(weight) || StringUtils.isEmpty(mSupplyWeightEt.getText().toString())) {

                    } else {

                        Double limit = Double.parseDouble(weight);
                        Double Weight = Double.parseDouble(mSupplyWeightEt.getText().toString());
                        if (((limit - Weight) < 0)) {
                            showToast("供货重量大于限额");
                            mSupplyWeightEt.setText("");
                        }
                    }
                }
            }
        });
        //运费变化时显示运费总额
        Logistics_freight_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ObjectUtils.isEmpty(Logistics_freight_et) && !ObjectUtils.isEmpty(mSupplyWeightEt)) {
                    double price = 0;
                    // An empty freight field counts as 0, so deleting the freight still redraws
                    // the total as 0.00 when a weight is present.
                    if (!ObjectUtils.isEmpty(s.toString())) {
                        price = Double.valueOf(s.toString());
                    }

                    if (!ObjectUtils.isEmpty(mSupplyWeightEt.getText().toString()) && price >= 0) {
                        // For example, freight 12.5 with weight 20 gives 250.00, shown as the
                        // logistics name, a tab, then "250.00元". The driver row text is
                        // overwritten, and the total is recomputed only when the freight changes,
                        // not the weight.
                        double totalFreight = price * Double.valueOf(mSupplyWeightEt.getText().toString());
                        mDriverEt.setText(logisticsName + "\t" + String.format("%.2f", totalFreight) + "元");
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String api) {
        switch (api) {
            case "SupplierOrder/selectSteelMill":
                // The mill list is fetched lazily from the mill row. An empty result opens no
                // dialog, so the user sees nothing until tapping again.
                mSteelMillList = CJSON.getResultsArray(jsonObject, SteelMillEntity.class);
                //弹窗选择钢厂
                if (!CollectionUtils.isNullOrEmpty(mSteelMillList)) {
                    showSteelMil();
                }
                break;
            case "SupplierOrder/selectOneSupplier":
                mSelectOneSupplierList = CJSON.getResultsArray(jsonObject, SelectOneSupplierEntity.class);
                break;
            case "SupplierOrder/selectBusiness":
                mSelectBusinessList = CJSON.getResultsArray(jsonObject, SelectBusinessEntity.class);
                break;
            case "ContractSeal/makeContractSeal":
                ContractImgEntity contract = CJSON.getResults(jsonObject, ContractImgEntity.class);
                // Without identification, ContractActivity is opened with type 1. Submission then
                // waits for a ContactFinishEvent of type 1 in setContactFinish, which calls
                // apply().
                if (!contract.isIdentification()) {
                    Bundle bundle_url = new Bundle();
                    bundle_url.putString("img", contract.getImage());
                    bundle_url.putInt("type", 1);
                    bundle_url.putString("oneSupplierId", mSupplierNameId);
                    startNewActivity(ContractActivity.class, bundle_url);
                } else {
                    apply();
                }
                break;
            case "personal/userBankCardList":
                bankCardList = CJSON.getResultsArray(jsonObject, MyBankCardEntity.class);
                // The first card is auto-selected and its index reset, so the picker opens on the
                // card already shown.
                if (!CollectionUtils.isNullOrEmpty(bankCardList)) {
                    mBankCardIndex = 0;
                    mBankCardTv.setText(bankCardList.get(0).getText());
                    mBankCardId = bankCardList.get(0).getId();
                }
                break;
            case "SupplierOrder/selectAddress":
                // Fills in ids that the region event lacked. Until this arrives, cityID keeps its
                // previous value.
                SelectAddressEntity address = CJSON.getResults(jsonObject, SelectAddressEntity.class);
                cityID = address.getCityId();
                goodsYardAreaId = address.getAreaId();
                break;
            case "orderTwice2/getAutomobileLengthType":
                // Fills the vehicle fields the same way as setCarData, but without its type
                // filter.
                CarEntity car = CJSON.getResults(jsonObject, CarEntity.class);
                carLength = car.getCarLength();
                carType = car.getCarType();
                mCartv.setText(carLength + " " + carType);
                break;
            case "orderTwice2/applySupplierMaterial":
                showToast("申请供货成功");
                // Lets other screens react to the new application before this screen closes.
                EventBus.getDefault().post(new ApplySupplyEvent());
                finish();
                weight_layout.setVisibility(View.GONE);
                weight_tv.setText("");
                break;
        }
    }

    @Override
    public void onError(String error, String api) {
        // Every failure only shows the message. No state is rolled back, and lists keep their
        // previous contents.
        showToast(error);
    }

    @OnClick({R.id.apply_btn,
            R.id.name_rl,
            R.id.driver_rl,
            R.id.supplier_name_rl,
            R.id.time_rl,
            R.id.service_code_rl,
            R.id.material_type_rl,
            R.id.car_rl,

            R.id.bank_card_rl,
            R.id.address_layout
    })
    public void onViewClicked(View view) {
        // Both edit fields lose focus before any row is handled. The weight focus listener acts
        // only on gaining focus, so this does not trigger the limit check.
        mSupplyWeightEt.clearFocus();
        Logistics_freight_et.clearFocus();
        switch (view.getId()) {
            case R.id.car_rl://车型车长
                Bundle bundle_cartype = new Bundle();
                // The vehicle picker is sent type 3 with the current values. Its result returns
                // through setCarData, which accepts only type 3.
                bundle_cartype.putInt("type", 3);
                bundle_cartype.putString("carLength", carLength);
                bundle_cartype.putString("carType", carType);
                startNewActivity(CarLengthAndTypeActivity.class, bundle_cartype);
                break;
            case R.id.bank_card_rl:
                // Without a current user, the login screen is restarted unless it is already in
                // the foreground. The bank card picker does not open.
                if (App.getCurrentUser() == null
                        && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                    break;
                }
                if (CollectionUtils.isNullOrEmpty(bankCardList)) {
                    new FastDialog(this)
                            .setContent("是否去添加银行卡？")
                            .setAffirmText("确认").setCancelText("取消")
                            .setListener(new FastDialog.listener() {
                                @Override
                                public void affirm() {
                                    startNewActivity(MyBankCardActivity.class);
                                }
                            }).show();
                    break;
                }
                new FastOptionDialog<MyBankCardEntity>(this)
                        .builder()
                        .setData(bankCardList)
                        .setSelectedItemPosition(mBankCardIndex)
                        .setListener((item, position) -> {
                            mBankCardIndex = position;
                            mBankCardId = item.getId();
                            mBankCardTv.setText(item.getText());

                        })
                        .show();
                break;
            case R.id.apply_btn:
                // Checks run in a fixed order and only the first failure is reported. For example,
                // an empty form shows only the transport time message.
                if (StringUtils.isEmpty(mTimeEt.getText().toString())) {
                    showToast("运输时间不能为空");
                } else if (mSteelMillId == -1) {
                    showToast("请选择钢厂");
                } else if (StringUtils.isEmpty(mSupplierNameId)) {
                    showToast("请选择一级供应商");
                } else if (mServiceCodeId == -1) {
                    showToast("请选择业务代码");
                } else if (mMaterialTypeId == -1) {
                    showToast("请选择供货料型");
                } else if (StringUtils.isEmpty(mSupplyWeightEt.getText().toString())) {
                    showToast("请填写供货重量");
                } else if (mBankCardId == -1) {
                    showToast("请选择结算时银行卡");
                } else if (StringUtils.isEmpty(carType) || StringUtils.isEmpty(carLength)) {
                    ToastUtils.showToast("请选择车型车长");
                } else {
                    detailedAddress = detailed_address_et.getText().toString();
                    // Type 3 users must have a region city. Other users have the city and region
                    // text cleared so those fields go out empty.
                    if (App.getCurrentUser().getAttestationType() == 3) {
                        if (StringUtils.isEmpty(cityID)) {
                            showToast("供货地区不能为空");
                            return;
                        }
                    } else {
                        cityID = "";
                        goodsYardAdress = "";
                    }

                    if (App.getCurrentUser() != null) {
                        // An attestationType1 of 0 blocks with the real-name prompt. Any other
                        // value requests the contract seal, and the flow continues in the
                        // ContractSeal/makeContractSeal case of onSuccess.
                        switch (App.getCurrentUser().getAttestationType1()) {
                            case 0:
                                new FastDialog(this)
                                        .setContent("请先完成实名认证后再申请供货")
                                        .setAffirmText("去认证").setCancelText("取消")
                                        .setListener(new FastDialog.listener() {
                                            @Override
                                            public void affirm() {
                                                startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                                            }
                                        })
                                        .show();
                                break;
                            default:
                                mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params(
                                        "pdfTemplatePath",
                                        "/home/appuser/project_deploy/upload/contractFile/sanfang.pdf",
                                        "sendmMbileFlagSupplier", false,
                                        "oneSupplierId", mSupplierNameId), "ContractSeal/makeContractSeal");

                                break;

                        }


                    } else {
                        // With no current user, the login screen is opened unless it is already in
                        // the foreground.
                        if (!ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                            startNewActivity(LoginActivity.class);
                        }
                    }
                }

                break;
            case R.id.name_rl://选择钢厂
                // The first tap fetches the mills, and the response opens the dialog. Later taps
                // reuse the stored list.
                if (CollectionUtils.isNullOrEmpty(mSteelMillList)) {
                    mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params(), "SupplierOrder/selectSteelMill");
                } else {
                    showSteelMil();
                }
                break;
            case R.id.supplier_name_rl://一级供应商
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }

                //选择一级供应商
                new FastOptionDialog<SelectOneSupplierEntity>(this).builder()
                        .setData(mSelectOneSupplierList)
                        .setSelectedItemPosition(mSupplierNameIndex)
                        .setListener((item, position) -> {
                            mSupplierNameIndex = position;
                            mSupplierNameId = item.getSupplierId();
                            mSupplierNameTv.setText(item.getSupplierName());
                            mMaterialTypeId = -1;
                            mMaterialTypeTv.setText("");
                            mServiceCodeId = -1;
                            mServiceCodeTv.setText("");

                        }).show();
                break;
            case R.id.material_type_rl://供货料型
                // The material picker needs both mill and supplier ids. Its result returns as
                // SelectMaterialTypeEntity with type 0, which also sets the weight limit.
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }
                if (StringUtils.isEmpty(mSupplierNameId)) {
                    showToast("请先选择一级供应商");
                    break;
                }
                Bundle bundle_material_tybe = new Bundle();
                bundle_material_tybe.putString("steelMillId", mSteelMillId + "");
                bundle_material_tybe.putString("oneSupplierId", mSupplierNameId + "");
                bundle_material_tybe.putInt("type", 0);
                startNewActivity(SelectMaterialTypeActivity.class, bundle_material_tybe);
                break;
            case R.id.service_code_rl://选择业务代码
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }
                // Offers the business codes fetched for the current mill. Only the id and the
                // dialog position are kept.
                new FastOptionDialog<SelectBusinessEntity>(this).
                        builder()
                        .setData(mSelectBusinessList)
                        .setSelectedItemPosition(mServiceCodeIndex)
                        .setListener((item, position) -> {
                            mServiceCodeIndex = position;
                            mServiceCodeId = item.getId();
                            mServiceCodeTv.setText(item.getSteelBusinessCode());

                        })
                        .show();
                break;
            case R.id.time_rl://选择时间
                new FastDateDialog(this).builder()
                        .setSelectedDate(mHaulageTime)
                        .setListener(date -> {
                            mHaulageTime = date;
                            // This yyyy-MM-dd HH:mm text is what apply() sends as
                            // transportationDate.
                            mTimeEt.setText(TimeUtils.date2String(mHaulageTime.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));

                        }).show();
                break;
            case R.id.address_layout:
            case R.id.region_rl://选择供货地区
                // Both rows open the province picker with type 2. The result returns through
                // addressEvent, which accepts only type 2.
                Bundle address = new Bundle();
                address.putInt("type", 2);
                startNewActivity(SelectProvinceActivity.class, address);
                break;
            case R.id.driver_rl://选择司机
                // The vehicle is required first because the driver picker is sent carLength and
                // carType.
                if (StringUtils.isEmpty(carType) || StringUtils.isEmpty(carLength)) {
                    ToastUtils.showToast("请选择车型车长");
                    break;
                }
                // With no current user, nothing happens on this row.
                if (App.getCurrentUser() != null) {
                    switch (App.getCurrentUser().getAttestationType1()) {
                        case 0://未提交
                            new FastDialog(this)
                                    .setContent("请先完成实名认证后再选择司机")
                                    .setAffirmText("去认证").setCancelText("取消")
                                    .setListener(() -> {
                                        startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                                    })
                                    .show();
                            break;
                        default:
                            choiceFreightType();
                            break;

                    }
                }

                break;
        }
    }

    /**
     * 申请供货
     */
    private void apply() {
        // Time and weight are read at call time. Everything else comes from fields set earlier,
        // including detailedAddress, which was captured at the last validated button press.
        String time = mTimeEt.getText().toString();
        String Weight = mSupplyWeightEt.getText().toString();
        // Driver and logistics fields are mutually exclusive. Choosing a driver empties
        // logisticsId and logisticsName, and choosing a company empties driverId and driverPhone,
        // so only one route carries values.
        mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params("steelMillId", mSteelMillId, "oneSupplierId", mSupplierNameId, "steelBusinessId", mServiceCodeId, "steelMaterialId",
                mMaterialTypeId, "cargoWeight", Weight, "twoBankcardId",
                mBankCardId, "driverPhone", driverPhone, "driverId", driverId, "transportationDate", time, "transportationCost", Logistics_freight_et.getText().toString(), "carLength", carLength, "carType", carType, "goodsYardCityId", cityID, "goodsYardAdress", goodsYardAdress,
                "particularAdress", detailedAddress, "goodsYardAreaId", goodsYardAreaId, "goodsYardAreaName", goodsYardAreaName, "provinceName", provinceName, "logisticsId", logisticsId,
                "logisticsName", logisticsName), "orderTwice2/applySupplierMaterial");
    }


    /**
     * Only type 0 selections belong here. A new material type also replaces the weight limit, and
     * clears and hides the limit row when the new limit is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMaterialTypeEntity(SelectMaterialTypeEntity entity) {
        // A null event or one of another type is ignored, leaving the current material type and
        // limit untouched.
        if (entity != null && entity.getType() == 0) {
            if (StringUtils.isEmpty(entity.getWeight())) {
                weight_tv.setText("");
                weight_layout.setVisibility(View.GONE);
            } else {
                weight_tv.setText(entity.getWeight());
                weight_layout.setVisibility(View.VISIBLE);
            }
            mMaterialTypeTv.setText(entity.getText());
            // The new limit is not checked against a weight already typed. The comparison waits
            // for the next edit or focus gain on the weight field.
            mMaterialTypeId = entity.getId();
        }

    }

    /**
     * 选择钢厂
     */
    private void showSteelMil() {
        // Preselects the last chosen mill position. Choosing a mill resets every dependent
        // selection so stale ids from another mill are never submitted.
        new FastOptionDialog<SteelMillEntity>(ApplySupplyActivity.this)
                .builder()
                .setData(mSteelMillList)
                .setSelectedItemPosition(mNameIndex)
                .setListener((item, position) -> {
                    mNameIndex = position;
                    mSteelMillId = item.getId();
                    mNameTv.setText(item.getText());
                    mSupplierNameTv.setText("");
                    mMaterialTypeTv.setText("");
                    mServiceCodeTv.setText("");
                    mSupplierNameId = "";
                    mMaterialTypeId = -1;
                    mServiceCodeId = -1;

                    // Both lists are refetched for the new mill. Until the responses arrive, the
                    // dialogs still show the previous mill's entries.
                    mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params("steelMillId", item.getId()), "SupplierOrder/selectOneSupplier", false);
                    mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params("steelMillId", item.getId()), "SupplierOrder/selectBusiness", false);

                })
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarData(CarEntity entity) {
        // Only vehicle results of type 3 are accepted. Changing the vehicle does not clear a
        // driver already chosen.
        if (entity.getType() == 3) {
            this.carLength = entity.getCarLength();
            this.carType = entity.getCarType();
            mCartv.setText(entity.getCarLength() + " " + entity.getCarType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SelectDriverEntity entity) {
        // Clears the logistics fields first. A user id of "1" stores the other-driver state; any
        // other id stores that driver's id and phone.
        if (entity != null && entity.getType() == 3) {
            logisticsId = "";
            logisticsName = "";
            if (entity.getUserId().equals("1")) {
                driverId = "1";
                driverPhone = "";
                mDriverEt.setText("其他司机");
            } else {
                driverId = entity.getUserId();
                driverPhone = entity.getPhone();
                mDriverEt.setText(entity.getRealName() + " " + entity.getPhone());
            }


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event) {
        // Type 1 matches the type put in the bundle for ContractActivity. apply() runs with the
        // field values at the moment the event arrives.
        if (event.getType() == 1) {
            apply();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        // Names are always stored. If either id is missing, the ids are looked up through
        // SupplierOrder/selectAddress; otherwise they are taken directly from the event.
        if (event != null && event.getType() == 2) {
            goodsYardAdress = event.getCityName();
            provinceName = event.getProvince();
            goodsYardAreaName = event.getAreaName();
            if (StringUtils.isEmpty(event.getAreaId()) || StringUtils.isEmpty(event.getCityID())) {
                //请求接口
                mRegion_et.setText(event.getProvince() + " " + event.getCityName() + " " + event.getAreaName());
                mPresenter.post(com.galritor.guofusupplier.util.HttpUtils.params(
                        "province", event.getProvince(),
                        "city", event.getCityName(),
                        "area", event.getAreaName()
                ), "SupplierOrder/selectAddress");
            } else {
                mRegion_et.setText(event.getProvince() + " " + event.getCityName() + " " + event.getAreaName());
                cityID = event.getCityID();
                goodsYardAreaId = event.getAreaId();
            }


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLogisticsCompanyEvent(SelectLogisticsCompanyEntity event) {
        // Switching to a logistics company empties the driver id and phone, so apply() sends only
        // the company.
        if (event != null && event.getType() == 3) {
            logisticsId = event.getId();
            logisticsName = event.getCompanyName();
            driverId = "";
            driverPhone = "";
            mDriverEt.setText(event.getCompanyName());
        }

    }

    /**
     * Positions 0 (其他) and 1 (指定司机) open the driver picker and 2 opens the logistics company
     * picker. Both are sent type 3 and the current weight, so their results pass the type-3
     * filters in setData and SelectLogisticsCompanyEvent.
     */
    public void choiceFreightType() {
        // "0" is prefixed before parsing so an empty weight field becomes "0", which is 0.0, and
        // "12.5" becomes "012.5", which is 12.5. The chosen position is kept to preselect it next
        // time.
        new FastOptionDialog<FastEntity>(this).
                builder()
                .setData(com.galritor.guofusupplier.config.Config.CargoType())
                .setSelectedItemPosition(mFreightTypeIndex)
                .setListener((item, position) -> {
                    mFreightTypeIndex = position;
                    if (position < 2) {
                        ARouter.getInstance()
                                .build(RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER)
                                .withInt("type", 3)
                                .withString("carLength", carLength).withString("carType", carType)
                                .withDouble("weight", Double.parseDouble("0" + mSupplyWeightEt.getText()))
                                .navigation(this);
                    } else {
                        ARouter.getInstance()
                                .build(RouterConfig.ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY)
                                .withInt("type", 3)
                                .withDouble("weight", Double.parseDouble("0" + mSupplyWeightEt.getText()))
                                .navigation(this);
                    }
                })
                .show();

    }
}
