/*
 * Loads the list of departments from the server in one request and shows each department's name.
 * Tapping a row returns that DepartBean to the calling activity as the result, under the key
 * DepartBean, and closes the screen. getData sends the user and device fields and shows a progress
 * dialog. On success it hands the deptInfo array to handler, which parses it with Gson and either
 * rebuilds the adapter or appends to it. Swipe-to-refresh resets the flags so that the next
 * response replaces the list.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

public class DepartActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;

    private CommonAdapter adapter;
    private View nodata;
    //数据处理
    private int rows = 30;
    private int page = 1;
    /**
     * While true, the next parsed response replaces adapterList and builds a new adapter; the
     * handler clears it after that load.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * True from the start of getData until the handler finishes, the request fails or the server
     * returns a code other than 1.
     */
    private boolean isLoading;
    private List<DepartBean> adapterList = new ArrayList<>();

    private String jfid = SpUtil.getString(DepartActivity.this, "jfid", "");
    private String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        getIntentData();
        dismissProgressDialog();
        initView();
        getData();

    }

    private void getIntentData() {
        type = getIntent().getStringExtra("type");
    }

    public void initView() {
        setTitle("选择科室","");
        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the flags so that the reloaded list replaces the current one instead of
                // being appended.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    private void getData() {
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The dialog is dismissed in both callbacks before any parsing.
        showProgressDialog("正在加载");
        // Posts only the user and device fields, with no page or rows, so the whole department
        // list arrives in one response.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatWay, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("科室",  "response  " + responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // Department entries sit under deptInfo; parsing and the list update run
                        // in handler, which also clears isLoading.
                        JSONArray js = jsonObj.getJSONArray("deptInfo");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<DepartBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    Log.i("获取治疗科室大小",mDataList.size()+"");
                    // The first load and every swipe refresh take this branch; other loads append
                    // through adapter.addData.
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
                default:
                    break;
            }
        }
    };

    /**
     * Builds an adapter that shows only each department's name, and shows nodata only when the
     * list is empty.
     */
    public void initData() {

        adapter = new CommonAdapter<DepartBean>(this,
                adapterList, R.layout.item_teamtask) {

            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                helper.setText(R.id.name, item.getDepartName());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            Log.i("科室", "--333--" + jfid);
            Log.i("科室", "--2--" +jfid);
            // Position i indexes adapterList; the bean goes back as an extra under DepartBean, the
            // same key DepartAchieveActivity reads from its launch intent.
            DepartBean bean = adapterList.get(i);
            Intent intent = new Intent();
            intent.putExtra("DepartBean",bean);
            // Hand back RESULT_OK with the chosen bean; finish then returns control to the caller.
            setResult(RESULT_OK,intent);
            finish();
        }
    }

}
