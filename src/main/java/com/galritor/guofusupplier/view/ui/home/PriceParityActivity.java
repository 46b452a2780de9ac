/*
 * Searches price comparisons. The search text, date range and region come from the intent, and the
 * first page is requested at once alongside the chip criteria. The search button, the chips and
 * the province picker each change searchParam or region, reset to page 1 and reload. The province
 * choice comes back as an AddressIdEvent on the main thread. The text watcher and the input filter
 * together keep the search text filtered and at most 20 characters long.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.home.PriceParityAdapter;
import com.galritor.guofusupplier.view.adapter.home.PriceParityShaixuanAdapter;
import com.galritor.guofusupplier.view.entity.home.PriceParityItemEntity;
import com.galritor.guofusupplier.view.entity.home.PriceParityShaiXuanEntity;
import com.galritor.guofusupplier.view.entity.offer.ContractListEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.ui.offer.QuotationDetailActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.InterFilerUtils;
import com.galritor.guofusupplier.widgets.JayCommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.home_price_parity)
public class PriceParityActivity extends BaseRecycleActivity<FastPresenter, FastModel, ContractListEntity.ContractDtosBean> implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.sx_recyclerview)
    RecyclerView sx_recyclerview;

    @BindView(R.id.diqu)
    TextView diqu;

    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.diqulayout)
            LinearLayout diqulayout;

    PriceParityShaixuanAdapter shaixuanAdapter;

    /**
     * searchParam, startDate and endDate start from intent extras. On this screen only searchParam
     * changes afterwards, through a chip tap or the search button.
     */
    String searchParam;
    String startDate;
    String endDate;
    List<PriceParityShaiXuanEntity> shaixuanList = new ArrayList<>();
    /**
     * Sent as "region" with each request. initView replaces it with the "searchProvince" extra,
     * and addressEvent replaces it with the chosen city name.
     */
    String region = "";
    private String cityID = "";
    private String goodsYardAdress = "";

    private String provinceName = "";
    @Override
    public void onSuccess(JSONObject object, String requestPath) {
        switch (requestPath) {
            // Paging works as in the transaction price list, except that an empty later page shows
            // the empty-data text as a toast.
            case "supplierIndex/steelPriceComparison":
                List<PriceParityItemEntity> prices = CJSON.getResultsArray(object, PriceParityItemEntity.class);
                if (!CollectionUtils.isNullOrEmpty(prices)) {
                    if (mPageNumber == 1) {
                        mAdapter.setNewData(prices);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addData(prices);
                    }
                } else if (mPageNumber == 1) {
                    mStatusLayoutManager.showEmptyLayout();
                    mStatusLayoutManager.setDefaultEmptyText("暂无数据，换个搜索内容或地区试试");
                } else {
                    showToast("暂无数据，换个搜索内容或地区试试");
                }
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "supplierIndex/indexFilterCriteria":
                shaixuanList = CJSON.getResultsArray(object, "list", PriceParityShaiXuanEntity.class);
                // "-1" is passed so that no chip starts highlighted unless one has that id. The
                // price load does not wait for this response.
                shaixuanAdapter.setDataFirst(listToTwoList(shaixuanList, "-1"));
                break;
        }

    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new PriceParityAdapter(0);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected View getStatusView() {
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // All six parameters go with each page, so the dates from the intent stay in effect for
        // every search.
        mPresenter.post(HttpUtils.params("pageNumber", mPageNumber, "pageSize", 10, "param", searchParam, "startDate", startDate, "endDate", endDate, "region", region), "supplierIndex/steelPriceComparison");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusLayoutManager.setDefaultEmptyText("暂无数据，换个搜索内容或地区试试");
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_bijia).setDefaultEmptyText("暂无数据，换个搜索内容或地区试试");
        searchParam = getIntent().getStringExtra("param");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        region = getIntent().getStringExtra("searchProvince");
        // The region that the caller searched in is shown in place of 全国.
        if (!StringUtils.isEmpty(region)) {
            diqu.setText(region);
        }
        search_et.setText(searchParam);
        shaixuanAdapter = new PriceParityShaixuanAdapter();
        sx_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sx_recyclerview.setAdapter(shaixuanAdapter);
        // Both requests start together. Their replies are told apart by path, so it does not
        // matter which one arrives first.
        queryShaixuanData();
        loadData();
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PriceParityItemEntity>() {
            @Override
            public void onItemClick(PriceParityItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("millId", entity.getMillId() + "");
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });
        shaixuanAdapter.setListener(new PriceParityShaixuanAdapter.listener() {
            @Override
            public void click(PriceParityShaiXuanEntity type) {
                // The page is reset before loadData so the chip's results replace the list instead
                // of being appended.
                mPageNumber = 1;
                shaixuanAdapter.setDataFirst(listToTwoList(shaixuanList, type.getId()));
                // The chip's name fills both the search box and searchParam. Unlike the
                // transaction price screen, 全部 is sent as typed text.
                search_et.setText(type.getMaterialTypeName());
                searchParam = type.getMaterialTypeName();
                loadData();
            }
        });
        // The length filter caps input at 20 characters, and the watcher below applies the same
        // limit to text that arrives by other means.
        search_et.setFilters(new InputFilter[]{new InterFilerUtils.MaxTextLengthFilter(20)});
        search_et.addTextChangedListener(new TextWatcher() {
            private int inputLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This value is overwritten a few lines down by the real length after filtering.
                inputLength = before + count;
                String editable = search_et.getText().toString();
                String str = InterFilerUtils.stringFilter(editable);
                // setText is called only when stringFilter changed the text, which limits the
                // watcher calling itself again through setText.
                if (!editable.equals(str)) {
                    search_et.setText(str);
                }
                inputLength = search_et.length();
            }

            int selectionEnd = 0;

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 22 characters and the cursor at the end, delete(20, 22) removes
                // the last two and leaves 20.
                if (inputLength > 20) {
                    selectionEnd = search_et.getSelectionEnd();
                    s.delete(20, selectionEnd);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.search_tv,R.id.diqulayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                // The typed text is read at click time. The chip highlight is left as it is; the
                // search starts again at page 1 so its rows replace the list.
                searchParam = search_et.getText().toString();
                mPageNumber = 1;
                loadData();
                break;
            case R.id.diqulayout:
                Bundle bundle = new Bundle();
                // Type 6 tags the province pick so addressEvent can tell its reply apart.
                bundle.putInt("type", 6);
                startNewActivity(SelectProvinceActivity.class, bundle);
                break;

        }
    }

    public void queryShaixuanData() {
        mPresenter.post(HttpUtils.params(), "supplierIndex/indexFilterCriteria");
    }

    /**
     * Same selection logic as on the transaction price screen: every flag is cleared and then set
     * on the chips whose id equals typeId, and the list is split with 2.
     */
    public List<List<PriceParityShaiXuanEntity>> listToTwoList(List<PriceParityShaiXuanEntity> shaixuanList, String typeId) {
        for (int i = 0; i < shaixuanList.size(); i++) {
            shaixuanList.get(i).setSelection(false);
            if (shaixuanList.get(i).getId().equals(typeId)) {
                shaixuanList.get(i).setSelection(true);
            }
        }

        return JayCommonUtil.splitList(shaixuanList, 2);
    }

    /**
     * Runs on the main thread because it updates the region TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        // Events of any other type, such as picks made for other screens, are ignored here.
        if (event != null && event.getType()==6) {
            diqu.setText(event.getCityName());
            region = event.getCityName();
            // The page goes back to 1 so the results for the new region replace the list.
            mPageNumber = 1;
            loadData();
        }

    }
}
