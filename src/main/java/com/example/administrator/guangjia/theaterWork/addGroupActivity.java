/*
 * Shows a paged list of TheateBean group entries fetched from the server and, when not opened with
 * type "6", lets the user submit a new group name. onCreate binds views, wires listeners in
 * initView and fires the first list request. Later pages are requested when the list stops
 * scrolling at its last row, and pull-to-refresh resets paging and reloads page 1. Both the list
 * and the add request stamp themselves with the shared requestSeq and post a successful "info"
 * array to the handler with that number, and a reply or message whose number is no longer current
 * is dropped. The handler parses the array with Gson, advances page or clears hasMoreData, and
 * either rebuilds the adapter on a first load or appends to it.
 */
package com.example.administrator.guangjia.theaterWork;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.GroupTeamActivity2;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the add button and the item listener for the list; lv and
 * lv_income, and swipeLayout and swipeRefreshLayout, are looked up from the same ids and so refer
 * to the same views.
 */
public class addGroupActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * Page size sent as "rows"; a reply with at least this many items is taken to mean another
     * page exists.
     */
    private int rows = 20;
    private int page = 1;// 默认起始页（也就是第一页）

    private boolean isFirstLoading = true;// 标记是否首次加载
    /**
     * Once false, the scroll listener stops requesting pages until refresh() sets it back to true.
     */
    private boolean hasMoreData = true;// 标记是否还有数据
    private boolean isLoading;// 标记是否公正在加载数据
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * Backing list handed to the adapter on a first load; item clicks index into it by position.
     */
    private List<TheateBean> adapterList = new ArrayList<>();
    /**
     * Replaced wholesale by each parsed reply, so it holds only the latest batch.
     */
    private List<TheateBean> mDataList = new ArrayList<TheateBean>();
    String groupName,type;
    @BindView(R.id.seachline)
    LinearLayout seachline;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.line_time)
    RelativeLayout lineTime;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from preferences when the instance is constructed, before onCreate runs, and used in
     * onClick to decide whether adding is allowed.
     */
    private int jobType =  SpUtil.getInt(this, "jobType", 0);///工作职位，默认0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        // initView has to run before getDataList because the reply callbacks use lv_income and
        // swipeRefreshLayout, which initView assigns.
        initView();
        getDataList();

    }

    public void initView() {
        type=getIntent().getStringExtra("type");
        // The intent must carry a "type" extra, since equals is called on it directly; "6" means
        // browse mode with the search/add bar hidden, and any other value shows the bar.
        if(type.equals("6")){
            setTitle("集团军列表","");
            seachline.setVisibility(View.GONE);
        }else {
            setTitle("添加集团军","");
            seachline.setVisibility(View.VISIBLE);
        }
        View tv_ss =findViewById(R.id.tv_ss);
        tv_ss.setOnClickListener(this);
        tvSs.setText("添加");
        edSs.setHint("请输入集团军名称");
        tvSs.setOnClickListener(this);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lineTime.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() { //listview滑动监听，实现分页，查询更多
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {// 如果停止滚动了
                    // 判断是否滚动到底部可见item
                    if (lv_income.getCount() == 0) {
                        return;
                    } else {
                        int lasPos = view.getLastVisiblePosition();
                        // Example: with 20 rows loaded, stopping with position 19 visible requests
                        // the next page, but only if no request is running and the last reply was
                        // a full page.
                        if (hasMoreData && !isLoading &&
                                lasPos == lv_income.getCount() - 1) {// 没有在加载数据，并且有更多的数据，并且已经滚动到底了
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);// 显示正在加载视图

                            // 请求数据
                            getDataList();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light); //设置刷新按钮的颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }
    /**
     * Posts the typed groupName to the add endpoint. It shares requestSeq with getDataList, so
     * starting it makes any in-flight list reply stale, and a code-1 reply's info array goes
     * through the same handler path as a list page.
     */
    public void getDataAdd(){
        Log.i("添加集团军", "getDataAdd  groupName 1" + groupName );
        // Cleared on failure, on a non-1 code or on a reply that does not parse; after success the
        // handler clears it once the result has been applied.
        isLoading = true;
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token);//推送标识
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupName", groupName);

        // Only a callback whose request is still the current one dismisses this dialog.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addGroup, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A newer request has started since this one, so this reply is discarded and
                // isLoading is left for the newer request to clear.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("添加集团军", "1 response" + response);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // arg1 carries the request number so the handler can check it again,
                        // because another request may start between posting and handling.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误：" + s);
            }
        });
    }

    /**
     * Requests page number page of size rows for the stored groupId, with groupName set to
     * whatever onClick last stored, which is null before the first add click.
     */
    public void getDataList() {
        isLoading = true;
        final int seq = ++requestSeq;
        // Falls back to group 1 when no groupId has been saved.
        final int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token);//推送标识
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", ""+groupId);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("groupName", groupName);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("集团军列表", " getDataList response" + response);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("添加集团军", "getDataList code " + code + " msg  " + msg);
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();

                    } else {
                        // A non-1 code shows the server message and clears isLoading, so the next
                        // scroll to the bottom retries the same page.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误：" + s);
            }
        });
    }


    /**
     * Bound to the looper of the thread that constructs the activity, so paging and adapter state
     * are changed here on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100:
                    // Drops a batch whose request was superseded after the message was posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList =  new Gson().fromJson(data.toString(), new TypeToken<List<TheateBean>>() {}.getType());
                    Log.i("添加集团军", "listsize  " + mDataList.size());
                    // Example: with rows 20, a batch of 20 moves page from 1 to 2; a batch of 7
                    // leaves page as it is and sets hasMoreData to false, so no further page is
                    // fetched.
                    if (mDataList.size() >= rows) {// 还有数据
                        page++;
                    } else {// 没有更多数据了
                        hasMoreData = false;
                    }

                    // After a first load or a refresh the adapter is rebuilt from adapterList;
                    // otherwise the batch is appended to the existing adapter, which must already
                    // exist from an earlier first load.
                    if (isFirstLoading) {// 首次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {// 不是首次加载
                        adapter.addData(mDataList);
                    }

                    // Cleared here rather than in onSuccess so the scroll listener cannot request
                    // the next page before page has been advanced.
                    isLoading = false;
                    break;
            }
        }

        ;
    };

    /**
     * Builds a new adapter over adapterList that shows each item's group name, and shows the
     * empty-state image only when that list has no items.
     */
    public void initData(){
        adapter = new CommonAdapter<TheateBean>(
                getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, TheateBean item, int position) {
                helper.setText(R.id.tv_name,item.getGroupName());
            }
        };
        lv_income.setAdapter(adapter);
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging so the next reply replaces the list instead of appending; getDataList also
     * bumps requestSeq, so any older reply still in flight is ignored.
     */
    private void refresh() {
        page = 1;// 初始化起始页
        isFirstLoading = true;// 初始化是否第一次加载为true
        hasMoreData = true;// 初始化还有更多数据可以加载为true
        getDataList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_ss:
                // The trimmed name is kept in groupName, which later list requests send as well.
                groupName = edSs.getText().toString().trim();
                if(TextUtils.isEmpty(groupName)){
                    Log.i("添加集团军", "onClick==null " + groupName);
                    ToastUtil.showToast("抱歉，集团名称不能为空");
                }else{
                    // Adding happens only when sf equals 3 or jobType is 1, 2 or 3; otherwise a
                    // non-empty name does nothing.
                    if(sf == 3 ||jobType ==1||jobType ==2||jobType ==3){
                        getDataAdd();
                        // Shown as soon as the request is sent, before any reply arrives.
                        ToastUtil.showToast("已添加");
                        Log.i("添加集团军", "onClicknnn==null " + groupName);
                    }
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // position indexes adapterList directly; only type "6" opens GroupTeamActivity2 with
            // the tapped item as the "bean" extra.
            TheateBean item = adapterList.get(position);
            if (type.equals("6")) {
                startActivity(new Intent(this, GroupTeamActivity2.class).putExtra("bean", item)
                        .putExtra("bean", item));
            }

        }
    }
}
