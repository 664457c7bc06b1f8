/*
 * Shows a pick-list of deduction items fetched from the server and returns the tapped one to the
 * caller. getDate posts the form held in map with a request code. onSuccess checks the reply's
 * code field and forwards the "info" array to handler, using the request code as the message type.
 * The handler turns the array into InfoBean objects on the main thread and fills QuickAdapter,
 * either replacing the list (what_fresh) or appending to it (what_loadmore). The search text in
 * itemName, page and rows are shared fields that every request reads at send time.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem;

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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.ContactAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JwProjectActivity extends BaseActivity implements HttpCallback {
    /**
     * Request parameters, reused by every getDate call and cleared at its start.
     */
    Map<String, String> map = new HashMap<>();
    String tag = "扣款项目";
    private String itemName = "";
    /**
     * page and rows are sent as strings with each request.
     */
    int page = 1;
    int rows = 100;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    List<A_koukuan.InfoBean> list = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen; once the search button sets it, it
     * stays true for the life of the process, since nothing in this class sets it back to false.
     */
    private static boolean isSearch = false;//是否在搜索
    private QuickAdapter mAdapter;
    /**
     * Used both as the request code and as Message.what, so the reply to a request sent with 3 is
     * handled by the what_fresh branch.
     */
    public static final int what_fresh = 3;
    public static final int what_loadmore = 4;
    ContactAdapter madapter;
    @OnClick(R.id.tv_ok)
    void btnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: {

                // Stores the typed text before the request so that getDate sends it as itemName;
                // an empty field sends an empty itemName.
                isSearch = true;
                itemName = mEtSearch.getText().toString();
                getDate(what_fresh);
                refreshLayout.autoRefresh(0, 250, 1);
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jw_progect);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("扣款项目", "");
        mAdapter = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Closes the pull animation after 300 ms; the handler also calls finishRefresh
                // once data arrives.
                refreshLayout.finishRefresh(300);
                // A pull always restarts from the first page.
                page = 1;
                getDate(what_fresh);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click arriving while the adapter is empty.
                if (mAdapter.getItemCount() > 0) {
                    bean = (A_koukuan.InfoBean) mAdapter.getItem(position);
                    Intent intent = new Intent();
                    // putExtra accepts the bean only because InfoBean is Serializable or
                    // Parcelable; the caller reads it under "progectBean" together with RESULT_OK.
                    intent.putExtra("progectBean", bean);
                    JwProjectActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Initial load when the screen opens, with empty search text and page 1.
        getDate(what_fresh);
    }

    private void getDate(int requestCode) {
        // Clearing first keeps keys from an earlier call out of this request.
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        // device_token comes from the base class.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("type", "0");
        map.put("verCode", UrlUtil.code);
        map.put("itemName", itemName);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        Log.i(tag, "-requestCode- " + requestCode + "   page " + page);
        // The same requestCode comes back in onSuccess and selects the handler branch.
        OkGoUtil.postHttp(requestCode, UrlUtil.GetmonryProject, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "-- " + requestCode + "   json  " + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Only code 1 counts as success; any other value shows the server's msg and leaves the
            // list unchanged. A reply lacking code, msg or info throws JSONException, which is
            // reported to the crash manager instead of ending the app.
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                handler.obtainMessage(requestCode, js).sendToTarget();
                Log.i(tag, "what  3");

            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            PgyCrashManager.reportCaughtException(this.getApplication(), e);
            e.printStackTrace();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted here run on
     * that thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page);
                    JSONArray data1 = (JSONArray) msg.obj;
                    // The update runs 200 ms later, posted on the refresh layout's view.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //更新完成
                            if (isSearch) {
                                Gson gson = new Gson();
                                list = gson.fromJson(data1.toString(),
                                        new TypeToken<ArrayList<A_koukuan.InfoBean>>() {
                                        }.getType());
                                mAdapter.setNewData(list);
                            }
                            // Outside search, the list is always replaced with the reply.
                            if (!isSearch) {
                                Gson gson = new Gson();
                                list = gson.fromJson(data1.toString(),
                                        new TypeToken<ArrayList<A_koukuan.InfoBean>>() {
                                        }.getType());
                                mAdapter.setNewData(list);
                            }
                            refreshLayout.finishRefresh();
                            // Re-enables load-more after a refresh.
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);

                    break;
                // Appends the parsed page to what is already shown; no request in this class uses
                // what_loadmore.
                case what_loadmore:
                    Log.i(tag, "pag  更多 " + page + "  " + list.size());
                    JSONArray data2 = (JSONArray) msg.obj;
                    Gson gson2 = new Gson();
                    List<A_koukuan.InfoBean> mDataList2 = gson2.fromJson(data2.toString(),
                            new TypeToken<ArrayList<A_koukuan.InfoBean>>() {
                            }.getType());
                    mAdapter.addData(mDataList2);
                    refreshLayout.finishLoadMore();
                    break;

            }
        }
    };
    A_koukuan.InfoBean bean;

    @Override
    public void onFail(Throwable throwable) {

        // Any network failure shows a fixed toast and leaves the list as it is.
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * Renders one row per InfoBean, showing its item name.
     */
    public class QuickAdapter extends BaseQuickAdapter<A_koukuan.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_liandong1);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_koukuan.InfoBean item) {
            helper.setText(R.id.name, item.getItemName());
        }
    }

}
