/*
 * Lets the signed-in user bind a phone number in two steps. The code button posts the phone to
 * UrlUtil.url34; a reply with code 1 starts a 60-second countdown on that button. The bind button
 * posts the phone and the typed code to UrlUtil.url35. Both requests send the device token,
 * "android", the stored userId and UrlUtil.code, and always toast the reply's msg. A successful
 * bind stores the phone under "phoneNo" in SpUtil and closes the screen. The countdown timer is
 * the only state kept between calls, and onDestroy cancels it.
 */
package com.example.administrator.guangjia.blog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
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
import com.pgyersdk.crash.PgyCrashManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_validate)
    Button btnValidate;
    @BindView(R.id.ed_validate)
    EditText edValidate;
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * Read from shared preferences once, when the activity object is constructed; both requests
     * send this same value as userId.
     */
    private String uid = SpUtil.getString(this, "userId", "");
    /**
     * Null until the first successful code request, and null again after onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated; before this the view fields and click handlers are not wired.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("绑定手机号", "");
    }

    //获取验证码
    private void getValidata() {
        // Only emptiness is checked here; the number's format is left to the server, whose msg is
        // toasted on rejection.
        String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
        } else {
            showProgressDialog("正在获取验证码");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            // device_token comes from BaseActivity and is sent unchanged with both requests.
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", uid);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("phone", phone);
            // The send is asynchronous; the success and failure callbacks both dismiss the
            // progress dialog shown above.
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.url34, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("获取验证码获取验证码", responseInfo.result.toString());
                    dismissProgressDialog();
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        ToastUtil.showToast(msg);
                        // The countdown starts only on code 1, so after any other code the button
                        // stays clickable and the user can retry after reading msg.
                        if (code == 1) {
                            timeStart();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is reported to the Pgyer crash manager and shows no
                        // toast, so the user sees only the dismissed dialog.
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }

    private void timeStart() {
        // 60000 ms in total with 1000 ms ticks; with 42000 ms left the button reads "42秒". The
        // button cannot be clicked until onFinish restores it as "重新获取".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btnValidate.setClickable(false);
                btnValidate.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnValidate.setClickable(true);
                btnValidate.setText("重新获取");
            }
        };
        timer.start();
    }

    private void bind() {
        // Final so the anonymous callback can store it after the server confirms the bind.
        final String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
        } else {
            // The phone and the code are both checked for emptiness before any network call, and
            // each has its own toast.
            String validate = edValidate.getText().toString().trim();
            if (TextUtils.isEmpty(validate)) {
                ToastUtil.showToast("验证码不能为空");
            } else {
                showProgressDialog("正在绑定");
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("deviceToken", device_token);
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("userId", uid);
                params.addBodyParameter("phone", phone);
                params.addBodyParameter("verCode", UrlUtil.code);
                // verifyCode carries the code the user typed, while verCode is the same
                // UrlUtil.code value the code request sent.
                params.addBodyParameter("verifyCode", validate);
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.url35, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("绑定手机号绑定手机号", responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
                            if (code == 1) {
                                // The number is stored locally only after the server returns code
                                // 1; finish() then leaves the screen. Any other code keeps the
                                // user here with msg shown.
                                SpUtil.putString(BindPhoneActivity.this, "phoneNo", phone);
                                finish();
                            }
                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching the button of a destroyed
        // activity; the null check covers the case where no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @OnClick({R.id.btn_validate, R.id.btn_bind})
    public void onViewClicked(View view) {
        // Both ids reach this method through the debounced listeners set up in
        // BindPhoneActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.btn_validate:
                getValidata();
                break;
            case R.id.btn_bind:
                bind();
                break;
        }
    }
}
