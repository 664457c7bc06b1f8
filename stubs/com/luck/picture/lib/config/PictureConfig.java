/*
 * Stand-in for PictureConfig of the PictureSelector library (com.luck.picture.lib, 2.2.x API),
 * which no registry serves. Written from this app's calls only: the selection modes and the
 * request code that the app also writes as 188.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
