/*
 * Sorts each parsed reply into MyConsumerCallBack. On a 401 it first drops every stored copy of
 * the login and raises the login screen unless that screen is already on top, and then it reports
 * the error. Both the 401 path and every other non-200 code end in onError with the message field.
 */
package com.jalravex.common.helper.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.app.App;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.SpUtils;

import io.reactivex.functions.Consumer;

/**
 * Reads the reply envelope {"code","message","results"}: 200 reaches onSuccess whole, any other
 * code onError with the message. 401 (no or stale token) also logs the user out and opens login.
 */
public class MyConsumer<T> implements Consumer<T> {
    private static final String LOGIN = "com.galritor.guofusupplier.view.ui.login.LoginActivity";
    private final MyConsumerCallBack<T> callBack;
    private final String url;

    public MyConsumer(MyConsumerCallBack<T> callBack, String url) {
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void accept(T t) {
        // T must be a fastjson JSONObject at runtime; any other type throws ClassCastException
        // here, before either callback runs.
        JSONObject body = (JSONObject) t;
        // getIntValue gives 0 when code is absent, so such a reply falls through to onError.
        int code = body.getIntValue("code");
        if (code == 200) {
            callBack.onSuccess(t, url);
            return;
        }
        if (code == 401) {
            Context context = AppUtils.getContext();
            App.setUser(null);
            SpUtils.remove(context, "Authorization");
            AppConfig.setAuthorization("");
            // Checking the top activity keeps a burst of 401 replies from stacking several login
            // screens.
            if (!ServiceActivityUtils.isActivityForeground(context, LOGIN)) {
                Intent intent = new Intent().setComponent(new ComponentName(context, LOGIN));
                // The context is the application context, and starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        callBack.onError(body.getString("message"), url);
    }
}
