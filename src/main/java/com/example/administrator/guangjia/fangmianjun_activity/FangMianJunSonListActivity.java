/*
 * Lists group-army records in a RecyclerView filled by one GET request. onCreate wires the views,
 * then initData reads the user level, army id and jfid from preferences and starts the first load.
 * setClickListener runs last because it depends on the adapter and jfid that initData sets. A
 * successful reply replaces mDataList with the parsed entries and hands that same list to the
 * adapter. Pull-to-refresh clears the list and repeats the request, and two jfid values also make
 * rows open an edit screen.
 */
package com.example.administrator.guangjia.fangmianjun_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.fangmianjun_activity.adapter.FangMainJunSonAdapter;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FangMianJunSonListActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Replaced, not refilled, on each successful load; item clicks read from this field, so it
     * must stay the list the adapter shows.
     */
    private List<FangMianJunSonBean.InfoEntity> mDataList = new ArrayList<>();
    private SwipeRefreshLayout refresh;
    private ImageView mIvBack;
    /**
     * Fixed at page 1 with 200 rows and never changed here, so one request asks for up to 200
     * entries and nothing beyond them is fetched.
     */
    private int page = 1, rows = 200;
    private RecyclerView mRecyView;
    private FangMainJunSonAdapter adapter;
    /**
     * Read from preferences with default 0; the value 8 selects the request that also sends
     * armyId.
     */
    private int userLeave;
    private String armyId,jfid;
    private TextView mTvTip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_mian_jun_son);
        setTitle("集团军列表", "");
        initView();
        initData();
        setClickListener();
    }

    private void setClickListener() {
        mIvBack.setOnClickListener(this);
        // Only these two jfid values get the hint text and the click-through to
        // ModifyJiTuanJunActivity; other users get neither.
        if (jfid.equals("user00001")||jfid.equals("user00002")){
            mTvTip.setVisibility(View.VISIBLE);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(FangMianJunSonListActivity.this,ModifyJiTuanJunActivity.class);
                    // position indexes mDataList, which matches the adapter's data because a load
                    // assigns the same list to both.
                    intent.putExtra(AppConfig.groupName,mDataList.get(position).getGroupName());
                    intent.putExtra(AppConfig.armyName,mDataList.get(position).getArmyName());
                    intent.putExtra(AppConfig.groupId,mDataList.get(position).getGroupId());
                    startActivity(intent);
                }
            });
        }

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first empties the screen while the new request is in flight; if the
                // request fails or code is not 1, the list stays empty.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                getData();
                // getData only queues the request, so the toast and the stopped spinner come right
                // away, before any reply arrives, not on success.
                ToastUtil.showToast("刷新成功");
                refresh.setRefreshing(false);
            }
        });
    }

    private void initView() {
        mRecyView = (RecyclerView) findViewById(R.id.recycler_Fangmainjun_Son);
        refresh=(SwipeRefreshLayout) findViewById(R.id.refresh_Fang_son);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mIvBack = (ImageView) findViewById(R.id.iv_baseleft);
        mTvTip = (TextView) findViewById(R.id.tv_Tip);
    }

    private void initData() {
        userLeave = SpUtil.getInt(this, AppConfig.userLeave, 0);
        armyId = SpUtil.getString(this, AppConfig.armyId, "");
        jfid = SpUtil.getString(this, "jfid", "");
        Intent intent = getIntent();
        // An army id passed in the intent takes precedence over the stored one; getStringExtra
        // gives null when the extra is absent, and that then replaces the stored value.
        if (intent != null) {
            armyId = intent.getStringExtra(AppConfig.armyId);
        }
        adapter = new FangMainJunSonAdapter(R.layout.item_fangmainjun_son_list_layout, mDataList);
        mRecyView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Both branches call the same URL and parse the reply the same way; level 8 differs only
        // by also sending armyId.
        if (userLeave != 8) {
            OkGo.<String>get(UrlUtil.url_FangMianJun_SonList).tag(this)
                    .params(AppConfig.page, page + "")
                    .params(AppConfig.rows, rows + "")
                    .params(AppConfig.userId, userId + "")
                    .params("verCode", UrlUtil.code)
                    .params("deviceToken", device_token)
                    .params("deviceType", "android")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body must be a JSON object with an integer code, a string msg
                            // and, on success, an info array; a JSONException from any of these is
                            // reported to the crash manager and the list is left as it was.
                            JSONObject json = new JSONObject();
                            try {
                                json = new JSONObject(response.body().toString());
                                int code = (Integer) json.get("code");
                                String message = (String) json.get("msg");
                                // The msg is shown for every reply, and "info" is parsed only when
                                // code is 1.
                                ToastUtil.showToast(message);
                                if (code != 1) {
                                    return;
                                }
                                JSONArray array = json.getJSONArray("info");

                                // Gson maps each element of info onto an InfoEntity; the TypeToken
                                // subclass keeps the generic list type that a plain class literal
                                // would lose.
                                mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                                }.getType());
                                // setNewData makes the adapter use this list and redraw.
                                adapter.setNewData(mDataList);
                            } catch (JSONException e) {
                                PgyCrashManager.reportCaughtException(getApplication(), e);
                                e.printStackTrace();
                            }
                        }

                        // Network or HTTP failures show a generic toast and leave the current list
                        // untouched, which after a refresh means an empty list.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showToast("网络错误");
                        }
                    });
        } else {
            OkGo.<String>get(UrlUtil.url_FangMianJun_SonList).tag(this)
                    .params(AppConfig.page, page + "")
                    .params(AppConfig.rows, rows + "")
                    .params("verCode", UrlUtil.code)
                    .params("deviceToken", device_token)
                    .params("deviceType", "android")
                    .params(AppConfig.userId, userId + "")
                    .params(AppConfig.armyId, armyId + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject json = new JSONObject();
                            try {
                                json = new JSONObject(response.body().toString());
                                int code = (Integer) json.get("code");
                                String message = (String) json.get("msg");
                                ToastUtil.showToast(message);
                                if (code != 1) {
                                    return;
                                }
                                JSONArray array = json.getJSONArray("info");

                                mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                                }.getType());
                                adapter.setNewData(mDataList);
                            } catch (JSONException e) {
                                PgyCrashManager.reportCaughtException(getApplication(), e);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showToast("网络错误");
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow, registered in setClickListener, is handled here, and it closes the
        // screen.
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
