/*
 * Shows a date-filtered list of team tasks fetched by POST, and lets the user start tasks, ask the
 * server to refresh them, open detail pages and send a batch of start requests. The date (today by
 * default, replaceable through a date picker) and the team id from the intent go into getData. Its
 * callback drops stale replies by comparing a sequence number, then posts the JSON array to the
 * handler, which parses it with Gson and either rebuilds the adapter on a first load or appends to
 * it. Pull-to-refresh, a date change, batch completion and batch failure all reset the paging
 * state and call getData again. Batch starts go through OkGoUtil with this activity as the
 * HttpCallback, and onSuccess counts the replies.
 */
package com.example.administrator.guangjia.workTask;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.JiQiaoAddActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.LogUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallback so OkGoUtil replies land in onSuccess and onFail. Request code 0 is
 * counted as a start reply, and any other code is counted against delIds.
 */
public class Chaxunzhanqu extends BaseActivity implements View.OnClickListener,  AdapterView.OnItemClickListener ,HttpCallback {
    private View iv_add;
    /**
     * Read from the preference key "shenfeng" with default 1. Value 1 hides the add and flush
     * buttons and row start-time controls, value 2 shows them, and any other value leaves the add
     * and flush buttons as the layout sets them.
     */
    private int sf;
    /**
     * Search date in yyyy-MM-dd, sent as searchTime by getData, getRestData and flushTask.
     * onCreate sets it to today and onDateSet replaces it.
     */
    private String date = "";
    private TextView tv_text;
    private DatePickerDialog datePickerDialog;
    private String teamId;
    private String taskId;
    /**
     * page advances in the handler when a reply holds at least rows items. flushTask, startTask
     * and startWork send page and rows, while getData sends its own fixed values.
     */
    private int page = 1;
    private int rows = 20;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True means the next handled reply replaces adapterList and builds a new adapter; false means
     * the reply is appended through adapter.addData.
     */
    private boolean isFirstLoading = true;
    /**
     * Set true when getData sends, and cleared after the handler processes a reply, on a non-1
     * code, on a parse failure or on a network failure of the current request.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * Cleared when a reply has fewer than rows items and set back to true on every reload.
     */
    private boolean hasMoreData = true;
    /**
     * List handed to the adapter in initData and read by position in onItemClick. On a first load
     * it is cleared and refilled in place.
     */
    private List<Zhanquqingkuang.Info> adapterList = new ArrayList<>();
    /**
     * Holds only the most recently parsed reply.
     */
    private List<Zhanquqingkuang.Info> mDataList = new ArrayList<>();
    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may touch
     * the list view and adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // arg1 carries the sequence number of the request that produced this array. If
                    // a newer getData started after the reply was queued, this message is
                    // discarded.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<Zhanquqingkuang.Info>>() {
                    }.getType());
                    // With rows 20, a reply of 20 items moves page from 1 to 2, while a reply of 7
                    // items leaves page alone and clears hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first load after any reset swaps the whole list and builds a fresh
                    // adapter; later loads only append.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
        /**
         * Bound by ButterKnife in onCreate. Its click sends one startWork call per entry in
         * taskIds.
         */
        @BindView(R.id.tv_allsend)
    TextView tvAllsend;
    @BindView(R.id.tv_alldel)
    TextView tvAlldel;
    /**
     * Stays hidden unless sf is 2 and the inherited grade is 1.
     */
    @BindView(R.id.line_lineset)
    LinearLayout lineLineset;
    /**
     * Ids sent by the tv_allsend loop. Its size is also the divisor in the progress label and the
     * limit in onSuccess.
     */
    List<String> taskIds=new ArrayList<>();
    /**
     * Its size is the limit that ends the non-zero request-code branch of onSuccess.
     */
    List<String> delIds=new ArrayList<>();
    /**
     * Log tag used by the Log and LogUtil calls below.
     */
    String tag = "开始任务";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxunzhanqu);
        // Binding must follow setContentView so the @BindView fields exist before initView uses
        // them.
        ButterKnife.bind(this);
        // The "tid" extra becomes teamId, which is sent with the list, refresh and start requests;
        // it is null if the extra is absent.
        teamId = getIntent().getStringExtra("tid");
        sf = SpUtil.getInt(this, "shenfeng", 1);

        // Today's date, in the same zero-padded format that onDateSet builds.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        date = dateFormater.format(d);
        // Runs after date is set, because initView shows the date and issues the first getData.
        initView();
    }

    /**
     * Wires the controls, sets visibility from sf, prepares pull-to-refresh and issues the first
     * load.
     */
    public void initView() {
        // Built first so the tv_text click listener finds the dialog ready.
        initDatePickerDialog();
        if (sf==2&&grade==1){
            lineLineset.setVisibility(View.VISIBLE);
        }
        // The back control finishes the activity through onClick.
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        tvAllsend.setOnClickListener(this);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_text.setText(date);

        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePickerDialog!=null){
                    datePickerDialog.show();
                }
            }
        });

        tvAlldel.setOnClickListener(this);
        ImageView iv_flush = (ImageView) findViewById(R.id.iv_flush);
        iv_flush.setOnClickListener(this);
        iv_add = findViewById(R.id.iv_add);

        // sf 1 hides the add and flush buttons and sf 2 shows them. The click listener is attached
        // either way.
        if (sf == 1) {
            iv_add.setVisibility(View.GONE);
            iv_flush.setVisibility(View.GONE);
        } else if (sf == 2) {
            iv_add.setVisibility(View.VISIBLE);
            iv_flush.setVisibility(View.VISIBLE);
        }
        iv_add.setOnClickListener(this);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Resets page, the first-load flag and hasMoreData so the reply replaces the list instead
        // of appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
        // Initial load for the date set in onCreate.
        getData();
    }

 // 设置日期对话框
    private void initDatePickerDialog() {
        // The picker's starting values are the day the dialog is built.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            /**
             * @param datePicker 设置监听事件的DatePicker对象
             * @param year       选择的年份
             * @param month      选择的月份,月份从0开始算,0是1月,1是2月
             * @param dayOfMonth 选择的日期
             */
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                //检查datepicker是否已经显示出来
                if (datePicker.isShown()) {
                    // Month index 2 and day 5 become "03" and "05". The month is shifted by one
                    // because the picker counts from 0, and values of 9 or less get a leading
                    // zero.
                    date = year + "-" + ((month+1)>9?(""+(month+1)):("0"+(month+1))) + "-" + (dayOfMonth>9?""+dayOfMonth:"0"+dayOfMonth);
                    tv_text.setText(date);
                    // 重置page
                    page = 1;
                    // Without these resets the new date's rows would be appended to the old date's
                    // list.
                    isFirstLoading = true;
                    hasMoreData = true;
                    // The dialog is dismissed by the getData callback that matches the latest
                    // request.
                    showProgressDialog("正在加载");
                    // 获取数据
                    getData();
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }
    /**
     * Posts the list request for teamId and date, and passes the info array to the handler with
     * this call's sequence number.
     */
    private void getData() {
        isLoading = true;
        // Each call takes a new number. The captured seq lets both callbacks, and the handler,
        // ignore replies from calls that were superseded.
        final int seq = ++requestSeq;
        // User id from preferences, empty if none stored; it is sent as both memberId and userId.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("teamId", teamId);
        params.addBodyParameter("searchTime", date);
        // Page and rows are fixed at "1" and "200" here rather than taken from the page and rows
        // fields.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("rows", "200");
        params.addBodyParameter("memberId", "" + id);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url16, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching the dialog or the refresh indicator,
                // leaving them to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                LogUtil.e(tag, "战区任务详情战区任务详情" + response);
                // The footer and the refresh spinner are cleared before parsing, so they also
                // clear on a server error or a parse failure.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 means success. The array is posted rather than handled here, and seq
                    // rides along in arg1 so the handler can check staleness again.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // On a non-1 code the list keeps its old rows and only the server's msg is
                        // shown.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same staleness check as onSuccess, so only the latest request reports a failure.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    /**
     * Creates a new adapter over adapterList and attaches it to the list view. convert fills each
     * row from its item.
     */
    public void initData() {
        adapter = new CommonAdapter<Zhanquqingkuang.Info>(getApplicationContext(), adapterList, R.layout.item_zhanquqingkuang) {
            @Override
            public void convert(ViewHolder helper, final Zhanquqingkuang.Info item, int position) {
                View time_start = helper.getView(R.id.time_start);

                // The start-time control shows only for sf 2. Both branches set visibility, so the
                // result does not depend on the view's earlier state.
                if (sf == 1) {//组原
                    time_start.setVisibility(View.GONE);
                } else if (sf == 2) {//组长
                    time_start.setVisibility(View.VISIBLE);
                }
                View bt_time = helper.getView(R.id.bt_time);
                bt_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens Jinglishezhishijian with the row's item as the "info" extra.
                        Intent intent = new Intent(Chaxunzhanqu.this, Jinglishezhishijian.class);
                        intent.putExtra("info", item);
                        startActivity(intent);
                    }
                });
                TextView del=(TextView) helper.getView(R.id.del);
                // The del control is visible only when the item has started and sf is 2.
                if (item.getIsStart()==1&&sf==2){
                    del.setVisibility(View.VISIBLE);
                }else {
                    del.setVisibility(View.GONE);
                }
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-checks the started state at click time, then opens CustomTaskActivity
                        // with type "flag" and closes this screen.
                        if (item.getIsStart()==1) {
                            startActivity(new Intent(Chaxunzhanqu.this, CustomTaskActivity.class)
                                    .putExtra("info", item)
                                    .putExtra("type", "flag"));
                            finish();
                        }
                    }
                });
                TextView jiqiao= (TextView) helper.getView(R.id.jiqiao);
                // A taskId of 0 hides jiqiao; the same test colours the name black instead of red.
                if (item.getTaskId()==0){
                    jiqiao.setVisibility(View.GONE);
                }else
                    jiqiao.setVisibility(View.VISIBLE);
                jiqiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Chaxunzhanqu.this, JiQiaoAddActivity.class)
                                .putExtra("info", item).putExtra("type", "flag"));
                    }
                });
                //判断任务类型
                helper.setText(R.id.type,"");
                if (item.getTaskType()!=null){
                    // Type labels cover only link, social, patient and tx. Any other value leaves
                    // the type text blank.
                    if (item.getTaskType().equals("link")) {
                helper.setText(R.id.type,"链接类");
            } else if (item.getTaskType().equals("social")) {
                        helper.setText(R.id.type,"社区类");
            }else if (item.getTaskType().equals("patient")) {
                        helper.setText(R.id.type,"留信息类");
            }else if (item.getTaskType().equals("tx")) {
                        helper.setText(R.id.type,"通讯类");
            }
                }
                //有开始时间时显示开始按钮
                Button bt_start = (Button) helper.getView(R.id.bt_start);
            // A null or whitespace-only start time makes the button INVISIBLE, keeping its space,
            // with no listener; " " trims to length 0 and counts as blank. Otherwise isStart 0
            // gives a "开始" button that calls startTask, and any other value gives a "已开始" label
            // with no listener.
            if (item.getStarTime() != null) {
                if (item.getStarTime().trim().length() < 1) {
                    bt_start.setVisibility(View.INVISIBLE);
                    bt_start.setOnClickListener(null);
                } else {
                    bt_start.setVisibility(View.VISIBLE);

                    if (item.getIsStart() == 0) {
                        bt_start.setText("开始");

                        bt_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startTask(item);
                            }
                        });
                    } else {
                        bt_start.setText("已开始");
                        bt_start.setOnClickListener(null);
                    }
                }
            } else {
                bt_start.setVisibility(View.INVISIBLE);
                bt_start.setOnClickListener(null);
            }
                // 任务名称，颜色
                TextView name = (TextView) helper.getView(R.id.name);
                // taskId 0 gives black text and any other id gives red.
                if (item.getTaskId() == 0) {
                    name.setTextColor(Color.BLACK);
                } else if (item.getTaskId() != 0) {
                    name.setTextColor(Color.RED);
                }
                name.setText(item.getTaskName());
                // 数量
                helper.setText(R.id.num, item.getTaskNum() + "");
                //时间
                TextView time = (TextView) helper.getView(R.id.time);
                // TextUtils.isEmpty treats only null and "" as empty. A start time of " "
                // therefore still prints " -" followed by the end time, although the start button
                // above hides for it.
                if (!TextUtils.isEmpty(item.getStarTime())) {
                    time.setText(item.getStarTime() + "-" + item.getEndTime());
                } else {
                    time.setText("");
                }
                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                // 完成状态
            if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
            } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
            }
            }
        };
        lv_income.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only page is reset here; no reload is issued on resume.
        page = 1;
    }

    /**
     * Code field of the last parsed getRestData reply; it stays 0 until one parses.
     */
    private int codeRest;

    /**
     * Posts userId and date to url17 and stores the reply's code in codeRest. Failures are logged
     * and shown as a toast.
     */
    private void getRestData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url17, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("获取休息状态获取休息状态", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    codeRest = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("获取休息状态获取休息状态", e.toString() + s);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Posts the current page, rows and date with flag "1" to url18 and reports the result in a
     * toast. The list is not reloaded afterwards.
     */
    private void flushTask() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("teamId", teamId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("memberId", id + "");
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("flag", "1");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url18, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i(tag, "刷新任务刷新任务刷新任务" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast("刷新成功");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d(tag, "刷新任务" + e.toString() + s);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Posts one teamTaskId to url19. On code 1 it marks the item started and notifies the adapter,
     * so convert redraws the row with "已开始" and, for sf 2, the del control.
     */
    private void startTask(final Zhanquqingkuang.Info infor) {
        showProgressDialog("正在发布");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("memberId", id + "");
        params.addBodyParameter("teamId", teamId + "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamTaskId", "" + infor.getTeamTaskId());
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url19, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, "开始任务   --" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast("开始任务成功");
                        infor.setIsStart(1);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
    String taskid="";
    String deltidStr="";
    /**
     * Clears and refills the shared map, then posts it via OkGoUtil with request code 0. The reply
     * goes to this activity's onSuccess or onFail.
     */
    private void startWork(String taskid) {
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("memberId", id + "");
        map.put("teamId", teamId + "");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("teamTaskId", "" + taskid);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");

        // The label uses integer division: with progess 3 and 10 ids it shows 0.
        showProgressDialog("正在发布 "+progess/taskIds.size());
        OkGoUtil.postHttp(0,UrlUtil.url19, map, this);
    }

    /**
     * Parameters for startWork, cleared and refilled on every call.
     */
    Map<String, String> map = new HashMap<>();
    boolean flag = true;
    /**
     * Start-reply counter, beginning at 1 and raised on each request-code-0 success.
     */
    int progess = 1;
    int delprogess = 1;
    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        if (requestCode==0) {
            Log.i(tag, "progess00  "+progess);
            Log.i(tag, "json---" + json + "--" + progess/taskIds.size());
            flag=true;
            progess++;
            Log.i(tag, "progess  " + progess);
            // With 4 task ids, progess goes 1, 2, 3 over two replies. At 3, 3 + 1 == 4, so the
            // toast shows "已发布3" and the list reloads.
            if (progess+1==taskIds.size()) {
                ToastUtil.showToast("已发布" + progess);
                flag=false;
                refush();
                return;
            }

        }else {
            Log.i(tag, "delprogess  " + delprogess);
            Log.i(tag, "json-del--" + json + "--" + delprogess/delIds.size());
            flag=true;
            delprogess++;
            Log.i(tag, "progess del " + delprogess);
            if (delprogess+1==delIds.size()) {
                ToastUtil.showToast("已删除" + delprogess);
                refush();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("上传失败了");
        dismissProgressDialog();
        flag=false;
        refush();
    }

    /**
     * Same reset as pull-to-refresh, so the reply rebuilds the adapter from scratch.
     */
    private void refush(){
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.iv_flush:
                flushTask();
                break;
            case R.id.iv_add:
                startActivity(new Intent(this, CustomTaskActivity.class));
                break;
            case R.id.tv_allsend:
                Log.i(tag, "一键发布-----" + taskIds.size());
                // Calls startWork for every id back to back without waiting for replies; progress
                // is tracked only as replies reach onSuccess.
                for (int i = 0; i < taskIds.size(); i++) {
                    taskid = taskIds.get(i);
                    Log.i(tag, "taskid  "+taskIds.size() + "---" + taskid + "---flag-" + flag);
                    flag=true;
                      startWork(taskid);
                    Log.i(tag, "---flag-" + flag);

                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            Zhanquqingkuang.Info info = adapterList.get(i);
            // When teamTaskNum exceeds taskNum, a toast replaces navigation.
            if (info.getTeamTaskNum() > info.getTaskNum()) {
                ToastUtil.showToast("新的考核数量已设置，请战区经理及时更新");
            } else {
                // sf 2 opens TaskDetailActivity with teamId, date and taskId as a string. sf 1
                // opens Zuyuanchakanrenwu without teamId, and other values do nothing.
                if (sf == 2) {
                    // 组长跳转任务详情页
                    startActivity(new Intent(this, TaskDetailActivity.class)
                            .putExtra("info", info).putExtra("teamId", teamId).putExtra("date", date).putExtra("taskId", info.getTaskId()+""));
                } else if (sf == 1) {
                    // 组员进执行页
                    startActivity(new Intent(this, Zuyuanchakanrenwu.class)
                            .putExtra("info", info).putExtra("date", date).putExtra("taskId", info.getTaskId()+""));
                }
            }

        }
    }

}
