/*
 * Stand-in for FilePicker of the FilePicker library (com.ess.filepicker), which no registry
 * serves. Written from this app's calls only: FilePicker.from(activity).chooseForMimeType()
 * starts a SelectCreator, whose start() opens FilePickerActivity for the caller's result.
 */
package com.ess.filepicker;

import android.app.Activity;

public final class FilePicker {

    private final Activity activity;

    private FilePicker(Activity activity) {
        this.activity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Choose among files of the types given by SelectCreator.setFileTypes. */
    public SelectCreator chooseForMimeType() {
        return new SelectCreator(activity);
    }
}
