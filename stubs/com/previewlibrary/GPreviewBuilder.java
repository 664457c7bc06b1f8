/*
 * Stand-in for GPreviewBuilder of the preview library (com.previewlibrary), which no registry
 * serves. Written from this app's calls only: GPreviewBuilder.from(activity).setData(pictures)
 * .setCurrentIndex(i).setDrag(enable, scale).setType(indicator).start() opens GPreviewActivity on
 * those pictures' addresses.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    /** How the viewer shows which picture is on screen: a row of dots or "2/5". */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> pictures) {
        ArrayList<String> urls = new ArrayList<>();
        for (T picture : pictures) {
            urls.add(picture.getUrl());
        }
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    /**
     * enable: a picture dragged up or down far enough closes the viewer; while dragged it shrinks,
     * down to minScale of its size.
     */
    public GPreviewBuilder setDrag(boolean enable, float minScale) {
        intent.putExtra(GPreviewActivity.EXTRA_DRAG, enable);
        intent.putExtra(GPreviewActivity.EXTRA_DRAG_SCALE, minScale);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.EXTRA_INDICATOR, type.name());
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
