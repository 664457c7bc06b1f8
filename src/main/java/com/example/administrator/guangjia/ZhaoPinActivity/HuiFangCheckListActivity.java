/*
 * Shows a paged list of follow-up records for one group, team or staff member, switchable between
 * pending ("visit") and done ("visited") entries. One request map is shared by every call:
 * onCreate adds the filter key, the radio group sets "type", and getData adds the common fields
 * and page number before posting. Pull-to-refresh and the radio switch reset page to 1, and
 * load-more increments it. onSuccess replaces the list on page 1 and appends otherwise. While a
 * request runs, the radio buttons stay disabled until either callback re-enables them.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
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

public class HuiFangCheckListActivity extends BaseActivity implements HttpCallback {

    private QuickAdapter mAdapter;
    /**
     * Keys persist between requests, so the filter key set once in onCreate is sent with every
     * page and type change.
     */
    private Map<String, String> map = new HashMap<>();
    private List<HuiFangBean.InfoBean> list = new ArrayList<>();
    /**
     * 1-based page number; its value at response time decides between replacing and appending.
     */
    private int page = 1;
    Gson gson = new Gson();
    private HuiFangBean huiFangBean;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private String type;
    private String typeId;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_today);
        ButterKnife.bind(this);
        setTitle("检查回访", "");
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("id");
        id = SpUtil.getString(this, "userId", "");
        // The "type" extra must be present, since a switch on a null String throws
        // NullPointerException; an unknown value adds no filter key.
        switch (type) {
            case "group":
                map.put("groupId", typeId);
                break;
            case "team":
                map.put("teamId", typeId);
                break;
            case "staff":
                map.put("memberId", typeId);
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_no:
                        // Resetting to page 1 makes the response replace the list instead of
                        // appending to the other tab's items.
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
                // Keeps the user from switching tabs again while a request is outstanding; both
                // callbacks re-enable it.
                disableRadioGroup(radioGroup);
                showProgressDialog("加载中");
                getData();
            }
        });
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                disableRadioGroup(radioGroup);
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                disableRadioGroup(radioGroup);
                getData();
            }
        });

        // Set before autoRefresh, so the first load asks for pending entries; autoRefresh then
        // drives onRefresh, which loads page 1.
        map.put("type", "visit");

        refreshLayout.autoRefresh();
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // Ten records per page.
        map.put("rows", "10");
        OkGoUtil.postHttp(0, UrlUtil.todayHuiFangList, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both are finished because the response may answer either a pull-to-refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                huiFangBean = gson.fromJson(json, HuiFangBean.class);
                if (huiFangBean.getCode() == 1) {
                    if (page == 1) {
                        list.clear();
                        // The list now refers to the server's page-1 data, and later pages are
                        // appended to it.
                        list = huiFangBean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        // An empty later page undoes the increment, e.g. page 3 coming back empty
                        // returns page to 2, so the next load-more asks for 3 again.
                        if (huiFangBean.getInfo().size() != 0) {
                            list.addAll(huiFangBean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            page--;
                        }
                    }
                } else {
                    ToastUtil.showToast(huiFangBean.getMsg());
                }
                // Reached on success and on a server error code alike, so the dialog is dismissed
                // and the tabs are unlocked either way.
                dismissProgressDialog();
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
                enableRadioGroup(radioGroup);
            }
        });

    }

    //禁用RadioGroup
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        // Disables each child button one by one, because disabling the RadioGroup view itself does
        // not reach its children.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    //恢复RadioGroup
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
            helper.setText(R.id.return_visit_name, "姓名:" + item.getPatientName());
            String phone = item.getPatientPhone();
            // The phone number takes precedence; WeChat is shown only when the phone is null or
            // empty, and with both empty the field is cleared.
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.return_visit_phone, "电话:" + phone);

            } else {
                String WXName = item.getWx();
                if (WXName != null && !WXName.equals("")) {
                    helper.setText(R.id.return_visit_phone, "微信:" + WXName);
                } else {
                    helper.setText(R.id.return_visit_phone, "");
                }
            }
            helper.setText(R.id.return_visit_submit, "提交人:" + item.getRealName());
            // The raw visit time value is formatted by DateUtils.longtoData2 before display.
            helper.setText(R.id.return_visit_time, "时间:" + DateUtils.longtoData2(item.getVisitTime()));
        }
    }
}
