/*
 * Lists the current user's group-army tasks. Outside check mode, it also lets the user filter by a
 * picked day and publish tasks. The managerFlag extra selects the mode: 1 hides the date bar and
 * the publish button, and any other value shows them. initData posts the list request. A
 * successful reply replaces entities and signals mHandler, which builds a fresh adapter over that
 * list. The OK button copies the picked day into searchDate and reloads, and a successful publish
 * reloads too. Row taps open the detail screen, and the skill button fills and shows one shared
 * dialog.
 */
package com.example.administrator.guangjia.activity.manager_task;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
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

public class ArmyGroupReleaseActivity extends BaseActivity {
    private TextView tvSelectTime;
    private TimePickerView pvCustomTime;
    private TextView mTvOk;
    private LoadMoreListView managerDetailsLl;
    /**
     * Replaced wholesale by each successful reply. The adapter built in mHandler holds this same
     * list, so clearing it in place and notifying the adapter empties the visible rows.
     */
    private List<ArmyBean.InfoEntity> entities;
    private CommonAdapter adapter;
    /**
     * Null or empty means no date filter. It is set only by the OK button, and later requests keep
     * sending it.
     */
    private String searchDate;
    private TextView tvBaseRight;
    /**
     * Copy of the managerFlag extra. 1 is check mode. It is read again when a row is tapped.
     */
    private int flag;
    private LinearLayout checkTime;
    /**
     * Created on the first skill-button tap and reused for every later tap.
     */
    private Dialog dialogprivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_army_group_release);
        // Defaults to 0 when the extra is absent, which selects publish mode.
        flag = getIntent().getIntExtra("managerFlag", 0);
        // Order matters. flag must be read before initView picks visibility, and the views must be
        // found before the picker, the listeners and the first request use them.
        initView();
        initCustomTimePicker();
        setListener();
        initData();
    }

    /**
     * Sends one page of at most 100 rows for the user id saved in preferences. The reply is
     * handled in the callback below.
     */
    private void initData() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(ArmyGroupReleaseActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("infoId", infoId + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("verCode", "39");
        params.addBodyParameter("rows", "100");
        // The date is sent only when set. Its presence also clears the current rows, so stale
        // results are not shown while the request runs.
        if (searchDate != null && !searchDate.equals("")) {
            //清空列表数据
            if (entities != null && entities.size() > 0) {
                entities.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            params.addBodyParameter("searchDate", searchDate);
        }
        // The progress dialog is dismissed on a network failure, on either status outcome, and
        // when the status JSON fails to parse.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listGroupTaskByUser, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // On any code other than 1, the server msg is shown instead. If the JSON
                    // cannot be parsed, the dialog is dismissed with a failure toast.
                    if (jsonObject.getInt("code") == 1) {
                        dismissProgressDialog();
                        ToastUtil.showToast("请求成功");
                        Log.e("listGroupTaskByUser", responseInfo.result);
                        ArmyBean armyBean = new Gson().fromJson(responseInfo.result, ArmyBean.class);
                        // Swaps in the new list. The old adapter keeps pointing at the previous
                        // list until mHandler builds a new adapter over this one.
                        entities = armyBean.getInfo();
                        if (entities != null) {
                            // An empty but non-null list also posts the message, so the adapter
                            // is always rebound to the current list.
                            mHandler.sendEmptyMessage(1);
                        } else {
                            ToastUtil.showToast("没有数据");
                        }
                    } else {
                        dismissProgressDialog();
                        ToastUtil.showToast(jsonObject.getString("msg"));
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
                ToastUtil.showToast(s);
            }
        });
    }

    /**
     * Rebuilds the adapter for each successful load with a non-null list. Message 1 is the
     * only one handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each row shows the task name, the task count and a good/not-good icon, plus
                    // a button that opens the dialog for that row's item.
                    adapter = new CommonAdapter<ArmyBean.InfoEntity>(ArmyGroupReleaseActivity.this, entities, R.layout.item_manager) {
                        @Override
                        public void convert(ViewHolder helper, final ArmyBean.InfoEntity item, int position) {
                            helper.setText(R.id.tv_taskName, item.getTaskName());
                            helper.setText(R.id.tv_finishNum, "任务数量：" + item.getTaskNum());
                            ImageView iv = helper.getView(R.id.iv_good);
                            Button skillStandard = helper.getView(R.id.skill_standard);
                            // The listener is set again on every bind, so a reused row view's
                            // button always refers to the item currently bound to it.
                            skillStandard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showorDialog(item.getTaskSkill(),item.getTaskRemark());
                                    dialogprivate.show();
                                }
                            });

                            // 0 shows the incomplete icon. Every other value, including a negative
                            // one, shows the complete icon.
                            if (item.getGood() == 0) {
                                iv.setImageResource(R.drawable.task_uncomplete);
                            } else {
                                iv.setImageResource(R.drawable.task_complete);
                            }
                        }
                    };
                    managerDetailsLl.setAdapter(adapter);
                    break;
                default:
                    break;
            }
        }
    };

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
                // The field stays empty until a day is picked, so a search without a date is
                // blocked here.
                if (tvSelectTime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择时间");
                } else {
                    //重新赋值搜索关键字
                    searchDate = tvSelectTime.getText().toString();
                    //清空列表数据
                    if (entities != null && entities.size() > 0) {
                        // Clearing before initData leaves the list empty even if the request then
                        // fails.
                        entities.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                    initData();
                }
            }
        });

        managerDetailsLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ArmyGroupReleaseActivity.this, ManagerDetailsActivity.class);
                // Ignores taps when no list has loaded or the position lies outside the current
                // list. The Intent built above is then simply dropped.
                if (entities == null || position < 0 || position >= entities.size()) {
                    return;
                }
                int tdId = entities.get(position).getTdId();
                intent.putExtra("rtdId", tdId);
                intent.putExtra("isDirTask", false);
                // Mode 1 is forwarded as-is. Every other mode reaches the detail screen as 2.
                if (flag == 1) {
                    intent.putExtra("flag", flag);
                } else {
                    intent.putExtra("flag", 2);
                }
                startActivity(intent);
            }
        });
    }


    private void initView() {
        checkTime = (LinearLayout) findViewById(R.id.check_time);
        managerDetailsLl = (LoadMoreListView) findViewById(R.id.manager_details_ll);
        tvSelectTime = (TextView) findViewById(R.id.tv_selectTime);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        tvBaseRight = (TextView) findViewById(R.id.tv_baseright);
        // The publish click is wired in both modes. In mode 1 the view is hidden, so it cannot be
        // tapped.
        findViewById(R.id.tv_baseright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseTask();
            }
        });
        // Check mode hides the date bar and the publish button and shows no right-hand title text.
        // Publish mode shows both, with the publish label as the right-hand text.
        if (flag == 1) {
            checkTime.setVisibility(View.GONE);
            tvBaseRight.setVisibility(View.GONE);
            setTitle("检查集团军任务", "");
        } else {
            setTitle("个人集团军任务", "发布");
            checkTime.setVisibility(View.VISIBLE);
            tvBaseRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the publish request with the same identity fields as the list request but without
     * paging or a date. On code 1 it reloads through initData, which shows its own progress
     * dialog.
     */
    private void ReleaseTask() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(ArmyGroupReleaseActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("infoId", infoId + "");
        params.addBodyParameter("verCode", "39");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.publishGroupTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (jsonObject.getInt("code") == 1) {
                        dismissProgressDialog();
                        ToastUtil.showToast("发布成功");
                        Log.e("zzz", responseInfo.result);
                        // Reloads with the current searchDate, so an active date filter stays
                        // applied after publishing.
                        initData();
                    } else {
                        dismissProgressDialog();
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

    /**
     * Builds the date picker once. A confirmed pick is formatted by DateUtils.dateToDay into
     * tvSelectTime, which the OK button later reads as the search date.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("xxxxxxxxx", "onTimeSelect: " + date);
                tvSelectTime.setText(DateUtils.dateToDay(date));
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own controls. Finish calls returnData,
                        // which fires onTimeSelect, and then dismisses. Cancel only dismisses, so
                        // the shown date stays unchanged.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xff24AD9D)
                .build();
    }
    /**
     * The first call inflates the dialog and sizes its window. Later calls only rewrite the skill
     * and standard lines, so the text always matches the tapped item.
     */
    private void showorDialog(String skill,String stand) {
        if (dialogprivate == null) {
            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.skill_standard, null);
            dialogprivate.setContentView(dialogView);
            Window window = dialogprivate.getWindow();
            // A transparent window background with full-width, wrap-height layout lets the
            // inflated view alone set the dialog's look across the screen width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            TextView standArd = (TextView) dialogprivate.findViewById(R.id.standard);
            TextView skillt = (TextView) dialogprivate.findViewById(R.id.skill);
            // The skill goes to the skill view and the standard to the standard view. Callers pass
            // the task's skill first and its remark second.
            skillt.setText("任务技巧：" + skill);
            standArd.setText("任务标准：" + stand);
        }else {
            TextView standArd = (TextView) dialogprivate.findViewById(R.id.standard);
            TextView skillt = (TextView) dialogprivate.findViewById(R.id.skill);
            skillt.setText("任务技巧：" + skill);
            standArd.setText("任务标准：" + stand);
        }
        dialogprivate.show();
    }

}
