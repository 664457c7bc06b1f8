/*
 * Lets a boss create a task for a staff role, or rename an existing one, and save it to the
 * server. onCreate reads a role id and an optional TaskBean from the launching Intent. initView
 * then prefers the bean's own role and name, and turns the role id into a role name. A tap on the
 * title bar's save view runs savaTask, which checks the name and posts the user, device, role and
 * task fields. A reply with code 1 closes the screen.
 */
package com.example.administrator.guangjia.manageTask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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

/**
 * 集团老板主动设科长经理总经理
 *
 */

public class BossSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the task name; it is prefilled from taskBean when an existing task is being edited.
     */
    private EditText ed_name;
    /**
     * Role id kept as a string because it is both the switch key in initView and a posted form
     * value; switching on a null String throws NullPointerException, so it must be set before
     * initView runs.
     */
    private String roleId;
    /**
     * Null means a new task is being created; non-null means editing, which also supplies the role
     * and the taskId.
     */
    private TaskBean taskBean;
    /**
     * Derived from roleId in initView; it stays null for any id outside 1 to 4.
     */
    private String roleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_set);
        roleId= getIntent().getStringExtra("roleId");//1:组员  2:科长  3:经理  4:集团总经理
        taskBean= (TaskBean) getIntent().getSerializableExtra("TaskBean");// 要修改的任务
        initView();
    }

    public void initView() {
        setTitle("设置任务","保存");
        tv_right.setOnClickListener(this);
        ed_name = (EditText) findViewById(R.id.ed_name);
        //修改任务
        if (taskBean!=null){
            // When editing, the task's own role replaces the Intent extra; for example, a bean
            // with role 3 gives roleId "3" and the manager name, whatever the extra said.
            roleId=""+taskBean.getRoleId();
            ed_name.setText(taskBean.getTaskName());
        }
        switch (roleId){
            case "1":
                roleName="组员";
                break;
            case "2":
                roleName="科长";
                break;
            case "3":
                roleName="经理";
                break;
            case "4":
                roleName="集团总经理";
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the view with id tv_baseright triggers a save; any other clicked id does nothing.
        switch (view.getId()){
            case R.id.tv_baseright:
                savaTask();
                break;
        }
    }

    private void savaTask() {
        // Trimming makes a whitespace-only name count as empty, so it is rejected before any
        // request is sent.
        String taskName = ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(taskName)){
            ToastUtil.showToast("任务名称不能为空");
        }else {
            // Both callbacks dismiss this dialog, so it closes whether the request succeeds or
            // fails.
            showProgressDialog("正在保存");
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("roleId", roleId);
            params.addBodyParameter("roleName", roleName);//角色名称
            // Only an edit sends taskId; a new task posts the same fields without it.
            if (taskBean!=null) params.addBodyParameter("taskId",""+taskBean.getTaskId());
            params.addBodyParameter("taskName", taskName);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.setRoleTask, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    String response = responseInfo.result.toString();
                    Log.i("老板设置科长，经理，总经理任务",response);
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // A missing code or msg key throws JSONException, which is only printed,
                        // so the screen stays open.
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        ToastUtil.showToast(msg);
                        // Any code other than 1 shows the server message and keeps the typed name
                        // for another try.
                        if (code ==1){
                            finish();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }
}
