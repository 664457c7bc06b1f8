/*
 * Fetches one help item by the "hid" extra and renders the response body directly as HTML in a
 * WebView.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

/***
 * 我要资讯详情界面WebView
 */

public class ZixunWebViewActivity extends BaseActivity {
    WebView webView;
    String hid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webactivity);
        hid = getIntent().getStringExtra("hid");
        initView();
        initData();
    }
    public void initView() {
        // The right-hand title text is set and then made invisible, so the bar shows only the
        // title.
        setTitle("详情", "收藏");
        tv_right.setVisibility(View.INVISIBLE);
        webView = (WebView) findViewById(R.id.wv);
    }


    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
            // Posts verCode, helpId, userId, deviceToken and deviceType; the whole response string
            // is treated as the page's HTML.
            OkHttpClientManager.postAsyn(UrlUtil.getHelpById,
                    new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("verCode", UrlUtil.code),
                            new OkHttpClientManager.Param("helpId", hid),
                            new OkHttpClientManager.Param("userId", id),
                            new OkHttpClientManager.Param("deviceToken", device_token),
                            new OkHttpClientManager.Param("deviceType", "android")
                    }, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e("getHelpByIdgetHelpById", "request failed", e);
                            ToastUtil.showToast("加载失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("getHelpByIdgetHelpById", response.toString());
                            // The encoding argument marks the string as UTF-8 HTML for the
                            // WebView.
                            webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
                        }
            });
    }
}
