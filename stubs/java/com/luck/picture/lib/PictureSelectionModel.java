// Stand-in for PictureSelector's option chain: keeps the options and the request code of one
// pick; forResult records it as PictureSelector.lastRequest and starts nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class PictureSelectionModel {
    public final Activity activity;
    public final Fragment fragment;
    public final boolean camera;
    public final int mimeType;
    public boolean compress;
    public int requestCode;

    PictureSelectionModel(PictureSelector selector, boolean camera, int mimeType) {
        this.activity = selector.activity;
        this.fragment = selector.fragment;
        this.camera = camera;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        PictureSelector.lastRequest = this;
    }
}
