/*
 * 查看文档: shows the document at the "path" extra (an address on the file server: doc, docx,
 * xls, xlsx, pdf or txt) in a WebView. The TBS SDK on the class path (tbssdk 44286) throws
 * IllegalAccessError("Current SDK not support TbsReaderView.") from the TbsReaderView
 * constructor, on a device as under Robolectric, so its reader is not used: the WebView shows
 * what it can render (text, pictures, pages) and hands any file it would download (doc, xls,
 * pdf) to an installed app that opens it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

public class ReadDocActivity extends BaseActivity {

    private WebView webDoc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_doc);
        setTitle("详情", "");
        webDoc = (WebView) findViewById(R.id.web_doc);
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("没有该文件");
            return;
        }
        // Links stay in this view instead of opening the browser.
        webDoc.setWebViewClient(new WebViewClient());
        webDoc.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimetype));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("没有可以打开该文件的应用");
                }
            }
        });
        webDoc.loadUrl(path);
    }

    @Override
    protected void onDestroy() {
        webDoc.destroy();
        super.onDestroy();
    }
}
