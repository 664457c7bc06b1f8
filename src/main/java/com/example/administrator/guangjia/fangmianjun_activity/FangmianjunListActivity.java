/*
 * Shows a list of rows fetched from url_FangMianJunList, and lets the user add a row or rename one
 * through a text-input dialog. Three fields carry the dialog mode: isAddFang, armyId and
 * dialogTile. A long press on a row switches to edit mode for that row's armyId, and the add
 * button switches back to add mode. Tapping a row opens FangMianJunSonListActivity for that row,
 * and pulling down clears the list and reloads it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 方面军列表
 */

public class FangmianjunListActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView mRecyView;
    private ImageView mIvBack;
    private TextView mTvAdd;
    /**
     * page is never changed here, so every load requests page 1 with rows set to 200.
     */
    private int page=1;
    private int rows=200;     // 200/页
    private SwipeRefreshLayout refresh;
    /**
     * The adapter is built on this list. getData later replaces it with the parsed list and hands
     * that same list to the adapter, so click positions index it directly.
     */
    private List<FangmianjunListBean.InfoEntity> mDataList = new ArrayList<>();

    private FangMainJunAdapter fangMainJunAdapter;
    private AlertDialog.Builder builder;
    /**
     * The dialog mode is shared by initDialog and AddFangMianJun. true sends a create request, and
     * false sends an edit request for armyId. The long-press and add-button handlers set isAddFang
     * and dialogTile together before opening the dialog.
     */
    private boolean isAddFang=true;
    /**
     * 0 means no row has been chosen, and the edit branch sends nothing unless armyId is above 0.
     * The add button does not reset it, which is harmless because the add branch never sends it.
     */
    private int armyId=0;
    private String dialogTile="新建方面军";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangmianjun);

        setTitle("方面军列表","添加方面军");

        // Order matters: initData sets the adapter on the RecyclerView found in initView, and
        // setClickListener attaches listeners to that adapter and those views. Any other order
        // would reach null fields.
        initView();
        initData();
        setClickListener();
    }

    /**
     * 新建或修改方面军
     */
    private void initDialog() {
        /*
         @setView 装入一个EditText
         */
        final View addF = LayoutInflater.from(FangmianjunListActivity.this).inflate(R.layout.activity_add_fang_mian_jun,null,false);
        // Each call inflates a new layout, so no text carries over from an earlier dialog. The
        // EditText is read only when the positive button is pressed.
        final EditText mEdiName = addF.findViewById(R.id.edi_fangName);

        new AlertDialog.Builder(FangmianjunListActivity.this)
                .setTitle(dialogTile)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(addF)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is passed on without any check, so an empty string is sent as
                        // armyName too.
                        AddFangMianJun(mEdiName.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void AddFangMianJun(String name) {
        // Both branches call the same url_addFangMianJun endpoint. The edit branch differs only by
        // also sending armyId and by its success toast.
        if (isAddFang){
            OkGo.<String>get(UrlUtil.url_addFangMianJun)
                    .tag(this)
                    .params(AppConfig.armyName,name)
                    .params(AppConfig.userId,userId + "")
                    .params("verCode", UrlUtil.code)
                    .params("deviceToken", device_token)
                    .params("deviceType", "android")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                // The reply must carry an integer code and a string msg. Only code
                                // 1 counts as success, and any other value shows msg.
                                int code = (int) jsonObject.get("code");
                                String message = (String) jsonObject.get("msg");
                                if (code==1){
                                    // Only a toast is shown and mDataList is not reloaded here, so
                                    // the change appears after the next pull-to-refresh.
                                    ToastUtil.showToast("添加成功");
                                }else ToastUtil.showToast(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showToast("网络错误");
                        }
                    });
        }else{
            // If isAddFang is false while armyId is still 0, no request is sent and the dialog
            // closes with no feedback.
            if (armyId>0){
                OkGo.<String>get(UrlUtil.url_addFangMianJun)
                        .tag(this)
                        .params(AppConfig.armyName,name)
                        .params(AppConfig.armyId,armyId)
                        .params("verCode", UrlUtil.code)
                        .params("deviceToken", device_token)
                        .params("deviceType", "android")
                        .params(AppConfig.userId,userId + "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject = new JSONObject(response.body().toString());
                                    int code = (int) jsonObject.get("code");
                                    String message = (String) jsonObject.get("msg");
                                    if (code==1){
                                        ToastUtil.showToast("修改成功");
                                    }else ToastUtil.showToast(message);
                                } catch (JSONException e) {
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
    }

    private void setClickListener() {
        mIvBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        fangMainJunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FangmianjunListActivity.this, FangMianJunSonListActivity.class);
                // The id is stored under AppConfig.armyId as a String, not an int. For example,
                // armyId 7 becomes "7".
                intent.putExtra(AppConfig.armyId,mDataList.get(position).getArmyId()+"");
                startActivity(intent);
            }
        });
        fangMainJunAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The shared state switches to edit mode for this row before the dialog is built,
                // because initDialog reads dialogTile at the moment it runs.
                isAddFang=false;
                armyId=mDataList.get(position).getArmyId();
                dialogTile="修改方面军";
                initDialog();
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
        //刷新层
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list the adapter holds empties the screen at once, and getData
                // refills it when the reply arrives.
                mDataList.clear();
                fangMainJunAdapter.notifyDataSetChanged();
                getData();

                // This toast and setRefreshing(false) run right after the request is queued, not
                // when the reply arrives, so the spinner stops before new rows show.
                ToastUtil.showToast("刷新成功");
                refresh.setRefreshing(false);
            }
        });
    }

    private void initData() {
        fangMainJunAdapter = new FangMainJunAdapter(R.layout.item_fangmainjunlist_layout, mDataList);
        mRecyView.setAdapter(fangMainJunAdapter);

        getData();
    }

    private void getData() {
        // The request identifies the user and device and asks for page 1 of up to 200 rows. The
        // result replaces the list in onSuccess.
        OkGo.<String>get(UrlUtil.url_FangMianJunList)
                .tag(this)
                .params(AppConfig.page,page + "")
                .params(AppConfig.rows,rows+"")
                .params("verCode", UrlUtil.code)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params(AppConfig.userId,userId + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            int code = (int) jsonObject.get("code");
                            String message = (String) jsonObject.get("msg");
                            // The msg is shown for every reply, and "info" is parsed only when
                            // code is 1.
                            ToastUtil.showToast(message);
                            if (code!=1){
                                return;
                            }

                            // info must be a JSON array, otherwise getJSONArray throws
                            // JSONException. That exception is caught below and the current list
                            // stays as it was.
                            JSONArray info = jsonObject.getJSONArray("info");

                            // Gson maps each array element onto InfoEntity. The field is
                            // reassigned before setNewData, so the click handlers, which read
                            // mDataList by position, use the rows the adapter shows.
                            mDataList =new Gson().fromJson(info.toString(), new TypeToken<List<FangmianjunListBean.InfoEntity>>() {
                            }.getType());

                            fangMainJunAdapter.setNewData(mDataList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure only a toast appears, and the list keeps what it
                        // held, which is empty right after a refresh.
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
            case R.id.tv_baseright:
                // 回到新建模式，避免沿用上次长按留下的修改状态
                isAddFang=true;
                dialogTile="新建方面军";
                initDialog();
                break;
        }
    }
}
