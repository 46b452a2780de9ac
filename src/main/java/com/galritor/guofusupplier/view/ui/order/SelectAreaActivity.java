/*
 * Shows the areas of one city and reports the chosen area. initView reads type and the province
 * and city ids and names from the launching intent, sets up the list, and posts the city id to
 * SupplierOrder/selectAreaList. onSuccess fills the adapter from the result array. Tapping an area
 * posts an AddressIdEvent with all of these values plus the area, closes the province screen
 * through AppManager and finishes this screen; errors only show a toast.
 */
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
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.SelectCityAdapter;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class SelectAreaActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectCityAdapter mAdapter;

    /**
     * Values received from the city screen, carried unchanged into the event posted on tap.
     */
    String mProvinceId;
    String mProvinceName;
    String mCityId;
    String mCityName;

    /**
     * Selection type from the intent, 0 when absent; copied into the event so subscribers can
     * compare it.
     */
    int type;

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and this view, so request results come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar(mTitleBar, R.string.select_area);
        type = getIntent().getIntExtra("type", 0);

        mProvinceId = getIntent().getStringExtra("provinceId");
        mProvinceName = getIntent().getStringExtra("provinceName");
        mCityId = getIntent().getStringExtra("cityId");
        mCityName = getIntent().getStringExtra("cityName");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 40));

        mAdapter = new SelectCityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The URL string is also the key that onSuccess switches on, so both places must use the
        // same text.
        mPresenter.post(HttpUtils.params("id", mCityId), "SupplierOrder/selectAreaList");

        mAdapter.setOnFastItemClickListener(new ReportArea(this));
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // Only the area-list URL is handled; a result for any other URL is ignored.
        switch (url) {
            case "SupplierOrder/selectAreaList":
                List<AddressEntity> list = CJSON.getResultsArray(result, AddressEntity.class);
                mAdapter.setDataFirst(list);
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }

    /**
     * A static nested class holding the activity explicitly; it reads the activity's
     * package-private fields at tap time.
     */
    static class ReportArea implements FastBaseAdapter.onFastItemClickListener<AddressEntity> {
        final SelectAreaActivity activity;

        ReportArea(SelectAreaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AddressEntity item) {
            // Argument order is type, city id, province id, city name, province name, area id,
            // area name; SelectCityActivity uses a five-argument form without the area.
            EventBus.getDefault().post(new AddressIdEvent(activity.type, activity.mCityId, activity.mProvinceId, activity.mCityName, activity.mProvinceName, item.getId(), item.getName()));
            // SelectCityActivity subscribes to this event and finishes itself for types 1, 2, 4
            // and 5, the same types that open this screen, so the whole chain closes.
            AppManager.getAppManager().finishActivity(SelectProvinceActivity.class);
            activity.finish();
        }
    }
}
