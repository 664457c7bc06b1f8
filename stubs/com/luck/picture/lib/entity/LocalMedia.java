/*
 * Stand-in for LocalMedia of the PictureSelector library (com.luck.picture.lib, 2.2.x API),
 * which no registry serves. Written from this app's calls only: one chosen picture, with the kind
 * the gallery was opened for (getMimeType), its MIME type (getPictureType), its length in
 * milliseconds for videos (0 for pictures) and the path of its compressed copy (of the picture
 * itself where no compression was asked for).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String compressPath;
    private final int mimeType;
    private final String pictureType;
    private final long duration;

    public LocalMedia(String compressPath, int mimeType, String pictureType, long duration) {
        this.compressPath = compressPath;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.duration = duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
