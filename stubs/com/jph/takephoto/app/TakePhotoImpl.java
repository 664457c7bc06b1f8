/*
 * Stand-in for TakePhotoImpl of the TakePhoto library (com.jph.takephoto, 2.0.x API), which no
 * registry serves. Written from this app's calls only. onPicTakeCrop: the camera
 * (MediaStore.ACTION_IMAGE_CAPTURE) writes the picture into a new MediaStore entry;
 * onPicSelectCrop: the system gallery (ACTION_PICK, images) gives one. Then the system crop screen
 * (com.android.camera.action.CROP) writes the cropped picture into another MediaStore entry, which
 * is copied to the file of outPutUri (a file:// Uri), and the listener gets takeSuccess(that path).
 * A cancelled step gives takeCancel, a failed one takeFail(message). The MediaStore entries used
 * on the way are removed afterwards. The host must hand on its onActivityResult.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 8101;
    private static final int REQUEST_PICK = 8102;
    private static final int REQUEST_CROP = 8103;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;

    private Uri outPutUri;
    private Uri captureUri;
    private Uri cropUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPicTakeCrop(Uri outPutUri) {
        this.outPutUri = outPutUri;
        captureUri = newMediaEntry("takephoto_capture");
        if (captureUri == null) {
            listener.takeFail("无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.setClipData(ClipData.newRawUri(null, captureUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPicSelectCrop(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            cleanUp();
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                crop(captureUri);
                break;
            case REQUEST_PICK:
                if (data == null || data.getData() == null) {
                    listener.takeFail("没有选择图片");
                } else {
                    crop(data.getData());
                }
                break;
            default:
                deliverCrop();
                break;
        }
    }

    private void crop(Uri source) {
        cropUri = newMediaEntry("takephoto_crop");
        if (cropUri == null) {
            cleanUp();
            listener.takeFail("无法创建裁剪文件");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", "JPEG");
        ClipData clip = ClipData.newRawUri(null, source);
        clip.addItem(new ClipData.Item(cropUri));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CROP);
    }

    private void deliverCrop() {
        File out = new File(outPutUri.getPath());
        try {
            InputStream in = host().getContentResolver().openInputStream(cropUri);
            if (in == null) {
                throw new IOException("no cropped picture");
            }
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                in.close();
                os.close();
            }
        } catch (IOException | RuntimeException e) {
            cleanUp();
            listener.takeFail("裁剪失败: " + e.getMessage());
            return;
        }
        cleanUp();
        listener.takeSuccess(out.getAbsolutePath());
    }

    private Activity host() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            cleanUp();
            listener.takeFail("没有可用的应用: " + intent.getAction());
        }
    }

    private Uri newMediaEntry(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return host().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void cleanUp() {
        for (Uri uri : new Uri[]{captureUri, cropUri}) {
            if (uri != null) {
                try {
                    host().getContentResolver().delete(uri, null, null);
                } catch (RuntimeException ignored) {
                    // already gone
                }
            }
        }
        captureUri = null;
        cropUri = null;
    }
}
