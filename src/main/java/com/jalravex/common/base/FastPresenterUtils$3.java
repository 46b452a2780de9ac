package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for postData with a map. It keeps the view captured at call time, with no null
 * check.
 */
final class FastPresenterUtils$3 implements MyThrowableCallBack {
    final boolean showDialog;
    final FastContract.IView view;

    FastPresenterUtils$3(boolean showDialog, FastContract.IView view) {
        this.showDialog = showDialog;
        this.view = view;
    }

    public void throwable(Throwable throwable) {
        if (this.showDialog) {
            this.view.hideDialog();
        }
        this.view.showNetworkError();
    }
}
