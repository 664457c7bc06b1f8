/*
 * Lists paid entries for a chosen time range, optionally narrowed to one doctor, and shows their
 * summed amount. onCreate loads once. After that, picking an end time, returning a doctor from the
 * filter screen or reaching the list bottom calls initData again. Each response replaces
 * infoEntityList, and message 1 rebuilds the adapter and the total from it, so every load redraws
 * the whole list rather than appending. startTime, endTime, doctorId and rows persist between
 * requests, so changing one filter keeps the others.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DoctorListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.DoctorSalaryBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoctorSalaryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Labels that open the start and end time pickers; choosing a time does not change their text.
     */
    private TextView doctorName;
    private TextView doctorTime;
    private LoadMoreListView moreListView;
    private String startTime;
    private String endTime;
    private List<DoctorSalaryBean.InfoEntity> infoEntityList;
    private TextView totalDoc;
    /**
     * Running total of getPaidMoney over the shown rows, reset before every sum.
     */
    private double price = 0.00;
    /**
     * Doctor filter returned by the filter screen. While it is 0, no doctorId is sent.
     */
    private int doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_salary);
        initView();
        // At this point startTime and endTime are still null and doctorId is 0, so the first
        // request carries no range or doctor.
        initData();
    }

    private void initView() {
        totalDoc = (TextView) findViewById(R.id.total_doc);
        doctorName = (TextView) findViewById(R.id.doctor_name);
        doctorTime = (TextView) findViewById(R.id.doctor_time);
        doctorName.setOnClickListener(this);
        doctorTime.setOnClickListener(this);
        ImageView doctorBack = (ImageView) findViewById(R.id.iv_baseleft);
        doctorBack.setOnClickListener(this);
        TextView doctorTitle = (TextView) findViewById(R.id.tv_basetitle);
        doctorTitle.setText("医生工资列表");
        TextView doctorRight = (TextView) findViewById(R.id.tv_baseright);
        doctorRight.setText("医生筛选");
        // Opens the doctor list so a doctor can be picked as a filter.
        doctorRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DoctorSalaryActivity.this, DoctorListActivity.class);
                // Request code 102 is matched in onActivityResult together with RESULT_OK.
                startActivityForResult(intent,102);
            }
        });
        moreListView = (LoadMoreListView) findViewById(R.id.doctor_salary_list);
        moreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more here grows the page size instead of the page number. Each bottom reach
                // adds 20 to rows and requests again, so a size of 20 becomes 40, and the longer
                // list replaces the old one in the handler.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//停止滚动
                    //获取最后一个可见view的位置
                    int lasPos = view.getLastVisiblePosition();
                    //到底
                    if (lasPos == moreListView.getCount() - 1) {
                        moreListView.footLoadingLayout.setVisibility(View.VISIBLE);
                        rows += 20;
                        initData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("deviceToken", device_token);
        // doctorId is sent only once a doctor has been picked.
        if (doctorId!=0){
            requestParams.addBodyParameter("doctorId", doctorId+"");
        }
        requestParams.addBodyParameter("deviceType", "android");
        requestParams.addBodyParameter("userId", id);
        requestParams.addBodyParameter("verCode", UrlUtil.code);
        requestParams.addBodyParameter("starTime", startTime);
        requestParams.addBodyParameter("endTime", endTime);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("rows", rows + "");
        // Posts to the doctor list endpoint, and a successful reply is handed to message 1.
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.listDoctorAchieve, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("DoctorSalaryActivity", responseInfo.result.toString());
                String str = responseInfo.result.toString();
                Gson gson = new Gson();
                // The body is parsed straight into the bean with no check of msg or code. The
                // handler copes with a null or empty info list.
                DoctorSalaryBean doctorSalaryBean = gson.fromJson(str, DoctorSalaryBean.class);
                infoEntityList = doctorSalaryBean.getInfo();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("DoctorSalaryActivity", String.valueOf(s));
                Log.e("DoctorSalaryActivity", String.valueOf(e.getMessage()));
                // A failure only hides the footer; the rows already shown stay as they were.
                moreListView.footLoadingLayout.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doctor_name:
                TimePickerView pvTime = new TimePickerView.Builder(DoctorSalaryActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The start time is only stored: no label shows it and no request is sent.
                        startTime = DateUtils.dateToMins(date);
                    }
                }).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.doctor_time:
                TimePickerView pvTimes = new TimePickerView.Builder(DoctorSalaryActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = DateUtils.dateToMins(date);
                        // endTime is stored first, then data loads only if a start time was picked
                        // earlier.
                        if (startTime == null || startTime.equals("")) {
                            ToastUtil.showToast("请选择开始时间");
                        } else {
                            if (endTime == null || endTime.equals("")) {
                                ToastUtil.showToast("请选择结束时间");
                            } else {
                                initData();
                            }
                        }
                    }
                }).build();
                pvTimes.setDate(Calendar.getInstance());
                pvTimes.show();

                break;
            default:
        }

    }

    /**
     * Message 1 sums the paid money and replaces the adapter with one over the latest list. For
     * example, entries of 100.0 and 50.5 show a total of 150.5. An empty or null list clears the
     * rows and shows a total of 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (infoEntityList != null && infoEntityList.size() > 0) {
                        // Reset first so a reload does not add onto the previous total.
                        price = 0.00;
                        for (int i = 0; i < infoEntityList.size(); i++) {
                            price += infoEntityList.get(i).getPaidMoney();
                        }
                        totalDoc.setText("总价：" + price);

                        // A new adapter over the latest infoEntityList is set on every load,
                        // rebuilding all rows.
                        CommonAdapter adapter = new CommonAdapter<DoctorSalaryBean.InfoEntity>(DoctorSalaryActivity.this, infoEntityList, R.layout.doctor_salary_item) {
                            @Override
                            public void convert(ViewHolder helper, DoctorSalaryBean.InfoEntity item, int position) {
                                // A null or empty name leaves its field blank instead of showing
                                // the label alone.
                                if (item.getDoctorName() != null && !item.getDoctorName().equals("")) {
                                    helper.setText(R.id.doctor_name_sa, "医生：" + item.getDoctorName());
                                } else {
                                    helper.setText(R.id.doctor_name_sa, "");
                                }
                                if (item.getPatientName() != null && !item.getPatientName().equals("")) {
                                    helper.setText(R.id.doctor_name, "患者姓名：" + item.getPatientName());
                                } else {
                                    helper.setText(R.id.doctor_name, "");
                                }
                                // An amount of exactly 0 leaves the amount field empty.
                                if (item.getPaidMoney() != 0) {
                                    helper.setText(R.id.doctor_name_money, "金额：" + item.getPaidMoney());
                                } else {
                                    helper.setText(R.id.doctor_name_money, "");
                                }
                                if (item.getTreatName() != null && !item.getTreatName().equals("")) {
                                    helper.setText(R.id.doctor_name_yuan, "类型：" + item.getTreatName());
                                } else {
                                    helper.setText(R.id.doctor_name_yuan, "");
                                }
                                if (item.getTreatName() != null && !item.getTreatName().equals("")) {
                                    helper.setText(R.id.doctor_name_yuan, "类型：" + item.getTreatName());
                                }
                                // Both times are long values from the item, formatted by
                                // DateUtils.longtoData2.
                                helper.setText(R.id.doctor_name_start_time, "创建时间：" + DateUtils.longtoData2(item.getCreateTime()));
                                helper.setText(R.id.doctor_name_end_time, "通过时间：" + DateUtils.longtoData2(item.getVerifyTime()));
                            }
                        };
                        moreListView.setAdapter(adapter);
                        moreListView.footLoadingLayout.setVisibility(View.GONE);
                    } else {
                        price = 0.00;
                        totalDoc.setText("总价：" + price);
                        // With no rows, the adapter is removed so rows from an earlier load
                        // disappear.
                        moreListView.setAdapter(null);
                        moreListView.footLoadingLayout.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102 is handled, so a cancelled filter screen keeps the
        // current doctor.
        if (requestCode==102&&resultCode==RESULT_OK){
            // A missing docId gives 0. That clears the doctor filter for later requests but does
            // not reload now.
            doctorId = data.getIntExtra("docId",0);
            if (doctorId!=0){
               initData();
            }
        }
    }
}
