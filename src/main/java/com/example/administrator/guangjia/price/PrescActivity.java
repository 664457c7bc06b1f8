/*
 * Lists a doctor's prescriptions page by page and returns the one the user taps to the calling
 * screen. onCreate reads the DoctorBean extra, and getData then posts the doctor id, the stored
 * hospital id and the page and rows values to the list endpoint. The "info" array reaches the
 * handler together with the request's sequence number, and there Gson turns it into PrescBean
 * items. The handler advances page while full pages keep arriving, and the scroll listener
 * requests the next page when the list end is reached. Pull-to-refresh resets to page 1 and
 * rebuilds the list.
 */
package com.example.administrator.guangjia.price;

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
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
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
 * 协定方列表
 */
public class PrescActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private View nodata;
    private boolean isLoading;
    /**
     * Each getData takes the next value; callbacks and messages carrying an older value are
     * ignored, so a refresh supersedes a pending page load.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent to the server; it is also the threshold for assuming that another page
     * exists.
     */
    private int rows = 30;
    private int page = 1;
    private DoctorBean doctorBean;
    /**
     * When true, the handler replaces adapterList and rebuilds the adapter; otherwise it appends.
     */
    private boolean isFirstLoading = true;
    /**
     * Starts true so the first scroll to the end may fetch page 2; cleared once a short page
     * arrives.
     */
    private boolean hasMoreData = true;
    private List<PrescBean> adapterList = new ArrayList<>();
    private HospitalBean hospitalBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        String hospId = SpUtil.getString(this, "hospitId", "");
        // The caller must pass a DoctorBean extra, because it is dereferenced right away for the
        // log and later for doctorId.
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("DoctorBean");
        Log.i(tag, " hospId  " + hospId + "  "+doctorBean.getDoctorName()+"  id "+doctorBean.getDoctorId());

        setTitle("选择协定方", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition(); //获得当前已经可以看到的ListView中最后一个Item的位置
                    // Requests the next page only when scrolling has stopped on the last item,
                    // more pages are expected and no request is running.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isFirstLoading set makes the handler replace the list
                // rather than append to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        isLoading = true;
        // Tag for this request, compared in both callbacks and again in the handler.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        String hospId = SpUtil.getString(this, "hospitId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isSimple", "1");
        // page advances only in the handler, so a failed request is retried for the same page on
        // the next scroll to the end.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("doctorId", "" + doctorBean.getDoctorId());
        // The hospital id comes from stored preferences and is empty if none was saved.
        params.addBodyParameter("hospId", hospId);
        Log.i(tag, "hospitId " + hospId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listPresc, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Responses from superseded requests are discarded before any view is touched.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("协定方列表协定方列表", "infor " + responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("协定方列表协定方列表", "code " + code + " msg " + msg);
                    // Code 1 passes the info array to the handler; any other code shows the server
                    // message and frees isLoading so scrolling can retry.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // isLoading is also freed on unparsable JSON, so later scrolls can still
                    // fetch.
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String message) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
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
                    // A newer request may have started after this message was queued.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PrescBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PrescBean>>() {
                    }.getType());
                    Log.d("协定方列表协定方列表", "size  " + mDataList.size());
                    // A full page suggests more rows: with rows at 30, a page of 30 items moves
                    // page from 1 to 2, while a page of 12 ends paging by clearing hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after create or refresh replaces the backing list in
                    // place and rebuilds the adapter; later pages are appended.
                    if (isFirstLoading) {
                        isFirstLoading = false;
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
     * Each row shows the prescription name and price, and the nodata view appears when the first
     * page is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<PrescBean>(PrescActivity.this
                , adapterList, R.layout.item_presc) {
            @Override
            public void convert(ViewHolder helper, PrescBean item, int position) {
                helper.setText(R.id.tv_name, item.getPrescName());
                helper.setText(R.id.tv_price, item.getPrice() + "");
                Log.i("协定方列表协定方列表", "name " + item.getPrescName() + " price " + item.getPrice());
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
     * Instance field initializers run at construction, so tag is already set when onCreate logs
     * with it.
     */
    String tag = "协定方";

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The position indexes adapterList directly; the chosen bean travels back as a
            // Serializable extra with RESULT_OK, and the screen closes.
            PrescBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.putExtra("PrescBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
