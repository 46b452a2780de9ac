/*
 * Shows read-only inspection details for an order by copying six strings from the launching Intent
 * into matching text views when the screen is built. No request is sent, so the presenter
 * callbacks have nothing to handle and stay empty. Callers must supply the extras under exactly
 * the keys read in initView.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;

/**
 * 功能描述:验货信息
 */
@ContentView(R.layout.order_inspection_information_activity)
public class InspectionInformationActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.level_describe_tv)
    TextView mLevelDescribeTv;
    @BindView(R.id.cargo_gross_weight_tv)
    TextView mCargoGrossWeightTv;
    @BindView(R.id.buckle_heavy_goods_tv)
    TextView mBuckleHeavyGoodsTv;
    @BindView(R.id.net_weight_goods_tv)
    TextView mNetWeightGoodsTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    /**
     * Values are kept exactly as received, with no parsing or formatting, so any units shown must
     * come from the strings themselves.
     */
    private String endSteel;
    private String endDescription;
    private String roughWeight;
    private String takeOutWeight;
    private String netWeight;
    private String cargoPrice;

    @Override
    protected void initPresenter() {
        // Hands the model and this view to the presenter, the same wiring other screens use to
        // receive responses in onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "验货信息");
        // getStringExtra gives null for a missing key, and setText(null) shows an empty field
        // rather than failing, so absent extras just leave blanks.
        endSteel = getIntent().getStringExtra("endSteel");
        endDescription = getIntent().getStringExtra("endDescription");
        roughWeight = getIntent().getStringExtra("roughWeight");
        takeOutWeight = getIntent().getStringExtra("takeOutWeight");
        netWeight = getIntent().getStringExtra("netWeight");
        cargoPrice = getIntent().getStringExtra("cargoPrice");
        mTypeTv.setText(endSteel);
        mLevelDescribeTv.setText(endDescription);
        mCargoGrossWeightTv.setText(roughWeight);
        mBuckleHeavyGoodsTv.setText(takeOutWeight);
        mNetWeightGoodsTv.setText(netWeight);
        mPriceTv.setText(cargoPrice);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {

    }

    @Override
    public void onError(String error_msg, String url) {

    }
}
