/*
 * Fetches a ranking of doctors by total money for a chosen job status and time range, and shows it
 * as a paged list. A spinner selection or a picked end time starts a fresh load through initData.
 * Reaching the bottom of the list sets isLoadMore, so the same method asks for the next page
 * instead. Each response is appended to infoEntityListLocal, the list the adapter shows, and the
 * handler rebuilds the adapter on message 1. The page counter is shared across calls and is rolled
 * back when a load-more fails or returns nothing.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.DoctorFirstBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.IntentUtil;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorFirstActivity extends BaseActivity implements View.OnClickListener {

    private TextView doctorNameSen;
    private TextView doctorTimeSen;
    private LoadMoreListView doctorSen;

    //加载更多判断
    private boolean isLoadMore;

    //在职离职判断
    private boolean isIncumbency = false;
    /**
     * Job status sent as jobStatus. It holds the spinner position: 0 for the first entry and 1 for
     * the second.
     */
    private static int isPosition;
    /**
     * Start and end of the time range as produced by DateUtils.dateToMins. Both stay null until
     * chosen in the pickers and are sent as starTime and endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * Rows from the latest response only; each success overwrites it.
     */
    private List<DoctorFirstBean.InfoEntity> infoEntityList;
    /**
     * Rows collected across pages and the list every adapter here is built over. initData clears
     * it only on a fresh load with the filter on.
     */
    private List<DoctorFirstBean.InfoEntity> infoEntityListLocal = new ArrayList<>();
    /**
     * Current adapter. It is set to null when a fresh load clears the rows, and message 1 replaces
     * it.
     */
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_first);
        // onCreate sends no request itself; the first load comes from a spinner selection or from
        // picking an end time.
        initSpinnerAdapter();
        initView();
    }

    private void initSpinnerAdapter() {
        final List<String> listSpinner = new ArrayList<>();
        listSpinner.add("在职");
        listSpinner.add("离职");
        Spinner isIncumbencySpinner = (Spinner) findViewById(R.id.is_incumbency_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listSpinner);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        isIncumbencySpinner.setAdapter(adapter);
        isIncumbencySpinner.setVisibility(View.VISIBLE);
        isIncumbencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both entries turn the filter on and store the position as the job status. For
                // example, choosing the second entry sends jobStatus 1 and reloads from page 1.
                if (position == 0) {
                    isIncumbency = true;
                    isPosition = 0;
                    initData();
                } else if (position == 1) {
                    isIncumbency = true;
                    isPosition = 1;
                    initData();
                } else {
                    isIncumbency = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {
        ImageView doctorBack = (ImageView) findViewById(R.id.iv_baseleft);
        doctorBack.setOnClickListener(this);
        TextView doctorTitle = (TextView) findViewById(R.id.tv_basetitle);
        doctorTitle.setText("医生业绩排名");
        TextView doctorRight = (TextView) findViewById(R.id.tv_baseright);
        doctorRight.setVisibility(View.GONE);
        TextView titleTv = (TextView) findViewById(R.id.tv_basetitle);

        doctorNameSen = (TextView) findViewById(R.id.doctor_name_sen);
        doctorNameSen.setOnClickListener(this);
        doctorTimeSen = (TextView) findViewById(R.id.doctor_time_sen);
        doctorTimeSen.setOnClickListener(this);
        doctorSen = (LoadMoreListView) findViewById(R.id.doctor_salary_list_sen);
        doctorSen.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A load-more starts only when scrolling stops with the last position visible.
                // Setting isLoadMore makes initData advance the page instead of resetting it to 1.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//停止滚动
                    //获取最后一个可见view的位置
                    int lasPos = view.getLastVisiblePosition();
                    //到底
                    if (lasPos == doctorSen.getCount() - 1) {
                        // The footer stays shown until the handler, a failure or an empty response
                        // hides it.
                        doctorSen.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoadMore = true;
                        initData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        doctorSen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row opens the salary list, and no row data is passed along.
                IntentUtil.overlay(DoctorFirstActivity.this, DoctorSalaryActivity.class);
            }
        });

    }

    /**
     * Sends the ranking request. A load-more asks for the next page of rows and adds it to the
     * list; any other call starts again at page 1.
     */
    private void initData() {
        // isLoadMore is reset below, before the response arrives, so the callbacks use this copy
        // to decide whether to roll page back.
        final boolean more = isLoadMore;
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // With the filter on and no page being added, old rows are cleared before asking. The
        // response then replaces the list instead of being added after stale entries. The adapter
        // reference is dropped so the handler builds a new one.
        if (isIncumbency && !isLoadMore) {
            if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                infoEntityListLocal.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter = null;
                }
            }
        }
        // Cleared here so any later call that does not come from the scroll listener starts again
        // at page 1.
        isLoadMore = false;
        // The stored user id, or an empty string when none is saved.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("deviceToken", device_token);
        requestParams.addBodyParameter("deviceType", "android");
        requestParams.addBodyParameter("userId", id);
        requestParams.addBodyParameter("verCode", UrlUtil.code);
        requestParams.addBodyParameter("starTime", startTime);
        requestParams.addBodyParameter("endTime", endTime);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("rows", rows + "");
        // jobStatus is sent only after a spinner selection has turned the filter on.
        if (isIncumbency) {
            requestParams.addBodyParameter("jobStatus", isPosition + "");
            Log.e("jobStatus", isPosition + "");
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.rankDoctorAchieve, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("responseInfo", "responseInfo" + responseInfo.result);
                String str = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Success is recognised by the msg text. Otherwise code 2 means the user no
                    // longer exists, and any other reply shows its own msg. A missing msg or code
                    // key throws JSONException, which is only logged.
                    if (jsonObject.getString("msg").equals("请求成功")) {
                        Gson gson = new Gson();
                        DoctorFirstBean doctorSalaryBean = gson.fromJson(str, DoctorFirstBean.class);
                        infoEntityList = doctorSalaryBean.getInfo();
                        if (infoEntityList != null && infoEntityList.size() > 0) {
                            // New rows are appended, then message 1 rebuilds the adapter over the
                            // whole collected list.
                            infoEntityListLocal.addAll(infoEntityList);
                            handler.sendEmptyMessage(1);

                        } else {
                            if (infoEntityList == null || infoEntityList.size() == 0) {
                                // An empty load-more undoes its page step. If page 3 came back
                                // empty, page returns to 2, and the next bottom reach asks for
                                // page 3 again.
                                if (more) {
                                    page--;
                                }
                                doctorSen.footLoadingLayout.setVisibility(View.GONE);
                                ToastUtil.showToast("没有更多了");
                            } else {
                                ToastUtil.showToast("我也不知道啊");
                            }
                        }
                    } else if (jsonObject.getInt("code") == 2) {
                        ToastUtil.showToast("用户不存在，请重新登录");
                    } else {
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("responseInfo", "responseInfo" + s);
                // A failed load-more also returns page to its previous value, while a failed fresh
                // load leaves page at 1.
                if (more) {
                    page--;
                }
                doctorSen.footLoadingLayout.setVisibility(View.GONE);
                ToastUtil.showToast("网络请求失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.doctor_name_sen:
                TimePickerView pvTime = new TimePickerView.Builder(DoctorFirstActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picking a start time only stores and shows it; no request is sent until
                        // an end time is picked.
                        startTime = DateUtils.dateToMins(date);
                        doctorNameSen.setText(startTime);
                    }
                }).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.doctor_time_sen:
                TimePickerView pvTimes = new TimePickerView.Builder(DoctorFirstActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = DateUtils.dateToMins(date);
                        // endTime is stored first, but data loads only once a start time exists.
                        // Picking the end time first shows a prompt and leaves its label
                        // unchanged.
                        if (startTime == null || startTime.equals("")) {
                            ToastUtil.showToast("请选择开始时间");
                        } else {
                            if (endTime == null || endTime.equals("")) {
                                ToastUtil.showToast("请选择结束时间");
                            } else {
                                doctorTimeSen.setText(endTime);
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
     * Message 1 sets a new adapter over infoEntityListLocal each time and hides the loading
     * footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                        adapter = new CommonAdapter<DoctorFirstBean.InfoEntity>(DoctorFirstActivity.this, infoEntityListLocal, R.layout.doctor_salary_first_item) {
                            @Override
                            public void convert(ViewHolder helper, DoctorFirstBean.InfoEntity item, int position) {
                                // Each row shows the doctor name and total money with their
                                // labels.
                                helper.setText(R.id.doctor_name_sa, "医生：" + item.getDoctorName());
                                helper.setText(R.id.doctor_name_sal, "金额：" + item.getTotalMoney());
                            }
                        };
                        doctorSen.setAdapter(adapter);
                        doctorSen.footLoadingLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
}
