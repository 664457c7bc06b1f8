/*
 * Shows a paged list of follow-up visit records for the signed-in user, switched between the visit
 * and visited types by two radio buttons. Every load goes through getData, which fills the shared
 * request map and posts it, and the answer comes back through onSuccess or onFail. Both callbacks
 * run on the UI thread, stop the refresh animations, hide the progress dialog and re-enable the
 * tabs. The page counter and the type entry in map are the state shared by the tab listener, the
 * pull-to-refresh callbacks and the response handler. Tapping a row opens HzDetailActivity with
 * that row's pvId and patient id.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.HuiFangBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiFangTodayActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    /**
     * Request parameters reused by every call. Entries persist, so the type set by a tab stays in
     * effect for later refreshes and load-mores until another tab is chosen.
     */
    private Map<String, String> map = new HashMap<>();
    private HuiFangBean huiFangBean;
    /**
     * After a first-page load this becomes the same list object the adapter holds, so the
     * item-click position indexes the row shown on screen.
     */
    private List<HuiFangBean.InfoBean> list = new ArrayList<>();
    private String id;
    /**
     * One-based page sent with each request. It is reset to 1 on refresh or tab change, raised by
     * load-more, and stepped back when a later page comes back empty or fails.
     */
    private int page = 1;
    Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_today);
        ButterKnife.bind(this);
        setTitle("今日回访", "");
        // Read once here and sent as both userId and memberId on every request.
        id = SpUtil.getString(HuiFangTodayActivity.this, "userId", "");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Both tabs restart at page 1 so the response replaces the list instead of
                // appending to it.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_no:
                        page = 1;
                        map.put("type", "visit");
                        Log.e("tttttt", "onCheckedChanged: 1111111");
                        break;
                    case R.id.rb_ok:
                        page = 1;
                        map.put("type", "visited");
                        Log.e("tttttt", "onCheckedChanged: 2222222");

                        break;
                }
                // keep the tabs locked until the request has finished
                disableRadioGroup(radioGroup);
                // This path calls getData directly rather than through autoRefresh, so the
                // progress dialog is its loading indicator.
                showProgressDialog("加载中");
                getData();
            }
        });
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // The default type must be in map before autoRefresh, which fires onRefresh and so the
        // first request.
        map.put("type", "visit");
        refreshLayout.autoRefresh();


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(HuiFangTodayActivity.this, HzDetailActivity.class).
                        putExtra("pvId", list.get(position).getPvId() + "").
                        putExtra("id", list.get(position).getPatientId() + ""));
            }
        });


    }

    /**
     * Rewrites the fixed parameters and the current page on every call and asks for 10 rows.
     * onSuccess does not branch on request code 0.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("memberId", id);
        map.put("page", String.valueOf(page));
        map.put("rows", 10 + "");
        OkGoUtil.postHttp(0, UrlUtil.todayHuiFangList, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // runOnUiThread makes the view and adapter updates happen on the main thread, whichever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both finish calls are made every time, because this one handler serves refresh,
                // load-more and tab changes alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                huiFangBean = gson.fromJson(json, HuiFangBean.class);
                if (huiFangBean.getCode() == 1) {
                    // Page 1 replaces the list with the server's list, and later pages append to
                    // it. With 10 rows, pages 1 and 2 give up to 20 items. If page 3 returns none,
                    // page drops back to 2, so the next load-more asks for page 3 again.
                    if (page == 1) {
                        list.clear();
                        list = huiFangBean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        if (huiFangBean.getInfo().size() != 0) {
                            list.addAll(huiFangBean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            page--;
                        }
                    }
                } else {
                    // On a code other than 1 the list is left as it was, a later page is stepped
                    // back so it can be asked for again, and the server message is shown.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast(huiFangBean.getMsg());
                }
                dismissProgressDialog();

                // Releases the tabs locked in onCheckedChanged, on both the success and the
                // error-code paths.
                enableRadioGroup(radioGroup);

            }
        });
    }


    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                // Repeats the cleanup of onSuccess so the dialog and the tabs are released after a
                // failed request too.
                enableRadioGroup(radioGroup);
            }
        });
    }

    /**
     * Disables each child view rather than the group, so the radio buttons stop taking taps.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(true);
        }
    }


    public class QuickAdapter extends BaseQuickAdapter<HuiFangBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_huifang_today);
        }

        @Override
        protected void convert(BaseViewHolder helper, HuiFangBean.InfoBean item) {
            helper.setText(R.id.in_treatment_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.in_treatment_submit, "提交人:" + item.getRealName());
            String phone = item.getPatientPhone();
            // The phone number takes precedence, and the WeChat name is used only when the phone
            // is null or empty. If both are empty, the field is set to empty text.
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.in_treatment_phone, "电话:" + phone);
            } else {
                String WXName = item.getWx();
                if (WXName != null && !WXName.equals("")) {
                    helper.setText(R.id.in_treatment_phone, "微信:" + WXName);

                } else {
                    helper.setText(R.id.in_treatment_phone, "");
                }
            }
            helper.setText(R.id.in_treatment_time, "时间：" + DateUtils.longtoData2(item.getVisitTime()));
        }

    }

}
