package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.SelectCityAdapter;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the middle picker step. It lists the cities of the province passed in, then depending on
 * type either opens area selection or reports the city directly.
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class SelectCityActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectCityAdapter mAdapter;

    int type;

    String mProvinceId;
    String mProvinceName;

    /**
     * Closes this screen when the area step posts its selection, for the same types the click
     * handler sends on to that step. Other types finish here directly, so they are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (null == event)
            return;

        if (event.getType() == 1
                || event.getType() == 2
                || event.getType() == 5
                || event.getType() == 4) {
            finish();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar(mTitleBar, R.string.select_city);

        // type defaults to 0 when absent, which sends a click down the direct city-selection path.
        type = getIntent().getIntExtra("type", 0);
        mProvinceId = getIntent().getStringExtra("provinceId");
        mProvinceName = getIntent().getStringExtra("provinceName");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 40));

        mAdapter = new SelectCityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Cities are requested by the provinceId extra.
        mPresenter.post(HttpUtils.params("id", mProvinceId), "SupplierOrder/selectCityList");

        mAdapter.setOnFastItemClickListener(new SelectCityActivity$1(this));
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // Only the city-list response is handled. Other urls are ignored.
        switch (url) {
            case "SupplierOrder/selectCityList":
                List<AddressEntity> list = CJSON.getResultsArray(result, AddressEntity.class);
                mAdapter.setDataFirst(list);
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }
}
