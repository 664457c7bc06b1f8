/*
 * Form for submitting a resignation reason. intview reuses the activity_sava_day layout, hides its
 * time and pack rows, shows only the reason field and wires the save button to getData. getData
 * checks the trimmed text, then posts it with the stored userId and device fields to
 * UrlUtil.addleaveReson through xUtils HttpUtils. A progress dialog stays up until either callback
 * dismisses it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.rengwuxian.materialedittext.MaterialEditText;

public class addLeaveReson extends BaseActivity {
    @BindView(R.id.reson)
    MaterialEditText reson;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.btn_sava)
    Button btnSava;
    @BindView(R.id.line_pack)
    LinearLayout linePack;
    /**
     * Log tag used for the response line in onSuccess.
     */
    String tag = "添加原因";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sava_day);
        ButterKnife.bind(this);
        intview();

    }

    private void intview() {

        setTitle("人事添加离职原因", "");
        // The layout is shared with another form, so the unused time and pack rows are hidden
        // here.
        lineTime.setVisibility(View.GONE);
        reson.setVisibility(View.VISIBLE);
        linePack.setVisibility(View.GONE);
        btnSava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }


    private void getData() {
        // The text is trimmed, so a reason made only of spaces counts as empty and is rejected
        // before any request is sent.
        String resons = reson.getText().toString().trim();
        if (TextUtils.isEmpty(resons)) {
            ToastUtil.showToast("离职原因不能为空");
        } else {
            // userId comes from SpUtil and falls back to an empty string; it is sent either way.
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            // The reason is sent under the rName key.
            params.addBodyParameter("rName", resons);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.addleaveReson, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The dialog shown before send is dismissed in both callbacks, so it always
                    // closes when the request ends.
                    dismissProgressDialog();
                    String response = responseInfo.result.toString();
                    Log.i(tag, "员工信息 " + response);
                    // The response body is only logged; the screen closes on any successful HTTP
                    // response.
                    finish();

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    // On failure the activity stays open with the typed text, so save can be
                    // pressed again.
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }
}
