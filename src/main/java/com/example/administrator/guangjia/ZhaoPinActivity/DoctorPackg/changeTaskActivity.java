/*
 * Lets the user edit an existing task by reusing the add-task layout, with the current values
 * taken from the InfoBean passed in the "bean" extra. onCreate binds the views, then intview reads
 * the bean, fills in hints and wires the radio group, whose listener sets taskType. The button
 * calls postData, which builds the shared request map with the edited name, number, type and the
 * task id, then posts it. onSuccess or onFail closes the progress dialog, and the screen finishes
 * only when the reply's code is 1.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class changeTaskActivity  extends BaseActivity implements HttpCallback{
    @BindView(R.id.edit_team)
    MaterialEditText editTeam;
    @BindView(R.id.edit_num)
    MaterialEditText editNum;
    @BindView(R.id.radiobutn_lj)
    RadioButton radiobutnLj;
    @BindView(R.id.radiobutn_sq)
    RadioButton radiobutnSq;
    @BindView(R.id.radiobutn_tx)
    RadioButton radiobutnTx;
    @BindView(R.id.line_group2)
    RadioGroup lineGroup2;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    String id = SpUtil.getString(this, "userId", "");
    Map<String, String> map = new HashMap<>();
    String picStr = "";
    /**
     * taskType starts from the bean's type and is reassigned by the radio group listener; tag is used as the log tag in
     * onSuccess.
     */
    String taskType,tag = "添加";
    A_taskList.InfoBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtask);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("修改任务","");
        // The picture control from the add screen is hidden, and postData sends no picture.
        pic.setVisibility(View.GONE);
        bean = (A_taskList.InfoBean) getIntent().getSerializableExtra("bean");
        taskType = bean.getTaskType();
        // Old values go in as hints, not text, so the fields start empty and show the previous
        // value until the user types.
        editTeam.setHint(bean.getTaskName());
        editNum.setHint(bean.getTaskNum()+"");
        // Types are matched with contains, tested in social, commun, link order; a type matching
        // none of them leaves every button unchecked.
        if (bean.getTaskType().contains("social")) {
            radiobutnSq.setChecked(true);
        } else  if (bean.getTaskType().contains("commun")){
            radiobutnTx.setChecked(true);
        }else  if (bean.getTaskType().contains("link")){
            radiobutnLj.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so that preselection does not
        // assign taskType.
        lineGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.radiobutn_lj:
                        taskType = "link";
                        break;
                    case R.id.radiobutn_sq:
                        taskType = "social";
                        break;
                    case R.id.radiobutn_tx:
                        taskType = "commun";
                        break;
                }
            }
        });

    }
    private void postData() {
        String task = editTeam.getText().toString().trim();
        String num = editNum.getText().toString().trim();
        // Compares the trimmed entries with the bean's name and number, and returns before any
        // request when both equals calls hold.
        if (task.equals(bean.getTaskName()) && num.equals(bean.getTaskNum())){
            ToastUtil.showToast("修改的信息不能与原信息完全等");
            return;
        }
        // map is a field reused across submits, so it is cleared to drop entries from an earlier
        // attempt.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("taskName", task);
        map.put("taskNum",num);
        map.put("taskType",taskType);
        // taskId tells the server which task the other values belong to; it is sent as text
        // through string concatenation.
        map.put("taskId",bean.getTaskId()+"");
        showProgressDialog("正在加载");
        // Request code 0 is passed on, and onSuccess does not look at it.
        OkGoUtil.postHttp(0, UrlUtil.addTask, map, this);
    }
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  "+json);
        dismissProgressDialog();
        // This local bean shadows the task bean field, so the InfoBean stays untouched.
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        // Any other code keeps the screen open after the toast so the user can change the entries
        // and submit again.
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
    @OnClick(R.id.btn_quite)
    public void onClick() {
                postData();
    }
}
