/*
 * Shows a paged list of rules for one role and lets users with certain sf values add or edit them.
 * onCreate reads roleId, initView sets the title, the add button and the scroll and
 * pull-to-refresh listeners, and getData then posts a page request. A successful reply goes to the
 * handler as a JSONArray. The handler parses it, advances page or clears hasMoreData, and either
 * rebuilds the adapter through initData or appends to it. The fields page, isFirstLoading,
 * isLoading and hasMoreData are shared by the listeners, the request callbacks and the handler,
 * and they decide whether another page may be requested.
 */
package com.example.administrator.guangjia.rule;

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

import com.example.administrator.guangjia.R;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 制度详情列表
 */
public class RuleDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private LoadMoreListView lv_income;
    private CommonAdapter adapter; // 适配器
    /**
     * Page size sent to the server and also the handler's threshold: a reply with at least rows
     * items means another page may exist.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page to request; the handler raises it only after a full page,
     * and pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * While true, the next reply replaces adapterList and rebuilds the adapter instead of
     * appending; pull-to-refresh sets it again.
     */
    private boolean isFirstLoading = true; // 首次加载
    /**
     * True while a request is pending, so the scroll listener does not start a second one; cleared
     * on failure, on a non-1 code, or after the handler has applied the data.
     */
    private boolean isLoading; // 下次是否正在加载
    /**
     * Becomes false once a reply has fewer than rows items, which stops scroll-triggered loads
     * until a refresh.
     */
    private boolean hasMoreData = true; // 是否有更多数据

    /**
     * Backing list of the adapter; onItemClick uses the clicked position as an index into it.
     */
    private List<RuleDetailBean> adapterList = new ArrayList<>(); // 适配器集合
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Role taken from the launching Intent, with 0 when the extra is absent; 0 selects the basic
     * rules and 1 to 5 select role rules, both for the title and for the request.
     */
    private int roleId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_detail);
        //获取角色id
        roleId = getIntent().getIntExtra("roleId", 0);
        // initView must run before getData, because the request callbacks use lv_income and
        // swipeRefreshLayout, which initView looks up.
        initView();
        getData();
    }

    public void initView() {
        // Only roleIds 0 to 5 have a title; any other value matches no case, so no title is set
        // here.
        switch (roleId){
            case 0:
                setTitle("基本规章制度", "添加");
                break;
            case 1:
                setTitle("组员制度", "添加");
                break;
            case 2:
                setTitle("科长制度", "添加");
                break;
            case 3:
                setTitle("战区经理制度", "添加");
                break;
            case 4:
                setTitle("总经理制度", "添加");
                break;
            case 5:
                setTitle("董事制度", "添加");
                break;
        }

        //隐藏添加按钮
        tv_right = (TextView) findViewById(R.id.tv_baseright);
        // Only sf values 3, 5 and 6 see the add button; every other value hides it, but the click
        // listener is attached in both cases.
        if (sf==3||sf==5||sf==6){//有权限的角色可以进行 添加编辑操作
            tv_right.setVisibility(View.VISIBLE);
        }else{
            tv_right.setVisibility(View.GONE);
        }
        tv_right.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        //设置ListView item间的块的宽度
        lv_income.setDividerHeight(0);
        lv_income.setOnItemClickListener(this);
        //设置listview滑动监听 设置加载更多
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//当滚动结束时，判断是否需要获取更多数据
                    // With zero rows, getLastVisiblePosition() and getCount() - 1 would both be -1
                    // and match, so this return keeps an empty list from starting a load.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    // 判断是否滚到最后一行
                    int lasPos = view.getLastVisiblePosition();//获取最后显示的位置
                    // Loads only when the last row is visible, no request is pending and the last
                    // reply was a full page; e.g. with 20 rows loaded, lasPos must be 19.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer spinner shown here is hidden again by both onSuccess and
                        // onFailure.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // 设置下拉进度条的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        // 刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three makes the next reply replace the list starting from page
                // 1, and it turns scroll loading back on.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * 请求网络
     */
    private void getData() {
        // Set before sending, so the scroll listener ignores the list bottom while this request is
        // pending.
        isLoading = true;
        // The user id comes from shared preferences, and an empty string is sent if none is
        // stored.
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        // roleId 0 requests type basic and any other roleId requests type role; roleId itself is
        // sent in both cases.
        if (roleId==0){
            params.addBodyParameter("type", "basic");//basic 对应基本规章制度
        }else {
            params.addBodyParameter("type", "role");
        }
        params.addBodyParameter("roleId", "" + roleId);//根据 角色 id 为 roleId 来获取不同的规章制度
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listRule, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("制度列表制度列表", responseInfo.result.toString());
                // Both loading indicators are hidden as soon as a reply arrives, before the body
                // is parsed.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success, and in that case the handler clears isLoading
                    // after applying the data; any other code shows msg and clears isLoading here,
                    // so a later scroll can retry.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Message what 100 matches the only case that handler processes.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure changes no paging field except isLoading, so scrolling to the
                // bottom again requests the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Runs only for the first page or after a refresh: it builds a new adapter over adapterList
     * and shows the nodata view when that page was empty.
     */
    public void initData() {
        adapter = new CommonAdapter<RuleDetailBean>(this, adapterList, R.layout
                .item_rule) {
            @Override
            public void convert(ViewHolder helper, RuleDetailBean item, int position) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                //有更新的制度显示红点
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                // Any non-zero isUpdate shows the red dot, and 0 hides it, so a recycled row never
                // keeps a stale dot.
                if (item.getIsUpdate()!=0){
                    tv_redpoint.setVisibility(View.VISIBLE);
                }else {
                    tv_redpoint.setVisibility(View.GONE);
                }

            }
        };
        lv_income.setAdapter(adapter);
        // For example, an empty first reply leaves size 0 and shows nodata; pages appended later
        // do not pass through here.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        if (adapterList == null) {
            return;
        }
        // The clicked position is used directly as an index into adapterList.
        final RuleDetailBean bean = adapterList.get(position);

        //这里跳转到制度相关
        if (sf==3||sf==5||sf==6){
            //点击之后就是编辑
            startActivity(new Intent(this, AddRuleActivity.class).putExtra("role", roleId).putExtra("RuleDetailBean", bean));

        }
    }

    /**
     * 内部类 处理数据
     */
    private Handler handler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that creates the activity,
        // so the list updates below run on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson turns each object in the info array into a RuleDetailBean, matching
                    // JSON keys to field names.
                    List<RuleDetailBean> mDataList = new Gson().fromJson(
                            data.toString(), new TypeToken<List<RuleDetailBean>>() {
                            }
                                    .getType());
                    Log.i("制度列表大小", "" + mDataList.size());
                    // A full page, e.g. 20 items with rows 20, moves page to the next number; a
                    // short page, such as 7 items, keeps page and sets hasMoreData to false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh replaces the list and builds the adapter, while
                    // later pages are appended through CommonAdapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so no scroll can request another
                    // page before this one is shown.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                // Opens AddRuleActivity with only the role extra, unlike onItemClick, which also
                // passes the clicked bean.
                startActivity(new Intent(this, AddRuleActivity.class).putExtra("role", roleId));
                break;
        }
    }

}
