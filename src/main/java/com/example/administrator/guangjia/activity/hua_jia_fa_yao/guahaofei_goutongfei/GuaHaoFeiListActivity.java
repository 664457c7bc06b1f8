/*
 * Lists registration-fee records fetched page by page from the server and lets the user pick one,
 * returning its record id and paid amount to the calling screen. onCreate binds the views, builds
 * the adapter over the shared dataList and issues the first request, then wires the listeners.
 * setClickListener must come after initPager because it uses the adapter created there. Every
 * response is appended to dataList. Pull-to-refresh and the state layout's retry buttons clear the
 * list and restart from page 1, while load-more advances page as long as r_page is greater than
 * page.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.adapter.GuaHaoFeiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiDetailBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuaHaoFeiListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private RelativeLayout mLinTitleChoose;
    private StateLayout mLayoutState;
    private View mBtnRefreshError;
    private View mBtnRefreshEmpty;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private GuaHaoFeiAdapter adapter;
    private boolean isRefresh;
    /**
     * Set from the total field of each successful response; onLoadMoreRequested only fetches
     * another page while this is greater than page.
     */
    private int r_page;

    /**
     * Backs the adapter: the same list goes to its constructor and to setNewData, so clearing or
     * appending here changes what the RecyclerView shows once it is notified.
     */
    private List<YeJiDetailBean.DataEntity> dataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gua_hao_fei_list);
        initView();
        initPager();
        setClickListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;

            // The empty and error states retry the same way, with a full refresh from page 1.
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;

        }
    }

    private void setClickListener() {
        adapter.setOnLoadMoreListener(this);//上拉加载
        mRefreshTongyong.setOnRefreshListener(this);//下拉刷新
        mRefreshTongyong.setDistanceToTriggerSync(800);//滑动距离
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);

        // Picking a row ends the screen with RESULT_OK; both values are concatenated with an empty
        // string, so they travel as String extras whatever their bean type.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                intent.putExtra(AppConfig.recordId, "" + dataList.get(position).getRecordId());
                intent.putExtra(AppConfig.paidMoney, "" + dataList.get(position).getPaidMoney());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Must run before setClickListener, which registers listeners on the adapter created here.
     */
    private void initPager() {
        mTvTitleName.setText("挂号费列表");

        adapter = new GuaHaoFeiAdapter(R.layout.item_gauhaofei_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter);
        getData();
    }

    /**
     * 获取挂号费列表数据
     */
    private void getData() {
        // The shared request map is cleared first so parameters from an earlier call don't carry
        // over; page and rows are inherited paging values that onRefresh and onLoadMoreRequested
        // change.
        map.clear();
        map.put(AppConfig.token, token);
        map.put("relation", "1");
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "" + rows);

        OkGoUtil.getHttp1(200, UrlUtil.GuaHaoFeiList, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                // Any parse problem, such as a missing key or a value that doesn't match the
                // Integer, String or JSONObject casts below, lands in the catch and shows the
                // error state.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");

                        r_page = (int) data.get(AppConfig.total);

                        JSONArray arrayList = (JSONArray) data.get("list");

                        List<YeJiDetailBean.DataEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<YeJiDetailBean.DataEntity>>() {
                        }.getType());
                        // Rows are appended, not replaced, so the list grows across pages, and the
                        // empty check covers the whole list: if page 2 returns nothing but page 1
                        // had rows, the content state is still shown.
                        dataList.addAll(list);
                        if (dataList.size() == 0) {
                            mLayoutState.switchState(StateLayout.State.EMPTY);//没有数据
                        } else {
                            mLayoutState.switchState(StateLayout.State.CONTENT);//有数据
                        }

                        adapter.setNewData(dataList);

                    } else {
                        ToastUtil.showToast(msg);
                        mLayoutState.switchState(StateLayout.State.ERROR);//出现异常
                    }
                } catch (Exception e) {
                    mLayoutState.switchState(StateLayout.State.ERROR);//出现异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                mLayoutState.switchState(StateLayout.State.ERROR);//出现异常
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clears the rows and notifies the adapter before fetching, so the old rows disappear and
        // the response starts a fresh list at page 1. The spinner is stopped right after the
        // request is sent, not when it answers.
        isRefresh = true;
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        mRefreshTongyong.setRefreshing(false);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        //StateLayout
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        //Item
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);

        //添加 item 分割线条
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置LinearLayoutManager()
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));


        // The retry buttons live inside the state layout, so they are looked up from it rather
        // than from the activity.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);

    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (r_page > page) {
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
}
