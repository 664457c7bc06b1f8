/*
 * Shows the departments of the current team in a pull-to-refresh list and opens AddKeshi either
 * for a tapped department or to add a new one. onCreate builds the views and then calls getData,
 * which posts the stored user, team and group ids. On a successful reply, the info array goes to
 * the handler. The handler parses it with Gson, replaces adapterList and calls initData to redraw.
 * The isLoading flag is set by getData and cleared by initData or the error paths, and it stops a
 * pull-to-refresh from starting a second request while one is open.
 */
package com.example.administrator.guangjia.Yishawn;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartTeamActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView lv_income;//科室列表
    private SwipeRefreshLayout swipeRefreshLayout;//刷新控件
    private View nodata;//没有数据
    /**
     * True from the start of getData until the reply is handled, a non-1 code arrives or the
     * request fails. While it is set, onRefresh does not send a new request.
     */
    private boolean isLoading;//是否在获取数据
    private CommonAdapter adapter;
    /**
     * The rows the adapter is built over. It is cleared and refilled in place rather than
     * reassigned, and initData then calls notifyDataSetChanged on the adapter built over it.
     */
    private List<DepartBean> adapterList = new ArrayList<>();
    /**
     * Message 100 carries the info JSONArray. Gson maps it to DepartBean objects, which replace
     * the current rows before initData refreshes the view and clears isLoading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<DepartBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    // Clearing first makes each reply a full replacement, so a refresh never shows
                    // the same department twice.
                    adapterList.clear();
                    adapterList.addAll(mDataList);
                    initData();
                    break;
            }
        }
    };

    private String memberid ;

    private String    jfid = SpUtil.getString(this, "jfid", "");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_team);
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
        //下拉刷新控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("科室", "----" + isLoading);
                // If a request is already open, no second one starts. The spinner is turned off
                // when the reply to the open request arrives.
                if (!isLoading) {
                    getData();
                }
                Log.i("科室", "--333--" + isLoading);
            }
        });
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, final DepartBean item, final int position) {
                helper.setText(R.id.name, item.getDepartName());
                Log.i("科室", "----" + item.getDepartName());
            }
        };
        lv_income.setAdapter(adapter);
    }

    /**
     * 获取科室列表
     */
    private void getData() {
        // Set before sending, so refresh gestures are ignored until a reply or a failure clears
        // it.
        isLoading = true;
        String userId = SpUtil.getString(this, "userId", "");
        // teamId falls back to "0" when nothing is stored. userId and groupid fall back to an
        // empty string.
        String teamid = SpUtil.getString(this, "teamId", "0");
        String groupid = SpUtil.getString(this, "groupid", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupid", groupid);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamid);
        Log.i("科室", "teamid " + teamid + " groupid " + groupid);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getDepartOfTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("科室", "response " + responseInfo.result.toString());
                // The spinner stops for every reply, whatever the code turns out to be.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success. Any other code shows the server's msg and
                    // clears isLoading here, because the handler will not run for this reply.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Runs after adapterList has been refilled. The empty-state view appears only when the reply
     * held no departments, for example an info array of length 0. Clearing isLoading at the end
     * allows the next refresh.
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
        if (null != adapterList) {
            DepartBean departBean = adapterList.get(i);
            // The click position indexes adapterList directly, because the adapter was built over
            // that same list. The tapped DepartBean is passed to AddKeshi as an extra.
            startActivity(new Intent(this, AddKeshi.class).putExtra("DepartBean", departBean));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                // sf is inherited from BaseActivity. Only the values 2 and 3 open AddKeshi with no
                // bean; every other value shows a no-permission toast.
                if (sf == 2||sf == 3){
                    Intent intent = new Intent(this, AddKeshi.class);
                    startActivity(intent);
                }else {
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
