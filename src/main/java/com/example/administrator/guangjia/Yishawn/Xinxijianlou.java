/*
 * Shows a paged, searchable list of JianLou records fetched by POST from UrlUtil.url39 and opens a
 * record's edit screen on tap. getData sends the search condition, page and rows along with user
 * and device fields. A successful reply's info array is passed to the handler, which parses it
 * with Gson, replaces or extends adapterList and moves the page on. The search button and
 * pull-to-refresh both go through refresh, which resets paging and bumps requestSeq, so late
 * replies to earlier requests are dropped both in the HTTP callback and in the handler. Scrolling
 * to the last row while idle loads the next page.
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
import com.example.administrator.guangjia.Yishawn.beans.JianLou;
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

/**信息检漏*/
public class Xinxijianlou extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Sent as "condition". It changes only when the search button is tapped, so a pull-to-refresh
     * repeats the last search.
     */
    private String search = "";
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private EditText ed_ss;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size. A reply with at least this many rows means another page may exist.
     */
    private int rows = 20;
    /**
     * True while a request is in flight. The scroll listener checks it so that a second page
     * request is not started on top of the first.
     */
    private boolean isLoading;
    /**
     * 1-based page number sent to the server. refresh sets it back to 1, and the handler
     * increments it after each full page.
     */
    private int page = 1;
    /** Bumped on each refresh so that responses to requests sent before it are ignored. */
    private int requestSeq = 0;
    /**
     * When true, the next batch replaces the list and a new adapter is built instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared by the handler when a short page arrives, which stops further scroll loads until the
     * next refresh.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list shared by the adapter and onItemClick. Click positions index into it directly.
     */
    private List<JianLou> adapterList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanzheshujuku);
        setTitle("离职信息", "");
        // initView must run before getData because the response callbacks use lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    public void initView() {
        ed_ss = (EditText) findViewById(R.id.ed_ss);
        TextView ss = (TextView)findViewById(R.id.ss);
        ss.setOnClickListener(this);
        lv_income = (LoadMoreListView)findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    // With no rows yet there is nothing to page past. The first page comes from
                    // onCreate or refresh instead.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = absListView.getLastVisiblePosition();
                    // Loads only when the list has stopped with its last row visible, more data is
                    // expected and no request is running.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Footer spinner, hidden again by either callback.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**获取数据*/
    private void getData() {
        // Cleared again by the handler after a successful parse, on a server error code, on a
        // parse error and on network failure.
        isLoading = true;
        // Captures the sequence number at send time so the reply can be matched against later
        // refreshes.
        final int gen = requestSeq;
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("condition",search);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url39, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("离职信息离职信息离职信息",responseInfo.result.toString());
                // A refresh happened after this request was sent, so its rows belong to an older
                // search or paging state.
                if (gen != requestSeq) {
                    return;
                }
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code =  jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {//成功
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The gen value rides in arg1 so the handler can check it again, since a
                        // refresh may land between posting and handling.
                        handler.obtainMessage(100,gen,0,js).sendToTarget();
                    } else {//失败
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported to the crash manager, logged and told to the user.
                    // The list is left unchanged.
                    PgyCrashManager.reportCaughtException(Xinxijianlou.this.getApplication(), e);
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (gen != requestSeq) {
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
     * Called only for the first page of each refresh. It builds a fresh adapter over adapterList,
     * hides the row's time field and shows the patient name and DName.
     */
    public void initData() {
        adapter = new CommonAdapter<JianLou>(getApplicationContext(),adapterList,R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, JianLou item, int position) {
                TextView textView = helper.getView(R.id.time);
                textView.setVisibility(View.GONE);
                helper.setText(R.id.name,item.getPatientName());
                helper.setText(R.id.from,item.getDName());
            }
        };
        lv_income.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ss:
                // The trimmed text becomes the new condition. An empty box sends an empty
                // condition.
                String ss = ed_ss.getText().toString().trim();
                search = ss;
                refresh();
                break;
        }
    }
    /**刷新*/
    private void refresh(){
        page = 1;
        // Incremented before getData so the new request captures the new value and every older
        // reply fails the gen check.
        requestSeq++;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Drops a batch whose request was overtaken by a refresh after the message was
                    // posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray)msg.obj;
                    Gson gson = new Gson();
                    List<JianLou> mDataList = gson.fromJson(data.toString(),new TypeToken<List<JianLou>>() {}.getType());
                    Log.d("离职列表大小",""+mDataList.size());
                    // For example, 20 rows returned moves page to 2, while 7 rows marks the end of
                    // the data.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages go through the adapter so the list view is notified of the
                        // appended rows.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterList != null){
            // The tapped position is used as the index into adapterList, and the record's patient
            // id is passed as the "id" extra.
            JianLou jianLou = adapterList.get(i);
            startActivity(new Intent(this, Xiugaixinxi.class).putExtra("id",""+jianLou.getPatientId()));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning true consumes the long press, so it does not also fire onItemClick.
        return true;
    }
}
