/*
 * Shows wallet figures for the signed-in user. After ButterKnife binds the views, initData posts
 * the user id, version code and device details to UrlUtil.wallgl. When the response code is 1,
 * each amount from the response's info goes into its text view. Two rows open other screens, and
 * one of them passes along the basegz text shown at that moment.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.WallGlInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

/**
 * 我的钱包
 */

public class MyWallActivity extends BaseActivity {
    /**
     * These fields are assigned by MyWallActivity_ViewBinding, so they are not private.
     */
    @BindView(R.id.zsy)
    TextView zsy;
    @BindView(R.id.basegz)
    TextView basegz;
    @BindView(R.id.yhdgz)
    TextView yhdgz;
    @BindView(R.id.tc)
    TextView tc;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.myhb)
    TextView myhb;
    @BindView(R.id.kouchu)
    TextView kouchu;
    @BindView(R.id.line_base)
    LinearLayout lineBase;
    @BindView(R.id.line_kouchu)
    LinearLayout lineKouchu;
    @BindView(R.id.myrw)
    TextView rw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywall);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which uses lineKouchu and lineBase.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        setTitle("钱包管理", "反馈");
        // INVISIBLE hides the right-hand label but keeps its space in the title bar.
        tv_right.setVisibility(View.INVISIBLE);

        lineKouchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWallActivity.this, KouchuActivity.class));
            }
        });
        lineBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra carries whatever basegz shows when tapped; before the response
                // arrives, that is the layout's own text.
                startActivity(new Intent(MyWallActivity.this, SetgzActvity.class).putExtra("gz",basegz.getText().toString().trim()));
            }
        });
    }


    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.wallgl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<WallGlInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only a toast is shown, and the views keep their previous
                // text.
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(WallGlInfo response) {
                Log.i("钱包管理钱包管理", response.toString());
                // Code 1 is treated as success; any other code shows the server's message and
                // leaves the views unchanged.
                if (response.getCode() == 1) {

                    // Concatenating with an empty string makes each value a String, so setText
                    // never takes the int resource-id overload.
                    zsy.setText("" + response.getInfo().getTotalReward());
                    myhb.setText("" + response.getInfo().getAmount());
                    tc.setText("" + response.getInfo().getAchieveReward());
                    yhdgz.setText("至今获得:"+response.getInfo().getSalaryReward());
                    basegz.setText(""+response.getInfo().getBasicSalary());
                    kouchu.setText(""+response.getInfo().getExtraReward());
                    rw.setText(""+response.getInfo().getVirtualMoney());
                } else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        });

    }


}
