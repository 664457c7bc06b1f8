/*
 * Shows a paged list of recruitment records fetched by POST from UrlUtil.zhaoPinList, with
 * pull-to-refresh and load-more on scroll. getData sends the current page and tags the request
 * with a fresh sequence number. The success callback passes the info array to the handler as
 * message 100. The handler parses it into RecruitmentBean rows and either replaces the list on a
 * first load or appends to it. requestSeq, page, isLoading, isFirstLoading and hasMoreData are
 * shared by the scroll listener, the refresh listener, the callbacks and the handler, and together
 * they decide when a new request may start.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.RecruitmentBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecruitmentListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private CommonAdapter adapter;
    private boolean isLoading;
    /**
     * Incremented by every getData call. A callback or handler message carrying an older number is
     * ignored, so only the newest request changes the list. For example, if a load-more is sent as
     * 3 and a pull-to-refresh follows as 4, the reply to 3 is dropped.
     */
    private int requestSeq;
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent to the server and also the threshold used to decide whether another page
     * exists.
     */
    private int rows = 30;
    private int page = 1;
    /**
     * When true, the next accepted response replaces adapterList and rebuilds the adapter instead
     * of appending to it. It starts true and is set again by pull-to-refresh.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<RecruitmentBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormate = new SimpleDateFormat("HH:mm:ss");
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Drops a result that was parsed for a request that has since been superseded.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<RecruitmentBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RecruitmentBean>>() {
                    }.getType());
                    // A full page means more may follow. With rows 30, a reply of 30 items moves
                    // to page 2, while a reply of 12 stops further load-more calls.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On a first load the shared adapterList is refilled and initData builds a new
                    // adapter over it. Later pages go through adapter.addData, which requires that
                    // initData has already run.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // isLoading is cleared only after the rows are applied, so the scroll listener
                    // cannot start another request while this page is still being merged.
                    isLoading = false;
                    break;
            }
        }
    };
    String tag = "招聘列表";
    /**
     * Read once, when the activity object is constructed, and compared later in onClick.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // Connects tv_baseright to onClick through the binding class.
        ButterKnife.bind(this);
        initView();
        // The progress dialog is dismissed in both the success and failure callbacks of getData.
        showProgressDialog("正在加载");
        getData();
    }

    public void initView() {
        setTitle("招聘列表", "员工列表");
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires only when scrolling stops and the last row is visible. It also
                // requires that more data exists and that no request is in flight, which prevents
                // duplicate requests for the same page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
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
                        // Resetting these three fields makes the next reply replace the list from
                        // page 1. The sequence bump in getData discards any load-more that is
                        // still pending.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });
    }

    public void initData() {
        // A new adapter is created on every first load, bound to the same adapterList instance
        // that the handler refills.
        adapter = new CommonAdapter<RecruitmentBean>(this, adapterList, R.layout.item_kqxq) {
            @Override
            public void convert(ViewHolder helper, RecruitmentBean item, int position) {
                TextView yy = helper.getView(R.id.yy);
                TextView result = helper.getView(R.id.result);
                TextView data = helper.getView(R.id.data);
                yy.setText("入职者：" + item.getRealName());
                result.setText("招聘人：" + item.getRuName());
                // createTime must be a decimal millisecond string. Long.valueOf throws
                // NumberFormatException on anything else.
                data.setText(dateFormater2.format(Long.valueOf(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is updated only here, so later appended pages do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        isLoading = true;
        // The callbacks below compare against this captured value.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        String teamId = SpUtil.getString(this, "teamId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("userId", id);
        // The status sent here is always "verify", and the page and row count come from the shared
        // paging fields.
        params.addBodyParameter("status", "verify");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("teamId", teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.zhaoPinList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply to a superseded request returns before touching any UI or state.
                if (seq != requestSeq) {
                    return;
                }
                Log.i(tag, "列表  " + responseInfo.result.toString());
                // The footer, the refresh spinner and the dialog are hidden before parsing, so
                // they clear whether the body turns out valid or not.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    // msg is read before code is checked, so a reply without msg goes to the
                    // JSONException branch even when code is 1.
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The sequence number travels in arg1 so the handler can repeat the
                        // staleness check.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                    isLoading = false;
                    // When the first load fails to parse, no adapter exists yet and adapterList is
                    // still empty. Building the adapter here makes the empty-state view appear.
                    if (adapter == null) {
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // Clearing isLoading lets the user retry by scrolling or refreshing.
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);

                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            RecruitmentBean bean = adapterList.get(i);
        }
    }

    @OnClick(R.id.tv_baseright)
    public void onClick() {
        // Opens PersonnelListActivity only when sf equals 3 or jfid matches one of the listed
        // values. Otherwise it shows a permission toast.
        if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid) || "scss31418".equals(jfid) || "scss10002".equals(jfid) || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid)
                ) {
            startActivity(new Intent(this, PersonnelListActivity.class));
        } else {
            ToastUtil.showToast("无权限查看");
        }

    }
}
