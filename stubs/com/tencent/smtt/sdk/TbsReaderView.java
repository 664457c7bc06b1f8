/*
 * Stand-in for the TBS document reader view. The served tbssdk 44286 keeps TbsReaderView, but its
 * constructor always throws IllegalAccessError("Current SDK not support TbsReaderView."), on a
 * device and under Robolectric alike, so this class replaces that one (it comes first on the class
 * path). A plain stand-in for a document renderer: it shows the file in a WebView. Only the members
 * the app calls.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    /** The reader's events; the stand-in sends none. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object object1, Object object2);
    }

    private final ReaderCallback callback;
    private WebView webView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether a file of this extension can be opened; the WebView is given every kind. */
    public boolean preOpen(String fileExt, boolean isDownload) {
        return fileExt != null && !fileExt.isEmpty();
    }

    /** Shows the file named by "filePath". */
    public void openFile(Bundle bundle) {
        if (webView == null) {
            webView = new WebView(getContext());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(android.net.Uri.fromFile(new File(bundle.getString("filePath"))).toString());
    }

    public void onStop() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
