// Stand-in for PictureSelector's option chain: one pick (from the camera or the gallery) and its
// request code; forResult records it as PictureSelector.lastRequest and starts nothing.
package com.luck.picture.lib;

public final class PictureSelectionModel {
    public final boolean camera;
    public int requestCode;

    PictureSelectionModel(boolean camera) {
        this.camera = camera;
    }

    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        PictureSelector.lastRequest = this;
    }
}
