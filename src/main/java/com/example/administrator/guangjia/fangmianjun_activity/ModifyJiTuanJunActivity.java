/*
 * Lets the user move a group, named by groupId and groupName in the launching Intent, under one of
 * the rows loaded from url_FangMianJunList. Tapping a row stores its armyId and a confirmation
 * message in fields, then opens a dialog. Confirming sends the group and that armyId to
 * url_modifyJiTuanJunTOFangMianJun, and a reply with code 1 closes the screen. Pull-to-refresh
 * clears the list and reloads it.
 */
package com.example.administrator.guangjia.fangmianjun_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.fangmianjun_activity.adapter.FangMainJunAdapter;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangmianjunListBean;
import com.example.administrator.guangjia.util.AppConfig;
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
import org.json.JSONObject;

public class ModifyJiTuanJunActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyView;
    private ImageView mIvBack;
    private TextView mTvAdd;
    private int page=1;
    private int rows=200;     // 200/页
    private SwipeRefreshLayout refresh;
    private List<FangmianjunListBean.InfoEntity> mDataList = new ArrayList<>();

    private FangMainJunAdapter fangMainJunAdapter;
    /**
     * Set by a row tap just before the dialog opens, and read by modifyData when the user
     * confirms.
     */
    private int armyId=0;
    /**
     * Shown as the dialog's message, not its title. It is rebuilt on every row tap.
     */
    private String dialogTitle;
    /**
     * Kept in a field so the negative button's listener can dismiss the dialog it belongs to.
     */
    private AlertDialog alertDialog;
    private String armyName;
    private String groupName;
    /**
     * Comes from the Intent extra AppConfig.groupId, and is 0 when that extra is missing.
     */
    private int groupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_jituanjun_layout);

        setTitle("修改集团军到方面军旗下","");

        // initView must run before initData, which puts the adapter on its RecyclerView.
        // setClickListener runs last because it needs that adapter.
        initView();
        initData();
        setClickListener();
    }

    private void initDialog() {
        alertDialog = new AlertDialog
                .Builder(this)
                .setTitle("修改集团军编制")
                .setMessage(dialogTitle)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去修改
                        modifyData();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                }).show();
    }

    private void modifyData() {
        OkGo.<String>get(UrlUtil.url_modifyJiTuanJunTOFangMianJun)
                .tag(this)
                .params(AppConfig.groupId,groupId + "")
                .params(AppConfig.groupName,groupName + "")
                .params(AppConfig.armyId,armyId + "")
                .params(AppConfig.userId,userId + "")
                .params("verCode", UrlUtil.code)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Any parse failure lands in the catch below, which reports it through
                            // PgyCrashManager instead of letting it escape. This includes a
                            // missing key or a non-integer code, because a wrong cast is caught as
                            // well.
                            jsonObject = new JSONObject(response.body().toString());
                            int code = (int) jsonObject.get("code");
                            String message = (String) jsonObject.get("msg");
                            ToastUtil.showToast(message);

                            // The screen finishes only when code is 1. A non-1 code shows msg and
                            // keeps the screen open.
                            if (code==1){
                                finish();
                            }
                        }catch (Exception e) {
                            //上传bug到蒲公英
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
        // This toast runs as soon as the request is queued, before the reply is handled, so it
        // appears ahead of the server's msg.
        ToastUtil.showToast("修改");
    }

    private void setClickListener() {
        mTvAdd.setOnClickListener(this);
        fangMainJunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData reassigns mDataList to the list the adapter holds, so position picks the
                // row that was tapped.
                armyId=mDataList.get(position).getArmyId();
                // For example, groupName "A" and a row with armyName "B" give "你确定修改A到B旗下".
                dialogTitle="你确定修改"+groupName+"到"+mDataList.get(position).getArmyName()+"旗下";
                initDialog();
            }
        });
        //刷新层
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the adapter's list at once, and getData refills it when the reply
                // arrives.
                mDataList.clear();
                fangMainJunAdapter.notifyDataSetChanged();
                getData();

                ToastUtil.showToast("刷新成功");
                // Runs right after the request is queued, so the spinner stops before the list
                // refills.
                refresh.setRefreshing(false);
            }
        });
    }

    private void initData() {
        Intent intent =getIntent();
        // Without an Intent, groupName and armyName stay null and groupId stays 0.
        if (intent!=null){
            armyName=intent.getStringExtra(AppConfig.armyName);
            groupName=intent.getStringExtra(AppConfig.groupName);
            groupId=intent.getIntExtra(AppConfig.groupId,0);
        }

        fangMainJunAdapter = new FangMainJunAdapter(R.layout.item_fangmainjunlist_layout, mDataList);
        mRecyView.setAdapter(fangMainJunAdapter);

        getData();
    }

    private void getData() {
        // This request sends only page and rows, with no user, device or verCode parameters.
        OkGo.<String>get(UrlUtil.url_FangMianJunList)
                .tag(this)
                .params(AppConfig.page,page + "")
                .params(AppConfig.rows,rows+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            int code = (int) jsonObject.get("code");
                            String message = (String) jsonObject.get("msg");
                            // Only code 1 replaces the list. Any other code shows msg and keeps
                            // the current rows.
                            if (code==1){
                                ToastUtil.showToast("获取方面军列表成功");
                                JSONArray info = jsonObject.getJSONArray("info");

                                mDataList =new Gson().fromJson(info.toString(), new TypeToken<List<FangmianjunListBean.InfoEntity>>() {
                                }.getType());

                                fangMainJunAdapter.setNewData(mDataList);
                            }else{
                                ToastUtil.showToast(message);
                            }
                        }catch (Exception e) {
                            //上传bug到蒲公英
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

    private void initView() {
        mRecyView = findViewById(R.id.recycler_Fangmainjun);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mTvAdd = findViewById(R.id.tv_baseright);
        mIvBack = findViewById(R.id.iv_baseleft);

        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh_Fang);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
