/*
 * Lists recruitment records filtered by a review status, fetched page by page from UrlUtil.b10
 * with pull-to-refresh and load-more on scroll. Tapping the title opens a dialog whose choice sets
 * idsex and calls refresh. getDate then maps idsex through itemssex1 to the status parameter it
 * sends. Replies pass the same sequence-number check and reach a handler that replaces or appends
 * PersonAchieveBean rows. Tapping a row opens PeopleListActivity with the bean and the status of
 * the latest request.
 */
package com.example.administrator.guangjia.theaterWork;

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

import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecruitmentShenHe extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private TextView tv_basetitle;
    private String ssword = "";
    /**
     * Parallel arrays: the dialog shows itemssex, and the chosen index picks the status sent from
     * itemssex1. Picking index 2, for example, sends "notverify". The two arrays must keep the
     * same length and order.
     */
    final String itemssex[] = {"待审核", "已审核", "未通过"};
    final String itemssex1[] = {"verify", "transfer", "notverify"};
    /**
     * Index into itemssex1. It starts at 0, so the first load requests "verify".
     */
    private int idsex = 0;

    private CommonAdapter adapter;
    private boolean isLoading;
    /**
     * Incremented by each getDate call. Callbacks and handler messages with an older value are
     * ignored, so only the newest request, for example one made after a status change, updates the
     * list.
     */
    private int requestSeq;
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int rows = 20;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Discards a parsed result from a superseded request, such as one made for a
                    // status that has since been changed.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonAchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonAchieveBean>>() {
                    }.getType());
                    Log.d("业绩管理大小业绩管理大小", "" + mDataList.size());
                    // With rows 20, a reply of 20 items advances to the next page. A shorter reply
                    // stops load-more until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load refills the shared list and rebuilds the adapter. Later pages
                    // are appended through the adapter created by initData.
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
    String tag = "提现";
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyeds);
        ButterKnife.bind(this);
        initView();
        getDate();
    }

    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        ImageView tv_baseright = (ImageView) findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);
        tv_baseright.setImageResource(R.drawable.personal);
        ImageView tv_baseright1 = (ImageView) findViewById(R.id.tv_baseright1);
        tv_baseright1.setOnClickListener(this);
        tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        // The title is clickable because it opens the status filter dialog.
        tv_basetitle.setOnClickListener(this);
        // Both right-hand icons start hidden.
        tv_baseright.setVisibility(View.GONE);
        tv_baseright1.setVisibility(View.GONE);
        int sf = SpUtil.getInt(this, "shenfeng", 1);
        if (sf == 1) {
            tv_baseright1.setVisibility(View.GONE);
        }


        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Load-more requires that scrolling has stopped, that the last row is visible,
                    // that more data exists and that no request is running.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
    }

    /**
     * Resets paging so the next reply replaces the list from page 1. It is used by both
     * pull-to-refresh and a change of status filter.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    private void getDate() {
        isLoading = true;
        // Each call claims a new sequence number. Any reply still pending from an earlier call
        // will then be ignored.
        final int seq = ++requestSeq;
        // The status field is updated before sending, so it always holds the filter of the latest
        // request.
        status = itemssex1[idsex];
        String teamId = SpUtil.getString(this, "teamId", "");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("status", status);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        Log.i(tag, "teamId  " + teamId + " userId  " + id + " status " + status + "  page  " + page + "rows " + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b10, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i(tag, "列表" + responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                // Indicators are cleared before parsing, so they are hidden on both valid and
                // invalid bodies.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    // Both code and msg must be present, otherwise the JSONException branch runs.
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Parsing into beans happens in the handler, which receives the sequence
                        // number in arg1.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing isLoading allows a retry. No adapter is built here, so on a failed
                    // first load the list stays without one.
                    isLoading = false;
                    ToastUtil.showToast("数据异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // The stale check above keeps a failed older request from clearing the loading
                // flag of a newer one.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // Called on each first load. It binds a new adapter to the shared adapterList.
        adapter = new CommonAdapter<PersonAchieveBean>(this, adapterList, R.layout.people_moneyitem) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                helper.setText(R.id.name, "入职者：" + item.getRuName());
                helper.setText(R.id.tv_basetitle, "账号：" + item.getUserName());
                helper.setText(R.id.username, "用户名:" + item.getRealName());
                helper.setText(R.id.idcard, "身份证：" + item.getIdCard());
                helper.setText(R.id.moneytype, "电话：" + item.getTelephone());
                // createTime must parse as a decimal millisecond value, or Long.valueOf throws.
                helper.setText(R.id.time, "时间" + dateFormater.format(Long.valueOf(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view reflects only the first page of each load.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_basetitle:
                dialogShow(tv_basetitle, itemssex);
                break;

            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                // Opens PersonnelListActivity only when sf equals 3 or jfid is in the listed set.
                // This set has one entry more than the one in RecruitmentListActivity.
                if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid)
                        || "scss31418".equals(jfid) || "scss10002".equals(jfid) || "scss10003".equals(jfid) ||
                        "scss33523".equals(jfid) || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                    startActivity(new Intent(this, PersonnelListActivity.class));
                } else {
                    ToastUtil.showToast("无权查看");
                }
                break;
            case R.id.tv_baseright1:
                startActivity(new Intent(this, UserTixianActivity.class));
                break;
        }

    }

    /**
     * Selecting an item dismisses the dialog, shows the choice in the title, stores its index and
     * refreshes. The refresh makes the list reload from page 1 with the new status.
     */
    private void dialogShow(final TextView view, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                idsex = which;
                refresh();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            PersonAchieveBean bean = adapterList.get(i);
            // Passes the bean together with the status of the most recent request to
            // PeopleListActivity.
            startActivity(new Intent(this, PeopleListActivity.class).putExtra("PersonAchieveBean", bean).putExtra("verify", status));
            Log.i("审核", "审   核 " + adapterList.get(i).getRuId());
        }
    }

    /**
     * Initialized when the object is constructed and overwritten by every getDate call.
     */
    String status = "verify";

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
