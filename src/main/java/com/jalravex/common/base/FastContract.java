package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The general contract: views get each reply tagged with the request path. */
public interface FastContract {

    interface IView extends IBaseView {
        void onSuccess(JSONObject result, String url);

        void onError(String message, String url);
    }

    interface IModel extends BaseModel {
        Observable<JSONObject> get(Map<String, Object> params, String url);

        Observable<JSONObject> post(Map<String, Object> params, String url);

        Observable<JSONObject> post(RequestBody params, String url);

        Observable<JSONObject> uploadFile(String url, MultipartBody.Part file, Map<String, Object> params);

        Observable<JSONObject> uploadFile(String url, MultipartBody.Part file);
    }

    abstract class Presenter extends BasePresenter<IModel, IView> {
        public abstract void get(Map<String, Object> params, String url);

        public abstract void get(Map<String, Object> params, String url, boolean showDialog);

        public abstract void post(Map<String, Object> params, String url);

        public abstract void post(Map<String, Object> params, String url, boolean showDialog);

        public abstract void post(RequestBody params, String url);

        public abstract void post(RequestBody params, String url, boolean showDialog);

        public abstract void uploadFile(String url, String filePath, Map<String, Object> params, String partName, boolean compress);

        public abstract void uploadFile(String url, String filePath, String partName, boolean compress);
    }
}
