/*
 * Lets the user pick a start and an end time of day for a task, then posts both to the server. One
 * TimePickerDialog serves both rows, and the isStart flag set when a row is tapped decides which
 * label and which hour/minute pair receive the chosen time. Saving checks that both labels are
 * filled and that the end is not before the start. It then sends the HH:mm label texts with the
 * taskId from the intent's ManageTaskBean, and closes the screen when the server replies with code
 * 1.
 */
package com.example.administrator.guangjia.manageTask;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;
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
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTimeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.start)
    RelativeLayout start;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.end)
    RelativeLayout end;
    @BindView(R.id.btn_save)
    Button btnSave;

    TimePickerDialog timePickerDialog;
    /**
     * Formats both labels as 24-hour HH:mm, and that label text is exactly what is sent.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Shared by both pickers. Its current time seeds the dialog when it is built, and each pick
     * writes hour and minute into it before formatting.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private boolean isStart;
    /**
     * These values stay 0 until picked. Saving first requires both labels to be filled, so the
     * comparison only runs on picked values.
     */
    private int startHour,startMin,endHour,endMin;
    private ManageTaskBean manageTaskBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settime);
        // The intent must carry "ManageTaskBean", because sava reads its taskId.
        manageTaskBean = (ManageTaskBean) getIntent().getSerializableExtra("ManageTaskBean");
        ButterKnife.bind(this);
        initView();
    }
    public void initView(){
        setTitle("设置时间","");
        btnSave.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        initTimePickerDialog();
    }

    private void initTimePickerDialog() {
        // The dialog is built once and opens at the time it was created. The final true selects
        // the 24-hour view.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Labels and stored values change only when the picker view is showing.
                if (view.isShown()) {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    if (isStart) {
                        startHour = hourOfDay;
                        startMin = minute;
                        starttime.setText(sdf.format(calendar.getTime()));
                    } else {
                        endHour = hourOfDay;
                        endMin = minute;
                        endtime.setText(sdf.format(calendar.getTime()));
                    }
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.end:
                if (timePickerDialog != null) {
                    timePickerDialog.show();
                    // show() does not block, so setting the flag right after it still takes effect
                    // before the user confirms a time.
                    isStart = false;
                }
                break;
            case R.id.start:
                if (timePickerDialog != null) {
                    timePickerDialog.show();
                    isStart = true;
                }
                break;
            case R.id.btn_save:
                    sava();

                break;
        }
    }

    private void sava() {
        // A label counts as empty when its trimmed text is blank or the literal "null".
        if (starttime.getText().toString().trim() != null&&!starttime.getText().toString().trim().equals("")&&!starttime.getText().toString().trim().equals("null")) {
            if (endtime.getText().toString().trim() != null&&!endtime.getText().toString().trim().equals("")&&!endtime.getText().toString().trim().equals("null")) {
                // The end time passes if its hour is later, or the hour is equal and its minute is
                // not earlier. For example, with a start of 09:30, an end of 09:15 is rejected,
                // while 10:00 and 09:30 pass. Only times within one day compare correctly, so an
                // end after midnight is rejected.
                if (endHour >= startHour && (endHour != startHour || endMin >= startMin)) {
                    String id = SpUtil.getString(this, "userId", "");
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken", device_token);
                    params.addBodyParameter("deviceType", "android");
                    params.addBodyParameter("userId", id);
                    params.addBodyParameter("verCode", UrlUtil.code);
                    // Sends taskId here, not the userTaskId that the detail screen uses.
                    params.addBodyParameter("taskId", manageTaskBean.getTaskId()+"");
                    params.addBodyParameter("starTime", starttime.getText().toString().trim());
                    params.addBodyParameter("endTime", endtime.getText().toString().trim());
                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.roleTaskSetting, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String response = responseInfo.result.toString();

                            Log.i("科长，经理，总经理设置任务", response);
                            try {
                                // The msg is toasted whatever the code is, and only code 1 closes
                                // the screen.
                                JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                ToastUtil.showToast(msg);
                                if (code == 1) {
                                    finish();

                                }
                            } catch (JSONException e) {
                                // A malformed reply is only logged, and the screen stays open.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // A failed request shows a toast and leaves the chosen times in place.
                            ToastUtil.showToast("网络偷懒了");
                        }
                    });
                } else {
                    ToastUtil.showToast("结束时间不能早于开始时间");
                }
            }else {
                ToastUtil.showToast("结束时间不能为空");
            }
        }else {
            ToastUtil.showToast("起始时间不能为空");
        }
    }
}
