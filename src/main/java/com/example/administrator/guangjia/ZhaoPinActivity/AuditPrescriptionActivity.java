/*
 * Shows a paged list of prescription records filtered by audit status, fetched from the server,
 * and opens a detail screen when a row is tapped. onCreate wires up a status spinner, a
 * RecyclerView with QuickAdapter and a SmartRefreshLayout. Pull-to-refresh and load-more both call
 * getData, which posts the page number, a page size of 20 and the selected status; the reply comes
 * back through onSuccess or onFail. The page counter and the request map are inherited from
 * BaseActivity and are shared by every request, and qualified holds the filter chosen in the
 * spinner. onSuccess only appends rows, so a refresh must clear the list before it requests page
 * 1.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AuditPrescriptionBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Description:审方处方笺列表
 */
public class AuditPrescriptionActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spinner_med_type)
    Spinner spinnerMedType;

    /**
     * Holds the last parsed response and is replaced on every successful reply.
     */
    private AuditPrescriptionBean mBean;
    private QuickAdapter mAdapter;
    /**
     * Status filter sent as the qualified parameter. It is "0", "1" or "2" for spinner positions 0
     * to 2, and stays empty only until the spinner reports its first selection.
     */
    private String qualified="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_prescription);
        ButterKnife.bind(this);
        setTitle("处方笺列表", "");
        // The labels are ordered so that a spinner position equals the status code sent to the
        // server. QuickAdapter.convert turns those same codes back into these labels.
        final String[] type = new String[]{"待审核","通过","不通过"};

        ArrayAdapter<String> medTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                type);
        medTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMedType.setAdapter(medTypeAdapter);

        mAdapter = new QuickAdapter();
        // The empty view is inflated against the RecyclerView's parent so it gets layout params
        // without being attached. The adapter shows it while its data list is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page. If that page comes back empty, onSuccess steps page
                // back, so the next load-more asks for the same page again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are appended in onSuccess, so the old list is cleared and page is reset to
                // 1 before the reload. Without this, refreshed rows would follow the stale ones.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Starts the refresh animation at once, which calls onRefresh above and so loads page 1.
        refreshLayout.autoRefresh(0, 250, 1);
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the invoiceId of the tapped row, read from the same adapter list that the
                // position indexes.
                startActivity(new Intent(AuditPrescriptionActivity.this, AuditPrescriptionDetailActivity.class)
                        .putExtra("invoiceId", mAdapter.getData().get(position).getInvoiceId()));
            }
        });

        spinnerMedType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        qualified="0";
                        break;
                    case 1:
                        qualified="1";
                        break;
                    case 2:
                        qualified="2";
                        break;
                }
                // Changing the filter reloads from page 1 through onRefresh, so rows of different
                // statuses are never mixed.
                refreshLayout.autoRefresh(0, 250, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Every call overwrites the same keys in the shared map, so the current page and filter are
     * what gets sent. Request code 0 is passed along, and onSuccess does not read it.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        map.put("qualified",qualified);
        OkGoUtil.postHttp(0, UrlUtil.UrlAuditPrescription, map, AuditPrescriptionActivity.this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Parsing and all view updates are posted to the main thread, because they touch views
        // from inside a network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, AuditPrescriptionBean.class);
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // When the server's pageCount is not 1 and no rows came back, the increment
                    // from onLoadMore is undone. For example, page 3 with an empty info list goes
                    // back to 2 and nothing is added. When pageCount is 1, the rows are added even
                    // if there are none.
                    if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                        page--;
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    // Any code other than 1 shows the server's message and leaves the list as it
                    // was.
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Both indicators are marked as failed. A failed load-more steps page back so the same
        // page is requested again.
        Log.e("tttttttt", "onFail: " + throwable.toString());
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<AuditPrescriptionBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_audit_prescription);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuditPrescriptionBean.InfoBean item) {
            helper.setText(R.id.tv_teamName, item.getTeamName());
            // Maps the status code back to the spinner's labels; any other code leaves the status
            // text blank.
            switch (item.getQualified()){
                case "0":
                    helper.setText(R.id.tv_status, "待审核");
                    break;
                case "1":
                    helper.setText(R.id.tv_status, "通过");
                    break;
                case "2":
                    helper.setText(R.id.tv_status, "不通过");
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
                    break;
            }
            helper.setText(R.id.tv_hospital, item.getHospName());
            helper.setText(R.id.tv_departName, item.getDepartName());
            helper.setText(R.id.tv_time, DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
