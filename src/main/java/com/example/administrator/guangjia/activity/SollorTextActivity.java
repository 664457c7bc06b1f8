/*
 * Lets the user submit a line of scrolling text. Tapping the title bar's right button checks the
 * trimmed input and posts it with the user id and device fields. On success the text is broadcast
 * over EventBus under the key "loadscolltext" and the screen closes.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

public class SollorTextActivity extends BaseActivity {


    @BindView(R.id.ed_say)
    EditText edSay;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scolltext);
        ButterKnife.bind(this);
        initView();
    }




    public void initView(){
        setTitle("滚动文字设置","提交");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }


    public void initData(){
        // Input that is empty or only whitespace is rejected here, so a request never carries
        // empty content.
        if (TextUtils.isEmpty(edSay.getText().toString().trim())){
            ToastUtil.showToast("滚动内容不可为空");
        }else{
            String id = SpUtil.getString(this, "userId", "");
            // The same trimmed text is sent as content and later broadcast. The reply is delivered
            // to the callback as a GetCodeInfo.
            OkHttpClientManager.postAsyn(UrlUtil.scolltext, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                    new OkHttpClientManager.Param("content", edSay.getText().toString().trim()),
                    new OkHttpClientManager.Param("deviceToken", device_token),
                    new OkHttpClientManager.Param("deviceType", "android"),
                    new OkHttpClientManager.Param("userId", id),
            }, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                // Request errors are shown as a toast, and the screen stays open with the text
                // still in place.
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showToast("提交失败，请检查网络后重试");
                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    Log.i("口号设置口号设置", response.toString());
                    // Code 1 means the text was saved: listeners receive the text read again from
                    // the field, then the activity finishes. Any other code shows the server's msg
                    // and keeps the screen open.
                    if (response.getCode() == 1) {
                        EventBus.getDefault().post(new EventObject("loadscolltext", edSay.getText().toString().trim()+""));
                        finish();
                    } else {
                        ToastUtil.showToast(response.getMsg());
                    }

                }
            });
        }
    }
}
