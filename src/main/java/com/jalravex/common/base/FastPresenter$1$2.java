package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;

/**
 * Result handler for the compressed upload with extra fields.
 */
class FastPresenter$1$2 implements MyConsumerCallBack<JSONObject> {
    final FastPresenter$1 parent;

    FastPresenter$1$2(FastPresenter$1 fastPresenter$1) {
        this.parent = fastPresenter$1;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String token) {
        // mIView is read at delivery time, so a view that detached meanwhile gets nothing.
        if (parent.presenter.mIView == null) return;
        parent.presenter.mIView.hideDialog();
        parent.presenter.mIView.onSuccess(jsonObject, token);
    }

    @Override
    public void onError(String code, String msg) {
        if (parent.presenter.mIView == null) return;
        parent.presenter.mIView.hideDialog();
        parent.presenter.mIView.onError(code, msg);
    }
}
