/*
 * Shows a staff-detail screen. onCreate sets the layout and title, then POSTs the Intent's
 * "infoId", the stored user id and device details to UrlUtil.personalDetial. The response is only
 * logged, and a failure shows a toast. A tap on the title bar's right-hand view opens
 * Personnel_AddDetial with the same infoId and type "1".
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class PersonnelDetialActivity extends BaseActivity {
    private boolean isLoading;
    private int rows = 10;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Written by getDate() and read by onClick(). It becomes null if the Intent has no "infoId"
     * extra.
     */
    String inford = "";
    String tag = "列表";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun2);
        ButterKnife.bind(this);
        intView();
        // Must run after onCreate has set inford's source Intent. It also sets inford before any
        // tap can reach onClick().
        getDate();
    }

    private void intView() {
        setTitle("员工详情", "员工信息详情列表");
    }

    private void getDate() {
        inford = getIntent().getStringExtra("infoId");

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId", inford);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // The request runs asynchronously. onCreate returns before either callback runs.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalDetial, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Both callbacks dismiss the progress dialog, so it is closed whichever way the
                // request ends.
                dismissProgressDialog();
                String result = responseInfo.result.toString();
                Log.i(tag, "列表  " + result);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                isLoading = false;
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * ButterKnife's bind() in onCreate attaches this no-argument handler to tv_baseright.
     */
    @OnClick(R.id.tv_baseright)
    public void onClick() {
        startActivity(new Intent(this,Personnel_AddDetial.class).putExtra("infoId",inford).putExtra("type","1"));
    }
}
