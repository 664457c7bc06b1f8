/*
 * Lists the tasks that the listArmyTask endpoint returns for the signed-in user, and lets each row
 * delete its task through delArmyTask. initData posts the request, stores the parsed info list in
 * entityList and sends message 1 to the handler. The handler wraps that same list in a new
 * CommonAdapter and attaches it to the list view. deleteTask removes an item from entityList and
 * then notifies the adapter, so the list it edits must be the one the current adapter holds. The
 * list is loaded from onCreate and again on every onResume, which also refreshes it after the
 * add-task screen closes.
 */
package com.example.administrator.guangjia.DirectorManagerTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectorSetTaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the rows of the current adapter. Each successful load replaces it whole, and after a
     * load it is never null, since a missing info list becomes an empty ArrayList.
     */
    private List<ManagerTaskBean.InfoEntity> entityList;
    private LoadMoreListView generalManager;
    /**
     * Null until the first message 1 is handled, which is why deleteTask checks it before
     * notifying.
     */
    private CommonAdapter adapter;
    /**
     * Created during construction with no looper argument, so handleMessage runs on the thread
     * that built the activity. Message 1 is the only case; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Every load builds a new adapter instead of updating the old one, so the
                    // adapter always wraps the entityList assigned just before message 1 was sent.
                    adapter = new CommonAdapter<ManagerTaskBean.InfoEntity>(DirectorSetTaskActivity.this, entityList, R.layout.manager_task_item) {
                        @Override
                        public void convert(ViewHolder helper, final ManagerTaskBean.InfoEntity item, final int position) {
                            // Each text field shows its label followed by the value, or a bare
                            // "--" when the value is null or empty. For example, a task name of
                            // "Patrol" shows as 任务名称:Patrol, while an empty name shows --.
                            if (item.getTaskName() != null && !item.getTaskName().equals("")) {
                                helper.setText(R.id.task_name, "任务名称:" + item.getTaskName());
                            } else {
                                helper.setText(R.id.task_name, "--");
                            }
                            if (item.getStarTime() != null && !item.getStarTime().equals("")) {
                                helper.setText(R.id.task_start_time, "开始时间:" + item.getStarTime());
                            } else {
                                helper.setText(R.id.task_start_time, "--");
                            }
                            if (item.getEndTime() != null && !item.getEndTime().equals("")) {
                                helper.setText(R.id.task_end_time, "结束时间:" + item.getEndTime());
                            } else {
                                helper.setText(R.id.task_end_time, "--");
                            }
                            if (item.getTaskRemark() != null && !item.getTaskRemark().equals("")) {
                                helper.setText(R.id.task_standard, "任务标准:" + item.getTaskRemark());
                            } else {
                                helper.setText(R.id.task_standard, "--");
                            }
                            // The count is numeric, so zero is treated as no value: 0 shows --,
                            // while 5 shows 任务数量:5.
                            if (item.getTaskNum() != 0) {
                                helper.setText(R.id.task_count, "任务数量:" + item.getTaskNum());
                            } else {
                                helper.setText(R.id.task_count, "--");
                            }
                            if (item.getTaskSkill() != null && !item.getTaskSkill().equals("")) {
                                helper.setText(R.id.task_skill, "任务技巧:" + item.getTaskSkill());
                            } else {
                                helper.setText(R.id.task_skill, "--");
                            }
                            Button deleteTask = (Button) helper.getView(R.id.delete_task);
                            // A View keeps only one click listener. Binding a reused row view
                            // therefore replaces the listener of its earlier item, and the button
                            // deletes only the item bound now.
                            deleteTask.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row's task itself is handed on for the removal after a
                                    // successful delete.
                                    deleteTask(item.getTaskId() + "", item);
                                }
                            });
                        }
                    };
                    generalManager.setAdapter(adapter);
                    break;
            }
        }
    };

    /**
     * Asks the server to delete one task, then drops its row from the local list without
     * reloading.
     */
    private void deleteTask(String taskId, final ManagerTaskBean.InfoEntity item) {
        // Sends the same common fields as the list request plus the task id. The user id is empty
        // if none is saved, and no progress dialog is shown for a delete.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskId", taskId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delArmyTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // Only code 1 counts as success. Any other code shows the server's msg and
                    // leaves the list unchanged.
                    if (object.getInt("code") == 1) {
                        ToastUtil.showToast("删除成功");
                        // The row is removed locally instead of calling initData again, by the
                        // task itself: another delete that finished in between has moved the rows.
                        entityList.remove(item);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures show the library's message string and leave the list
                // unchanged.
                ToastUtil.showToast(s);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_set_task);
        // initView must run before initData so that generalManager is set by the time message 1
        // attaches the adapter.
        initView();
        initData();
    }

    private void initView() {
        ImageView finishTask = (ImageView) findViewById(R.id.iv_baseleft);
        finishTask.setOnClickListener(this);
        ImageView addTask = (ImageView) findViewById(R.id.tv_baseright);
        addTask.setOnClickListener(this);
        generalManager = (LoadMoreListView) findViewById(R.id.general_manager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first start sends the list request
        // twice. Each reply replaces entityList and rebuilds the adapter, and closing the add-task
        // screen reloads the list here.
        initData();
    }

    private void initData() {
        // The dialog is dismissed as the first step of onSuccess and in onFailure, so it closes
        // whether or not the reply parses.
        showProgressDialog("加载中...");
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        // groupId, page and rows are inherited from BaseActivity and are sent as decimal strings;
        // deviceToken is always sent empty.
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listArmyTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // Gson parses the same response text a second time into ManagerTaskBean,
                        // and only its info list is kept.
                        ManagerTaskBean listReceiveMoneyBean = gson.fromJson(responseInfo.result, ManagerTaskBean.class);
                        entityList = listReceiveMoneyBean.getInfo();
                        // A reply with no info list becomes an empty list, so neither the new
                        // adapter nor the size check below sees null.
                        if (entityList == null) {
                            entityList = new ArrayList<ManagerTaskBean.InfoEntity>();
                        }
                        // The adapter is rebuilt even for an empty info list, so rows from an
                        // earlier load do not stay on screen.
                        handler.sendEmptyMessage(1);
                        // This toast appears right away, while the new, empty adapter is still
                        // queued on the handler.
                        if (entityList.size() == 0) {
                            ToastUtil.showToast("没有数据");
                        }

                    } else {
                        // Any code other than 1 shows the server's msg, and entityList and the
                        // adapter keep the previous load.
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("verCode", "responseInfo:" + s);
                dismissProgressDialog();
                ToastUtil.showToast(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the add icon are registered with this listener; other ids fall
        // through untouched.
        switch (v.getId()) {
            case R.id.iv_baseleft:
                // Closes only this screen; no request is cancelled and the list is not touched.
                finish();
                break;
            case R.id.tv_baseright:
                // Passes the extra "director" to TaskDetailsActivity. When that screen closes,
                // onResume reloads this list, so a newly added task shows up.
                Intent intent = new Intent(DirectorSetTaskActivity.this, TaskDetailsActivity.class);
                intent.putExtra("director", "director");
                startActivity(intent);
                break;
        }
    }
}
