/*
 * Lists the user's tasks for one day and lets the user publish a task. initData posts the stored
 * user id, groupId, infoId, paging values and a date to listArmyTaskByUser; on code 1 the
 * Gson-parsed list replaces entities and message 1 makes mHandler bind a new CommonAdapter. The
 * picker writes a day into tvSelectTime, the OK view copies it into searchDate and reloads, the
 * title's right view calls ReleaseTask, which reloads on success, and a row tap opens
 * ManagerDetailsActivity. entities is shared by the loader, the handler's adapter and the row
 * listener.
 */
package com.example.administrator.guangjia.activity.director_task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.manager_task.ArmyBean;
import com.example.administrator.guangjia.activity.manager_task.ManagerDetailsActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectorArmyGroupActivity extends BaseActivity {


    private TimePickerView pvCustomTime;
    /**
     * Replaced by each successful load and cleared in place before a dated reload; the row click
     * listener reads it to map a position to a task.
     */
    private List<ArmyBean.InfoEntity> entities;
    /**
     * Built on first use in showorDialog and reused afterwards, with only its two texts changed.
     */
    private Dialog dialogprivate;
    private LoadMoreListView managerDetailsLl;
    private CommonAdapter adapter;
    private TextView tvSelectTime;
    /**
     * Stays null until the OK view is used; while it is null or empty, each load sends today's
     * date instead.
     */
    private String searchDate;
    private TextView mTvOk;
    private TextView tvBaseRight;

    /**
     * Created as a field while the activity is built, so it runs on the main thread's looper.
     * Message 1 is its only handled case and builds a new adapter over the current entities each
     * time, replacing the one bound before.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new CommonAdapter<ArmyBean.InfoEntity>(DirectorArmyGroupActivity.this, entities, R.layout.item_manager) {
                        @Override
                        public void convert(ViewHolder helper, final ArmyBean.InfoEntity item, int position) {
                            helper.setText(R.id.tv_taskName, item.getTaskName());
                            helper.setText(R.id.tv_finishNum, "任务数量：" + item.getTaskNum());
                            ImageView iv = (ImageView) helper.getView(R.id.iv_good);
                            final Button skillStandard = (Button) helper.getView(R.id.skill_standard);
                            skillStandard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showorDialog(item.getTaskSkill(), item.getTaskRemark());
                                    dialogprivate.show();
                                }
                            });
                            // A good value of 0 shows the uncompleted icon; any other value, such
                            // as 1 or 2, shows the completed one.
                            if (item.getGood() == 0) {
                                iv.setImageResource(R.drawable.task_uncomplete);
                            } else {
                                iv.setImageResource(R.drawable.task_complete);
                            }
                        }
                    };
                    managerDetailsLl.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_army_group);
        // Views are looked up first because the picker callback and the listeners set next all use
        // tvSelectTime, mTvOk and the list view; initData runs last so the first load starts only
        // once everything is wired.
        initView();
        initCustomTimePicker();
        setListener();
        initData();
    }

    private void initData() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", "39");
        params.addBodyParameter("page", page + "");
        // One request asks for at most 100 rows.
        params.addBodyParameter("rows", "100");
        params.addBodyParameter("infoId", infoId + "");
        // With a chosen date, the shown rows are cleared before sending so stale ones are not
        // visible while loading; without one, the current time in milliseconds is formatted by
        // DateUtils.longtoData and sent as the date.
        if (searchDate != null && !searchDate.equals("")) {
            if (entities != null && entities.size() > 0) {
                entities.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            params.addBodyParameter("searchDate", searchDate);
        } else {
            Long nowDate = System.currentTimeMillis();
            String date = DateUtils.longtoData(nowDate);
            params.addBodyParameter("searchDate", date);
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listArmyTaskByUser, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // A missing code or msg key makes getInt or getString throw JSONException,
                    // which lands in the catch and shows the failure toast.
                    int code = jsonObject.getInt("code");
                    // The dialog closes for code 1, for any other code, and on a JSONException.
                    if (code == 1) {
                        dismissProgressDialog();
                        ToastUtil.showToast("请求成功");
                        Log.e("listGroupTaskByUser", responseInfo.result);
                        ArmyBean armyBean = new Gson().fromJson(responseInfo.result, ArmyBean.class);
                        entities = armyBean.getInfo();
                        // A null list shows a no-data toast, while an empty one sends no message,
                        // so the list view keeps the adapter it already had.
                        if (entities != null) {
                            if (entities.size() > 0) {
                                mHandler.sendEmptyMessage(1);
                            }
                        } else {
                            ToastUtil.showToast("没有数据");
                        }

                    } else {
                        dismissProgressDialog();
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showToast("server:" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastUtil.showToast("请求失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("server:" + s);
            }
        });
    }

    private void setListener() {
        tvSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a prompt; otherwise the shown text becomes
                // searchDate and initData sends it as the date.
                if (tvSelectTime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择时间");
                } else {
                    searchDate = tvSelectTime.getText().toString();
                    if (entities != null && entities.size() > 0) {
                        entities.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    initData();
                }
            }
        });
        managerDetailsLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DirectorArmyGroupActivity.this, ManagerDetailsActivity.class);
                // Returns without opening anything when the position lies outside the current
                // list, for example right after the list was cleared for a reload.
                if (entities == null || position < 0 || position >= entities.size()) {
                    return;
                }
                int tdId = entities.get(position).getTdId();
                // The details screen receives the task's tdId under rtdId together with the flag
                // isDirTask set to true.
                intent.putExtra("rtdId", tdId);
                intent.putExtra("isDirTask", true);
                startActivity(intent);
            }
        });
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("xxxxxxxxx", "onTimeSelect: " + date);
                tvSelectTime.setText(com.example.administrator.guangjia.util.DateUtils.dateToDay(date));
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel values to onTimeSelect,
                                // which sets tvSelectTime before the picker closes; the cancel
                                // icon closes it without touching the text.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();


    }

    private void initView() {
        setTitle("个人董事任务", "发布");
        managerDetailsLl = (LoadMoreListView) findViewById(R.id.manager_details_ll);
        tvSelectTime = (TextView) findViewById(R.id.tv_selectTime);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        tvBaseRight = (TextView) findViewById(R.id.tv_baseright);
        // Each click sends a new publish request.
        findViewById(R.id.tv_baseright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseTask();
            }
        });
    }

    private void ReleaseTask() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        // The publish request carries only the user id, groupId, infoId, device fields and
        // verCode, so no date or task content is sent.
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("infoId", infoId + "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("verCode", "39");
        /*第一个参数：表单请求--post
         * 第二个参数：请求网络路径
         * 第三个参数：封装表单请求体请求体
         * */
        Log.e("dongshi", "infoId" + infoId);
        Log.e("dongshi", "armId" + armyId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addArmyTaskDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    // The progress dialog is closed first because initData opens its own, and then
                    // the list reloads with the current searchDate or with today's date.
                    if (code == 1) {
                        dismissProgressDialog();
                        ToastUtil.showToast("发布成功");
                        Log.e("zzz", responseInfo.result);
                        initData();
                    } else {
                        dismissProgressDialog();
                        // Any code other than 1 shows the server's msg text directly.
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastUtil.showToast("发布失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast(s);
            }
        });
    }

    private void showorDialog(String skill, String standard) {
        // Only on the first call is the dialog inflated, given a transparent background, centred
        // and set to full width with wrapped height. Later calls reuse it and just rewrite the two
        // texts, so each opening shows the tapped task's skill and standard.
        if (dialogprivate == null) {
            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.skill_standard, null);
            dialogprivate.setContentView(view);

            Window window = dialogprivate.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView standArd = (TextView) dialogprivate.findViewById(R.id.standard);
            TextView skills = (TextView) dialogprivate.findViewById(R.id.skill);
            skills.setText("任务技巧：" + skill);
            standArd.setText("任务标准：" + standard);
            window.setAttributes(lp);
        } else {
            TextView standArd = (TextView) dialogprivate.findViewById(R.id.standard);
            TextView skills = (TextView) dialogprivate.findViewById(R.id.skill);
            skills.setText("任务技巧：" + skill);
            standArd.setText("任务标准：" + standard);

        }

        dialogprivate.show();

    }

}
