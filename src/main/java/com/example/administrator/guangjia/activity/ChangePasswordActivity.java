/*
 * Either changes the signed-in user's own password or resets another member's password, depending
 * on the selected radio button. initView shows the mode selector only for two specific stored jfid
 * values. It also wires the submit button to initData and the team label to a picker started with
 * request code 711. initData validates input in change mode, picks the updatePwd or reseetPwd
 * endpoint and POSTs. onActivityResult stores the picked member in mid, which reset mode sends as
 * memberId.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields through ChangePasswordActivity_ViewBinding,
     * so they are null before that call.
     */
    @BindView(R.id.yuan)
    EditText yuan;
    @BindView(R.id.xin)
    EditText xin;
    @BindView(R.id.que)
    EditText que;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.redio_change)
    RadioButton redioChange;
    @BindView(R.id.redio_resetting)
    RadioButton redioResetting;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.line_performance)
    LinearLayout linePerformance;
    @BindView(R.id.line_changpassword)
    LinearLayout lineChangpassword;
    @BindView(R.id.team_id)
    TextView teamId;

    /**
     * Read once in a field initializer, when the activity object is constructed, so a later change
     * to the stored value is not seen here.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    //0 是修改密码 1 是重置密码
    int type = 0;
    String tag = "修改密码";
    int teamid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changgepassword);
        // Binding must come after setContentView, because the lookups search the inflated layout.
        // It must also come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * These are set only in onActivityResult, so mid is null until a member has been picked.
     */
    String userName;
    String teamName;
    String mid;

    public void initView() {
        setTitle("修改/重置密码", "");
        // The mode selector is made visible only for these two jfid values; otherwise its
        // visibility is left as the layout sets it, and type stays 0.
        if (jfid.equals("scss10002")||jfid.equals("scss31418")) {
            group.setVisibility(View.VISIBLE);
        }
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        teamId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 711 is the request code that onActivityResult matches to accept the picked
                // member.
                startActivityForResult(new Intent(ChangePasswordActivity.this, RenwuBossGetzyActivity.class), 711);
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // type is read both when the request is built and again inside the response
                // callback, so it decides both the endpoint and the action taken after success.
                if (R.id.redio_change == checkedId) {
                    type = 0;
                    lineChangpassword.setVisibility(View.VISIBLE);
                    linePerformance.setVisibility(View.GONE);
                } else if (R.id.redio_resetting == checkedId) {
                    type = 1;
                    linePerformance.setVisibility(View.VISIBLE);
                    lineChangpassword.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initData() {
        String uri = UrlUtil.updatePwd;
        String yuan1 = yuan.getText().toString().trim();
        String xin1 = xin.getText().toString().trim();
        String que1 = que.getText().toString().trim();
        if (type == 0) {
            uri = UrlUtil.updatePwd;
            // The trimmed length must be at least 4, so "abc" is rejected and "abcd" passes. All
            // three fields are checked.
            if (yuan1.length() < 4 || xin1.length() < 4 || que1.length() < 4) {
                ToastUtil.showToast("密码必须大于3位");
                return;
            }
            // The new password and its confirmation are compared only after all three pass the
            // length check.
            if (!xin1.equals(que1)) {
                ToastUtil.showToast("确认密码不一致");
                return;
            }
        } else {
            // Reset mode only checks that a member has been picked, then sends mid.
            if (mid == null) {
                ToastUtil.showToast("请选择成员");
                return;
            }
            uri = UrlUtil.reseetPwd;
        }
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        if (type == 0) {
            params.addBodyParameter("oldPwd", yuan1);
            params.addBodyParameter("newPwd", xin1);
        } else {
            params.addBodyParameter("memberId", mid);
        }
        // The dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i(tag, "重置密码  " + result + "---" + type);
                dismissProgressDialog();
                try {

                    JSONObject jsonObj = new JSONObject(result);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The server's msg is shown for every response code, not only on failure.
                    ToastUtil.showToast( msg);
                    if (code == 1) {
                        // On success only change mode removes the stored userId and opens
                        // LoginActivity.
                        if (type == 0) {
                            SpUtil.remove(ChangePasswordActivity.this,"userId");
                            startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                        }
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, and the user sees no toast for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of Activity.RESULT_CANCELED, so a cancelled picker shows this toast
        // whatever the request code.
        if (resultCode==0){
            ToastUtil.showToast("放弃选择");
        }else if (resultCode==200 & requestCode==711){
            userName = data.getStringExtra("name");
            teamId.setText(userName);
            mid = data.getStringExtra("id");
        }
    }
}
