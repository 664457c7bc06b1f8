/*
 * Lists records fetched page by page from a server and lets the user narrow them with three popup
 * filters (type, review status, new or old data) and a patient-name search. Every filter pick,
 * search, pull-to-refresh, retry button or successful sign-time edit resets page to 1, clears the
 * shared dataList and calls getData. getData rebuilds the request from the current filter fields,
 * and onSuccess appends the parsed page and switches the state layout between empty, content and
 * error. Load-more raises page while page_total is larger, and tapping a row opens its detail
 * screen or a sign-time screen.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HuaJiaFaYaoLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HttpCallback,
        BaseQuickAdapter.OnItemChildClickListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout mRefreshHjfy;
    private RecyclerView mRecyclerViewHjfy;
    /**
     * Request parameters, reused for every call and cleared at the start of getData so a filter
     * dropped since the last request is not sent again.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * 1-based page number sent to the server; every full reload sets it back to 1 and load-more
     * increments it.
     */
    private int page = 1;
    private int rows = 15;
    /**
     * Request code passed to OkGoUtil and matched in onSuccess to route the response.
     */
    private final int HUAJIALOG_MYSELF = 200;
    private HuaJiaLogAdapter adapter;
    /**
     * The same list instance is handed to the adapter and to setNewData, so clearing or appending
     * here changes what the RecyclerView shows once it is notified.
     */
    private List<HuaJiaLogBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private String uid, token;
    private boolean isRefresh = false;
    /**
     * Server "type" filter; an empty value means no filter, and getData then omits the key
     * entirely.
     */
    private String type = "";
    /**
     * Starts as null; TextUtils.isEmpty treats null as empty, so no status key is sent until the
     * status popup sets one.
     */
    private String status;//已审核，待审核，异常
    /**
     * Values below are the server-side codes sent as the type or status parameter; each popup maps
     * its item position to one of them.
     */
    private final String YISHOU = "received";//已收
    private final String DAISHOU = "dreceive";//待收
    private final String JUSHOU = "rejection";//拒收
    private final String JIANGJIA = "cutprice";//降价
    private final String YISHOUDAISHOU = "paidAndDreceive";//已收加代收
    private final String FENQI = "stages";//分期
    private final String YICHANG="error";//异常
    private final String SHENHETONGGUO="verified";//审核通过
    private final String DAISHENHE="verify";//待审核
    /**
     * Label lists for the three popups; each label's index must match the case number in the
     * matching switch, or a label would apply the wrong code.
     */
    private List<String> list_shaixuan = new ArrayList<>();
    private List<String> list_old_shaixuan=new ArrayList<>();
    private List<String> list_shaixuan_status = new ArrayList<>();
    private Button mBtnShaiXuan, mBtnSearch, mBtnOldDataShaiXuan;
    private LinearLayout mLinCheckZuYuan, mLinTitleLeft;
    private EditText mEdiSearch;
    private Button mBtnShaiXuanStatus, mBtnCheckZuYuanHuaJia;
    private StateLayout mStateLayout;
    private Button mBtnEmptyRefresh, mBtnErrorRefresh;
    /**
     * Read from the response's total field and compared with page as the number of pages
     * available.
     */
    private int page_total;
    private TextView mTvTitleRight, mTvTitleName;
    private PopUtil popUtil;
    private PopUtil popUtiStatus;
    private PopUtil popUtilData;
    /**
     * Sent on every request: "3" when the new-data item is chosen, "2" for old data.
     */
    private String isSimple="3";//判断是否是旧数据旧参数传2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hua_jia_fa_yao_log);
        // Order matters: initView finds the views, initData creates the popups and adapter, and
        // setClickListener attaches listeners to them, so running it earlier would hit null
        // fields.
        initView();
        initData();
        setClickListener();
    }

    private void setClickListener() {
        popUtil.setItemClickListener(this);
        // Position 0 sets "3" and position 1 sets "2"; any other position would leave isSimple
        // unchanged but still reload.
        popUtilData.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        isSimple="3";
                        break;
                    case 1:
                        isSimple="2";
                        break;
                }
                mBtnOldDataShaiXuan.setText(list_old_shaixuan.get(position));
                popUtilData.dismiss();
                // Clearing and notifying before the request makes the old rows disappear at once,
                // and the fresh first page is then appended in onSuccess.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        popUtiStatus.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets an empty status, which getData leaves out, so all review states
                // come back.
                switch (position) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = YICHANG;
                        break;
                    case 2:
                        status = SHENHETONGGUO;
                        break;
                    case 3:
                        status = DAISHENHE;
                        break;

                }
                mBtnShaiXuanStatus.setText(list_shaixuan_status.get(position));
                popUtiStatus.dismiss();
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        mBtnShaiXuan.setOnClickListener(this);
        mBtnOldDataShaiXuan.setOnClickListener(this);
        mBtnShaiXuanStatus.setOnClickListener(this);
        mRefreshHjfy.setOnRefreshListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
        mBtnEmptyRefresh.setOnClickListener(this);
        mBtnErrorRefresh.setOnClickListener(this);
        mBtnCheckZuYuanHuaJia.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Runs after a 100 ms delay posted on the RecyclerView, so the page check happens
                // on the UI thread.
                mRecyclerViewHjfy.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With page_total 3: page 2 becomes 3 and is fetched, while at page 3 the
                        // list is marked as fully loaded. loadMoreComplete is called as soon as
                        // the request starts, not when its response arrives.
                        if (page_total > page) {
                            page++;
                            getData();
                            adapter.loadMoreComplete();
                        } else {
                            ToastUtil.showToast("全部加载完毕");
                            adapter.loadMoreEnd();
                        }
                    }
                }, 100);
            }
        });
    }

    private void initData() {
        mTvTitleName.setText("划价记录");
        mTvTitleRight.setText("去划价");
        initPop();
        initPop1();
        initPop2();
        mTvTitleRight.setVisibility(View.VISIBLE);
        // When the role check returns "zuYuan", the team-member section and its button are hidden,
        // so only other roles can open the members' list.
        if (RenWuPanDuanUtil.LvPanDaun(this).equals("zuYuan")) {
            mLinCheckZuYuan.setVisibility(View.GONE);
            mBtnCheckZuYuanHuaJia.setVisibility(View.GONE);
        }
        // The token is built from the stored user id; with no id saved it is just the "android_"
        // prefix.
        uid = SpUtil.getString(this, "userId", "");
        token = "android_" + uid;
        // Adapter is bound to dataList here, before the first getData, so onSuccess can append
        // into it.
        adapter = new HuaJiaLogAdapter(R.layout.item_huajialog_layout, dataList);
        mRecyclerViewHjfy.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Always sends isSimple, token, page and rows; type, status and patientName are added only
        // when non-empty. The response comes back through onSuccess or onFail with request code
        // HUAJIALOG_MYSELF.
        map.clear();
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        map.put("isSimple",isSimple);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "" + rows);
        // The search text is read at request time, so typing alone does not filter; the list
        // updates only on the next reload or load-more.
        if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
            map.put(AppConfig.patientName, mEdiSearch.getText().toString());
        }
        OkGoUtil.getHttp1(HUAJIALOG_MYSELF, UrlUtil.url_huajiafayaolog_myself, map, this);
    }

    private void initView() {
        mRefreshHjfy = (SwipeRefreshLayout) findViewById(R.id.refresh_hjfy);
        mRecyclerViewHjfy = (RecyclerView) findViewById(R.id.recyclerView_hjfy);
        mRecyclerViewHjfy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewHjfy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mLinCheckZuYuan = (LinearLayout) findViewById(R.id.lin_checkZuyuan);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mEdiSearch = (EditText) findViewById(R.id.edi_search);
        mStateLayout = (StateLayout) findViewById(R.id.layout_state);
        // The retry buttons live inside the empty and error states of the state layout, so they
        // are looked up from it rather than from the activity.
        mBtnEmptyRefresh = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnErrorRefresh = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnCheckZuYuanHuaJia = (Button) findViewById(R.id.btn_check_zuyuan_huajia);
        mBtnShaiXuan = (Button) findViewById(R.id.btn_shaixuan);
        mBtnShaiXuanStatus = (Button) findViewById(R.id.btn_shaixuan_shenHe);
        mBtnOldDataShaiXuan = (Button) findViewById(R.id.btn_OldData_shaiXuan);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden right after the request starts, not when the response arrives.
        isRefresh = true;
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        mRefreshHjfy.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shaixuan:
                popUtil.show(mBtnShaiXuan, 1);
                break;
            // Search reloads from page 1 with whatever filters are set; getData picks up the text.
            case R.id.btn_search://搜索数据
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getData();
                break;
            case R.id.btn_OldData_shaiXuan:
                popUtilData.show(mBtnOldDataShaiXuan,1);
                break;
            case R.id.btn_shaixuan_shenHe:
                popUtiStatus.show(mBtnShaiXuanStatus, 1);
                break;
            case R.id.btn_check_zuyuan_huajia://划价管理，组员划价列表
                startActivity(new Intent(this, ManagerCheckZuYuanHuaJiaActivity.class));
                break;
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.tv_title_right://去划价
                startActivity(new Intent(this, HuaJiaFaYaoActivity.class));
                break;
            // Both the empty-state and error-state buttons do a full reload through onRefresh.
            case R.id.btn_status_layout_empty_refresh://空页面刷新
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh://网络异常刷新
                onRefresh();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode) {
            case HUAJIALOG_MYSELF:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Expects {"data":{"total":..,"list":[..]}}; a missing key or a total that is
                    // not an Integer throws, which is caught below and shows the error state.
                    JSONObject data = (JSONObject) jsonObject.get("data");
                    page_total = (int) data.get(AppConfig.total);
                    JSONArray list = (JSONArray) data.get("list");
                    Gson gson = new Gson();
                    // Gson maps the list array into row beans; the page is appended, not swapped
                    // in, so earlier pages stay on screen during load-more.
                    List<HuaJiaLogBean.DataEntity.ListEntity> data_list = gson.fromJson(list.toString(),
                            new TypeToken<List<HuaJiaLogBean.DataEntity.ListEntity>>() {
                            }.getType());
                    dataList.addAll(data_list);
                    // Checks the accumulated list, so an empty later page keeps the content state
                    // as long as earlier rows exist.
                    if (dataList.size() == 0) {
                        mStateLayout.switchState(StateLayout.State.EMPTY);
                    } else {
                        mStateLayout.switchState(StateLayout.State.CONTENT);
                    }
                    adapter.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure replaces the list with the error view, whose retry button
                    // calls onRefresh.
                    mStateLayout.switchState(StateLayout.State.ERROR);
                }
                break;

        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Network or server failures also switch to the error view; page is not rolled back, so a
        // retry goes through onRefresh, which resets it.
        throwable.printStackTrace();
        mStateLayout.switchState(StateLayout.State.ERROR);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, which matches the adapter because both use the same
        // list; the row's mrId is passed as a string extra.
        if (view.getId() == R.id.content) {
            startActivity(new Intent(this, HuaJiaLogDetailActivity.class).putExtra(AppConfig.mrId, "" + dataList.get(position).getMrId()));
        } else if (view.getId() == R.id.tv_add_signTime) {//补签时间
            // Request code 200 is checked in onActivityResult so a saved sign time reloads the
            // list.
            startActivityForResult(new Intent(this, AddSignTimeActivity.class).putExtra(AppConfig.mrId, "" + dataList.get(position).getMrId()), 200);
        }
    }

    private void initPop() {
        // Index order must match onItemClick: 1 received, 2 dreceive, 3 rejection, 4 stages, 5
        // cutprice, 6 paidAndDreceive.
        list_shaixuan.add("全部");
        list_shaixuan.add("已收");
        list_shaixuan.add("代收");
        list_shaixuan.add("拒收");
        list_shaixuan.add("分期");
        list_shaixuan.add("降价");
        list_shaixuan.add("已收加代收");
        popUtil = new PopUtil(this, list_shaixuan);
    }

    private void initPop2() {
        // Index order must match the status popup switch: 1 error, 2 verified, 3 verify.
        list_shaixuan_status.add("全部");
        list_shaixuan_status.add("异常");
        list_shaixuan_status.add("已审核");
        list_shaixuan_status.add("待审核");
        popUtiStatus = new PopUtil(this, list_shaixuan_status);

    }

    private void initPop1() {
        // Index 0 maps isSimple to "3" and index 1 to "2" in the data popup listener.
        list_old_shaixuan.add("新数据");
        list_old_shaixuan.add("旧数据");
        popUtilData = new PopUtil(this,list_old_shaixuan);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                type = "";
                break;
            case 1:
                type = YISHOU;
                break;
            case 2:
                type = DAISHOU;
                break;
            case 3:
                type = JUSHOU;
                break;
            case 4:
                type = FENQI;
                break;
            case 5:
                type = JIANGJIA;
                break;
            case 6:
                type = YISHOUDAISHOU;
                break;
        }
        mBtnShaiXuan.setText(list_shaixuan.get(position));
        popUtil.dismiss();
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the sign-time screen, started with code 200, triggers a
        // full reload; cancelling leaves the list as it was.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
