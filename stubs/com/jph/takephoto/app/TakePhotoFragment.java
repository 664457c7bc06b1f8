/*
 * Stand-in for TakePhotoFragment of the TakePhoto library (com.jph.takephoto, 2.0.x API), which
 * no registry serves. Written from this app's calls only: a support Fragment that owns a TakePhoto
 * (getTakePhoto()), hands its activity results on to it, and receives its results as
 * takeSuccess / takeFail / takeCancel, which subclasses override.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(String imagePath) {
    }

    @Override
    public void takeFail(String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
