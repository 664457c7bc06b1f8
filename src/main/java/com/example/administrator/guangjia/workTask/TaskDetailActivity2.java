/*
 * Shows one team task's per-member progress for a given date, loading the members page by page
 * from a POST endpoint. onCreate reads teamId, the task info and the date from the intent, sets up
 * the list and pull-to-refresh in initView, then requests the first page; later pages are
 * requested when the list is scrolled to its last row. Each reply is checked against a request
 * sequence number, and its rows are handed to the handler, which either rebuilds the adapter on a
 * first load or adds to it. The scroll listener, the refresh listener, getData and the handler
 * share isLoading, page, hasMoreData and isFirstLoading.
 */
package com.example.administrator.guangjia.workTask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PeopleTaskBean;
import com.example.administrator.guangjia.bean.TaskDetailBean;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity2 extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Set while a page request is in flight so reaching the bottom again does not send a second
     * one. It is cleared on every reply path of the latest request.
     */
    private boolean isLoading;
    /**
     * Counts getData calls. Each request captures its own value, and replies or handler messages
     * carrying an older value are dropped, so a pull-to-refresh started while a page request is in
     * flight cannot have the older reply added to or written over the fresh list.
     */
    private int requestSeq;

    @BindView(R.id.nodata)
    ImageView nodata;

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CommonAdapter adapter;

    private String date;
    private String teamId;
    /**
     * Logged-in user's id, compared in convert against each row's member id to decide whether the
     * quwancheng view is shown.
     */
    private String uid= SpUtil.getString(this,"userId","");
    /**
     * Dialog entries for dialogShow; their positions 0 to 4 match the cases in its click listener,
     * and the last entry only dismisses.
     */
    private String[] itemsyixiang = {"链接类", "社区类", "通讯类", "留信息", "取消"};
    private SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm");
    /**
     * Page size sent as rows, and also the paging threshold: a reply with at least this many rows
     * means another page may follow.
     */
    private int rows = 100;
    /**
     * One-based page number sent with the next request; it advances only after a full page arrives
     * and pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * True until the first page of a load has been applied; while true, the handler rebuilds the
     * adapter instead of adding to it, and refresh sets it back.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a short page arrives; the scroll listener then requests nothing more until a
     * refresh sets it again.
     */
    private boolean hasMoreData = true;
    private List<PeopleTaskBean> adapterList = new ArrayList<>();

    /**
     * Task passed in by the caller; getData sends its teamTaskId, and convert uses its taskId to
     * pick which total to show.
     */
    private Zhanquqingkuang.Info info;

    PeopleTaskBean bean;
    /**
     * Receives the member rows posted by getData's success callback; only what 100 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://成功 获取数据
                    // arg1 carries the sequence number of the request the rows came from. It is
                    // checked again here because a refresh may have started between posting the
                    // message and handling it.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PeopleTaskBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PeopleTaskBean>>() {
                    }.getType());
                    Log.d("人员任务大小人员任务大小", mDataList.size() + "");
                    // With rows 100, a reply of 100 items moves page from 1 to 2 so the next
                    // scroll asks for page 2, while a reply of 37 items leaves page alone and
                    // stops further loads.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On a first load or refresh, the shared list is replaced and initData builds
                    // a new adapter and sets the empty image. Later pages go to addData on the
                    // existing adapter, which a scroll load can rely on because it needs a
                    // non-empty list, and only initData sets an adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Only now is the page fully applied, so the next scroll-triggered load may
                    // start.
                    isLoading = false;
                    break;

            }

        }

    };
    String tag = "任务";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail2);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("teamId");
        info = (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
        date = getIntent().getStringExtra("date");
        initView();
        getData();
    }

    public void initView() {

        // Looks up the same ids ButterKnife bound above, so these fields refer to the same views.
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops on a non-empty list whose last visible row is
                // the last row; for example, with 100 rows the last visible position must be 99.
                // hasMoreData and isLoading keep it from firing after the final page or while a
                // request is pending.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Either reply path of the request started here hides the footer again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting these three makes the next reply replace the list instead of adding to
                // it. Any page request still in flight is superseded, because getData bumps the
                // sequence number.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });
    }

    /**
     * Sends a request for the current page. Every call sets isLoading, and both reply paths of the
     * latest request hide the footer and stop the refresh spinner.
     */
    private void getData() {
        // Set before sending so a scroll event during the request does not start another one; the
        // success path clears it only after the handler has applied the page.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("teamId", "" + teamId);
        params.addBodyParameter("teamTaskId", "" + info.getTeamTaskId());
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // memberId is sent the same stored user id as userId.
        params.addBodyParameter("memberId", "" + id);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url32,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A reply to a request that a later getData call has superseded is ignored
                        // entirely, leaving the footer, spinner and isLoading to the newer
                        // request.
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("人员任务人员任务", responseInfo.result.toString());
                        // Footer and spinner are reset before parsing, so they stop even when the
                        // body is not valid JSON or reports an error code.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result
                                    .toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Code 1 means success, and userInfo holds the member rows. They are
                            // posted with this request's sequence number so the handler can drop
                            // them if a newer request has started. Any other code shows the
                            // server's msg and lets loading resume.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("userInfo");
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                            // On a first load, the info object is also read into a TaskDetailBean;
                            // if info is absent, getJSONObject throws and the catch below clears
                            // isLoading.
                            if (isFirstLoading) {
                                TaskDetailBean bean = new Gson().fromJson(jsonObj.getJSONObject("info").toString(), TaskDetailBean.class);

                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing code, msg, userInfo or info key lands
                            // here; isLoading is cleared so a later scroll can try again.
                            e.printStackTrace();
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // On a network failure, loading is unblocked, the footer is hidden and the
                        // spinner stops, while page and the current list stay unchanged, so the
                        // next scroll asks for the same page again.
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    public void initData() {

        // Each first load creates a new adapter over the shared adapterList, which the handler has
        // just refilled.
        adapter = new CommonAdapter<PeopleTaskBean>(getApplicationContext(), adapterList, R.layout.item_wancheng1) {


            @Override
            public void convert(ViewHolder helper, final PeopleTaskBean item, int position) {

                TextView quwancheng=(TextView) helper.getView(R.id.quwancheng);

                Log.i(tag,"uid  "+uid);
                // Member ids are compared as strings: member id 42 becomes "42" and must equal the
                // stored user id exactly, so only the current user's own row shows quwancheng.
                if (("" + item.getMemberId()).equals(uid)){
                    quwancheng.setVisibility(View.VISIBLE);
                }else {
                    quwancheng.setVisibility(View.GONE);
                }
                helper.setText(R.id.name, item.getRealName());

                helper.setText(R.id.tv_extraNum, "超时完成数:" + item.getExtraNum());

                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                // isGood 0 shows the uncomplete icon; any other value shows the complete icon.
                if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }
                TextView wanchengshu = (TextView) helper.getView(R.id.wanchengshu);
                //团队任务
                if (info.getTaskId() == 0) {
                    // When the passed task's taskId is 0, the count reads finishNum over
                    // teamTaskNum, so 3 and 5 give 3/5; otherwise the branch below uses taskNum,
                    // so every row shows one of the two.
                    wanchengshu.setText(item.getFinishNum() + "/" + item.getTeamTaskNum());
                }
                //若个人任务 显示完成数
                else if (info.getTaskId() != 0) {
                    wanchengshu.setText(item.getFinishNum() + "/" + item.getTaskNum());
                }


            }
        };
        lv_income.setAdapter(adapter);
        // The no-data image is shown only when the first page came back empty.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    //结束任务
    private void endTask() {
        String id = SpUtil.getString(this, "userId", "");
        // An empty stored user id shows a toast and sends no request.
        if (id.equals("")) {
            ToastUtil.showToast("请重新登陆");
        } else {
            // Posts the teamTaskId and date to url15. The reply's msg is shown whether or not code
            // is 1, and a network failure shows a fixed toast.
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("searchTime", date);
            params.addBodyParameter("teamTaskId", "" + info.getTeamTaskId());
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.url15,
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String response = responseInfo.result.toString();
                            Log.i("结束任务结束任务结束任务", response);
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                if (code == 1) {
                                    ToastUtil.showToast(msg);
                                } else {
                                    ToastUtil.showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            ToastUtil.showToast("网络偷懒了");
                        }
                    });
        }
    }

    /**
     * Builds a list dialog from items. Choices 0 to 2 open RenwuListActivity with type link, sq or
     * tx, choice 3 opens PatientActivity, and choice 4 only dismisses. Each launch passes the
     * chosen row's member id as a string, its tdId and this screen's date.
     */
    private void dialogShow(String[] items, final PeopleTaskBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TaskDetailActivity2.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0://链接
                        Log.i(tag,"---------"+bean.getMemberId());

                        startActivity(new Intent(TaskDetailActivity2.this, RenwuListActivity.class).putExtra("type", "link")
                                .putExtra("mid", "" + item.getMemberId())
                                .putExtra("tdId", item.getTdId())
                                .putExtra("date", date));

                        break;
                    case 1://社区
                        startActivity(new Intent(TaskDetailActivity2.this, RenwuListActivity.class).putExtra("type", "sq")
                                .putExtra("mid", "" + item.getMemberId())
                                .putExtra("tdId", item.getTdId())
                                .putExtra("date", date));
                        break;
                    case 2://通讯
                        startActivity(new Intent(TaskDetailActivity2.this, RenwuListActivity.class).putExtra("type", "tx")
                                .putExtra("mid", "" + item.getMemberId())
                                .putExtra("tdId", item.getTdId())
                                .putExtra("date", date));
                        break;
                    case 3://留信息
                        startActivity(new Intent(TaskDetailActivity2.this, PatientActivity.class)
                                .putExtra("mid", "" + item.getMemberId())
                                .putExtra("tdId", item.getTdId())
                                .putExtra("date", date));
                        break;
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.showToast("999999999");

    }

}
