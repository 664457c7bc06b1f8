/*
 * Loads a paged list of "stock" entries, each with a title and content, and opens a detail screen
 * for the tapped entry. Pulling to refresh resets the local page to 1, and load-more increments
 * it; both post the same request through getData. onSuccess, run on the UI thread, replaces the
 * list for page 1 and appends for later pages. The same list backs onItemClick, so a tap's
 * position looks up the row to pass on.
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
import com.example.administrator.guangjia.bean.WenHuaBean;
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

//股权制度列表页面

public class WenHuaActivity extends BaseActivity implements HttpCallback, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;


    /**
     * The user id is read from SharedPreferences here rather than taken from the base class.
     */
    private String id;


    private WenHuaBean wenHuaBean;
    private WenHuaActivity.QuickAdapter mAdapter2;
    /**
     * These private page and map fields hide any same-named inherited fields, so all paging in
     * this screen uses these copies.
     */
    private int page = 1;
    private Map<String, String> map = new HashMap<>();
    /**
     * Holds the rows currently shown; onItemClick indexes it by adapter position, so it must stay
     * in step with the adapter data.
     */
    private List<WenHuaBean.InfoBean> list = new ArrayList<>();
    Gson gson = new Gson();
    private int infoId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenhua);
        setTitle("股权制度","");

        ButterKnife.bind(this);

        id = SpUtil.getString(this, "userId", "");
        infoId = SpUtil.getInt(this, "infoId", 0);

        mAdapter2 = new WenHuaActivity.QuickAdapter();
        mAdapter2.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;

                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();

                refreshLayout.finishRefresh(200);
            }
        });
        // Triggers onRefresh, so the first page is loaded through the listener.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        // The "stock" type selects which entries the guizhang endpoint returns and is passed on
        // again to the detail screen.
        map.put("type", "stock");
        map.put("page", String.valueOf(page));
        // Ten rows per page.
        map.put("rows", String.valueOf(10));
        OkGoUtil.postHttp(0, UrlUtil.guizhang, map, this);
    }


    @Override
    public void onSuccess(int requestCode, final String json) {
        Log.e("33333333", "onSuccess: " + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                wenHuaBean = gson.fromJson(json, WenHuaBean.class);

                if (wenHuaBean.getCode() == 1) {
                    // Page 1 replaces the whole list. An empty first page clears the previous
                    // rows from the screen.
                    if (page == 1) {
                        if (wenHuaBean.getInfo().size() != 0) {
                            list.clear();
                            list = wenHuaBean.getInfo();
                            mAdapter2.setNewData(list);
                        } else {
                            list.clear();
                            mAdapter2.setNewData(list);
                        }
                    } else {
                        // Later pages are appended and the full list is rebound. An empty page
                        // steps page back, so if page 4 returns nothing, page returns to 3 and the
                        // next load-more asks for 4 again.
                        if (wenHuaBean.getInfo().size() != 0) {
                            list.addAll(wenHuaBean.getInfo());
                            mAdapter2.setNewData(list);
                        } else {
                            page--;
                        }
                    }
                } else {
                    ToastUtil.showToast(wenHuaBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Both are ended because the request may have come from either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }


    public class QuickAdapter extends BaseQuickAdapter<WenHuaBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_guizhang);
        }

        @Override
        protected void convert(BaseViewHolder helper, WenHuaBean.InfoBean item) {
            // Each row shows only the entry's title and content.
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Title and content are passed directly in the intent, so the detail screen needs no
        // further request. The "stock" type matches the one sent in getData.
        startActivity(new Intent(this, GuQuanDetailActivity.class)
                .putExtra("title", list.get(position).getTitle())
                .putExtra("content", list.get(position).getContent())
                .putExtra("type", "stock"));

    }
}
