/*
 * Drives the supply application form on the supply tab. Its fields are steel mill, first-level
 * supplier, business code, material type, weight, bank card, vehicle, driver or logistics company,
 * date and, for attestation type 3 users, the goods-yard region. Pickers that open other screens
 * answer through EventBus events tagged with TYPE or SUPPLIER_CHOICE_ADDRESS, and each subscriber
 * updates the matching fields. Submitting first validates the form, then requests a contract from
 * ContractSeal/makeContractSeal. The application itself is posted only after that reply says the
 * contract is already identified, or after ContractActivity reports a signature.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.blankj.utilcode.util.TimeUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.config.Config;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.FastEntity;
import com.galritor.guofusupplier.view.entity.event.ContactFinishEvent;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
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
import com.galritor.guofusupplier.view.ui.mine.MyBankCardActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.order.ContractActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.FastDateDialog;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.FastOptionDialog;
import com.galritor.guofusupplier.widgets.NumberDecimalWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The supply tab: ApplySupplyActivity's form without extras. Its pickers and the contract answer
 * with TYPE, and the region picker with SUPPLIER_CHOICE_ADDRESS, so the tab takes none of the picks
 * meant for ApplySupplyActivity (0, 2, 3, contract 1) or the modify-order screen (5).
 */
@ContentView(R.layout.offer_apply_supply_activity)
public class SupplyFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * Sent with every picker request and checked in every subscriber; events carrying another type
     * are ignored.
     */
    static final int TYPE = 6;

    @BindView(R.id.title_bar) TitleBarView mTitleBar;
    @BindView(R.id.name_tv) TextView mNameTv;
    @BindView(R.id.supplier_name_tv) TextView mSupplierNameTv;
    @BindView(R.id.service_code_tv) TextView mServiceCodeTv;
    @BindView(R.id.material_type_tv) TextView mMaterialTypeTv;
    @BindView(R.id.supply_weight_et) EditText mSupplyWeightEt;
    @BindView(R.id.bank_card_tv) TextView mBankCardTv;
    @BindView(R.id.driver_et) TextView mDriverEt;
    @BindView(R.id.car_et) TextView mCartv;
    @BindView(R.id.time_et) TextView mTimeEt;
    @BindView(R.id.Logistics_freight_et) EditText Logistics_freight_et;
    @BindView(R.id.weight_tv) TextView weight_tv;
    @BindView(R.id.weight_layout) LinearLayout weight_layout;
    @BindView(R.id.tradelayout) LinearLayout tradelayout;
    @BindView(R.id.region_et) TextView mRegion_et;
    @BindView(R.id.detailed_address_et) EditText detailed_address_et;

    /**
     * Cached dialog data. The mill list is fetched once, on first use, while the supplier and
     * business lists are fetched again each time a mill is chosen.
     */
    private List<SteelMillEntity> mSteelMillList = new ArrayList<>();
    private List<SelectOneSupplierEntity> mSelectOneSupplierList = new ArrayList<>();
    private List<SelectBusinessEntity> mSelectBusinessList = new ArrayList<>();
    List<MyBankCardEntity> bankCardList = new ArrayList<>();
    /**
     * Last chosen positions, used to preselect the same row when a dialog reopens. They start at
     * 0.
     */
    int mNameIndex, mSupplierNameIndex, mServiceCodeIndex, mBankCardIndex;
    /**
     * -1 marks a choice not yet made, and apply_btn refuses to submit while any of these is -1.
     */
    int mSteelMillId = -1, mServiceCodeId = -1, mBankCardId = -1, mMaterialTypeId = -1;
    String mSupplierNameId = "";
    Calendar mHaulageTime = Calendar.getInstance();
    String carLength, carType;
    /**
     * Region fields are filled by addressEvent and, when ids are missing, by the selectAddress
     * reply. They stay empty until a region is picked.
     */
    String cityID = "", goodsYardAdress = "", provinceName = "", goodsYardAreaId = "", goodsYardAreaName = "";
    /**
     * driverId starts at "1", the id setData shows as 其他司机, so an untouched driver row submits as
     * that entry. Picking a logistics company blanks it.
     */
    String logisticsId = "", logisticsName = "", driverId = "1", driverPhone = "";

    public static SupplyFragment newInstance() {
        return new SupplyFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.supply);
        // Registered here and unregistered in onDestroy, so picker events are received only
        // between the two calls.
        EventBus.getDefault().register(this);
        NumberDecimalWatcher.setWatcher(mSupplyWeightEt);
        NumberDecimalWatcher.setWatcher(Logistics_freight_et);
        // Both rows stay hidden until a material type with a weight limit arrives, or until
        // onMainEvent finds an attestation type 3 user.
        weight_layout.setVisibility(View.GONE);
        tradelayout.setVisibility(View.GONE);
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
                // weight_tv holds the material type's limit. With a limit of 30 and an entry of
                // 35, 30 < 35, so the toast shows and the field is cleared. Clearing fires this
                // callback again with empty text, which the isEmpty check stops. When no limit is
                // shown, nothing is compared.
                String limit = weight_tv.getText().toString();
                if (!StringUtils.isEmpty(limit) && !StringUtils.isEmpty(s.toString())
                        && Double.parseDouble(limit) < Double.parseDouble(s.toString())) {
                    showToast("供货重量大于限额");
                    mSupplyWeightEt.setText("");
                }
            }
        });
    }

    /**
     * Tab 1 shown (also on MainActivity's resume and stop): the logged-in user's region row, and the
     * bank cards until there are some.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        if (event.getType() == 1 && App.getCurrentUser() != null) {
            tradelayout.setVisibility(App.getCurrentUser().getAttestationType() == 3 ? View.VISIBLE : View.GONE);
            // The card request is skipped once bankCardList has entries, so tab switches after
            // that do not fetch the list again.
            if (CollectionUtils.isNullOrEmpty(bankCardList)) {
                mPresenter.post(HttpUtils.params(), "personal/userBankCardList", false);
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String api) {
        switch (api) {
            case "SupplierOrder/selectSteelMill":
                mSteelMillList = CJSON.getResultsArray(jsonObject, SteelMillEntity.class);
                // The dialog opens only when the reply has mills. An empty reply leaves
                // mSteelMillId at -1 and shows nothing.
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
                // If isIdentification is true, signing is skipped and the form is submitted at
                // once. Otherwise ContractActivity shows the new contract, and after signing it
                // posts ContactFinishEvent(TYPE), which setContactFinish turns into the same apply
                // call.
                if (!contract.isIdentification()) {
                    Bundle bundle_url = new Bundle();
                    bundle_url.putString("img", contract.getImage());
                    bundle_url.putInt("type", TYPE);
                    bundle_url.putString("oneSupplierId", mSupplierNameId);
                    startNewActivity(ContractActivity.class, bundle_url);
                } else {
                    apply();
                }
                break;
            case "personal/userBankCardList":
                bankCardList = CJSON.getResultsArray(jsonObject, MyBankCardEntity.class);
                if (!CollectionUtils.isNullOrEmpty(bankCardList)) {
                    // The first card is preselected, which satisfies the mBankCardId check without
                    // the user opening the dialog.
                    mBankCardIndex = 0;
                    mBankCardTv.setText(bankCardList.get(0).getText());
                    mBankCardId = bankCardList.get(0).getId();
                }
                break;
            case "SupplierOrder/selectAddress":
                SelectAddressEntity address = CJSON.getResults(jsonObject, SelectAddressEntity.class);
                // Only the ids are taken here; addressEvent already stored the names.
                cityID = address.getCityId();
                goodsYardAreaId = address.getAreaId();
                break;
            case "orderTwice2/applySupplierMaterial":
                showToast("申请供货成功");
                // The form stays; the next application needs a new date and weight.
                mTimeEt.setText("");
                mSupplyWeightEt.setText("");
                break;
        }
    }

    @Override
    public void onError(String error, String api) {
        showToast(error);
    }

    @OnClick({R.id.region_rl, R.id.car_rl, R.id.time_rl, R.id.driver_rl, R.id.name_rl, R.id.supplier_name_rl,
            R.id.service_code_rl, R.id.material_type_rl, R.id.bank_card_rl, R.id.apply_btn})
    public void onViewClicked(View view) {
        mSupplyWeightEt.clearFocus();
        Logistics_freight_et.clearFocus();
        switch (view.getId()) {
            case R.id.car_rl://车型车长
                Bundle bundle_cartype = new Bundle();
                bundle_cartype.putInt("type", TYPE);
                bundle_cartype.putString("carLength", carLength);
                bundle_cartype.putString("carType", carType);
                startNewActivity(CarLengthAndTypeActivity.class, bundle_cartype);
                break;
            case R.id.bank_card_rl:
                // Cards belong to a user, so a tap while logged out goes to login instead of
                // showing a list.
                if (App.getCurrentUser() == null) {
                    toLogin();
                    break;
                }
                // With no cards, the dialog offers the bank card screen. The list is fetched again
                // only when onMainEvent next runs.
                if (CollectionUtils.isNullOrEmpty(bankCardList)) {
                    new FastDialog(getActivity())
                            .setContent("是否去添加银行卡？")
                            .setAffirmText("确认").setCancelText("取消")
                            .setListener(() -> startNewActivity(MyBankCardActivity.class)).show();
                    break;
                }
                new FastOptionDialog<MyBankCardEntity>(getActivity())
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
                // Checks run in order and stop at the first failure, showing a single toast. For
                // example, with a time set but no mill, only 请选择钢厂 appears, even if later fields
                // are empty too. Login is checked after the form fields, so a logged-out user can
                // fill the form first.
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
                    showToast("请选择车型车长");
                } else if (App.getCurrentUser() == null) {
                    toLogin();
                } else if (App.getCurrentUser().getAttestationType() == 3 && StringUtils.isEmpty(cityID)) {
                    showToast("供货地区不能为空");
                } else if (App.getCurrentUser().getAttestationType1() == 0) {
                    toVerify("请先完成实名认证后再申请供货");
                } else {
                    // For other users, the region city id and city name are blanked so that apply
                    // sends them empty.
                    if (App.getCurrentUser().getAttestationType() != 3) {
                        cityID = "";
                        goodsYardAdress = "";
                    }
                    // This request only prepares the contract for the chosen supplier. The form
                    // values are read later, when apply runs, so any edits made while signing are
                    // the ones that get submitted.
                    mPresenter.post(HttpUtils.params(
                            "pdfTemplatePath",
                            "/home/appuser/project_deploy/upload/contractFile/sanfang.pdf",
                            "sendmMbileFlagSupplier", false,
                            "oneSupplierId", mSupplierNameId), "ContractSeal/makeContractSeal");
                }
                break;
            case R.id.name_rl://选择钢厂
                // The first tap fetches the mills, and the reply opens the dialog. Later taps
                // reuse the cached list.
                if (CollectionUtils.isNullOrEmpty(mSteelMillList)) {
                    mPresenter.post(HttpUtils.params(), "SupplierOrder/selectSteelMill");
                } else {
                    showSteelMil();
                }
                break;
            case R.id.supplier_name_rl://一级供应商
                // Suppliers depend on the mill, so a mill is needed first. The supplier list comes
                // from the request sent when that mill was picked.
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }
                new FastOptionDialog<SelectOneSupplierEntity>(getActivity()).builder()
                        .setData(mSelectOneSupplierList)
                        .setSelectedItemPosition(mSupplierNameIndex)
                        .setListener((item, position) -> {
                            mSupplierNameIndex = position;
                            mSupplierNameId = item.getSupplierId();
                            mSupplierNameTv.setText(item.getSupplierName());
                            // Material types are looked up by mill and supplier, so choosing a new
                            // supplier clears the chosen type.
                            mMaterialTypeId = -1;
                            mMaterialTypeTv.setText("");
                        }).show();
                break;
            case R.id.material_type_rl://供货料型
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }
                // The material picker gets both ids and answers through selectMaterialTypeEntity.
                if (StringUtils.isEmpty(mSupplierNameId)) {
                    showToast("请先选择一级供应商");
                    break;
                }
                Bundle bundle_material_tybe = new Bundle();
                bundle_material_tybe.putString("steelMillId", mSteelMillId + "");
                bundle_material_tybe.putString("oneSupplierId", mSupplierNameId);
                bundle_material_tybe.putInt("type", TYPE);
                startNewActivity(SelectMaterialTypeActivity.class, bundle_material_tybe);
                break;
            case R.id.service_code_rl://选择业务代码
                if (mSteelMillId == -1) {
                    showToast("请先选择钢厂");
                    break;
                }
                new FastOptionDialog<SelectBusinessEntity>(getActivity()).builder()
                        .setData(mSelectBusinessList)
                        .setSelectedItemPosition(mServiceCodeIndex)
                        .setListener((item, position) -> {
                            mServiceCodeIndex = position;
                            mServiceCodeId = item.getId();
                            mServiceCodeTv.setText(item.getSteelBusinessCode());
                        }).show();
                break;
            case R.id.time_rl://选择时间
                // The dialog opens on the last chosen time, or on the current time at first use.
                // The text keeps it to the minute.
                new FastDateDialog(getActivity()).builder()
                        .setSelectedDate(mHaulageTime)
                        .setListener(date -> {
                            mHaulageTime = date;
                            mTimeEt.setText(TimeUtils.date2String(mHaulageTime.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                        }).show();
                break;
            case R.id.region_rl://选择供货地区
                Bundle address = new Bundle();
                // The answer comes to addressEvent, tagged SUPPLIER_CHOICE_ADDRESS rather than
                // TYPE.
                address.putInt("type", Config.ChoiceAddressType.SUPPLIER_CHOICE_ADDRESS);
                startNewActivity(SelectProvinceActivity.class, address);
                break;
            case R.id.driver_rl://选择司机
                // The car type and length are passed on to the driver and logistics pickers, so
                // they are required first, followed by login and real-name verification.
                if (StringUtils.isEmpty(carType) || StringUtils.isEmpty(carLength)) {
                    showToast("请选择车型车长");
                } else if (App.getCurrentUser() == null) {
                    toLogin();
                } else if (App.getCurrentUser().getAttestationType1() == 0) {
                    toVerify("请先完成实名认证后再选择司机");
                } else {
                    choiceFreightType();
                }
                break;
        }
    }

    private void toLogin() {
        // Nothing happens if the login screen is already in front. Otherwise any existing
        // LoginActivity is finished through AppManager before a new one starts.
        if (!ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            startNewActivity(LoginActivity.class);
        }
    }

    private void toVerify(String content) {
        new FastDialog(getActivity())
                .setContent(content)
                .setAffirmText("去认证").setCancelText("取消")
                .setListener(() -> startNewActivity(RealNameAuthenticationChooseTypeActivity.class))
                .show();
    }

    /**
     * 申请供货
     */
    private void apply() {
        // Every value is read at call time, both from the fields set by pickers and from the three
        // text inputs. Parts never chosen are sent as empty strings, such as logisticsId when a
        // driver was picked.
        mPresenter.post(HttpUtils.params("steelMillId", mSteelMillId, "oneSupplierId", mSupplierNameId, "steelBusinessId", mServiceCodeId,
                "steelMaterialId", mMaterialTypeId, "cargoWeight", mSupplyWeightEt.getText().toString(), "twoBankcardId", mBankCardId,
                "driverPhone", driverPhone, "driverId", driverId, "transportationDate", mTimeEt.getText().toString(),
                "transportationCost", Logistics_freight_et.getText().toString(), "carLength", carLength, "carType", carType,
                "goodsYardCityId", cityID, "goodsYardAdress", goodsYardAdress, "particularAdress", detailed_address_et.getText().toString(),
                "goodsYardAreaId", goodsYardAreaId, "goodsYardAreaName", goodsYardAreaName, "provinceName", provinceName,
                "logisticsId", logisticsId, "logisticsName", logisticsName), "orderTwice2/applySupplierMaterial");
    }

    /**
     * 选择钢厂: a new mill clears supplier, material type and business code and reloads their lists.
     */
    private void showSteelMil() {
        new FastOptionDialog<SteelMillEntity>(getActivity())
                .builder()
                .setData(mSteelMillList)
                .setSelectedItemPosition(mNameIndex)
                .setListener((item, position) -> {
                    // The dialog reopens on this position next time.
                    mNameIndex = position;
                    mSteelMillId = item.getId();
                    mNameTv.setText(item.getText());
                    mSupplierNameTv.setText("");
                    mMaterialTypeTv.setText("");
                    mServiceCodeTv.setText("");
                    mSupplierNameId = "";
                    mMaterialTypeId = -1;
                    mServiceCodeId = -1;
                    // These two replies refill mSelectOneSupplierList and mSelectBusinessList for
                    // the new mill.
                    mPresenter.post(HttpUtils.params("steelMillId", item.getId()), "SupplierOrder/selectOneSupplier", false);
                    mPresenter.post(HttpUtils.params("steelMillId", item.getId()), "SupplierOrder/selectBusiness", false);
                })
                .show();
    }

    /**
     * As in ApplySupplyActivity: 其他 and 指定司机 open the driver picker, 选择物流公司 the companies.
     */
    public void choiceFreightType() {
        new FastOptionDialog<FastEntity>(getActivity()).builder()
                .setData(Config.CargoType())
                .setListener((item, position) -> ARouter.getInstance()
                        .build(position < 2 ? RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER : RouterConfig.ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY)
                        .withInt("type", TYPE)
                        .withString("carLength", carLength).withString("carType", carType)
                        .navigation(getActivity()))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMaterialTypeEntity(SelectMaterialTypeEntity entity) {
        if (entity.getType() == TYPE) {
            // An empty weight hides the limit row and leaves weight_tv empty, which turns off the
            // limit check in the weight watcher.
            weight_tv.setText(entity.getWeight());
            weight_layout.setVisibility(StringUtils.isEmpty(entity.getWeight()) ? View.GONE : View.VISIBLE);
            mMaterialTypeTv.setText(entity.getText());
            mMaterialTypeId = entity.getId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarData(CarEntity entity) {
        if (entity.getType() == TYPE) {
            carLength = entity.getCarLength();
            carType = entity.getCarType();
            mCartv.setText(carLength + " " + carType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SelectDriverEntity entity) {
        if (entity.getType() == TYPE) {
            // A driver and a logistics company exclude each other: choosing a driver clears the
            // company here, and SelectLogisticsCompanyEvent clears the driver.
            logisticsId = "";
            logisticsName = "";
            driverId = entity.getUserId();
            driverPhone = entity.getPhone();
            // User id "1" is shown as 其他司机 rather than as a name and phone number.
            mDriverEt.setText(driverId.equals("1") ? "其他司机" : entity.getRealName() + " " + entity.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLogisticsCompanyEvent(SelectLogisticsCompanyEntity event) {
        if (event.getType() == TYPE) {
            logisticsId = event.getId();
            logisticsName = event.getCompanyName();
            driverId = "";
            driverPhone = "";
            mDriverEt.setText(event.getCompanyName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event) {
        if (event.getType() == TYPE) {
            // Reached after ContractActivity signs. The form is submitted with its current values.
            apply();
        }
    }

    /**
     * Without the area or city id the ids are looked up by name, as ApplySupplyActivity does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (event.getType() == Config.ChoiceAddressType.SUPPLIER_CHOICE_ADDRESS) {
            goodsYardAdress = event.getCityName();
            provinceName = event.getProvince();
            goodsYardAreaName = event.getAreaName();
            mRegion_et.setText(event.getProvince() + " " + event.getCityName() + " " + event.getAreaName());
            cityID = event.getCityID();
            goodsYardAreaId = event.getAreaId();
            // If either id is missing, the selectAddress reply fills cityID and goodsYardAreaId.
            // Until that reply arrives an empty cityID remains, and a type 3 user's submit is
            // refused.
            if (StringUtils.isEmpty(event.getAreaId()) || StringUtils.isEmpty(event.getCityID())) {
                mPresenter.post(HttpUtils.params("province", event.getProvince(), "city", event.getCityName(),
                        "area", event.getAreaName()), "SupplierOrder/selectAddress");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
