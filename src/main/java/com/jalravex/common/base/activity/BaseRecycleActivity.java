package com.jalravex.common.base.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galritor.guofusupplier.R;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;

import java.util.List;

/**
 * A paged list screen: recycler_view gets the adapter, spring_view refreshes (page 1) and loads
 * more (next page) through loadData, and a StatusLayoutManager wraps getStatusView().
 */
public abstract class BaseRecycleActivity<P extends BasePresenter, M extends BaseModel, T> extends BaseMvpActivity<P, M> {
    protected FastBaseAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected SpringView mSpringView;
    protected StatusLayoutManager mStatusLayoutManager;
    protected View mContentView;
    protected int mPageNumber = 1;

    @Override
    protected void initBase(Bundle savedInstanceState) {
        super.initBase(savedInstanceState);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSpringView = findViewById(R.id.spring_view);
        // The content under the title bar, which a screen's status layouts may stand in for.
        mContentView = mSpringView;
        mAdapter = createAdapter();
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mSpringView != null) {
            mSpringView.setHeader(new DefaultHeader(this));
            mSpringView.setFooter(new DefaultFooter(this));
            mSpringView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    mPageNumber = 1;
                    loadData();
                }

                @Override
                public void onLoadMore() {
                    mPageNumber++;
                    loadData();
                }
            });
        }
        View statusView = getStatusView();
        if (statusView != null) {
            mStatusLayoutManager = new StatusLayoutManager.Builder(statusView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
                @Override
                public void onEmptyChildClick(View view) {
                    reload();
                }

                @Override
                public void onErrorChildClick(View view) {
                    reload();
                }

                @Override
                public void onCustomerChildClick(View view) {
                }
            }).build();
        }
    }

    private void reload() {
        mStatusLayoutManager.showLoadingLayout();
        mPageNumber = 1;
        loadData();
    }

    protected FastBaseAdapter createAdapter() {
        return null;
    }

    /** The view the status layouts stand in for; the SpringView unless a screen says otherwise. */
    protected View getStatusView() {
        return mSpringView;
    }

    protected void loadData() {
    }

    /** Page 1 replaces the rows (or shows the empty layout); later pages append. */
    @SuppressWarnings("unchecked")
    protected void setListData(List<T> list) {
        if (mPageNumber == 1) {
            mAdapter.setNewData(list);
            if (CollectionUtils.isNullOrEmpty(list)) mStatusLayoutManager.showEmptyLayout();
            else mStatusLayoutManager.showSuccessLayout();
        } else if (CollectionUtils.isNullOrEmpty(list)) {
            showToast(R.string.no_more_data);
        } else {
            mAdapter.addData(list);
        }
        if (mSpringView != null) mSpringView.onFinishFreshAndLoadDelay();
    }

    public void onError(String message, String url) {
        if (mSpringView != null) mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        if (mSpringView != null) mSpringView.onFinishFreshAndLoadDelay();
    }
}
