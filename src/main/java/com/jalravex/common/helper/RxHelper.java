/*
 * Each call builds a fresh transformer to pass to compose() before subscribe, so the subscribeOn
 * and observeOn pair wraps the whole request chain.
 */
package com.jalravex.common.helper;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request on the io scheduler and delivers on the main thread. */
public class RxHelper {
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
