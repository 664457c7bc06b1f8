/*
 * Entry screen for a departing employee's wage, using the same layout as the monthly wage screen.
 * It reads the isSign and bean extras, hides the signature pad when isSign is "0", and lets the
 * user pick a year and month. Submitting checks only amount and description, then POSTs the wage
 * with bean2's detailId and infoId to UrlUtil.salary. A reply with code 1 closes the screen; any
 * other code, an unreadable reply or a failure keeps it open with a toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.tool.MyWatcher;
import com.example.administrator.guangjia.util.LinePathView;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class moneySalary1 extends BaseActivity {

    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edit_salary)
    EditText editSalary; //金额
    @BindView(R.id.line_menzhen)
    LinearLayout lineMenzhen;  //时间
    @BindView(R.id.linepath_view)
    LinePathView linepathView;
    @BindView(R.id.ed1)
    MaterialEditText ed1; //描述
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.edit_name)
    MaterialEditText editName;
    PersonalBean bean2;

    String tag = "每月工资";
    String type;
    String monthNum = "";
    /**
     * Stays empty until a month is picked, and is sent as wageMonth even when still empty.
     */
    String date = "";


    String inFord;
    String sign;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_moneysalary);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        this.setTitle("离职工资录入", "");
        // The isSign extra must be present, since equals is called on it directly.
        sign= getIntent().getStringExtra("isSign");
        // A value of "0" hides the signature pad; any other value leaves it visible.
        if (sign.equals("0")){
            linepathView.setVisibility(View.GONE);
        }
        bean2 = (PersonalBean) getIntent().getSerializableExtra("bean");
        Log.i(tag, "type  " + type);
        textName.setText(bean2.getRealName());
        btnQuite.setVisibility(View.VISIBLE);

        editSalary.addTextChangedListener(new MyWatcher(-1, 2));
    }

    /**
     * Validates, then submits. An empty amount or an empty description shows a toast and stops,
     * but the picked month is not checked.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();

        String money = editSalary.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("实际工资不能为空");
        } else {
            String dec = ed1.getText().toString().trim();
            if (TextUtils.isEmpty(dec)) {
                ToastUtil.showToast("描述不能为空");
            }else {
                Log.i(tag, "dec  "+dec +"  date "+date +"  "+money);
                RequestParams params = new RequestParams();
                params.addBodyParameter("wage", money);
                params.addBodyParameter("wageMonth", date);
                params.addBodyParameter("remark", dec);
                    // Both identifiers come from the PersonalBean passed in, so the bean must
                    // carry a detail id as well as an info id.
                    params.addBodyParameter("detailId",""+bean2.getDetailId());
                    params.addBodyParameter("infoId", "" + bean2.getInfoId());  //信息id
                params.addBodyParameter("verCode", UrlUtil.code);  //验证码
                params.addBodyParameter("userId", id);    //用户编号
                params.addBodyParameter("deviceToken", device_token);
                params.addBodyParameter("deviceType", "android");
                showProgressDialog("正在加载");
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.salary, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Only code 1 ends the screen; any other code shows the server's msg and
                        // keeps the form so the user can retry.
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i(tag, "在职 response  " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.getInt("code") == 1) {
                                finish();
                            } else {
                                ToastUtil.showToast(jsonObj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.showToast("有误");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On failure the screen stays open with its inputs kept, so the user can
                        // submit again.
                        dismissProgressDialog();
                        ToastUtil.showToast("有误");
                    }
                });
            }

        }

    }


    @OnClick({R.id.btn_quite, R.id.line_menzhen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // Every tap sends a request, since this screen has no fast double-click check.
                getDate();
                Log.i(tag, "type  btn " + type);
                break;
            case R.id.line_menzhen:
                Calendar c = Calendar.getInstance();

                new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int mounth, int days) {
                                // Same conversion as the monthly screen: the zero-based month is
                                // raised by one, so March from year Y becomes "Y-3".
                                if (view.isShown()) {
                                    monthNum = String.valueOf(mounth);
                                    mounth += 1;
                                    date = year + "-" + mounth;
                                    tvTime.setText(date);

                                }
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
