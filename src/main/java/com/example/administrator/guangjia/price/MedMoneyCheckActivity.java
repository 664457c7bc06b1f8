/*
 * Lets a user confirm one medicine supply record as paid. The record arrives as the MedMoneyBean
 * extra from MedMoneyActivity, and its supplier, creation date and amount are shown. Tapping
 * tv_baseright runs verifyRecord, which requires a remark and posts it with the record's hrdId.
 * The server's msg is always shown, and on code 1 the screen closes, after which MedMoneyActivity
 * reloads its list in onResume.
 */
package com.example.administrator.guangjia.price;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会计审核药厂进药
 */

public class MedMoneyCheckActivity extends BaseActivity {

    /**
     * Shows only the day part of createTime.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private MedMoneyBean medMoneyBean;

    @BindView(R.id.tv_supp)
    TextView tvSupp;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_check);
        // Binding and reading the extra must come before initView, which writes the bean's values
        // into the bound views.
        ButterKnife.bind(this);
        // Required: both initView and verifyRecord dereference it.
        medMoneyBean = (MedMoneyBean) getIntent().getSerializableExtra("MedMoneyBean");
        initView();
    }

    private void initView(){
        setTitle("会计审核", "确定已付");
        tvSupp.setText(medMoneyBean.getSupplyName());
        tvTime.setText(dateFormater.format(new Date(medMoneyBean.getCreateTime())));
        tvMoney.setText(medMoneyBean.getMedMoney()+"");
    }

    private void verifyRecord() {
        String remark = edRemark.getText().toString().trim();
        // A blank or whitespace-only remark is rejected before any request, because trim removes
        // surrounding spaces.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showToast("备注不能为空");
        } else {
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();

            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("hrdId", medMoneyBean.getHrdId()+"");
            params.addBodyParameter("remark", remark);


            http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyMedSuppleRecord, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Log.i("审核药厂进药", responseInfo.result.toString());
                            try {
                                JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                // msg is shown for every reply that parses, success or not; a
                                // reply that is not JSON only prints the exception.
                                ToastUtil.showToast(msg);

                                if (code == 1) {
                                   // Only code 1 closes the screen; other codes leave the form
                                   // open so the user can try again.
                                   finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // On network failure the screen stays open with the remark still in
                            // place.
                            ToastUtil.showToast("网络偷懒了");
                        }
                    });
        }

    }

    @OnClick(R.id.tv_baseright)
    public void onViewClicked() {
        verifyRecord();
    }
}
