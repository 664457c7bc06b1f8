/*
 * Stand-in for SelectCreator of the FilePicker library (com.ess.filepicker), which no registry
 * serves. Written from this app's calls only: the picker's settings (one file or several, the
 * file extensions offered, the request code, the theme); start() opens FilePickerActivity with
 * startActivityForResult, and the caller reads the chosen files from the result.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

public final class SelectCreator {

    private final Activity activity;
    private boolean single;
    private String[] fileTypes = new String[0];
    private int requestCode;
    private int theme;

    SelectCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectCreator isSingle() {
        this.single = true;
        return this;
    }

    /** File extensions without the dot, e.g. "doc", "pdf". */
    public SelectCreator setFileTypes(String... fileTypes) {
        this.fileTypes = fileTypes;
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public SelectCreator setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_SINGLE, single);
        intent.putExtra(FilePickerActivity.EXTRA_FILE_TYPES, fileTypes);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }
}
