/*
 * Pages through the server's duty-roster list, filtered by the search text, and shows each entry
 * with a type icon and a creation time; tapping an entry opens its remote file in ReadDocActivity.
 * The paging state (page, rows, hasMoreData, isLoading, isFirstLoading) is shared by getData, the
 * scroll listener, refresh and the handler. onSuccess checks the response code with a generic
 * bean, then hands the raw JSON to the handler. The handler parses the list, moves the page
 * forward, and either rebuilds the adapter on a first load or appends to it.
 */
package com.example.administrator.guangjia.gaga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ReadDocActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.DutyRosterJwBean;
import com.example.administrator.guangjia.gaga.bean.InspectSentriesBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyRosterJwListActivity extends BaseActivity implements HttpCallback, AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;

    /**
     * Stays null until the first successful first-load response, when initData creates it.
     */
    private CommonAdapter adapter;
    /**
     * One-based page number; it moves forward only when a full page of rows comes back.
     */
    private int page=1;
    private int rows=20;
    /**
     * Checked by the scroll listener to avoid a second load; it is cleared after each response.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Map<String, String> map = new HashMap<>();
    /**
     * While true, the next response replaces the whole list and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;

    /**
     * adapterList backs the adapter and is used for item clicks; mDataList holds only the most
     * recent page.
     */
    private List<DutyRosterJwBean.InfoBean> adapterList = new ArrayList<>();
    private List<DutyRosterJwBean.InfoBean> mDataList = new ArrayList<>();
    @OnClick(2131820942)
    public void btClick() {
        // Search starts again from page 1 with the current text in etSearch.
        page=1;
        isFirstLoading = true;
        hasMoreData = true;
        if (adapter!=null){
            adapter.clearData();
        }
        getData();

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dutyroster_jw_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("排班", "");
        getData();
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops with the last row visible; e.g.
                // with 20 rows, a last visible position of 19 triggers the load.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        lv.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv.getCount() - 1) {
                        // The footer spinner shows while a page is loading and is hidden in every
                        // other idle case.
                        lv.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        getData();
                    } else {
                        lv.footLoadingLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh goes through refresh, which resets the paging state before fetching.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Builds the request from the stored userId, the page and row count, and the search text as
     * "remark"; request code 0 is the only code sent here.
     */
    private void getData() {
        map.clear();
        String id = SpUtil.getString(DutyRosterJwListActivity.this, "userId", "");

        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("remark", etSearch.getText().toString());
        final int seq = ++requestSeq;
        OkGoUtil.postHttp(0, UrlUtil.checkPaiBanUrl, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                if (seq == requestSeq) {
                    DutyRosterJwListActivity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (seq == requestSeq) {
                    DutyRosterJwListActivity.this.onFail(throwable);
                }
            }
        });
    }
    private void initData() {

        adapter = new CommonAdapter<DutyRosterJwBean.InfoBean>(this, adapterList, R.layout.item_dutyroster_list_jw) {
            @Override
            public void convert(ViewHolder helper, DutyRosterJwBean.InfoBean item, int position) {
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getRemark());
                ImageView imageView = helper.getView(R.id.iv_icon);
                // Takes the lowercased text after the last dot in fileUrl, e.g. "x/plan.XLSX"
                // gives "xlsx" and the Excel icon; unknown types get the Word icon.
                String end=item.getFileUrl().substring(item.getFileUrl().lastIndexOf(".") + 1, item.getFileUrl().length()).toLowerCase();
                switch (end) {
                    case "doc":
                        imageView.setImageResource(R.mipmap.file_picker_word);
                        break;
                    case "docx":
                        imageView.setImageResource(R.mipmap.file_picker_word);
                        break;
                    case "pdf":
                        imageView.setImageResource(R.mipmap.file_picker_pdf);
                        break;
                    case "xlsx":
                        imageView.setImageResource(R.mipmap.file_picker_excle);
                        break;
                    case "xls":
                        imageView.setImageResource(R.mipmap.file_picker_excle);
                        break;
                    case "txt":
                        imageView.setImageResource(R.mipmap.file_picker_txt);
                        break;
                    default:
                        imageView.setImageResource(R.mipmap.file_picker_word);
                        break;
                }
                // Creation time is shown to the minute using dateFormater.
                helper.setText(R.id.tv_time, dateFormater.format(item.getCreateTime()));
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // The empty-state image is updated only here, that is, when the adapter is built on a
        // first load.
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void refresh() {
        // Setting isFirstLoading makes the coming response replace the list, and resetting
        // hasMoreData turns scroll loading back on.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList!=null){
            // Position indexes adapterList, and the full URL is picHead followed by the entry's
            // relative fileUrl.
            String wordUrl=UrlUtil.picHead+adapterList.get(position).getFileUrl();
            Log.i("999999999", "  onItemClick  "+wordUrl);
            startActivity(new Intent(this, ReadDocActivity.class).putExtra("path",wordUrl));
        }

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i("基础数据基础数据基础数据", json.toString());
        // This bean is used only for code and msg; the list itself is parsed again in the handler
        // as DutyRosterJwBean.
        final InspectSentriesBean bean = new Gson().fromJson(json, InspectSentriesBean.class);

            if (bean.getCode()==1){
                // Message 100 carries the raw JSON to the handler, which was created with the
                // looper of the thread that built the activity.
                handler.obtainMessage(100, requestSeq, 0, json).sendToTarget();
            }else {
                isLoading=false;
                ToastUtil.showToast(bean.getMsg());
            }
        // The refresh spinner stops whether the server reported success or not.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        lv.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast("网络连接失败");
    }
    /**
     * Handles only message 100; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    String result = (String) msg.obj;
                    final DutyRosterJwBean dataBean = new Gson().fromJson(result, DutyRosterJwBean.class);
                    mDataList = dataBean.getInfo();
                    // With rows at 20, a full page of 20 moves page forward by one, while 13 items
                    // set hasMoreData to false and stop scroll loading until a refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    }else{
                        hasMoreData = false;
                    }
                    // A first load copies the page into adapterList and creates a new adapter;
                    // later pages are appended through addData.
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

}
