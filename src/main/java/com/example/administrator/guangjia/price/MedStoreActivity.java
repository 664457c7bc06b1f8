/*
 * Lets the user browse and search the medicine catalogue page by page, then returns the tapped
 * medicine to the calling activity as its result. getData posts the page, page size and search
 * name through OkGoUtil. A successful reply goes as a JSON array to the handler, which parses
 * MedicineBean objects, advances the page and either rebuilds the adapter or appends to it. The
 * search button and pull-to-refresh both call refresh, which reads the search box and restarts
 * from page 1, while the scroll listener fetches later pages with the same name. requestSeq lets
 * only the newest request's reply take effect.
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
import android.widget.EditText;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品库：选择药品并返回
 */
public class MedStoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private CommonAdapter adapter;
    private EditText ed_ss;

    //分页加载相关参数
    private boolean isLoading;
    /**
     * Incremented by every getData call; a reply carrying an older number is dropped, so results
     * for an earlier search cannot overwrite a newer one.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size for this screen; a reply with fewer than 20 items ends paging.
     */
    private int rows = 20;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<MedicineBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page and is replaced on every handler message.
     */
    private List<MedicineBean> mDataList = new ArrayList<>();
    /**
     * Null until the first refresh, so the first request puts a null name into the map; later page
     * requests reuse the last searched name.
     */
    private String medicineName;
    /**
     * Shared by every getData call and cleared first so no parameter from an earlier request
     * remains.
     */
    private Map<String,String> map = new HashMap<>();

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Repeated here because a new search may start after the reply arrived but
                    // before this message runs.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<MedicineBean>>() {
                    }.getType());
                    Log.i("门诊药品列表大小", mDataList.size() + "");
                    // A reply of 20 items moves page from 1 to 2; a reply of 7 sets hasMoreData to
                    // false and stops load-more.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or new search replaces the list and rebuilds the adapter, so
                    // rows from the previous search disappear.
                    if (isFirstLoading) {//第一次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {//加载更多
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are applied, so a scroll cannot request the same
                    // page twice.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        initView();
        // The first request uses page 1 and no search name.
        getData();
    }

    public void initView() {
        setTitle("药品库", "");
        ed_ss = (EditText) findViewById(R.id.ed_ss);
        View tv_ss = findViewById(R.id.tv_ss);
        tv_ss.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling stops on the last row of a non-empty list, more
                // data may exist and nothing is in flight.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();//最后一个可视位置
                    if (hasMoreData && !isLoading) {//判断应该加载，并且不处于加载状态
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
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
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Marks loading and numbers the request before sending so both callbacks can recognise their
     * own reply.
     */
    public void getData() {
        isLoading = true;
        final int seq = ++requestSeq;

        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("page",page + "");
        map.put("rows", rows + "");
        map.put("deviceToken",device_token);
        map.put("deviceType", "android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        map.put("medicineName", medicineName);
        OkGoUtil.postHttp(200, UrlUtil.listMedicine, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                // Stale replies are ignored without touching the dialog, footer or spinner.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                Log.i("会计药品列表", json);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries data; otherwise the server message is shown and
                    // isLoading is cleared so scrolling can retry.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A reply that is not the expected JSON clears loading and shows a
                    // parse-failure toast instead of crashing.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure the page stays unchanged, so the next scroll retries the same page.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("请检查网络连接");
            }
        });
    }

    public void initData() {
        // Each row shows the medicine name, supply name and the sale price labelled per gram; the
        // empty view is toggled from adapterList's size.
        adapter = new CommonAdapter<MedicineBean>(getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, MedicineBean item, int position) {
                helper.setText(R.id.tv_name, item.getMedicineName());
                helper.setText(R.id.tv_status, item.getSupplyName());
                helper.setText(R.id.tv_time, "售价:" + item.getSalePrice() + "元/克");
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
     * Reads the trimmed search text, so both the search button and pull-to-refresh restart from
     * page 1 with whatever is currently typed.
     */
    private void refresh() {
        medicineName = ed_ss.getText().toString().trim();
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ss:
                refresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // The tapped medicine goes back to the caller as the MedicineBean extra with
            // RESULT_OK, and the activity then finishes.
            MedicineBean medicineBean = adapterList.get(i);
            Intent intent = new Intent();
            intent.putExtra("MedicineBean",medicineBean);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
