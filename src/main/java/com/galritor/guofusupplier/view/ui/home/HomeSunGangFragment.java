/*
 * Drives the supplier home screen: a headline banner, a price search form that hands its inputs to
 * PriceParityActivity, a short list of the latest transaction prices, and a paged two-column grid
 * of mills filtered by a region chip. initUI wires every view and fires the three index requests
 * plus the first mill page, and each reply comes back to onSuccess or onError tagged with its API
 * path. pageNo and province are shared by the refresh listener, the region chips and loadMills,
 * and both must be set before each loadMills call because the reply handler reads pageNo to choose
 * between replacing and appending. A region picked in SelectProvinceActivity returns as an
 * AddressIdEvent over EventBus and only affects the search.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.FullyGridLayoutManager;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.home.ZlbaojiaAdapter;
import com.galritor.guofusupplier.view.adapter.offer.OfferAdapter;
import com.galritor.guofusupplier.view.adapter.supply.CarLengthAndTypeAdapter;
import com.galritor.guofusupplier.view.calendarlist.CalendarList;
import com.galritor.guofusupplier.view.entity.home.HomeEntity;
import com.galritor.guofusupplier.view.entity.home.PriceParityItemEntity;
import com.galritor.guofusupplier.view.entity.home.PriceParityShaiXuanEntity;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;
import com.galritor.guofusupplier.view.entity.home.ZlbjEntity;
import com.galritor.guofusupplier.view.entity.offer.OfferEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.entity.supply.CarLengthAndTypeEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.offer.OfferListActivity;
import com.galritor.guofusupplier.view.ui.offer.QuotationDetailActivity;
import com.galritor.guofusupplier.view.ui.offer.QuotationListActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.widgets.DateTimeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: headline banner, price search (→ PriceParityActivity), mainstream prices and the mill grid by region.
 */
@ContentView(R.layout.home_sun_gang_fragment)
public class HomeSunGangFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.yesterdayTv)
    TextView yesterdayTv;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.zhuzaoTv)
    TextView zhuzaoTv;
    /**
     * Shows the picked calendar range, or the pick-date prompt while a day chip is active; tapping
     * it opens the range dialog.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.shaixuan_view)
    LinearLayout shaixuanView;
    @BindView(R.id.more_zlbj_layout)
    LinearLayout moreZlbjLayout;
    @BindView(R.id.zlbj_recycler)
    RecyclerView zlbjRecycler;
    @BindView(R.id.zlbj_layout)
    LinearLayout zlbjLayout;
    @BindView(R.id.city_view)
    RecyclerView cityView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Container that statusLayout switches between its loading, empty and error views for the mill
     * grid.
     */
    @BindView(R.id.no_data_ll)
    RelativeLayout nodate_ll;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.dingwei)
    TextView dingwei;
    /**
     * Declared as a TextView; its trimmed text becomes the search param, and the zhuzao chip can
     * fill it.
     */
    @BindView(R.id.search_et)
    TextView search_et;
    @BindView(R.id.loca)
    LinearLayout loca;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    /** SelectProvinceActivity type of this screen's region pick (5 and 6 are taken). */
    static final int REGION_TYPE = 7;
    /**
     * Region chip labels in display order; each is sent unchanged as the province parameter of
     * getMillList, and the first equals the initial province, so it starts selected.
     */
    private static final String[] REGIONS = {"全国", "山东/安徽", "河北/天津", "唐山", "福建/江西", "广东/广西", "湘鄂豫", "晋蒙西北", "江浙沪", "黑吉辽", "川渝云贵", "铸造厂"};

    private OfferAdapter mOfferAdapter = new OfferAdapter();
    private ZlbaojiaAdapter mZlbjAdapter = new ZlbaojiaAdapter();
    /**
     * Adapter that shows the REGIONS chips; mRegionList is its backing list, and the selection
     * flags are changed in place on those same objects.
     */
    private CarLengthAndTypeAdapter mRegionAdapter = new CarLengthAndTypeAdapter();
    private List<CarLengthAndTypeEntity> mRegionList = new ArrayList<>();
    protected StatusLayoutManager statusLayout;
    /**
     * Latest index payload; the banner click handler indexes its information list by banner
     * position, so it has to match the list the banner was filled from.
     */
    HomeEntity homeData;
    /**
     * Date range for the price search: both empty for the all chip, both the same day for today or
     * yesterday, or the two ends of a calendar pick.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Region for the price search, set only by addressEvent and kept apart from province, which
     * filters only the mill grid.
     */
    String searchProvince = "";
    String province = "全国";
    /**
     * Page of the mill list, starting at 1; onSuccess compares it to 1 to choose between replacing
     * and appending, so it must be updated before loadMills.
     */
    int pageNo = 1;
    /**
     * Filter chips from indexFilterCriteria, read by materialTypeId; empty until that reply
     * arrives.
     */
    List<PriceParityShaiXuanEntity> materialTypes = new ArrayList<>();

    public static HomeSunGangFragment newInstance() {
        return new HomeSunGangFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; addressEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);
        titleBar.setTitleMainText(getString(R.string.home)).setTitleMainTextColor(Color.WHITE)
                .setBgResource(R.drawable.bg_cff8e00_cfe5105_solid);
        titleBar.setRightText(getString(R.string.home_headlines)).setOnRightTextClickListener(v -> startNewActivity(TaoHeadlinesActivity.class));

        // Tapping the empty or error view retries only the mill list, not the index data; the
        // custom-child tap does nothing.
        statusLayout = new StatusLayoutManager.Builder(nodate_ll)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        loadMills();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadMills();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
        // The empty text and image apply when page 1 of the mill list comes back with nothing.
        statusLayout.setDefaultEmptyText("暂无钢厂");
        statusLayout.setDefaultEmptyImage(R.mipmap.gangchangx);

        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging and reloads everything, so the index requests and
                // page 1 of mills go out together.
                pageNo = 1;
                loadIndexData();
                loadMills();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request goes out; onSuccess then appends that page,
                // or shows the no-more-data toast when it comes back empty.
                pageNo++;
                loadMills();
            }
        });

        // 头条轮播: 点击进入头条详情（需登录）
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Without a logged-in user the tap goes to login instead: any open LoginActivity
                // is finished first and a fresh one is started.
                if (App.getCurrentUser() == null) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // The banner position indexes the information list directly, which lines up
                    // because the banner's photos and titles were built from that list in the same
                    // order.
                    TaoHeadlinesEntity item = homeData.getInformationList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    bundle.putString("title", item.getTitle());
                    startNewActivity(TaoHeadlinesDetailActivity.class, bundle);
                }
            }
        });

        // 主流报价
        zlbjRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zlbjRecycler.setNestedScrollingEnabled(false);
        zlbjRecycler.setAdapter(mZlbjAdapter);
        mZlbjAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<ZlbjEntity>() {
            @Override
            public void onItemClick(ZlbjEntity item) {
                // A quote row opens the full list filtered by its material's chip id, or by the
                // raw material name if the filter chips have not loaded yet.
                openZlbj(materialTypeId(item.getMaterialTypeName()));
            }
        });

        // 钢厂: 地区 + 两列网格
        for (String region : REGIONS) {
            // Only the chip whose label equals province starts selected; province begins as the
            // first REGIONS entry.
            mRegionList.add(new CarLengthAndTypeEntity(region, region.equals(province)));
        }
        // Four region chips per row.
        cityView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        cityView.setAdapter(mRegionAdapter);
        mRegionAdapter.setDataFirst(mRegionList);
        mRegionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity region) {
                // Single selection: each entry's flag becomes true only for the tapped object,
                // compared by reference, and then the whole list is redrawn.
                for (CarLengthAndTypeEntity entry : mRegionList) {
                    entry.selectionPostion = entry == region;
                }
                mRegionAdapter.notifyDataSetChanged();
                // Paging resets before province changes and the request goes out, so the reply
                // replaces the grid instead of adding to the previous region's mills.
                pageNo = 1;
                province = region.getType();
                loadMills();
            }
        });
        // Two columns; with a page size of 14, each full page adds seven rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mOfferAdapter);
        mOfferAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OfferEntity>() {
            @Override
            public void onItemClick(OfferEntity mill) {
                Bundle bundle = new Bundle();
                // Concatenating with an empty string turns the id into the String extra millId for
                // QuotationDetailActivity.
                bundle.putString("millId", "" + mill.getId());
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });

        // Starts on the all chip with an empty range, then fetches the index data and page 1 of
        // mills behind the loading view; pageNo is already 1 from its initializer.
        selectDay(allTv, "", "");
        loadIndexData();
        statusLayout.showLoadingLayout();
        loadMills();
    }

    /** Marks one date chip (none for a picked range) and keeps the range sent with the search. */
    private void selectDay(TextView chip, String start, String end) {
        // Highlights the chip passed in and greys the other two; passing null greys all three,
        // which is how a calendar range is shown.
        for (TextView tv : new TextView[]{todayTv, yesterdayTv, allTv}) {
            tv.setBackgroundResource(tv == chip ? R.drawable.bg_cffefe5_radius25_cff4100_solid : R.drawable.bg_ce8e8e8_radius25_solid);
            tv.setTextColor(ResourcesUtils.getColor(tv == chip ? R.color.cFE5F04 : R.color.c797978));
        }
        startDate = start;
        endDate = end;
        // A calendar range shows as start-end; choosing a chip puts the pick-date prompt back.
        time.setText(chip == null ? start + "-" + end : getString(R.string.home_pick_date));
    }

    /** The id of a material's chip, which 废钢成交价 marks; its name until the chips have come. */
    private String materialTypeId(String name) {
        // Linear scan by exact name equality, where the first match wins: a quote whose name
        // equals a chip's materialTypeName yields that chip's id, and with no match, or before the
        // chips arrive, the name itself is returned.
        for (PriceParityShaiXuanEntity type : materialTypes) {
            if (type.getMaterialTypeName().equals(name)) return type.getId();
        }
        return name;
    }

    private void openZlbj(String type) {
        // The value is a chip id, a material name, or the literal 全部 from the more link, and it is
        // passed under the key type.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        startNewActivity(MoreZhuLiuBaojiaActivity.class, bundle);
    }

    @OnClick({R.id.todayTv, R.id.yesterdayTv, R.id.allTv, R.id.zhuzaoTv, R.id.time, R.id.search_btn, R.id.more_zlbj_layout, R.id.loca, R.id.base_cv, R.id.yaxin_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.todayTv:
                // Today and yesterday set start and end to the same day, so the search covers a
                // single date.
                selectDay(todayTv, DateUtils.getTime(), DateUtils.getTime());
                break;
            case R.id.yesterdayTv:
                selectDay(yesterdayTv, DateUtils.getOldDate(-1), DateUtils.getOldDate(-1));
                break;
            case R.id.allTv:
                selectDay(allTv, "", "");
                break;
            case R.id.zhuzaoTv:
                // Only copies the chip's label into the search box; nothing is searched until the
                // search button is pressed.
                search_et.setText(zhuzaoTv.getText());
                break;
            case R.id.time:
                // The dialog reports a start and an end, and selectDay with a null chip clears all
                // three chips and shows the range.
                DateTimeDialog.show(getActivity(), new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {
                        selectDay(null, start, end);
                    }
                }, false);
                break;
            case R.id.search_btn:
                Bundle bundle = new Bundle();
                // All four search inputs go out as String extras, and empty strings are sent
                // unchanged when nothing was chosen.
                bundle.putString("param", search_et.getText().toString().trim());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("searchProvince", searchProvince);
                startNewActivity(PriceParityActivity.class, bundle);
                break;
            case R.id.more_zlbj_layout:
                openZlbj("全部");
                break;
            case R.id.loca:
                Bundle type = new Bundle();
                // Tags the province pick with REGION_TYPE so addressEvent can tell this screen's
                // reply apart from picks of other types.
                type.putInt("type", REGION_TYPE);
                startNewActivity(SelectProvinceActivity.class, type);
                break;
            case R.id.base_cv:
                startNewActivity(OfferListActivity.class);
                break;
            case R.id.yaxin_cv:
                startNewActivity(QuotationListActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressIdEvent event) {
        // Events of other types are ignored; only the city name is kept, not its ids, and it feeds
        // the price search, not the mill grid.
        if (event.getType() == REGION_TYPE) {
            searchProvince = event.getCityName();
            dingwei.setText(searchProvince);
        }
    }

    protected void loadIndexData() {
        // Nothing orders these three replies against each other; if quotes are shown before the
        // filter chips arrive, materialTypeId falls back to material names.
        mPresenter.post(HttpUtils.params(), "supplierIndex/supplierIndexData", false);
        // Only page 1 with five rows is requested, so the home screen shows at most five latest
        // prices.
        mPresenter.post(HttpUtils.params("paras", "", "pageNumber", 1, "pageSize", 5), "supplierIndex/transactionPriceDetails", false);
        mPresenter.post(HttpUtils.params(), "supplierIndex/indexFilterCriteria", false);
    }

    protected void loadMills() {
        // province is one of the REGIONS labels, sent exactly as shown on the chip.
        mPresenter.post(HttpUtils.params("pageNo", pageNo, "pageSize", 14, "province", province), "supplierOffer/getMillList", false);
    }

    @Override
    public void onSuccess(JSONObject response, String apiTag) {
        switch (apiTag) {
            case "supplierIndex/supplierIndexData":
                homeData = CJSON.getResults(response, HomeEntity.class);
                // A null payload or an empty information list leaves the banner as it was.
                if (homeData != null && !CollectionUtils.isNullOrEmpty(homeData.getInformationList())) {
                    List<String> photos = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (TaoHeadlinesEntity entity : homeData.getInformationList()) {
                        photos.add(entity.getListPhoto());
                        titles.add(entity.getTitle());
                    }
                    bannerGuideContent.setData(photos, titles);
                    bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            // Each model is one listPhoto string collected above, loaded into that
                            // banner slot's image view.
                            GlideUtils.loadImage(getActivity(), model, itemView, R.color.white);
                        }
                    });
                }
                break;
            case "supplierIndex/transactionPriceDetails":
                // 最新成交价，每行一个料型
                List<ZlbjEntity> quotes = new ArrayList<>();
                // Each price becomes one row with an empty detail list that is never null.
                for (PriceParityItemEntity price : CJSON.getResultsArray(response, PriceParityItemEntity.class)) {
                    ZlbjEntity quote = new ZlbjEntity();
                    quote.setMaterialTypeName(price.getMaterialTypeName());
                    quote.setSteelName(price.getSteelMillName());
                    quote.setPrice(price.getPrice());
                    quote.setTransactionPriceTwoDtos(new ArrayList<>());
                    quotes.add(quote);
                }
                // The whole section is hidden when no prices come back.
                zlbjLayout.setVisibility(CollectionUtils.isNullOrEmpty(quotes) ? View.GONE : View.VISIBLE);
                mZlbjAdapter.setDataFirst(quotes);
                break;
            case "supplierIndex/indexFilterCriteria":
                // Replaces the chip list wholesale, and later materialTypeId calls scan the new
                // list.
                materialTypes = CJSON.getResultsArray(response, "list", PriceParityShaiXuanEntity.class);
                break;
            case "supplierOffer/getMillList":
                List<OfferEntity> list = CJSON.getResultsArray(response, "list", OfferEntity.class);
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    // Page 1 replaces the grid and swaps the loading, empty or error view for the
                    // content; later pages append.
                    if (pageNo == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mOfferAdapter.setNewData(list);
                        statusLayout.showSuccessLayout();
                    } else {
                        mOfferAdapter.addData(list);
                    }
                } else if (pageNo == 1) {
                    // An empty first page hides the grid and shows the empty view, while an empty
                    // later page only shows a toast.
                    mRecyclerView.setVisibility(View.GONE);
                    statusLayout.showEmptyLayout();
                } else {
                    showToast(R.string.no_more_data);
                }
                break;
        }
        // Runs for every tag, so each of the several replies after a refresh tries to end the
        // spring animation.
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void onError(String msg, String apiTag) {
        showToast(msg);
        // Only a failed mill request shows the error view, whose tap retries loadMills; failed
        // index requests only show a toast.
        if (apiTag.equals("supplierOffer/getMillList")) {
            statusLayout.showErrorLayout();
        }
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initUI so addressEvent stops receiving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
