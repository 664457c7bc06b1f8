package com.example.administrator.guangjia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.example.administrator.guangjia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image helpers for the home page's update-link upload: the app's download QR code as a bitmap,
 * and a bitmap written to a file that a request can carry.
 */
public class ImgUitil {

    /**
     * The download QR code (R.drawable.qrcode).
     */
    public static Bitmap getBit(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.qrcode);
    }

    /**
     * Writes the bitmap as a PNG to qrcode.png on external storage and returns that file. A
     * failed write is logged; the file is returned all the same.
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), "qrcode.png");
        try {
            OutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            Log.e("ImgUitil", "saveBitmapFile: " + e.getMessage());
        }
        return file;
    }
}
