/*
 * Shows one steel mill's offer. On start it reads the mill id from the launching intent, requests
 * the offer details and also requests the list of suppliers that can be switched to. Replies come
 * back to onSuccess, told apart by request path: the offer reply fills the header text views and
 * the adapter rows, and the supplier reply is kept for the switch dialog. Picking a supplier
 * stores its id and position and repeats the offer request with it. Row taps either show a
 * description dialog or, after login and verification checks, open the apply-supply screen with
 * data from the last offer reply; an ApplySupplyEvent then offers a jump to the orders tab.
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
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.offer.OfferInfoAdapter;
import com.galritor.guofusupplier.view.entity.event.ApplySupplyEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.offer.OfferInfoEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;
import com.galritor.guofusupplier.view.ui.MainActivity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.supply.ApplySupplyActivity;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.FastOptionDialog;
import com.galritor.guofusupplier.widgets.OfferDetailDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价信息
 */
@ContentView(R.layout.offer_quotation_info_activity)
public class OfferInfoActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    /**
     * Attached to the list in initView; onSuccess clears it and refills it on every offer reply.
     */
    private OfferInfoAdapter mInfoAdapter = new OfferInfoAdapter();
    /**
     * Last parsed offer reply; null until the first offer reply parses, and replaced on each later
     * one. The apply and call paths check it and its detail part for null before reading from it.
     */
    OfferInfoEntity mInfoEntity;

    /**
     * Starts empty and is replaced as a whole by the switchOneSupplier reply; the switch dialog
     * shows whatever it holds at tap time.
     */
    private List<SelectOneSupplierEntity> mSelectOneSupplierList = new ArrayList<>();
    /**
     * Position last picked in the switch dialog, passed back as the dialog's initial selection; 0,
     * the first entry, until a pick is made.
     */
    int mSupplierNameIndex = 0;
    private int mSupplierNameId = -1;


    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, which receives results through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.mill_name_tv)
    TextView mMillNameTv;
    @BindView(R.id.supplier_type_tv)
    TextView mSupplierTypeTv;
    @BindView(R.id.supplier_name_tv)
    TextView mSupplierNameTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Raw mill id from the intent; sent as text in both requests and parsed to int only when
     * applying.
     */
    String millId;
    /**
     * Empty until a supplier is picked, so the first offer request sends an empty supplierId; each
     * pick replaces it with the picked id as text.
     */
    String supplierId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "报价信息");
        millId = getIntent().getStringExtra("millId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mInfoAdapter);
        // Row callbacks: detail shows the row's material description in a dialog, and apply checks
        // login and verification before opening the apply screen.
        mInfoAdapter.setListener(new OfferInfoAdapter.listener() {
            @Override
            public void detail(OfferInfoEntity.MillListBean millListBean) {
                new OfferDetailDialog(OfferInfoActivity.this).setDetail(millListBean.getMaterialTypeDescription()).show();
            }

            @Override
            public void apply(OfferInfoEntity.MillListBean.ListBean listBean) {
                // Without a parsed offer (no reply yet, or a reply with no detail part) the tap
                // does nothing, since the bundle needs the mill name, supplier id and company name
                // from it.
                if (mInfoEntity != null && mInfoEntity.getOfferDetailInfoDto() != null) {
                    //判断用户是否注册登录
                    if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                        // Finishes any tracked LoginActivity before starting a fresh one.
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        startNewActivity(LoginActivity.class);
                        return;
                    }
                    // No user while the login screen is already in front: nothing to apply with.
                    if (App.getCurrentUser() == null) return;
                    // 跳转 未认证
                    if (App.getCurrentUser().getAttestationType1() == 0) {
                        startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                        return;
                    }
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // millId; the catch only prints it, and the apply screen does not open.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("MillId", Integer.parseInt(millId));
                        bundle.putString("SteelMillName", mInfoEntity.getOfferDetailInfoDto().getSteelMillName());
                        // Label for the apply screen, e.g. name "A", model "B" and price 3000 give
                        // "A B（3000元/吨）".
                        bundle.putString("materialType", listBean.getMaterialTypeName() + " " + listBean.getMaterialTypeModel() + "（" + listBean.getPrice() + "元/吨）");
                        bundle.putInt("materialId", listBean.getId());

                        // Supplier id and name come from the latest offer reply, not from the
                        // supplierId field.
                        bundle.putString("mSupplierNameId", mInfoEntity.getOfferDetailInfoDto().getOneSupplierId());
                        bundle.putString("supplierName", mInfoEntity.getOfferDetailInfoDto().getCompanyName());
                        startNewActivity(ApplySupplyActivity.class, bundle);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // The two requests do not depend on each other; onSuccess handles their replies in
        // whichever order they arrive.
        queryInfo();
        mPresenter.post(HttpUtils.params("steelMillId", millId), "SupplierOrder/switchOneSupplier", false);
    }

    @Override
    public void onSuccess(JSONObject response, String requestPath) {
        // The path must equal the string passed to post exactly; any other path falls through and
        // is ignored.
        switch (requestPath) {
            case "supplierOffer/offerInfo"://报价信息
                // Cleared before parsing, so a reply without a mill list leaves no rows from the
                // previous supplier.
                mInfoAdapter.clearData();
                mInfoEntity = CJSON.getResults(response, OfferInfoEntity.class);
                try {
                    if (mInfoEntity != null && mInfoEntity.getOfferDetailInfoDto() != null) {
                        OfferInfoEntity.OfferDetailInfoDtoBean offerDetailInfoDto = mInfoEntity.getOfferDetailInfoDto();
                        mMillNameTv.setText(offerDetailInfoDto.getSteelMillName());
                        mSupplierNameTv.setText(offerDetailInfoDto.getCompanyName());
                        // Parts joined with no separator: province, city, region, then the detail
                        // line.
                        mAddressTv.setText(offerDetailInfoDto.getAddressProvinceName() + offerDetailInfoDto.getAddressCityName() + offerDetailInfoDto.getAddressRegionName() + offerDetailInfoDto.getAddressInfo());
                        mTimeTv.setText(offerDetailInfoDto.getCreateDate());
                    }
                    // Rows are replaced only when the mill list is non-empty.
                    if (mInfoEntity != null && !CollectionUtils.isNullOrEmpty(mInfoEntity.getMillList())) {
                        mInfoAdapter.setDataFirst(mInfoEntity.getMillList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "SupplierOrder/switchOneSupplier":
                // 切换供应商 选择供应商获取供应商列表
                mSelectOneSupplierList = CJSON.getResultsArray(response, SelectOneSupplierEntity.class);
                break;
        }
    }

    @Override
    public void onError(String error, String requestPath) {
        // Every failed request, of either path, shows its error text as a toast; stored fields
        // keep their previous values.
        showToast(error);
    }

    /**
     * Sends the current millId and supplierId; called at start and after each supplier pick, and
     * its reply is handled by the offerInfo case.
     */
    final void queryInfo() {
        mPresenter.post(HttpUtils.params("millId", millId,
                "supplierId", supplierId), "supplierOffer/offerInfo");
    }

    @OnClick({R.id.call_phone_tv, R.id.switch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_tv://联系供应商
                // The phone number comes from the parsed offer, so the tap is ignored until one
                // exists.
                if (mInfoEntity != null && mInfoEntity.getOfferDetailInfoDto() != null) {
                    new FastDialog(OfferInfoActivity.this).setContent("您确认拨打电话吗？")
                            .setListener(new FastDialog.listener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void affirm() {
                                    // CALL_PHONE is requested at runtime only after the user
                                    // confirms; when granted the number is dialled directly with
                                    // ACTION_CALL, and when denied a toast points to settings.
                                    new RxPermissions(OfferInfoActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                                        @SuppressLint("MissingPermission")
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (!aBoolean) {
                                                showToast("App未获取打电话权限，请进入设置开通相应权限");
                                            } else {
                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                // Reads the phone from whatever offer is stored when
                                                // the permission result arrives.
                                                intent.setData(Uri.parse("tel:" + mInfoEntity.getOfferDetailInfoDto().getPhone()));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            })
                            .show();
                }
                break;
            case R.id.switch_tv://切换供应商
                // The dialog opens on the last picked position; confirming stores the new position
                // and id and re-queries the offer.
                new FastOptionDialog<SelectOneSupplierEntity>(OfferInfoActivity.this).builder()
                        .setData(mSelectOneSupplierList)
                        .setSelectedItemPosition(mSupplierNameIndex)
                        .setListener(new FastOptionDialog.listener<SelectOneSupplierEntity>() {
                            @Override
                            public void affirm(SelectOneSupplierEntity selectOne, int position) {
                                mSupplierNameIndex = position;
                                // The id is turned into text by concatenation, e.g. 12 becomes
                                // "12".
                                supplierId = selectOne.getSupplierId() + "";
                                queryInfo();
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Delivered on the main thread because it builds a dialog; only the confirm action ("查看订单") is
     * handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySupplyEvent(ApplySupplyEvent event) {
        new FastDialog(this).setContent("提交供货成功")
                .setAffirmText("查看订单")
                .setCancelText("继续提交")
                .setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        // Order on confirm: finish this screen, open MainActivity with position 2,
                        // post SubscribeLogisticsEvent, then finish all tracked activities.
                        finish();

                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 2);
                        startNewActivity(MainActivity.class, bundle);
                        EventBus.getDefault().post(new SubscribeLogisticsEvent());
                        AppManager.getAppManager().finishAllActivity();
                    }
                }).show();
    }

    /**
     * Same row behaviour as the anonymous listener in initView, with the login test written as its
     * negation.
     */
    static class OfferRowActions implements OfferInfoAdapter.listener {
        final OfferInfoActivity activity;

        OfferRowActions(OfferInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void detail(OfferInfoEntity.MillListBean millListBean) {
            new OfferDetailDialog(this.activity).setDetail(millListBean.getMaterialTypeDescription()).show();
        }

        @Override
        public void apply(OfferInfoEntity.MillListBean.ListBean listBean) {
            if (this.activity.mInfoEntity != null && this.activity.mInfoEntity.getOfferDetailInfoDto() != null) {
                // Continues when a user exists or the login screen is already in front (then with no
                // user nothing happens). Otherwise the else branch reopens login.
                if (App.getCurrentUser() != null || ServiceActivityUtils.isActivityForeground(this.activity.getApplication(), LoginActivity.class.getName())) {
                    if (App.getCurrentUser() == null) return;
                    if (App.getCurrentUser().getAttestationType1() == 0) {
                        this.activity.startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                        return;
                    }

                    try {
                        Bundle bundle = new Bundle();
                        // As in the inline version, a non-numeric millId is caught and printed,
                        // and nothing opens.
                        bundle.putInt("MillId", Integer.parseInt(this.activity.millId));
                        bundle.putString("SteelMillName", this.activity.mInfoEntity.getOfferDetailInfoDto().getSteelMillName());
                        bundle.putString("materialType", listBean.getMaterialTypeName() + " " + listBean.getMaterialTypeModel() + "（" + listBean.getPrice() + "元/吨）");
                        bundle.putInt("materialId", listBean.getId());
                        bundle.putString("mSupplierNameId", this.activity.mInfoEntity.getOfferDetailInfoDto().getOneSupplierId());
                        bundle.putString("supplierName", this.activity.mInfoEntity.getOfferDetailInfoDto().getCompanyName());
                        this.activity.startNewActivity(ApplySupplyActivity.class, bundle);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Reached when no user exists and the login screen is not in front.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    this.activity.startNewActivity(LoginActivity.class);
                }
            }
        }
    }

    /**
     * Dialog-confirm counterpart of the inline call flow; its accept step reads mInfoEntity and
     * its detail part without a null check, so an offer must already be parsed.
     */
    static class CallSupplier implements FastDialog.listener {
        final OfferInfoActivity activity;

        CallSupplier(OfferInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        @SuppressLint("CheckResult")
        public void affirm() {
            new RxPermissions(this.activity).request("android.permission.CALL_PHONE").subscribe(new CallIfPermitted(this));
        }

        /**
         * Reaches the activity through the dialog listener it was created with.
         */
        static class CallIfPermitted implements Consumer<Boolean> {
            final CallSupplier dialogListener;

            CallIfPermitted(CallSupplier dialogListener) {
                this.dialogListener = dialogListener;
            }

            @Override
            @SuppressLint("MissingPermission")
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    this.dialogListener.activity.showToast("App未获取打电话权限，请进入设置开通相应权限");
                } else {
                    // This string is the value of Intent.ACTION_CALL, so it dials the same way as
                    // the inline flow.
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + this.dialogListener.activity.mInfoEntity.getOfferDetailInfoDto().getPhone()));
                    this.dialogListener.activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Same three steps as the inline pick: store the position, store the id as text, re-query the
     * offer.
     */
    static class SwitchSupplier implements FastOptionDialog.listener<SelectOneSupplierEntity> {
        final OfferInfoActivity activity;

        SwitchSupplier(OfferInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void affirm(SelectOneSupplierEntity selectOneSupplierEntity, int position) {
            this.activity.mSupplierNameIndex = position;
            this.activity.supplierId = selectOneSupplierEntity.getSupplierId() + "";
            this.activity.queryInfo();
        }
    }

    /**
     * Same sequence as the confirm action in applySupplyEvent.
     */
    static class ViewOrders implements FastDialog.listener {
        final OfferInfoActivity activity;

        ViewOrders(OfferInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void affirm() {
            this.activity.finish();
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            this.activity.startNewActivity(MainActivity.class, bundle);
            EventBus.getDefault().post(new SubscribeLogisticsEvent());
            AppManager.getAppManager().finishAllActivity();
        }
    }
}
