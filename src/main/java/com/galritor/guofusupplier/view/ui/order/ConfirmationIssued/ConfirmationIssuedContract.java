/*
 * Defines the three roles of one screen's network flow. The presenter takes a form map or three
 * file paths and asks the model for an Observable of the JSON reply. It then reports the outcome
 * to the view, tagged with the request url.
 */
package com.galritor.guofusupplier.view.ui.order.ConfirmationIssued;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 确认出库接口
 */
public interface ConfirmationIssuedContract {
    interface IView extends IBaseView {
        /**
         * Both callbacks carry the url of the request, so a view that sends several requests
         * through this contract can tell the replies apart.
         */
        void onSuccess(JSONObject result, String url);
        void onError(String message, String url);
    }
    interface IModel extends BaseModel {
        Observable<JSONObject> post(Map<String, Object> map, String url);
        Observable<JSONObject> uploadFile(String url, MultipartBody.Part filePart1,
                                          MultipartBody.Part filePart2,
                                          MultipartBody.Part filePart3,
                                          Map<String, Object> map);
    }
    abstract class Presenter extends BasePresenter<IModel, IView> {
        public abstract void post(Map<String, Object> map, String url, boolean isEnableProgress);
        public abstract void uploadFile(String url, String filePath1,
                                        String filePath2,
                                        String filePath3,
                                        Map<String, Object> map);
    }
}
