/*
 * Collects a reason and an amount, validates them, and posts them to the addSalaryDetail endpoint.
 * The request also carries the stored user id and an add-or-reduce type. The confirm button drives
 * initData, the title bar's right text opens DeductDetailActivity, and a server code of 1 closes
 * the screen.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

public class KouchuActivity extends BaseActivity {
    @BindView(R.id.radioGroupButton1)
    RadioButton radioGroupButton1;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.intro)
    EditText intro;
    @BindView(R.id.queding)
    Button queding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kouchu);
        // Binding has to follow setContentView so the annotated views exist; initView then
        // attaches listeners to those bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        setTitle("", "明细");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(KouchuActivity.this, DeductDetailActivity.class);
                startActivity(intent1);
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    public void initData() {

        // Checks run in order: reason, then amount presence, then amount sign. Each failure shows
        // a toast and returns before any request is sent.
        String reason = intro.getText().toString().trim();

        if (MyTextUtil.isEmpty(reason)) {
            ToastUtil.showToast("请填写理由");
            return;
        }
        if (MyTextUtil.isEmpty(num.getText().toString().trim())) {
            ToastUtil.showToast("请填写金额");
            return;
        }
        // Zero is rejected along with negatives because the test is <= 0. The posted money is the
        // entered amount in plain decimal form, so an entry of 12.50 is sent as 12.50.
        String amount = num.getText().toString().trim();
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请填写金额");
            return;
        }
        if (money.signum() <= 0) {
            ToastUtil.showToast("填写金额不可为负数");
            return;
        }
        // Defaults to add; only a checked radioGroupButton1 switches it to reduce, so an unchecked
        // radioGroupButton1 always means add.
        String type = "add";
        if (radioGroupButton1.isChecked() == true) {
            type = "reduce";
        }

        // An absent stored userId yields an empty string, which is still posted.
        String id = SpUtil.getString(this, "userId", "");

        OkHttpClientManager.postAsyn(UrlUtil.addSalaryDetail, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("type", type),
                        new OkHttpClientManager.Param("money", money.toPlainString()),
                        new OkHttpClientManager.Param("reason", reason),
                        new OkHttpClientManager.Param("deviceType", "android")
                },
                new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(GetCodeInfo response) {
                        Log.i("增加收入详情增加收入详情", response.toString());


                        // Both branches show the server message; only code 1 also finishes the
                        // activity, otherwise the form stays filled for another attempt.
                        if (response.getCode() == 1) {
                            ToastUtil.showToast(response.getMsg());
                            finish();
                        } else {
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                });
    }
}
