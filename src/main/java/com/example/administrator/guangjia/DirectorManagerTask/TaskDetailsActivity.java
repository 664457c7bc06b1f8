/*
 * Collects a task's name, count, start and end time, standard text and skill text, checks each one
 * in order, and posts them to one of two server endpoints. initView wires the two time buttons and
 * the submit button to onClick. The time pickers write the chosen hour and minute into the button
 * text and set startTime or endTime, which initData checks before reading that text back as
 * request values. Whether the launching intent carried a "director" extra, read once in onCreate,
 * decides the endpoint and whether armyId or groupId is sent. A reply with code 1 closes the
 * screen; any other code or a transport failure shows a message and keeps the form.
 */
package com.example.administrator.guangjia.DirectorManagerTask;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.EditTextWithScrollView;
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

/**
 * 添加任务
 */

public class TaskDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set true only by the start picker's callback, so initData refuses to submit until a time has
     * really been picked. Nothing resets it, so it stays true for the rest of the activity's life.
     */
    private boolean startTime = false;
    /**
     * Same rule as startTime, set only by the end picker's callback.
     */
    private boolean endTime = false;
    private EditText taskName;
    private EditText taskCount;
    private Button taskStartTime;
    private Button taskEndTime;
    private EditTextWithScrollView standardTask;
    private EditTextWithScrollView skillTask;
    private Button taskSetSubmit;
    /**
     * Chosen again on every submit from director, so it always matches the parameters of the
     * current request.
     */
    private String url;
    /**
     * Null when the intent had no "director" extra; any non-null value, even an empty one, selects
     * the army endpoint.
     */
    private String director;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        director = getIntent().getStringExtra("director");

        // Must follow setContentView, since findViewById searches the layout inflated there.
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        taskName = (EditText) findViewById(R.id.task_name);
        taskCount = (EditText) findViewById(R.id.task_count);
        taskStartTime = (Button) findViewById(R.id.task_start_time);
        taskEndTime = (Button) findViewById(R.id.task_end_time);
        taskStartTime.setOnClickListener(this);
        taskEndTime.setOnClickListener(this);
        standardTask = (EditTextWithScrollView) findViewById(R.id.edit_biaozhun);
        skillTask = (EditTextWithScrollView) findViewById(R.id.edit_jiqiao);
        taskSetSubmit = (Button) findViewById(R.id.task_set_submit);
        taskSetSubmit.setOnClickListener(this);

    }

    /**
     * 添加任务
     */
    private void initData() {
        // Checks run in form order and stop at the first failure, so the user sees one prompt at a
        // time and nothing is sent. Text is trimmed first, so a field of only spaces counts as
        // empty.
        String nameContent = taskName.getText().toString().trim();
        if (nameContent == null || nameContent.equals("")) {
            ToastUtil.showToast("请输入任务名称");
            return;
        }
        String countContent = taskCount.getText().toString().trim();
        if (countContent == null || countContent.equals("")) {
            ToastUtil.showToast("请输入任务数量");
            return;
        }
        // The time buttons are checked by flag rather than by text, because their text holds a
        // time only after a picker callback has run.
        if (!startTime){
            ToastUtil.showToast("请输入开始时间");
            return;
        }
        if (!endTime){
            ToastUtil.showToast("请输入结束时间");
            return;
        }
        String standardContent = standardTask.getText().toString().trim();
        if (standardContent == null || standardContent.equals("")) {
            ToastUtil.showToast("请输入任务标准");
            return;
        }
        String skillContent = skillTask.getText().toString().trim();
        if (skillContent == null || skillContent.equals("")) {
            ToastUtil.showToast("请输入任务技巧");
            return;
        }
        // Shown only after every check passes, so a failed check never leaves a dialog on screen.
        showProgressDialog("加载中");
        // The picker callbacks wrote DateUtils.dateToHour output into these buttons, so this text
        // is the hour-and-minute value sent as starTime and endTime.
        String startTimeContent = taskStartTime.getText().toString().trim();
        String endTimeContent = taskEndTime.getText().toString().trim();

        // Falls back to an empty userId if none was stored.
        String id = SpUtil.getString(TaskDetailsActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskName", nameContent);
        params.addBodyParameter("taskNum", countContent);
        params.addBodyParameter("taskRemark", standardContent);
        params.addBodyParameter("taskSkill", skillContent);
        params.addBodyParameter("starTime", startTimeContent);
        params.addBodyParameter("endTime", endTimeContent);
        //带 director 时提交干部任务，否则提交集体任务
        if (director != null) {
            // Exactly one of armyId or groupId is sent per request, matching the endpoint chosen
            // here.
            url = UrlUtil.addArmyTask;
            params.addBodyParameter("armyId", armyId + "");
        } else {
            url = UrlUtil.addGroupTask;
            params.addBodyParameter("groupId", groupId + "");
        }
        Log.e("zzz", "任务：" + url);
        // The POST runs asynchronously; initData returns at once and the callback below handles
        // the reply.
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only code 1 counts as success. Any other code shows the server's msg, so a
                    // reply of code 0 with some msg text shows that text and keeps the form filled
                    // for another try.
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        dismissProgressDialog();
                        ToastUtil.showToast("添加成功");
                        finish();
                    } else {
                        dismissProgressDialog();
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastUtil.showToast("添加失败");
                }
                // Runs after parsing, whether or not parsing succeeded.
                Log.e("TaskDetailsActivity", "result:" + responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                // Shows the failure text s passed to the callback and keeps the form for a retry.
                ToastUtil.showToast(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开始时间
            case R.id.task_start_time:
                // A new picker is built on each tap. The type flags follow year, month, day, hour,
                // minute, second, so only hour and minute columns are shown.
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        taskStartTime.setText(DateUtils.dateToHour(date));
                        startTime = true;
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                // Opens at the current time rather than at the time picked before.
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            //结束时间
            case R.id.task_end_time:
                // Works like the start picker but writes to the end button and endTime.
                TimePickerView pvEndTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        taskEndTime.setText(DateUtils.dateToHour(date));
                        endTime = true;
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvEndTime.setDate(Calendar.getInstance());
                pvEndTime.show();
                break;
            case R.id.task_set_submit:
                // Submission always goes through initData, which checks every field before
                // sending.
                initData();
                break;
        }

    }


}
