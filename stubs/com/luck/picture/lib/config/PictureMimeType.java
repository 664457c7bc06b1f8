/*
 * Stand-in for PictureMimeType of the PictureSelector library (com.luck.picture.lib, 2.2.x API),
 * which no registry serves. Written from this app's calls only: the kind of media a gallery is
 * opened for.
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
