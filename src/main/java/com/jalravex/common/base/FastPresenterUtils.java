/*
 * Shared request helpers. Each entry point checks that a view and model are bound, shows the
 * loading dialog if asked, subscribes to the model's get or post result and registers the
 * subscription with the given RxManager. The result and failure callbacks for each call are built
 * with that call's showDialog flag and view, so the dialog is hidden only when the same call
 * showed it. JSON that arrives on success is logged through ViseLog before it reaches the view,
 * and stream failures show the generic network error.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.app.RxManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.util.Map;

import okhttp3.RequestBody;

public class FastPresenterUtils {

   public static void getData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, Map<String, Object> map, String url, boolean showDialog) {
       // A missing view or model drops the request with no callback and no dialog.
       if (view == null || model == null) return;
       // Shown before subscribing; the hideDialog in whichever callback fires is tied to the same
       // flag.
       if (showDialog) view.showDialog();
       // The view captured here is used later without another null check, unlike the upload
       // callbacks in FastPresenter.
       mRxManager.register(model.get(map, url).subscribe(new MyConsumer(new GetResult(showDialog, view), url)
       , new MyThrowable(new GetFailure(showDialog, view))));
   }
    /**
     * RequestBody variant, with the same steps as getData but calling model.post.
     */
    public static void postData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, RequestBody params, String url, boolean showDialog) {
        if (view == null || model == null) return;
        if (showDialog) view.showDialog();
        mRxManager.register(model.post(params, url).subscribe(new MyConsumer(new PostBodyResult(showDialog, view), url)
                , new MyThrowable(new PostBodyFailure(showDialog, view))));

    }
    /**
     * Map variant; Java picks this overload or the one above from the static type of params.
     */
    public static void postData(FastContract.IView view, FastContract.IModel model, RxManager mRxManager, Map<String, Object> params, String url, boolean showDialog) {
        if (view == null || model == null) return;
        if (showDialog) view.showDialog();
        mRxManager.register(model.post(params, url).subscribe(new MyConsumer(new PostMapResult(showDialog, view), url)
                , new MyThrowable(new PostMapFailure(showDialog, view))));

    }

    /**
     * The throwable is neither logged nor shown; the view only gets showNetworkError.
     */
    static final class GetFailure implements MyThrowableCallBack {
        final boolean showDialog;
        final FastContract.IView view;

        GetFailure(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void throwable(Throwable throwable) {
            // Hides only when getData showed the dialog; with showDialog false, any dialog shown
            // elsewhere stays up.
            if (showDialog) {
                view.hideDialog();
            }
            view.showNetworkError();
        }
    }

    /**
     * Success and consumer-error handler for GET requests, pairing its hide with the show in
     * getData.
     */
    static final class GetResult implements MyConsumerCallBack<JSONObject> {
        final boolean showDialog;
        final FastContract.IView view;

        GetResult(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void onSuccess(JSONObject jsonObject, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            // The whole response is logged at error level, even on the success path.
            ViseLog.e(jsonObject);
            this.view.onSuccess(jsonObject, url);
        }

        /**
         * This error outcome comes through MyConsumer, separate from a stream Throwable, which
         * GetFailure handles.
         */
        public void onError(String message, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            this.view.onError(message, url);
        }
    }

    /**
     * Stream-failure handler for Map POSTs; same flag-guarded hide as the GET handler.
     */
    static final class PostMapFailure implements MyThrowableCallBack {
        final boolean showDialog;
        final FastContract.IView view;

        PostMapFailure(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void throwable(Throwable throwable) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            this.view.showNetworkError();
        }
    }

    /**
     * Result handler for Map POSTs; it logs the JSON on success just like the GET handler.
     */
    static final class PostMapResult implements MyConsumerCallBack<JSONObject> {
        final boolean showDialog;

        final FastContract.IView view;

        PostMapResult(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void onSuccess(JSONObject jsonObject, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            ViseLog.e(jsonObject);
            this.view.onSuccess(jsonObject, url);
        }

        public void onError(String message, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            this.view.onError(message, url);
        }
    }

    /**
     * Stream-failure handler for RequestBody POSTs.
     */
    static final class PostBodyFailure implements MyThrowableCallBack {
        final boolean showDialog;
        final FastContract.IView view;

        PostBodyFailure(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void throwable(Throwable throwable) {
            if (showDialog) {
                view.hideDialog();
            }
            view.showNetworkError();
        }
    }

    /**
     * Result handler for RequestBody POSTs; both outcomes pass the url from MyConsumer on to the
     * view.
     */
    static final class PostBodyResult implements MyConsumerCallBack<JSONObject> {
        final boolean showDialog;
        final FastContract.IView view;

        PostBodyResult(boolean showDialog, FastContract.IView view) {
            this.showDialog = showDialog;
            this.view = view;
        }

        public void onSuccess(JSONObject jsonObject, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            ViseLog.e(jsonObject);
            this.view.onSuccess(jsonObject, url);
        }

        public void onError(String message, String url) {
            if (this.showDialog) {
                this.view.hideDialog();
            }
            this.view.onError(message, url);
        }
    }
}
