/*
 * Shows submitted suggestions in a paged list with pull-to-refresh and load-more. Each request
 * goes through the presenter with 1 for a refresh or 2 for a next page. getMap sends the current
 * page and rows, and addMsg parses the returned JSON array into mDataList and then posts what to
 * the handler. The handler either appends mDataList or, after a short delay, replaces the list
 * with it. page is the shared state: refresh resets it to 1 and load more advances it before the
 * request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_adviceBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 意见箱列表
 */

public class AdviceListActivity extends BaseActivity implements AdviceListView {

    String tag = "意见箱";
    /**
     * These values match the arguments passed to loadPost below, and they are the cases the
     * handler switches on.
     */
    public static final int what_fresh = 1;
    public static final int what_loadmore = 2;

    Map<String, String> map = new HashMap<>();
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * page starts at 1 and is sent together with rows as the page size. For example, the second
     * load-more sends page 3 with rows 20.
     */
    int page = 1;
    int rows = 20;


    @BindView(R.id.head_relative)
    RelativeLayout headRelative;


    private QuickAdapter mAdapter;

    private IPresenter iadviceListPresent;
    int inforld1 = SpUtil.getInt(this, "userInfoId", 0);
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.line_time)
    LinearLayout lineTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.person_jiankong);
        ButterKnife.bind(this);
        iadviceListPresent = new adviceListPresenter(this);
        intview();


    }


    private void intview() {
        lineTime.setVisibility(View.GONE);
        setTitle("意见箱列表", "");

        // When sf is not 3 and no userInfoId is stored, only a toast is shown. The adapter, the
        // listeners and the first request are never set up, so the list stays empty.
        if (sf != 3 && inforld1 == 0) {
            ToastUtil.showToast("请绑定人事档案");

        } else {
            mAdapter = new QuickAdapter();
            recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(mAdapter);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh(300);
                    // Resetting page to 1 before loadPost makes getMap ask for the first page
                    // again.
                    page = 1;
                    iadviceListPresent.loadPost(1);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is incremented before the request, so getMap already carries the next
                    // page number.
                    page = page + 1;

                    iadviceListPresent.loadPost(2);


                    refreshLayout.finishRefresh(200);
                }
            });

            iadviceListPresent.loadPost(1);
        }
    }


    public String getPostDateUri() {
        return UrlUtil.adviceList;
    }

    public Map<String, String> getMap() {

        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("infoId", inforld1 + "");

        map.put("verCode", UrlUtil.code);

        map.put("page", page + "");
        map.put("rows", rows + "");


        return map;
    }


    List<A_adviceBean.InfoBean> mDataList;


    public void addMsg(JSONArray msg, int what) {

        dismissProgressDialog();

        Type type = new TypeToken<ArrayList<A_adviceBean.InfoBean>>() {}.getType();
        // mDataList is assigned before the message is sent, so the handler, which runs later on
        // the same looper, reads this response's items.
        mDataList = new Gson().fromJson(msg.toString(), type);

        handler.obtainMessage(what, msg).sendToTarget();

        Log.i(tag, "size  " + mDataList.size());
        // The empty image is shown only when the first page comes back with no items. An empty
        // later page leaves the list as it is.
        if (page == 1 && mDataList.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {

            Log.i(tag, "size333  " + mDataList.size());
            if (mDataList.size() > 0) {
                nodata.setVisibility(View.GONE);
            }
        }

        refreshLayout.finishLoadMore(300);

    }


    @Override
    public void addError(String msg, int what) {
        ToastUtil.showToast(msg);
        dismissProgressDialog();
        // Network failures always arrive as 100, so a failed load-more is told by its page.
        if (page > 1) {
            page = page - 1;
            refreshLayout.finishLoadMore(false);
        }

    }


    /**
     * The handler is created without a looper argument, so it handles messages on the thread that
     * built the activity. msg.obj carries the raw array, but only what is read.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case what_loadmore:
                    Log.i(tag, "pag  更多 " + page + "  " + mDataList.size());

                    // Appends the page just parsed after the rows already shown.
                    mAdapter.addData(mDataList);
                    refreshLayout.finishLoadMore();
                    break;
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page);
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list is replaced with the freshly loaded first page.
                            mAdapter.setNewData(mDataList);
                            refreshLayout.finishRefresh();
                            // Clearing the no-more-data flag lets load-more fire again after a
                            // refresh.
                            refreshLayout.setNoMoreData(false);
                        }
                    }, 200);


                    break;

                default:
                    break;


            }
        }
    };

    public class QuickAdapter extends BaseQuickAdapter<A_adviceBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_advice);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_adviceBean.InfoBean item) {
            // Shows realName when it is present, otherwise userName.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName());

            // createTime is turned into a Long and formatted by dateFormater2 as yyyy-MM-dd
            // HH:mm:ss in the device's default time zone.
            helper.setText(R.id.tv_time, dateFormater2.format(Long.valueOf(item.getCreateTime())));
            helper.setText(R.id.content, item.getContent());


        }


    }

    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


}
