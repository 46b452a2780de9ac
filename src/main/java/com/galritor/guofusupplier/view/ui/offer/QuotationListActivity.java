/*
 * Shows a paged list of steel mill quotations for the mill id passed in the intent, filterable
 * first by material type and then by model through two drop-down popups. initView wires the row
 * callbacks and posts the type-list and first-page requests; the presenter delivers each response
 * to onSuccess or onError, which branch on the request path. Picking a type resets the model
 * filter, fetches that type's models and reloads from page 1. Picking a model also reloads from
 * page 1. loadData builds its parameters from the shared mTypeId, mTypeName, mModelId, mModelName
 * and the base class's mPageNumber.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.MaxHeightRecyclerView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.offer.QuotationListAdapter;
import com.galritor.guofusupplier.view.adapter.offer.QuotationModelAdapter;
import com.galritor.guofusupplier.view.adapter.offer.QuotationTypeAdapter;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.entity.offer.QuotationListEntity;
import com.galritor.guofusupplier.view.entity.offer.QuotationModelEntity;
import com.galritor.guofusupplier.view.entity.offer.QuotationTypeEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.supply.ApplySupplyActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing FastContract.IView is what lets presenter responses come back through onSuccess and
 * onError below.
 */
@ContentView(R.layout.offer_quotation_list_activity)
public class QuotationListActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.type_iv)
    ImageView mTypeIv;
    @BindView(R.id.type_ll)
    LinearLayout mTypeLl;
    @BindView(R.id.model_tv)
    TextView mModelTv;
    @BindView(R.id.model_iv)
    ImageView mModelIv;
    @BindView(R.id.model_ll)
    LinearLayout mModelLl;
    @BindView(R.id.type_model_ll)
    LinearLayout mTypeModelLl;
    @BindView(R.id.interval_v)
    View mIntervalView;

    /**
     * Read from the "millId" intent extra and sent with every offer-list request; it stays null if
     * the extra is absent.
     */
    private String mMillId;
    /**
     * Created with the activity so that createAdapter and the listener setup in initView use this
     * same instance.
     */
    private QuotationListAdapter mQuotationListAdapter = new QuotationListAdapter();
    QuotationTypeAdapter mTypeAdapter;
    QuotationModelAdapter mModelAdapter;
    /**
     * Filled by onSuccess with a leading "全部" entry whose id is -1; the type popup copies this
     * list into its adapter each time it opens.
     */
    List<QuotationTypeEntity> mTypeList = new ArrayList<>();
    List<QuotationModelEntity> mModelList = new ArrayList<>();

    /**
     * Loaded from SpUtils in initView and read only inside applySupply, where passType 2 is the
     * only value that leads to ApplySupplyActivity.
     */
    RealNameAuthenticationEntity mRealNameAuth;

    @Override
    protected void initPresenter() {
        // Connects model and view so that mPresenter.post results are routed back to this
        // activity.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "报价列表");

        mMillId = getIntent().getStringExtra("millId");

        mQuotationListAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<QuotationListEntity>() {
            @Override
            public void onItemClick(QuotationListEntity data) {
                Bundle bundle = new Bundle();
                // The detail screen gets the mill id as a String under the key "millId", built by
                // string concatenation.
                bundle.putString("millId", data.getMillId() + "");
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });

        mQuotationListAdapter.setListener(new QuotationListAdapter.listener() {
            @Override
            public void callPhone(QuotationListEntity entity) {
                new FastDialog(QuotationListActivity.this).setListener(new FastDialog.listener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void affirm() {
                        // ACTION_CALL dials straight away, which is why the confirmation dialog
                        // comes first.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + entity.getContactWay()));
                        startActivity(intent);
                    }
                }).setContent("您确认拨打电话吗？").show();
            }

            @Override
            public void applySupply(QuotationListEntity data) {
                // 登录 实名认证
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getApplication(), LoginActivity.class.getName())) {
                    // Any tracked LoginActivity is finished before a new one starts, so only the
                    // fresh one remains.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // A null record or any passType other than 2 sends the user to choose an
                    // authentication type instead.
                    if (mRealNameAuth != null && mRealNameAuth.getPassType() == 2){
                        Bundle bundle = new Bundle();
                        // This screen takes the mill id as an int under "MillId", unlike the
                        // String "millId" used for the detail screen.
                        bundle.putInt("MillId",data.getMillId());
                        bundle.putString("SteelMillName",data.getSteelMillName());
                        startNewActivity(ApplySupplyActivity.class, bundle);
                    }else {
                        startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                    }
                }
            }
        });

        // The loading layout stays until the first offer-list response replaces it with the list,
        // empty or error layout.
        mStatusLayoutManager.showLoadingLayout();
        // Both requests are posted without waiting on each other, so their responses may arrive in
        // either order.
        loadMaterialTypes();
        loadData();

        mRealNameAuth = SpUtils.getDataEntity("RealNameAuthentication", RealNameAuthenticationEntity.class);
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // The cases match the exact path strings passed to mPresenter.post, so a changed path must
        // be changed in both places.
        switch (url) {
            case "supplierOffer/getMaterialTypeList":
                // Clearing first keeps a repeated response from duplicating entries.
                mTypeList.clear();
                List<QuotationTypeEntity> typeList = CJSON.getResultsArray(result, QuotationTypeEntity.class);
                // The synthetic "全部" entry is preselected and carries id -1, which loadData treats
                // as no type filter.
                mTypeList.add(new QuotationTypeEntity("全部",true,-1));
                mTypeList.addAll(typeList);
                break;
            case "supplierOffer/getMaterialTypeModel":
                mModelList.clear();
                List<QuotationModelEntity> modelList = CJSON.getResultsArray(result, QuotationModelEntity.class);
                // Same "全部" entry with id -1, which loadData treats as no model filter.
                mModelList.add(new QuotationModelEntity("全部",true,-1));
                mModelList.addAll(modelList);
                break;
            case "supplierOffer/getOfferList":
                // Offer rows sit under the "list" key of the result, unlike the two lookup lists.
                List<QuotationListEntity> quotationList = CJSON.getResultsArray(result, "list", QuotationListEntity.class);
                if (CollectionUtils.isNullOrEmpty(quotationList)) {
                    // On page 1 an empty result shows the empty layout; on later pages it only
                    // shows a toast and leaves the loaded rows in place.
                    if (mPageNumber == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                } else {
                    if (mPageNumber == 1) {
                        mQuotationListAdapter.setNewData(quotationList);
                        // mAdapter comes from the base class; the adapter is attached to the
                        // RecyclerView only once a non-empty first page arrives.
                        mRecyclerView.setAdapter(mAdapter);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mQuotationListAdapter.addData(quotationList);
                    }
                }
                // Runs for both empty and non-empty results, so the refresh or load-more indicator
                // always stops.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    @Override
    public void onError(String errMsg, String url) {
        // The base class handles the error first; only an offer-list failure swaps in the error
        // layout, and other failures just show the message.
        super.onError(errMsg, url);
        switch (url) {
            case "supplierOffer/getOfferList":
                mStatusLayoutManager.showErrorLayout();
                break;
            default:
                showToast(errMsg);
                break;
        }
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return mQuotationListAdapter;
    }

    @Override
    protected View getStatusView() {
        // The status layouts are applied around the SpringView that holds the list.
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // Three parameter shapes: no type gives millId, pageNo and pageSize only; a type with
        // model id -1 adds materialTypeName; a type and a model also add materialTypeModel. For
        // example, type "X", model -1 and page 2 post millId, pageNo 2, pageSize 10 and
        // materialTypeName "X".
        if (mTypeId == -1) {
            mPresenter.post(HttpUtils.params("millId", mMillId,
                    "pageNo", mPageNumber,
                    "pageSize", 10),
                    "supplierOffer/getOfferList");
        } else {
            if (mModelId == -1) {
                mPresenter.post(HttpUtils.params("millId", mMillId,
                        "pageNo", mPageNumber,
                        "pageSize", 10,
                        "materialTypeName", mTypeName),
                        "supplierOffer/getOfferList");
            } else {
                mPresenter.post(HttpUtils.params("millId", mMillId,
                        "pageNo", mPageNumber,
                        "pageSize", 10,
                        "materialTypeName", mTypeName,
                        "materialTypeModel", mModelName),
                        "supplierOffer/getOfferList");
            }
        }
    }

    protected void loadMaterialTypes() {
        mPresenter.post(HttpUtils.params(), "supplierOffer/getMaterialTypeList");
    }

    /**
     * -1 means no type filter; it is changed only by a click in the type popup.
     */
    int mTypeId = -1;
    private String mTypeName = "";

    /**
     * Set back to -1 whenever a different type is chosen, so a model never outlives its type.
     */
    int mModelId = -1;
    String mModelName;

    @OnClick({R.id.type_ll, R.id.model_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_ll:
                initTypePopupWindow();
                break;
            case R.id.model_ll:
                initModelPopupWindow();
                break;
        }
    }

    PopupWindow mtypePw;

    private void initTypePopupWindow() {
        // The popup and its adapter are built on first use and reused afterwards.
        if (mtypePw == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.offer_quotation_type, null);
            // A tap on the popup's root view, outside the grid items, closes it.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mtypePw.dismiss();
                }
            });
            MaxHeightRecyclerView menuRv = popupView.findViewById(R.id.menu_rv);
            menuRv.setLayoutManager(new GridLayoutManager(this, 3));
            mTypeAdapter = new QuotationTypeAdapter();
            menuRv.setAdapter(mTypeAdapter);
            mTypeAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<QuotationTypeEntity>() {
                @Override
                public void onItemClick(QuotationTypeEntity data) {
                    // Tapping the entry already selected does nothing, so no reload is sent.
                    if (data.isSelect()) return;
                    // Single selection: every flag is cleared and then only the tapped entry is
                    // set.
                    for (QuotationTypeEntity quotationEntity : (List<QuotationTypeEntity>) mTypeAdapter.getData()) {
                        quotationEntity.setSelect(false);
                    }
                    data.setSelect(true);
                    mTypeAdapter.notifyDataSetChanged();
                    mTypeId = data.getId();
                    mTypeName = data.getMaterialTypeName();
                    // The model label, id and name are reset because models belong to the previous
                    // type.
                    mModelTv.setText("选择型号");
                    mModelId = -1;
                    mModelName = "";
                    // A real type fetches its models, which onSuccess later places in mModelList;
                    // "全部" instead resets mModelList to just its own "全部" entry.
                    if (mTypeId != -1) {
                        mPresenter.post(HttpUtils.params("materialTypeName", data.getMaterialTypeName()),
                                "supplierOffer/getMaterialTypeModel");
                    }else {
                        mModelList.clear();
                        List<QuotationModelEntity> modelList = new ArrayList<>();
                        mModelList.add(new QuotationModelEntity("全部",true,-1));
                        mModelList.addAll(modelList);
                    }
                    // Resetting to page 1 makes onSuccess replace the rows rather than append
                    // them.
                    mPageNumber = 1;
                    loadData();
                    mTypeTv.setText(data.getMaterialTypeName());
                    mtypePw.dismiss();
                }
            });
            mtypePw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mtypePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTypeTv.setTextColor(ResourcesUtils.getColor(R.color.c333));
                    mTypeIv.setImageResource(R.mipmap.an_haircut);
                }
            });
            // Being focusable and outside-touchable lets a back press or a tap elsewhere close the
            // popup.
            mtypePw.setOutsideTouchable(true);
            mtypePw.setFocusable(true);
        }

        // Refreshed on every open, so a type list that arrived after the popup was built still
        // appears.
        mTypeAdapter.setDataFirst(mTypeList);

        // A second tap on the header closes the open popup instead of showing it again.
        if (mtypePw.isShowing()) {
            mtypePw.dismiss();
        } else {
            mtypePw.showAsDropDown(mIntervalView);
            mTypeTv.setTextColor(ResourcesUtils.getColor(R.color.sys2));
            mTypeIv.setImageResource(R.mipmap.put_haircut);
        }
    }

    PopupWindow mModelPw;

    private void initModelPopupWindow() {
        // The model popup needs a chosen type; with mTypeId still -1 it shows a toast and returns.
        if (mTypeId == -1) {
            showToast("请先选择料型");
            return;
        }
        if (mModelPw == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.offer_quotation_type, null);
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mModelPw.dismiss();
                }
            });
            MaxHeightRecyclerView menuRv = popupView.findViewById(R.id.menu_rv);
            menuRv.setLayoutManager(new GridLayoutManager(this, 3));
            mModelAdapter = new QuotationModelAdapter();
            menuRv.setAdapter(mModelAdapter);
            mModelAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<QuotationModelEntity>() {
                @Override
                public void onItemClick(QuotationModelEntity data) {
                    // Reselecting the current model does nothing.
                    if (data.isSelect()) return;
                    for (QuotationModelEntity quotationEntity : (List<QuotationModelEntity>) mModelAdapter.getData()) {
                        quotationEntity.setSelect(false);
                    }
                    data.setSelect(true);
                    mModelAdapter.notifyDataSetChanged();

                    mModelTv.setText(data.getMaterialTypeModel());
                    mModelId = data.getId();
                    mModelName = data.getMaterialTypeModel();
                    // Page 1 again, so the filtered results replace the current rows.
                    mPageNumber = 1;
                    loadData();
                    mModelPw.dismiss();
                }
            });
            mModelPw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mModelPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mModelTv.setTextColor(ResourcesUtils.getColor(R.color.c333));
                    mModelIv.setImageResource(R.mipmap.an_haircut);
                }
            });
            mModelPw.setOutsideTouchable(true);
            mModelPw.setFocusable(true);
        }
        // Refreshed on each open, so models fetched after a type change are shown.
        mModelAdapter.setDataFirst(mModelList);
        if (mModelPw.isShowing()) {
            mModelPw.dismiss();
        } else {
            mModelPw.showAsDropDown(mIntervalView);
            mModelTv.setTextColor(ResourcesUtils.getColor(R.color.sys2));
            mModelIv.setImageResource(R.mipmap.put_haircut);
        }
    }
}
