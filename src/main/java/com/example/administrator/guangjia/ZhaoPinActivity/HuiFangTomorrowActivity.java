/*
 * Shows a paged list of follow-up visit records for a date picked from a year-month-day wheel
 * picker, and puts the record count from each response into the title. Loading starts with
 * autoRefresh in onCreate and starts again whenever a date is confirmed. Both paths go through
 * onRefresh, which resets page to 1 and calls getData. getData fills map with the user, the chosen
 * date and the page and posts it, and onSuccess or onFail handle the answer on the UI thread. The
 * picker must be built by initCustomTimePicker before the select button can show it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HuiFangTomorrowActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    private TomorrowHuiFangAdapter mAdapter;
    private Gson gson = new Gson();
    /**
     * Holds the chosen date as yyyy-MM-dd. It stays null until the first confirmed selection, so
     * the automatic first load puts null under searchDate.
     */
    private String strDate;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    private HuiFangBean huiFangBean;
    private List<HuiFangBean.InfoBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String id;
    /**
     * The same pattern formats both the request value and the label text, so what is shown matches
     * what is sent.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Only tv_select is bound here. It shows the picker that onCreate built.
     */
    @OnClick({R.id.tv_select})
    void btnClick(View view) {
        switch (view.getId()) {

            case R.id.tv_select:
                pvCustomTime.show(); //弹出自定义时间选择器
                break;


        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_tomorrow);
        ButterKnife.bind(this);
        setTitle("明日回访列表", "");
        // Must run before any click reaches btnClick, since pvCustomTime is assigned only here.
        initCustomTimePicker();


        mAdapter = new TomorrowHuiFangAdapter();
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
        // Triggers onRefresh, so the first request always goes out with page 1.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Reads userId from preferences again on every call and asks for 20 rows per page. searchDate
     * carries the latest confirmed date, because map keeps it between calls.
     */
    private void getData() {
        id = SpUtil.getString(HuiFangTomorrowActivity.this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate", strDate);
        map.put("page", String.valueOf(page));
        map.put("rows", 20 + "");
        OkGoUtil.postHttp(0, UrlUtil.getTomorrowVisitList, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                huiFangBean = gson.fromJson(json, HuiFangBean.class);
                // The count reaches the title before the code is checked, so it is updated even
                // when the response carries an error code.
                setTitle("明日回访列表", huiFangBean.getPvCount() + "条");
                if (huiFangBean.getCode() == 1) {


                    // Page 1 replaces the list, and later pages append to it. With 20 rows, two
                    // pages give up to 40 items. An empty page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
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
                    ToastUtil.showToast(huiFangBean.getMsg());
                }
                // Called on both the success and the error-code paths, as it is in onFail.
                dismissProgressDialog();

            }
        });
    }


    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends whichever animation started the request, because refresh and load-more
                // share this one failure handler.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();

            }
        });


    }


    /**
     * Reuses the item_huifang_today row layout and the same field binding as the other list.
     */
    public class TomorrowHuiFangAdapter extends BaseQuickAdapter<HuiFangBean.InfoBean, BaseViewHolder> {

        public TomorrowHuiFangAdapter() {
            super(R.layout.item_huifang_today);
        }

        @Override
        protected void convert(BaseViewHolder helper, HuiFangBean.InfoBean item) {
            helper.setText(R.id.in_treatment_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.in_treatment_submit, "提交人:" + item.getRealName());
            String phone = item.getPatientPhone();
            // The phone number wins, and the WeChat name is used only when the phone is null or
            // empty. With neither, the field is cleared.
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

    /**
     * 自定义时间选择器，只显示年、月、日
     */


    private TimePickerView pvCustomTime;

    /**
     * Builds the picker once. It opens at the current time and shows only the year, month and day
     * wheels with their labels.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        startDate.set(2014, 1, 23);
        endDate.set(2027, 2, 28);
        // Stores and displays the chosen date, then autoRefresh fires onRefresh. That resets page
        // to 1 and reloads the list for the new date.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                strDate = dateFormater.format(date);
                mTvDate.setText(dateFormater.format(date));
                refreshLayout.autoRefresh(0, 250, 1);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // tv_finish calls returnData, which passes the wheels' current date to
                        // onTimeSelect above, and then closes the picker. iv_cancel only closes
                        // it, so strDate and the list stay as they were.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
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
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }


}
