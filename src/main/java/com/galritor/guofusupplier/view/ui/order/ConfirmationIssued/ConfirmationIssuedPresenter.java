/*
 * Drives both requests for the view: it shows the progress dialog, subscribes to the model's
 * Observable, and routes each outcome back to the view. MyConsumer splits a reply into onSuccess
 * or onError, while a thrown error goes through MyThrowable and ends in the network error. Each
 * subscription is registered with mRxManager, and mIView and mIModel come from BasePresenter.
 */
package com.galritor.guofusupplier.view.ui.order.ConfirmationIssued;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfirmationIssuedPresenter extends ConfirmationIssuedContract.Presenter  {
    @Override
    public void uploadFile(String url, String filePath1, String filePath2, String filePath3, Map<String, Object> map) {
        // The three paths map in order to the form fields fileBalance, fileCarFront and fileCargo.
        // Each part carries the file's own name and the multipart/form-data media type.
        File file1 = new File(filePath1);
        File file2 = new File(filePath2);
        File file3 = new File(filePath3);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part filePart1 = MultipartBody.Part.createFormData("fileBalance", file1.getName(), requestBody1);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        MultipartBody.Part filePart2 = MultipartBody.Part.createFormData("fileCarFront", file2.getName(), requestBody2);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
        MultipartBody.Part filePart3 = MultipartBody.Part.createFormData("fileCargo", file3.getName(), requestBody3);
        // Without an attached view or model there is nowhere to report the result, so the request
        // is dropped before the dialog is shown.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIView.showDialog();
        // The url is handed to MyConsumer so its callbacks receive it back as reqUrl and can pass
        // it on to the view.
        mRxManager.register(mIModel.uploadFile(url, filePart1, filePart2, filePart3, map).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result, String reqUrl) {
                // The view may be detached by the time the reply arrives, so it is checked again
                // before the dialog is hidden.
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.onSuccess(result, reqUrl);
            }
            @Override
            public void onError(String msg, String reqUrl) {
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.onError(msg, reqUrl);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                // A thrown error ends in the generic network error rather than onError, so the
                // view gets neither a message nor the url.
                mIView.showNetworkError();
            }
        })));
    }

    @Override
    public void post(Map<String, Object> map, String url, boolean isEnableProgress) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // When isEnableProgress is false the request runs with no dialog; the same flag decides
        // below whether hideDialog is called, so every show is paired with one hide.
        if (isEnableProgress) {
            mIView.showDialog();
        }
        mRxManager.register(mIModel.post(map, url).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result, String reqUrl) {
                if (isEnableProgress) {
                    mIView.hideDialog();
                }
                mIView.onSuccess(result, reqUrl);
            }
            @Override
            public void onError(String msg, String reqUrl) {
                if (isEnableProgress) {
                    mIView.hideDialog();
                }
                mIView.onError(msg, reqUrl);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                if (isEnableProgress) {
                    mIView.hideDialog();
                }
                mIView.showNetworkError();
            }
        })));
    }
}
