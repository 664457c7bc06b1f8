/*
 * Shows a paged list of monthly task rows fetched by POST from UrlUtil.url27, with pull-to-refresh
 * and load-more on scroll. getData posts the current page and page size. A matching reply's info
 * array goes to the handler, which parses it with Gson, advances the page or ends paging, and then
 * either rebuilds the adapter or appends to it. The fields page, isFirstLoading, hasMoreData and
 * isLoading tie the scroll listener, refresh, the callbacks and the handler together, and
 * requestSeq lets only the newest request's reply change the screen. Tapping a row opens
 * MonthTaskSetActivity with that row's bean.
 */
package com.example.administrator.guangjia.monthTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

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

public class MonthTaskActivity extends BaseActivity implements AdapterView.OnItemClickListener  {

    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private LoadMoreListView lv_income;
    private  CommonAdapter adapter;
    /**
     * This is also the paging threshold: a reply with fewer items than this ends paging.
     */
    private int rows = 20;		//每页显示条数
    /**
     * Starts at 1, advances only after a full page arrives, and is reset by refresh.
     */
    private int page=1;			//页码
    /**
     * While true, the next applied reply replaces the list and builds a new adapter instead of
     * appending; refresh sets it again.
     */
    private boolean isFirstLoading=true;
    /**
     * Cleared once a reply is shorter than rows; the scroll listener then stops requesting more.
     */
    private boolean hasMoreData=true;
    /**
     * Guards against a second request while one is pending. It is cleared on failure, on a non-1
     * code, when the reply fails to parse as JSON, and after the handler applies the data.
     */
    private boolean isLoading;
    /**
     * Each getData call increments this, and a reply or queued message carrying an older number is
     * ignored, so a refresh made during a pending load-more keeps the older reply out.
     */
    private int requestSeq;

    /**
     * Backing list handed to the adapter in initData and used by onItemClick to find the tapped
     * row.
     */
    private List<MonthTaskBean> adapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("月业绩任务","");

        // initView must run before getData because the request callbacks touch lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    public void initView(){
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 0 is the idle scroll state; an empty list never triggers load-more, so the first
                // page comes only from onCreate or refresh.
                if (scrollState==0&&lv_income.getCount()!=0) {
                    int lasPos=view.getLastVisiblePosition();
                    if (hasMoreData&&!isLoading) {
                        // Fires only when the last row is visible, for example last visible
                        // position 19 with 20 rows loaded.
                        if (lasPos==lv_income.getCount()-1) {
                            // The footer is hidden again by whichever callback handles this
                            // request's reply.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }
        });

        swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * 下拉刷新
     */
    private void refresh() {
        // Resetting isFirstLoading makes the reply replace the list rather than append to it;
        // getData's counter bump makes any pending older reply be ignored.
        page=1;
        isFirstLoading=true;
        hasMoreData=true;
        getData();
    }

    private void getData() {
        isLoading =true;
        // Captured so the callbacks and the handler can tell whether a newer request has started
        // since.
        final int seq = ++requestSeq;
        // Missing preferences fall back to empty strings, which are sent as they are.
        String teamId = SpUtil.getString(this,"teamId","");
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId",teamId);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url27, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("月业绩任务月业绩任务",responseInfo.result.toString());
                // A stale reply returns before touching views or isLoading, because the newer
                // request now owns them.
                if (seq != requestSeq) {
                    return;
                }
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // seq travels as arg1 so the handler can repeat the staleness check;
                        // isLoading stays true until the handler finishes.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();

                    } else {
                        // A code other than 1 shows the server's msg and releases the loading
                        // flag, leaving the list unchanged.
                        ToastUtil.showToast(msg);
                        isLoading =false;

                    }
                } catch (JSONException e) {
                    // A body that isn't JSON, or lacks code, msg or info, lands here and leaves
                    // the list unchanged.
                    e.printStackTrace();
                    isLoading =false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading =false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity; it parses
     * and applies the replies that getData posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a new request may have started after this message was
                    // queued.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<MonthTaskBean> mDataList  = gson.fromJson(data.toString(), new TypeToken<List<MonthTaskBean>>(){}.getType());

                    Log.d("月业绩任务大小",mDataList.size()+"");
                    // Example: 20 items with rows 20 moves page from 1 to 2, while 13 items leave
                    // page as it is and end paging; a full final page costs one more request.
                    if(mDataList.size()>=rows){
                        page++;
                    }else{
                        hasMoreData=false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading=false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }else {
                        adapter.addData(mDataList);
                    }
                    isLoading =false;

                    break;

            }
        }
    };

    /**
     * Builds a new adapter over adapterList and shows the empty view only when that first page has
     * no rows; appended pages don't revisit the empty view.
     */
    public void initData(){
        adapter = new CommonAdapter<MonthTaskBean>(this,adapterList,R.layout.item_month_task) {
            @Override
            public void convert(ViewHolder helper, MonthTaskBean item, int position) {
                helper.setText(R.id.tv_name,item.getRoleName());
                helper.setText(R.id.tv_amount,"金额: "+item.getTaskAmount());

                // Only 1 shows the right icon; any other value shows the wrong icon.
                if(item.getIsGood()==1){
                    helper.setImageResource(R.id.iswrong,R.drawable.right);
                }else{
                    helper.setImageResource(R.id.iswrong,R.drawable.wrong);
                }


            }
        };
        lv_income.setAdapter(adapter);
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }


    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(adapterList!=null){
            // position indexes adapterList directly, and the bean travels in the Intent as a
            // Serializable extra.
            MonthTaskBean monthTaskBean = adapterList.get(position);
            startActivity(new Intent(this,MonthTaskSetActivity.class).putExtra("MonthTaskBean",monthTaskBean));
        }



    }
}
