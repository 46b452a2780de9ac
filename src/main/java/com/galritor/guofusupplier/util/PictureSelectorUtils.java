/*
 * Thin wrappers that open the picture selector's camera or gallery for images only, using either a
 * fixed request code or one the caller gives.
 */
package com.galritor.guofusupplier.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照或从相册选一张图片，结果回到onActivityResult，用PictureSelector.obtainMultipleResult读取
 */
public final class PictureSelectorUtils {

    /**
     * 拍照入口，请求码189
     */
    public static void openCamera(Activity activity) {
        // onActivityResult must check this code, 189 (or 188 for the gallery), to tell which flow
        // returned.
        openCamera(activity, 189);
    }

    /**
     * 相册入口，请求码188
     */
    public static void openGallery(Activity activity) {
        openGallery(activity, 188);
    }

    /**
     * The result comes back to the activity passed here, so that activity must be the one
     * overriding onActivityResult.
     */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    public static void openGallery(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .forResult(requestCode);
    }
}
