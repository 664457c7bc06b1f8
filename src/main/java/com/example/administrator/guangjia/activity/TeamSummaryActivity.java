/*
 * Shows a paged list of work summaries for one team, taken from the id extra and fetched by POST
 * from UrlUtil.teamWorkSummary with a type of member or manager. getData sends the current page
 * and type, and a successful response is posted as message 100 with its sequence number. The
 * main-thread handler then either replaces the rows and rebuilds the adapter or appends them. The
 * right title button switches type and reloads from page 1 through refresh, which pull-to-refresh
 * also uses. Tapping a row opens one of two detail screens, chosen by the row's label.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SummaryBean;
import com.example.administrator.guangjia.util.DateUtils;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamSummaryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    /**
     * Team id from the id extra, sent as teamId; null if the caller passes no id.
     */
    private String tid;
    /**
     * Page size of 30: a response with at least 30 items lets the next scroll ask for another
     * page, e.g. 30 items moves page to 2, while 12 items ends paging.
     */
    private int rows = 30;
    private int page = 1;
    private boolean isFirstLoading = true; //是否为首次加载
    private boolean hasMoreData = true;
    private boolean isLoading;//是否正在加载数据
    /**
     * Numbers each request; responses and handler messages from a replaced request, such as one
     * for the old type after a toggle, are dropped.
     */
    private int requestSeq;
    private List<SummaryBean> adapterList = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Ignores a page whose request was replaced after its callback posted it.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    // The TypeToken keeps the SummaryBean element type when parsing the info
                    // array.
                    List<SummaryBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<SummaryBean>>() {
                    }.getType());
                    Log.d("获取团队工作总结大小", mDataList.size()+"");
                    //1.成功获取到了服务器的数据
                    if (mDataList.size() >= rows) {
                        //有下一页
                        page++;
                    } else {
                        //没有下一页
                        hasMoreData = false;
                    }
                    //2.数据的处理
                    if (isFirstLoading) {
                        //第一次加载
                        isFirstLoading = false;
                        // Clearing first makes a refresh or type toggle replace the old rows.
                        adapterList.clear();
                        //3.数据设置问适配器
                        adapterList.addAll(mDataList);
                        // Builds the adapter, so the append branch always finds it set, and
                        // decides the empty view.
                        initData();//判断适配器是否为空

                    } else {
                        //不是第一次加载,采用追加数据
                        adapter.addData(mDataList);
                    }
                    // Cleared here on success. A JSONException in the callback clears it there.
                    isLoading = false;//不论加载与否，当网络请求成功或者失败了，isLoading设置为false
                    break;
            }
        }
    };


    /**
     * Starts as member; onClick flips it between member and manager and sets the right button
     * label to match.
     */
    private String type="member";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("员工总结","看经理");
        tid = getIntent().getStringExtra("id");
        initView();
        getData();
    }

    public void initView() {


        // Clicks on the right title view reach onClick, which switches the summary type.
        tv_right.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops on a list that reports items, and only at its
                // last position.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {

                    //1.当前页面显示的最后一条数据的位置
                    int lasPos = view.getLastVisiblePosition();
                    //2加载更多
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        //显示加载更多动画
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
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                       // Pull-to-refresh and the type toggle share refresh, so both restart from
                       // page 1.
                       refresh();
                    }
                });
    }

    //1.加载数据
    private void getData() {
        // Set before sending so the scroll listener cannot start a second load-more meanwhile.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // teamId and type select what is summarized; a toggle changes type before refresh, so the
        // next request carries the new value.
        params.addBodyParameter("teamId",tid);
        params.addBodyParameter("type",type);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.teamWorkSummary, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A replaced response leaves the indicators and isLoading to the newer request.
                if (seq != requestSeq) {
                    return;
                }

                // Dismisses the dialog that a type toggle shows; on the first load from onCreate
                // no dialog is shown by this class.
                dismissProgressDialog();
                Log.i("团队工作总结团队工作总结", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows msg and keeps the
                    // current rows.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        //仅仅去展示数据
                        //发消息
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();

                    } else {
                        //失败了，提示失败
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A parse error only clears isLoading; no message is shown.
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same stale-response check as in onSuccess.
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
     * Rebuilds the adapter over adapterList and shows the empty view when the first page had no
     * rows.
     */
    public void initData() {


        adapter = new CommonAdapter<SummaryBean>(this, adapterList, R.layout.item_tongzhi) {
            @Override
            public void convert(final ViewHolder helper, final SummaryBean item, final int position) {
                // Falls back to the user name when the real name is null or empty.
                if (TextUtils.isEmpty(item.getRealName())){
                    helper.setText(R.id.name, item.getUserName());
                }else {
                    helper.setText(R.id.name, item.getRealName());
                }

                // createTime is converted by DateUtils.longtoData for display.
                helper.setText(R.id.time, DateUtils.longtoData(item.getCreateTime()));

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterList!=null){
            // Label 1 opens ZongjiejlDetailActivity with msId; any other label opens
            // NewZongjieDetailActivty with wsId. Either id is passed as a string under the key id.
            if (adapterList.get(position).getLabel()==1){
                Intent intent = new Intent();
                intent.setClass(this,ZongjiejlDetailActivity.class);
                intent.putExtra("id",""+adapterList.get(position).getMsId());
                startActivity(intent);

            }else {
                Intent intent = new Intent();
                intent.setClass(this,NewZongjieDetailActivty.class);
                intent.putExtra("id",""+adapterList.get(position).getWsId());
                startActivity(intent);

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_baseright:
                // Flips type and the button label together, then reloads the list for the new
                // type.
                if (type.equals("member")){
                    type="manager";
                    tv_right.setText("看员工");
                }else {
                    type="member";
                    tv_right.setText("看经理");
                }
                // Dismissed by the first callback of the request that refresh sends.
                showProgressDialog("正在加载");
                refresh();
                break;
        }
    }

    /**
     * Resets paging so the next response replaces the list; it does not check isLoading, and a
     * pending request is replaced through requestSeq.
     */
    private void refresh(){
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }
}
