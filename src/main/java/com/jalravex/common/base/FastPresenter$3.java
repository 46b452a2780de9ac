package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;

/**
 * Result handler for the uncompressed upload with extra fields.
 */
class FastPresenter$3 implements MyConsumerCallBack<JSONObject> {
   final FastPresenter presenter;

    FastPresenter$3(FastPresenter fastPresenter) {
        this.presenter = fastPresenter;
    }

    public void onSuccess(JSONObject jsonObject, String token) {
        // Checked at delivery time, since the view can detach while the request runs.
        if (this.presenter.mIView == null) {
            return;
        }
        this.presenter.mIView.hideDialog();
        this.presenter.mIView.onSuccess(jsonObject, token);
    }

    public void onError(String code, String msg) {
        if (this.presenter.mIView == null) {
            return;
        }
        this.presenter.mIView.hideDialog();
        this.presenter.mIView.onError(code, msg);
    }
}
