/*
 * Sends the trimmed feedback text to personal/feedback, but only if it is not empty. On success it
 * shows the server message and closes; on failure it shows the error and keeps the text for
 * another try.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;

/**
 * 意见反馈
 */
@ContentView(R.layout.mine_feedback_activity)
public class FeedbackActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.content_et)
    EditText mContentEt;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.mine_feedback);
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        String content = mContentEt.getText().toString().trim();
        // Because the text is trimmed first, input made only of whitespace gets the empty prompt.
        if (StringUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        mPresenter.post(HttpUtils.params("content", content), "personal/feedback");
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast(CJSON.getMessage(data));
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
