/*
 * Shows a list of staff birthdays for the current group, each row with an avatar, a name and a
 * formatted birthday. Pull-to-refresh is the only trigger: autoRefresh in onCreate fires the
 * listener, and the listener calls getData, which posts the request with this activity as the
 * callback. onSuccess and onFail both move to the UI thread to stop the refresh spinner. On
 * success the parsed info list replaces the adapter contents outright, so there is no paging or
 * appending.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BirthdayBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生日管理界面
 */
public class BirthdayListActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    /**
     * Request parameters, reused across refreshes; each put overwrites the previous value for the
     * same key.
     */
    private Map<String, String> map = new HashMap<>();
    private List<BirthdayBean.InfoBean> list = new ArrayList<>();
    private int page = 1;
    Gson gson = new Gson();
    private BirthdayBean birthdayBean;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        ButterKnife.bind(this);
        setTitle("员工生日列表", "");
        // Empty string when no userId has been stored, and it is sent as is in the request.
        id = SpUtil.getString(this, "userId", "");
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Only full reloads happen here, which is why onSuccess can replace the data instead of
        // appending to it.
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Fires the refresh listener once, so the list fills without user action.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", groupId + "");
        Log.e("ttttttttt", "getData: " + groupId);
        // Request code 0 comes back in onSuccess, which ignores it because this screen issues only
        // one kind of request.
        OkGoUtil.postHttp(0, UrlUtil.UrlBirthday, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // The spinners are stopped before parsing, so they stop even if fromJson throws.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    birthdayBean = gson.fromJson(json, BirthdayBean.class);
                } catch (JsonParseException e) {
                    birthdayBean = null;
                }
                if (birthdayBean == null) {
                    dismissProgressDialog();
                    return;
                }
                if (birthdayBean.getCode() == 1) {
                    // setNewData swaps the whole adapter list, so a second refresh never
                    // duplicates rows.
                    list = birthdayBean.getInfo();
                    mAdapter.setNewData(list);
                } else {
                    // On any code other than 1 the previous rows stay and the server message is
                    // shown.
                    ToastUtil.showToast(birthdayBean.getMsg());
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failure only stops the spinners and the dialog; rows from the last successful
                // load stay visible.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Binds one birthday entry per row using the item_birthday layout, formatting the birthday
     * value through DateUtils.longtoData2.
     */
    public class QuickAdapter extends BaseQuickAdapter<BirthdayBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_birthday);
        }

        @Override
        protected void convert(BaseViewHolder helper, BirthdayBean.InfoBean item) {
            ImageView img = helper.getView(R.id.iv_head);
            GlideUtil.GlideImage(item.getHeadImage(), img, R.drawable.me_3);
            helper.setText(R.id.tv_name, "姓名:" + item.getRealName());
            helper.setText(R.id.tv_birthday, "生日:" + DateUtils.longtoData2(item.getBirthday()));
        }
    }
}
