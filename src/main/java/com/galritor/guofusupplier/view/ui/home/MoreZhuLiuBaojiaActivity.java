/*
 * Shows a paged list of transaction prices that can be narrowed by a row of material-type chips.
 * initView reads the "type" extra, sets up the horizontal chip list and requests the filter
 * criteria. When the criteria arrive, onSuccess picks the chip that matches type, highlights it
 * and only then starts the first price request. Price responses either replace or extend the list
 * depending on mPageNumber. Tapping a chip changes the shared search text, resets to page 1 and
 * reloads.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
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
import com.galritor.guofusupplier.view.ui.offer.QuotationDetailActivity;
import com.galritor.guofusupplier.widgets.JayCommonUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.home_more_zlbj_layout)
public class MoreZhuLiuBaojiaActivity extends BaseRecycleActivity<FastPresenter, FastModel, ContractListEntity.ContractDtosBean> implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.sx_recyclerview)
    RecyclerView sx_recyclerview;

    PriceParityShaixuanAdapter shaixuanAdapter;

    /**
     * Chip entities from the last criteria response. listToTwoList flips their selection flags in
     * place, so the first selection and every later tap work on this same list.
     */
    List<PriceParityShaiXuanEntity> shaixuanList = new ArrayList<>();
    /**
     * Sent as "paras" in every price request. An empty string is how the 全部 chip is sent, meaning
     * no material filter.
     */
    String selectedMaterialName = "";
    /**
     * Id of the chip to highlight. It is set to "0" when type matches no chip id, so a chip is
     * then highlighted only if one has the id "0".
     */
    String selectedId;
    /**
     * Value of the "type" intent extra. It is compared both with chip ids and with the literal
     * "全部".
     */
    String type;
    /**
     * Id of the 全部 chip, kept so that chip can be selected when type is "全部" but no id equals it.
     */
    String allTypeId = "";

    @Override
    public void onSuccess(JSONObject object, String requestPath) {
        // Both requests report to this one callback, so the request path decides how the JSON is
        // read.
        switch (requestPath) {
            case "supplierIndex/transactionPriceDetails":
                List<PriceParityItemEntity> prices = CJSON.getResultsArray(object, PriceParityItemEntity.class);
                if (!CollectionUtils.isNullOrEmpty(prices)) {
                    // Page 1 replaces the rows and swaps the status layout to the list; later
                    // pages are appended to what is already shown.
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
                    showToast(R.string.no_more_data);
                }
                // The refresh or load-more animation is ended whether or not rows came back.
                mSpringView.onFinishFreshAndLoadDelay();
                break;

            case "supplierIndex/indexFilterCriteria":
                shaixuanList = CJSON.getResultsArray(object, "list", PriceParityShaiXuanEntity.class);
                // Example: with type "3" and chips {id "1", 全部} and {id "3", name X}, the loop
                // records allTypeId "1", selectedMaterialName X and selectedId "3".
                for (PriceParityShaiXuanEntity item : shaixuanList) {
                    if (item.getId().equals(type)) {
                        selectedMaterialName = item.getMaterialTypeName();
                        selectedId = item.getId();
                    } else if (item.getMaterialTypeName().equals("全部")) {
                        allTypeId = item.getId();
                    }
                }
                // When "type" is "全部" and no id matched it, the "全部" chip becomes the selection
                // and, as a tap on it does, an empty search text is sent.
                if (selectedMaterialName.equals("") && type.equals("全部")) {
                    selectedId = allTypeId;
                    selectedMaterialName = "";
                }
                // When type is a text that matches no chip id, the text itself becomes the search.
                // Example: type "X" with no match sends paras "X" and sets selectedId to "0".
                if (!type.equals("全部") && StringUtils.isEmpty(selectedId)) {
                    selectedMaterialName = type;
                    selectedId = "0";
                }
                // The first price load happens here and not in initView, because
                // selectedMaterialName is only known once the criteria have been matched.
                shaixuanAdapter.setDataFirst(listToTwoList(shaixuanList, selectedId));
                loadData();
                break;
        }

    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new PriceParityAdapter(1);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected View getStatusView() {
        // The empty and success layouts are shown over the spring view.
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // Sends the current search text with mPageNumber and a fixed page size of 10.
        mPresenter.post(HttpUtils.params("paras", selectedMaterialName, "pageNumber", mPageNumber, "pageSize", 10), "supplierIndex/transactionPriceDetails");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusLayoutManager.setDefaultEmptyText("暂无数据，换个搜索内容或地区试试");
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_bijia).setDefaultEmptyText("暂无数据，换个搜索内容或地区试试");
        // Read before the criteria request is sent, so it is set when onSuccess matches it against
        // the chips.
        type = getIntent().getStringExtra("type");
        initTitleBar(mTitleBar, "废钢成交价");

        shaixuanAdapter = new PriceParityShaixuanAdapter();
        sx_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sx_recyclerview.setAdapter(shaixuanAdapter);
        queryShaixuanData();
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PriceParityItemEntity>() {
            @Override
            public void onItemClick(PriceParityItemEntity entity) {
                Bundle bundle = new Bundle();
                // millId is joined with "" so that it is stored as a string extra.
                bundle.putString("millId", entity.getMillId() + "");
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });

        shaixuanAdapter.setListener(new PriceParityShaixuanAdapter.listener() {
            @Override
            public void click(PriceParityShaiXuanEntity type) {
                // The tapped chip is highlighted, 全部 is turned into empty search text, and the
                // page goes back to 1 so the response replaces the list.
                shaixuanAdapter.setDataFirst(listToTwoList(shaixuanList, type.getId()));
                selectedMaterialName = type.getMaterialTypeName();
                if (selectedMaterialName.equals("全部")) {
                    selectedMaterialName = "";
                }
                mPageNumber = 1;
                loadData();
            }
        });
    }

    public void queryShaixuanData() {
        mPresenter.post(HttpUtils.params(), "supplierIndex/indexFilterCriteria");
    }

    /**
     * Clears every selection flag and then sets it on each chip whose id equals typeId, so no chip
     * is set if none matches. The list and 2 then go to JayCommonUtil.splitList, and the nested
     * result is what setDataFirst takes.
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
}
