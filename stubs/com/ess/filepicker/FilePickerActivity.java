/*
 * Stand-in for the file choosing screen of the FilePicker library (com.ess.filepicker), which no
 * registry serves. Started by SelectCreator.start(): in the caller's theme, it opens the system's
 * file picker (ACTION_GET_CONTENT, openable files of the MIME types of the given extensions, several
 * at once unless single), copies each chosen file into the app's cache folder under its own name
 * (or uses its path where it is already a file), and answers RESULT_OK with the files as an
 * ArrayList of EssFile under "extra_result_selection"; RESULT_CANCELED when nothing was chosen.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilePickerActivity extends Activity {

    static final String EXTRA_SINGLE = "com.ess.filepicker.single";
    static final String EXTRA_FILE_TYPES = "com.ess.filepicker.file_types";
    static final String EXTRA_THEME = "com.ess.filepicker.theme";
    private static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Set<String> mimeTypes = new LinkedHashSet<>();
        String[] fileTypes = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        if (fileTypes != null) {
            for (String extension : fileTypes) {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                if (mime != null) {
                    mimeTypes.add(mime);
                }
            }
        }
        if (mimeTypes.size() == 1) {
            pick.setType(mimeTypes.iterator().next());
        } else {
            pick.setType("*/*");
            if (!mimeTypes.isEmpty()) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        if (!getIntent().getBooleanExtra(EXTRA_SINGLE, false)) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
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
        if (getIntent().getBooleanExtra(EXTRA_SINGLE, false) && uris.size() > 1) {
            uris.subList(1, uris.size()).clear();
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<EssFile> files = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = toPath(uri);
                    if (path != null) {
                        files.add(new EssFile(path));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (files.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, files));
                        }
                        finish();
                    }
                });
            }
        });
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without a display name: named from the Uri below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        }
        File dir = new File(getCacheDir(), "filepicker/" + System.nanoTime());
        dir.mkdirs();
        File copy = new File(dir, new File(name).getName());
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
