/*
 * Lists reimbursement locations and returns the tapped one to the caller with result code 1003. It
 * acts as the ListViews side of ListPresenter: loadPost(1) makes the presenter pull the URL and
 * parameters from this class, and the reply comes back through addMsg or addError. addMsg parses
 * the array into mDataList and posts a message whose type is the request code, so request 1 takes
 * the what_fresh branch.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 物业报销地址  报销地点
 * */
public class LocationActivity extends BaseActivity implements ListViews {
    Map<String, String> map = new HashMap<>();
    String tag = "扣款项目";
    int page = 1;
    /**
     * Threshold for the delayed refresh check; page and rows are not put into the request map.
     */
    int rows = 2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private IPresenter listPresent;
    private QuickAdapter mAdapter;
    /**
     * Holds the last parsed reply and is shared between addMsg and the handler.
     */
    List<A_koukuan.InfoBean> mDataList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jw_progect);
        ButterKnife.bind(this);
        intview();

    }

    private void intview() {
        setTitle("报销列表","");
        listPresent=new ListPresenter(LocationActivity.this);
        mAdapter = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(mAdapter);



        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItemCount()>0) {
                    bean = (A_koukuan.InfoBean) mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("location", bean);
                    // The caller receives result code 1003 and reads the bean under "location".
                    LocationActivity.this.setResult(1003, intent);
                    finish();
                }
            }
        });

     // Request code 1 equals what_fresh, so the first reply replaces the list.
     listPresent.loadPost(1);
    }
    @Override
    public String getPostDateUri() {
        return UrlUtil.getReimburse;
    }

    @Override
    public Map<String, String> getMap() {
        // Cleared so that each call returns only the four keys below.
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        return map;
    }

    @Override
    public void addMsg(JSONArray msg, int requestCode) {
        Log.i(tag, "msg  "+msg.toString()+"  b  "+requestCode);
        dismissProgressDialog();
        Gson gson = new Gson();
         // Parsing happens before the message is posted, so the handler reads mDataList from the
         // field rather than from msg.obj.
         mDataList = gson.fromJson(msg.toString(),
                new TypeToken<ArrayList<A_koukuan.InfoBean>>() {
                }.getType());
        // Moves to the main thread, where handler was created, before any view is touched.
        handler.obtainMessage(requestCode, msg).sendToTarget();

    }
    public static final int what_fresh = 1;
    public static final int what_loadmore = 2;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page);
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //更新完成
                            if (mAdapter.getItemCount()<rows) {
                               mAdapter.setNewData(mDataList);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);
                    // Runs at once, before the delayed task, so the list appears right away and
                    // may be set again 200 ms later.
                    mAdapter.setNewData(mDataList);
                    break;
                case what_loadmore:
                    // Appends mDataList to the current rows; no request in this class uses code 2.
                    Log.i(tag, "pag  更多 " + page + "  " + mDataList.size());
                    mAdapter.addData(mDataList);
                    refreshLayout.finishLoadMore();
                    break;

            }
        }
    };
    public class QuickAdapter extends BaseQuickAdapter<A_koukuan.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_liandong1);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_koukuan.InfoBean item) {
            // Rows show the unit name, not the item name shown by the deduction list.
            helper.setText(R.id.name, item.getUnitName());
        }
    }
    A_koukuan.InfoBean bean;
    @Override
    public void addError(String msg, int requestCode) {
        ToastUtil.showToast(msg);
        // Closes the base class's progress dialog; a failure leaves the list unchanged.
        dismissProgressDialog();
    }
}
