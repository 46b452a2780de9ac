package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for getData. It keeps the view captured at call time and never checks it for
 * null.
 */
final class FastPresenterUtils$1 implements MyThrowableCallBack {
   final boolean showDialog;
   final FastContract.IView view;

    FastPresenterUtils$1(boolean showDialog, FastContract.IView view) {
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
