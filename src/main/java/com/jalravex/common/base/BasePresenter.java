package com.jalravex.common.base;

import android.content.Context;

import com.jalravex.common.base.app.RxManager;

/** Holds the model, the view and the requests in flight; the MVP bases set mContext. */
public abstract class BasePresenter<M, V> {
    public Context mContext;
    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    public void setVM(M model, V view) {
        this.mIModel = model;
        this.mIView = view;
    }

    public void onDestroy() {
        mRxManager.clear();
        mIView = null;
    }
}
