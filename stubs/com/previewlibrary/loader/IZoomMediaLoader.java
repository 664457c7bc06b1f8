/*
 * Stand-in for IZoomMediaLoader of the preview library (com.previewlibrary), which no registry
 * serves. Written from this app's calls only: the app's image loader, set once with
 * ZoomMediaLoader.getInstance().init(loader), that the viewer asks to show the picture at path
 * (a URL or a file path) in imageView.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
