/*
 * Shows a paged list of the members of one team, whose id arrives as the "teamid" intent extra,
 * and returns the tapped member to the caller. Paging works as it does in GroupTeanActivity:
 * getDataList posts page, rows and teamId, the scroll listener loads the next page when the last
 * row is idle on screen, and refresh restarts from page 1. Each reply is parsed twice. The first
 * pass into A_moneyBean only checks code and msg. If the code is 1, the raw text goes to handler
 * as message 102 and is parsed into A_team, whose info list is merged into the adapter.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class TeamPeople extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Page size; a page shorter than this ends scroll loading until the next refresh.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * True while a request is in flight, which keeps the scroll listener from sending a duplicate.
     */
    private boolean isLoading;
    /**
     * Advanced by refresh. A reply from a request sent before the latest refresh is ignored.
     */
    private int requestSeq;
    /**
     * Chooses between rebuilding the adapter and appending the next page in handler.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private List<A_team.InfoBean> adapterList = new ArrayList<>();
    private List<A_team.InfoBean> mDataList = new ArrayList<>();
    String teamid;


    String tag = "战区人员";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("战区人员", "");
        // Read once from the launching intent and sent as teamId on every page request.
        teamid = getIntent().getStringExtra("teamid");
        Log.i(tag, " teamid  " + teamid);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // An empty list returns before the position check, which would otherwise match
                    // -1 against getCount() - 1.
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // The next page loads only when more data is expected, no request is running,
                    // and the last row is visible.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDataList();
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
        getDataList();

    }

    public void getDataList() {
        // Set before sending; handler or a failed reply clears it.
        isLoading = true;
        final int generation = requestSeq;
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("teamId", teamid);
        Log.i(tag, "teamid " + teamid);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.teamPeople, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                // The spinner and refresh indicator are hidden before the reply's code is checked.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                String response = responseInfo.result.toString();
                // Only code and msg are read from this object; the list itself is parsed from the
                // same text later in handler.
                A_moneyBean moneyBean;
                try {
                    moneyBean = new Gson().fromJson(response, A_moneyBean.class);
                } catch (JsonSyntaxException e) {
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                    return;
                }

                Log.i(tag, " getDataList response" + response);
                int code = moneyBean.getCode();
                String msg = moneyBean.getMsg();
                if (code == 1) {
                    // The raw response is passed on, and isLoading stays true until handler has
                    // merged the page.
                    handler.obtainMessage(102, generation, 0, response).sendToTarget();
                } else {
                    // On a non-1 code the server message is shown and the list is kept.
                    isLoading = false;
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // Failures show a fixed message; the HTTP error text s is not displayed.
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 102:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    //处理数据
                    String result = (String) msg.obj;
                    A_team teamBean = new Gson().fromJson(result, A_team.class);


                    // mDataList becomes this page's info list only, replacing the previous page.
                    mDataList = teamBean.getInfo();

                    // For example, 20 members advance page to 2, while 15 clear hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply after start or refresh replaces adapterList and builds the
                    // adapter; later replies append through adapter.addData.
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
    String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理"};

    /**
     * Builds the adapter over adapterList, with each row showing the member's real name, and shows
     * the nodata image when no members came back.
     */
    public void initData() {
        adapter = new CommonAdapter<A_team.InfoBean>(getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, final A_team.InfoBean item, int position) {
                helper.setText(R.id.tv_name, item.getRealName());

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
     * Puts the paging flags back to their starting values so the next reply replaces the list from
     * page 1.
     */
    private void refresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDataList();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped member is looked up by position in adapterList and returned as "peopleBean"
        // with RESULT_OK, then the activity finishes.
        if (adapterList != null) {
            A_team.InfoBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.putExtra("peopleBean", bean);
            setResult(RESULT_OK, intent);
            finish();

        }

    }
}
