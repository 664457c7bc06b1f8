/*
 * Boss home screen that lists team entries in a two-column RecyclerView through QuickAdapter,
 * fetched by POST from UrlUtil.jinglilist five rows at a time, optionally filtered by a start and
 * end time. onCreate registers with EventBus, calls initView to inflate the layout and wire
 * refresh, load-more, item clicks and the scrolling text, and then requests the first page.
 * initData sends the request and posts the "info" array to the handler. The message what equals
 * the argument passed to initData, so the handler either replaces the adapter data (refresh, after
 * 200 ms) or appends to it (load-more). page is shared by the listeners, the query button and the
 * failure callback. startTime and endTime, set by the query and picker clicks, go into each
 * request and into the TeamAppointActivity intent.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.SollorTextActivity;
import com.example.administrator.guangjia.activity.TeamAppointActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老板首页
 */
public class LaobanshouyeFragment extends BaseFragment {


    /**
     * Holds the last page parsed by a refresh; it is null until a refresh has been parsed.
     */
    List<TeamBean> mDataList1;
    CommonAdapter adpater;

    String tag = "消息";

    /**
     * One-based page number; refresh and query reset it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Page size sent to the server; a load-more reply with fewer than 5 items marks the end of the
     * data.
     */
    int rows = 5;
    private List<TeamBean> adapterList = new ArrayList<TeamBean>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    RefreshLayout refreshLayout;
    RecyclerView recyclerview;
    /**
     * Message what chooses between replace and append, and obj carries the parsed "info"
     * JSONArray.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page);
                    final JSONArray data1 = (JSONArray) msg.obj;
                    // The replacement runs 200 ms later, posted on the refresh layout's view.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The new page replaces the adapter's data.
                            Gson gson = new Gson();
                            mDataList1 = gson.fromJson(data1.toString(), new TypeToken<ArrayList<TeamBean>>() {}.getType());
                            mAdapter.setNewData(mDataList1);

                            refreshLayout.finishRefresh();
                            // Re-enables load-more, which a short page from an earlier load-more
                            // may have turned off.
                            refreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                    }, 200);


                    break;
                case what_loadmore:
                    Log.i(tag, "pag  更多 " + page+"  "+mAdapter.getData().size());
                    JSONArray data2 = (JSONArray) msg.obj;
                    Gson gson2 = new Gson();
                    List<TeamBean> mDataList2 = gson2.fromJson(data2.toString(), new TypeToken<ArrayList<TeamBean>>() {}.getType());
                    // Load-more replies are appended; a short page sets the no-more-data state.
                    mAdapter.addData(mDataList2);
                    refreshLayout.finishLoadMore();
                    // Example with rows 5: a reply of 3 items sets no more data; a reply of 5
                    // leaves load-more enabled.
                    if (mDataList2.size() < rows) {
                        refreshLayout.setNoMoreData(true);
                    }
                    break;
            }
        }
    };
    private boolean isStart;
    private long startMillseconds;
    private String startTime;
    private String endTime;
    private long endMillseconds;

    private String date;
    /**
     * Month pattern "yyyy-MM" used to fill date with the current month.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");


    /**
     * These values double as message codes for the handler and as the argument to initData; a
     * literal 1 passed to initData means what_fresh.
     */
    public static final int what_fresh = 1;
    public static final int what_loadmore = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // initView must run first, because the request's reply goes through the handler to
        // refreshLayout and mAdapter, which it creates.
        initView();

        // 1 is what_fresh, so the first reply replaces the adapter data.
        initData(1);

    }


    Unbinder unbinder;
    TextView scolltext;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.gridview)
    GridView gridview;
    GridView gridView;

    private QuickAdapter mAdapter;

    /**
     * 初始化View和控件
     */
    private void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_laobang1, null, false);
        mAdapter = new QuickAdapter();
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Two columns per row.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TeamAppointActivity.class);
                // teamId comes from the adapter item at the tapped position; startTime and endTime
                // are the last values set by a query or picker click, and are null until then.
                intent.putExtra("tid", mAdapter.getItem(position).getTeamId() + "")
                        .putExtra("startTime", startTime)
                        .putExtra("endTime", endTime);
                startActivity(intent);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(300);
                // Refresh always starts over at page 1 with what_fresh, so its reply replaces the
                // list.
                page=1;
                initData(what_fresh);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends load-more after 300 ms whatever the reply; a failed request moves page back.
                refreshLayout.finishLoadMore(300);
                //上啦加载更多
                page++;
                initData(what_loadmore);
                refreshLayout.finishRefresh(200);
            }

        });


        date = dateFormat.format(new Date());
        //加载滚动文字
        scolltext = (TextView) view.findViewById(R.id.scolltext);
        // Shows the last scrolling text saved under "shouyescolltext" when it is non-empty;
        // otherwise the layout's own text stays.
        String sptext = SpUtil.getString(getActivity(), "shouyescolltext", "");
        if (!TextUtils.isEmpty(sptext)) {
            scolltext.setText(sptext);
        }
        scolltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SollorTextActivity.class));
            }
        });

        setTitle("消息记录");

    }

    /**
     * 初始化网络请求的数据
     */
    private void initData(final int what_fresh) {
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // startTime is sent under the key "starTime"; both times come from the fields last set by
        // onClick.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // One progress dialog per request, dismissed in both onSuccess and onFailure.
        showProgressDialog("正在加载");
        Log.i(tag, "startTime   " + startTime + "   end  " + endTime + " page " + page + " rows  " + rows);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jinglilist, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, responseInfo.result.toString());

                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Posts the array with the caller's code as what, so a refresh and a
                        // load-more follow different handler branches.
                        handler.obtainMessage(what_fresh, js).sendToTarget();
                        Log.i(tag, "what  " + what_fresh);
                    } else {
                        // A code other than 1 only shows the server message; page is not rolled
                        // back on this path.
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
                // Only load-more rolls back. Example: page goes from 2 to 3 before the request,
                // and the failure returns it to 2, so the next pull asks for page 3 again.
                if (what_fresh == what_loadmore) {
                    page--;
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the view inflated in onCreate; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called on the main thread by EventBus for each posted EventObject; an event with data1
     * "loadscolltext" replaces the scrolling text with data2.
     */
    public void onEventMainThread(EventObject event) {
        if (event.getData1().equals("loadscolltext")) {
            if (scolltext != null) {
                scolltext.setText(event.getData2());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.bt_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                startTime = tvStart.getText().toString().trim();
                endTime = tvEnd.getText().toString().trim();

                // Both labels must have text before the query runs.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast("开始结束时间不能为空");
                } else {
                    // The order check compares the millisecond fields, not the label text.
                    if (startMillseconds > endMillseconds) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                    } else {
                        // Query uses what_fresh (1) and starts again from the first page.
                        page = 1;
                        initData(1);
                    }
                }
                break;

            case R.id.tv_start:
                TimePickers.getDateTime(getActivity(), tvStart);
                // Reads the label text at the time of the click; the query button reads both
                // labels again, so the query uses whatever they show then.
                startTime = tvStart.getText().toString();
                break;

            case R.id.tv_end:
                TimePickers.getDateTime(getActivity(), tvEnd);
                endTime = tvEnd.getText().toString();
                break;
        }
    }


    public class QuickAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

        public QuickAdapter() {
            // Each row is inflated from item_laobang.
            super(R.layout.item_laobang);
        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, final TeamBean item) {

            final ImageView iv_head = (ImageView) viewHolder.getView(R.id.head);
            Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.image_in);
            // The image_in animation replays each time a row is bound.
            iv_head.startAnimation(mAnimation);

            viewHolder.setText(R.id.zhanqu, item.getTeamName())
                    .setText(R.id.num, "共" + item.getCount() + "条数据");
            GlideUtil.GlideImageForYuan(item.getTeamImage(), iv_head,
                    R.drawable.me_3,90);

        }

    }

}
