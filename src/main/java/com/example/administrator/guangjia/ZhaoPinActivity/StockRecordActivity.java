/*
 * Pages through holding records for the stored user and infoId. onCreate reads both from SpUtil,
 * attaches QuickAdapter to a vertical list and starts an automatic refresh. A refresh resets page
 * to 1 and posts. A load-more increments page before posting. getData overwrites the shared map's
 * keys and asks for 10 rows of the current page. Replies arrive in onSuccess, which logs the raw
 * json.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GuQuanBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class StockRecordActivity extends BaseActivity implements HttpCallback {
        /**
         * Read from SpUtil under "infoId", defaulting to 0 when absent.
         */
        private int infoId;
        private QuickAdapter mAdapter;
        /**
         * The page index starts at 1; refresh resets it and load-more increments it.
         */
        private int  page =1;
        private Map<String, String> map = new HashMap<>();
        Gson gson =new Gson();
        /**
         * Read from SpUtil under "userId", empty when absent. It is sent as the userId parameter.
         */
        private String id;


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);
        setTitle("个人持股记录","");
        ButterKnife.bind(this);
        id = SpUtil.getString(this, "userId", "");
        infoId = SpUtil.getInt(this, "infoId", 0);
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before getData, so the map carries page "1".
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after a refresh page is 1, so the first load-more posts page "2"
                // and the next posts "3".
                page++;
                getData();
                // Ends the load-more indicator after a 200 ms delay.
                refreshLayout.finishLoadMore(200);
            }
        });
        // autoRefresh triggers onRefresh, which loads the first page, so onCreate needs no direct
        // getData call.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.e("33333333",  "onSuccess: "+json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("33333333", "onFail: " + throwable);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * map is a field, so each call overwrites the same seven keys instead of adding new ones.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("infoId", String.valueOf(infoId));
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        map.put("rows", "10");
        OkGoUtil.postHttp(0, UrlUtil.guquan_jilu, map, this);
    }

    /**
     * Each row is inflated from item_guizhang and typed as GuQuanBean.InfoBean.
     */
    public class QuickAdapter extends BaseQuickAdapter<GuQuanBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_guizhang);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuQuanBean.InfoBean item) {
        }
    }
}
