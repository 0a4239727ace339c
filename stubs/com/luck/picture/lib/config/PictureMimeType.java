/*
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib): the kind of media picked.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
