/*
 * Sends the presenter's requests to the network. GET and POST calls go to FastPresenterUtils along
 * with the inherited view, model and mRxManager, and the short forms always show the loading
 * dialog. The two uploadFile methods build a multipart file part themselves. When compression is
 * requested, Luban shrinks the file first and a listener starts the upload from its onSuccess;
 * otherwise the part is built from the original path straight away. The upload callbacks read the
 * presenter's mIView when they fire, so a view that has become null by then gets nothing, and each
 * upload shows and hides its dialog without any flag.
 */
package com.jalravex.common.base;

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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FastPresenter extends FastContract.Presenter {

    /**
     * The short form that always shows the loading dialog.
     */
    @Override
    public void get(Map<String, Object> params, String url) {
        get(params, url, true);
    }

    @Override
    public void get(Map<String, Object> params, String url, boolean showDialog) {
        // All GET and POST forms share one path for the null check, pairing the dialog with its
        // hide, and registering the subscription.
        FastPresenterUtils.getData(mIView, mIModel, mRxManager, params, url, showDialog);
    }

    @Override
    public void post(Map<String, Object> params, String url) {
        // With a Map argument this resolves to the Map overload with showDialog, not the
        // RequestBody one.
        post(params, url, true);
    }

    /**
     * Posts a body the caller has already built instead of a key/value map; the utils pair it with
     * its own result and failure callbacks.
     */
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
     * Uploads one file as the form part named partName, together with the extra fields in map.
     */
    @Override
    public void uploadFile(String url, String filePath, Map<String,Object> map, String partName, boolean isCompress) {
        if (isCompress) {
            // Compression runs asynchronously, so this returns at once; the upload starts later in
            // CompressThenUploadWithFields.onSuccess, and no dialog shows until then.
            Luban.with(mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .setCompressListener(new CompressThenUploadWithFields(this, partName, url, map))
                    .launch();
        } else {
            File file = new File(filePath);
            // The file is sent with the multipart/form-data media type whatever its real type is,
            // and its own name becomes the part's filename.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
            // With no view or model bound, the request is dropped silently after the part has been
            // built.
            if (mIView == null || mIModel == null) return;
            // Shown with no flag; both callbacks below hide it, whichever way the request ends.
            mIView.showDialog();
            // MyConsumer receives the url so it can hand it back to onSuccess or onError, which
            // lets the view tell results apart by url.
            mRxManager.register(mIModel.uploadFile(url, multipartBody, map)
                    .subscribe(new MyConsumer(new UploadWithFieldsResult(this), url), new MyThrowable(new UploadWithFieldsFailure(this))));
        }

    }

    /**
     * Same steps as the map form but with no extra fields, calling the two-argument model upload.
     */
    @Override
    public void uploadFile(String url, String filePath, String partName, boolean isCompress) {
        if (isCompress) {
            Luban.with(mContext)
                    .load(filePath)
                    .ignoreBy(100)
                    .setCompressListener(new CompressThenUpload(this, partName, url))
                    .launch();
        } else {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
            if (mIView == null || mIModel == null) return;
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(url, multipartBody)
                    .subscribe(new MyConsumer(new UploadResult(this), url), new MyThrowable(new UploadFailure(this))));
        }

    }

    /**
     * Luban listener that holds everything the upload needs once compression ends; the raw Map is
     * passed to the model unchanged.
     */
    static class CompressThenUploadWithFields implements OnCompressListener {
        final FastPresenter presenter;
        final String partName;
        final String url;
        final Map params;

        CompressThenUploadWithFields(FastPresenter fastPresenter, String name, String uploadUrl, Map map) {
            this.presenter = fastPresenter;
            this.partName = name;
            this.url = uploadUrl;
            this.params = map;
        }

        public void onStart() {
        }

        /**
         * Builds the part from the compressed file's own name, then repeats the uncompressed
         * path's steps with it.
         */
        public void onSuccess(File file) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(this.partName, file.getName(), requestFile);
            // The view or model may have gone while compression ran, so both are checked here; if
            // either is null, the compressed file is never uploaded and nothing is reported.
            if (this.presenter.mIView != null && this.presenter.mIModel != null) {
                this.presenter.mIView.showDialog();
                this.presenter.mRxManager.register(this.presenter.mIModel.uploadFile(this.url, multipartBody, this.params).subscribe(new MyConsumer(new CompressedUploadWithFieldsResult(this), this.url), new MyThrowable(new CompressedUploadWithFieldsFailure(this))));
            }
        }

        /**
         * No dialog is up yet, so nothing is hidden. The failure text goes as the message, with the
         * url.
         */
        public void onError(Throwable throwable) {
            if (this.presenter.mIView == null) {
                return;
            }
            this.presenter.mIView.onError("上传失败", this.url);
        }

        /**
         * Failure handler for the compressed upload: it closes the dialog opened in onSuccess and
         * shows the generic network error, ignoring the throwable's details.
         */
        static class CompressedUploadWithFieldsFailure implements MyThrowableCallBack {
            final CompressThenUploadWithFields parent;

            CompressedUploadWithFieldsFailure(CompressThenUploadWithFields parent) {
                this.parent = parent;
            }

            @Override
            public void throwable(Throwable throwable) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.showNetworkError();
            }
        }

        /**
         * Reaches the view through parent.presenter, so it uses whatever view the presenter holds
         * when the result arrives.
         */
        static class CompressedUploadWithFieldsResult implements MyConsumerCallBack<JSONObject> {
            final CompressThenUploadWithFields parent;

            CompressedUploadWithFieldsResult(CompressThenUploadWithFields parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(JSONObject jsonObject, String url) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.onSuccess(jsonObject, url);
            }

            /**
             * The consumer's error path: the message and url from MyConsumer go to the view
             * unchanged after the dialog is closed.
             */
            @Override
            public void onError(String message, String url) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.onError(message, url);
            }
        }
    }

    /**
     * Failure handler for the direct upload with fields; it has the same effect as the compressed
     * variant but holds the presenter directly.
     */
    static class UploadWithFieldsFailure implements MyThrowableCallBack {
        final FastPresenter presenter;

        UploadWithFieldsFailure(FastPresenter fastPresenter) {
            this.presenter = fastPresenter;
        }

        public void throwable(Throwable throwable) {
            if (this.presenter.mIView == null) {
                return;
            }
            this.presenter.mIView.hideDialog();
            this.presenter.mIView.showNetworkError();
        }
    }

    /**
     * Result handler for the direct upload with fields; every outcome closes the dialog that
     * uploadFile opened before the view hears of it.
     */
    static class UploadWithFieldsResult implements MyConsumerCallBack<JSONObject> {
        final FastPresenter presenter;

        UploadWithFieldsResult(FastPresenter fastPresenter) {
            this.presenter = fastPresenter;
        }

        public void onSuccess(JSONObject jsonObject, String url) {
            if (this.presenter.mIView == null) {
                return;
            }
            this.presenter.mIView.hideDialog();
            this.presenter.mIView.onSuccess(jsonObject, url);
        }

        public void onError(String message, String url) {
            if (this.presenter.mIView == null) {
                return;
            }
            this.presenter.mIView.hideDialog();
            this.presenter.mIView.onError(message, url);
        }
    }

    /**
     * The counterpart of CompressThenUploadWithFields with no extra fields; it calls the model's
     * two-argument uploadFile.
     */
    static class CompressThenUpload implements OnCompressListener {
        final FastPresenter presenter;

        final String partName;
        final String url;

        CompressThenUpload(FastPresenter fastPresenter, String name, String uploadUrl) {
            this.presenter = fastPresenter;
            this.partName = name;
            this.url = uploadUrl;
        }

        public void onStart() {
        }

        /**
         * The compressed file replaces the original path; the part name and url come from the
         * fields captured when uploadFile ran.
         */
        public void onSuccess(File file) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(this.partName, file.getName(), requestFile);
            if (this.presenter.mIView != null && this.presenter.mIModel != null) {
                this.presenter.mIView.showDialog();
                this.presenter.mRxManager.register(this.presenter.mIModel.uploadFile(this.url, multipartBody).subscribe(new MyConsumer(new CompressedUploadResult(this), this.url), new MyThrowable(new CompressedUploadFailure(this))));
                return;
            }
        }

        /**
         * No dialog is up yet, so nothing is hidden. The failure text goes as the message, with the
         * url.
         */
        public void onError(Throwable throwable) {
            if (this.presenter.mIView == null) return;
            this.presenter.mIView.onError("上传失败", this.url);
        }

        /**
         * Stream-failure handler for the field-less compressed upload; the view only gets
         * showNetworkError.
         */
        static class CompressedUploadFailure implements MyThrowableCallBack {
            final CompressThenUpload parent;

            CompressedUploadFailure(CompressThenUpload parent) {
                this.parent = parent;
            }

            @Override
            public void throwable(Throwable throwable) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.showNetworkError();
            }
        }

        /**
         * Result handler for the field-less compressed upload; it hides the dialog, then forwards
         * the JSON or the error message with its url.
         */
        static class CompressedUploadResult implements MyConsumerCallBack<JSONObject> {
            final CompressThenUpload parent;

            CompressedUploadResult(CompressThenUpload parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(JSONObject jsonObject, String url) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.onSuccess(jsonObject, url);
            }

            @Override
            public void onError(String message, String url) {
                if (parent.presenter.mIView == null) return;
                parent.presenter.mIView.hideDialog();
                parent.presenter.mIView.onError(message, url);
            }
        }
    }

    /**
     * Failure handler for the direct field-less upload, re-checking the presenter's view before
     * touching it.
     */
    static class UploadFailure implements MyThrowableCallBack {
        final FastPresenter presenter;

        UploadFailure(FastPresenter fastPresenter) {
            this.presenter = fastPresenter;
        }

        @Override
        public void throwable(Throwable throwable) {
            if (presenter.mIView == null) return;
            presenter.mIView.hideDialog();
            presenter.mIView.showNetworkError();
        }
    }

    /**
     * Result handler for the direct field-less upload; the url it forwards is the one given to
     * MyConsumer.
     */
    static class UploadResult implements MyConsumerCallBack<JSONObject> {
        final FastPresenter presenter;

        UploadResult(FastPresenter fastPresenter) {
            this.presenter = fastPresenter;
        }

        @Override
        public void onSuccess(JSONObject jsonObject, String url) {
            if (presenter.mIView == null) return;
            presenter.mIView.hideDialog();
            presenter.mIView.onSuccess(jsonObject, url);
        }

        @Override
        public void onError(String message, String url) {
            if (presenter.mIView == null) return;
            presenter.mIView.hideDialog();
            presenter.mIView.onError(message, url);
        }
    }
}
