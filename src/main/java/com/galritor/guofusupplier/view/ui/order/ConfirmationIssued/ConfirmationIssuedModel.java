/*
 * Turns each request into a Retrofit call on FastApi against AppConfig's base url. It returns the
 * JSON reply as an Observable with RxHelper's scheduler transformer applied.
 */
package com.galritor.guofusupplier.view.ui.order.ConfirmationIssued;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ConfirmationIssuedModel implements ConfirmationIssuedContract.IModel {
    @Override
    public Observable<JSONObject> post(Map<String, Object> map, String url) {
        // The FastApi instance is requested from RetrofitCreateHelper on every call rather than
        // kept in a field, and the map supplies the request fields.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url,
                                             MultipartBody.Part filePart1,
                                             MultipartBody.Part filePart2,
                                             MultipartBody.Part filePart3,
                                             Map<String, Object> map) {
        // The three file parts and the map are passed through as given; the presenter builds the
        // parts.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .uploadFile(url, filePart1, filePart2, filePart3, map).compose(RxHelper.rxSchedulerHelper());
    }
}
