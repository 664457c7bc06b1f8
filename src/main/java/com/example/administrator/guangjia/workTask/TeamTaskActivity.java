/*
 * Lists the team tasks for one date and opens a task's detail screen when a row is tapped. The
 * type extra picks the endpoint and team id: a type containing 0 uses the passed tid with
 * teamTaskDetail, and a type containing 1 uses the stored ylssTeamId with teamYlssTaskDetail. Each
 * onResume sends the request again through OkGoUtil with this activity as the callback. onSuccess
 * forwards the info array to the handler, which replaces adapterList and refreshes the adapter.
 * initView, run from onCreate, builds the adapter before the first request goes out.
 */
package com.example.administrator.guangjia.workTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamTaskBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamTaskActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {
    private boolean isLoading;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    private TextView tv_time;
    private String date = "";
    private String teamId;
    private int rows = 10;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<TeamTaskBean> adapterList = new ArrayList<>();
    private List<TeamTaskBean> mDataList = new ArrayList<TeamTaskBean>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://成功 获取数据
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TeamTaskBean>>() {
                    }.getType());
                    // Each reply replaces the whole list; no page is tracked here.
                    adapterList.clear();
                    adapterList.addAll(mDataList);
                    adapter.notifyDataSetChanged();
                    break;

            }

        }

    };
    String tag = "战区详情";
    String type = "";
    /**
     * Read once when the activity is constructed; sent as teamId when type selects the second
     * endpoint.
     */
    int ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
    /**
     * Request body reused across calls; getData clears it first.
     */
    Map<String, String> map = new HashMap<>();
    String uri = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun);
        teamId = getIntent().getStringExtra("tid");
        date = getIntent().getStringExtra("date");
        type = getIntent().getStringExtra("type");//0战区中任务  1现役练实式总队任务
        // Either callback of the first request dismisses this dialog; later reloads from onResume
        // show none.
        showProgressDialog("正在加载");
        initView();
        Log.i(tag, "type1  " + type);
    }

    public void getData() {
        String id = SpUtil.getString(this, "userId", "");
        Log.e(tag, "getData: "+page );
        map.clear();
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchTime", date);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // 0 is tested before 1, so a type such as "10" takes the first branch. A type with neither
        // digit adds no teamId and leaves uri at its previous value, which starts as an empty
        // string.
        if (type.contains("0")) {
            map.put("teamId", "" + teamId);
            uri = UrlUtil.teamTaskDetail;
        } else if (type.contains("1")) {
            map.put("teamId", "" + ylssTeamId);
            uri = UrlUtil.teamYlssTaskDetail;
        }
        // Request code 0 is passed through, but onSuccess does not branch on it.
        OkGoUtil.postHttp(0, uri, map, this);
    }

    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setText(date);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        // The adapter is created here, inside onCreate, so it exists before onResume sends the
        // first request whose reply the handler applies through it.
        initData();
        lv_income.setOnItemClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // Pull-to-refresh is turned off; reloading happens only through onResume.
        swipeRefreshLayout.setEnabled(false);
    }

    public void initData() {
        adapter = new CommonAdapter<TeamTaskBean>(getApplicationContext(), adapterList, R.layout.item_teamtask) {

            @Override
            public void convert(ViewHolder helper, final TeamTaskBean item, int position) {

                helper.setText(R.id.name, item.getTaskName());
                //链接:link  通讯:commun  社区:social
                if (item.getTaskType().equals("social")) {
                    helper.setText(R.id.type, "社区");
                } else if (item.getTaskType().equals("link")) {
                    helper.setText(R.id.type, "链接");

                } else if (item.getTaskType().equals("patient")) {
                    helper.setText(R.id.type, "留信息");
                } else if (item.getTaskType().equals("commun")) {
                    helper.setText(R.id.type, "通讯");
                }
                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                // isGood 0 shows the uncomplete icon; any other value shows the complete one.
                if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);

                }
            }
        };
        lv_income.setAdapter(adapter);


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to the foreground, so the list is fetched again
        // each time.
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
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // The tapped row's bean, the team id and the date go to QueryTaskDetailActivity.
            TeamTaskBean bean = adapterList.get(i);
            startActivity(new Intent(this, QueryTaskDetailActivity.class)
                    .putExtra("teamId", teamId)
                    .putExtra("TeamTaskBean", bean)
                    .putExtra("date", date));
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        dismissProgressDialog();
        Log.i(tag, "  ff  " + response);

        try {
            JSONObject jsonObj = new JSONObject(response);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Only code 1 carries the info array, which is handed to the handler so the list
            // update runs in handleMessage. Other codes show the server's msg, and parse errors
            // are only printed.
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                handler.obtainMessage(100, js).sendToTarget();

            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(tag, "response  " + response);
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        // Clears the loading flag and hides the list footer along with the progress dialog, then
        // shows a fixed failure toast.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast("网络偷懒了");
    }
}
