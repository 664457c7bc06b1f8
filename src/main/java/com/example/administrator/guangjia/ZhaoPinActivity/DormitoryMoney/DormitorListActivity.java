/*
 * Shows a paged list of deduction records loaded through DormitoryPresenter, with pull-to-refresh
 * and load-more. A refresh resets page to 1 and load-more increments it before calling loadPost.
 * The order matters because getMap reads page when the request is built. Results arrive in
 * addArray, which parses them into mDataList and relays the same what code to the handler. The
 * handler then replaces or appends the adapter data and closes the refresh header or footer.
 * Tapping a row opens a detail screen with that row's bean.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.Jk_whithoutDetialActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DormitorListActivity extends BaseActivity implements DormitoryView {

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DorIPresenter imoneyPresent;

    /**
     * Page number sent as the page parameter. It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    int page = 1;
    /**
     * Page size sent as rows.
     */
    int rows = 20;
    /**
     * Reused request map. getMap clears it before refilling, so each call returns only the current
     * parameters.
     */
    Map<String, String> map = new HashMap<>();
    String tag = "个人扣款列表";
    String startTimeStr = "";
    String endTimeStr = "";
    /**
     * What codes passed to loadPost and echoed through addArray; they choose between the replace
     * branch and the append branch of the handler.
     */
    public static final int what_fresh = 3;
    public static final int what_loadmore = 4;
    /**
     * Holds only the most recently parsed page, because addArray replaces it wholesale instead of
     * adding to it.
     */
    List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
    private QuickAdapter mAdapter;

    /**
     * The handler is created with the activity on the main thread, so the adapter and
     * refresh-layout calls made here run on the UI thread, whichever thread addArray is called on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_fresh://刷新
                    Log.i(tag, "pag  加载 " + page);
                    // Waits 200 ms before touching the adapter and stopping the header animation.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The freshly loaded first page replaces whatever the adapter holds.
                            mAdapter.setNewData(mDataList);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);//false 恢复尾部
                        }
                    }, 200);
                    break;
                case what_loadmore://更多
                    Log.i(tag, "pag  更多 " + page + "  " + mDataList.size());
                    // Appends the just-parsed page after the rows already shown, then closes the
                    // footer.
                    mAdapter.addData(mDataList);
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jiankong);
        ButterKnife.bind(this);
        imoneyPresent = new DormitoryPresenter(this);
        intview();
    }

    private void intview() {
        mAdapter = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Schedules the header to close after 300 ms, independently of when the network
                // reply arrives.
                refreshlayout.finishRefresh(300);
                // Reset before loadPost because getMap reads page while it builds the request.
                page = 1;
                imoneyPresent.loadPost(what_fresh);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer closes after 300 ms regardless of the reply. Page is bumped before
                // loadPost so getMap sends the next page number, for example 2 after the first
                // load.
                refreshlayout.finishLoadMore(300);
                page++;
                imoneyPresent.loadPost(what_loadmore);
                refreshlayout.finishRefresh(200);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the bean at the clicked position of the adapter to the detail screen under
                // the extra key moneyBean.
                startActivity(new Intent(DormitorListActivity.this, Jk_whithoutDetialActivity.class).putExtra("moneyBean",mAdapter.getItem(position)));
            }
        });
        // The initial load uses the refresh code, so the first page goes through the replace
        // branch of the handler.
        imoneyPresent.loadPost(what_fresh);
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                // The date picker helper receives the TextView and writes the chosen value into
                // it.
                TimePickers.getDateTime(DormitorListActivity.this, startTime);
                startTimeStr = startTime.getText().toString();
                break;
            case R.id.end_time:
                TimePickers.getDateTime(DormitorListActivity.this, endTime);
                endTimeStr = endTime.getText().toString();
                break;
        }
    }

    @Override
    public String getPostUri() {
        return UrlUtil.GetmonryProject2;
    }

    @Override
    public Map<String, String> getMap() {
        // Stored user values fall back to an empty string or 0 when absent. Flag is fixed at 2,
        // the same value the submit screen sends.
        String id = SpUtil.getString(this, "userId", "");
        int infolid = SpUtil.getInt(this, "userInfoId", 0);
        int groupId = SpUtil.getInt(this, "groupId", 0);
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("groupId", groupId+"");
        map.put("infoId", infolid+"");
        map.put("flag", "2");
        return map;
    }

    @Override
    public Map<String, String> getMap2() {
        return null;
    }

    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    @Override
    public void addMsg(String msg, int what) {

    }

    @Override
    public void addArray(JSONArray msg, int what) {
        Log.i(tag, "pag  加载 " + page + "  b " + what);
        // Parses the JSON array into InfoBean objects, replacing mDataList. It then posts the what
        // code to the handler so the adapter update happens there rather than here.
        mDataList = new Gson().fromJson(msg.toString(), new TypeToken<ArrayList<A_moneyBean.InfoBean>>() {
        }.getType());
        handler.obtainMessage(what, msg).sendToTarget();
    }

    @Override
    public void addError(String msg, int what) {
        // Shows the message and closes any progress dialog. The refresh layout is left to the
        // timed finish calls made by the listeners. A failed load-more gives its page back; a
        // network failure arrives with what 0, and a refresh has already set page to 1.
        ToastUtil.showToast(msg);
        dismissProgressDialog();
        if (what != what_fresh && page > 1) {
            page--;
        }
    }

    /**
     * Binds each deduction record to a row showing the real name, the creation time formatted by
     * dateFormater2, and the deduction text.
     */
    public class QuickAdapter extends BaseQuickAdapter<A_moneyBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.activity_whitoutmoney_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_moneyBean.InfoBean item) {
            helper.setText(R.id.tv_name, item.getRealName());
            helper.setText(R.id.tv_time, dateFormater2.format(item.getCreateTime()));
            TextView text = helper.getView(R.id.tv_dec);
            text.setText(item.getDeductions());
        }
    }

    /**
     * Full date-and-time pattern used by convert for the creation-time column.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
