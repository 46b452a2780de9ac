package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyConsumerCallBack;

/**
 * Result handler for postData with a RequestBody. It uses the view captured at call time, with no
 * null check.
 */
final class FastPresenterUtils$6 implements MyConsumerCallBack<JSONObject> {
    final boolean showDialog;
    final FastContract.IView view;

    FastPresenterUtils$6(boolean showDialog, FastContract.IView view) {
        this.showDialog = showDialog;
        this.view = view;
    }

    public void onSuccess(JSONObject jsonObject, String token) {
        // Hide only if postData showed the dialog.
        if (this.showDialog) {
            this.view.hideDialog();
        }
        // Every successful response is logged before it reaches the view.
        ViseLog.e(jsonObject);
        this.view.onSuccess(jsonObject, token);
    }

    public void onError(String code, String msg) {
        if (this.showDialog) {
            this.view.hideDialog();
        }
        this.view.onError(code, msg);
    }
}
