/*
 * Stand-in for Matisse, the media picker library (com.zhihu.matisse), which no registry serves.
 * Written from this app's calls only: Matisse.from(activity).choose(types)...forResult(code)
 * hands the choosing to the system's picker (see SelectionCreator), and obtainResult /
 * obtainPathResult read what that picker returned to onActivityResult: the Uri in getData(), the
 * Uris in getClipData(), or the camera's picture in the "data" extra, which is first saved as a
 * JPEG where the CaptureStrategy says. Paths come from the MediaStore or, where a provider gives
 * none, from a copy in the app's cache folder.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Matisse {

    /** The request whose picker was opened last; its settings apply to the result. */
    static SelectionCreator lastRequest;

    /** Results already read, so that obtainResult and obtainPathResult agree on one Intent. */
    private static final Map<Intent, List<Uri>> RESULTS =
            Collections.synchronizedMap(new WeakHashMap<Intent, List<Uri>>());

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The Uris chosen or taken, at most maxSelectable of them. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> cached = RESULTS.get(data);
        if (cached != null) {
            return cached;
        }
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
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File taken = saveCapture((Bitmap) data.getExtras().get("data"));
            if (taken != null) {
                uris.add(Uri.fromFile(taken));
            }
        }
        int max = lastRequest != null ? lastRequest.maxSelectable : 1;
        while (uris.size() > max) {
            uris.remove(uris.size() - 1);
        }
        RESULTS.put(data, uris);
        return uris;
    }

    /** The file paths of what obtainResult returns. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static Context context() {
        return lastRequest != null ? lastRequest.context : null;
    }

    private static File saveCapture(Bitmap photo) {
        Context context = context();
        CaptureStrategy strategy = lastRequest != null ? lastRequest.captureStrategy : null;
        File dir;
        if (strategy != null && strategy.isPublic) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else if (context != null && context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else if (context != null) {
            dir = context.getFilesDir();
        } else {
            return null;
        }
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } finally {
                os.close();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = context();
        if (context == null) {
            return null;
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
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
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
