/*
 * Shows one team member's task for a given date and lets the user drill into its records.
 * getIntentData must run first, because initView and initData read the fields it fills from the
 * starting Intent and from SharedPreferences. Two POST requests then run on their own: initData
 * fetches the member's progress and sets tdId, and getJiQiaoDetail fetches the task's skill text
 * using the taskId that initView reads. The action button uses tdId, date and mid. It opens
 * PatientActivity for "patient" tasks, and for any other task it opens a chooser that leads to
 * RenwuListActivity.
 */
package com.example.administrator.guangjia.workTask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.JiQiaoDetailBean;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Zuyuanchakanrenwu extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills this view in onCreate, which must happen before initView attaches its
     * click listener.
     */
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    private TextView mJiQiao;

    private TextView name, tv_low, tv_teamNum, finish, tv_extraNum, times, zhuangtai;
    private Button action;
    /**
     * Read from the Intent's info object; onClick compares it with "patient" to choose the next
     * screen.
     */
    private String taskType;
    private String taskname;
    private String starttime;
    private String endtime;
    /**
     * Copied from the Intent but never read elsewhere in this class.
     */
    private int tasknum;
    /**
     * Sent as the teamTaskId body parameter of the progress request.
     */
    private int teamTaskId;
    /**
     * Search date from the Intent; it is sent with the progress request and passed on to every
     * screen opened from here.
     */
    private String date;
    /**
     * Current user's id from SharedPreferences; it defaults to "" when none is stored.
     */
    private String mid;
    /**
     * Stays 0 until a successful progress response sets it, and is then passed to the next
     * screens.
     */
    private int tdId;
    /**
     * Filled in initView and needed by getJiQiaoDetail as its taskId parameter.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuyuanchakanrenwu);
        ButterKnife.bind(this);
        // Must come before initView and initData, because both use the times, ids and date loaded
        // here.
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        // Precondition: the Intent must carry a Zhanquqingkuang.Info under "info"; otherwise info
        // is null and the next line throws.
        Zhanquqingkuang.Info info = (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
        taskType = info.getTaskType();
        taskname = info.getTaskName();
        starttime = info.getStarTime();
        endtime = info.getEndTime();
        tasknum = info.getTaskNum();
        teamTaskId = info.getTeamTaskId();
        date = getIntent().getStringExtra("date");
        mid = SpUtil.getString(this, "userId", "");

    }

    public void initView() {
        // Read here rather than in getIntentData, but still before getJiQiaoDetail at the end of
        // this method sends it.
        taskId = getIntent().getStringExtra("taskId");
        name = findViewById(R.id.name);
        times = findViewById(R.id.times);
        // For example, a start of "08:00" and an end of "18:00" display as "08:00-18:00".
        times.setText(starttime + "-" + endtime);
        tv_low = findViewById(R.id.tv_low);
        tv_teamNum = findViewById(R.id.tv_teamNum);
        finish = findViewById(R.id.finish);
        tv_extraNum = findViewById(R.id.tv_extraNum);
        zhuangtai = findViewById(R.id.zhuangtai);
        mJiQiao = findViewById(R.id.tv_jiqiao);
        action = findViewById(R.id.action);
        action.setOnClickListener(this);
        ivBaseleft.setOnClickListener(this);
        getJiQiaoDetail();
    }

    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Concatenating with "" turns the int into the string form the body needs, so 12 becomes
        // "12".
        params.addBodyParameter("teamTaskId", "" + teamTaskId);
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("memberId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // With rows and page both set to 1, the request asks for a single record.
        params.addBodyParameter("rows", "1");
        params.addBodyParameter("page", "1");
        http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, UrlUtil.url38, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("组员任务详情组员任务详情", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 fills the views; any other code shows the server's msg instead.
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        // Saved for onClick, which forwards it to PatientActivity or
                        // RenwuListActivity.
                        tdId = js.getInt("tdId");
                        name.setText(js.getString("taskName"));
                        tv_low.setText(js.getString("taskNum"));
                        tv_teamNum.setText(js.getString("teamTaskNum"));
                        // The int is concatenated with "" because setText(int) would treat the
                        // number as a resource id.
                        finish.setText("" + js.getInt("finishNum"));
                        tv_extraNum.setText(js.getString("extraNum"));
                        // Only an isGood of 0 shows the unfinished label; any other value counts
                        // as finished.
                        if (js.getInt("isGood") == 0) {
                            zhuangtai.setText("未完成");
                        } else {
                            zhuangtai.setText("完成");
                        }
                        // The button appears only after tdId has been parsed.
                        action.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("TAG1111", "onSuccess: " + msg);
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("有误");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_baseleft:
                finish();
                break;

            case R.id.action:
                // The comparison is case-sensitive, so only the exact value "patient" opens
                // PatientActivity.
                if (taskType.equals("patient")) {
                    startActivity(new Intent(Zuyuanchakanrenwu.this, PatientActivity.class).putExtra("mid", "" + mid).putExtra("tdId", tdId).putExtra("date", date));
                } else {
                    dialogShow(itemsyixiang);
                }
                break;
        }
    }

    /**
     * The position of the tapped item selects a RenwuListActivity type: 0 gives "link", 1 gives
     * "sq", 2 gives "tx", and 3 closes the dialog.
     */
    private void dialogShow(String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        startActivity(new Intent(Zuyuanchakanrenwu.this, RenwuListActivity.class).putExtra("type", "link").putExtra("mid", "" + mid).putExtra("tdId", tdId).putExtra("date", date));
                        break;
                    case 1:
                        startActivity(new Intent(Zuyuanchakanrenwu.this, RenwuListActivity.class).putExtra("type", "sq").putExtra("mid", "" + mid).putExtra("tdId", tdId).putExtra("date", date));
                        break;
                    case 2:
                        startActivity(new Intent(Zuyuanchakanrenwu.this, RenwuListActivity.class).putExtra("type", "tx").putExtra("mid", "" + mid).putExtra("tdId", tdId).putExtra("date", date));
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * The order must match the cases in dialogShow; the last entry is the cancel choice.
     */
    private String[] itemsyixiang = new String[]{"链接类", "社区类", "通讯类", "取消"};

    private void getJiQiaoDetail() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskId", taskId);
        http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, UrlUtil.jiqiao_chankan, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Copied into a final local so the Runnable below can read it.
                final String resultData = responseInfo.result;
                // Parsing and view updates run inside a Runnable posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JiQiaoDetailBean bean;
                        try {
                            bean = gson.fromJson(resultData, JiQiaoDetailBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        // A body that is not valid JSON or is empty leaves a null bean, which
                        // only shows a toast.
                        if (bean == null) {
                            ToastUtil.showToast("有误");
                            return;
                        }
                        // As in initData, code 1 means success, and any other code shows the
                        // server's msg.
                        if (bean.getCode() == 1) {
                            mJiQiao.setText(bean.getInfo().getTaskSkill());
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The log line includes taskId so a failed request can be matched to its task.
                Log.i("人员任务人员任务3333", taskId + "----网络偷懒了");
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

}
