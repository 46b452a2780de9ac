/*
 * Shows a paged pull-to-refresh list of orders that still need an evaluation, and is the base
 * class for BeenEvaluateFragment. listUrl, entityClass and createAdapter are the hooks a subclass
 * overrides. initUI connects the adapter and the SpringView, and loadData posts the page in pageNo
 * to listUrl(). onSuccess replaces the list on page 1 and appends on later pages, and every
 * outcome stops the refresh animation.
 */
package com.galritor.guofusupplier.view.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.mine.UnvaluedListAdaper;
import com.galritor.guofusupplier.view.entity.mine.UnvaluedListEntity;
import com.galritor.guofusupplier.view.ui.mine.SubmitCommentActivity;

import java.util.List;

/**
 * 未评价；BeenEvaluateFragment 换了接口和条目
 */
@ContentView(R.layout.fast_layout_spring_recycler_view)
public class UnvaluedListFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    /**
     * Built by createAdapter in initUI, so a subclass's adapter is the one onSuccess fills.
     */
    FastBaseAdapter mAdapter;
    StatusLayoutManager statusLayout;
    /**
     * Counts pages from 1; refresh and onResume reset it to 1, and load-more raises it by one.
     */
    int pageNo = 1;

    protected String listUrl() {
        return "logistics/evaluate/unEvaluateList";
    }

    protected Class<?> entityClass() {
        return UnvaluedListEntity.class;
    }

    protected FastBaseAdapter createAdapter() {
        // Tapping an item opens SubmitCommentActivity with the item's id as "ordersId", the extra
        // that activity reads.
        FastBaseAdapter adapter = new UnvaluedListAdaper();
        // 去评价
        adapter.setOnFastItemClickListener(item -> {
            Bundle bundle = new Bundle();
            // The cast expects UnvaluedListEntity items, which is what entityClass() returns in
            // this class.
            bundle.putString("ordersId", ((UnvaluedListEntity) item).getId());
            startNewActivity(SubmitCommentActivity.class, bundle);
        });
        return adapter;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Wraps the spring view so that onSuccess can switch between the empty layout and the
        // content.
        statusLayout = new StatusLayoutManager.Builder(mSpringView).build();
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so onSuccess sees a page above 1 and
                // appends.
                pageNo++;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from an evaluation the lists and counts change
        pageNo = 1;
        loadData();
    }

    void loadData() {
        // Ten items per page; the URL comes from listUrl(), so a subclass changes only the
        // endpoint.
        mPresenter.post(HttpUtils.params("pageNo", pageNo, "pageSize", 10), listUrl(), false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject jsonObject, String url) {
        // Parsed as entityClass(), so each subclass gets its own item type; the raw List is needed
        // because that type is chosen at runtime.
        List list = CJSON.getResultsArray(jsonObject, "list", entityClass());
        // Page 1 replaces all items and picks the layout; a refresh that returns 0 items shows the
        // empty layout. On later pages an empty result only shows the no-more-data toast, and any
        // items are appended.
        if (pageNo == 1) {
            mAdapter.setNewData(list);
            if (CollectionUtils.isNullOrEmpty(list)) {
                statusLayout.showEmptyLayout();
            } else {
                statusLayout.showSuccessLayout();
            }
        } else if (CollectionUtils.isNullOrEmpty(list)) {
            showToast(R.string.no_more_data);
        } else {
            mAdapter.addData(list);
        }
        // Runs on every success, as it does in onError and showNetworkError, so the header and
        // footer always stop.
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
    }
}
