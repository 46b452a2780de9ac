package com.jalravex.common.base;

import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

/**
 * Compress callback for uploadFile without extra form fields. It holds the part name and url until
 * compression ends.
 */
class FastPresenter$4 implements OnCompressListener {
    final FastPresenter presenter;

    final String partName;
    final String url;

    FastPresenter$4(FastPresenter fastPresenter, String name, String uploadUrl) {
        this.presenter = fastPresenter;
        this.partName = name;
        this.url = uploadUrl;
    }

    public void onStart() {
    }

    public void onSuccess(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(this.partName, file.getName(), requestFile);
        // The view or model may have gone while compressing, so both are checked again. The dialog
        // is shown only from here.
        if (this.presenter.mIView != null && this.presenter.mIModel != null) {
            this.presenter.mIView.showDialog();
            this.presenter.mRxManager.register(((FastContract.IModel) this.presenter.mIModel).uploadFile(this.url, multipartBody).subscribe(new MyConsumer(new FastPresenter$4$2(this), this.url), new MyThrowable(new FastPresenter$4$1(this))));
            return;
        }
    }

    /**
     * No dialog is up yet, so nothing is hidden. The failure text goes as the code and the url as
     * the message.
     */
    public void onError(Throwable throwable) {
        if (this.presenter.mIView == null) return;
        this.presenter.mIView.onError("上传失败", this.url);
    }
}
