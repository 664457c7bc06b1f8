/*
 * Shows a paged list of money entries, each with its amount and reason, loaded from the
 * salary-detail endpoint for the stored user. onCreate sends the first request, a pull-to-refresh
 * resets paging and requests again, and scrolling to the last row requests the next page. Each
 * reply is checked against requestSeq and then passed as a JSON array to the handler, which parses
 * it with Gson and either rebuilds the adapter or appends to it. The callbacks, the scroll
 * listener and the handler share the isLoading, isFirstLoading, hasMoreData and page fields.
 */
package com.example.administrator.guangjia.activity;

import android.annotation.SuppressLint;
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
import com.example.administrator.guangjia.bean.DeductBean;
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

 public class DeductDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
     private SwipeRefreshLayout swipeRefreshLayout;
     private CommonAdapter adapter;
     private LoadMoreListView lv_income;
     private boolean isLoading;
     /**
      * Raised by every getData() call, so only the reply to the most recent request, whether a
      * refresh or a page load, is applied.
      */
     private int requestSeq;
     private int rows = 20;
     private int page = 1;
     /**
      * True when the next accepted reply replaces the list instead of being appended.
      */
     private boolean isFirstLoading = true;
     private boolean hasMoreData = true;
     private View nodata;
     private List<DeductBean> adapterList = new ArrayList<DeductBean>();

     SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.fragment_verify);
         setTitle("明细", "");

         initView();
         // Unlike a pull-to-refresh, the first load relies on the initial field values: page 1 and
         // isFirstLoading true.
         getData();
     }


     public void initView() {
         nodata = findViewById(R.id.nodata);
         lv_income = (LoadMoreListView) findViewById(R.id.lv);
         lv_income.setOnItemClickListener(this);
         //设置滑动停止监听事件
         lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
             @Override
             public void onScrollStateChanged(AbsListView view, int scrollState) {
                 // Loading more needs a non-empty list whose last row is visible, e.g. position 19
                 // of 20 rows.
                 if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                     int lasPos = view.getLastVisiblePosition();
                     if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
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
         swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                 R.color.holo_green_light, R.color.holo_orange_light,
                 R.color.holo_red_light);
         swipeRefreshLayout
                 .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                     @Override
                     public void onRefresh() {
                         // Resets paging so the reply to the request below replaces the list.
                         page = 1;
                         isFirstLoading = true;
                         hasMoreData = true;
                         getData();
                     }
                 });
     }


     private void getData() {
         isLoading = true;
         // Each call gets a new number, so starting any request turns every earlier pending reply
         // stale.
         final int seq = ++requestSeq;
         String id = SpUtil.getString(this, "userId", "");
         HttpUtils http = new HttpUtils();
         RequestParams params = new RequestParams();
         params.addBodyParameter("deviceToken", device_token);
         params.addBodyParameter("deviceType", "android");
         params.addBodyParameter("userId", id);
         params.addBodyParameter("verCode", UrlUtil.code);
         params.addBodyParameter("page", "" + page);
         params.addBodyParameter("rows", "" + rows);
         http.send(HttpRequest.HttpMethod.POST, UrlUtil.getSalaryDetail, params, new RequestCallBack<String>() {
             @Override
             public void onSuccess(ResponseInfo<String> responseInfo) {
                 // Stale replies leave the footer, spinner and isLoading to the newer request.
                 if (seq != requestSeq) return;
                 Log.i("薪水明细薪水明细", responseInfo.result.toString());
                 lv_income.footLoadingLayout.setVisibility(View.GONE);
                 swipeRefreshLayout.setRefreshing(false);
                 try {
                     JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                     int code = jsonObj.getInt("code");
                     String msg = jsonObj.getString("msg");
                     if (code == 1) {
                         JSONArray js = jsonObj.getJSONArray("info");
                         // arg1 carries the sequence number so the handler can check it again when
                         // the message runs.
                         handler.obtainMessage(100, seq, 0, js).sendToTarget();
                     } else {
                         ToastUtil.showToast(msg);
                         isLoading = false;
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                     isLoading = false;
                     ToastUtil.showToast("网络偷懒了");
                 }
             }

             @Override
             public void onFailure(HttpException e, String s) {
                 if (seq != requestSeq) return;
                 isLoading = false;
                 lv_income.footLoadingLayout.setVisibility(View.GONE);
                 swipeRefreshLayout.setRefreshing(false);
                 ToastUtil.showToast("网络偷懒了");
             }
         });
     }

     @SuppressLint("HandlerLeak")
     private Handler handler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
             switch (msg.what) {

                 case 100:
                     // Repeats the check because another request may start after the message was
                     // posted.
                     if (msg.arg1 != requestSeq) break;
                     JSONArray data = (JSONArray) msg.obj;
                     List<DeductBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<DeductBean>>() {
                     }.getType());
                     Log.d("薪水明细大小", mDataList.size() + "");
                     // With rows = 20, a full page of 20 moves to the next page; 12 items set
                     // hasMoreData false, which stops scroll loading until a refresh.
                     if (mDataList.size() >= rows) {
                         page++;
                     } else {
                         hasMoreData = false;
                     }
                     if (isFirstLoading) {
                         isFirstLoading = false;
                         adapterList.clear();
                         adapterList.addAll(mDataList);
                         // The no-data view is set only by initData, so it reflects the first page
                         // alone.
                         initData();
                     } else {
                         adapter.addData(mDataList);
                     }
                     isLoading = false;
                     break;

                 default:
                     break;
             }
         }
     };

     public void initData() {
         adapter = new CommonAdapter<DeductBean>(this, adapterList, R.layout.item_cfmx) {
             @Override
             public void convert(ViewHolder helper, DeductBean item, int position) {
                             // Positive amounts get a "+" sign; zero and negative amounts are
                             // shown as they are, negatives keeping their own "-".
                             if(item.getMoney()> 0){
                                 helper.setText(R.id.num,"+"+item.getMoney());
                             }else{
                                 helper.setText(R.id.num,""+item.getMoney());
                             }
                 helper.setText(R.id.intro,item.getReason());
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
     public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
         if (null != adapterList) {
         }
     }
 }
