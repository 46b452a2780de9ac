package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;

/**
 * Result handler for the uncompressed upload without extra fields.
 */
class FastPresenter$6 implements MyConsumerCallBack<JSONObject> {
    final FastPresenter presenter;

    FastPresenter$6(FastPresenter fastPresenter) {
        this.presenter = fastPresenter;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String token) {
        // Checked at delivery time, since the view can detach while the request runs.
        if (presenter.mIView == null) return;
        presenter.mIView.hideDialog();
        presenter.mIView.onSuccess(jsonObject, token);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.mIView == null) return;
        presenter.mIView.hideDialog();
        presenter.mIView.onError(code, msg);
    }
}
