/*
 * Lists the company culture entries page by page and opens a detail screen for the tapped entry.
 * Refresh and load-more set the page counter and call getData, which posts the local request map
 * with type "culture". onSuccess either replaces the list with page 1 or appends a later page,
 * rolling the page back when a later page is empty. onFail rolls the page back and closes the
 * indicators. Clicks read title and content from list, which is the same object the adapter shows.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuQuanActivity extends BaseActivity implements HttpCallback,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter2;
    private GuQuanBean guiZhangBean;
    /**
     * Page counter shared by the refresh callbacks and the response handlers. It starts at 1 and
     * is reset to 1 on refresh.
     */
    private int page = 1;
    private String id;
    private int infoId;
    /**
     * Reused for every request. Each key is overwritten on every call, so stale values cannot
     * carry over.
     */
    private Map<String, String> map = new HashMap<>();
    private List<GuQuanBean.InfoBean> list = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guizhang);
        setTitle("企业文化", "");
        ButterKnife.bind(this);
        // The user id for the request is read from SharedPreferences through SpUtil, falling back
        // to an empty string.
        id = SpUtil.getString(GuQuanActivity.this, "userId", "");
        infoId =SpUtil.getInt(GuQuanActivity.this, "infoId", 0);
        mAdapter2 = new QuickAdapter();
        mAdapter2.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                // Load-more also closes the refresh indicator after a 200 ms delay. The load-more
                // indicator itself is closed when the reply arrives.
                refreshLayout.finishRefresh(200);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        // The "culture" type picks the content set. The same value goes to the detail screen.
        map.put("type", "culture");
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.guizhang, map, GuQuanActivity.this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        Log.e("33333333", "onSuccess: " + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                guiZhangBean = gson.fromJson(json, GuQuanBean.class);
                if (guiZhangBean.getCode() == 1) {
                    if (page == 1) {
                        // An empty first page keeps whatever rows are already on screen instead of
                        // clearing them.
                        if (guiZhangBean.getInfo().size() != 0) {
                            list.clear();
                            // The field now points at the response's own list, which is also
                            // handed to the adapter. Later appends therefore change the adapter's
                            // data directly.
                            list=guiZhangBean.getInfo();
                            mAdapter2.setNewData(list);
                        }

                    } else {
                        if (guiZhangBean.getInfo().size() != 0) {
                            list.addAll(guiZhangBean.getInfo());
                            mAdapter2.setNewData(list);
                        } else {
                            // An empty later page undoes the increment, so the next load-more asks
                            // for the same page number again.
                            page--;
                        }
                    }
                } else {
                    // An error code only shows the server's message. The page counter and list are
                    // left unchanged.
                    ToastUtil.showToast(guiZhangBean.getMsg());
                }

            }

        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only pages after the first are rolled back. No message is shown on a network
                // failure here.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Binds the title and content text of each entry into its row.
     */
    public class QuickAdapter extends BaseQuickAdapter<GuQuanBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_guizhang);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuQuanBean.InfoBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped entry's title and content together with type "culture". The position
        // is valid for list because list and the adapter data are the same object.
        startActivity(new Intent(GuQuanActivity.this, GuQuanDetailActivity.class)
                .putExtra("title", list.get(position).getTitle())
                .putExtra("content",  list.get(position).getContent())
                .putExtra("type", "culture"));
    }
}
