/*
 * Shows a paged, pull-to-refresh list of file records for the stored user, each row showing a
 * remark, a file-type icon and a creation time; tapping a row opens the file in ReadDocActivity.
 * getDate posts the current page and row count through OkGoUtil. onSuccess stops the refresh
 * spinner and hands the raw JSON to the handler, which parses it, moves page forward, and either
 * rebuilds the adapter or appends to it. The scroll listener, refresh and the handler all share
 * page and the flags isFirstLoading, hasMoreData and isLoading, so refresh must reset them before
 * it asks for page 1 again.
 */
package com.example.administrator.guangjia.gaga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ReadDocActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.bean.DutyRosterListBean;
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

public class DutyRosterListActivity extends BaseActivity implements AdapterView.OnItemClickListener,HttpCallback {
    @BindView(R.id.lv_dutyRoster)
    LoadMoreListView lv_dutyRoster;
    String type;
    private CommonAdapter adapter;
    /**
     * Request parameters, cleared and refilled on every getDate call so no key from an earlier
     * request is sent again.
     */
    Map<String, String> map = new HashMap<>();
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * True when the next response should replace the list and build a new adapter rather than
     * append; it starts true and refresh sets it back to true.
     */
    private boolean isFirstLoading = true;
    /**
     * Set to false once a page comes back shorter than rows; while it is false the scroll listener
     * stops requesting more pages.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list handed to the adapter, and the list onItemClick indexes by position.
     */
    private List<DutyRosterListBean.InfoBean> adapterList = new ArrayList<>();
    private List<DutyRosterListBean.InfoBean> mDataList = new ArrayList<>();
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Formats createTime, read as epoch milliseconds, into minute-level text for each row.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String infoId;
    String memberId;
    /**
     * Handler built on the thread that creates the activity, so parsing the response and changing
     * the list run there and not on the network callback thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    String result = (String) msg.obj;
                    DutyRosterListBean bean = new Gson().fromJson(result, DutyRosterListBean.class);
                    mDataList = bean.getInfo();
                    // A full page means the server may have more. With rows 20, a reply of 20
                    // items moves page from 1 to 2, while a reply of 7 items marks the end of the
                    // data.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response, or the first after a refresh, replaces the whole list
                    // and rebuilds the adapter, so the empty-state image is re-evaluated.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages from scroll loading are appended to the existing adapter.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Page is 1-based and is sent as the page parameter; it only advances after a full page
     * arrives.
     */
    int page = 1;
    int rows = 20;
    String uri;
    String tag = "请假列表";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dutyroster_list);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {

        setTitle("排班记录","");

        uri = UrlUtil.checkPaiBanUrl;

        // The first request goes out before the listeners are attached; its result is shown
        // through the handler once it arrives.
        getDate();

        lv_dutyRoster.setOnItemClickListener(this);
        lv_dutyRoster.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //上划加载
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_dutyRoster.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();
                    //避免重复加载
                    if (hasMoreData && !isLoading && lasPos == lv_dutyRoster.getCount() - 1) {
                        lv_dutyRoster.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    } else {
                        lv_dutyRoster.footLoadingLayout.setVisibility(View.GONE);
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }



    private void getDate() {
        map.clear();
        // The stored userId, or an empty string if none is stored, is sent as both userId and
        // memberId.
        String id = SpUtil.getString(DutyRosterListActivity.this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page",String.valueOf(page));
        map.put("rows",String.valueOf(rows));
        map.put("memberId",id);
        isLoading = true;
        final int seq = ++requestSeq;
        OkGoUtil.postHttp(0, uri, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                if (seq == requestSeq) {
                    DutyRosterListActivity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (seq == requestSeq) {
                    DutyRosterListActivity.this.onFail(throwable);
                }
            }
        });
    }

    /**
     * Resets paging so that the reply to page 1 replaces the list instead of being appended.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    public void initData() {
        adapter = new CommonAdapter<DutyRosterListBean.InfoBean>(this, adapterList, R.layout.item_dutyroster_list) {
            @Override
            public void convert(ViewHolder helper, DutyRosterListBean.InfoBean item, int position) {
                TextView tvTeam = helper.getView(R.id.tv_name);
                tvTeam.setText(item.getRemark());

                ImageView imageView =(ImageView) helper.getView(R.id.iv_icon);
                // The text after the last dot, lowercased, picks the icon. If there is no dot,
                // lastIndexOf gives -1 and the whole URL is used, which matches no case, so no
                // icon is loaded.
                String end = item.getFileUrl().substring(item.getFileUrl().lastIndexOf(".") + 1,
                        item.getFileUrl().length()).toLowerCase();
                switch (end){
                    case "doc":
                        Glide.with(mContext).load(R.mipmap.file_picker_word).into(imageView);
                        break;
                    case "docx":
                        Glide.with(mContext).load(R.mipmap.file_picker_word).into(imageView);
                        break;
                    case "pdf":
                        Glide.with(mContext).load(R.mipmap.file_picker_pdf).into(imageView);
                        break;
                    case "xlsx":
                        Glide.with(mContext).load(R.mipmap.file_picker_excle).into(imageView);
                        break;
                    case "xls":
                        Glide.with(mContext).load(R.mipmap.file_picker_excle).into(imageView);
                        break;
                    case "txt":
                        Glide.with(mContext).load(R.mipmap.file_picker_txt).into(imageView);
                        break;
                }


                //拿到时间
                helper.setText(R.id.tv_time,dateFormater.format(Long.valueOf(item.getCreateTime())));

            }
        };
        lv_dutyRoster.setAdapter(adapter);
        // Empty results show the nodata image instead of rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Stored fileUrl values are relative; UrlUtil.picHead is prefixed to form the path
        // ReadDocActivity receives.
        String wordUrl = UrlUtil.picHead + adapterList.get(position).getFileUrl();
        startActivity(new Intent(this, ReadDocActivity.class).putExtra("path", wordUrl));
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        DutyRosterListBean bean = new Gson().fromJson(json, DutyRosterListBean.class);
        int code = bean.getCode();
        String msg = bean.getMsg();
        // A code other than 1 shows the server message as a toast and clears isLoading.
        if (code != 1) {
            ToastUtil.showToast(msg);
            isLoading = false;
        }
        swipeRefreshLayout.setRefreshing(false);
        // The JSON is parsed again inside the handler rather than reusing this bean.
        if (code == 1) {
            handler.obtainMessage(100, requestSeq, 0, json).sendToTarget();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        lv_dutyRoster.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast("加载失败");
    }
}
