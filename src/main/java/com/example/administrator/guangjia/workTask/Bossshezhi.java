/*
 * Form for creating or editing a task: the fields are prefilled from the extras Bossfabu sends,
 * four buttons pick the task type, and a save button posts the task. getIntentData must run before
 * initView, since initView copies the extras into the fields and highlights the type. Saving
 * checks the name, the count and the type in that order. It sends taskId only when that id is
 * nonzero, and it closes the screen when the server answers code 1.
 */
package com.example.administrator.guangjia.workTask;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

// boss 发布或更改任务
public class Bossshezhi extends BaseActivity {

    private ImageView ivBaseleft;
    /**
     * The four task-type buttons; buttonSelect colors them to show which type taskType holds.
     */
    private Button lianjie, xinxi, social, commun;
    private EditText et_biaozhun, et_jiqiao;
    private String taskType, taskRemark, taskSkill;// 任务类型
    private Button baocun;
    private EditText select, shuliang;
    private TextView tv_tongbu;
    /**
     * Both default to 0 when the extra is missing, and a taskid of 0 means a new task.
     */
    private int taskid, tasknum;
    private String taskname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bossshezhi);

        getIntentData();

        initView();
    }

    private void getIntentData(){
        // Extras missing from the intent leave the ints at 0 and the strings null.
        taskid = getIntent().getIntExtra("taskid",0);
        tasknum = getIntent().getIntExtra("tasknum",0);
        taskname = getIntent().getStringExtra("taskname");
        taskType = getIntent().getStringExtra("taskType");
        taskRemark = getIntent().getStringExtra("taskRemark");
        taskSkill = getIntent().getStringExtra("taskSkill");
    }

    public void initView() {
        ivBaseleft = findViewById(R.id.iv_baseleft);
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_tongbu = findViewById(R.id.tv_tongbu);
        select = findViewById(R.id.select);
        shuliang = findViewById(R.id.shuliang);
        et_biaozhun = findViewById(R.id.edit_biaozhun);
        et_jiqiao = findViewById(R.id.edit_jiqiao);
        // A null remark or skill shows as empty, since TextView.setText treats null as empty text.
        et_biaozhun.setText(taskRemark);
        et_jiqiao.setText(taskSkill);
        // The watcher is attached before the count is prefilled, so a tasknum of 0 is written as
        // "0" and then stripped to an empty field.
        shuliang.addTextChangedListener(mTextWatcher);
        lianjie = findViewById(R.id.lianjie);
        xinxi = findViewById(R.id.xinxi);
        social = findViewById(R.id.social);
        commun = findViewById(R.id.commun);
        baocun = findViewById(R.id.baocun);

        // Only an intent that carries a task type, as the list's item click sends, prefills the
        // name and count and highlights the type; the header button's intent carries none.
        if (taskType != null && taskType.length() > 0) {
            select.setText(taskname);
            shuliang.setText(tasknum + "");
            buttonSelect();
        }
        lianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type button stores its key in taskType, which save sends as it is, and then
                // recolors the buttons.
                taskType = "link";
                buttonSelect();
            }
        });
        xinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskType = "patient";
                buttonSelect();
            }
        });
        social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskType = "social";
                buttonSelect();
            }
        });
        commun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskType = "commun";
                buttonSelect();
            }
        });
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name, the count and the type must be present, checked in that order; the
                // first one missing shows its own toast and nothing is sent.
                if (select.getText().toString().trim() != null && !select.getText().toString().trim().equals("")) {
                    if (shuliang.getText().toString().trim() != null &&
                            !shuliang.getText().toString().trim().equals("")) {
                        if (taskType != null && !taskType.equals("")) {
                            String id = SpUtil.getString(Bossshezhi.this, "userId", "");
                            HttpUtils http = new HttpUtils();
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("deviceToken", device_token);
                            params.addBodyParameter("deviceType", "android");
                            params.addBodyParameter("userId", id);
                            params.addBodyParameter("verCode", UrlUtil.code);
                            params.addBodyParameter("taskName", select.getText().toString().trim());
                            params.addBodyParameter("taskType", taskType);
                            // Remark and skill are sent only when non-empty, so a cleared field
                            // sends no value rather than an empty one.
                            if (!et_biaozhun.getText().toString().isEmpty()){
                                params.addBodyParameter("taskRemark",et_biaozhun.getText().toString());
                            }
                            if (!et_jiqiao.getText().toString().isEmpty()){
                                params.addBodyParameter("taskSkill",et_jiqiao.getText().toString());
                            }
                            if (taskid != 0){
                                params.addBodyParameter("taskId",taskid+"");
                            }
                            // The count goes as the trimmed text, which after the watcher has no
                            // leading zero.
                            params.addBodyParameter("taskNum", shuliang.getText().toString().trim());
                            http.send(HttpRequest.HttpMethod.POST, UrlUtil.url36, params, new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    Log.i("老板保存任务老板保存任务", responseInfo.result.toString());
                                    try {
                                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                        int code = jsonObj.getInt("code");
                                        String msg = jsonObj.getString("msg");
                                        // Code 1 shows the server message and closes the form,
                                        // returning to Bossfabu, whose onResume reloads the list;
                                        // any other code shows the message and keeps the form
                                        // open.
                                        if (code == 1) {
                                            ToastUtil.showToast(msg);
                                            finish();
                                        } else {
                                            ToastUtil.showToast(msg);
                                        }
                                    } catch (JSONException e) {
                                        // A reply that is not valid JSON is only logged, with no
                                        // toast, and the form stays open.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(HttpException e, String msg) {
                                    Log.d("老板保存任务老板保存任务", e.toString() + "AAA" + msg);
                                    ToastUtil.showToast("网络偷懒了");
                                }
                            });
                        } else {
                            Toast.makeText(Bossshezhi.this, "任务类型不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Bossshezhi.this, "任务数量不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Bossshezhi.this, "任务名不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Precondition: taskType must be non-null, since a switch on a null String throws; every
     * caller sets it or checks it first. The chosen type's button gets one color and the other
     * three get a second; an unknown key matches no case and leaves the colors as they were.
     */
    private void buttonSelect() {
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

    // 去掉数量开头的 0
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removing the first character edits s, which fires this watcher again, so leading
            // zeros go one per call until none remain: "007" becomes "07" and then "7", and a lone
            // "0" becomes empty.
            String text = s.toString();
            int len = s.toString().length();
            if (len >= 1 && text.startsWith("0")) {
                s.replace(0, 1, "");
            }
        }
    };
}
