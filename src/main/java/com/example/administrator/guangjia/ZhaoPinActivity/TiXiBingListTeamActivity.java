/*
 * Fetches the 体系病 list for the current team and shows each entry's name in a read-only list.
 * onCreate posts one request carrying the device and user fields plus teamId. onSuccess parses the
 * reply on the UI thread before handing the entries to the adapter. No item click listener is set,
 * so rows are display-only.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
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
import com.example.administrator.guangjia.bean.TiXiBingBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiXiBingListTeamActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.rv)
    RecyclerView rv;
    private QuickAdapter mAdapter;
    private List<TiXiBingBean.InfoBean> list = new ArrayList<>();
    private TiXiBingBean tiXiBingBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixibing_list_team);
        ButterKnife.bind(this);
        setTitle("体系病列表", "");
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // teamId is not declared in this class, so it is inherited from BaseActivity. Appending ""
        // turns it into the String the form map needs.
        map.put("teamId", teamId + "");
        // Sends the same form as the personal list plus teamId, posted to UrlTeamTiXiBingList.
        // Request code 0 is never checked on the reply.
        OkGoUtil.postHttp(0, UrlUtil.UrlTeamTiXiBingList, map, this);
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // The callback may run off the main thread, and adapter changes must happen on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("体系病", "onSuccess: " + json);
                tiXiBingBean = new Gson().fromJson(json, TiXiBingBean.class);
                // Only code 1 replaces the rows. Other codes toast msg and leave the current rows
                // as they are.
                if (tiXiBingBean.getCode() == 1) {
                    // Keeps the field pointing at the same list the adapter now shows.
                    list = tiXiBingBean.getInfo();
                    mAdapter.setNewData(list);
                } else {
                    ToastUtil.showToast(tiXiBingBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
    }

    public class QuickAdapter extends BaseQuickAdapter<TiXiBingBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_tixibing);
        }

        @Override
        protected void convert(BaseViewHolder helper, TiXiBingBean.InfoBean item) {
            // The row layout and text view id are the same ones TiXiBingListActivity's adapter
            // uses, so both screens render an entry identically.
            helper.setText(R.id.tv_tiXiBing, item.getDsName());
        }
    }
}
