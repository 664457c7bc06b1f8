package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BindBankBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息红包提现到微信。RedPacketActivity 把当前余额放在 "money" 里传来。
 * 打开时先向 UrlUtil.a90（cardType wx_pub）取已绑定的微信提现账户；没有绑定时只提示。
 * 提交时金额须大于 0 且不超过余额，带上账户的 withdrawId 发到 UrlUtil.redPacketWithdraw，
 * 返回 code 1 即关闭本页。
 */
public class Tixiansweixin extends BaseActivity implements View.OnClickListener {
    private String tag = "红包提现";
    private TextView tv_balance;
    private EditText ed_money;
    /** 余额，来自 Intent 的 "money" */
    private double balance;
    /** 已绑定的微信账户；为 null 表示还没绑定 */
    private BindBankBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_weixin);
        setTitle("提现到微信", "");
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        ed_money = (EditText) findViewById(R.id.ed_money);
        findViewById(R.id.btn_tixian).setOnClickListener(this);

        String money = getIntent().getStringExtra("money");
        try {
            balance = Double.parseDouble(money);
        } catch (NumberFormatException | NullPointerException e) {
            balance = 0;
        }
        tv_balance.setText("可提现金额：" + money);
        ed_money.setText(money);
        getAccount();
    }

    /**
     * 取已绑定的微信提现账户。
     */
    private void getAccount() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("cardType", "wx_pub");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a90, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                Log.i(tag, "账户 " + responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    if (jsonObj.getInt("code") == 1) {
                        bean = new Gson().fromJson(jsonObj.getJSONObject("info").toString(), BindBankBean.class);
                    } else {
                        ToastUtil.showToast(jsonObj.optString("msg"));
                    }
                } catch (JSONException e) {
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_tixian) {
            withdraw();
        }
    }

    private void withdraw() {
        String moneyStr = ed_money.getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtil.showToast("请输入提现金额");
            return;
        }
        double money;
        try {
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("金额格式不对");
            return;
        }
        if (money <= 0 || money > balance) {
            ToastUtil.showToast("提现金额不能超过余额");
            return;
        }
        if (bean == null) {
            ToastUtil.showToast("请绑定微信");
            return;
        }
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("money", moneyStr);
        params.addBodyParameter("withdrawId", bean.getWithdrawId() + "");
        showProgressDialog("正在提交");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.redPacketWithdraw, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                Log.i(tag, "提现 " + responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    ToastUtil.showToast(jsonObj.optString("msg"));
                    if (jsonObj.getInt("code") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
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
