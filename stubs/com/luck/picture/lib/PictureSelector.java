/*
 * Stand-in for PictureSelector of the PictureSelector library (com.luck.picture.lib, 2.2.x API),
 * which no registry serves. Written from this app's calls only: create(activity).openGallery(type)
 * ...forResult(code) opens the system's picker (see PictureSelectionModel), and
 * obtainMultipleResult reads what it returned to onActivityResult (getData(), getClipData(), or
 * the camera's picture in the "data" extra) as LocalMedia, each with a path on this device: the
 * MediaStore's, or a copy in the cache folder where a provider gives none, and a JPEG-compressed
 * copy when the request asked for compress(true).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PictureSelector {

    /** The compressed copy keeps at least this many pixels on its shorter side. */
    private static final int MIN_SIDE = 1080;

    /** The request whose picker was opened last; its settings apply to the result. */
    static PictureSelectionModel lastRequest;

    /** Results already read: the app asks for the same result several times. */
    private static final Map<Intent, List<LocalMedia>> RESULTS =
            Collections.synchronizedMap(new WeakHashMap<Intent, List<LocalMedia>>());

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** type: PictureMimeType.ofImage(). */
    public PictureSelectionModel openGallery(int type) {
        return new PictureSelectionModel(activity, type);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> cached = RESULTS.get(data);
        if (cached != null) {
            return cached;
        }
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = lastRequest;
        if (request == null) {
            return result;
        }
        Context context = request.context;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = request.selectionMode == PictureConfig.SINGLE ? 1 : request.maxSelectNum;
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String taken = writeJpeg((Bitmap) data.getExtras().get("data"), context, 100);
            if (taken != null) {
                result.add(new LocalMedia(taken, request.mimeType, "image/jpeg", 0));
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            String path = toPath(context, uri);
            if (path == null) {
                continue;
            }
            String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    ? context.getContentResolver().getType(uri) : null;
            if (type == null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString()));
            }
            String compressed = request.compress ? compress(path, context) : path;
            result.add(new LocalMedia(compressed != null ? compressed : path, request.mimeType,
                    type != null ? type : "image/jpeg", 0));
        }
        RESULTS.put(data, result);
        return result;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static String compress(String path, Context context) {
        try {
            return compressOrThrow(path, context);
        } catch (IOException e) {
            return null;
        }
    }

    private static String compressOrThrow(String path, Context context) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (shorter / (sample * 2) >= MIN_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        String out = writeJpeg(bitmap, context, 80);
        bitmap.recycle();
        return out;
    }

    private static String writeJpeg(Bitmap bitmap, Context context, int quality) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            } finally {
                os.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without these columns: fall through to the copy
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "picked";
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File copy = new File(dir, System.nanoTime() + "_" + new File(name).getName());
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
