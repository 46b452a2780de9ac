/*
 * Shows one headline in a web view. initView reads the id and title passed by the list screen,
 * sets the title bar, and loads the page address formed from HttpUtils.MESSAGE_HTML plus the id.
 * When a detail request posted through requestDetail succeeds, onSuccess replaces the title with
 * the one in the response.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;

@ContentView(R.layout.home_tao_headlines_detail_activity)
public class TaoHeadlinesDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.web_view)
    CustomWebView mWebView;

    private int mId;
    private int mType;

    String title;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "头条详情");

        // An intent without an "id" extra yields 0, which still produces a page address ending in
        // 0.
        mId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");

        mTitleBar.setTitleMainText(title);

        ViseLog.e("资讯地址===》》》》" + HttpUtils.MESSAGE_HTML + mId);
        // The id is appended as decimal text, so id 42 loads MESSAGE_HTML followed by "42".
        mWebView.load(HttpUtils.MESSAGE_HTML + mId);
    }

    @Override
    public void onSuccess(JSONObject model, String action) {
        TaoHeadlinesEntity entity = CJSON.getResults(model, TaoHeadlinesEntity.class);
        mTitleBar.setTitleMainText(entity.getTitle());
    }

    @Override
    public void onError(String error, String action) {

    }

    protected void requestDetail() {
        mPresenter.post(HttpUtils.params("id", mId), "supplierIndex/informationNoticeInfo");
    }
}
