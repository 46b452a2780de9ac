/*
 * Implements the model by creating a FastApi client for AppConfig's base URL on every call. It
 * forwards the arguments unchanged to the FastApi method of the same name and applies RxHelper's
 * shared scheduler transformer to the result, and nothing is kept between calls.
 */
package com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class RealNameAuthenticationModel implements RealNameAuthenticationContract.IModel {
    @Override
    public Observable<JSONObject> post(Map<String, Object> map, String path) {
        // The parameter map and path reach FastApi.post as given, and compose adds RxHelper's
        // scheduler handling so that the presenter can subscribe directly.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .post(path, map)
                .compose(RxHelper.rxSchedulerHelper());

    }


    @Override
    public Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, MultipartBody.Part part2, MultipartBody.Part part3, Map<String, Object> map) {
        // The parts must keep the order FastApi's overload expects, because they all share one
        // type and a swap would still compile.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())

                .uploadFile(path, part, part2, part3,map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, Map<String, Object> map) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())

                .uploadFile(path, part, part2, part3,part4,map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, Map<String, Object> map) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())

                .uploadFile(path,part,map)
                .compose(RxHelper.rxSchedulerHelper());
    }


    @Override
    public Observable<JSONObject> uploadFile(String path, String filePath) {
        // Unlike the other uploads, this passes the raw path string on, so any conversion to a
        // request body happens inside FastApi and not here.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .uploadFile(path, filePath)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String path, MultipartBody.Part part) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())

                .uploadFile(path, part)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
