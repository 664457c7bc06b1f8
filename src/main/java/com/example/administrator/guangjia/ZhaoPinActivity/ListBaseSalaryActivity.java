/*
 * Shows a paged, searchable list of base salaries. Each refresh clears the adapter, resets the
 * inherited page counter to 1 and posts a request with the current name filter; each load-more
 * raises the page by one before posting again. The HTTP callback parses the reply on the UI
 * thread, appends the rows to QuickAdapter and closes the refresh or load-more animation. Tapping
 * a row opens AmendBaseSalaryActivity for that row's infoId, and returning from it triggers a
 * fresh refresh so edits show up.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ListBaseSalaryBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ListBaseSalaryActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_realName)
    EditText mEtRealName;


    private QuickAdapter mAdapter;
    private ListBaseSalaryBean mBean;
    /**
     * Name filter sent with every request. It stays empty until the search button sets it, and it
     * is kept across page loads so load-more uses the same filter.
     */
    private String realName = "";
    private static final int REQUEST_CODE_AMEND_BASE_SALARY = 100;

    private int clickPosition;

    @OnClick({R.id.tv_ok})
    void tvOk() {
        realName = mEtRealName.getText().toString().trim();
        // The text is read only when the button is tapped. autoRefresh then runs onRefresh, so the
        // list reloads from page 1 with the new filter.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base_salary);
        ButterKnife.bind(this);
        setTitle("工资列表", "");
        mAdapter = new QuickAdapter();
        // The empty view takes its layout params from the RecyclerView's parent but is not
        // attached to it here (attachToRoot is false). The adapter shows it while its data is
        // empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the adapter list first means rows from the new reply replace the old
                // ones instead of being appended after them.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                startActivityForResult(new Intent(ListBaseSalaryActivity.this, AmendBaseSalaryActivity.class)
                        .putExtra("infoId", mAdapter.getData().get(position).getInfoId()), REQUEST_CODE_AMEND_BASE_SALARY);
            }
        });
    }

    private void getData() {
        // Fills the map shared through the base class with identity fields, paging (20 rows per
        // page) and the name filter. OkGoUtil reports back to this activity through onSuccess or
        // onFail, using request code 0.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        map.put("realName", realName);
        OkGoUtil.postHttp(0, UrlUtil.UrlListUserBaseSalary, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: "+json );
                mBean = new Gson().fromJson(json, ListBaseSalaryBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only code 1 counts as success; any other code shows the server's msg. When a
                // later page comes back empty (pageCount not 1 and info empty), page is stepped
                // back. For example, a load-more that asked for page 4 leaves page at 3, so the
                // next load-more asks for 4 again.
                if (mBean.getCode() == 1) {
                    if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                        page--;
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });

    }

    @Override
    public void onFail(Throwable throwable) {
        // Passing false ends both animations as failed. A failed load-more steps page back so the
        // same page is asked for again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_AMEND_BASE_SALARY:
                Log.e("oooooooo", "onActivityResult");
                // Only requestCode is checked, so the list refreshes on any return from the amend
                // screen, whatever the resultCode.
                refreshLayout.autoRefresh(0, 250, 1);
                break;
        }
    }

    public class QuickAdapter extends BaseQuickAdapter<ListBaseSalaryBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_list_base_salary);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListBaseSalaryBean.InfoBean item) {
            helper.setText(R.id.tv_realName, item.getRealName() + " - " + item.getTeamName());
            // A null salary shows an empty field instead of the concatenated text "null元".
            if (item.getBaseSalary() != null) {
                helper.setText(R.id.tv_baseSalary, item.getBaseSalary() + "元");
            } else {
                helper.setText(R.id.tv_baseSalary, "");
            }
        }
    }
}
