package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for postData with a RequestBody. It keeps the view captured at call time, with
 * no null check.
 */
final class FastPresenterUtils$5 implements MyThrowableCallBack {
    final boolean showDialog;
    final FastContract.IView view;

    FastPresenterUtils$5(boolean showDialog, FastContract.IView view) {
        this.showDialog = showDialog;
        this.view = view;
    }

    public void throwable(Throwable throwable) {
        if (showDialog) {
            view.hideDialog();
        }
        view.showNetworkError();
    }
}
