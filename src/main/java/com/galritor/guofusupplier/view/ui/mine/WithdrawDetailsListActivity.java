/*
 * Shows the user's withdrawal records as a paged list on top of BaseRecycleActivity. The base
 * class owns the page number mPageNumber, the adapter and the status layout. This class supplies
 * the adapter, the request in loadData and the parsing in onSuccess, which hands each page's
 * "list" array to setListData.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;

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
import com.galritor.guofusupplier.view.adapter.mine.WithdrawListAdapter;
import com.galritor.guofusupplier.view.entity.mine.WithdrawDetailsEntity;

/**
 * 提现明细
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class WithdrawDetailsListActivity extends BaseRecycleActivity<FastPresenter, FastModel, WithdrawDetailsEntity> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.mine_withdraw_details);
        // The status layout shows this text when the first page has no records.
        mStatusLayoutManager.setDefaultEmptyText("暂无提现记录");
        // The first page is requested here, once the empty text is set.
        loadData();
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new WithdrawListAdapter();
    }

    @Override
    protected void loadData() {
        // Asks for ten records per page, at the page number the base class keeps in mPageNumber.
        mPresenter.post(HttpUtils.params("pageNo", mPageNumber, "pageSize", 10), "personal/withdrawList", false);
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // Only the "list" array of the reply is read, parsed into WithdrawDetailsEntity items.
        setListData(CJSON.getResultsArray(data, "list", WithdrawDetailsEntity.class));
    }

    @Override
    public void onError(String msg, String url) {
        // The base handler runs first, then the message is shown.
        super.onError(msg, url);
        showToast(msg);
    }
}
