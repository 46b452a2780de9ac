package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The general model: each call goes to FastApi on the current base url, io to main thread. */
public class FastModel implements FastContract.IModel {

    private static FastApi api() {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl());
    }

    @Override
    public Observable<JSONObject> get(Map<String, Object> params, String url) {
        return api().get(url, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> post(Map<String, Object> params, String url) {
        return api().post(url, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> post(RequestBody params, String url) {
        return api().post(url, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part file, Map<String, Object> params) {
        return api().uploadFile(url, file, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part file) {
        return api().uploadFile(url, file).compose(RxHelper.rxSchedulerHelper());
    }
}
