package com.jalravex.common.base;

import com.jalravex.common.base.app.RxManager;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Shared request helpers. Each checks view and model, may show the dialog, and hands the
 * subscription to mRxManager.
 */
public class FastPresenterUtils {

   public static void getData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, Map<String, Object> map, String url, boolean showDialog) {
       // A missing view or model drops the request with no callback at all.
       if (view == null || model == null) return;
       // The callbacks get the same flag, so they hide the dialog only if it was shown here.
       if (showDialog) view.showDialog();
       mRxManager.register(model.get(map, url).subscribe(new MyConsumer(new FastPresenterUtils$2(showDialog, view), url)
       , new MyThrowable(new FastPresenterUtils$1(showDialog, view))));
   }
    public static void postData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, RequestBody params, String url, boolean showDialog) {
        if (view == null || model == null) return;
        if (showDialog) view.showDialog();
        mRxManager.register(model.post(params, url).subscribe(new MyConsumer(new FastPresenterUtils$6(showDialog, view), url)
                , new MyThrowable(new FastPresenterUtils$5(showDialog, view))));

    }
    public static void postData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, Map<String, Object> params, String url, boolean showDialog) {
        if (view == null || model == null) return;
        if (showDialog) view.showDialog();
        mRxManager.register(model.post(params, url).subscribe(new MyConsumer(new FastPresenterUtils$4(showDialog, view), url)
                , new MyThrowable(new FastPresenterUtils$3(showDialog, view))));

    }
}
