package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for the uncompressed upload with extra fields. It does nothing once the view has
 * detached.
 */
class FastPresenter$2 implements MyThrowableCallBack {
   final FastPresenter presenter;

    FastPresenter$2(FastPresenter fastPresenter) {
        this.presenter = fastPresenter;
    }

    public void throwable(Throwable throwable) {
        if (this.presenter.mIView == null) {
            return;
        }
        this.presenter.mIView.hideDialog();
        this.presenter.mIView.showNetworkError();
    }
}
