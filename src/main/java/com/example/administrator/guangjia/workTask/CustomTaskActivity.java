/*
 * Lets the user create a team task, or resubmit an existing task carried in the serialized "info"
 * extra when the intent's "type" extra is non-empty. onCreate binds the views, then initView reads
 * the extras and routes every button to onClick. The type buttons set taskType, and the time
 * pickers set the start and end hour and minute fields. The save button runs savaTask, which
 * checks the form, builds the request map and posts it with this activity as the callback.
 * onSuccess closes the screen when the server answers code 1.
 */
package com.example.administrator.guangjia.workTask;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//自定义任务
public class CustomTaskActivity extends Activity implements View.OnClickListener, HttpCallback {
    private Button lianjie, xinxi, social, commun;
    /**
     * Holds one of "link", "patient", "social" or "commun", set by the type buttons. It stays null
     * until one is pressed, and savaTask then refuses to save a new task.
     */
    private String taskType;
    private TextView starttime, endtime;

    /**
     * Hour and minute of the chosen times, filled only by the time pickers. savaTask compares
     * these rather than the shown text, so they stay 0 until a picker is used.
     */
    private int startHour;
    private int endHour;
    private int startMin;
    private int endMin;
    private Button baocun;
    /**
     * Both pickers share one calendar. Each writes its choice into it, so the next picker opens at
     * that time, and the first opens at the current time. sdf turns it into the 24-hour text that
     * is shown and sent, for example 9:05 becomes "09:05".
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private EditText name;
    private EditText shuliang;
    /**
     * Request body, reused across save attempts and cleared before each one is built.
     */
    Map<String, String> map = new HashMap<>();
    String type;//非空：继续追问
    Zhanquqingkuang.Info item;//任务信息


    /**
     * Row holding the type buttons. It is bound by ButterKnife.bind in onCreate, which must run
     * before initView can hide it.
     */
    @BindView(R.id.task_type)
    LinearLayout LinetaskType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_task);
        // Binding has to come before initView, which reads LinetaskType.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // In follow-up mode, item supplies the task name and the teamTaskId sent on save, so it
        // must be present whenever type is non-empty.
        type = getIntent().getStringExtra("type");
        item = (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
        ImageView left = (ImageView) findViewById(R.id.iv_baseleft);
        left.setOnClickListener(this);

        name = ((EditText) findViewById(R.id.name));
        shuliang = ((EditText) findViewById(R.id.shuliang));

        // A follow-up task keeps its type, so the type row is hidden and no taskType is needed.
        if (!TextUtils.isEmpty(type)) {
            name.setText(item.getTaskName());
            LinetaskType.setVisibility(View.GONE);
        }


        shuliang.addTextChangedListener(new TextWatcher() {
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
                // Drops one leading zero per call. The replace edits the text again, which calls
                // this watcher again, so "007" ends as "7" and a lone "0" ends empty.
                if (length >= 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }

            }
        });

        starttime = (TextView) findViewById(R.id.starttime);
        starttime.setOnClickListener(this);
        endtime = (TextView) findViewById(R.id.endtime);
        endtime.setOnClickListener(this);

        lianjie = (Button) findViewById(R.id.lianjie);
        xinxi = (Button) findViewById(R.id.xinxi);
        social = (Button) findViewById(R.id.social);
        commun = (Button) findViewById(R.id.commun);
        baocun = (Button) findViewById(R.id.baocun);

        lianjie.setOnClickListener(this);
        xinxi.setOnClickListener(this);
        social.setOnClickListener(this);
        commun.setOnClickListener(this);
        baocun.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.lianjie:
                //连接任务
                taskType = "link";
                // buttonSelect reads the taskType just set, so the assignment must come first.
                buttonSelect();
                break;
            case R.id.xinxi:
                //信息任务
                taskType = "patient";
                buttonSelect();
                break;
            case R.id.social:
                //社会任务
                taskType = "social";
                buttonSelect();
                break;
            case R.id.commun:
                //社区任务
                taskType = "commun";
                buttonSelect();
                break;
            case R.id.baocun:
                //保存信息
                savaTask();
                break;
            case R.id.starttime:
                //起始时间
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Writing into the shared calendar lets sdf format the picked time and
                        // makes the next picker open at it.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        startHour = hourOfDay;
                        startMin = minute;
                        starttime.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
            case R.id.endtime:
                //结束时间
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        endHour = hourOfDay;
                        endMin = minute;
                        endtime.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog2.show();
                break;
        }
    }

    //按钮选择方法
    private void buttonSelect() {
        // Paints the chosen type green and the other three grey. Any other value changes nothing.
        switch (taskType) {
            case "link":
                lianjie.setBackgroundColor(Color.parseColor("#9AC43B"));
                xinxi.setBackgroundColor(Color.parseColor("#c8c7cc"));
                social.setBackgroundColor(Color.parseColor("#c8c7cc"));
                commun.setBackgroundColor(Color.parseColor("#c8c7cc"));
                break;
            case "patient":
                lianjie.setBackgroundColor(Color.parseColor("#c8c7cc"));
                xinxi.setBackgroundColor(Color.parseColor("#9AC43B"));
                social.setBackgroundColor(Color.parseColor("#c8c7cc"));
                commun.setBackgroundColor(Color.parseColor("#c8c7cc"));
                break;
            case "social":
                lianjie.setBackgroundColor(Color.parseColor("#c8c7cc"));
                xinxi.setBackgroundColor(Color.parseColor("#c8c7cc"));
                social.setBackgroundColor(Color.parseColor("#9AC43B"));
                commun.setBackgroundColor(Color.parseColor("#c8c7cc"));
                break;
            case "commun":
                lianjie.setBackgroundColor(Color.parseColor("#c8c7cc"));
                xinxi.setBackgroundColor(Color.parseColor("#c8c7cc"));
                social.setBackgroundColor(Color.parseColor("#c8c7cc"));
                commun.setBackgroundColor(Color.parseColor("#9AC43B"));
                break;
        }
    }

    private void savaTask() {
        //保存相关信息
        String taskname = name.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so only one toast shows per tap.
        if (taskname == null || taskname.equals("")) {
            ToastUtil.showToast("任务名称不能为空");
            return;
        }
        String taskshuliang = shuliang.getText().toString().trim();
        // A count of "0" is refused. The watcher above usually removes a typed zero already, which
        // leaves the empty case.
        if (taskshuliang == null || taskshuliang.equals("") || taskshuliang.equals("0")) {
            ToastUtil.showToast("最低数量不能为空或0");
            return;
        }

        String taskstart = starttime.getText().toString().trim();
        if (taskstart == null || taskstart.equals("") || taskstart.equals("null")) {
            ToastUtil.showToast("起始时间不能为空");
            return;
        }
        String tasktime = endtime.getText().toString().trim();
        if (tasktime == null || tasktime.equals("") || tasktime.equals("null")) {
            ToastUtil.showToast("结束时间不能为空");
            return;
        }

        // Compares the picker fields, not the text, so end must be at or after start within one
        // day. For example, start 09:30 and end 09:15 share hour 9 and 15 < 30, so the save is
        // refused. 09:30 to 10:00 passes on the hour alone, and equal times pass.
        if (endHour < startHour) {
            ToastUtil.showToast("结束时间不能早于开始时间");
            return;
        } else {
            if (endHour == startHour && endMin < startMin) {
                ToastUtil.showToast("结束时间不能早于开始时间");
                return;
            } else {
                // Device token, team and user come from saved preferences. A missing value is sent
                // as an empty string.
                String device_token = SpUtil.getString(MyApplication.getMyContext(), "deviceToken", "");//获取设备Token
                String gongshangjTeamId = SpUtil.getString(this, "teamId", "");
                String userId = SpUtil.getString(this, "userId", "");

                map.clear();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("verCode", UrlUtil.code);

                map.put("userId", "" + userId);
                map.put("teamId", "" + gongshangjTeamId);

                // Follow-up mode sends only the existing teamTaskId. A new task sends its name and
                // type instead, and only a new task needs a type.
                if (!TextUtils.isEmpty(type)) {
                    //继续追问
                    map.put("teamTaskId", "" + item.getTeamTaskId());
                } else {
                    //原始
                    if (taskType == null || taskType.equals("")) {
                        ToastUtil.showToast("任务类型不能为空");
                        return;
                    }
                    map.put("taskName", taskname);
                    map.put("taskType", taskType);
                }

                // The count and the time texts are sent as shown, for example "09:30". The server
                // key is spelled "starTime".
                map.put("taskNum", taskshuliang);
                map.put("starTime", taskstart);
                map.put("endTime", tasktime);

                // Request id 0 comes back as whichRequest in onSuccess. No other request is made
                // here, so the id is not checked.
                OkGoUtil.postHttp(0, UrlUtil.url37, map, this);
            }
        }
    }

    /**
     * Expects JSON with an int "code" and a string "msg". Code 1 means saved and closes the
     * screen; any other code only shows msg.
     */
    @Override
        public void onSuccess(int whichRequest, String reponse) {
            try {
                JSONObject jsonObj = new JSONObject(reponse);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                if (code == 1) {
                    //保存成功
                    ToastUtil.showToast(msg);
                    finish();
                } else {
                    //保存失败
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                // A body that is not such JSON is reported to the crash service, and the screen
                // stays open.
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(Throwable t) {
            // A network failure leaves the form as it is, so the user can save again.
            ToastUtil.showToast("网络偷懒了");
        }
}
