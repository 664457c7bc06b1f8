/*
 * Edits the user's nickname and sends it to the server. `onCreate` pre-fills the field from the
 * intent extra `userName`, and the right-hand title button runs `initData`. `initData` rejects a
 * blank name and closes the screen without a request when the name is unchanged. Otherwise it
 * posts the new name with the stored user id. On success it broadcasts the new name through
 * EventBus, refreshes the cached user fields in `SpUtil` and finishes. A server code of 2 goes to
 * `chongDeng`.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.bean.UpNameInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

public class UpdataNameActvity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;

    /**
     * Is null when the intent has no `userName` extra. In that case the unchanged-name check never
     * matches, and any non-blank name is sent.
     */
    String oldname;
    String tag = "修改";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updataname);
        // Binding must follow `setContentView`, because it looks the views up in the layout just
        // inflated. `initView` must come after binding.
        ButterKnife.bind(this);
        oldname = getIntent().getStringExtra("userName");
        if (oldname != null) {
            edName.setText(oldname);
        }
        initView();
    }

    public void initView() {
        setTitle("修改昵称", "保存");
        // This click is the only path that reaches `initData` and the network request.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    public void initData() {
        // The name is trimmed before the check, so input such as `"   "` has length 0 and only
        // shows the toast.
        if (edName.getText() == null || edName.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("名字不可为空");
        } else if (edName.getText().toString().trim().equals(oldname)) {
            finish();
        } else {
            // The user id cached in `SpUtil` defaults to "", and an empty id produces the
            // login-expired toast instead of a request.
            String id = SpUtil.getString(UpdataNameActvity.this, "userId", "");
            // With an id present, the request posts `userId`, `verCode`, the trimmed `realName`,
            // the device token and type. The reply is parsed into `UpNameInfo`.
            if (id == null || id.length() == 0) {
                ToastUtil.showToast("登录失效");
            } else
                OkHttpClientManager.postAsyn(UrlUtil.upname,
                        new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("userId", id),
                                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                                new OkHttpClientManager.Param("realName", edName.getText().toString().trim()),
                                new OkHttpClientManager.Param("deviceToken", device_token),
                                new OkHttpClientManager.Param("deviceType", "android")
                        }, new OkHttpClientManager.ResultCallback<UpNameInfo>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // A transport error is only logged. No toast is shown and the
                                // screen stays open.
                                Log.i(tag, "错误   -----" + e.toString());
                            }

                            @Override
                            public void onResponse(UpNameInfo response) {
                                Log.i(tag, "成功  -----" + response.getInfo().getRealName());
                                // Code 1 means success, code 2 hands off to `chongDeng`, and any
                                // other code shows the server's `msg` in a toast.
                                if (response.getCode() == 1) {
                                    ToastUtil.showToast("修改成功");
                                    // Subscribers receive an `EventObject` keyed "userName" that
                                    // carries the real name the server returned, not the local
                                    // text.
                                    EventBus.getDefault().post(new EventObject("userName", response.getInfo().getRealName()));
                                    // `"" +` turns each returned value into a string before
                                    // caching. These writes replace the stored `userId`,
                                    // `userName` and `userHead` with the server's values.
                                    SpUtil.putString(UpdataNameActvity.this, "userId", "" + response.getInfo().getUserId());
                                    SpUtil.putString(UpdataNameActvity.this, "userName", "" + response.getInfo().getUserName());
                                    SpUtil.putString(UpdataNameActvity.this, "userHead", "" + response.getInfo().getHeadImage());
                                    finish();
                                } else if (response.getCode() == 2) {
                                    chongDeng();
                                } else
                                    ToastUtil.showToast("请求失败" + response.getMsg());
                            }
                        });
        }
    }
}
