/*
 * Lets a supplier edit the transport details of an existing order: on start it loads the order
 * named by the intent's order id and type, fills the form and caches the ids it will later send
 * back. Every network result arrives in onSuccess, which dispatches on the request path. Picks
 * made on other screens (region, car, driver, logistics company) come back as EventBus events,
 * mostly filtered on type 5, and overwrite the cached fields. The submit button checks the form in
 * a fixed order, then apply posts all cached fields to orderTwice2/updateLogistics. A success
 * broadcasts refresh events and closes the screen.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galritor.guofusupplier.config.Config;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.FastEntity;
import com.galritor.guofusupplier.view.entity.event.ApplySupplyEvent;
import com.galritor.guofusupplier.view.entity.event.ContactFinishEvent;
import com.galritor.guofusupplier.view.entity.event.SelectMainTabEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.view.entity.order.ContractImgEntity;
import com.galritor.guofusupplier.view.entity.order.OrderDetailEntity;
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
import com.galritor.guofusupplier.view.ui.supply.CarLengthAndTypeActivity;
import com.galritor.guofusupplier.widgets.FastDateDialog;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.FastOptionDialog;
import com.galritor.guofusupplier.widgets.NumberDecimalWatcher;
import com.galritor.guofusupplier.widgets.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改订单的物流信息
 */
@ContentView(R.layout.offer_apply_supply_activity)
public class SubscribeLogisticsActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.supplier_name_tv)
    TextView mSupplierNameTv;
    @BindView(R.id.service_code_tv)
    TextView mServiceCodeTv;
    @BindView(R.id.material_type_tv)
    TextView mMaterialTypeTv;
    @BindView(R.id.bank_card_tv)
    TextView mBankCardTv;
    @BindView(R.id.time_et)
    TextView mTimeEt;

    /**
     * Shows either the chosen driver (name and phone, or the other-driver label) or the logistics
     * company name, depending on which carrier the order holds.
     */
    @BindView(R.id.driver_et)
    TextView mDriverEt;
    @BindView(R.id.car_et)
    TextView mCartv;


    /**
     * Cargo weight; its watcher in initView clears it whenever it exceeds the limit shown in
     * weight_tv.
     */
    @BindView(R.id.supply_weight_et)
    EditText mSupplyWeightEt;
    @BindView(R.id.Logistics_freight_et)
    EditText Logistics_freight_et;
    @BindView(R.id.apply_btn)
    TextView applyBtn;
    @BindView(R.id.img1)
    TextView img1;
    @BindView(R.id.img2)
    TextView img2;
    @BindView(R.id.img3)
    TextView img3;
    @BindView(R.id.img4)
    TextView img4;
    @BindView(R.id.img9)
    TextView img9;
    @BindView(R.id.tradelayout)
    LinearLayout tradelayout;
    @BindView(R.id.weight_layout)
    LinearLayout weight_layout;
    /**
     * Holds the weight limit set by a type-5 SelectMaterialTypeEntity; while it is empty the
     * weight watcher does no limit check.
     */
    @BindView(R.id.weight_tv)
    TextView weight_tv;
    @BindView(R.id.region_et)
    TextView mRegion_et;
    @BindView(R.id.detailed_address_et)
    EditText detailed_address_et;
    /**
     * Car length and type travel together: both are sent to the car picker and the driver route,
     * and both must be non-empty before a driver is picked or the form is submitted.
     */
    String carLength;
    String carType;
    private List<SteelMillEntity> mSteelMillList = new ArrayList<>();//钢厂
    private List<SelectOneSupplierEntity> mSelectOneSupplierList = new ArrayList<>();//供应商
    private List<SelectBusinessEntity> mSelectBusinessList = new ArrayList<>();
    List<MyBankCardEntity> bankCardList = new ArrayList<>();//账户
    /**
     * Order id and order type come from the intent extras mOrderId and type and are sent unchanged
     * with both the detail and the update request.
     */
    private String orderId;
    private String type;
    //物流
    private String driverId;
    private String driverPhone;
    /**
     * Empty strings here mean no logistics company; a non-empty name makes the driver row
     * read-only.
     */
    String logisticsId = "";
    String logisticsName = "";

    String goodsYardAreaId = "";
    String goodsYardAreaName = "";

    /**
     * City id, city name and province are sent as goodsYardCityId, goodsYardAdress and
     * provinceName; they are filled from the loaded order and replaced by a type-5 AddressIdEvent.
     */
    private String cityID = "";//供货地市ID
    private String goodsYardAdress = "";//供货地市
    private String provinceName = "";//省

    @Override
    protected void initPresenter() {
        // Binds the shared model and this view to the presenter so that every mPresenter.post
        // result comes back through onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "修改订单");
        applyBtn.setText("确认修改");
        SoftHideKeyBoardUtil.assistActivity(this);
        NumberDecimalWatcher.setWatcher(mSupplyWeightEt);
        NumberDecimalWatcher.setWatcher(Logistics_freight_et);
        mSupplyWeightEt.setClickable(false);
        orderId = getIntent().getStringExtra("mOrderId");
        type = getIntent().getStringExtra("type");
        // The region block is shown only to users with attestation type 3; the submit check
        // mirrors this by requiring a city only for them.
        if (App.getCurrentUser().getAttestationType() == 3) {
            tradelayout.setVisibility(View.VISIBLE);
        } else {
            tradelayout.setVisibility(View.GONE);
        }
        // These fields come from the loaded order and are greyed to show they are not edited here.
        mNameTv.setTextColor(ResourcesUtils.getColor(R.color.ca1a1a1));
        mSupplierNameTv.setTextColor(ResourcesUtils.getColor(R.color.ca1a1a1));
        mServiceCodeTv.setTextColor(ResourcesUtils.getColor(R.color.ca1a1a1));
        mMaterialTypeTv.setTextColor(ResourcesUtils.getColor(R.color.ca1a1a1));
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
        mSupplyWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares against the limit in weight_tv, e.g. limit 30 and input 35 gives 30 -
                // 35 = -5 < 0, so the toast shows and the field is cleared; input 30 gives 0 and
                // is kept.
                String limitText = weight_tv.getText().toString();
                if (!StringUtils.isEmpty(limitText) && !StringUtils.isEmpty(s.toString())) {
                    Double limit = Double.parseDouble(limitText);
                    Double weight = Double.parseDouble(s.toString());
                    if (limit - weight < 0) {
                        showToast("供货重量大于限额");
                        // Clearing re-enters this watcher with an empty string, which fails the
                        // isEmpty test, so the reset does not loop.
                        mSupplyWeightEt.setText("");
                        return;
                    }
                }
            }
        });
        mSupplyWeightEt.setOnFocusChangeListener((v, hasFocus) -> {
        });
        Logistics_freight_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after the watchers are attached, so the loaded cargo weight passes through the
        // weight watcher; weight_tv is still empty at that point, so no limit check happens.
        queryOrderDetail();
    }

    private void queryOrderDetail() {

        // The response returns to onSuccess under the same path string, which picks the case that
        // fills the form.
        mPresenter.post(HttpUtils.params("orderId", orderId, "type", type), "orderTwice2/supplierOrderDetails");
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        // Dispatches on the exact request path passed to mPresenter.post; an unmatched path falls
        // to default and is ignored.
        switch (url) {
            case "orderTwice2/supplierOrderDetails":

                // Fills the form and caches every id apply will send, so submitting without edits
                // sends back the loaded values.
                OrderDetailEntity results = CJSON.getResults(response, OrderDetailEntity.class);
                mNameTv.setText(results.getSteelMillName());
                mSupplierNameTv.setText(results.getOneSupplierName());
                mServiceCodeTv.setText(results.getAddress());
                mMaterialTypeTv.setText(results.getMaterialTypeName() + " " + results.getMaterialTypeModel() +
                        " （" + results.getTransportationCost() + "元/吨)");
                mSupplyWeightEt.setText(results.getCargoWeight());
                // The card label keeps only the last four characters of the card number, e.g. a
                // number ending in 1234 shows as bank name "(尾号1234)".
                mBankCardTv.setText(results.getBankName() + "(尾号" + results.getBankCard().substring(results.getBankCard().length() - 4, results.getBankCard().length()) + ")");
                // Loading the card id from the order lifts mBankCardId off its -1 sentinel, so the
                // bank-card check on submit passes without reopening the picker.
                mBankCardId = results.getTwoBankcardId();
                // The region text and detailed address are filled only when the order has a city
                // id; otherwise the region row stays blank.
                if (!StringUtils.isEmpty(results.getGoodsYardCityId())) {
                    mRegion_et.setText( results.getProvinceName() + results.getGoodsYardAdress()  + results.getGoodsYardAreaName() );
                    detailed_address_et.setText(results.getParticularAdress());
                }
                cityID = results.getGoodsYardCityId();//供货地市ID
                goodsYardAdress = results.getGoodsYardAdress();//供货地市
                provinceName = results.getProvinceName();//省
                driverId = results.getDriverId();
                driverPhone=results.getDriverPhone();
                goodsYardAreaName=results.getGoodsYardAreaName();
                goodsYardAreaId=results.getGoodsYardAreaId();
                logisticsName = results.getLogisticsName();
                logisticsId = results.getLogisticsId();

                // An order with a logistics company hides img9 and greys the driver row;
                // onViewClicked opens the carrier choice only while logisticsName is empty, so
                // such an order keeps its company here.
                if (!StringUtils.isEmpty(logisticsName)) {
                    img9.setVisibility(View.INVISIBLE);
                    mDriverEt.setTextColor(ResourcesUtils.getColor(R.color.ca1a1a1));
                    mDriverEt.setText(results.getLogisticsName() );
                } else {
                    // Driver id "1" shows the other-driver label and drops the phone, matching how
                    // setData handles the same id.
                    if ("1".equals(driverId)) {
                        mDriverEt.setText("其他司机");
                        driverPhone = "";
                    } else {
                        mDriverEt.setText(results.getDriverName() + " " + results.getDriverPhone());
                    }
                }
                carType = results.getCarType();
                carLength = results.getCarLength();
                mCartv.setText(results.getCarType() + " " + results.getCarLength());
                mTimeEt.setText(results.getTransportationDate());
                Logistics_freight_et.setText(results.getTransportationCost());
                break;
            case "SupplierOrder/selectSteelMill":
                mSteelMillList = CJSON.getResultsArray(response, SteelMillEntity.class);
                if (!CollectionUtils.isNullOrEmpty(mSteelMillList)) {
                    showSteelMil();
                }
                break;

            case "SupplierOrder/selectOneSupplier":
                mSelectOneSupplierList = CJSON.getResultsArray(response, SelectOneSupplierEntity.class);
                break;

            case "SupplierOrder/selectBusiness":
                mSelectBusinessList = CJSON.getResultsArray(response, SelectBusinessEntity.class);
                break;

            case "personal/userBankCardList":
                bankCardList = CJSON.getResultsArray(response, MyBankCardEntity.class);
                // An empty or null list offers a jump to the bank-card screen; otherwise a picker
                // opens on mBankCardIndex, which starts at 0 and is not derived from the loaded
                // card id.
                if (CollectionUtils.isNullOrEmpty(bankCardList)) {
                    new FastDialog(this).setContent("是否去添加银行卡？")
                            .setAffirmText("确认")
                            .setCancelText("取消")
                            .setListener(confirm -> {
                                if (confirm) {
                                    startNewActivity(com.galritor.guofusupplier.view.ui.mine.MyBankCardActivity.class);
                                }
                            }).show();
                } else {
                    new FastOptionDialog<MyBankCardEntity>(this)
                            .builder()
                            .setData(bankCardList)
                            .setSelectedItemPosition(mBankCardIndex)
                            .setListener((entity, index) -> {
                                // Picking a card replaces index, id and label together, so the
                                // next opening preselects this card and apply sends its id.
                                mBankCardIndex = index;
                                mBankCardId = entity.getId();
                                mBankCardTv.setText(entity.getBankName() + "(尾号" + entity.getBankCard().substring(entity.getBankCard().length() - 4) + ")");
                            }).show();
                }
                break;
            // Reports success, broadcasts ApplySupplyEvent, closes the screen and resets the
            // weight limit.
            case "orderTwice2/applySupplierMaterial":


                showToast("申请供货成功");
                EventBus.getDefault().post(new ApplySupplyEvent());
                finish();
                weight_layout.setVisibility(View.GONE);
                weight_tv.setText("");
                break;
            case "orderTwice2/getAutomobileLengthType":
                CarEntity car = CJSON.getResults(response, CarEntity.class);
                carLength = car.getCarLength();
                carType = car.getCarType();
                mCartv.setText(carLength + " " + carType);
                break;
            case "SupplierOrder/selectAddress":
                // Fills the ids for a region picked only by name in addressEvent; until this
                // response arrives, cityID and goodsYardAreaId keep their earlier values.
                SelectAddressEntity address = CJSON.getResults(response, SelectAddressEntity.class);
                cityID = address.getCityId();
                goodsYardAreaId = address.getAreaId();
                break;
            case "orderTwice2/updateLogistics":
                showToast("订单修改成功");
                // Asks the main screen to select tab 2 and notifies listeners of
                // SubscribeLogisticsEvent before closing.
                EventBus.getDefault().post(new SelectMainTabEvent(2));
                EventBus.getDefault().post(new SubscribeLogisticsEvent());
                finish();
                break;

            case "ContractSeal/makeContractSeal":
                ContractImgEntity contract = CJSON.getResults(response, ContractImgEntity.class);
                // Without identification the contract screen opens with type 1, and its
                // ContactFinishEvent of type 1 later calls apply; with identification the update
                // is sent at once.
                if (!contract.isIdentification()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", contract.getImage());
                    bundle.putInt("type", 1);
                    bundle.putString("oneSupplierId", mSupplierNameId);
                    startNewActivity(ContractActivity.class, bundle);
                } else {
                    apply();
                }
                // 合同处理后同样解析钢厂列表
                mSteelMillList = CJSON.getResultsArray(response, SteelMillEntity.class);
                if (!CollectionUtils.isNullOrEmpty(mSteelMillList)) {
                    showSteelMil();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        // Every failed request, whatever its path, only shows the server message, and the form
        // keeps its state.
        showToast(message);
    }

    @OnClick({R.id.region_rl, R.id.car_rl, R.id.time_rl, R.id.driver_rl, R.id.name_rl, R.id.supplier_name_rl, R.id.service_code_rl, R.id.material_type_rl,
            R.id.bank_card_rl, R.id.apply_btn})
    public void onViewClicked(View view) {
        // Dropping focus from both input fields first means a half-typed value stops being edited
        // before any picker opens or the form is checked.
        mSupplyWeightEt.clearFocus();
        Logistics_freight_et.clearFocus();
        switch (view.getId()) {

            case R.id.address_layout:
            case R.id.region_rl:

                Bundle bundle = new Bundle();
                // Type 5 tags this request so that only this screen acts on the AddressIdEvent the
                // province picker sends back.
                bundle.putInt("type", 5);
                startNewActivity(SelectProvinceActivity.class, bundle);

                break;
            case R.id.car_rl:
                Bundle carBundle = new Bundle();
                carBundle.putInt("type", 5);
                carBundle.putString("carLength", carLength);
                carBundle.putString("carType", carType);
                startNewActivity(CarLengthAndTypeActivity.class, carBundle);
                break;
            case R.id.driver_rl:
                // Driver selection needs the car data because the driver route receives carLength
                // and carType.
                if (StringUtils.isEmpty(carType) || StringUtils.isEmpty(carLength)) {
                    ToastUtils.showToast("请选择车型车长");
                    return;
                }
                if (App.getCurrentUser() != null) {
                    // Attestation type1 of 0 blocks driver selection and offers the real-name
                    // screen instead.
                    if (App.getCurrentUser().getAttestationType1() == 0) {//未认证
                        new FastDialog(this).setContent("请先完成实名认证后再选择司机")
                                .setAffirmText("去认证")
                                .setCancelText("取消")
                                .setListener(confirm -> {
                                    if (confirm) {
                                        startNewActivity(com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity.class);
                                    }
                                }).show();
                    } else {
                        if (StringUtils.isEmpty(logisticsName)) {
                            choiceFreightType();
                        }

                    }
                }
                break;
            case R.id.time_rl:
                new FastDateDialog(this)
                        .builder()
                        .setSelectedDate(mHaulageTime)
                        .setListener(selectedDateTime -> {
                            mTimeEt.setText(String.format("%tF %<tR", selectedDateTime));
                        })
                        .show();
                break;
            case R.id.apply_btn:
                // Checks run in order time, weight, bank card, car, region, then real-name status,
                // and the first failure shows its toast and stops the submit.
                if (StringUtils.isEmpty(mTimeEt.getText().toString())) {
                    showToast("运输时间不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mSupplyWeightEt.getText().toString())) {
                    showToast("请填写供货重量");
                    return;
                }
                // -1 is the initial value of mBankCardId, meaning no card was loaded or picked.
                if (mBankCardId == -1) {
                    showToast("请选择结算时银行卡");
                    return;
                }
                if (StringUtils.isEmpty(carType) || StringUtils.isEmpty(carLength)) {
                    ToastUtils.showToast("请选择车型车长");
                    return;
                }
                particularAddress = detailed_address_et.getText().toString();
                // Only users with attestation type 3 see the region block (see initView) and must
                // give a city; for every other user the city ID and city name are blanked so apply
                // sends empty values. With no user both are kept, and login opens below.
                if (App.getCurrentUser() != null && App.getCurrentUser().getAttestationType() == 3) {
                    if (StringUtils.isEmpty(cityID)) {
                        showToast("供货地区不能为空");
                        return;
                    }

                } else if (App.getCurrentUser() != null) {
                    cityID = "";
                    goodsYardAdress = "";
                }

                if (App.getCurrentUser() != null) {
                    if (App.getCurrentUser().getAttestationType1() == 0) {
                        new FastDialog(this).setContent("请先完成实名认证后再申请供货")
                                .setAffirmText("去认证")
                                .setCancelText("取消")
                                .setListener(confirm -> {
                                    if (confirm) {
                                        startNewActivity(com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity.class);
                                    }
                                }).show();
                    } else {
                        apply();
                    }
                } else {
                    // A missing user opens login unless login is already in the foreground; any
                    // LoginActivity tracked by AppManager is finished first so only the new one
                    // remains.
                    if (!ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        startNewActivity(LoginActivity.class);
                    }
                }
                break;

            case R.id.bank_card_rl:
                // With no user but login already showing, this branch falls through to the
                // bank-card request.
                if (App.getCurrentUser() == null
                        && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
                }
                break;

        }
    }

    /**
     * Sends every cached field, including empty driver or logistics ids, so the server receives
     * whichever carrier is currently set along with blanks for the other.
     */
    private void apply() {
        String transportationDate = mTimeEt.getText().toString();
        String cargoWeight = mSupplyWeightEt.getText().toString();
        mPresenter.post(HttpUtils.params(
                "orderId", orderId,
                "cargoWeight", cargoWeight,
                "twoBankcardId", mBankCardId,
                "driverPhone", driverPhone,
                "driverId", driverId,
                "transportationDate", transportationDate,
                "transportationCost", Logistics_freight_et.getText().toString(),
                "carLength", carLength,
                "carType", carType,
                "goodsYardCityId", cityID,
                "goodsYardAdress", goodsYardAdress,
                "particularAdress", particularAddress,
                "provinceName", provinceName,
                "type", type,
                "logisticsId", logisticsId,
                "logisticsName", logisticsName,
                "goodsYardAreaId",goodsYardAreaId,
                "goodsYardAreaName",goodsYardAreaName
        ), "orderTwice2/updateLogistics");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        // Only type-5 events belong to this screen; events for other screens are ignored.
        if (event == null) {
            return;
        }
        if (event.getType() == 5) {
            goodsYardAdress = event.getCityName();
            provinceName = event.getProvince();
            goodsYardAreaName=event.getAreaName();
            // When either id is missing the names are resolved on the server via
            // SupplierOrder/selectAddress, whose response fills cityID and goodsYardAreaId;
            // otherwise the ids are taken straight from the event.
            if (StringUtils.isEmpty(event.getAreaId()) || StringUtils.isEmpty(event.getCityID())) {
                mRegion_et.setText(event.getProvince() + " " + event.getCityName() + " " + event.getAreaName());
                mPresenter.post(HttpUtils.params(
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
    public void selectMaterialTypeEntity(SelectMaterialTypeEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getType() == 5) {
            // An empty weight hides the limit row; a non-empty one is written to weight_tv, where
            // the weight watcher reads it as the limit.
            if (StringUtils.isEmpty(entity.getWeight())) {
                weight_layout.setVisibility(View.GONE);
            } else {
                weight_tv.setText(entity.getWeight());
                weight_layout.setVisibility(View.VISIBLE);
            }
            mMaterialTypeTv.setText(entity.getText());
            mMaterialTypeId = entity.getId();
        }
    }

    int mMaterialTypeId;
    private List<FastEntity> mNameList = new ArrayList<>();
    int mNameIndex = 0;
    int mSteelMillId = -1;

    /**
     * Opens the steel mill picker on mNameIndex; a pick stores its index, id and name so the next
     * opening preselects it.
     */
    private void showSteelMil() {
        new FastOptionDialog<SteelMillEntity>(this)
                .builder()
                .setData(mSteelMillList)
                .setSelectedItemPosition(mNameIndex)
                .setListener((entity, index) -> {
                    mNameIndex = index;
                    mSteelMillId = entity.getId();
                    mNameTv.setText(entity.getSteelMillName());

                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarData(CarEntity entity) {
        // Only type-5 car picks, the tag this screen sends to CarLengthAndTypeActivity, update the
        // car fields.
        if (entity.getType() == 5) {
            carLength = entity.getCarLength();
            carType = entity.getCarType();
            mCartv.setText(carLength+" "+carType);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SelectDriverEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getType() == 5) {
            // The other-driver pick keeps any logistics fields as they are; a named driver clears
            // them so apply sends the driver alone.
            if (entity.getUserId().equals("1")) {
                driverId = "1";
                driverPhone = "";
                mDriverEt.setText("其他司机");
            } else {
                driverId = entity.getUserId();
                driverPhone = entity.getPhone();
                mDriverEt.setText(entity.getRealName() + " " + entity.getPhone());
                logisticsId = "";
                logisticsName = "";
            }
        }
    }

    /**
     * A pick from the order-side driver pool (order.SelectDriverActivity, which nothing in the app starts).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(com.galritor.guofusupplier.view.entity.order.SelectDriverEntity entity) {
        // No type check here, so any event of this class updates the driver and clears the company
        // fields.
        driverId = entity.getUserId();
        driverPhone = entity.getPhone();
        mDriverEt.setText(entity.getRealName() + " " + entity.getPhone());
        logisticsId = "";
        logisticsName = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLogisticsCompanyEvent(SelectLogisticsCompanyEntity entity) {
        if (entity == null) {
            return;
        }
        // A company pick clears driver id and phone, the counterpart of the driver pick clearing
        // the company fields.
        if (entity.getType() == 5) {
            logisticsId = entity.getId();
            logisticsName = entity.getCompanyName();
            driverId = "";
            driverPhone = "";
            mDriverEt.setText(entity.getCompanyName());
        }
    }

    String mSupplierNameId = "";
    int mSupplierNameIndex = 0;
    String particularAddress="";

    private List<FastEntity> mSupplierNameList = new ArrayList<>();
    int mServiceCodeIndex = 0;
    int mServiceCodeId = -1;
    int mBankCardIndex = 0;
    int mBankCardId = -1;
    Calendar mHaulageTime = Calendar.getInstance();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event) {
        // Type 1 is the value this screen passes to ContractActivity, so this resumes the submit
        // after the contract step.
        if (event.getType() == 1) {
            apply();
        }
    }

    public void choiceFreightType() {
        // Index 0 of the carrier list opens driver selection with the car data; any other index
        // opens company selection; both carry type 5 so the result returns through the matching
        // subscriber.
        new FastOptionDialog<FastEntity>(this).builder()
                .setData(Config.CargoTypeWithoutOther())
                .setSelectedItemPosition(mServiceCodeIndex)
                .setListener((entity, index) -> {
                    mServiceCodeIndex = index;
                    if (index == 0) {
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER).withInt("type", 5)
                                .withString("carLength", carLength).withString("carType", carType).navigation(this);
                    } else {
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY).withInt("type", 5).navigation(this);
                    }
                }).show();
    }
}
