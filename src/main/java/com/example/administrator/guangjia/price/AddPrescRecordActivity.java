/*
 * Shows a paged list of agreed prescriptions for the doctor and hospital passed in the Intent, and
 * returns the tapped one to the caller as a result. getData posts the current page and rows to
 * UrlUtil.listPresc; a successful reply's info array is sent to the Handler, which parses it into
 * PrescBean objects. The Handler then either rebuilds the adapter on a first load or appends the
 * page. The isFirstLoading, page, hasMoreData and isLoading fields drive paging and are shared by
 * the scroll listener, the pull-to-refresh listener, the Handler and the delete flow.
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
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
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
public class AddPrescRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private CommonAdapter adapter;

    private LoadMoreListView lv_income;

    private DoctorBean doctorBean;

    /**
     * Page size sent as rows; a page that comes back with fewer items than this is taken as the
     * last page.
     */
    private int rows = 30;
    private int page = 1;

    /**
     * True means the next reply replaces the list and rebuilds the adapter instead of appending to
     * it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;




    private List<PrescBean> adapterList = new ArrayList<>();


    /**
     * Set before each list request and cleared when it finishes, so the scroll listener cannot
     * fire a second request while one is in flight.
     */
    private boolean isLoading;
    /**
     * Numbers each list request; a reply whose number is not the latest one is ignored.
     */
    private int requestSeq;
    /**
     * Created on the activity's thread, so handleMessage runs on the UI thread even though the
     * HTTP callback posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PrescBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<PrescBean>>() {
                            }.getType());
                    Log.d("协定方列表协定方列表", "size  " + mDataList.size());
                    // For example, a page of 30 moves page from 1 to 2 for the next scroll load; a
                    // following page of 12 sets hasMoreData to false, and the scroll listener
                    // stops loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On a first load or refresh the old items are dropped and initData builds a
                    // fresh adapter, which also updates the empty view; later pages go to
                    // adapter.addData.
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

    private HospitalBean hospitalBean;
    String tag = "协定方";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_presc_record);
        // Both extras are read here because getData uses their doctor and hospital ids in every
        // list request.
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("doctorBean");
        hospitalBean = (HospitalBean) getIntent().getSerializableExtra("hospitalBean");
        setTitle("选择协定方", "");
        // initView must run before getData, because the request callbacks use lv_income and
        // swipeRefreshLayout.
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
                // Loads the next page only when scrolling stops with the last row visible, more
                // data remains and no request is running; an empty list never triggers it.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
//刷新动画的颜色可以根据不同下拉状态改变
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Resetting paging makes the next reply replace the list starting again
                        // from page 1.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });
    }

    //获取协定方列表
    private void getData() {
        // Marked before the request is sent, so a scroll during the network wait is ignored.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page and rows are sent as strings; the server returns at most rows items for the given
        // 1-based page.
        params.addBodyParameter("isSimple", "1");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("doctorId", "" + doctorBean.getDoctorId());
        params.addBodyParameter("hospId", "" + hospitalBean.getHospId());

        Log.i(tag, "hospitId " + hospId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listPresc, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("协定方列表协定方列表", "infor " + responseInfo.result.toString());
                // Both the footer spinner and the pull-to-refresh spinner are cleared on every
                // reply, whichever of them started the load.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("协定方列表协定方列表", "code " + code + " msg " + msg);
                    // Only code 1 carries an info array. Parsing is done on the UI thread through
                    // the Handler, and isLoading is cleared there too. On other codes the server
                    // message is shown and isLoading is cleared at once.
                    if (code == 1) {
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
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }


    public void initData() {
        // Builds a new adapter over adapterList on each first load or refresh, and is reached only
        // from the Handler.
        adapter = new CommonAdapter<PrescBean>(this,
                adapterList, R.layout.item_add_presc_record) {
            @Override
            public void convert(ViewHolder helper,
                                final PrescBean item, int position) {

                //药方名称
                helper.setText(R.id.tv_name, item.getPrescName());
                helper.setText(R.id.tv_price, "" + item.getPrice());
                Log.i("协定方列表协定方列表", "name " + item.getPrescName() + " price " + item.getPrice());
                TextView tv_delete = (TextView) helper.getView(R.id.tv_delete);
                // A fresh listener is set on every bind, so a recycled row's delete button always
                // acts on the item it currently shows.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteXieDing(item.getMpId());
                    }
                });

            }


        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    //删除协定方
    private void deleteXieDing(int mpId) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("mpId", "" + mpId);

        Log.i(tag, "hospitId " + hospId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlDeleteXieDing, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                // The parse and the follow-up reload run on the UI thread, because they touch
                // views and the paging state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("协定方列表协定方列表", "infor " + responseInfo.result.toString());
                        SuccessBean successBean = new Gson().fromJson(responseInfo.result.toString(), SuccessBean.class);
                        // After a successful delete, the list is reloaded from page 1 with the
                        // refresh spinner shown, so the deleted item disappears.
                        if (successBean.getCode() == 1) {
                            swipeRefreshLayout.setRefreshing(true);
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            getData();
                        } else {
                            ToastUtil.showToast(successBean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            // Passes the tapped prescription back under the key "PrescBean" with RESULT_OK, then
            // closes the screen.
            PrescBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.putExtra("PrescBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
