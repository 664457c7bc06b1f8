/*
 * Stand-in for CaptureStrategy of the Matisse picker library (com.zhihu.matisse), which no
 * registry serves. Written from this app's calls only: where a photo taken from the picker is
 * kept (isPublic: the shared Pictures folder, otherwise the app's own Pictures folder) and the
 * FileProvider authority that names the app's files to other apps. The stand-in takes the camera's
 * picture from its result, so it never hands a file to the camera and the authority is only kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
