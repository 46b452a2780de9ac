/*
 * Lists the cities of one province and, depending on the type extra, either moves on to area
 * selection or reports the city directly. initView reads type and the province id and name, then
 * posts the province id to SupplierOrder/selectCityList; onSuccess loads the result array into the
 * adapter. For types 1, 2, 4 and 5 a tap opens SelectAreaActivity, and addressEvent finishes this
 * screen when that flow posts an AddressIdEvent of those types. Any other type posts an
 * AddressEvent and an AddressIdEvent here, then closes the province screen and this one.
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
import com.galritor.guofusupplier.view.entity.event.AddressEvent;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
     * Delivered on the main thread because it calls finish. Its type list must match the switch in
     * OpenAreaOrReportCity; if they differ, this screen either stays open behind a finished flow
     * or closes early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (null == event)
            return;

        // Checks the event's type, not this screen's own type field.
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

        // Defaults to 0, which falls into the default branch on tap and reports the city directly.
        type = getIntent().getIntExtra("type", 0);
        mProvinceId = getIntent().getStringExtra("provinceId");
        mProvinceName = getIntent().getStringExtra("provinceName");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 40));

        mAdapter = new SelectCityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The URL doubles as the case label matched in onSuccess.
        mPresenter.post(HttpUtils.params("id", mProvinceId), "SupplierOrder/selectCityList");

        mAdapter.setOnFastItemClickListener(new OpenAreaOrReportCity(this));
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // Only the city-list URL is handled; other results are ignored.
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

    static class OpenAreaOrReportCity implements FastBaseAdapter.onFastItemClickListener<AddressEntity> {
        final SelectCityActivity activity;

        OpenAreaOrReportCity(SelectCityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AddressEntity entity) {
            // For example, type 2 opens the area screen with the tapped entity's id and name as
            // the city, while type 0 or 3 reports the city at once.
            switch (activity.type) {
                case 1:
                case 2:
                case 4:
                case 5:
                    // these types continue to the area selection
                    Bundle bundle = new Bundle();
                    // These keys must match the ones SelectAreaActivity.initView reads, or that
                    // screen gets null ids and names.
                    bundle.putInt("type", activity.type);
                    bundle.putString("provinceId", activity.mProvinceId);
                    bundle.putString("provinceName", activity.mProvinceName);
                    bundle.putString("cityId", entity.getId());
                    bundle.putString("cityName", entity.getName());
                    activity.startNewActivity(SelectAreaActivity.class, bundle);
                    break;
                default:
                    // Two events are posted: AddressEvent carries only the city and province
                    // names, and AddressIdEvent carries type, city id, province id, city name and
                    // province name.
                    EventBus.getDefault().post(new AddressEvent(activity.type, entity.getName(), activity.mProvinceName));
                    EventBus.getDefault().post(new AddressIdEvent(activity.type, entity.getId(), activity.mProvinceId, entity.getName(), activity.mProvinceName));
                    // The province screen sits beneath this one, so it is closed through
                    // AppManager before this screen finishes itself.
                    AppManager.getAppManager().finishActivity(SelectProvinceActivity.class);
                    activity.finish();
                    break;
            }
        }
    }
}
