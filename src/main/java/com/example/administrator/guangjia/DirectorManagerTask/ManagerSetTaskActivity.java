/*
 * Lists the group tasks for the signed-in user from the listGroupTask endpoint, and lets each row
 * delete its task through delGroupTask. initData sends the request on every onResume, including
 * the first one, stores the parsed info list in entityList and has the handler wrap it in a new
 * adapter. deleteTask removes the confirmed item from that same list and notifies the adapter, so
 * the visible rows change without a reload. The add icon opens TaskDetailsActivity, and returning
 * from it reloads the list through onResume.
 */
package com.example.administrator.guangjia.DirectorManagerTask;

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
import com.example.administrator.guangjia.util.IntentUtil;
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

public class ManagerSetTaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each successful load replaces it, and a reply without info sets it to an empty list, so it
     * is null only before the first load finishes.
     */
    private List<ManagerTaskBean.InfoEntity> entityList;
    private LoadMoreListView generalManager;
    /**
     * Null until the first message 1 is handled, which is why deleteTask checks it.
     */
    private CommonAdapter adapter;
    /**
     * Posted to by the network callback after each successful load; message 1 builds and attaches
     * a fresh adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each load builds a new adapter over the entityList just assigned, rather
                    // than updating the old one.
                    adapter = new CommonAdapter<ManagerTaskBean.InfoEntity>(ManagerSetTaskActivity.this, entityList, R.layout.manager_task_item) {
                        @Override
                        public void convert(ViewHolder helper, final ManagerTaskBean.InfoEntity item, final int position) {

                            // Null or empty text fields show a bare "--" instead of the label. For
                            // example, an end time of "" shows --, while a set value shows as
                            // 结束时间: followed by that value.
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
                            // A task count of 0 is treated as no value and shows --; a count of 3
                            // shows 任务数量:3.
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
                            // A View holds only one click listener, so binding a reused row
                            // replaces its earlier item's listener, and the button acts on the
                            // item bound now.
                            deleteTask.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row's task itself is handed on for the removal once
                                    // the server confirms the delete.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_set_task);
        // There is no initData call here: onResume runs after onCreate and does the first load, so
        // the list is requested once per resume.
        initView();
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
        // Every return to this screen, such as closing the add-task screen, reloads the list for
        // the inherited page and rows.
        initData();
    }

    private void initData() {
        // The dialog is dismissed as the first step of onSuccess and in onFailure, so it closes
        // even when the body fails to parse.
        showProgressDialog("加载中...");
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        // groupId, page and rows are inherited from BaseActivity and sent as decimal strings;
        // deviceToken is always sent empty.
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listGroupTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // Logs the full raw response at error level on every successful load.
                        Log.e("manager", responseInfo.result);
                        Gson gson = new Gson();
                        // Gson parses the same response text again into ManagerTaskBean, and only
                        // its info list is kept.
                        ManagerTaskBean listReceiveMoneyBean = gson.fromJson(responseInfo.result, ManagerTaskBean.class);
                        entityList = listReceiveMoneyBean.getInfo();
                        // A missing info list becomes an empty ArrayList, so neither the adapter
                        // nor the size check below sees null.
                        if (entityList == null) {
                            entityList = new ArrayList<ManagerTaskBean.InfoEntity>();
                        }
                        // The adapter is rebuilt even for an empty result, so rows from an earlier
                        // load do not stay on screen.
                        handler.sendEmptyMessage(1);
                        // The no-data toast comes after the empty adapter is queued, so the old
                        // rows are cleared and the empty state is explained.
                        if (entityList.size() == 0) {
                            ToastUtil.showToast("没有数据");
                        }

                    } else {
                        // Any code other than 1 shows the server's msg and keeps the previous rows
                        // on screen.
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

    private void deleteTask(String taskId, final ManagerTaskBean.InfoEntity item) {
        // Sends the same common fields as initData plus taskId, without page and rows. No progress
        // dialog is shown for a delete.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskId", taskId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delGroupTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // Only code 1 is success; any other code shows the server's msg and leaves the
                    // list as it was.
                    if (object.getInt("code") == 1) {
                        ToastUtil.showToast("删除成功");
                        // Removed by the task itself, not its old position: a reload or another
                        // delete that finished in between leaves nothing or another row there.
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
                // Network failures show the library's message and leave the list unchanged.
                ToastUtil.showToast(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the add icon are registered here. The back icon closes this
        // screen without touching the list.
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                // Opens the task editor; when it closes, onResume reloads this list, so a newly
                // added task appears.
                IntentUtil.overlay(this, TaskDetailsActivity.class);
                break;
        }
    }
}
