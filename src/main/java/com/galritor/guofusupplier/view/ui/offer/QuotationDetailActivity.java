/*
 * Shows one steel mill's quotation and lets the user call its contacts or start a supply
 * application. On start it posts two requests with the mill id from the intent: the offer detail
 * and the list of suppliers that can be switched to. onSuccess routes each reply by its request
 * path: the offer fills the header texts, the material list and up to three contact rows; the
 * supplier list feeds the switch dialog; the material-type check opens the supply application.
 * Choosing a supplier stores its id and name and requests the offer again, so the page redraws for
 * that supplier. Taps on a material, on apply, on a phone or on switch first send a logged-out
 * user to the login screen.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.permissions.RxPermissions;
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
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.offer.QuotationDetailAdapter;
import com.galritor.guofusupplier.view.entity.offer.QuotationDetailEntity;
import com.galritor.guofusupplier.view.entity.order.MaterialTypeEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.supply.ApplySupplyActivity;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.FastOneSupplierOptionDialog;
import com.galritor.guofusupplier.widgets.FastOptionDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 报价详情
 */
@ContentView(R.layout.offer_quotation_detail_activity)
public class QuotationDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.type_name_tv)
    TextView mTypeNameTv;
    @BindView(R.id.supplier_type_tv)
    TextView mSupplierTypeTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.supplier_name_tv)
    TextView mSupplierNameTv;
    @BindView(R.id.describe_tv)
    TextView mDescribeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.apply_supply_tv)
    TextView mApplySupplyTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.name11)
    TextView name11;
    @BindView(R.id.phone11)
    TextView phone11;
    @BindView(R.id.post11)
    TextView post11;
    @BindView(R.id.name22)
    TextView name22;
    @BindView(R.id.phone22)
    TextView phone22;
    @BindView(R.id.post22)
    TextView post22;
    @BindView(R.id.name33)
    TextView name33;
    @BindView(R.id.phone33)
    TextView phone33;
    @BindView(R.id.post33)
    TextView post33;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.user22)
    LinearLayout user22;
    @BindView(R.id.user33)
    LinearLayout user33;
    @BindView(R.id.user11)
    LinearLayout user11;
    @BindView(R.id.bt_tv)
    TextView btTv;
    @BindView(R.id.yg_tv)
    TextView ygTv;
    @BindView(R.id.gonghuoxl_tv)
    TextView gonghuoxlTv;

    @BindView(R.id.call_phone_tv)
    ImageView callPhoneTv;
    @BindView(R.id.call_phone_tv22)
    ImageView callPhoneTv22;
    @BindView(R.id.call_phone_tv33)
    ImageView callPhoneTv33;
    @BindView(R.id.all_user_layout)
    LinearLayout all_user_layout;
    @BindView(R.id.switch_tv)
    TextView switchTv;

    /**
     * Material rows of the current offer; its item taps start the material-type check.
     */
    QuotationDetailAdapter adapter;
    /**
     * Mill id from the "millId" extra; it is sent with both start-up requests and goes through
     * Integer.parseInt when a bundle is built, so text that is not a whole number throws there.
     */
    private String mId;

    /**
     * Gives the presenter the model and this activity as its view; each post below reports back to
     * onSuccess or onError under the same path string.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    /**
     * Reads mId and attaches the adapter before the first request, so the offer reply has both the
     * id it needs and a list to fill. supplierId is still "" here, so the first offer request
     * carries an empty supplier.
     */
    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(mTitleBar, "钢厂报价");
        mId = getIntent().getStringExtra("millId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuotationDetailAdapter();
        mRecyclerView.setAdapter(adapter);
        //禁止RecyclerView嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        requestOfferInfo();
        // The supplier list is fetched only once per screen; a failure is not shown, so the switch
        // dialog then opens with an empty list.
        mPresenter.post(HttpUtils.params("steelMillId", mId), "SupplierOrder/switchOneSupplier", false);
        adapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<QuotationDetailEntity.ListBean>() {
            @Override
            public void onItemClick(QuotationDetailEntity.ListBean material) {
                if (material != null) {
                    // Finishes any LoginActivity that AppManager holds before starting a new one,
                    // so the tap opens a fresh login screen.
                    if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        startNewActivity(LoginActivity.class);
                    } else if (App.getCurrentUser() != null) {
                        // An attestation type of 0 sends the user to choose a real-name
                        // authentication type before a material can be requested. With no user
                        // and the login screen already in front, the tap does nothing.
                        if (App.getCurrentUser().getAttestationType1() == 0) {
                            startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                        } else {
                            // The chosen row is kept in selectedItem because the materialType
                            // reply carries only the check result and the weight, and the bundle
                            // needs the row's name, model, price and id.
                            mPresenter.post(HttpUtils.params("id", material.getId()), "orderTwice2/materialType");
                            selectedItem = material;
                        }
                    }
                }
            }
        });
    }
    /**
     * Starts empty and is replaced whole by each switchOneSupplier reply; the switch dialog shows
     * whatever this holds at the time of the tap.
     */
    private List<SelectOneSupplierEntity> mSelectOneSupplierList = new ArrayList<>();
    /**
     * Set on a material tap and read when the materialType reply arrives; it is not cleared
     * afterwards.
     */
    QuotationDetailEntity.ListBean selectedItem;
    /**
     * supplierId and supplierName stay "" until a supplier is picked in the switch dialog; every
     * offer request sends supplierId, and the apply button passes both on.
     */
    String supplierId = "";
    String supplierName = "";
    /**
     * This stays null until the first offerInfoTwo response arrives. The apply button checks it
     * and its offer detail before reading the detail.
     */
    QuotationDetailEntity quotationDetail;
    /**
     * Dispatches on the request path; each case parses its own entity type from the reply.
     */
    @Override
    public void onSuccess(JSONObject object, String method) {
        switch (method) {
            case "SupplierOrder/switchOneSupplier"://一供商切换

                mSelectOneSupplierList = CJSON.getResultsArray(object, SelectOneSupplierEntity.class);
                break;

            case "supplierOffer/offerInfoTwo": {
                // Hides all three contact rows and separators before parsing, so rows from an
                // earlier reply do not stay visible when the new one has fewer contacts or none.
                user11.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                user22.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                user22.setVisibility(View.GONE);
                user33.setVisibility(View.GONE);
                // Replaced on every reply, even with null, in which case the page keeps its old
                // texts and the apply button does nothing.
                quotationDetail = CJSON.getResults(object, QuotationDetailEntity.class);

                if (quotationDetail != null && quotationDetail.getOfferDetailInfoDto() != null) {
                    QuotationDetailEntity.OfferDetailInfoDtoBean detail = quotationDetail.getOfferDetailInfoDto();

                    mTypeNameTv.setText(detail.getSteelMillName() + "");
                    mAddressTv.setText(detail.getAddressProvinceName() + detail.getAddressCityName() + detail.getAddressRegionName() + detail.getAddressInfo());
                    // Runs after the full address is set, so a logged-out user only sees the mask.
                    if (App.getCurrentUser() == null)
                        mAddressTv.setText("***********");
                    mTimeTv.setText(detail.getCreateDate());
                    mSupplierNameTv.setText(detail.getCompanyName());
                    // Clears the list before filling it, so a reply with an empty or null material
                    // list leaves no rows from the previous supplier.
                    adapter.clearData();
                    adapter.notifyDataSetChanged();
                    if (!CollectionUtils.isNullOrEmpty(quotationDetail.getList()))
                        adapter.setDataFirst(quotationDetail.getList());
                }
                if (quotationDetail != null && quotationDetail.getSteelMasterPorterDto() != null) {
                    // Empty values fall back to defaults: restricts "500" shows "500吨" and an
                    // empty one the unlimited label; an empty subsidy shows "0 " and an empty
                    // monthly supply "0吨".
                    gonghuoxlTv.setText(StringUtils.isEmpty(quotationDetail.getSteelMasterPorterDto().getRestricts()) ? "不限量" : quotationDetail.getSteelMasterPorterDto().getRestricts() + "吨");
                    btTv.setText(StringUtils.isEmpty(quotationDetail.getSteelMasterPorterDto().getSubsidy()) ? 0 + " " : quotationDetail.getSteelMasterPorterDto().getSubsidy() + " ");
                    ygTv.setText(StringUtils.isEmpty(quotationDetail.getSteelMasterPorterDto().getMonthlySupply()) ? 0 + "吨" : quotationDetail.getSteelMasterPorterDto().getMonthlySupply() + "吨");
                    if (quotationDetail.getSteelMasterPorterDto().getSteelMasterPorterEntityList() != null) {
                        // Only indexes 0 to 2 have a row, so a fourth contact onward is not shown;
                        // each row shown also shows its separator.
                        for (int i = 0; i < quotationDetail.getSteelMasterPorterDto().getSteelMasterPorterEntityList().size(); i++) {
                            QuotationDetailEntity.SteelMasterPorterDtoBean.SteelMasterPorterEntityListBean item = quotationDetail.getSteelMasterPorterDto().getSteelMasterPorterEntityList().get(i);

                            if (i == 0) {
                                user11.setVisibility(View.VISIBLE);
                                name11.setText(item.getMasterPorterName());
                                phone11.setText(item.getMasterPorterPhone());
                                post11.setText(item.getPosition());
                                line1.setVisibility(View.VISIBLE);
                                // With no user the name and phone are overwritten with asterisks
                                // after being set; the post stays visible.
                                if (App.getCurrentUser() == null) {
                                    name11.setText("***");
                                    phone11.setText("***********");
                                }
                            } else if (i == 1) {
                                user22.setVisibility(View.VISIBLE);
                                name22.setText(item.getMasterPorterName());
                                phone22.setText(item.getMasterPorterPhone());
                                post22.setText(item.getPosition());
                                line2.setVisibility(View.VISIBLE);
                                if (App.getCurrentUser() == null) {
                                    name22.setText("***");
                                    phone22.setText("***********");
                                }
                            } else if (i == 2) {
                                line3.setVisibility(View.VISIBLE);
                                user33.setVisibility(View.VISIBLE);
                                name33.setText(item.getMasterPorterName());
                                phone33.setText(item.getMasterPorterPhone());
                                post33.setText(item.getPosition());
                                if (App.getCurrentUser() == null) {
                                    name33.setText("***");
                                    phone33.setText("***********");
                                }
                            }
                        }
                    } else {
                        // With no contact list the rows stay hidden, as they were already hidden
                        // at the top of this case.
                        user11.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        user22.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        line3.setVisibility(View.GONE);
                        user22.setVisibility(View.GONE);
                    }
                }

            }
            break;

            case "orderTwice2/materialType": {
                // A null result ends the case silently; the type flag decides whether the chosen
                // material may be supplied.
                MaterialTypeEntity dataBean = CJSON.getResults(object, MaterialTypeEntity.class);
                if (dataBean == null) break;
                if (dataBean.isType()) {
                    Bundle bundle = new Bundle();
                    // Reads quotationDetail and selectedItem without null checks; both are set
                    // before this request can be sent, since material rows only come from an offer
                    // reply.
                    bundle.putInt("MillId", Integer.parseInt(mId));
                    bundle.putString("SteelMillName", quotationDetail.getOfferDetailInfoDto().getSteelMillName());
                    // The label joins name, model and price, for example name A, model B and price
                    // 2100 give "A B（2100元/吨）".
                    bundle.putString("materialType", selectedItem.getMaterialTypeName() + ' ' + selectedItem.getMaterialTypeModel() + "（" + selectedItem.getPrice() + "元/吨）");
                    bundle.putInt("materialId", selectedItem.getId());

                    // This path passes the offer's own supplier id and company name, not the ones
                    // chosen in the switch dialog, and adds the material and weight the apply
                    // button leaves out.
                    bundle.putString("mSupplierNameId", quotationDetail.getOfferDetailInfoDto().getOneSupplierId());
                    bundle.putString("supplierName", quotationDetail.getOfferDetailInfoDto().getCompanyName());
                    bundle.putString("Weight",dataBean.getWeight());
                    startNewActivity(ApplySupplyActivity.class, bundle);
                    // This screen is closed after opening the application here, unlike on the
                    // apply button path.
                    finish();
                } else {
                    // The material type cannot be supplied, so the user stays on this page.
                    ToastUtils.showToast("该废钢料型不能供货");
                }


            }
            break;

            default:
                break;
        }
    }

    /**
     * Errors are matched by the same path strings that onSuccess uses.
     */
    @Override
    public void onError(String message, String cmd) {
        switch (cmd) {
            // The offer and the material check toast their errors; the supplier list loads
            // silently.
            case "supplierOffer/offerInfoTwo": case "orderTwice2/materialType":
                showToast(message);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the mill id with the current supplierId; called at start-up and after each switch, and
     * its reply redraws the whole page.
     */
    protected void requestOfferInfo() {
        mPresenter.post(HttpUtils.params("millId", mId, "supplierId", supplierId), "supplierOffer/offerInfoTwo");
    }


    @OnClick({R.id.apply_supply_tv,
            R.id.phone11,
            R.id.phone22,
            R.id.phone33,

            R.id.call_phone_tv,
            R.id.call_phone_tv22,
            R.id.call_phone_tv33,


            R.id.switch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_supply_tv:
                // Nothing happens until the offer detail has loaded, nor with no user while the
                // login screen is already in front.
                if (quotationDetail != null && quotationDetail.getOfferDetailInfoDto() != null) {
                    if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        startNewActivity(LoginActivity.class);
                    } else if (App.getCurrentUser() != null) {
                        if (App.getCurrentUser().getAttestationType1() == 0) {
                            startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                        } else {
                            // Passes the supplier chosen in the switch dialog, or "" for both if
                            // none was chosen, and no material or weight; this screen stays open.
                            Bundle bundle = new Bundle();
                            bundle.putInt("MillId", Integer.parseInt(mId));
                            bundle.putString("SteelMillName", quotationDetail.getOfferDetailInfoDto().getSteelMillName());
                            bundle.putString("mSupplierNameId", supplierId);
                            bundle.putString("supplierName", supplierName);
                            startNewActivity(ApplySupplyActivity.class, bundle);
                        }
                    }
                }
                break;
            // Icons and number texts of the same row fall through to one branch; which number is
            // dialed is decided later from the id of the tapped view.
            case R.id.call_phone_tv:
            case R.id.call_phone_tv22:
            case R.id.call_phone_tv33:

            case R.id.phone11:
            case R.id.phone22:
            case R.id.phone33:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // The call goes through two steps: a confirm dialog, then the CALL_PHONE
                    // permission request, and the number is dialed only if both succeed.
                    new FastDialog(this).setContent("您确认拨打电话吗？")
                            .setListener(new FastDialog.listener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void affirm() {
                                    // RxPermissions emits true once the permission is granted and
                                    // false if it is denied, which leads to the settings hint.
                                    new RxPermissions(QuotationDetailActivity.this).request(Manifest.permission.CALL_PHONE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @SuppressLint("MissingPermission")
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (!aBoolean) {
                                                        showToast("App未获取打电话权限，请进入设置开通相应权限");
                                                    } else {

                                                        // The three id checks cannot overlap, so exactly one
                                                        // sets phone for these six views; the number is read
                                                        // from the row's TextView, so whatever text that row
                                                        // shows is dialed.
                                                        String phone = "";
                                                        if (view.getId() == R.id.call_phone_tv22 || view.getId() == R.id.phone22) {

                                                            phone = phone22.getText().toString();
                                                        }
                                                        if (view.getId() == R.id.call_phone_tv || view.getId() == R.id.phone11) {
                                                            phone = phone11.getText().toString();
                                                        }
                                                        if (view.getId() == R.id.call_phone_tv33 || view.getId() == R.id.phone33) {
                                                            phone = phone33.getText().toString();
                                                        }
                                                        // ACTION_CALL dials at once without the dialer
                                                        // screen, which is why it needs the CALL_PHONE
                                                        // permission requested above.
                                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + phone));
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                }
                            }).show();


                }
                break;
            case R.id.switch_tv:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // The dialog shows the list as it stands, empty if the supplier request has
                    // not come back or failed, and starts at position 0.
                    new FastOneSupplierOptionDialog(this)
                            .builder()
                            .setData(mSelectOneSupplierList)
                            .setSelectedItemPosition(0)
                            .setListener(new FastOptionDialog.listener<SelectOneSupplierEntity>() {
                                @Override
                                public void affirm(SelectOneSupplierEntity supplier, int position) {
                                    // Appending "" turns the supplier id into text, for example 12
                                    // becomes "12", which is then sent with the offer request and
                                    // passed on by the apply button.
                                    supplierId = supplier.getSupplierId() + "";
                                    supplierName = supplier.getSupplierName();
                                    requestOfferInfo();
                                }
                            })
                            .show();
                }
                break;

            default:
                break;
        }
    }

}
