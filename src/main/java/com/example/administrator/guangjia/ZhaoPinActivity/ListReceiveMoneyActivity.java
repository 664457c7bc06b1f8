/*
 * Lists incoming payments filtered by status, account and a start/end time, loading 20 rows a
 * page. Refresh clears the adapter and resets page to 1, load-more raises page by one, and both
 * post the current filters. The filters live in fields and view text: medStatus from the spinner,
 * bankAcountBean from the account picker screen, and the two time TextViews filled by one shared
 * time picker whose target is chosen by isStartTime. Every filter change ends in autoRefresh,
 * which reloads from page 1. Rows outside the success status open MatchMedInvoiceActivity, and a
 * successful return refreshes the list.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.BankAcountActivity;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ListReceiveMoneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;

public class ListReceiveMoneyActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spinner_med_type)
    Spinner spinnerMedType;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;

    private QuickAdapter mAdapter;
    private ListReceiveMoneyBean mBean;
    /**
     * Status filter sent to the server, one of "0", "1" or "2", kept in step with the spinner
     * position. It starts at "0" to match the first spinner entry.
     */
    private String medStatus = "0";
    /**
     * Request codes for the account picker and the match screen. onActivityResult acts on them
     * only when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE_ACCOUNT = 0;
    private static final int REQUEST_CODE_RECEICE_SUCCESS = 1;

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_account})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // This flag tells the shared picker's onTimeSelect which TextView to fill, so it
                // must be set before show().
                isStartTime = true;
                pvCustomTime.show();
                break;
            case R.id.tv_endTime:
                isStartTime = false;
                pvCustomTime.show();
                break;
            case R.id.tv_account:
                startActivityForResult(new Intent(this, BankAcountActivity.class), REQUEST_CODE_ACCOUNT);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_receive_money);
        ButterKnife.bind(this);
        setTitle("入账列表", "");
        // Built during onCreate, before any click can reach btnClick, which calls show() on
        // pvCustomTime.
        initCustomTimePicker();
        // Entry order matters: spinner positions 0, 1 and 2 become medStatus "0", "1" and "2" in
        // setListener.
        String[] type = {"处理审核中", "异常数据", "成功数据"};
        ArrayAdapter<String> medTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type);
        medTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMedType.setAdapter(medTypeAdapter);
        mAdapter = new QuickAdapter();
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
                // Rows are clickable only while the status filter is not "2". With the success
                // filter on, taps do nothing.
                if (!medStatus.equals("2")) {
                    startActivityForResult(new Intent(ListReceiveMoneyActivity.this, MatchMedInvoiceActivity.class)
                            .putExtra("rmId", mAdapter.getData().get(position).getRmId()), REQUEST_CODE_RECEICE_SUCCESS);
                }
            }
        });
        spinnerMedType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position outside 0 to 2 leaves medStatus unchanged. In every case the list
                // reloads from page 1 with the current status.
                switch (position) {
                    case 0:
                        medStatus = "0";
                        break;
                    case 1:
                        medStatus = "1";
                        break;
                    case 2:
                        medStatus = "2";
                        break;
                }
                refreshLayout.autoRefresh(0, 250, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Start and end times are sent as the text shown in their TextViews, so an unset time is sent
     * as an empty string. accountId is put only after an account has been picked.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        map.put("medStatus", medStatus);
        map.put("starTime", mTvStartTime.getText().toString());
        map.put("endTime", mTvEndTime.getText().toString());
        if (bankAcountBean != null) {
            map.put("accountId", bankAcountBean.getAccountId() + "");
        }
        OkGoUtil.postHttp(0, UrlUtil.UrlListReceiveMoney, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBean = new Gson().fromJson(json, ListReceiveMoneyBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // An empty later page (pageCount not 1) steps page back. For example, a
                    // load-more for page 3 that returns no rows leaves page at 2. Otherwise the
                    // rows are appended to whatever refresh or earlier pages left in the adapter.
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
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Both animations end as failed. A failed load-more steps page back so the same page is
        // asked for again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Account chosen in BankAcountActivity. It stays null until the first pick, and while null,
     * getData leaves accountId out of the request.
     */
    private BankAcountBean bankAcountBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return from either screen leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ACCOUNT:
                    if (data != null) {
                        // Reads the account back from the "BankAcountBean" serializable extra and
                        // shows its name before reloading with it as a filter.
                        bankAcountBean = (BankAcountBean) data.getSerializableExtra("BankAcountBean");
                        mTvAccount.setText(bankAcountBean.getAccountName());
                        refreshLayout.autoRefresh(0, 250, 1);
                    }
                    break;
                case REQUEST_CODE_RECEICE_SUCCESS:
                    refreshLayout.autoRefresh(0, 250, 1);
                    break;
            }
        }
    }

    public class QuickAdapter extends BaseQuickAdapter<ListReceiveMoneyBean.InfoEntity, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_list_receive_money);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListReceiveMoneyBean.InfoEntity item) {
            helper.setText(R.id.tv_account, item.getAccountName());
            // Maps the row's status code to a label; any other code leaves the status text blank.
            switch (item.getMedStatus()){
                case "0":
                    helper.setText(R.id.tv_status,"审核中");
                    break;
                case "1":
                    helper.setText(R.id.tv_status,"异常数据");
                    break;
                case "2":
                    helper.setText(R.id.tv_status,"成功数据");
                    break;
                default:
                    helper.setText(R.id.tv_status,"");
                    break;
            }
            helper.setText(R.id.tv_money, item.getReveiveMoney() + "元");
            helper.setText(R.id.tv_accountType, item.getRName());
            helper.setText(R.id.tv_time, DateUtils.longtoData2(item.getReceiveTime()));

        }
    }

    /**
     * One picker serves both time fields; isStartTime decides which one a selection fills.
     */
    private TimePickerView pvCustomTime;

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the months
        // the picker shows as its bounds.
        startDate.set(2014, 1, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a new start clears the end time and stores the start in milliseconds
                // without reloading. The list therefore reloads only once a valid end is picked.
                if (isStartTime) {
                    mTvEndTime.setText("");
                    mTvStartTime.setText(DateUtils.dateToMin(date));
                    longStartTime = date.getTime();
                } else {
                    // longStartTime starts at 0, so an end time picked before any start always
                    // passes this check. An end earlier than the start shows a toast and keeps the
                    // old end text.
                    if (date.getTime() < longStartTime) {
                        ToastUtil.showToast("结束时间不能小于开始时间");
                    } else {
                        mTvEndTime.setText(DateUtils.dateToMin(date));
                        refreshLayout.autoRefresh(0, 250, 1f);
                    }
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("时间选择")
                .setTitleColor(0xFF000000)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the picker's buttons. tv_finish calls
                        // returnData, which delivers the chosen date to onTimeSelect, and then
                        // closes the dialog; iv_cancel closes it without a selection.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Defaults to start-time mode, and every time-field click in btnClick overwrites it.
     */
    private boolean isStartTime = true;
    private long longStartTime;
    private long longEndTime;
}
