/*
 * Lists the teams of the super group passed in the type extra, pages through them with pull to
 * refresh and scroll to bottom, and returns the tapped team to the caller. getData posts the
 * request with the current page. On code 1 the info array goes to the handler, which converts it
 * to TeamBean objects, updates page and hasMoreData, and either builds the adapter via initData or
 * appends to it. The flags isFirstLoading, hasMoreData and isLoading coordinate the scroll
 * listener, the refresh listener and the handler.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//集团军战区选择
public class teamListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;

    private boolean isLoading;
    String type;
    /**
     * Page size sent to the server, and also the threshold for a full page. A page of 60 entries
     * moves to the next page, while 45 ends paging.
     */
    private int rows = 60;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private SwipeRefreshLayout swipeRefreshLayout;

    //选择战区
    private CommonAdapter adapter;
    private List<TeamBean> adapterList = new ArrayList<>();
    String tag = "集团军战区";
    /**
     * Read once, when the activity object is created, from the application context, with 1 as the
     * default.
     */
    private int sf= SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        // Either network callback dismisses this dialog.
        showProgressDialog("正在加载");//设置提示
        initView();
        getData();
    }


    public void initView() {
        setTitle("战区列表", "");
        // A missing extra leaves type null, and the string concatenation in the request sends it
        // as the text null.
        type = getIntent().getStringExtra("type");
        Log.i(tag, "type  0  " + type);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    //判断滚动到底部
                    int lasPos = view.getLastVisiblePosition();

                    // Requests the next page only when the last row is visible, more data is
                    // expected and no request is running.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Performs the same reset as a first load: page 1, the next result replaces the
                // list, and paging is enabled again.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });
    }

    private void getData() {
        // Set before sending so the scroll listener cannot start an overlapping request. The
        // handler or the error paths clear it.
        isLoading=true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("superGroupId", "" + type);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTeamType, params,

                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, responseInfo.result.toString());
                        dismissProgressDialog();
                        // Hides the footer that the scroll listener showed, here and in the
                        // failure path.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);

                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                // Only the info array is forwarded, because the handler needs
                                // nothing else from the response.
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                // Frees the loading flag so a later scroll or refresh can try
                                // again.
                                isLoading=false;
                            }

                        } catch (JSONException e) {
                            // A malformed response is reported to the crash manager, and the list
                            // stays as it was.
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                            isLoading=false;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading=false;
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);

                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                }
        );
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // The array is turned back into text so Gson can map it to a typed list
                    // through the TypeToken.
                    List<TeamBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TeamBean>>() {
                    }.getType());
                    Log.d(tag, "" + mDataList.size());
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first result after creation or refresh replaces the whole list and
                    // rebuilds the adapter. Later pages are appended to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared last so the next page cannot be requested before this one is
                    // applied.
                    isLoading = false;
                    break;
            }
        }
    };

    public void initData() {
        adapter = new CommonAdapter<TeamBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, TeamBean item, int position) {
                // Each row shows only the team name.
                helper.setText(R.id.name, item.getTeamName());
            }

        };
        lv_income.setAdapter(adapter);
        // The placeholder image shows only when no team came back.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            TeamBean bean = adapterList.get(i);
            //点中，直接传递到上个界面
            Intent intent = new Intent();
            intent.putExtra("TeamBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
