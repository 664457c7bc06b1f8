/*
 * Shows a paged list of tasks for one member, fetched by POST from UrlUtil.listTaskSetting, with
 * pull-to-refresh, load-more on scroll to the bottom, a date filter and delete on long press. Each
 * fetch goes through getData, whose callback hands the JSON array to the handler, which parses it,
 * advances the page and either rebuilds the adapter or appends to it. refresh resets the paging
 * state and bumps requestSeq, so the callbacks and the handler drop any reply from an earlier
 * batch. onResume, the swipe gesture and a picked date all go through refresh, while scrolling
 * calls getData directly to fetch the next page.
 */
package com.example.administrator.guangjia.manageTask;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageTaskActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * 筛选按钮的时间滚轮
     */
    private DatePickerDialog datePickerDialog;

    /**
     * List view with a footer loading layout that is shown while a further page is being fetched.
     */
    private LoadMoreListView lv_income;

    private SwipeRefreshLayout swipeRefreshLayout;
    // 是否正在加载中
    private boolean isLoading;
    // 每页加载条数
    private int rows = 20;
    // 当前页码
    private int page = 1;
    // 是否第一次加载
    private boolean isFirstLoading = true;
    // 是否还有更多数据
    private boolean hasMoreData = true;

    /**
     * Built anew by initData on each first load after a refresh, then appended to for later pages.
     */
    private CommonAdapter adapter;
    private View nodata;
    /**
     * Rows the adapter is built over; it is also what item clicks and deletes index into by
     * position.
     */
    private List<ManageTaskBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recent page parsed by the handler, not the whole list.
     */
    private List<ManageTaskBean> mDataList = new ArrayList<ManageTaskBean>();
    /**
     * Filter day as "yyyy-MM-dd"; while null, no searchDate parameter is sent.
     */
    private String date;
    private SimpleDateFormat dateFormater = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Read from SpUtil once when the activity object is constructed, with 1 as the default; it
     * controls the start-time field and whether items open.
     */
    private int sf = SpUtil.getInt(this, "shenfeng", 1);
    /**
     * Compared with a fixed value in onItemLongClick to decide whether delete is offered.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Passed in the launching intent; when present, its userId is the member whose tasks are
     * listed.
     */
    private TaskCheckBean taskCheckBean;
    private int userLeave = SpUtil.getInt(this, "userLeave", 0);
    // 列表请求的批次，refresh() 时递增
    private int requestSeq;

    /**
     * Handles message 100, whose arg1 carries the batch number of the request and whose obj is the
     * "info" array from the reply.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    // A reply from before the latest refresh is dropped, so it can't mix an old
                    // page into the new list.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ManageTaskBean>>() {
                    }.getType());

                    Log.d("科长，经理，总经理任务列表大小", "" + mDataList.size());
                    // A full page suggests more rows: with rows 20, a page of 20 moves page from 1
                    // to 2, while a page of 7 sets hasMoreData false so scrolling stops fetching.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // The first page after a refresh replaces the rows and builds a fresh adapter;
                    // later pages are appended to the existing one.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the page is applied, so the scroll listener can't start a
                    // second fetch for the same page.
                    isLoading = false;
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // May be null when the activity is started without it; getData then falls back to the
        // "mid" extra or the user's own id.
        taskCheckBean = (TaskCheckBean) getIntent().getSerializableExtra("TaskCheckBean");
        initView();
    }

    /**
     * 初始化组件
     */
    public void initView() {
        initDatePickerDialog();
        setTitle("任务列表", "筛选");
        tv_right.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        // Loads more only once scrolling has stopped, the last row is visible, more data is
        // expected and no fetch is running.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // An empty list has no last row to reach, and getCount() - 1 would be -1.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading
                            && lasPos == lv_income.getCount() - 1) {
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
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        refresh();
                    }
                });
    }

    /**
     * 获取网络数据
     */
    public void getData() {
        // Set before the request goes out; cleared on failure, on a non-1 code, on a parse error,
        // or by the handler once a page is applied.
        isLoading = true;
        // The batch this request belongs to, checked again in both callbacks and passed to the
        // handler as arg1.
        final int generation = requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        Log.e("6666666", "getData: " + getIntent().getStringExtra("mid"));
        // The member whose tasks are listed: the bean's userId if given, else the "mid" extra,
        // else the logged-in user.
        if (taskCheckBean != null) {
            params.addBodyParameter("memberId", ""+taskCheckBean.getUserId());
        } else if (getIntent().getStringExtra("mid") != null) {
            params.addBodyParameter("memberId", getIntent().getStringExtra("mid"));
        } else {
            params.addBodyParameter("memberId", id);
        }
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        if (date != null)
            params.addBodyParameter("searchDate", date);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listTaskSetting,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Ignores replies from a batch replaced by a later refresh, leaving the
                        // spinner, footer and isLoading to the newer request.
                        if (generation != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();

                        String response = responseInfo.result.toString();
                        Log.i("科长，经理，总经理任务列表", response);
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 carries a list; any other code shows the server's msg
                            // and clears isLoading so the user can try again.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Parsing and list changes happen in the handler, which also
                                // rechecks the batch in case a refresh ran in between.
                                handler.obtainMessage(100, generation, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Same batch check as onSuccess, so a stale failure doesn't hide the
                        // spinner or show a toast for the current request.
                        if (generation != requestSeq) {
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
     * 初始化数据
     */
    public void initData() {
        // Binds each task's name and its begin and finish times joined by "-", and hides the
        // start, tracking and tips controls on every row.
        adapter = new CommonAdapter<ManageTaskBean>(getApplicationContext(), adapterList,
                R.layout.item_zhanquqingkuang) {
            @Override
            public void convert(ViewHolder helper, ManageTaskBean item, int position) {
                helper.setText(R.id.name, item.getTaskName());
                helper.setText(R.id.time, item.getBeginTime() + "-" + item.getFinishTime());
                View viewById_time = helper.getView(R.id.time_start);
                View viewById_start = helper.getView(R.id.bt_start);
                // 开始按钮隐藏
                viewById_start.setVisibility(View.GONE);
                // 跟踪坚持按钮隐藏
                View viewById = helper.getView(R.id.bt_time);
                viewById.setVisibility(View.GONE);
                View viewById_jiqiao = helper.getView(R.id.jiqiao);
                viewById_jiqiao.setVisibility(View.GONE);
                // 身份不是1或2时隐藏开始时间
                if (sf != 1 && sf != 2) {
                    viewById_time.setVisibility(View.GONE);
                }

                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                // Both tests together mean finishNum is below taskNum: 3 of 5 shows the uncomplete
                // icon, while 5 of 5 and also 6 of 5 show the complete one.
                if (item.getFinishNum() != item.getTaskNum() && item.getFinishNum() <= item.getTaskNum()) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is shown when the first page after a refresh has no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is dismissed by whichever callback of the current batch arrives first.
        showProgressDialog("正在加载");
        // Runs on every return to the screen, so changes made in the detail view appear when
        // coming back.
        refresh();

    }

    /*
     * 每次筛选条件完成后刷新列表
     */
    private void refresh() {
        // Back to page 1 with isFirstLoading set, so the next reply replaces the rows instead of
        // appending to them.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        // Any request still in flight now belongs to an old batch and its reply will be ignored.
        requestSeq++;
        getData();
    }

    /**
     * 初始化时间滚轮
     */
    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today's date; the chosen day is sent as searchDate on the next
        // fetch.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                // Only acts when the picker view is on screen, and ignores the callback otherwise.
                if (view.isShown()) {

                    // month is zero-based and both parts are padded to two digits: month 2 and day
                    // 5 of year y become "y-03-05", while month 10 and day 12 become "y-11-12".
                    date = new StringBuilder()
                            .append(year)
                            .append("-")
                            .append((month + 1) > 9 ? ("" + (month + 1))
                                    : ("0" + (month + 1)))
                            .append("-")
                            .append((dayOfMonth > 9) ? ("" + dayOfMonth)
                                    : ("0" + dayOfMonth)).toString();


                    // The chosen date replaces the right-hand title text, then the list is
                    // reloaded from page 1 with the new filter.
                    tv_right.setText(date);
                    refresh();
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The view with id tv_baseright opens the date filter.
            case R.id.tv_baseright:
                // 筛选
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
        }
    }

    /**
     * 打开任务详情
     */

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            ManageTaskBean bean = adapterList.get(i);
            // Opens details only when sf is 1 or 2 or userLeave is 8; for others a click does
            // nothing.
            if (sf == 1 || sf == 2 || userLeave == 8) {
                // A userTaskId of 0 or less means no task record to open, so a toast is shown.
                if (bean.getUserTaskId() > 0) {
                    startActivity(new Intent(
                            ManageTaskActivity.this,
                            ManageTaskDetailActivity.class).putExtra("ManageTaskBean", bean));
                } else {
                    ToastUtil.showToast("没有此任务");
                }
            }
        }
    }

    /**
     * 长按确认后删除一条数据
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Delete is offered only when jfid equals this exact value; otherwise the long press does
        // nothing visible.
        if ("scss10002".equals(jfid)) {
            if (adapterList != null) {
                final ManageTaskBean info = adapterList.get(i);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("友情提示");
                builder.setMessage("你确定要删除这条任务吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delData(info);
                    }
                });
                builder.show();
            }
        }
        // Returning true consumes the long press, so an item click does not fire after it.
        return true;
    }

    /**
     * 删除一条数据
     *
     * @param info 要删除的任务
     */

    public void delData(final ManageTaskBean info) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        // The current page and rows are sent along with the task id.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userTaskId", "" + info.getUserTaskId());
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("flag", "1");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delRoleTaskSet,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result.toString();
                        Log.i("科长经理删除管理任务", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                // Removes the same object that was long-pressed, then shows the
                                // empty view if no rows remain.
                                adapterList.remove(info);
                                if (adapterList.size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                }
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
                        // On a network failure the row stays in the list and only a toast is
                        // shown.
                        ToastUtil.showToast("网络偷懒了");

                    }
                });
    }

}
