/*
 * Lets the user pick a day and submit it as a rest time. onCreate records today's day of week once
 * and builds a date-only picker. When a date is chosen, the picker writes it as text into
 * mTvSelectTime. Submitting reads that text back, fills the shared map with device and user fields
 * and posts it. The reply arrives in onSuccess, which parses a SuccessBean and shows its message.
 * week is read only in onCreate, so the weekday check uses the day the screen was opened.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置休息
 */
public class SetRestActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.tv_selectTime)
    TextView mTvSelectTime;
    @BindView(R.id.tv_setRest)
    TextView mTvSetRest;
    private TimePickerView pvCustomTime;

    private SuccessBean successBean;
    /**
     * Reused across submissions. Each submit overwrites the same five keys, so the request always
     * carries exactly those keys.
     */
    public Map<String, String> map = new HashMap<>();
    /**
     * Holds a Calendar.DAY_OF_WEEK value, where Sunday is 1 and Saturday is 7.
     */
    private int week;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_rest);
        ButterKnife.bind(this);
        setTitle("设置休息", "休息列表");
        Date data = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        // Captured once here and never refreshed, for example when the activity resumes.
        week = cal.get(Calendar.DAY_OF_WEEK);

        // Must run before setListener's click handlers can fire, because they call
        // pvCustomTime.show().
        initCustomTimePicker();
        setListener();
    }

    private void setListener() {

        Log.e("zzz", "今天：" + week);

        /**
         * 选择休息时间
         */
        mTvSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });

        /**
         * 设置休息
         */
        mTvSetRest.setOnClickListener(new View.OnClickListener() {
            // With Calendar's numbering, 2, 3 and 4 are Monday to Wednesday. For example, on a
            // Thursday week is 5, so the out-of-range toast is shown and no request is sent. An
            // empty time field also sends nothing.
            @Override
            public void onClick(View v) {
                //只允许在周一至周三设置休息时间
                if (week == 2 || week == 3 || week == 4) {

                    //判断时间是否为空
                    if (!mTvSelectTime.getText().toString().isEmpty()) {
                        // The dialog is dismissed in onSuccess or in onFail, whichever one the
                        // request reaches.
                        showProgressDialog("加载中...");
                        map.put("deviceToken", device_token);
                        map.put("deviceType", "android");
                        map.put("userId", userId);
                        map.put("verCode", UrlUtil.code);
                        // restTime is the text that onTimeSelect wrote through
                        // DateUtils.dateToDay. trim only strips surrounding whitespace.
                        map.put("restTime", mTvSelectTime.getText().toString().trim());
                        // Request code 0 is not checked, because onSuccess handles every reply the
                        // same way.
                        OkGoUtil.postHttp(0, UrlUtil.UrlSetReset, map, SetRestActivity.this);
                    } else {
                        ToastUtil.showToast("请选择时间");
                    }

                } else {
                    ToastUtil.showToast("抱歉，不在设置休息时间范围内");
                }
            }
        });

        /**
         * 跳转休息列表
         */
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rest list without passing any extras.
                startActivity(new Intent(SetRestActivity.this, RestListActivity.class));
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The UI work is posted to the main thread, so the dialog dismissal and the toast happen
        // there together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e("pppppppp", "run: " + json);
                successBean = new Gson().fromJson(json, SuccessBean.class);
                ToastUtil.showToast(successBean.getMsg());
            }
        });

    }

    @Override
    public void onFail(Throwable throwable) {
        // Runs directly on the thread that delivers the failure, with no runOnUiThread wrapper.
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * Builds a year-month-day picker. setType shows only the first three of its six columns, so
     * the hour, minute and second labels and offsets apply to hidden columns.
     */
    private void initCustomTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // onTimeSelect fires only when returnData is called, and the custom finish button is what
        // calls it.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("xxxxxxxxx", "onTimeSelect: " + date);
                mTvSelectTime.setText(DateUtils.dateToDay(date));
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: finish commits the selection and
                // closes the picker, while cancel only closes it, leaving mTvSelectTime unchanged.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must come before dismiss, so the selection reaches
                        // onTimeSelect and is written into the text view.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        }).setContentSize(18).setType(new boolean[]{true, true, true,
                false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").
                setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0,
                40, 0, -40).isCenterLabel(false).setDividerColor(-14373475).build();

    }


}
