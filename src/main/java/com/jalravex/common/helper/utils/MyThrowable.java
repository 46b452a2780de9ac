/*
 * Used as the error consumer of a subscribe call: it logs the Throwable through ViseLog, then
 * forwards the same object to MyThrowableCallBack.
 */
package com.jalravex.common.helper.utils;

import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyThrowableCallBack;

import io.reactivex.functions.Consumer;

/** Logs a failed request and hands it to the callback. */
public class MyThrowable implements Consumer<Throwable> {
    private final MyThrowableCallBack callBack;

    public MyThrowable(MyThrowableCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void accept(Throwable e) {
        ViseLog.e(e);
        callBack.throwable(e);
    }
}
