/*
 * Fetches the provinces, sorts them by initial, and shows them with letter headers and a side
 * index bar, then hands the tapped province to SelectCityActivity. The caller's type, read from
 * the intent, travels along with the province, so the final AddressIdEvent reaches the right
 * listener. All the list wiring happens in onSuccess, once the data exists.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.common.suspension.IndexBar.widget.IndexBar2;
import com.galritor.guofusupplier.common.suspension.suspension.SuspensionDecoration;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.ProvinceAdapter;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;

import java.util.Collections;
import java.util.List;

/**
 * The first picker step: the provinces with an A-Z index. A tap opens that province's cities and
 * passes the caller's type on; the later steps close this screen.
 */
@ContentView(R.layout.order_select_province_activity)
public class SelectProvinceActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.address_rv)
    RecyclerView mAddressRv;
    @BindView(R.id.indexBar)
    IndexBar2 mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;

    /**
     * This is 0 when the caller passes none. It is read here only to forward it.
     */
    int type;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.select_province);
        type = getIntent().getIntExtra("type", 0);
        // The layout manager is set now so that it can be handed to the index bar after the reply
        // arrives.
        mAddressRv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.post(HttpUtils.params(), "SupplierOrder/selectProvinceList");
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        switch (url) {
            case "SupplierOrder/selectProvinceList":
                List<AddressEntity> list = CJSON.getResultsArray(result, AddressEntity.class);
                // Grouped by initial, A to Z, so the headers and the index bar run in order.
                Collections.sort(list, (a, b) -> a.getLetter().compareTo(b.getLetter()));
                // The adapter, the header decoration and the index bar all get this one list after
                // the sort, so a position means the same province in each of them.
                ProvinceAdapter adapter = new ProvinceAdapter(this, list);
                adapter.setOnFastItemClickListener(entity -> {
                    Bundle bundle = new Bundle();
                    // SupplyFragment passes SUPPLIER_CHOICE_ADDRESS and SelectAddressActivity
                    // passes 8. Forwarding the value keeps that tag intact through the city step.
                    bundle.putInt("type", type);
                    bundle.putString("provinceId", entity.getId());
                    bundle.putString("provinceName", entity.getName());
                    startNewActivity(SelectCityActivity.class, bundle);
                });
                mAddressRv.setAdapter(adapter);
                mAddressRv.addItemDecoration(new SuspensionDecoration(this, list));
                mIndexBar.setmPressedShowTextView(mSideBarHintTv).setmLayoutManager((LinearLayoutManager) mAddressRv.getLayoutManager()).setmSourceDatas(list);
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }
}
