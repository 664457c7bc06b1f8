/*
 * Stand-in for SelectionCreator of the Matisse picker library (com.zhihu.matisse), which no
 * registry serves. Written from this app's calls only: collects the picker settings and
 * forResult(code) opens the system's picker (ACTION_GET_CONTENT for the chosen MIME types, with
 * EXTRA_ALLOW_MULTIPLE when more than one may be chosen) by startActivityForResult; with
 * capture(true) the chooser also offers the camera (ACTION_IMAGE_CAPTURE). The theme, counting
 * marks, thumbnail scale and image engine belong to Matisse's own gallery screen, which the system
 * picker replaces; they are kept with the request but change nothing on the system's screen.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    final Context context;
    private final Set<MimeType> mimeTypes;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int maxSelectable = 1;
    int themeId;
    float thumbnailScale = 0.5f;
    GlideEngine imageEngine;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        String[] patterns = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            patterns[i++] = type.pattern;
        }
        if (patterns.length == 1) {
            pick.setType(patterns[0]);
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, patterns);
        }
        if (maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent start = pick;
        if (capture) {
            start = Intent.createChooser(pick, null);
            start.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        Matisse.lastRequest = this;
        activity.startActivityForResult(start, requestCode);
    }
}
