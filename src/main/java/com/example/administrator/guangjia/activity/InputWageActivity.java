/*
 * Submits a wage entry for the infoId passed in the intent: an amount, a remark and a year-month,
 * posted to UrlUtil.salary. The month button opens a year-month picker that stores the formatted
 * month in dates and sets isDate. On submit, initData checks the wage first, then the month, then
 * the remark, and shows a toast for the first one that is missing before sending. The server's
 * JSON code chooses the toast, and any response that parses closes the screen.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InputWageActivity extends BaseActivity implements View.OnClickListener {

    private EditText wageInput;
    private Button wageInputMonth;
    private EditText wageInputRemark;
    private Button inputWageSubmit;
    /**
     * Defaults to 0 when the intent carries no infoId.
     */
    private int intInfoid;
    /**
     * Becomes true once a month has been picked and never resets. dates stays null until then.
     */
    private boolean isDate = false;
    private String dates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_wage);
        intInfoid = getIntent().getIntExtra("infoId", 0);
        initView();

    }

    /**
     * Validates the form and posts it; despite its name, nothing is loaded here.
     */
    private void initData() {
        String wage = wageInput.getText().toString().trim();
        String wageRemark = wageInputRemark.getText().toString().trim();
        // The value has been trimmed, so whitespace alone counts as empty. The wage is not checked
        // for being a number.
        if (wage != null && !wage.equals("")) {
            if (isDate) {
                if (wageRemark != null && !wageRemark.equals("")) {
                    String id= SpUtil.getString(this,"userId","");
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken","");
                    params.addBodyParameter("deviceType","android");
                    params.addBodyParameter("groupId","");
                    params.addBodyParameter("infoId","" + intInfoid);
                    params.addBodyParameter("remark","" + wageRemark);
                    // The token is built from a fixed prefix followed by the stored userId.
                    params.addBodyParameter("token", "android_" + id);
                    params.addBodyParameter("userId", id);
                    params.addBodyParameter("verCode", UrlUtil.code);
                    params.addBodyParameter("wage",  wage);
                    params.addBodyParameter("wageMonth", dates);
                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.salary, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Log.e("wageInput",responseInfo.result);


                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo.result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Both branches call finish(). An HTTP failure or a JSON error
                                // leaves the screen open, so the form can be submitted again.
                                if (code == 1) {
                                    finish();
                                    ToastUtil.showToast("添加成功");
                                } else {
                                    finish();
                                    ToastUtil.showToast(msg);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            ToastUtil.showToast("提交失败");
                        }
                    });

                } else {
                    ToastUtil.showToast("请输入备注");
                }
            } else {
                ToastUtil.showToast("请选择月份");
            }
        } else {
            ToastUtil.showToast("请输入工资");
        }

    }

    private void initView() {
        wageInput = (EditText) findViewById(R.id.wage_input);
        wageInputMonth = (Button) findViewById(R.id.wage_input_month);
        wageInputRemark = (EditText) findViewById(R.id.wage_input_remark);
        wageInputMonth.setOnClickListener(this);
        inputWageSubmit = (Button) findViewById(R.id.input_wage_submit);
        inputWageSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wage_input_month:
                // The boolean array shows only the year and month wheels. Day, hour, minute and
                // second are hidden, matching the month-only value sent as wageMonth.
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dates = DateUtils.dateToMonth(date);
                        isDate = true;
                        wageInputMonth.setText(dates);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).setTextXOffset(-10, 0, 10, 0, 0, 0).build();
                // The picker opens on the current date each time, not on the month picked before.
                Calendar instance = Calendar.getInstance();
                pvStartTime.setDate(instance);
                pvStartTime.show();
                break;
            case R.id.input_wage_submit:
                initData();
                break;
        }
    }
}
