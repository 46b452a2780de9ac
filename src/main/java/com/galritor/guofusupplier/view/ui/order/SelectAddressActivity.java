/*
 * Shows the areas of a chosen city both as a list and as map markers, and returns the one the user
 * taps. A city arrives over EventBus from the province picker, and its area list is fetched.
 * showPlaces rebuilds the rows and markers from mAreas whenever that list or the filter text
 * changes. The embedded map view needs the activity's lifecycle calls, which the overrides at the
 * end forward to it.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.LocationAdapter;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks a place: address_ll picks the city (region picker, TYPE), whose areas are listed and marked
 * on the map, address_et narrows them by name; a row or a marker posts its PoiItem and closes.
 */
@ContentView(R.layout.order_select_address_activity)
public class SelectAddressActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * Tags this screen's request to the region picker. addressEvent ignores AddressIdEvents
     * carrying any other type, such as SupplyFragment's.
     */
    static final int TYPE = 8;

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * mAreas starts empty, so showPlaces can run before any city is picked and simply shows
     * nothing; mCity is not read in that case.
     */
    LocationAdapter mAdapter = new LocationAdapter();
    AMap aMap;
    AddressIdEvent mCity;
    List<AddressEntity> mAreas = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.select_address);
        // The map view receives the saved state before getMap is used. Its other lifecycle calls
        // follow in onResume, onPause and onDestroy.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PoiItem>() {
            @Override
            public void onItemClick(PoiItem item) {
                pick(item);
            }
        });
        // A marker carries only the area name, so the tapped marker is matched back to the row
        // with the same title. Returning true consumes the tap, so the map does not apply its own
        // marker handling.
        aMap.setOnMarkerClickListener(marker -> {
            for (Object item : mAdapter.getData()) {
                if (((PoiItem) item).getTitle().equals(marker.getTitle())) {
                    pick((PoiItem) item);
                }
            }
            return true;
        });
        mAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the areas already loaded; no new request is sent.
                showPlaces();
            }
        });
    }

    @OnClick(R.id.address_ll)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE);
        // The chosen city comes back to addressEvent as an AddressIdEvent tagged TYPE.
        startNewActivity(SelectProvinceActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        if (event.getType() == TYPE) {
            mCity = event;
            mAddressTv.setText(event.getCityName());
            // mCity is kept for showPlaces, which copies its province and city names into each
            // PoiItem.
            mPresenter.post(HttpUtils.params("id", event.getCityID()), "SupplierOrder/selectAreaList");
        }
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        switch (url) {
            case "SupplierOrder/selectAreaList":
                // The reply replaces mAreas, and the view is then rebuilt with whatever filter
                // text is currently typed.
                mAreas = CJSON.getResultsArray(result, AddressEntity.class);
                showPlaces();
                break;
        }
    }

    /**
     * The city's areas whose name holds the typed text, as rows and as markers.
     */
    void showPlaces() {
        List<PoiItem> places = new ArrayList<>();
        // Old markers are removed first; otherwise each refilter would add a new set of markers on
        // top of the old ones.
        aMap.clear();
        for (AddressEntity area : mAreas) {
            // An empty filter matches every name, because any string contains the empty string.
            // For example, with the areas Haidian and Chaoyang, typing dian keeps only Haidian.
            // The match is case-sensitive, and surrounding spaces are trimmed.
            if (area.getName().contains(mAddressEt.getText().toString().trim())) {
                // The area id becomes the PoiItem id and the area name becomes its title, which is
                // what the marker listener compares. No coordinates are set.
                PoiItem item = new PoiItem(area.getId(), null, area.getName(), "");
                item.setProvinceName(mCity.getProvince());
                item.setCityName(mCity.getCityName());
                item.setAdName(area.getName());
                places.add(item);
                aMap.addMarker(new MarkerOptions().title(area.getName()));
            }
        }
        mAdapter.setNewData(places);
    }

    void pick(PoiItem item) {
        // The PoiItem itself is the event, so whichever screen subscribes to PoiItem receives the
        // pick. The activity then closes at once.
        EventBus.getDefault().post(item);
        finish();
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
