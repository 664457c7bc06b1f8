/*
 * Shows a paged list of departments fetched by POST and acts on a tapped row. getData posts the
 * current page and rows. On a success code it hands the info array to the main-thread handler. The
 * handler parses it into DepartBean items and advances page after a full page. On the first load
 * it rebuilds the adapter through initData; later pages are appended. The scroll listener requests
 * the next page at the bottom, and a swipe calls refresh, which resets paging before loading.
 * isLoading and requestSeq are shared by all these paths so loads don't overlap and a superseded
 * reply can't touch the list.
 */
package com.example.administrator.guangjia.theaterWork;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.AddKeshi;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists departments and pages them into the list view. Tapping a row deletes it, assigns a
 * manager, or opens AddKeshi to edit, depending on the stored jfid and the memberid extra.
 */
public class KeshiActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.seachline)
    LinearLayout seachline;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Page size sent as rows; a reply with at least this many items is taken to mean another page
     * may follow.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page to request; reset to 1 by refresh and advanced only by the
     * handler after a full page.
     */
    private int page = 1;
    /**
     * True until the first page after a load or reload is shown; the handler uses it to choose
     * between rebuilding the adapter and appending to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared when a page shorter than rows arrives, which stops the scroll listener from asking
     * for more until refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list handed to the adapter; row clicks and the delete dialog index into it by list
     * position.
     */
    private List<DepartBean> adapterList = new ArrayList<>();
    /**
     * Holds only the items of the most recent reply and is replaced on each one.
     */
    private List<DepartBean> mDataList = new ArrayList<>();
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    int WeekType = 0;
    String week = "";
    private String startTime;
    private String endTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    /**
     * Set while a request is in flight so the scroll listener does not start a second one. Every
     * outcome of getData and getDataDelet resets it.
     */
    private boolean isLoading;
    /**
     * Number of the latest list request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;


    private DatePickerDialog datePickerDialog;
    private boolean isStart;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    private SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_time)
    RelativeLayout lineTime;
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A message can already be queued when a newer request starts, so the number
                    // in arg1 is checked again here to keep an old page out of the freshly reset
                    // list.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    Log.i("出诊列表", "listsize " + mDataList.size());
                    // Example: with rows 20, a reply of 20 items moves page from 1 to 2, while a
                    // reply of 7 items leaves page as it is and clears hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After refresh the list is emptied and refilled and initData attaches a new
                    // adapter; every later page goes through addData on the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Reset only after the items are in the list, so the scroll listener cannot
                    // ask for the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };
    private Handler deletHander;
    private String memberid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        // Optional extra; when it is non-empty, a row tap makes that member the manager of the
        // tapped department instead of opening AddKeshi, unless the jfid check leads to deletion
        // first.
        memberid = getIntent().getStringExtra("memberid");
        initView();
        getData();
    }

    public void initView() {
        setTitle("科室列表", "添加科室");
        initDatePickerDialog();
        // The shared layout's date bar and search bar are hidden, so the date and search views
        // bound to this activity stay off screen here.
        lineTime.setVisibility(View.GONE);
        seachline.setVisibility(View.GONE);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            //滚动状态监听
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // More is loaded only when scrolling stops with the last row visible, more data is
                // expected and no request is running; the count check skips an empty list.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {//此刻处于最后一条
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    //请求数据
    public void getData() {
        //获取登录人id
        isLoading = true;
        // Each call takes a new number, and the callbacks compare it with requestSeq so only the
        // newest request updates the screen.
        final int seq = ++requestSeq;
        String userId = SpUtil.getString(this, "userId", "");

        SpUtil.getString(this, "teamId", "0");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The paging fields decide which slice the server returns, so they must be current before
        // each call.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getDepartUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A superseded request returns without dismissing the dialog or resetting
                // isLoading, leaving both to the newer request that is still running.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 is success: the array goes to the handler with seq in arg1, and
                    // isLoading stays set until the handler has added the items. Any other code
                    // just shows the server's msg.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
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
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    /**
     * Posts the department id for deletion. Any HTTP success, whatever the reply body says, clears
     * the list and reloads from page 1.
     */
    public void getDataDelet(String departId) {
        //获取登录人id
        if (TextUtils.isEmpty(departId)) {
            ToastUtil.showToast("科室名不能为空");
        } else {
            isLoading = true;
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("departId", departId);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.delDepartUrl, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    String response = responseInfo.result.toString();
                    Log.i("出诊列表", " delet responson " + response);
                    // Clearing and notifying empties the visible list while the reload is in
                    // flight.
                    adapterList.clear();
                    adapter.notifyDataSetChanged();
                    // refresh resets the paging state, so the reloaded page rebuilds the adapter.
                    refresh();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }

    /**
     * Builds a new adapter over adapterList that shows each department's name, attaches it, and
     * shows the nodata image only when the list is empty. It runs on every first load, so it
     * replaces any earlier adapter.
     */
    public void initData() {
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(com.example.administrator.guangjia.adpater.ViewHolder helper, DepartBean o, int position) {
                helper.setText(R.id.name, o.getDepartName());
                Log.i("出诊列表", "----" + o.getDepartName());
            }
        };


        lv_income.setAdapter(adapter);


        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates one dialog that starts at today's date. onViewClicked sets isStart before showing
     * it, and the listener uses that flag to choose which field gets the date.
     */
    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    // Month is zero-based, so 1 is added, and month and day are padded to two
                    // digits; for example, month 2 and day 5 become -03-05.
                    String date = year + "-" + ((month + 1) > 9 ? (month + 1) : ("0" + (month + 1))) + "-" + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);


                    if (isStart) {
                        startTime = date;
                        tvStarttime.setText(startTime);
                    } else {
                        endTime = date;
                        tvEndtime.setText(endTime);
                    }


                }
            }
        };

        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }


    //刷新
    private void refresh() {
        // Resetting these before getData makes the reply count as a first page: page 1 is
        // requested, and the handler replaces the list instead of appending to it.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    int index = 0;
    /**
     * Read once, when the activity object is constructed, so a later change to the stored value is
     * not seen by this screen.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {


            Log.i("出诊列表", "--jfid 1-" + jfid);

            // A jfid equal to this fixed value turns a tap into a delete confirmation. Otherwise
            // the row goes either to setDepartManager or to AddKeshi as the DepartBean extra.
            if ("scss31376".equals(jfid)) {
                Log.i("出诊列表", "--31376--" + jfid);
                // The name only fills the dialog message; the id to delete is read again from the
                // position when the user confirms.
                dialogShow(adapterList.get(i).getDepartName(), i);
            } else {
                Log.i("出诊列表", "--31376 否--" + jfid);

                DepartBean departBean = adapterList.get(i);
                if (!TextUtils.isEmpty(memberid)) {
                    setDepartManager(departBean);
                } else {
                    startActivity(new Intent(this, AddKeshi.class).putExtra("DepartBean", departBean));
                }

            }
        }
    }

    /**
     * 设置科室管理者
     */
    private void setDepartManager(DepartBean departBean) {
        // Posts memberid with the department's id. Code 1 shows the message and closes this
        // screen, other codes only show it, and a reply that is not valid JSON is just printed.
        String userId = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", memberid + "");
        params.addBodyParameter("departId", departBean.getDepartId());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.setDepartManager, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.i("出诊列表", "setDepartManager responseInfo " + responseInfo.result.toString());

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("出诊列表", "setDepartManager code " + code + " msg " + msg);

                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        finish();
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


    /**
     * The positive button reads adapterList at position i when it is pressed, so it deletes
     * whichever department is in that row at that moment. The negative button only closes the
     * dialog.
     */
    private void dialogShow(String departId, int i) {


        AlertDialog tDialog = new AlertDialog.Builder(this).setTitle("集团军列表").setIcon(R.mipmap.ic_launcher).setMessage("您确定要删除：" + departId).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                getDataDelet(adapterList.get(i).getDepartId());
            }
        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create();


        tDialog.show();


    }

    @OnClick({R.id.tv_endtime, R.id.tv_starttime, R.id.tv_baseright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_endtime:
                // isStart tells the shared date listener which of the two fields to fill.
                isStart = false;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_starttime:
                isStart = true;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_baseright://右上角
                // Adding is allowed only when sf is 2 or 3; any other value shows a no-permission
                // toast.
                if (sf == 2 || sf == 3) {
                    Intent it = new Intent(this, AddKeshi.class);
                    startActivity(it);
                } else {
                    ToastUtil.showToast("抱歉，您没有权限添加科室");
                }
                break;
        }
    }

}
