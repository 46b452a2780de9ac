package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for the compressed upload without extra fields. It does nothing once the view
 * has detached.
 */
class FastPresenter$4$1 implements MyThrowableCallBack {
    final FastPresenter$4 parent;

    FastPresenter$4$1(FastPresenter$4 fastPresenter$4) {
        this.parent = fastPresenter$4;
    }

    @Override
    public void throwable(Throwable throwable) {
        if (parent.presenter.mIView == null) return;
        parent.presenter.mIView.hideDialog();
        parent.presenter.mIView.showNetworkError();
    }
}
