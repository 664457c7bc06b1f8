/*
 * Shows a paged list of departments fetched from the server, with pull-to-refresh and loading of
 * the next page when the list is scrolled to its end. Each getData call tags its request with a
 * new requestSeq, and the reply travels through the callback and then the handler's message 100.
 * The first page rebuilds the adapter through initData, and later pages are appended. The fields
 * page, isFirstLoading, hasMoreData, isLoading and requestSeq carry the paging state between these
 * steps. Tapping a row asks to confirm a deletion, assigns a department manager, or opens
 * AddKeshi, depending on jfid, sf and the memberid extra.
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
import android.widget.AbsListView.OnScrollListener;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.seachline)
    LinearLayout seachline;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;

    /**
     * Found again by the same id as the bound lv in initView, so both refer to one view. The
     * listeners and the adapter are attached through this reference.
     */
    private LoadMoreListView lv_income;
    /**
     * Found by the same id as the bound swipeLayout, and used to stop the refresh spinner from the
     * network callbacks.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    /**
     * Sent as the page size, and also used as the threshold: a reply with at least this many
     * entries means another page may exist.
     */
    private int rows = 20;
    /**
     * The page number sent to the server, starting at 1. refresh resets it, and the handler
     * advances it only after a full page.
     */
    private int page = 1;
    /**
     * While true, the next accepted reply replaces adapterList and builds a new adapter; once it
     * is false, replies are appended.
     */
    private boolean isFirstLoading = true;
    /**
     * Set while a request is outstanding; the scroll listener starts no further page load while it
     * is true.
     */
    private boolean isLoading;
    /**
     * Number of the latest list request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * Cleared when a reply is shorter than rows, which stops scroll loading until refresh sets it
     * back.
     */
    private boolean hasMoreData = true;

    /**
     * The list handed to the adapter in initData, read by onItemClick and dialogShow by row
     * position.
     */
    private List<DepartBean> adapterList = new ArrayList<>();
    /**
     * Holds only the entries of the most recently accepted page.
     */
    private List<DepartBean> mDataList = new ArrayList<>();
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    private DatePickerDialog datePickerDialog;
    private String startTime;
    private String endTime;
    /**
     * Chosen by onViewClicked before the date dialog opens; it decides whether the picked date
     * goes to the start field or the end field.
     */
    private boolean isStart;
    int WeekType = 0;
    @BindView(R.id.line_time)
    RelativeLayout lineTime;
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    String week = "";
    int index = 0;
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * The memberid extra the screen was started with. When it is set, onItemClick makes that
     * member the tapped department's manager instead of opening the editor.
     */
    private String memberid;//成员id
    /**
     * The handler is built with the looper of the thread that constructs the activity, so
     * handleMessage runs there. Message 100 carries the request number in arg1 and the info
     * JSONArray in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Drops a page from a request that a later getData call has superseded. For
                    // example, with requestSeq at 3, a message tagged 2 is ignored and isLoading
                    // stays set for request 3.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    Log.i("出诊列表", "listsize " + mDataList.size());

                    // With rows 20, a reply of 20 entries moves page from 1 to 2 for the next
                    // scroll load. A reply of 7 entries clears hasMoreData. If the last page holds
                    // exactly 20 entries, one more request returns 0 entries and clears the flag
                    // then.
                    if (mDataList.size() >= rows) {
                        //表示还能加载
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // Only this branch calls initData, which also toggles the nodata image;
                    // appended pages leave that image unchanged.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }


                    // The flag is cleared only after the page has been applied, so the scroll
                    // listener cannot ask for the same page twice.
                    isLoading = false;
                    break;
            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding comes before initView because initView hides the bound lineTime and
        // seachline. memberid is read before the first row can be tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        memberid = getIntent().getStringExtra("memberid");
        initView();
        getData();
    }

    public void initView() {
        setTitle("出诊列表", "添加科室");

        initDatePickerDialog();
        // The date row and the search row are hidden, so the date picker is reachable only if
        // these views are shown again.
        lineTime.setVisibility(View.GONE);
        seachline.setVisibility(View.GONE);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A load starts only when scrolling has stopped on a non-empty list, the last
                // visible position is the final row, another page is expected, and no request is
                // pending.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {

                    int lasPos = view.getLastVisiblePosition();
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
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the list resets the paging state and reloads from page 1.
                refresh();
            }
        });
    }

    /**
     * Asks for page number page of rows entries; the handler advances page after a full page.
     */
    public void getData() {


        // isLoading is set and a new number is taken before sending; the final copy seq lets both
        // callbacks check whether this request is still the latest.
        isLoading = true;
        // The pre-increment makes the first request number 1, and each later call is one higher.
        final int seq = ++requestSeq;

        String userId = SpUtil.getString(this, "userId", "");
        String teamid = SpUtil.getString(this, "teamId", "0");
        HttpUtils http = new HttpUtils();

        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");


        Log.i("出诊列表", "提交  " + teamid + "  sf " + sf + " jfid " + jfid);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a4, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A superseded reply leaves the spinner and isLoading alone, because the newer
                // request still owns them.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("出诊列表", "responseinfo " + responseInfo.result.toString());
                // The spinner stops before parsing, so a malformed body also stops it.
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {


                        JSONArray js = jsonObj.getJSONArray("info");
                        // The seq goes into arg1 so that handleMessage checks staleness again at
                        // the moment it processes the page.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // The JSONException path below clears isLoading as well.
                        isLoading = false;
                    }


                } catch (JSONException e) {
                    // Without this reset, a malformed reply would leave isLoading set and block
                    // every later scroll load.
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(ListActivity.this.getApplication(), e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // A failure of the current request is what ends loading; failures of superseded
                // requests return above.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }


    private Handler deletHander;

    /**
     * 删除
     */
    public void getDataDelet(String departId) {


        // Setting isLoading blocks scroll loads while the delete is pending. An empty departId
        // only shows a toast and sends nothing. The success path ends in refresh, which takes a
        // new request number.
        isLoading = true;
        if (TextUtils.isEmpty(departId)) {
            ToastUtil.showToast("科室名不能为空");
        } else {
            String id = SpUtil.getString(this, "userId", "");

            HttpUtils http = new HttpUtils();

            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);

            params.addBodyParameter("departId", departId);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.a5, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {

                    dismissProgressDialog();
                    String response = responseInfo.result.toString();
                    Log.i("出诊列表", " delet responson " + response);
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // A code other than 1 shows the server message and returns before the list
                        // is touched.
                        if (jsonObj.getInt("code") != 1) {
                            ToastUtil.showToast(jsonObj.getString("msg"));
                            isLoading = false;
                            return;
                        }
                    } catch (JSONException e) {
                        // A JSONException falls through to the clearing and reload steps below,
                        // just as code 1 does.
                        PgyCrashManager.reportCaughtException(ListActivity.this.getApplication(), e);
                        e.printStackTrace();
                    }
                    // Clearing first empties the screen at once; the reply to the refreshed first
                    // page then refills adapterList and builds a new adapter.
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


    public void initData() {

        // A new adapter is created on each call over adapterList, and each row shows only
        // getDepartName.
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_liandong1) {


            @Override
            public void convert(ViewHolder helper, final DepartBean item, int position) {


                helper.setText(R.id.name, item.getDepartName());

                Log.i("出诊列表", "----" + item.getDepartName());



            }


        };
        lv_income.setAdapter(adapter);

        // An empty first page, for example a reply with 0 entries, shows the nodata image; any
        // entries hide it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);

        }
    }

    private void initDatePickerDialog() {
        // The dialog opens on the current date taken from Calendar at creation time.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // A date is written only while the picker view is shown.
                if (view.isShown()) {
                    // DatePicker months are 0-based, so 1 is added, and month and day are padded
                    // to two digits. Month index 8 with day 7 gives "-09-07".
                    String date = year + "-" + ((month + 1) > 9 ? "" + (month + 1) : "0" + (month + 1)) +
                            "-" + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);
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


    /**
     * 下来刷新
     */

    private void refresh() {
        // Resetting these three values makes the next accepted reply replace the list from page 1.
        // getData then raises requestSeq, so any older page still in flight is ignored.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;

        getData();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // One of three actions follows. If jfid equals the fixed string or sf is 3, a delete
        // confirmation is shown. Otherwise, a non-empty memberid assigns the department a manager.
        // Without memberid, AddKeshi opens with the DepartBean extra.
        if (adapterList != null) {

            Log.i("出诊列表", "--jfid 1-" + jfid);

            if ("scss31376".equals(jfid) || sf == 3) {
                Log.i("出诊列表", "--31376--" + jfid);
                dialogShow(adapterList.get(i).getDepartName(), i);
            } else {
                Log.i("出诊列表", "--31376 否--" + jfid);

                // The tapped position i is used directly as an index into adapterList.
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
     * 设置科室管理员
     */
    private void setDepartManager(DepartBean departBean) {

        // The memberId and the tapped departId are posted. Code 1 shows the message and finishes
        // the screen, and any other code shows the message and stays. This method is reached only
        // when memberid is non-empty.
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
                    PgyCrashManager.reportCaughtException(ListActivity.this.getApplication(), e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {

                ToastUtil.showToast("网络偷懒了");
            }
        });


    }


    private void dialogShow(final String departId, final int i) {

        // The parameter named departId receives the department name from onItemClick and appears
        // only in the message. The id to delete is read from adapterList at position i when the
        // user confirms.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("集团军列表")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("您确定要删除：" + departId)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {

                        getDataDelet(adapterList.get(i).getDepartId());


                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        alertDialog.show();
    }


    @OnClick({R.id.tv_endtime, R.id.tv_starttime, R.id.tv_baseright})
    public void onViewClicked(View view) {
        // Both date fields share one dialog, so isStart must be set before show for the result to
        // land in the right field.
        switch (view.getId()) {
            case R.id.tv_endtime:
                isStart = false;
                if (null != datePickerDialog) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_starttime:
                isStart = true;
                if (null != datePickerDialog) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_baseright:


                // AddKeshi opens only when sf is 2 or 3; any other value shows a no-permission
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
