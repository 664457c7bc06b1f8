/*
 * Shows the departments of the user's team in a pull-to-refresh list and hands the tapped one back
 * to the screen that started it. getData posts the stored user, group and team ids to the server.
 * A successful reply's array goes through the handler, which parses it, adds a fixed extra entry
 * and refills the list the adapter already holds; initData then redraws the list and toggles the
 * empty view. The isLoading flag, set before each request and cleared when a reply is shown,
 * rejected or fails, stops a pull from starting a second request. The title's right button opens a
 * department-adding screen only for permitted users.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.AddKeshi;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartTeamActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View nodata;
    private ListView lv_income;
    private CommonAdapter adapter;
    private List<DepartBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading;
    private String memberid;
    private String jfid;



    /**
     * Message 100 carries the JSONArray from a successful reply; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<DepartBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    // This appended DepartBean("0", ...) entry is always present after a
                    // successful load. The list is therefore never empty at that point, and the
                    // empty view is hidden even when the server returns an empty array.
                    mDataList.add(new DepartBean("0","非科室"));
                    // clear plus addAll keeps the same list instance the adapter was built with;
                    // assigning a new list here would leave the adapter showing the old rows.
                    adapterList.clear();
                    adapterList.addAll(mDataList);
                    initData();
                    break;

            }
        }
    };

    DepartBean bean;
    public DepartTeamActivity2() {
        super();
        // Reads the stored jfid once at construction; in this class it is only written to the log
        // on item click.
        jfid = SpUtil.getString(this, "jfid", "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_team);
        // getStringExtra returns null when the starting intent carries no memberid extra.
        memberid = getIntent().getStringExtra("memberid");
        setTitle("科室列表", "添加科室");
        initView();
        getData();
    }

    public void initView() {
        View tv_baseright = findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (ListView) findViewById(R.id.lv);

        lv_income.setOnItemClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("科室", "----" + isLoading);
                // A pull while a request is running does nothing, so this screen never stacks a
                // second request on top of the first.
                if (!isLoading) {
                    getData();
                }
                Log.i("科室", "--333--" + isLoading);
            }
        });
        // The adapter is bound to adapterList itself, so later changes to that list appear once
        // notifyDataSetChanged runs.
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                helper.setText(R.id.name, item.getDepartName());
                Log.i("科室", "----" + item.getDepartName());
            }
        };
        lv_income.setAdapter(adapter);


    }

    private void getData() {
        // Set before the request; it is reset by initData, by a non-1 code, or by a failure.
        isLoading = true;
        String userId = SpUtil.getString(this, "userId", "");
        String teamid=SpUtil.getString(this,"teamId","0");
        String groupid=SpUtil.getString(this,"groupid","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupid", groupid);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamid);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getDepartOfTeam, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        // The dialog and the pull indicator are both closed first, whatever the
                        // reply contains.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(
                                    responseInfo.result.toString());
                            Log.i("科室", "--" + responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 counts as success. The array under info is handed to the
                            // handler instead of being applied here, and any other code shows the
                            // server's msg.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // The what value 100 must match the case in handleMessage, or the
                                // data is silently dropped.
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            isLoading = false;
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading = false;
                        dismissProgressDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }


    /**
     * Runs from the handler after the list was refilled; the empty view shows only for a list of
     * size zero.
     */
    public void initData() {
        adapter.notifyDataSetChanged();
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
        isLoading = false;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            Log.i("科室","--333--"+jfid);
            Log.i("科室","--2--"+jfid);
            // The tapped position indexes adapterList directly, which works because the adapter
            // displays that same list in the same order.
            DepartBean bean = adapterList.get(i);
            Intent intent = new Intent();
            // The caller receives the chosen DepartBean under the key DepartBean with RESULT_OK,
            // and this screen then closes.
            intent.putExtra("DepartBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // Only the inherited sf values 2 and 3 may open AddKeshi; any other value gets a
                // permission toast.
                if (sf == 2 || sf == 3) {
                    Intent it = new Intent(DepartTeamActivity2.this, AddKeshi.class);
                    startActivity(it);
                } else {
                    ToastUtil.showToast("抱歉，您没有权限添加科室");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
