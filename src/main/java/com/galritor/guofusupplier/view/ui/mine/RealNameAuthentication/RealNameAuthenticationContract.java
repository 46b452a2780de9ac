/*
 * Declares the pieces that the real-name authentication screen uses to talk to the server. The
 * view receives either a JSON reply or an error message, and each comes with the request path. The
 * model turns a path plus form fields or multipart parts into an Observable of the JSON reply. The
 * abstract presenter, built on BasePresenter with these model and view types, exposes the calls
 * the screen makes, taking local file paths that an implementation must wrap before calling the
 * matching model overload.
 */
package com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface RealNameAuthenticationContract {

    interface IView extends IBaseView{
        /**
         * Receives the parsed reply with the request path, which lets one view tell apart replies
         * from the several endpoints it calls.
         */
        void onSuccess(JSONObject result, String path);

        void onError(String errMsg, String path);
    }

    interface IModel extends BaseModel {

        Observable<JSONObject> post(Map<String, Object> params, String path);

        Observable<JSONObject> uploadFile(String path, MultipartBody.Part part);

        Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, MultipartBody.Part part2, MultipartBody.Part part3, Map<String, Object> map);

        Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, Map<String, Object> map);

        Observable<JSONObject> uploadFile(String path, MultipartBody.Part part, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, Map<String, Object> map);

        Observable<JSONObject> uploadFile(String path, String filePath);
    }
    abstract class Presenter extends BasePresenter<IModel, IView>{

        abstract public void post(Map<String, Object> params, String path);

        abstract public void post(Map<String, Object> params, String path,boolean showDialog);

        abstract public void uploadFile(String path, String filePath);

        abstract public void uploadFile(String path, String filePath,String businessType,boolean needCompress);

        abstract public void uploadFile(String path, String idCardFrontPath, String idCardVersoPath, String companyPhotoPath, Map<String, Object> params);

        abstract public void uploadFile(String path, String idCardFrontPath, String idCardVersoPath, String companyPhotoPath, String businessLicensePath, Map<String, Object> params);

        abstract public void uploadFile(String path, String businessLicensePath,Map<String, Object> params);
    }
}
