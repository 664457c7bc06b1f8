/*
 * Screen for adding a named entry whose kind is chosen with two radio buttons. The radio listener
 * sets the shared `typename` to "link" or "social" and updates the hint text in `shouming`. The
 * right title button calls `postData`. It checks the name, then the type, and posts userId,
 * verCode, deviceToken, type, value and deviceType to `UrlUtil.addfrom` through
 * `OkHttpClientManager`. A code-1 reply closes the screen.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

/**
 * 增加信息来源
 */

public class AddfromActivity extends BaseActivity {

    @BindView(R.id.shouming)
    TextView shouming;
    @BindView(R.id.radioGroupButton0)
    RadioButton radioGroupButton0;
    @BindView(R.id.radioGroupButton1)
    RadioButton radioGroupButton1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.ed_name)
    EditText edName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfrom);
        // Must run right after `setContentView`, so the `@BindView` fields are filled before the
        // listeners below use `radioGroup1` and the buttons.
        ButterKnife.bind(this);
        setTitle("添加信息来源","保存");
        // `tv_right` is the title's right-hand button supplied by `BaseActivity`, labelled by the
        // second `setTitle` argument.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postData();
            }
        });
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only `radioGroupButton0` maps to "link"; any other checked id, including
                // `radioGroupButton1`, maps to "social".
                if (i == radioGroupButton0.getId()) {
                    typename = "link";
                    shouming.setText("同时添加到每日任务链接类中");
                } else {
                    typename = "social";
                    shouming.setText("同时添加到每日任务社区类中");
                }

            }
        });
    }

    /**
     * Starts empty so that `postData` refuses to send until a radio button has been checked at
     * least once.
     */
    String typename = "";

    public void postData() {
        // The name is trimmed before measuring, so a name made only of spaces counts as empty.
        if (edName.getText().toString().trim().trim().length() < 1) {
            ToastUtil.showToast("名称不可为空");
        } else if (typename.equals("")) {
            ToastUtil.showToast("请选择类型");
        } else {
            String id = SpUtil.getString(this,"userId","");
            // The trimmed name is sent as "value" and `typename` as "type"; the user id defaults
            // to "" when none is stored.
            OkHttpClientManager.postAsyn(UrlUtil.addfrom, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("userId", id), new OkHttpClientManager.Param("verCode", UrlUtil.code), new OkHttpClientManager.Param("deviceToken", device_token), new OkHttpClientManager.Param("type", typename), new OkHttpClientManager.Param("value", edName.getText().toString().trim()), new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                @Override
                public void onError(Request request, Exception e) {
                    // Request failures are logged and the user is shown a short message.
                    Log.i("111", e.toString());
                    ToastUtil.showToast("保存失败，请检查网络后重试");
                }

                @Override
                public void onResponse(GetCodeInfo response) {

                        // A null reply or any code other than 1 is ignored silently, leaving the
                        // form open.
                        if (response != null && response.getCode() == 1 ) {
                            ToastUtil.showToast("添加成功");
                            AddfromActivity.this.finish();
                        }

                }
            });

        }

    }
}
