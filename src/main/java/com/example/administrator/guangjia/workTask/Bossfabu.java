/*
 * Lists the tasks the current user has published, fetched page by page from a server, and lets the
 * user open one for editing or delete it. getData posts page and rows, then hands a successful
 * info array to the handler. The handler parses it, advances the page or marks the end, and then
 * either rebuilds the adapter through initData or appends to it. onResume and pull-to-refresh
 * reset paging and reload from page one, and reaching the last row while idle loads the next page.
 * requestSeq and isLoading keep overlapping requests from mixing results: a reply or message whose
 * number is not the latest is dropped.
 */
package com.example.administrator.guangjia.workTask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BossTaskBean;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// boss 发布任务
public class Bossfabu extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Page size sent to the server; a reply with at least this many items is taken to mean another
     * page may follow.
     */
    private int rows = 20;
    /**
     * Next page to request, starting at 1; only the handler advances it, and only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * Set from getData until the reply is handled or fails; while it is set the scroll listener
     * does not start another load.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * When true, the next handled page replaces the list and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a short page arrives; the scroll listener stops loading more until a refresh or
     * resume sets it again.
     */
    private boolean hasMoreData = true;
    private View nodata;
    private CommonAdapter adapter;

    private LoadMoreListView lv_income;
    // 下拉刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown on screen; clicks and long clicks index into it, and deletes remove from it.
     */
    private List<BossTaskBean> adapterList = new ArrayList<>();
    /**
     * The last page parsed by the handler, replaced on every page.
     */
    private List<BossTaskBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bossfabu);
        // Views are wired here, and the first load happens in onResume, which runs after onCreate.
        initView();
    }

    /**
     * Requests the given page of rows items for the stored userId. Each call takes a fresh
     * sequence number so only the newest request's reply is used. On code 1 the info array goes to
     * the handler with that number as arg1, and isLoading stays set until the handler clears it.
     */
    public void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.bossfabu, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A newer request started after this one, so this reply is dropped and the spinner
                // and isLoading are left to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("boss设置的任务boss设置的任务", response);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        // Parsing and list updates happen in the handler; seq travels as arg1 so
                        // it can be checked again there.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // A code other than 1 shows the server message and ends loading without
                        // changing the list or the page.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    // A malformed reply lands here; loading is ended so scroll loads can resume.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Applies a page of results on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A request started after this message was posted makes the message stale, so
                    // it is skipped and isLoading is left to that newer request.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<BossTaskBean>>() {
                    }.getType());

                    Log.d("老板任务大小", mDataList.size() + "");
                    // With rows at 20, a reply of 20 items moves page from 1 to 2 for the next
                    // scroll load, while a reply of 7 items marks the end and leaves page
                    // unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a resume or refresh the whole list is replaced and the adapter
                    // rebuilt, which also updates the empty view; later pages are appended to the
                    // existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        View tv_baseright = findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // An empty list has no end to scroll to, so no load starts.
                    if (lv_income.getCount() == 0) {
                        // 数据为空
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when the last row is visible, more data is expected
                    // and no request is running; getData's callbacks hide the footer spinner
                    // again.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Same reset as onResume: page 1, with a full replace when the reply
                        // arrives.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });

    }


    /**
     * Builds a new adapter over adapterList that binds each row's task name and task count, and
     * shows the empty view when there are no rows.
     */
    public void initData() {
        adapter = new CommonAdapter<BossTaskBean>(getApplicationContext(), adapterList, R.layout.item_fabu) {

            @Override
            public void convert(ViewHolder helper, BossTaskBean item, int position) {
                TextView view = helper.getView(R.id.name);

                helper.setText(R.id.name, item.getTaskName());
                helper.setText(R.id.time, item.getTaskNum() + "");
            }
        };

        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one every time this screen returns, so changes saved in Bossshezhi
        // appear in the list.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                // Opened with no extras, Bossshezhi gets taskid 0 and no task type, so it starts a
                // new task.
                Intent intent = new Intent(this, Bossshezhi.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The row's fields go to Bossshezhi as extras. Bossshezhi reads taskid and tasknum
            // with getIntExtra, so those two must be put as ints to arrive, and a nonempty
            // taskType makes it prefill the form.
            BossTaskBean info = adapterList.get(position);
            Intent intent = new Intent();
            intent.setClass(Bossfabu.this, Bossshezhi.class);
            intent.putExtra("taskid", info.getTaskId());
            intent.putExtra("taskname", info.getTaskName());
            intent.putExtra("tasknum", info.getTaskNum());
            intent.putExtra("taskType", info.getTaskType());
            intent.putExtra("taskRemark",info.getTaskRemark());
            intent.putExtra("taskSkill",info.getTaskSkill());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            final BossTaskBean info = adapterList.get(position);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("友情提示");
            builder.setMessage("你确定要删除这条任务吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 确定点击之后删除这条任务
                    delData(info);
                }
            });
            builder.show();
        }
        // Returning true consumes the long click, so the item click does not also open the editor.
        return true;
    }

    // 删除任务信息
    public void delData(final BossTaskBean info) {
        // Without a stored userId nothing is sent; groupId defaults to 0 when none is stored.
        String uid = SpUtil.getString(this, "userId", "");

        String gid = SpUtil.getInt(this, "groupId", 0) + "";

        if (uid.equals("")) {
            ToastUtil.showToast("请重新登陆");
        } else {
            OkHttpClientManager.postAsyn(UrlUtil.deltask, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("deviceToken", device_token),
                    new OkHttpClientManager.Param("deviceType", "android"),
                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                    new OkHttpClientManager.Param("groupId", gid),
                    new OkHttpClientManager.Param("userId", uid),
                    new OkHttpClientManager.Param("taskId", info.getTaskId() + "")
            }, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showToast("网络偷懒了");
                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    if (response.getCode() == 1) {
                        // On success the row is removed locally instead of reloading the list, and
                        // the empty view appears once the last row is gone.
                        adapterList.remove(info);
                        if (adapterList.size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(response.getMsg());
                    }
                }
            });
        }
    }
}
