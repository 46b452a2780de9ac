package com.jalravex.common.base;

import com.jalravex.common.helper.callback.MyThrowableCallBack;

/**
 * Failure handler for the compressed upload with extra fields. It does nothing once the view has
 * detached.
 */
class FastPresenter$1$1 implements MyThrowableCallBack {
    final FastPresenter$1 parent;

    FastPresenter$1$1(FastPresenter$1 fastPresenter$1) {
        this.parent = fastPresenter$1;
    }

    @Override
    public void throwable(Throwable throwable) {
        if (parent.presenter.mIView == null) return;
        parent.presenter.mIView.hideDialog();
        parent.presenter.mIView.showNetworkError();
    }
}
