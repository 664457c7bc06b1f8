/*
 * Shows a paged list of team entries fetched by POST from UrlUtil.url26, with pull-to-refresh and
 * load-more on scroll, and opens MonthTaskDetailActivity with the tapped entry. getData posts the
 * page and page size. A code-1 reply's info array goes to the handler, which parses it with Gson,
 * advances the page or ends paging, and either builds a new adapter or extends the current one.
 * The shared fields page, isFirstLoading, hasMoreData and isLoading coordinate the scroll
 * listener, refresh, callbacks and handler. requestSeq changes only on refresh, so load-more
 * requests share one number and only a refresh makes pending replies stale.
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

public class MonthTaskBadActivity extends BaseActivity implements AdapterView.OnItemClickListener  {

    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private LoadMoreListView lv_income;
    private  CommonAdapter adapter;
    /**
     * This also acts as the threshold: a reply with fewer items than this ends paging.
     */
    private int rows = 20;		//每页显示条数
    /**
     * Starts at 1 and advances only after a full page arrives; refresh resets it.
     */
    private int page=1;			//页码
    /**
     * When true, the next applied reply replaces the list and builds a new adapter; refresh sets
     * it again.
     */
    private boolean isFirstLoading=true;
    /**
     * Once a reply is shorter than rows, this goes false and scrolling no longer requests pages.
     */
    private boolean hasMoreData=true;
    /**
     * Blocks overlapping requests. It is cleared on failure, on a non-1 code, on a JSON parse
     * error, and after the handler runs.
     */
    private boolean isLoading;
    /**
     * Bumped only by refresh; getData reads it without changing it.
     */
    private int requestSeq;

    /**
     * Given to the adapter in initData and read by onItemClick to find the tapped row.
     */
    private List<MonthTaskBadBean> adapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("月业绩任务不合格列表","");

        // initView has to come first because getData's callbacks use lv_income and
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
                // 0 is the idle state; with an empty list load-more never fires, so the first page
                // comes from onCreate or refresh.
                if (scrollState==0&&lv_income.getCount()!=0) {
                    int lasPos=view.getLastVisiblePosition();
                    if (hasMoreData&&!isLoading) {
                        // Loads only when the last row is in view, such as position 19 of 20
                        // loaded rows.
                        if (lasPos==lv_income.getCount()-1) {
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
        page=1;
        isFirstLoading=true;
        hasMoreData=true;
        // Bumping before getData marks any in-flight request as stale, and the new request
        // captures the new value.
        requestSeq++;
        getData();
    }

    private void getData() {
        isLoading =true;
        // Not incremented here, so consecutive load-more requests carry the same number.
        final int seq = requestSeq;
        // Only userId is read from preferences, falling back to an empty string when missing.
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url26, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("月业绩任务不合格列表",responseInfo.result.toString());
                // A reply from before the latest refresh is dropped before it changes views or
                // isLoading.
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
                        // arg1 carries seq so the handler can check staleness again; isLoading
                        // stays set until the handler is done.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();

                    } else {
                        // For any code other than 1 the server's msg is shown, the flag is
                        // released, and the list is left unchanged.
                        ToastUtil.showToast(msg);
                        isLoading =false;

                    }
                } catch (JSONException e) {
                    // Non-JSON bodies or missing code, msg or info keys end here with a toast, and
                    // the list is left as it was.
                    e.printStackTrace();
                    isLoading =false;
                    ToastUtil.showToast("数据异常");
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
     * Created with no Looper argument, so it handles messages on the thread that builds the
     * activity, parsing and applying each posted reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A refresh may have happened after this message was queued, so the number is
                    // compared again.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<MonthTaskBadBean> mDataList  = gson.fromJson(data.toString(), new TypeToken<List<MonthTaskBadBean>>(){}.getType());

                    Log.d("月业绩任务不合格列表大小",mDataList.size()+"");
                    // Example: 20 items advance page from 1 to 2; 5 items keep page and set
                    // hasMoreData false.
                    if(mDataList.size()>=rows){
                        page++;
                    }else{
                        hasMoreData=false;
                    }
                    // The first reply after onCreate or refresh replaces the list, and later
                    // replies are appended through the adapter.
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
     * Creates the adapter over adapterList; the empty view depends only on whether this first page
     * is empty.
     */
    public void initData(){
        adapter = new CommonAdapter<MonthTaskBadBean>(this,adapterList,R.layout.item_month_task_bad) {
            @Override
            public void convert(ViewHolder helper, MonthTaskBadBean item, int position) {
                helper.setText(R.id.tv_name,item.getTeamName());
                // The count is shown after an "X " prefix.
                helper.setText(R.id.tv_num,"X "+item.getBadnum());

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
            // The tap position is used directly as the adapterList index, and the bean is passed
            // as a Serializable extra.
            MonthTaskBadBean monthTaskBadBean = adapterList.get(position);
            startActivity(new Intent(this,MonthTaskDetailActivity.class).putExtra("MonthTaskBadBean",monthTaskBadBean));
        }



    }
}
