/*
 * Shows the current user's wallet breakdown. onCreate binds the views, hides the header's right
 * button, and posts the stored user id along with the device fields. onSuccess parses the reply
 * into MyWallBean and writes its nine amounts into the matching TextViews, or toasts the server
 * message when the code is not 1. A failed request shows a toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MyWallBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyWallActivity2 extends BaseActivity implements HttpCallback {
    private Gson gson = new Gson();
    /**
     * Request parameters, filled once in initData.
     */
    private Map<String, String> map = new HashMap<>();
    private MyWallBean mMyWallBean;
    @BindView(R.id.tv_basePay)
    TextView mTvBasePay;
    @BindView(R.id.tv_selfPay)
    TextView mTvSelfPay;
    @BindView(R.id.tv_departPay)
    TextView mTvDepartPay;
    @BindView(R.id.tv_teamPay)
    TextView mTvTeamPay;
    @BindView(R.id.tv_withdrawMonty)
    TextView mTvWithdrawMonty;
    @BindView(R.id.tv_otherMoney)
    TextView mTvOtherMoney;
    @BindView(R.id.tv_deductMoney)
    TextView mTvDeductMoney;
    @BindView(R.id.tv_fullMoney)
    TextView mTvFullMoney;
    @BindView(R.id.tv_wage)
    TextView mTvWage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywall2);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        setTitle("钱包管理", "");
        // INVISIBLE rather than GONE keeps the button's space in the header, so the title layout
        // does not shift.
        tv_right.setVisibility(View.INVISIBLE);
    }

    public void initData() {
        // The user id is read from saved preferences and is sent empty when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // Request code 0 is the only request this screen makes, so onSuccess does not check it.
        OkGoUtil.postHttp(0, UrlUtil.wallgl2, map, MyWallActivity2.this);
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        Log.e("000000", "onSuccess: " + json);
        // View updates must happen on the UI thread, so both the parsing and every setText call
        // are posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMyWallBean = gson.fromJson(json, MyWallBean.class);
                if (mMyWallBean.getCode() == 1) {
                    // Each amount is turned into text by string concatenation, so setText receives
                    // a String rather than a number.
                    mTvBasePay.setText(mMyWallBean.getInfo().getBasePay() + "");
                    mTvSelfPay.setText(mMyWallBean.getInfo().getSelfPay() + "");
                    mTvDepartPay.setText(mMyWallBean.getInfo().getDepartPay() + "");
                    mTvTeamPay.setText(mMyWallBean.getInfo().getTeamPay() + "");
                    mTvWithdrawMonty.setText(mMyWallBean.getInfo().getWithdrawMonty() + "");
                    mTvOtherMoney.setText(mMyWallBean.getInfo().getOtherMoney() + "");
                    mTvDeductMoney.setText(mMyWallBean.getInfo().getDeductMoney() + "");
                    mTvFullMoney.setText(mMyWallBean.getInfo().getFullMoney() + "");
                    mTvWage.setText(mMyWallBean.getInfo().getWage() + "");
                } else {
                    ToastUtil.showToast(mMyWallBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        ToastUtil.showToast("网络异常，请稍后重试");
    }
}
