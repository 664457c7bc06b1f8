/*
 * Shows a paged list of help entries fetched by HTTP POST, with pull-to-refresh and a load-more
 * that starts when the list is scrolled to its last row; tapping an entry opens
 * ZixunWebViewActivity with that entry's helpId. getData posts page and rows, the callback checks
 * the reply's code and hands the info array to handler, and handler turns it into HelpBean
 * objects, moves the page counter and either rebuilds the adapter or appends. The fields
 * isLoading, page, isFirstLoading, hasMoreData and requestSeq are shared by the scroll listener,
 * the refresh listener, the HTTP callbacks and handler.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.bean.HelpBean;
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

/*
* 成功攻略
* */

public class HelpsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * List whose footLoadingLayout is shown while a next page is being fetched, and hidden again
     * by whichever HTTP callback answers for the current request.
     */
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Empty-state view, shown by initData when the first page holds no entries.
     */
    private View nodata;
    private boolean isLoading;//标记是否正在加载
    /**
     * Page size sent to the server; a reply shorter than rows ends paging, so with 20 a reply of
     * 13 entries sets hasMoreData to false, while a reply of 20 moves page from 1 to 2.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * While true, the next accepted reply replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;//标记是否正在 第一次加载数据
    private boolean hasMoreData = true;//标记是否还有更多数据
    /**
     * Rows behind the list; onItemClick reads the tapped entry from it by position.
     */
    private List<HelpBean> adapterList = new ArrayList<>();
    /**
     * Number of the latest request; replies to earlier requests are ignored.
     */
    private int requestSeq;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("成功攻略","");
        // initView must run before getData because the request callbacks use lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    public void initView(){
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView)findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a scroll that has come to rest on a non-empty list can start a load.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {//scrollState==0表示滚动停止
                    int lasPos = view.getLastVisiblePosition();
                    // hasMoreData stops a fetch past the last page and isLoading stops a second
                    // fetch while one runs; a last visible position equal to getCount() - 1 means
                    // the final row is on screen.
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {//滚动到最后一项时加载下一页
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not wait for a running load: getData raises requestSeq so any older
                // reply is dropped, and page 1 with isFirstLoading true makes the answer replace
                // the list.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData(){
        // Cleared again on failure, on a code other than 1, on bad JSON, or by handler once the
        // page is applied; while it stays true no scroll can start another load.
        isLoading = true;
        // Each call takes a new number; if page 3 is in flight as seq 4 and the user refreshes,
        // the refresh gets seq 5 and the later reply tagged 4 is ignored.
        final int seq = ++requestSeq;
        // A missing userId is sent as an empty string.
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("rows",rows+"");
        http.send(HttpRequest.HttpMethod.POST,UrlUtil.getHelps,params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns without touching the footer, the spinner or isLoading,
                // which belong to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("成功攻略成功攻略", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    // A reply lacking code or msg throws JSONException, whose handler only clears
                    // isLoading.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code==1){
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The info array goes to handler as message 100 with seq in arg1, so
                        // handler can check again that no newer request began meanwhile.
                        HelpsActivity.this.handler.obtainMessage(100,seq,0,js).sendToTarget();
                    }else{
                        ToastUtil.showToast(msg);
                        // page is left as it was, so scrolling to the end again retries the same
                        // page.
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
                // Same cleanup as a current reply, but page and the list stay unchanged.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Builds a fresh adapter over adapterList on every first load, refreshes included, showing
     * each entry's title in R.id.name; nodata is only set here, so appended pages never change it.
     */
    public void initData(){
        adapter=new CommonAdapter<HelpBean>(this, adapterList,R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, HelpBean item,int position) {
                helper.setText(R.id.name,item.getTitle());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(null!=adapterList){
            // position is used directly as the index into adapterList, and helpId is turned into a
            // string extra named hid.
            HelpBean bean=adapterList.get(position);
            Intent intent = new Intent();
            intent.setClass(this, ZixunWebViewActivity.class);
            intent.putExtra("hid",bean.getHelpId()+"");
            startActivity(intent);
        }
    }

    //    解析返回的攻略列表并更新分页状态
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may have started after this message was
                    // posted; a stale page is dropped and isLoading is left to the newer request.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<HelpBean> mDataList = new ArrayList<HelpBean>();
                    Gson gson = new Gson();
                    // Gson reads the array's JSON text into HelpBean objects, replacing the empty
                    // list made just above.
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<HelpBean>>() {
                    }.getType());
                    Log.d("成功攻略大小成功攻略大小",mDataList.size()+"");
                    if (mDataList.size()>=rows){
                        page++;
                    }else{
                        hasMoreData = false;
                    }
                    // The first page and every refresh copy the entries into adapterList and
                    // rebuild the adapter, while later pages go to adapter.addData; an empty first
                    // page leaves the list empty and shows nodata.
                    if (isFirstLoading){
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }else{
                        adapter.addData(mDataList);
                    }
                    // Cleared only after page and the list are updated, so the next scroll asks
                    // for the new page number.
                    isLoading = false;
                    break;
            }
        }
    };

}
