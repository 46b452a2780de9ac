package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for the uncompressed upload without extra fields. It does nothing once the view
 * has detached.
 */
class FastPresenter$5 implements MyThrowableCallBack {
    final FastPresenter presenter;

    FastPresenter$5(FastPresenter fastPresenter) {
        this.presenter = fastPresenter;
    }

    @Override
    public void throwable(Throwable throwable) {
        if (presenter.mIView == null) return;
        presenter.mIView.hideDialog();
        presenter.mIView.showNetworkError();
    }
}
