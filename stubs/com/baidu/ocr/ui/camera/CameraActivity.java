/*
 * Stand-in for the Baidu OCR card-photo screen this app opens (extras "outputFilePath" and
 * "contentType"). There is no OCR camera, so it finishes at once without a photo
 * (RESULT_CANCELED).
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
