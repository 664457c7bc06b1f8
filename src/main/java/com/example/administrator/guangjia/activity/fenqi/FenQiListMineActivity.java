/*
 * Lists records from UrlUtil.url_CheckFenQiList page by page, with a status filter popup, a
 * patient-name search, pull-to-refresh and load-more. Every request goes through getData, which
 * rebuilds the inherited map from page, rows, userId, token, status and the search text. onSuccess
 * then appends the returned list to dataList, the same list the adapter holds. Refresh, search and
 * filter changes reset page to 1 and clear dataList before they request, while load-more only
 * advances page. Tapping a row's right part opens FenQiPagerActivity for a result, and a RESULT_OK
 * result whose refresh extra is true reloads the list from page 1.
 */
package com.example.administrator.guangjia.activity.fenqi;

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
import com.example.administrator.guangjia.activity.fenqi.adapter.FenQiListAdapter;
import com.example.administrator.guangjia.activity.fenqi.bean.FenQiListBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.HuaJiaLogDetailActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is the load-more, refresh, popup item click, view click and HTTP callback,
 * and setClickListener registers it for each of these.
 */
public class FenQiListMineActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener, HttpCallback {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private EditText mEdiSearch;
    private Button mBtnSearch;
    private Button mBtnCheckZuYuanFenQi;
    private Button mBtnShaiXuan;
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private FenQiListAdapter adapter;
    private View mBtnRefreshError;
    private boolean isRefresh;
    private View mBtnRefreshEmpty;
    /**
     * Filled from the response's total field; load-more keeps requesting only while this value is
     * greater than page.
     */
    private int r_page;
    /**
     * Empty means no status parameter is sent; otherwise it holds one of the four constants below,
     * picked in onItemClick.
     */
    private String status = "";
    private final String DAISHENHE = "verify";
    private final String YISHENHE = "verified";
    private final String SHENHEWEITONGGUO = "notverify";
    private final String ERROR = "error";
    private final int CONTENTDATA = 200;
    private PopUtil popUtil;
    /**
     * The adapter is built on this same list instance, so clearing it and calling
     * notifyDataSetChanged empties the screen before a new request.
     */
    private List<FenQiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Labels for the filter popup; their order must match the positions handled in onItemClick.
     */
    private List<String> list_shaixuan = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_list_mine);
        // initView must run first because the later steps use the views it finds. setClickListener
        // must come after initPager because it registers listeners on adapter and popUtil, which
        // initPager creates.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right:
                        Intent intent = new Intent(FenQiListMineActivity.this, FenQiPagerActivity.class);
                        // The unpaid amount passed on is discount money minus total still money,
                        // e.g. 1000.0 - 300.0 = 700.0.
                        double weishouMoney = dataList.get(position).getDiscountMoney() - dataList.get(position).getTotalStillMoney();
                        intent.putExtra(AppConfig.mrId, dataList.get(position).getMrId() + "").putExtra(AppConfig.weiShouMoney, weishouMoney);
                        // onActivityResult switches on the result code only, so this request code
                        // is not checked there.
                        startActivityForResult(intent, 200);
                        break;
                    case R.id.content:
                        //查看详情页
                        startActivity(new Intent(FenQiListMineActivity.this, HuaJiaLogDetailActivity.class).putExtra(AppConfig.mrId, dataList.get(position).getMrId() + ""));
                        break;
                }
            }
        });
        mBtnCheckZuYuanFenQi.setOnClickListener(this);
        adapter.setOnLoadMoreListener(this);
        mRefreshTongyong.setOnRefreshListener(this);
        // Routes filter popup selections to onItemClick.
        popUtil.setItemClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnShaiXuan.setOnClickListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("个人分期列表");
        adapter = new FenQiListAdapter(R.layout.item_fenqi_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter);
        // The first page is requested before initPop runs, which works because getData does not
        // use popUtil.
        getData();
        initPop();

        String lve = RenWuPanDuanUtil.LvPanDaun(this);
        if (lve.equals("zuYuan") || lve.equals("keZhang")) {//科长和组员不显示
            mBtnCheckZuYuanFenQi.setVisibility(View.GONE);
        }

    }

    /**
     * Clears and refills the map on every call, so an earlier request's parameters never carry
     * over. status is added only when non-empty and patientName only when the search box has text,
     * and the reply comes back to onSuccess.
     */
    private void getData() {
        map.clear();
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        map.put(AppConfig.userId, userId);

        if (!TextUtils.isEmpty(status)) {
            map.put(AppConfig.status, status);
        }
        if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
            map.put(AppConfig.patientName, mEdiSearch.getText().toString());
        }

        OkGoUtil.getHttp1(CONTENTDATA, UrlUtil.url_CheckFenQiList, map, this);
    }

    private void initPop() {
        list_shaixuan.add("全部");
        list_shaixuan.add("待审核");
        list_shaixuan.add("审核成功");
        list_shaixuan.add("审核失败");
        list_shaixuan.add("审核异常");
        popUtil = new PopUtil(this, list_shaixuan);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Starting again at page 1 with an empty list makes the reply replace the rows instead of
        // being appended after them.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        // The spinner stops as soon as the request is issued, not when the reply arrives.
        mRefreshTongyong.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs 100 ms later, posted on the RecyclerView.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With total 3, pages 2 and 3 are requested. Once page reaches 3 the else branch
                // ends loading and sets page back to 1.
                if (r_page > page) {
                    page++;
                    if (!TextUtils.isEmpty(status)) {
                        map.put(AppConfig.status, status);
                    }
                    getData();
                    adapter.loadMoreComplete();
                } else {
                    page = 1;
                    ToastUtil.showToast("全部加载完毕");
                    adapter.loadMoreEnd();
                }
            }
        }, 100);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // These casts throw if code is not an int or message is missing; the catch below only
            // prints, and the state layout is left as it was.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {//是1的时候才代表返回的数据接口对了
                JSONObject data = (JSONObject) jsonObject.get("data");
                JSONArray arrayList = (JSONArray) data.get("list");
                // Stored for onLoadMoreRequested, which compares it with page.
                r_page = (int) data.get(AppConfig.total);

                List<FenQiListBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<FenQiListBean.DataEntity.ListEntity>>() {
                }.getType());

                // New rows are appended, so any caller that wants a fresh list must clear dataList
                // first, as onRefresh, the search button and onItemClick do.
                dataList.addAll(list);
                // Because rows pile up, EMPTY shows only when nothing has been loaded at all, not
                // when a later page comes back empty.
                if (dataList.size() > 0) {
                    mLayoutState.switchState(StateLayout.State.CONTENT);
                } else {
                    mLayoutState.switchState(StateLayout.State.EMPTY);
                }

                adapter.setNewData(dataList);

            } else {//返回的数据接口错了
                mLayoutState.switchState(StateLayout.State.ERROR);
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        // The ERROR state shows a refresh button whose click leads to onRefresh.
        mLayoutState.switchState(StateLayout.State.ERROR);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shaixuan:
                popUtil.show(mBtnShaiXuan, 1);
                break;

            case R.id.btn_search:
                isRefresh = true;
                // An empty search box gives only a toast and sends no request. getData reads the
                // search text from the box itself.
                if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
                    //搜索传名字
                    map.put(AppConfig.patientName, mEdiSearch.getText().toString());
                    // A new search restarts the list from page 1.
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                } else {
                    ToastUtil.showToast("患者姓名不能为空");
                }
                break;

            case R.id.btn_check_zuyuan_fenqi:
                startActivity(new Intent(this, FenQiListActivity.class));
                break;
            case R.id.lin_title_left:
                finish();
                break;

            case R.id.btn_status_layout_empty_refresh:
                // The empty and error refresh buttons both reload from page 1 through onRefresh.
                onRefresh();
                break;

            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;

        }
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mEdiSearch = (EditText) findViewById(R.id.edi_search);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnCheckZuYuanFenQi = (Button) findViewById(R.id.btn_check_zuyuan_fenqi);
        mBtnShaiXuan = (Button) findViewById(R.id.btn_shaixuan);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);


        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        // Both refresh buttons are looked up inside the StateLayout, not in the activity's own
        // layout.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        // The user must pull 500 pixels before a refresh is triggered.
        mRefreshTongyong.setDistanceToTriggerSync(500);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 clears the filter, so getData sends no status. Positions 1 to 4 follow the
        // label order, e.g. picking position 2 sends status=verified.
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = DAISHENHE;
                break;
            case 2:
                status = YISHENHE;
                break;
            case 3:
                status = SHENHEWEITONGGUO;
                break;
            case 4:
                status = ERROR;
                break;
        }
        // The filter button then shows the chosen label.
        mBtnShaiXuan.setText(list_shaixuan.get(position));
        popUtil.dismiss();
        // Changing the filter clears the list and requests again from page 1.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reacts to any RESULT_OK whatever the request code, and reads the boolean refresh
        // extra from data, which FenQiPagerActivity sets to true after a successful submit.
        switch (resultCode) {
            case RESULT_OK:
                boolean refresh = data.getExtras().getBoolean("refresh");
                if (refresh) {
                    onRefresh();
                }
                break;
        }
    }
}
