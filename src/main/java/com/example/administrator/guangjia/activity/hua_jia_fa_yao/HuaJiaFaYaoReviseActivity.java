package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.FaYaoReviseBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发药修改：划价记录详情（HuaJiaLogDetailActivity）里点一条发药记录进来，Intent 带 "invoiceId"。
 * 先从 UrlUtil.medInvoiceDetail 取这张发货单（info 解析成 FaYaoReviseBean）显示出来，
 * 可改快递单号、收件人、收件电话和备注，提交到 UrlUtil.updateMedInvoice，返回 code 1 即关闭。
 */
public class HuaJiaFaYaoReviseActivity extends BaseActivity implements View.OnClickListener, HttpCallback {
    private static final int DETAIL = 0;
    private static final int REVISE = 1;

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvPatient;
    private TextView mTvHospital;
    private TextView mTvDoctor;
    private TextView mTvMoney;
    private EditText mEdiExpressNo;
    private EditText mEdiReceiveName;
    private EditText mEdiReceivePhone;
    private EditText mEdiRemark;
    private Button mBtnCommit;

    private int invoiceId;
    private String tag = "发药修改";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hua_jia_fa_yao_revise);
        initView();
        mTvTitleName.setText("发药修改");
        invoiceId = getIntent().getIntExtra("invoiceId", 0);
        mLinTitleLeft.setOnClickListener(this);
        mBtnCommit.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                revise();
            }

            @Override
            protected void onFastClick() {
                ToastUtil.showToast("不能重复点击！");
            }
        });
        getDetail();
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvPatient = (TextView) findViewById(R.id.tv_revise_patient);
        mTvHospital = (TextView) findViewById(R.id.tv_revise_hospital);
        mTvDoctor = (TextView) findViewById(R.id.tv_revise_doctor);
        mTvMoney = (TextView) findViewById(R.id.tv_revise_money);
        mEdiExpressNo = (EditText) findViewById(R.id.edi_revise_express_no);
        mEdiReceiveName = (EditText) findViewById(R.id.edi_revise_receive_name);
        mEdiReceivePhone = (EditText) findViewById(R.id.edi_revise_receive_phone);
        mEdiRemark = (EditText) findViewById(R.id.edi_revise_remark);
        mBtnCommit = (Button) findViewById(R.id.btn_revise_commit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_title_left) {
            finish();
        }
    }

    /**
     * 取发货单详情
     */
    private void getDetail() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("invoiceId", invoiceId + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(DETAIL, UrlUtil.medInvoiceDetail, map, this);
    }

    /**
     * 提交修改
     */
    private void revise() {
        String receivePhone = mEdiReceivePhone.getText().toString().trim();
        if (TextUtils.isEmpty(mEdiReceiveName.getText().toString().trim())) {
            ToastUtil.showToast("收件人不能为空");
            return;
        }
        if (TextUtils.isEmpty(receivePhone)) {
            ToastUtil.showToast("收件电话不能为空");
            return;
        }
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("invoiceId", invoiceId + "");
        map.put("expressNo", mEdiExpressNo.getText().toString().trim());
        map.put("receiveName", mEdiReceiveName.getText().toString().trim());
        map.put("receivePhone", receivePhone);
        map.put("remark", mEdiRemark.getText().toString().trim());
        showProgressDialog("正在提交");
        OkGoUtil.postHttp(REVISE, UrlUtil.updateMedInvoice, map, this);
    }

    private void show(FaYaoReviseBean bean) {
        mTvPatient.setText("患者：" + bean.getPatientName() + "  " + bean.getPatientPhone());
        mTvHospital.setText("门诊：" + bean.getHospName());
        mTvDoctor.setText("医生：" + bean.getDoctorName());
        mTvMoney.setText("药品总价：" + bean.getDiscountMoney());
        mEdiExpressNo.setText(bean.getExpressNo());
        mEdiReceiveName.setText(bean.getReceiveName());
        mEdiReceivePhone.setText(bean.getReceivePhone());
        mEdiRemark.setText(bean.getRemark());
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        Log.i(tag, requestCode + "  " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.optString("msg");
            if (code != 1) {
                ToastUtil.showToast(msg);
                return;
            }
            if (requestCode == DETAIL) {
                JSONObject info = jsonObject.getJSONObject("info");
                show(new Gson().fromJson(info.toString(), FaYaoReviseBean.class));
            } else if (requestCode == REVISE) {
                ToastUtil.showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了！");
    }
}
