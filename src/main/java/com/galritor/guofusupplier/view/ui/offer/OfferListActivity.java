/*
 * Shows a paged two-column grid of steel-mill offers, filtered by a four-column grid of region
 * chips, and opens a detail screen for the tapped mill. Pull-to-refresh, load-more, a region tap
 * and the retry buttons on the empty or error layouts all change pageNo or province and then call
 * loadOffers. The presenter calls onSuccess, onError or showNetworkError with the result. pageNo
 * decides whether a result replaces the list or is appended to it.
 */
package com.galritor.guofusupplier.view.ui.offer;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.utils.UIUtils;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ScreenUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.FullyGridLayoutManager;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.offer.OfferAdapter;
import com.galritor.guofusupplier.view.adapter.supply.CarLengthAndTypeAdapter;
import com.galritor.guofusupplier.view.entity.offer.OfferEntity;
import com.galritor.guofusupplier.view.entity.supply.CarLengthAndTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取报价列表
 */
@ContentView(R.layout.offer_list_activity)
public class OfferListActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    /**
     * Grid of region chips above the offer list; tapping a chip sets the province filter.
     */
    @BindView(R.id.city_view)
    RecyclerView city_view;


    private OfferAdapter mOfferAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * Container that StatusLayoutManager uses for its loading, empty and error layouts.
     */
    @BindView(R.id.no_data_ll)
    RelativeLayout nodate_ll;
    protected StatusLayoutManager statusLayout;
    private List<String> mRegionNames = new ArrayList<>();
    /**
     * Each entity holds a name and a selectionPostion flag that marks the highlighted chip.
     */
    CarLengthAndTypeAdapter mRegionAdapter = new CarLengthAndTypeAdapter();
    private List<CarLengthAndTypeEntity> mRegionList = new ArrayList<>();
    /**
     * Sent as the "province" parameter. It starts as the first region name, so it matches the chip
     * that is preselected.
     */
    String province = "全国";
    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view so results come back here;
        // mPresenter.post in loadOffers relies on this.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "更多钢厂");


        // Makes the status container the full screen width and the screen height minus 130dp. For
        // example, a 1920px screen at density 3 gives 1920 - 390 = 1530px.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) nodate_ll.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = ScreenUtils.getScreenWidth(getApplication());
        linearParams.height = ScreenUtils.getScreenHeight(getApplication())- UIUtils.dip2px(getApplication(), 130.0F);
        nodate_ll.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        nodate_ll.requestLayout();

        // Both retry listeners reload with the current pageNo and province, so after a failed
        // load-more they ask for the same page again.
        statusLayout = new StatusLayoutManager.Builder(nodate_ll)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        showLoading();
                        loadOffers();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        showLoading();
                        loadOffers();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

        //初始化Springview
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
                pageNo = 1;
                loadOffers();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and onSuccess appends the result
                // because pageNo is no longer 1.
                pageNo++;
                loadOffers();
            }
        });


        statusLayout.setDefaultEmptyText("暂无钢厂");
        statusLayout.setDefaultEmptyImage(R.mipmap.gangchangx);

        // The order here is the order of the chips; index 0 is the one preselected in the loop
        // below.
        mRegionNames.add("全国");
        mRegionNames.add("山东/安徽");
        mRegionNames.add("河北/天津");
        mRegionNames.add("唐山");
        mRegionNames.add("福建/江西");
        mRegionNames.add("广东/广西");
        mRegionNames.add("湘鄂豫");
        mRegionNames.add("晋蒙西北");
        mRegionNames.add("江浙沪");
        mRegionNames.add("黑吉辽");
        mRegionNames.add("川渝云贵");
        mRegionNames.add("铸造厂");
        mRegionList = new ArrayList<>();
        for (int i = 0; i < mRegionNames.size(); i++) {
            if (i == 0) {
                // Only index 0 starts selected, which matches the initial province value.
                mRegionList.add(i, new CarLengthAndTypeEntity(mRegionNames.get(i), true));
            } else {
                mRegionList.add(i, new CarLengthAndTypeEntity(mRegionNames.get(i), false));
            }
        }
        city_view.setLayoutManager(new FullyGridLayoutManager(this, 4));//设置4列网格布局
        city_view.setAdapter(mRegionAdapter);
        mRegionAdapter.setDataFirst(mRegionList);
        mRegionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity region) {
                // Clears every flag and then sets the tapped one, so exactly one chip stays
                // highlighted after the redraw.
                for (CarLengthAndTypeEntity entry : (List<CarLengthAndTypeEntity>) mRegionAdapter.getData()) {
                    entry.selectionPostion = false;
                }
                region.selectionPostion = true;
                mRegionAdapter.notifyDataSetChanged();
                // Starts over at page 1 so the new region's results replace the old list, then
                // sends the tapped entity's type as the province.
                pageNo = 1;
                province = region.getType();
                loadOffers();
            }
        });

        // First request: page 1 with the default province.
        loadOffers();
        mRecyclerView.setLayoutManager(new GridLayoutManager(
                this, 2));
        // Lets the enclosing SpringView take the scroll gesture instead of the grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mOfferAdapter = new OfferAdapter();
        mOfferAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OfferEntity>() {
            @Override
            public void onItemClick(OfferEntity mill) {
                Bundle bundle = new Bundle();
                // The id is concatenated into a string, so an id of 42 is sent as "42" under the
                // key "millId".
                bundle.putString("millId", ""+mill.getId());
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });
        // The loading layout stays up until onSuccess, onError or a retry replaces it.
        showLoading();
        mRecyclerView.setAdapter(mOfferAdapter);
    }

    protected void showLoading() {
        statusLayout.showLoadingLayout();
    }

    @Override
    public void onSuccess(JSONObject result, String method) {
        // Reads the "list" array of the response into OfferEntity objects; a null or empty result
        // goes to the else branch.
        List<OfferEntity> list = CJSON.getResultsArray(result, "list", OfferEntity.class);
        if (!CollectionUtils.isNullOrEmpty(list)) {
            // pageNo 1 replaces the list and shows the content; a later page appends. An empty
            // first page hides the list and shows the empty layout, while an empty later page only
            // toasts and keeps what is loaded. A later page also takes down the error layout that
            // its failed first try left (its retry asks for the same page).
            if (pageNo == 1) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mOfferAdapter.setNewData(list);
                statusLayout.showSuccessLayout();
            } else {
                mOfferAdapter.addData(list);
                statusLayout.showSuccessLayout();
            }
        } else {
            if (pageNo == 1) {
                mRecyclerView.setVisibility(View.GONE);
                statusLayout.showEmptyLayout();
            } else {
                showToast(R.string.no_more_data);
                statusLayout.showSuccessLayout();
            }
        }
        // Runs in every branch so the header or footer animation stops after each response.
        mSpringView.onFinishFreshAndLoadDelay();
    }

    /**
     * Any failure, a load-more included, swaps the content for the error layout and ends the
     * refresh and load-more animation.
     */
    @Override
    public void onError(String msg, String method) {
        showToast(msg);
        statusLayout.showErrorLayout();
        mSpringView.onFinishFreshAndLoadDelay();
    }

    /** A request that can't reach the server comes here, not to onError: it ends the animation too. */
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
    }

    /**
     * One-based page index shared by refresh, load-more, region taps and retries; loadOffers reads
     * it when it builds each request.
     */
    int pageNo = 1;

    /**
     * 获取钢厂列表数据
     */
    protected void loadOffers() {
        // Asks for 14 offers per page for the current pageNo and province; onSuccess uses pageNo
        // to choose between replacing and appending.
        mPresenter.post(HttpUtils.params(
                "pageNo", pageNo,
                "pageSize", 14,
                "province",province),
                "supplierOffer/getMillList",
                false);
    }
}
