/*
 * Drives the authentication screen's requests. Each method shows the loading dialog when needed,
 * gets an Observable from the model and subscribes with a MyConsumer for server replies and a
 * MyThrowable for stream errors, handing the subscription to the inherited mRxManager. File
 * uploads first wrap each local path in an OkHttp multipart part under a fixed form-field name.
 * The single-file upload can first compress the image with Luban. Each of the three callbacks
 * hides the dialog that was shown before it forwards the outcome to the view.
 */
package com.galritor.guofusupplier.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealNameAuthenticationPresenter extends RealNameAuthenticationContract.Presenter {
    /**
     * Defaults to showing the dialog, so post(params, path) behaves exactly like post(params,
     * path, true).
     */
    @Override
    public void post(Map<String, Object> map, String path) {
        post(map, path, true);
    }


    @Override
    public void post(Map<String, Object> map, String path, boolean isShowDialog) {
        // With no view or model attached it returns at once, so no request is sent and no dialog
        // appears.
        if (mIView == null || mIModel == null) return;
        // The callbacks below capture isShowDialog, so hideDialog runs only for a request that
        // showed the dialog, and post(map, path, false) leaves alone a dialog that another request
        // owns.
        if (isShowDialog) {
            mIView.showDialog();
        }

        // MyConsumer gets both the callback and the path, and the url each callback receives goes
        // to the view unchanged, while errors of the Observable itself go to MyThrowable.
        mRxManager.register(mIModel.post(map, path).subscribe(
                new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, String url) {
                        if (isShowDialog) {
                            mIView.hideDialog();
                        }
                        mIView.onSuccess(jsonObject, url);
                    }

                    @Override
                    public void onError(String errMsg, String url) {
                        if (isShowDialog) {
                            mIView.hideDialog();
                        }
                        mIView.onError(errMsg, url);
                    }
                }, path),
                new MyThrowable(new MyThrowableCallBack() {
                    @Override
                    public void throwable(Throwable throwable) {
                        if (isShowDialog) {
                            mIView.hideDialog();
                        }
                        // Stream errors reach the view without any path, so the view cannot tell
                        // which request failed.
                        mIView.showNetworkError();
                    }
                })
        ));
    }

    /**
     * Sends three files under the fields idCardFrontImg, idCardVersoImg and companyPhotoImg, with
     * params as extra form fields, in one multipart request.
     */
    @Override
    public void uploadFile(String path, String idCardFrontPath, String idCardVersoPath, String companyPhotoPath, Map<String, Object> params) {
        // These File objects only wrap paths, and OkHttp reads the contents when the request body
        // is written, not at this point.
        File idCardFrontFile = new File(idCardFrontPath);
        File idCardVersoFile = new File(idCardVersoPath);
        File companyPhotoFile = new File(companyPhotoPath);
        RequestBody idCardFrontBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardFrontFile);
        // Each part pairs a fixed field name with the file's own name, so the path
        // /sdcard/x/front.jpg is sent as field idCardFrontImg with filename front.jpg.
        MultipartBody.Part idCardFrontPart = MultipartBody.Part.createFormData("idCardFrontImg", idCardFrontFile.getName(), idCardFrontBody);
        RequestBody idCardVersoBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardVersoFile);
        MultipartBody.Part idCardVersoPart = MultipartBody.Part.createFormData("idCardVersoImg", idCardVersoFile.getName(), idCardVersoBody);
        RequestBody companyPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), companyPhotoFile);
        MultipartBody.Part companyPhotoPart = MultipartBody.Part.createFormData("companyPhotoImg", companyPhotoFile.getName(), companyPhotoBody);

        // The parts are built before this check, so with no view or model the method wraps the
        // files and then returns without sending anything.
        if (mIView != null && mIModel != null){
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(path,idCardFrontPart,idCardVersoPart,companyPhotoPart,params).subscribe(
                    new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, String url) {
                            // This is checked again because the callback runs when the reply
                            // arrives and the view reference may have been cleared by then, in
                            // which case the result is dropped.
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onSuccess(jsonObject,url);
                        }

                        @Override
                        public void onError(String errMsg, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onError(errMsg,url);
                        }
                    }, path),
                    new MyThrowable(new MyThrowableCallBack() {
                        @Override
                        public void throwable(Throwable throwable) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.showNetworkError();
                        }
                    }))
            );
        }


    }

    /**
     * Follows the same flow as the three-file upload with a fourth part under businessLicenseImg,
     * and the argument count selects the model overload that takes four parts.
     */
    @Override
    public void uploadFile(String path, String idCardFrontPath, String idCardVersoPath, String companyPhotoPath, String businessLicensePath, Map<String, Object> params) {
        File idCardFrontFile = new File(idCardFrontPath);
        File idCardVersoFile = new File(idCardVersoPath);
        File companyPhotoFile = new File(companyPhotoPath);
        File businessLicenseFile = new File(businessLicensePath);
        RequestBody idCardFrontBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardFrontFile);
        MultipartBody.Part idCardFrontPart = MultipartBody.Part.createFormData("idCardFrontImg", idCardFrontFile.getName(), idCardFrontBody);
        RequestBody idCardVersoBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardVersoFile);
        MultipartBody.Part idCardVersoPart = MultipartBody.Part.createFormData("idCardVersoImg", idCardVersoFile.getName(), idCardVersoBody);
        RequestBody companyPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), companyPhotoFile);
        MultipartBody.Part companyPhotoPart = MultipartBody.Part.createFormData("companyPhotoImg", companyPhotoFile.getName(), companyPhotoBody);
        RequestBody businessLicenseBody = RequestBody.create(MediaType.parse("multipart/form-data"), businessLicenseFile);
        MultipartBody.Part businessLicensePart = MultipartBody.Part.createFormData("businessLicenseImg", businessLicenseFile.getName(), businessLicenseBody);

        if (mIView != null && mIModel != null){
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(path,idCardFrontPart,idCardVersoPart,companyPhotoPart,businessLicensePart,params).subscribe(
                    new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onSuccess(jsonObject,url);
                        }

                        @Override
                        public void onError(String errMsg, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onError(errMsg,url);
                        }
                    }, path),
                    new MyThrowable(new MyThrowableCallBack() {
                        @Override
                        public void throwable(Throwable throwable) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.showNetworkError();
                        }
                    }))
            );
        }


    }

    /**
     * Uploads a single file under businessLicenseImg, with params sent alongside it through the
     * model overload that takes one part.
     */
    @Override
    public void uploadFile(String path, String businessLicensePath, Map<String, Object> params) {
        File businessLicenseFile = new File(businessLicensePath);
        RequestBody businessLicenseBody = RequestBody.create(MediaType.parse("multipart/form-data"), businessLicenseFile);
        MultipartBody.Part businessLicensePart = MultipartBody.Part.createFormData("businessLicenseImg", businessLicenseFile.getName(), businessLicenseBody);


        // The dialog is shown only after this check passes, which means only when a subscription
        // whose callbacks hide it is actually registered.
        if (mIView != null && mIModel != null){
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(path,businessLicensePart,params).subscribe(
                    new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onSuccess(jsonObject,url);
                        }

                        @Override
                        public void onError(String errMsg, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onError(errMsg,url);
                        }
                    }, path),
                    new MyThrowable(new MyThrowableCallBack() {
                        @Override
                        public void throwable(Throwable throwable) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.showNetworkError();
                        }
                    }))
            );
        }





    }

    /**
     * Hands the path string to the model as it is instead of building a part, and the view still
     * gets the same three outcomes as in the other uploads.
     */
    @Override
    public void uploadFile(String path, String filePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", filePath);

        if (mIView != null && mIModel != null) {
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(path, filePath).subscribe(
                    new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onSuccess(jsonObject, url);
                        }

                        @Override
                        public void onError(String errMsg, String url) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.onError(errMsg, url);
                        }
                    }, path),
                    new MyThrowable(new MyThrowableCallBack() {
                        @Override
                        public void throwable(Throwable throwable) {
                            if (mIView == null) return;
                            mIView.hideDialog();
                            mIView.showNetworkError();
                        }
                    }))
            );
        }
    }


    /**
     * Uploads one file under the form field the caller names. If needCompress is true, the request
     * waits for Luban's asynchronous compression and sends the compressed file; otherwise it wraps
     * the original file and sends it at once.
     */
    @Override
    public void uploadFile(String path, String filePath, String fieldName, boolean needCompress) {
        if (needCompress) {
            // mContext is the inherited context Luban requires, and launch() at the end of the
            // chain starts compression, so nothing is uploaded until onSuccess delivers a file.
            Luban.with(mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The part is built from the file Luban returns and not from filePath,
                            // so the filename sent is the returned file's name.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);
                            // 创建内容为file的part

                            if (mIView != null && mIModel != null) {
                                // The dialog appears only after compression has finished, so
                                // compression itself runs without it.
                                mIView.showDialog();

                                mRxManager.register(mIModel.uploadFile(path, part).subscribe(
                                        new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                                            @Override
                                            public void onSuccess(JSONObject jsonObject, String url) {
                                                if (mIView == null) return;
                                                mIView.hideDialog();
                                                mIView.onSuccess(jsonObject, url);
                                            }

                                            @Override
                                            public void onError(String errMsg, String url) {
                                                if (mIView == null) return;
                                                mIView.hideDialog();
                                                mIView.onError(errMsg, url);
                                            }
                                        }, path),
                                        new MyThrowable(new MyThrowableCallBack() {
                                            @Override
                                            public void throwable(Throwable throwable) {
                                                if (mIView == null) return;
                                                mIView.hideDialog();
                                                mIView.showNetworkError();
                                            }
                                        }))
                                );
                            }
                        }

                        // A compression failure reports a fixed message and the path through
                        // onError, and since no dialog was shown yet there is none to hide and no
                        // upload is tried.
                        @Override
                        public void onError(Throwable e) {
                            if (mIView == null) return;
                            mIView.onError("上传失败",path);
                        }
                    }).launch();
        } else {
            // Without compression the original file is sent under fieldName, so fieldName img and
            // filePath /a/b/p.png give field img with filename p.png.
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);
            // 创建内容为file的part

            if (mIView != null && mIModel != null) {
                mIView.showDialog();

                // This subscribes the same way as the compressed branch, so the dialog shown just
                // above is hidden by whichever of the three callbacks runs.
                mRxManager.register(mIModel.uploadFile(path, part).subscribe(
                        new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject jsonObject, String url) {
                                if (mIView == null) return;
                                mIView.hideDialog();
                                mIView.onSuccess(jsonObject, url);
                            }

                            @Override
                            public void onError(String errMsg, String url) {
                                if (mIView == null) return;
                                mIView.hideDialog();
                                mIView.onError(errMsg, url);
                            }
                        }, path),
                        new MyThrowable(new MyThrowableCallBack() {
                            @Override
                            public void throwable(Throwable throwable) {
                                if (mIView == null) return;
                                mIView.hideDialog();
                                mIView.showNetworkError();
                            }
                        }))
                );
            }
        }


    }
}
