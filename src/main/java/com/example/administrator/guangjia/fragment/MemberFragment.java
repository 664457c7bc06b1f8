/*
 * Shows a paged list of members fetched by POST from UrlUtil.jinglilist, with pull-to-refresh and
 * loading at the end of the list, and opens a detail screen when a row is tapped. onCreate builds
 * the view with initView and requests page 1 with getData. A current response posts its info array
 * to the handler, which parses it with Gson, updates page and hasMoreData, and then either
 * rebuilds the adapter in initData or appends to it. The flags isLoading, isFirstLoading and
 * hasMoreData, together with page, are shared by the scroll listener, the refresh listener and the
 * handler. requestSeq lets only the newest request's result be applied.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.MemberInfoActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.MemberBean;
import com.example.administrator.guangjia.util.GlideUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView textView_lef;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private boolean isLoading;
    /**
     * rows is the page size sent to the server and the full-page threshold; page is the next page
     * number to request.
     */
    private int rows = 20, page = 1;
    private View nodata;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Bumped by each getData call; any callback or message that carries a smaller value is
     * ignored.
     */
    private int requestSeq;
    /**
     * Rows shown by the adapter; onItemClick also reads this list by position.
     */
    private List<MemberBean> adapterList = new ArrayList<MemberBean>();
    private List<MemberBean> mDataList = new ArrayList<MemberBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    public void initView() {
        // Inflated in onCreate so getData can run before onCreateView, which only returns this
        // view.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify, null, false);
        setTitle("组员信息");
        textView_lef = (ImageView) view.findViewById(R.id.iv_baseleft);
        textView_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        nodata = (View) view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only after scrolling stops with the last row visible: if
                // getCount is 40, position 39 must be the last visible one, hasMoreData must be
                // true and isLoading false.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        int lastIndex = lv_income.getCount() - 1;
                        if (lasPos == lastIndex) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and lets the next response replace the list. It
                // does not wait for a running load, but that load's response is dropped by the
                // sequence check.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        // Guards against overlapping loads; it is cleared on failure, on a non-1 code, on a JSON
        // parse error and after the handler applies data.
        isLoading = true;
        // Kept by the callbacks so it can be compared with requestSeq when the response arrives.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jinglilist, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An outdated response leaves the footer, the spinner and isLoading to the newer
                // request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("组员信息组员信息", responseInfo.result.toString());
                // Stopped before parsing, so the footer and spinner also clear for error codes and
                // bad JSON.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 sends the info array to the handler with seq as arg1. Other codes
                    // toast msg and release the loading guard, leaving page and the list as they
                    // were.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // Page is not changed on failure, so the next scroll or refresh requests the same
                // page again.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // The adapter is recreated on every first-page load, so an empty first page also replaces
        // any earlier adapter.
        if (adapterList != null) {
            // Each row shows the head image with oa9 as its placeholder, a name, the team name,
            // and counts labelled last month (上月) and this month (本月).
            adapter = new CommonAdapter<MemberBean>(getContext(), adapterList, R.layout.item_jingli) {
                @Override
                public void convert(ViewHolder helper, MemberBean item, int position) {
                    ImageView head = (ImageView) helper.getView(R.id.head);
                    GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.oa9, 90);
                    TextView name = (TextView) helper.getView(R.id.name);
                    // Falls back to userName when realName is null or empty.
                    if (item.getRealName() != null && item.getRealName().length() > 0) {
                        name.setText(item.getRealName());
                    } else {
                        name.setText(item.getUserName());
                    }
                    helper.setText(R.id.num, item.getTeamName());
                    helper.setText(R.id.shangyue, "上月：" + item.getHistoryCount() + "条数据");
                    helper.setText(R.id.benyue, "本月：" + item.getCount() + "条数据");
                }
            };
            lv_income.setAdapter(adapter);
        }
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may start after this message was posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<MemberBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<MemberBean>>() {
                            }.getType());
                    Log.d("组员信息大小", mDataList.size() + "");
                    // With rows 20, a 20-item page moves page forward, for example from 1 to 2. A
                    // 5-item page keeps page as it is and sets hasMoreData to false, which ends
                    // scroll loads until a refresh.
                    if (mDataList.size() >= rows) {
                        page = page + 1;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or a refresh replaces adapterList's contents in place and
                    // rebuilds the adapter; otherwise the new rows go to the current adapter.
                    if (isFirstLoading) {//第一次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // If the first page was empty, hasMoreData is then already false, so this
                        // path is not reached.
                        adapter.addData(mDataList);
                    }
                    // Set only after the list is updated, which allows the next scroll-triggered
                    // load.
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position indexes adapterList directly; the member id is passed to
        // MemberInfoActivity as a string extra named id.
        if (adapterList != null) {
            MemberBean bean = adapterList.get(i);
            Intent intent = new Intent();
            intent.setClass(getActivity(), MemberInfoActivity.class);
            intent.putExtra("id", bean.getMemberId() + "");
            startActivity(intent);
        }
    }
}
