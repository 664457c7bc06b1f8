/*
 * Shows a searchable, paged list of patients fetched from the server, with pull-to-refresh and
 * load-more on scroll. getData posts the search text, page and rows, then hands the returned
 * "info" array to the handler. The handler parses the array into PatientBean objects with Gson,
 * advances the paging state, and either rebuilds the adapter or appends to it. getData is
 * triggered from four places: onCreate, reaching the last row while scrolling, swipe refresh, and
 * the search button. Refresh and search first reset page to 1, isFirstLoading to true and
 * hasMoreData to true. requestSeq makes sure only the newest request may update the list, and
 * tapping a row opens Shujukuxiangqing with that patient's id.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PatientBean;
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

public class Hanzheshujuku extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private EditText ed_ss;
    private LoadMoreListView lv_income;
    /**
     * Sent as "condition" on every request; it starts empty and is replaced by the trimmed text of
     * ed_ss when the search button is clicked.
     */
    private String search = "";
    /**
     * The page size, which also decides paging: a response with fewer than 20 items marks the last
     * page.
     */
    private int rows = 20;
    /**
     * One-based page number. It is advanced only after a full page arrives, so a short page is
     * never requested again by scrolling.
     */
    private int page = 1;
    /**
     * When true, the next accepted response replaces the list and recreates the adapter; otherwise
     * the new rows are appended.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Checked only by the scroll listener. Refresh and search call getData even while a load is
     * running, and requestSeq then discards the older response.
     */
    private boolean isLoading;
    /**
     * Incremented for each request; responses carrying an older value are ignored.
     */
    private int requestSeq;

    private List<PatientBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until the first accepted response calls initData.
     */
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanzheshujuku);
        setTitle("患者数据库","");
        initView();
        getData();
    }

    /**
     * 初始化View
     */
    public void initView() {
        ed_ss = (EditText) findViewById(R.id.ed_ss);
        TextView ss = (TextView) findViewById(R.id.ss);
        ss.setOnClickListener(this);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        //设置监听器
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Waits until scrolling has stopped and the list has at least one row, so an empty
                // list never triggers load-more.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    //表示列表不在滑动，并且最后可见
                    int lasPos = view.getLastVisiblePosition();
                    //判断是否有更多和是否正在加载中
                    if (hasMoreData && !isLoading) {
                        //可以进行加载
                        if (lasPos == lv_income.getCount() - 1) {
                            //最后一条显示
                            //进入方法加载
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
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,R.color.holo_green_light,R.color.holo_orange_light,R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the refreshed first page replaces the current rows rather
                // than being appended.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                //加载数据
                getData();
            }
        });

    }

    /**
     * 加载列表数据
     */
    private void getData() {
        // Cleared again on failure, on a non-1 code, on a parse error, or after the handler has
        // applied the data.
        isLoading = true;
        // Captures this request's number. For example, if a page-2 load holds 3 and a search then
        // takes 4, response 3 compares 3 against 4 and is dropped without touching the list.
        final int currentSeq = ++requestSeq;
        // Reads userId from SpUtil, falling back to an empty string.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("condition", search);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b4, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (currentSeq != requestSeq) {
                    return;
                }
                Log.i("患者数据库患者数据库", responseInfo.result.toString());
                // The footer and the refresh spinner are cleared before parsing, so they stop even
                // when the code is not 1 or parsing fails.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // getInt and getString throw JSONException when a key is missing, which lands
                    // in the catch below and clears isLoading.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Passes the sequence number in arg1 because a newer request can start
                        // between posting this message and handling it.
                        handler.obtainMessage(100, currentSeq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (currentSeq != requestSeq) {
                    return;
                }
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");

            }
        });


    }

    /**
     * Created with the no-argument constructor during activity construction, so messages are
     * handled on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checks the sequence a second time, catching requests that started after the
                    // message was posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    //处理数据
                    JSONArray data = (JSONArray) msg.obj;
                    String strData = data.toString();
                    // An empty "info" array yields an empty list, which then clears hasMoreData.
                    List<PatientBean> mDataList = new Gson().fromJson(strData, new TypeToken<List<PatientBean>>() {
                    }.getType());
                    Log.d("任务列表大小", mDataList.size() + "");
                    //判断是否还有下一页
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        //已经获取最后一页了
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        //设置数据
                        initData();
                    } else {
                        // Later pages go through the adapter's addData rather than through
                        // adapterList directly.
                        adapter.addData(mDataList);
                    }

                    // Cleared only after the data has been applied, so the scroll listener cannot
                    // start another page mid-update.
                    isLoading = false;

                    break;
            }

        }
    };

    /**
     * Builds a new adapter over adapterList for row layout gj_item_mainlv. Each row hides its time
     * view and shows getPatientName in name and getDName in from.
     */
    public void initData() {
        adapter = new CommonAdapter<PatientBean>(getApplicationContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, PatientBean item, int position) {
                TextView time = helper.getView(R.id.time);
                time.setVisibility(View.GONE);
                helper.setText(R.id.name, item.getPatientName());
                helper.setText(R.id.from, item.getDName());
            }
        };
        lv_income.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ss:
                //查询
                String ss = ed_ss.getText().toString().trim();
                search = ss;
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            PatientBean patientBean = adapterList.get(i);
            // The patient id is passed as a String extra under "id", built by concatenating it
            // onto an empty string.
            startActivity(new Intent(Hanzheshujuku.this,Shujukuxiangqing.class).putExtra("id",""+patientBean.getPatientId()));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {

        // Returns false, so the long press is not consumed and nothing happens.
        return false;
    }
}
