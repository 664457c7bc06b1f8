/*
 * Shows a paged list of one member's monthly task records and opens ChangeSelfActivity for a
 * clicked record. getData posts infoId with page and rows to url29 and discards replies whose
 * sequence number is no longer requestSeq. It posts the info array to handler, which converts it
 * with Gson and either rebuilds the adapter through initData on the first page or appends on later
 * ones. Pull-to-refresh restarts from page 1, and reaching the last row while idle loads the next
 * page. No progress dialog is shown, and rows carry no name.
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
import android.widget.ImageView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthTaskSelfActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Page size. A reply with fewer items ends paging: 20 items advance to the next page, while 8
     * stop it.
     */
    private int rows=20;
    private int page=1;
    /**
     * When the handler applies a reply, this chooses between replacing the list and rebuilding the
     * adapter, or appending.
     */
    private boolean isFirstLoading=true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean hasMoreData=true;
    private View nodata;
    private ImageView iswrong;
    /**
     * Guards against overlapping page loads from the scroll listener; every handled outcome of the
     * current request clears it.
     */
    private boolean isLoading;
    /**
     * Number of the latest request. Replies from older requests are ignored.
     */
    private int requestSeq;
    private List<MonthTaskSelfBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private MonthTaskDetailBean monthTaskDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        monthTaskDetailBean = (MonthTaskDetailBean) getIntent().getSerializableExtra("MonthTaskDetailBean");
        setTitle("月业绩任务个人详情", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        iswrong = findViewById(R.id.iswrong);
        lv_income = findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//状态停用
                    // No rows means there is no last row to reach, so scrolling loads nothing.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        // The footer is shown and the next page requested only when the final row
                        // is visible, for example position 19 of 20.
                        if (lasPos == lv_income.getCount() - 1) {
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
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * The reset, together with the new sequence number that getData takes, drops any in-flight
     * page reply. It also makes the next reply replace the list from page 1.
     */
    private void refresh() {
        page=1;
        isFirstLoading=true;
        hasMoreData=true;
        getData();
    }

    private void getData() {
        isLoading=true;
        // Incrementing requestSeq means only the latest request's reply is applied; the number
        // travels to the handler in arg1.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(MonthTaskSelfActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("infoId", ""+infoId);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url29, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stale replies return before touching views or isLoading, which belong to the
                // newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("月业绩任务个人详情", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries rows, and isLoading stays set until the handler has
                    // applied them. A rejected or unparsable reply clears it here instead.
                    if (code==1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading=false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Rechecked on the handler because a refresh can start after the message is
                    // posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<MonthTaskSelfBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<MonthTaskSelfBean>>() {
                    }.getType());
                    Log.d("月业绩任务个人详情大小",mDataList.size()+"");
                    // A full page moves page forward; a shorter one, including zero items, clears
                    // hasMoreData. With exactly 20 records in total, the second request returns 0
                    // and ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply of a cycle replaces adapterList and builds a new adapter;
                    // later replies append through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading=false;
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

    /**
     * Builds the adapter over adapterList and sets the nodata view; it runs only for the first
     * page of a cycle.
     */
    public void initData() {
        adapter = new CommonAdapter<MonthTaskSelfBean>(MonthTaskSelfActivity.this, adapterList, R.layout.item_month_task_detail) {
            @Override
            public void convert(ViewHolder helper, MonthTaskSelfBean item,  int position) {
                TextView tv_name = helper.getView(R.id.tv_name);
                // Self records have no name field, so the name row of the shared item layout is
                // hidden.
                tv_name.setVisibility(View.GONE);
                // isGood of 1 shows the right icon; every other value shows the wrong icon.
                if (item.getIsGood()==1){
                    helper.setImageResource(R.id.iswrong,R.drawable.right);
                }else {
                    helper.setImageResource(R.id.iswrong,R.drawable.wrong);
                }
                helper.setText(R.id.tv_amount, "金额: " + item.getFinishAmount()+"/"+ item.getTaskAmount());
                // starTime and endTime are longs, which SimpleDateFormat formats as epoch
                // milliseconds.
                helper.setText(R.id.tv_time, "时间: " + dateFormater.format(item.getStarTime())+"--"+dateFormater.format(item.getEndTime()));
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
     * Passes the clicked record to ChangeSelfActivity as a Serializable extra under the key
     * MonthTaskSelfBean.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList!=null){
            MonthTaskSelfBean  selfBean = adapterList.get(i);
            startActivity(new Intent(MonthTaskSelfActivity.this,ChangeSelfActivity.class).putExtra("MonthTaskSelfBean",selfBean));
        }
    }
}
