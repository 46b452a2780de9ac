/*
 * Shows a paged list of headline items under a title bar and a fixed header view, loads each page
 * through the presenter, and opens a detail screen when an item is tapped. The list, adapter,
 * status layout and page number come from the base class, which calls createAdapter and
 * getStatusView. initView triggers the first load, and results come back through onSuccess.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.home.TaoHeadlinesAdapter;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;

@ContentView(R.layout.home_tao_headlines_activity)
public class TaoHeadlinesActivity extends BaseRecycleActivity<FastPresenter, FastModel, TaoHeadlinesEntity> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        // Model and view must be attached before loadData posts, because results return through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "淘头条");

        // The header is added once here, before any list data arrives.
        mAdapter.addHeaderView(LinearLayout.inflate(this, R.layout.home_tao_headlines_head_view, null));

        mAdapter.setOnFastItemClickListener(new OpenHeadlineDetail(this));

        //设置缺省页面显示文字
        mStatusLayoutManager.setDefaultEmptyText("暂无淘头条");
        // Requests the first page as soon as the view is set up, using whatever value the base
        // class starts mPageNumber at.
        loadData();
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new TaoHeadlinesAdapter();
    }

    @Override
    protected View getStatusView() {
        return mContentView;
    }

    @Override
    public void onSuccess(JSONObject model, String action) {
        // Reads the array under the key "list" in the response into entities and hands them to the
        // base class to fill the adapter; action is not checked because this screen posts only one
        // kind of request.
        setListData(CJSON.getResultsArray(model, "list", TaoHeadlinesEntity.class));
    }

    @Override
    public void onError(String error, String action) {
        super.onError(error, action);
    }

    /**
     * 刷新
     */
    @Override
    protected void loadData() {
        // Page size is fixed at 10, and mPageNumber picks the page.
        mPresenter.post(HttpUtils.params("pageNo", mPageNumber, "pageSize", 10), "supplierIndex/moreInformationList", false);
    }

    /**
     * Sends the item's id and title under the keys "id" and "title", which
     * TaoHeadlinesDetailActivity reads back from its intent; renaming a key here would leave the
     * detail screen with id 0 or a null title.
     */
    static class OpenHeadlineDetail implements FastBaseAdapter.onFastItemClickListener<TaoHeadlinesEntity> {
        final TaoHeadlinesActivity activity;

        OpenHeadlineDetail(TaoHeadlinesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(TaoHeadlinesEntity model) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", model.getId());
            bundle.putString("title", model.getTitle());
            activity.startNewActivity(TaoHeadlinesDetailActivity.class, bundle);
        }
    }
}
