// Stand-in for PictureSelector's PictureMimeType: the kind of media a pick asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
