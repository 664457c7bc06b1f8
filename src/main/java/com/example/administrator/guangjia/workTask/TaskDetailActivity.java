/*
 * Shows one team task's per-member progress for a chosen date, with a header for the task's
 * minimum count, team target and time window, plus a skill text. onCreate reads the task from
 * intent extras and starts two requests: getData for the member list and getJiQiaoDetail for the
 * skill text. getData's member array goes through the handler, where the first page builds the
 * adapter and later pages are appended. A request sequence number, the isLoading flag and
 * hasMoreData together decide when scrolling may load another page, and they drop responses from
 * requests that a newer one has replaced. Rows owned by the current user can open a screen chosen
 * by task type or post a deletion, and the header button posts an end-task request.
 */
package com.example.administrator.guangjia.workTask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.JiQiaoDetailBean;
import com.example.administrator.guangjia.bean.PeopleTaskBean;
import com.example.administrator.guangjia.bean.TaskDetailBean;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.LogUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详细
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private String date;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_name;
    private TextView tv_teamNum;
    private TextView shijian;
    private TextView num;
    private View nodata;
    /**
     * Read once when the activity is constructed, then compared as a string with each row's
     * memberId to find the current user's row.
     */
    private String uid = SpUtil.getString(this, "userId", "");

    /**
     * Five labels whose positions match dialogShow's cases 0 to 4; the last entry only dismisses
     * the dialog.
     */
    private String[] itemsyixiang = new String[]{"链接类", "社区类", "通讯类", "留信息","取消"};
    PeopleTaskBean bean;
    private String teamId;
    /**
     * Precondition: the launching intent must carry this extra, because onCreate dereferences it
     * at once and getData, endTask and row binding all read it.
     */
    private Zhanquqingkuang.Info info;

    /**
     * Formats the start and end times shown in the header as hours and minutes.
     */
    private SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm");
    /**
     * Page size sent as "rows"; a response with fewer members than this marks the last page.
     */
    private int rows = 100;
    private int page = 1;
    private boolean isLoading;
    /**
     * Incremented by every getData call; a response or handler message that carries an older value
     * is ignored.
     */
    private int requestSeq;
    /**
     * True until a page is applied; selects between replacing the list (rebuilding the adapter and
     * refreshing the header) and appending to it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;

    private List<PeopleTaskBean> adapterList = new ArrayList<>();
    @BindView(R.id.finfish)
    TextView gofinish;
    private String taskId;
    @BindView(R.id.tv_jiqiao)
    TextView mJiQiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("teamId");
        info = (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
        // Sent as searchTime by both the list request and the end-task request.
        date = getIntent().getStringExtra("date");
        taskId = getIntent().getStringExtra("taskId");
        Log.e("taskId", "taskId" + taskId);
        // Only an isStart of 1 reveals the finish view; any other value leaves the visibility set
        // by the layout.
        if (info.getIsStart() == 1) {
            gofinish.setVisibility(View.VISIBLE);
        }

        initView();
        // The list and skill requests are sent back to back, so their responses may arrive in
        // either order.
        getData();

        //获取技巧内容
        getJiQiaoDetail();
    }

    public void initView() {
        ivBaseleft.setOnClickListener(this);
        View iv_flush = findViewById(R.id.iv_flush);
        iv_flush.setOnClickListener(this);

        tv_name = (TextView) findViewById(R.id.tv_name);

        shijian = (TextView) findViewById(R.id.times);
        num = (TextView) findViewById(R.id.num);
        tv_teamNum = (TextView) findViewById(R.id.tv_teamNum);
        nodata = findViewById(R.id.nodata);

        tv_name.setText(info.getTaskName());
        gofinish.setOnClickListener(this);


        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                /**
                 * 判断是否滚到最后一行
                 */
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();
                    // With 100 rows loaded and the last visible position at 99, page 2 is
                    // requested, unless the last page was short or a request is still running.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next applied page replaces the list. getData also bumps
                // requestSeq, so a page request still in flight is discarded when it returns.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }


    /**
     * 得到列表
     */
    private void getData() {

        // Cleared on failure, on a non-1 code, on a JSON error, or once the handler has applied
        // the data; while set, scrolling cannot start another page.
        isLoading = true;
        // Captured by the callback so its response can be matched against the latest request.
        final int seq = ++requestSeq;

        // The stored user id is sent both as userId and as memberId.
        String id = SpUtil.getString(this, "userId", "");


        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("teamId", "" + teamId);
        params.addBodyParameter("teamTaskId", "" + info.getTeamTaskId());
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", "" + id);//用户ID
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url32, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A newer request has started, so this response is dropped and the footer, spinner
                // and isLoading are left to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                LogUtil.e("TAG", responseInfo.result.toString());

                // Hidden before parsing, so neither indicator stays on when the body turns out to
                // be bad.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 1 the raw array goes to the handler with seq in arg1; bean parsing
                    // and adapter updates happen in handleMessage.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("userInfo");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                    // The header is filled only for the first page of a load or refresh, and this
                    // runs whatever the code was. A body without an "info" object makes
                    // getJSONObject throw, which the catch below handles.
                    if (isFirstLoading) {
                        LogUtil.e("TAG111", jsonObj.getJSONObject("info").toString());
                        TaskDetailBean taskDetailBean = (new Gson()).fromJson(jsonObj.getJSONObject("info").toString(), TaskDetailBean.class);
                        refreshData(taskDetailBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing the flag keeps a malformed response from blocking later scroll
                    // loads.
                    isLoading = false;
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure from a request that has been replaced is ignored for the same reason
                // as a stale success.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * 获取技巧
     */
    private void getJiQiaoDetail() {
        isLoading = true;

        String id = SpUtil.getString(this, "userId", "");


        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskId", taskId);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jiqiao_chankan, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("人员任务人员任务3333", TaskDetailActivity.this.taskId + "----" + responseInfo.result.toString());
                final String resultData = responseInfo.result;
                // Parsing and the text update are posted to the main thread with runOnUiThread.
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
                            ToastUtil.showToast("网络偷懒了");
                            return;
                        }
                        // Code 1 shows the returned skill text; any other code shows the server's
                        // message instead.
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
                Log.i("人员任务人员任务3333", TaskDetailActivity.this.taskId + "----网络偷懒了");
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Rebuilds the adapter over adapterList and decides whether the empty view shows. The handler
     * calls it only when a first page arrives, and later pages go through adapter.addData, which
     * leaves the empty view as it was.
     */
    public void initData() {
        adapter = new CommonAdapter<PeopleTaskBean>(getApplicationContext(), adapterList, R.layout.item_wancheng) {
            @Override
            public void convert(ViewHolder helper, final PeopleTaskBean item, int position) {
                TextView quwancheng = (TextView) helper.getView(R.id.quwancheng);
                Log.i(tag, "uid  " + uid);
                // memberId is turned into a string by concatenation so it can be compared with the
                // stored id; only the current user's row gets a visible button with a listener.
                if (("" + item.getMemberId()).equals(uid)) {
                    quwancheng.setVisibility(View.VISIBLE);
                    quwancheng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String taskType = info.getTaskType();
                            Log.e("taskType", "taskType:" + taskType);
                            // "link" and "social" open the list screen with type "link" or "sq",
                            // "commun" opens it with type "tx" and no member id, and "patient"
                            // opens PatientActivity; any other type only shows a toast.
                            switch (taskType) {
                                case "link":
                                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "link").putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                                    break;
                                case "social":
                                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "sq").putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                                    break;
                                case "commun":
                                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "tx").putExtra("tdId", item.getTdId()).putExtra("date", date));
                                    break;
                                case "patient":
                                    startActivity(new Intent(TaskDetailActivity.this, PatientActivity.class).putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                                    break;
                                default:
                                    ToastUtil.showToast("请检查任务类型");
                                    break;
                            }
                        }

                    });

                } else {
                    // Both branches set visibility, so the result never depends on the view's
                    // earlier state.
                    quwancheng.setVisibility(View.GONE);
                }
                helper.setText(R.id.name, item.getRealName());
                helper.setText(R.id.tv_extraNum, "超时完成数:" + item.getExtraNum());
                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                // An isGood of 0 shows the incomplete icon; any other value shows the complete
                // one.
                if(item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }

                // Only on the current user's row, and only for link or social tasks, does a tap
                // post a deletion of the row's tdId; other task types show a toast, and taps on
                // other users' rows do nothing.
                iv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (("" + item.getMemberId()).equals(uid)) {
                            if(info.getTaskType().equals("link") || info.getTaskType().equals("social")) {
                                delWork("" + item.getTdId());
                            } else {
                                ToastUtil.showToast("不可删除，只能删除链接和社区类");
                            }
                        }
                    }
                });

                TextView wanchengshu = (TextView) helper.getView(R.id.wanchengshu);

                Log.i("TAG1111", "taskid: " + info.getTaskId() + "tdid" + item.getTdId());
                // A taskId of 0 shows finished over the team target, and any other value shows
                // finished over the per-task number. For example, finishNum 3 with taskNum 5 reads
                // "3/5".
                if (info.getTaskId() == 0) {
                    wanchengshu.setText(item.getFinishNum() + "/" + item.getTeamTaskNum());
                } else if (info.getTaskId() != 0) {
                    wanchengshu.setText(item.getFinishNum() + "/" + item.getTaskNum());
                }


                View rmain = helper.getView(R.id.rmain);
                // Attaching a listener makes the row body clickable, so taps on it are consumed
                // here and do nothing.
                rmain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


            }
        };

        lv_income.setAdapter(adapter);
        // The empty view is updated only here, when a first page has been applied.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 共有参数
     */
    private Map<String, String> map = new HashMap<>();

    int delprogess = 1;
    List<String> delIds = new ArrayList<>();
    String tag = "任务";
    /**
     * 删除任务
     */
    private void delWork(final String taskid) {
        String id = SpUtil.getString(this, "userId", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("tdId", taskid + "");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // Posted through OkGoUtil with request code 1 and this activity as callback, so the result
        // reaches onSuccess or onFail below.
        OkGoUtil.postHttp(1, UrlUtil.deleWork, map, this);
    }

    /**
     * Times are epoch milliseconds wrapped in Date and formatted in the device's default time
     * zone, giving a window such as "09:00-18:00"; the parameter hides the info field.
     */
    private void refreshData(TaskDetailBean info) {
        num.setText("最低完成数: " + info.getTaskNum() + "");
        tv_teamNum.setText("战区目标: " + info.getTeamTaskNum() + "");
        shijian.setText(dateFormater.format(new Date(info.getStarTime())) + "-" + dateFormater.format(new Date(info.getEndTime())));
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen, while the iv_flush view ends the task rather than
        // reloading the list.
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.iv_flush:
                endTask();
                break;
        }
    }

    /**
     * 结束任务
     */
    private void endTask() {
        String id = SpUtil.getString(this, "userId", "");
        // An empty stored id means the user is not logged in, so a toast is shown and no request
        // is sent.
        if (id.equals("")) {
            ToastUtil.showToast("请重新登陆");
        } else {

            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("searchTime", date);
            params.addBodyParameter("teamTaskId", "" + info.getTeamTaskId());
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.url15, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String response = responseInfo.result.toString();
                    Log.i("结束任务结束任务结束任务", response);
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        // Both branches show the server's message, so the user sees the outcome
                        // whatever the code.
                        if (code == 1) {
                            ToastUtil.showToast(msg);
                        } else {
                            ToastUtil.showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            final PeopleTaskBean bean = adapterList.get(position);
            String taskType = info.getTaskType();
            // Dispatches on the task's type string; a type that matches no case only shows a
            // toast.
            switch (taskType) {
                case "link":
                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "link").putExtra("mid", "" + this.bean.getMemberId()).putExtra("tdId", this.bean.getTdId()).putExtra("date", date));
                    break;
                case "sq":
                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "sq").putExtra("mid", "" + this.bean.getMemberId()).putExtra("tdId", this.bean.getTdId()).putExtra("date", date));
                    break;
                case "tx":
                    startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "tx").putExtra("tdId", this.bean.getTdId()).putExtra("date", date));
                    break;
                case "mid":
                    startActivity(new Intent(TaskDetailActivity.this, PatientActivity.class).putExtra("mid", "" + this.bean.getMemberId()).putExtra("tdId", this.bean.getTdId()).putExtra("date", date));
                    break;
                default:
                    ToastUtil.showToast("请检查任务类型");
                    break;
            }
        }
    }

    /**
     * Each position in items opens the screen for that kind; case 4 only dismisses, and picking
     * any entry from a setItems list closes the dialog as well.
     */
    private void dialogShow(String items[], final PeopleTaskBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "link").putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 1:
                        startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "sq").putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;

                    case 2:
                        startActivity(new Intent(TaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "tx").putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 3:
                        startActivity(new Intent(TaskDetailActivity.this, PatientActivity.class).putExtra("mid", "" + item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }
        });

        builder.create().show();
    }

    /**
     * Receives OkGoUtil results for requests that pass this activity as callback, such as
     * delWork's code 1; the response body is not read.
     */
    @Override
    public void onSuccess(int requestCode, String json) {

    }

    @Override
    public void onFail(Throwable throwable) {

    }

    /**
     * 刷新页面
     */
    private Handler handler = new Handler() {
        // Message 100 carries the member JSONArray in obj and the request's sequence number in
        // arg1, and the array is parsed into beans here with a Gson TypeToken.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may have started after the message was
                    // posted but before it was handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }


                    JSONArray data = (JSONArray) msg.obj;
                    List<PeopleTaskBean> mDataList = (new Gson()).fromJson(data.toString(), new TypeToken<List<PeopleTaskBean>>() {
                    }.getType());
                    Log.d("人员任务大小人员任务大小", mDataList.size() + "");
                    // A full page of 100 moves to the next page, and a shorter one stops paging.
                    // For example, 100 members on page 1 sets page 2, while 37 sets hasMoreData to
                    // false; an exactly full last page costs one more request that comes back
                    // empty.
                    if (mDataList.size() >= rows) {
                        ++page;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        /**
                         * 第一次加载数据
                         */
                        isFirstLoading = false;
                        // Clearing before adding means a pull-to-refresh replaces the old rows
                        // instead of appending to them.
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        /**
                         * 非第一次加载数据,直接添加
                         */
                        adapter.addData(mDataList);
                    }

                    // Cleared only after the rows are applied, which lets the next
                    // scroll-triggered page request go ahead.
                    isLoading = false;

                    break;
            }
        }
    };

}
