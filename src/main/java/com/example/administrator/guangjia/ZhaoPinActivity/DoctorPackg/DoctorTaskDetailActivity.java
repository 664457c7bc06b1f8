/*
 * Shows a paged list of per-person results for one team task on a chosen day, fetched from the
 * server, with swipe-to-refresh and load-more when the list is scrolled to its end. onCreate reads
 * the team id and task bean from the intent and sets the default search time to one day ago. It
 * then calls getData, which fills the shared map and posts request code 0. onSuccess hands the
 * returned userInfo array to the handler, which rebuilds the adapter for a first page or appends
 * to it for later pages. The fields page, isFirstLoading, hasMoreData and isLoading are shared by
 * the scroll listener, the refresh listener, the date picker and this response path; a refresh or
 * a new date resets them before fetching again.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.bean.PeopleTaskBean;
import com.example.administrator.guangjia.bean.TaskDetailBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.example.administrator.guangjia.workTask.PatientActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.DateFormat;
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

public class DoctorTaskDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teamNum)
    TextView tvTeamNum;

    /**
     * Sent as searchTime; getTime stores it as "yyyy-MM-dd HH:mm", while the date picker stores
     * only "yyyy-MM-dd".
     */
    private String date = "";

    /**
     * Page size sent to the server; a reply with at least this many rows means another page may
     * exist.
     */
    private int rows = 100;
    private int page = 1;
    /**
     * While true, the next list reply replaces adapterList and builds a new adapter instead of
     * appending, and onSuccess also parses the "info" object.
     */
    private boolean isFirstLoading = true;

    /**
     * Cleared once a reply returns fewer than rows items, which stops the scroll listener from
     * requesting more.
     */
    private boolean hasMoreData = true;

    private CommonAdapter adapter;
    private List<PeopleTaskBean> adapterList = new ArrayList<>();



    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Guards the scroll trigger against overlapping requests: set in getData, cleared by the
     * handler, by an error code in onSuccess, or by onFail.
     */
    private boolean isLoading;


    /**
     * Compared in the adapter's convert to decide whether rows can be swiped.
     */
    private String jfid= SpUtil.getString(this, "jfid", "");

    /**
     * Index order matches the switch in dialogShow: 0 to 2 open the task list by type, 3 opens the
     * patient screen, 4 only closes the menu.
     */
    private String[] itemsyixiang = {"链接类", "社区类", "通讯类", "留信息","取消"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail_doctor);
        ButterKnife.bind(this);

        // If the extra is missing, ""+teamId in getData sends the text "null".
        teamId = getIntent().getStringExtra("teamId");
        Log.i("任务列表","teamid  "+teamId);

        // Must be present: getData calls getTeamTaskId on it without a null check.
        teamTaskBean = (A_taskList.InfoBean) getIntent().getSerializableExtra("TeamTaskBean");
        // Runs before getData so searchTime has a value on the first request.
        getTime();
        showProgressDialog("正在加载");
        initView();
        getData();
    }

    /**
     * Takes the current time minus one day and formats it to the minute, both for the request and
     * for the title-bar button text.
     */
    public void getTime(){
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date time=calendar.getTime();
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        date=df.format(time);
        tvBaseright.setText(date);
    }

    public void initView() {
        setTitle("任务列表", "时间");

        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops with the last item visible, e.g. a
                // count of 100 and a last visible position of 99.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {
                            // The footer stays visible until onSuccess for request code 0 or
                            // onFail hides it.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 so the reply replaces the list; the swipe indicator shows
                // progress instead of the progress dialog.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;

                getData();
            }
        });
    }

    private String teamId;
    private A_taskList.InfoBean teamTaskBean;


    String teamid = "";
    String tag = "任务列表";

    /**
     * Clears the map first because delete reuses the same map with different keys; memberId is
     * sent with the same value as userId.
     */
    private void getData() {
        isLoading = true;
        map.clear();
        String id= SpUtil.getString(this, "userId", "");
        map.put("teamId", ""+teamId);
        map.put("teamTaskId", ""+teamTaskBean.getTeamTaskId());
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("memberId", id+"");
        map.put("searchTime", date+"");
        map.put("page", page+"");
        map.put("rows", rows+"");

        // Request code 0 is the only code onSuccess acts on beyond logging.
        OkGoUtil.postHttp(0, UrlUtil.ylss_detial, map, this);
    }


    PeopleTaskBean romvebean2;
    /**
     * Keeps the bean in romvebean2 and posts request code 1 with the row's tdId.
     */
    private void delete(PeopleTaskBean bean) {
        romvebean2 = bean;
        String id= SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("tdId", bean.getTdId()+"");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");

        OkGoUtil.postHttp(1, UrlUtil.delDailyTask, map, this);
    }

    /**
     * Shared parameter map reused by getData and delete; each clears it before filling.
     */
    Map<String,String> map=new HashMap<>();

    @Override
    public void onSuccess(int requestCode, String json) {

        Log.i(tag, "code  " + requestCode + "  json  " + json);

        // The progress dialog, footer and refresh indicator are reset before parsing, so they stop
        // even when the reply is an error.
        if (requestCode == 0) {

            dismissProgressDialog();

            lv_income.footLoadingLayout.setVisibility(View.GONE);

            swipeRefreshLayout.setRefreshing(false);
            try {

                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");

                if (code == 1) {
                    JSONArray js = jsonObj.getJSONArray("userInfo");
                    // The array is queued to the handler, so isLoading and the paging flags are
                    // updated only when that message runs.
                    handler.obtainMessage(100, js).sendToTarget();
                } else {
                    ToastUtil.showToast(msg);
                    isLoading = false;
                }

                // Still true for the current reply because the queued handler message has not yet
                // cleared it; a missing "info" key throws JSONException, which is caught below.
                if (isFirstLoading) {
                    TaskDetailBean taskDetailBean = new Gson().fromJson(jsonObj.getJSONObject("info").toString(), TaskDetailBean.class);
                    refreshData(taskDetailBean);
                }

            } catch (JSONException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears isLoading so a later scroll can retry; page is not advanced, so the retry asks for
     * the same page.
     */
    @Override
    public void onFail(Throwable throwable) {

        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);

        swipeRefreshLayout.setRefreshing(false);

        ToastUtil.showToast("网络偷懒了");

    }


    /**
     * Turns the userInfo array into beans and applies the paging rules, then fills or extends the
     * list.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 100:

                    JSONArray data = (JSONArray) msg.obj;
                    List<PeopleTaskBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PeopleTaskBean>>() {
                    }.getType());
                    Log.d("人员任务人员任务", "" + mDataList.size());
                    // With rows at 100, a reply of 100 items moves page from 1 to 2; a reply of 37
                    // leaves page unchanged and ends further loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first page replaces the list contents and rebuilds the adapter; later
                    // pages go through adapter.addData.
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

                default:
                    break;

            }
        }
    };


    /**
     * Builds a new adapter over adapterList on each first-page load; the empty-state image is set
     * only here, so appended pages never change it.
     */
    public void initData() {
        adapter = new CommonAdapter<PeopleTaskBean>(getApplicationContext(), adapterList, R.layout.item_wancheng) {
            @Override
            public void convert(ViewHolder helper, final PeopleTaskBean item, int position) {

                SwipeMenuLayout Swipemenu = helper.getView(R.id.Swipemenu);


                // Swiping is enabled only when the stored jfid equals this exact value.
                if ("scss10002".equals(jfid)) {
                    Swipemenu.setSwipeEnable(true);

                } else {
                    Swipemenu.setSwipeEnable(false);
                }

                helper.setText(R.id.name, item.getRealName());
                helper.setText(R.id.tv_extraNum, "超时完成数:"+ item.getExtraNum());

                ImageView iv_complete = helper.getView(R.id.iv_complete);

                // An isGood of 0 shows the incomplete icon; any other value shows the complete
                // icon.
                if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }

                TextView wanchengshu = helper.getView(R.id.wanchengshu);

                // Shows finished over total, e.g. a finishNum of 3 and a taskNum of 5 give "3/5".
                wanchengshu.setText(item.getFinishNum() + "/" + item.getTaskNum());

                View rmain = helper.getView(R.id.rmain);
                // Tapping the row's main area opens the action menu for that person.
                rmain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogShow(itemsyixiang, item);
                    }
                });

            }
        };
        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData(TaskDetailBean info) {
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (adapterList != null) {
            PeopleTaskBean bean = adapterList.get(position);
        }
    }

    /**
     * Opens a date picker preset to today; choosing a date restarts the list from page 1 for that
     * day.
     */
    @OnClick({R.id.tv_baseright})
    public void onClick() {

        Calendar calendar=Calendar.getInstance();
        int y=calendar.get(Calendar.YEAR);
        int m=calendar.get(Calendar.MONTH);
        int d=calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The new date is applied only when the picker's view is shown.
                if (view.isShown()) {
                    // DatePicker months are zero-based, so 1 is added and both parts are
                    // zero-padded, e.g. month 2 and day 7 give "-03-07"; no time part is added.
                    date = year + "-"+((month + 1)>9?(month + 1)+"":"0"+(month + 1))+"-" + (dayOfMonth>9?dayOfMonth+"" : "0"+dayOfMonth);
                    tvBaseright.setText(date);
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;

                    showProgressDialog("正在加载");

                    getData();
                }
            }
        };

        DatePickerDialog datePickerDialog=new DatePickerDialog(this, onDateSetListener, y, m, d);

        datePickerDialog.show();
    }

    /**
     * Each choice passes the row's member id and tdId plus the current date string; choices 0 to 2
     * differ only in the "type" extra, and choice 3 opens PatientActivity with no type.
     */
    private void dialogShow(String[] items, final PeopleTaskBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        startActivity(new Intent(DoctorTaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "link").putExtra("mid", ""+ item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 1:
                        startActivity(new Intent(DoctorTaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "sq").putExtra("mid", ""+ item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 2:
                        startActivity(new Intent(DoctorTaskDetailActivity.this, RenwuListActivity.class).putExtra("type", "tx").putExtra("mid", ""+ item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 3:
                        startActivity(new Intent(DoctorTaskDetailActivity.this, PatientActivity.class).putExtra("mid", ""+ item.getMemberId()).putExtra("tdId", item.getTdId()).putExtra("date", date));
                        break;
                    case 4:
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }


        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
