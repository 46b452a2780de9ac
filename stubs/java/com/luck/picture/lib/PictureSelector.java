// Stand-in for PictureSelector's entry (the image picker and camera, a device): a request is only
// recorded in lastRequest; whoever answers it delivers resultIntent(paths) to onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "picture_selector_result";
    /** The latest request made through forResult, for a person or a test to answer. */
    public static volatile PictureSelectionModel lastRequest;

    /**
     * The activity is dropped here, and nothing is ever started from it.
     */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    /**
     * mimeType is ignored here and in openCamera. In PictureSelector it chooses the kind of media
     * offered.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(true);
    }

    /** The media carried by a result Intent; empty, never null, when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable media = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return media == null ? new ArrayList<>() : (List<LocalMedia>) media;
    }

    /** A result Intent holding one LocalMedia per file path (path and compressPath both set). */
    public static Intent resultIntent(String... paths) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setCompressPath(path);
            media.add(m);
        }
        return new Intent().putExtra(EXTRA_RESULT, media);
    }
}
