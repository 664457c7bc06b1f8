/*
 * Lets a manager set the time window and minimum count of an existing task, passed in as the
 * serialized "info" extra, and then save it to the server. onCreate copies the task's fields,
 * fills the form from them and installs the listeners. The two pickers update the hour and minute
 * fields and their labels. The save button checks the form and posts it with xUtils. The hour and
 * minute fields are shared by the prefill, the pickers and the checks, and the checks read these
 * fields rather than the labels.
 */
package com.example.administrator.guangjia.workTask;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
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

//经理设置时间
public class Jinglishezhishijian extends BaseActivity implements View.OnClickListener {

    /**
     * Formats picker times as 24-hour HH:mm, the same form the prefill parses back.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Shared by both pickers and changed only by them, so the first picker opens at the current
     * time rather than at the prefilled value.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    private ImageView ivBaseleft;

    /**
     * Parsed from the task's stored times and then overwritten by the pickers. They stay 0 when
     * the task has no time.
     */
    private int startHour;
    private int endHour;
    private int startMin;
    private int endMin;
    private RelativeLayout start;
    private RelativeLayout end;
    private TextView starttimes;
    private TextView endtime;
    private EditText zuidishu;
    private Button baocun;
    private String taskname;
    private String taskType;
    /**
     * A taskid of 0 lifts the duration limit on save. A teamTaskId of 0 is left out of the
     * request.
     */
    private int taskid;
    private int tasknum;
    private int teamTaskId;
    private int teamTaskNum;
    private String starttime;
    private String endtimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinglishezhishijian);
        // The "info" extra is required, since every field below is read from it.
        Zhanquqingkuang.Info item = (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
        taskid = item.getTaskId();
        teamTaskId = item.getTeamTaskId();
        taskname = item.getTaskName();
        tasknum = item.getTaskNum();
        taskType = item.getTaskType();
        teamTaskNum = item.getTeamTaskNum();
        starttime = item.getStarTime();
        endtimes = item.getEndTime();

        zuidishu = (EditText) findViewById(R.id.select2);
        zuidishu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = s.toString().length();
                // Removes a leading zero. The edit calls this watcher again, so "030" becomes "30"
                // and a lone "0" becomes empty.
                if (length >= 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }

            }
        });
        ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        ivBaseleft.setOnClickListener(this);

        start = ((RelativeLayout) findViewById(R.id.start));
        starttimes = ((TextView) findViewById(R.id.starttimes));
        // The text "null" is treated like an empty time, which leaves the label and the fields
        // untouched.
        if (starttime != null && starttime.length() > 0 && !starttime.equals("null")) {
            starttimes.setText(starttime);

            // Assumes HH:mm: hours come from the first two characters and minutes from index 3 on,
            // so "08:30" gives 8 and 30. Any other form throws NumberFormatException.
            startHour = Integer.parseInt(starttime.substring(0, 2));
            startMin = Integer.parseInt(starttime.substring(3));

        }

        end = ((RelativeLayout) findViewById(R.id.end));
        endtime = ((TextView) findViewById(R.id.select1));
        if (endtimes != null && endtimes.length() > 0 && !endtimes.equals("null")) {
            endtime.setText(endtimes);

            endHour = Integer.parseInt(endtimes.substring(0, 2));
            endMin = Integer.parseInt(endtimes.substring(3));
        }

        // Prefills the larger of the team count and the task count, and uses the task count when
        // the team count is 0. For example, team 5 and task 3 gives 5, and team 2 and task 3 gives
        // 3.
        if (teamTaskNum != 0) {
            if (teamTaskNum > tasknum) {
                zuidishu.setText("" + teamTaskNum);
            } else {
                zuidishu.setText("" + tasknum);
            }
        } else {
            zuidishu.setText("" + tasknum);
        }

        baocun = (Button) findViewById(R.id.baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order start, end, count, then time order, and show one toast
                // for the first failure.
                if (starttimes.getText().toString().trim() == null || starttimes.getText().toString().trim().equals("") || starttimes.getText().toString().trim().equals("null")) {
                    ToastUtil.showToast("起始时间不能为空");
                } else {
                    if (endtime.getText().toString().trim() == null || endtime.getText().toString().trim().equals("") || endtime.getText().toString().trim().equals("null")) {
                        ToastUtil.showToast("结束时间不能为空");
                    } else {
                        if (zuidishu.getText().toString().trim() == null || zuidishu.getText().toString().trim().equals("")) {
                            ToastUtil.showToast("最低数量不能为空");
                        } else {

                            // End must not be before start within one day. For example, 14:20 to
                            // 14:10 is refused because the hours match and 10 < 20.
                            if (endHour < startHour) {
                                ToastUtil.showToast("结束时间不能早于开始时间");
                            } else {
                                if (endHour == startHour && endMin < startMin) {
                                    ToastUtil.showToast("结束时间不能早于开始时间");
                                } else {

                                    // 非信息任务的时长须在10分钟到2小时之间
                                    if ("patient".equals(taskType) || taskid == 0 || endHour - startHour <= 2 && !(endHour - startHour == 2 && endMin > startMin) && !((endHour - startHour) * 60 + endMin - startMin < 10)) {
                                        // device_token is inherited, as this class does not
                                        // declare it. The user and team ids come from saved
                                        // preferences.
                                        String id = SpUtil.getString(Jinglishezhishijian.this, "userId", "");
                                        String teamId = SpUtil.getString(Jinglishezhishijian.this, "teamId", "");
                                        HttpUtils http = new HttpUtils();
                                        RequestParams params = new RequestParams();
                                        params.addBodyParameter("deviceToken", device_token);
                                        params.addBodyParameter("deviceType", "android");
                                        params.addBodyParameter("userId", id);
                                        params.addBodyParameter("verCode", UrlUtil.code);
                                        // teamTaskId is sent only when it is non-zero, while
                                        // taskId is always sent, even when it is 0.
                                        if (teamTaskId != 0) {
                                            params.addBodyParameter("teamTaskId", "" + teamTaskId);
                                        }
                                        params.addBodyParameter("taskNum", zuidishu.getText().toString().trim());
                                        params.addBodyParameter("taskId", "" + taskid);
                                        params.addBodyParameter("teamId", "" + teamId);
                                        // Times are sent as the label text, for example "09:30".
                                        // The server key is spelled "starTime".
                                        params.addBodyParameter("starTime", "" + starttimes.getText().toString().trim());
                                        params.addBodyParameter("endTime", "" + endtime.getText().toString().trim());

                                        // Posts to url22 asynchronously. The form stays on screen
                                        // until a reply with code 1 closes it.
                                        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url22, params, new RequestCallBack<String>() {

                                            @Override
                                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                                try {
                                                    // Every reply's msg is shown, and only code 1 closes
                                                    // the screen. A body that is not JSON with an int
                                                    // code and a string msg is only logged.
                                                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                                    int code = jsonObj.getInt("code");
                                                    String msg = jsonObj.getString("msg");
                                                    ToastUtil.showToast(msg);
                                                    if (code == 1) {
                                                        finish();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailure(HttpException error, String msg) {

                                                // On network failure the form is kept, so the user
                                                // can retry.
                                                ToastUtil.showToast("网络偷懒了");
                                            }

                                        });
                                    } else {
                                        ToastUtil.showToast("任务时间不能小于10分钟或者大于2小时");
                                    }
                                }
                            }

                        }
                    }
                }

            }
        });
        //结束时间
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(Jinglishezhishijian.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Writing the choice into the shared calendar lets sdf format it and makes
                        // the next picker open at it.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        endHour = hourOfDay;
                        endMin = minute;
                        endtime.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();

            }
        });

        //起始时间
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(Jinglishezhishijian.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        startHour = hourOfDay;
                        startMin = minute;

                        starttimes.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
            }
        });

    }


    /**
     * Handles only the back arrow. The other views use their own listeners set in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
