/*
 * Shows a supplier home screen made of a headlines list, a scrolling notice banner and a
 * two-column offer grid, all filled from one index request. initUI wires the views and click
 * handlers, then calls loadIndexData, which posts through the presenter; pull-to-refresh repeats
 * the same call. The reply comes back to onSuccess, onError or showNetworkError, and each of these
 * closes the refresh header. onSuccess stores the parsed result in homeData, which the banner
 * click later reads by position, so banner items and notice list share indexes. EventBus brings
 * banner start and stop commands in and sends a tab switch request out.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.home.TaoHeadlinesAdapter;
import com.galritor.guofusupplier.view.adapter.offer.OfferAdapter;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
import com.galritor.guofusupplier.view.entity.event.SelectMainTabEvent;
import com.galritor.guofusupplier.view.entity.home.HomeEntity;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;
import com.galritor.guofusupplier.view.entity.offer.OfferEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.offer.QuotationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.home_fragment)
public class HomeFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.tao_headlines_rv)
    RecyclerView mTaoHeadlinesRv;
    @BindView(R.id.tv_banner)
    TextBannerView mTvBanner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    /**
     * Created in initUI rather than here, so it is null until initUI has run.
     */
    private OfferAdapter mOfferAdapter;
    private TaoHeadlinesAdapter mHeadlinesAdapter = new TaoHeadlinesAdapter();
    /**
     * Null until the first index response is parsed, and null again whenever a response parses to
     * nothing.
     */
    HomeEntity homeData;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initPresenter() {
        // Hands the presenter its model and this fragment as the view it reports back to.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Subscribes StartFlippingEvent to MainEvent posts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mTitleBar.setTitleMainText("云仓").setTitleMainTextColor(Color.WHITE)
                .setBgResource(R.drawable.bg_cff8e00_cfe5105_solid);

        mSpringView.setHeader(new DefaultHeader(getActivity()));
        // Only pull-down refresh is used, which is why onLoadMore below is left empty.
        mSpringView.setEnableFooter(false);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reruns the same request as the first load; onSuccess, onError or
                // showNetworkError then closes the header again.
                loadIndexData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Offers are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mOfferAdapter = new OfferAdapter();
        mRecyclerView.setAdapter(mOfferAdapter);
        mOfferAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OfferEntity>() {
            @Override
            public void onItemClick(OfferEntity item) {
                Bundle bundle = new Bundle();
                // The offer id travels as a string under the key millId, so id 42 becomes "42".
                bundle.putString("millId", "" + item.getId());
                startNewActivity(QuotationDetailActivity.class, bundle);
            }
        });

        mTaoHeadlinesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTaoHeadlinesRv.setAdapter(mHeadlinesAdapter);
        mHeadlinesAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<TaoHeadlinesEntity>() {
            @Override
            public void onItemClick(TaoHeadlinesEntity item) {
                // Without a logged-in user the tap goes to login instead: any LoginActivity
                // tracked by AppManager is finished first, then a fresh one is started.
                if (App.getCurrentUser() == null) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // Headline detail gets the int id and the title; the banner click below sends
                    // the same two keys to the same screen.
                    bundle.putInt("id", item.getId());
                    bundle.putString("title", item.getTitle());
                    startNewActivity(TaoHeadlinesDetailActivity.class, bundle);
                }
            }
        });

        mTvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Bundle bundle = new Bundle();
                // position is the banner index, which matches the notice list index because
                // onSuccess builds the banner strings from that list in order, so tapping the
                // third title opens getNoticeList().get(2).
                bundle.putInt("id", homeData.getNoticeList().get(position).getId());
                bundle.putString("title", homeData.getNoticeList().get(position).getTitle());
                startNewActivity(TaoHeadlinesDetailActivity.class, bundle);
            }
        });

        // First load as soon as the views are wired.
        loadIndexData();
    }

    @Override
    public void onSuccess(JSONObject response, String apiTag) {
        int flag;
        String indexUrl = "supplierIndex/supplierIndexData";
        // Matches the tag by hash and then confirms it with equals; only the index path sets flag
        // 0, and any other tag gets -1, so the second switch ignores it.
        switch (apiTag.hashCode()) {
            case 1060090823:
                if (apiTag.equals(indexUrl)) {
                    flag = 0;
                    break;
                }
            default:
                flag = -1;
                break;
        }
        switch (flag) {
            case 0:
                // Headlines and notice banner are cleared before parsing, so a null or empty result
                // leaves them empty (a tap never reads a notice that is gone); the offer grid keeps
                // its previous contents in that case.
                mHeadlinesAdapter.clearData();
                mTvBanner.setDatas(new ArrayList<String>());
                // Overwrites homeData on every index response, so an older result is dropped even
                // when this one parses to null.
                homeData = CJSON.getResults(response, HomeEntity.class);
                if (homeData != null) {
                    if (!CollectionUtils.isNullOrEmpty(homeData.getInformationList())) {
                        mHeadlinesAdapter.setDataFirst(homeData.getInformationList());
                    }
                    if (!CollectionUtils.isNullOrEmpty(homeData.getNoticeList())) {
                        // The banner shows only titles, in notice list order, so each banner
                        // position maps back to its notice.
                        List<String> data = new ArrayList<>();
                        for (TaoHeadlinesEntity entity : homeData.getNoticeList()) {
                            data.add(entity.getTitle());
                        }
                        mTvBanner.setDatas(data);
                    }
                }
                if (homeData != null && !CollectionUtils.isNullOrEmpty(homeData.getSteelMillList())) {
                    mOfferAdapter.setDataFirst(homeData.getSteelMillList());
                }
                // Runs for every index response, even when parsing gave null, and onError and
                // showNetworkError do the same for a failed one, so the refresh header always closes.
                mSpringView.onFinishFreshAndLoadDelay();
        }
    }

    @Override
    public void onError(String result, String apiTag) {
        // Shows the error text from the failed request and closes the refresh header just as the
        // success path does.
        showToast(result);
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void showNetworkError() {
        // Keeps the base class network error handling and adds closing the refresh header.
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
    }

    protected void loadIndexData() {
        // onSuccess handles only a response whose apiTag equals this same path string, so the two
        // strings must change together.
        mPresenter.post(HttpUtils.params(), "supplierIndex/supplierIndexData", false);
    }

    @OnClick({R.id.tao_headlines_ll, R.id.quotation_number_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 淘头条
            case R.id.tao_headlines_ll:
                startNewActivity(TaoHeadlinesActivity.class);
                break;
            // 切换到第一个主标签页
            case R.id.quotation_number_ll:
                EventBus.getDefault().post(new SelectMainTabEvent(0));
                break;
        }
    }

    /**
     * Delivered on the main thread because it drives the banner view; type 0 starts the banner
     * scrolling and any other type stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartFlippingEvent(MainEvent mainEvent) {
        if (mainEvent.getType() == 0) {
            // 开启公告跑马灯
            mTvBanner.startViewAnimator();
        } else {
            // 停止公告跑马灯
            mTvBanner.stopViewAnimator();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivering MainEvent to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
