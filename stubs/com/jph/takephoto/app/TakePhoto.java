/*
 * Stand-in for TakePhoto of the TakePhoto library (com.jph.takephoto, 2.0.x API), which no
 * registry serves. Written from this app's calls only: takes a picture with the camera
 * (onPicTakeCrop) or picks one from the gallery (onPicSelectCrop), lets the user crop it into
 * outPutUri, and tells the TakeResultListener; the host hands its onActivityResult on to it.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

public interface TakePhoto {

    void onPicTakeCrop(Uri outPutUri);

    void onPicSelectCrop(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        /** imagePath: the cropped picture's file. */
        void takeSuccess(String imagePath);

        void takeFail(String msg);

        void takeCancel();
    }
}
