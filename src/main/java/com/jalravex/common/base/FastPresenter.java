package com.jalravex.common.base;

import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * Presenter that sends requests through FastPresenterUtils or the model.
 */
public class FastPresenter extends FastContract.Presenter {

    /**
     * Defaults to showing the loading dialog.
     */
    @Override
    public void get(Map<String, Object> params, String url) {
        get(params, url, true);
    }

    @Override
    public void get(Map<String, Object> params, String url, boolean showDialog) {
        FastPresenterUtils.getData(mIView, mIModel, mRxManager, params, url, showDialog);
    }

    /**
     * Defaults to showing the loading dialog.
     */
    @Override
    public void post(Map<String, Object> params, String url) {
        post(params, url, true);
    }

    @Override
    public void post(RequestBody params, String url, boolean showDialog) {
        FastPresenterUtils.postData(mIView, mIModel, mRxManager, params, url, showDialog);
    }

    @Override
    public void post(RequestBody params, String url) {
        post(params, url, true);
    }

    @Override
    public void post(Map<String, Object> params, String url, boolean showDialog) {
        FastPresenterUtils.postData(mIView, mIModel, mRxManager, params, url, showDialog);
    }

    /**
     * With isCompress, Luban compresses the image first and the upload starts from its callback.
     * Otherwise the file is sent as is.
     */
    @Override
    public void uploadFile(String url, String filePath, Map<String,Object> map, String partName, boolean isCompress) {
        if (isCompress) {
            // ignoreBy(100) means images under 100 KB are not compressed.
            Luban.with(mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .setCompressListener(new FastPresenter$1(this, partName, url, map))
                    .launch();
        } else {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
            // The part is built before this check, so a detached view or model builds it but sends
            // nothing.
            if (mIView == null || mIModel == null) return;
            // Uploads have no showDialog flag. The dialog is always shown, and the callbacks hide
            // it.
            mIView.showDialog();
            mRxManager.register(((FastContract.IModel) mIModel).uploadFile(url, multipartBody, map)
                    .subscribe(new MyConsumer(new FastPresenter$3(this), url), new MyThrowable(new FastPresenter$2(this))));
        }

    }

    /**
     * Same as the overload above, without extra form fields.
     */
    @Override
    public void uploadFile(String url, String filePath, String partName, boolean isCompress) {
        if (isCompress) {
            Luban.with(mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .setCompressListener(new FastPresenter$4(this, partName, url))
                    .launch();
        } else {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
            if (mIView == null || mIModel == null) return;
            mIView.showDialog();
            mRxManager.register(((FastContract.IModel) mIModel).uploadFile(url, multipartBody)
                    .subscribe(new MyConsumer(new FastPresenter$6(this), url), new MyThrowable(new FastPresenter$5(this))));
        }

    }
}
