/*
 * Shows a paged list of rest records from the server, filtered by a type chosen from a drop-down
 * popup anchored on the title. A pull-to-refresh resets page to 1 and clears the rows, and a
 * load-more advances page; both call getData, which writes paging and device fields into the
 * inherited shared map and posts it. onSuccess parses the reply on the UI thread and either
 * appends the rows or rolls page back. The type chosen in the popup stays in map, so every later
 * request, including load-more, is filtered by it until another option is chosen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.CheckRestBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.translate.TranslateListActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.pop.CommonPopupWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * OkGoUtil reports results here through HttpCallback; request code 0 is the only code sent, so
 * onSuccess does not check it.
 */
public class CheckRestActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TextView tv_type1;
    private TextView tv_type2;
    private TextView tv_type3;

    private QuickAdapter mAdapter;
    /**
     * Holds only the most recently parsed page; the adapter is what accumulates rows across pages.
     */
    private CheckRestBean mBean;

    private LinearLayout pop_layout;
    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_rest);
        ButterKnife.bind(this);

        setTitle("筛选", "");

        mAdapter = new QuickAdapter();
        // Inflated against the RecyclerView's parent for layout params but not attached, so the
        // adapter can show it when it has no rows.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(),false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        // The popup content has no parent at inflation, and its three TextViews must be found
        // before setListener, which attaches click listeners to them.
        pop_layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_check_rest, null);
        tv_type1 = pop_layout.findViewById(R.id.tv_type1);
        tv_type2 = pop_layout.findViewById(R.id.tv_type2);
        tv_type3 = pop_layout.findViewById(R.id.tv_type3);

        // initPop must run before setListener, because the title and option listeners call
        // popupWindow.
        initPop(pop_layout);
        setListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; onSuccess decrements it again if that page
                // comes back empty.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are dropped before page 1 is requested, so the reply replaces the list
                // instead of being appended to stale data.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });

        //自动刷新
        refreshLayout.autoRefresh(0, 250, 1);

    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter holds every loaded page, mBean only the last one
                CheckRestBean.InfoEntity entity = mAdapter.getData().get(position);
                // A null type ignores the click silently; any other non-team type only shows a
                // toast.
                String type = entity.getType();
                if (type != null) {
                    if (type.equals("team")) {
                        int teamId = entity.getPartyId();
                        Intent intent = new Intent(CheckRestActivity.this, TranslateListActivity.class);
                        intent.putExtra("teamId", teamId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("不可点击");
                    }
                }
            }
        });

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(tv_title, 0, 0);
            }
        });

        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays in map for all later getData calls until another option overwrites it;
                // auto-refresh then restarts from page 1 with the new filter.
                map.put("type", "army");
                tv_title.setText("董事");
                popupWindow.dismiss();
                refreshLayout.autoRefresh(0, 250, 1);
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("type", "group");
                tv_title.setText("集团军");
                popupWindow.dismiss();
                refreshLayout.autoRefresh(0, 250, 1);
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("type", "team");
                tv_title.setText("战区");
                popupWindow.dismiss();
                refreshLayout.autoRefresh(0, 250, 1);
            }
        });
    }

    private void initPop(View pop_layout) {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();
    }

    private void getData() {
        // Every request rewrites these keys, so map always carries the current page, with 20 rows
        // per page.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.UrlCheckRestList, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Parsing and all adapter and refresh-layout updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, CheckRestBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Code 1 is success; any other code shows the server msg and steps a load-more's
                // page back.
                if (mBean.getCode() == 1) {
                    // An empty page when pageCount is not 1 means load-more went past the end. For
                    // example, if page 3 is empty, page drops back to 2, so the next load-more
                    // asks for 3 again. With pageCount 1, an empty list is added and the empty
                    // view stays.
                    if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                        page--;
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Passing false ends both indicators as failed; a failed load-more rolls page back.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Binds each InfoEntity into item_rest_list; restTime and createTime are formatted by two
     * different DateUtils methods.
     */
    public class QuickAdapter extends BaseQuickAdapter<CheckRestBean.InfoEntity, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_rest_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckRestBean.InfoEntity item) {
            helper.setText(R.id.tv_realName, item.getRealName());
            helper.setText(R.id.tv_type, item.getParty());
            helper.setText(R.id.tv_restTime, "休息时间：" + DateUtils
                    .longtoData(item.getRestTime()));
            helper.setText(R.id.tv_createTime,DateUtils
                    .longtoData2(item.getCreateTime()));
        }
    }

}
