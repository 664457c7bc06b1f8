/*
 * Screen for choosing a day range and submitting it for one record. Tapping the start or end field
 * records in type which one is being edited and opens a shared date picker; the picker's selection
 * listener writes the chosen day into that field and checks the range. The header's right button
 * then validates, fills map with the user data, detailId and the two days, and posts it. onSuccess
 * parses the reply and, on code 1, returns RESULT_OK to the caller and closes.
 * initCustomTimePicker must run in onCreate before any click, since btnClick calls show on
 * pvCustomTime directly.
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
import butterknife.OnClick;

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

public class MonthScoreSetTimeActivity extends BaseActivity implements HttpCallback {

    private TimePickerView pvCustomTime;


    private Date startDate1;//时间筛选开始日期
    private int type;//区分开始时间和结束时间0 开始 1结束
    private int detailId;//所需要的ID
    /**
     * Reused for every submit; each put overwrites the same keys, so a retry sends the latest
     * values.
     */
    public Map<String, String> map = new HashMap<>();
    private SuccessBean successBean;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;

    /**
     * type must be set before show, because the one picker serves both fields and onTimeSelect
     * reads type to decide which field receives the day.
     */
    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                type = 0;
                pvCustomTime.show();
                Log.e("xxxxxxxxx", "tv_startTime: " + type);
                break;
            case R.id.tv_endTime:
                type = 1;
                pvCustomTime.show();
                Log.e("xxxxxxxxx", "tv_endTime: " + type);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_score_set_time);
        ButterKnife.bind(this);
        // detailId is 0 when the caller passed no such extra.
        detailId = getIntent().getIntExtra("detailId", 0);
        setTitle("设置时间", "提交");
        initCustomTimePicker();
        setListener();
    }

    private void setListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked: picking a start day clears the end text, so a non-empty
                // end beside a non-empty start means it was chosen after the latest start and
                // passed the order check.
                if (mTvStartTime.getText().toString().isEmpty()
                        || mTvEndTime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择时间");
                } else {
                    showProgressDialog("加载中...");
                    map.put("deviceToken", device_token);
                    map.put("deviceType", "android");
                    map.put("userId", userId);
                    map.put("verCode", UrlUtil.code);
                    map.put("detailId", detailId + "");
                    // Whole-day bounds are sent: the start day gets the first second of the day
                    // and the end day gets the last, so choosing the same day for both covers that
                    // full day.
                    map.put("startTime", mTvStartTime.getText().toString().trim() + " 00:00:00");
                    map.put("endTime", mTvEndTime.getText().toString().trim() + " 23:59:59");
                    // Request code 0 is passed through to onSuccess; the progress dialog shown
                    // above stays up until onSuccess or onFail dismisses it.
                    OkGoUtil.postHttp(0, UrlUtil.UrlMonthScoreSetTime, map, MonthScoreSetTimeActivity.this);
                }

            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The reply is handled inside runOnUiThread because it dismisses the dialog, touches views
        // and finishes the screen, all of which must happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e("pppppppp", "run: " + json);
                successBean = new Gson().fromJson(json, SuccessBean.class);
                // Code 1 returns RESULT_OK with an empty Intent so the calling screen can react,
                // then finishes; any other code keeps this screen open.
                if (successBean.getCode() == 1) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // The server message is toasted in both cases, so the user sees it even as the
                // screen closes.
                ToastUtil.showToast(successBean.getMsg());

            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument in each of these set calls is one
        // less than the calendar month it names.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        // The picker opens on today's date, uses the pickerview_custom_time layout, and shows only
        // the year, month and day wheels, because the boolean array follows the same order as the
        // labels, from year through second.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("xxxxxxxxx", "onTimeSelect: " + type);

                // Choosing a start day stores the Date for later comparison and clears any end
                // day, since the old end day may now fall before it.
                if (type == 0) {
                    startDate1 = date;
                    mTvStartTime.setText(DateUtils.dateToDay(date));
                    mTvEndTime.setText("");
                } else if (type == 1) {
                    // An end day earlier than the stored start is refused and the field keeps its
                    // previous text; an equal day passes, and with no start chosen yet any end day
                    // is accepted.
                    if (startDate1 != null && date.getTime() < startDate1.getTime()) {
                        ToastUtil.showToast("结束时间不能小于开始时间");
                    } else {
                        mTvEndTime.setText(DateUtils.dateToDay(date));
                    }
                }
            }
        })

                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current selection to the
                                // OnTimeSelectListener above, so it must come before dismiss; the
                                // cancel icon only dismisses, so no field changes.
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
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)//是否只显示中间选中项的标签
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
