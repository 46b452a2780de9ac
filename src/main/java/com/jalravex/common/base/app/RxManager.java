package com.jalravex.common.base.app;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** The requests a presenter has in flight; cleared when its screen goes. */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void register(Disposable d) {
        mDisposables.add(d);
    }

    public void clear() {
        mDisposables.clear();
    }
}
