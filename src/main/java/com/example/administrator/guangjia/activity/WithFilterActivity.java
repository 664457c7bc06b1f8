/*
 * Shows a filterable, paged list of award withdrawal records. The user picks a start date, end
 * date and status, types a name and an amount, and taps the query view. refresh() then resets
 * paging and getData() posts every criterion to one of two endpoints, chosen by the "filter"
 * intent extra. A successful reply is handed as a JSON array to the handler, which parses it with
 * Gson. The handler either rebuilds the adapter or appends to it, and decides whether more pages
 * exist. The scroll listener asks for the next page at the list's end, and isLoading keeps two
 * requests from overlapping.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithFilterActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ed_pay)
    EditText edPay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.swipemenu1)
    SwipeMenuLayout swipemenu1;
    @BindView(R.id.btnDelete1)
    Button btnDelete1;
    private CommonAdapter adapter;
    /**
     * Page size sent as "rows"; the handler compares each reply's length against it to detect the
     * last page.
     */
    private int rows = 20;
    /**
     * 1-based page index sent with each request; the handler advances it only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * True until the first reply after a refresh; that reply replaces adapterList and builds a new
     * adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Set before each request and cleared when the reply is handled or fails, so the scroll
     * listener will not fire a second request while one is pending.
     */
    private boolean isLoading;
    /**
     * Incremented by refresh(); replies to requests sent before the latest refresh are ignored.
     */
    private int requestSeq;
    /**
     * startTime and endTime hold "yyyy-MM-dd" strings from the date picker, or "" after the clear
     * button; they stay null until either is used.
     */
    private String startTime;
    private String endTime;
    /**
     * Server status code chosen in dialogShow; it stays set until the user picks another entry.
     */
    private String status;
    private String realName;
    private String payMoney;


    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    private View nodata;
    private DatePickerDialog datePickerDialog;
    /**
     * Tells the single shared date picker which field its result belongs to; the click handler
     * sets it just before showing the dialog.
     */
    private boolean isStart;

    /**
     * Formats each item's createTime for the row's time label.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Selects the endpoint in getData: 1 uses listPatientAward and 2 uses listAchieveAward; it is
     * -1 when the extra is absent.
     */
    private int filter;

    /**
     * Labels for the status dialog; their index maps to the codes set in dialogShow.
     */
    final String[] items = new String[] { "待审核", "通过", "未通过","取消" };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_filter);
        // Read before binding because getData relies on it to pick the request URL.
        filter = getIntent().getIntExtra("filter", -1);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        setTitle("提现筛选", "查询");
        initDatePickerDialog();
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops on a non-empty list whose last
                // visible position is the final row. For example, with 20 rows it fires when
                // position 19 is visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {
                            // Shows the list footer's loading indicator; both network callbacks
                            // hide it again.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from page 1 with the current filters, discarding rows
                // already shown.
                refresh();
            }
        });
    }

    /**
     * Builds one dialog, opened at today's date, that serves both date fields. The listener writes
     * into startTime or endTime depending on isStart.
     */
    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Ignores the callback unless the picker view is on screen.
                if (view.isShown()) {
                    // DatePicker months are zero-based, so one is added, and month and day are
                    // zero-padded to two digits. For example, month index 2 and day 5 produce
                    // "-03-05".
                    String date = year + "-" + ((month + 1) > 9 ? "" + (month + 1) : "0" + (month + 1)) + "-" + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);

                    if (isStart) {
                        startTime = date;
                        tvStarttime.setText(startTime);
                    } else {
                        endTime = date;
                        tvEndtime.setText(endTime);
                    }
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }


    /**
     * Sends one page request with all current filter values, plus the user id from SpUtil and
     * device fields. The reply is routed to the handler on success or cleared on failure; both
     * paths stop the refresh spinner and the footer loader.
     */
    private void getData() {
        isLoading = true;
        final int seq = requestSeq;
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("status", status);
        params.addBodyParameter("realName", realName);
        params.addBodyParameter("money", payMoney);
        // Stays null for any filter value other than 1 or 2.
        String url = null;
        if (filter == 1) {
            url = UrlUtil.listPatientAward;
        } else if (filter == 2) {
            url = UrlUtil.listAchieveAward;
        }
        http.send(HttpRequest.HttpMethod.POST, url,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("提现提现提现提现",responseInfo.result.toString());
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            // Only code 1 counts as success; any other code shows the server's msg
                            // and frees isLoading so the user can retry.
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Passes the "info" array to the handler as message 100, where
                                // parsing and list updates take place.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity and can
     * touch the list views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // Turns the info array into PersonAchieveBean objects through Gson using a
                    // TypeToken for the generic list type.
                    List<PersonAchieveBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<PersonAchieveBean>>() {
                    }.getType());
                    Log.d("提现大小提现大小",mDataList.size()+"");
                    // A reply as long as rows means another page may follow, so page advances. A
                    // shorter one ends paging: with rows 20, a reply of 20 moves to page 2 and a
                    // reply of 7 sets hasMoreData to false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh the collected list is replaced and the adapter rebuilt.
                    // Later pages are appended to the existing adapter, which therefore must
                    // already exist.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };


    /**
     * Creates a new adapter over adapterList and attaches it to the list. The no-data view is
     * toggled only here, so it reflects the first page after each refresh.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonAchieveBean>(this, adapterList, R.layout.item_with_pat) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // Shows userName alone when realName is empty; otherwise it shows realName
                // immediately followed by userName.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName() + item.getUserName());
                helper.setText(R.id.tv_money, item.getMoney() + "");
                // createTime is read as epoch milliseconds by new Date(long).
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
                if (item.getAuditor() != null) {
                    helper.setText(R.id.tv_status, item.getAuditor());
                } else {
                    helper.setText(R.id.tv_status, "");
                }
            }
        };

        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging so the next reply is treated as a first load, then requests page 1.
     */
    private void refresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @OnClick({R.id.tv_baseright, R.id.btnDelete1, R.id.tv_endtime, R.id.tv_starttime, R.id.rl_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                showProgressDialog("正在加载");
                // Name and amount are read from the inputs only when the query is pressed, so
                // edits made afterwards do not affect pull-to-refresh until the next query.
                realName = edName.getText().toString().trim();
                payMoney = edPay.getText().toString().trim();
                refresh();
                break;
            case R.id.btnDelete1:
                // The clear button resets only the dates; the status, name and amount filters keep
                // their values.
                startTime = "";
                endTime = "";
                tvStarttime.setText("");
                tvEndtime.setText("");
                swipemenu1.quickClose();
                break;
            case R.id.tv_endtime:
                isStart = false;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_starttime:
                isStart = true;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.rl_status:
                dialogShow(items);
                break;
        }
    }




    /**
     * Maps the chosen label index to a status code and shows the label; index 3 clears both so no
     * status filter is sent.
     */
    private void dialogShow(String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setItems(items, new DialogInterface.OnClickListener() {//添加列表
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        status = "verify";
                        tvStatus.setText("待审核");
                        break;
                    case 1:
                        status = "transfer";
                        tvStatus.setText("通过");

                        break;
                    case 2:
                        status = "notverify";
                        tvStatus.setText("未通过");
                        break;
                    case 3:
                        status = "";
                        tvStatus.setText("");
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();//生成并显示对话框
    }

}
