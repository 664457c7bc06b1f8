/*
 * Lets the user filter dispensing orders by patient name, date range, hospital, department, status
 * and herbal flag, and pages through the matching orders in a list. Filters are set through
 * dialogs, child activities and swipe menus that clear them, but they only reach the server when
 * the title's query button or pull-to-refresh calls refresh(). refresh() resets paging and calls
 * getData(), which posts every current filter plus page and rows. A successful response goes to
 * mhandler, which decides whether more pages exist and either rebuilds the adapter through
 * initData() or appends to it. Scrolling to the bottom calls getData() again for the next page,
 * with isLoading and hasMoreData stopping repeat requests.
 */
package com.example.administrator.guangjia.price;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.DepartActivity;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:发药单---筛选查询列表界面
 */
public class MedInvoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ed_name)
    EditText edName;//患者姓名
    /**
     * Result list; its footLoadingLayout is shown while a next page loads and hidden whenever any
     * response arrives.
     */
    private LoadMoreListView lv_income;
    /**
     * Built again by initData() for every first page; later pages are appended through addData;
     * stays null until the first successful response.
     */
    private CommonAdapter adapter;
    /**
     * Empty-state view, shown only when a first page returns no rows.
     */
    private View nodata;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;

    @BindView(R.id.btnDelete1)
    Button btnDelete1;
    @BindView(R.id.btnDelete2)
    Button btnDelete2;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_hosp)
    RelativeLayout rlHosp;
    @BindView(R.id.tv_hosp)
    TextView tvHosp;//医院
    @BindView(R.id.rl_depart)
    RelativeLayout rlDepart;
    @BindView(R.id.tv_depart)
    TextView tvDepart;//科室
    @BindView(R.id.rl_isDetial)
    RelativeLayout rlIsDetial;
    @BindView(R.id.swipemenu1)
    SwipeMenuLayout swipemenu1;
    @BindView(R.id.swipemenu2)
    SwipeMenuLayout swipemenu2;
    @BindView(R.id.tv_status)
    TextView tvStatus;//状态
    @BindView(R.id.tv_isdetial)
    TextView tvIsdetial;//草药
    @BindView(R.id.swipemenu3)
    SwipeMenuLayout swipemenu3;
    @BindView(R.id.btnDelete3)
    Button btnDelete3;

    // 选中的开始时间，结束时间
    private String startTime;
    /**
     * Both hold "yyyy-MM-dd" strings from the date picker; when null or empty, getData() leaves
     * the parameter out of the request.
     */
    private String endTime;
    // 判断时开始还是结束时间
    private boolean isStart;
    /**
     * One dialog serves both date fields; isStart, set just before show(), picks the field
     * onDateSet fills.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Sent as the status parameter; dialogShow sets it, and the default matches the 通过 option.
     */
    private String status = "verified";//本类的状态

    /**
     * Page size, and also the threshold mhandler uses to decide whether another page may exist.
     */
    private int rows = 20;//加载大小
    /**
     * Next page to request; starts at 1, refresh() resets it, and it grows only after a full page
     * arrives.
     */
    private int page = 1;//页数
    /**
     * True from the start of getData() until the response is handled, so scroll events don't fire
     * a second request for the same page.
     */
    private boolean isLoading;//是否在加载
    private int requestSeq;

    private SwipeRefreshLayout swipeRefreshLayout;

    // 是否第一次加载数据
    private boolean isFirstLoading = true;
    // 是否还有更多数据可以加载
    private boolean hasMoreData = true;
    /**
     * Backing list shared with the adapter; onItemClick indexes it by list position.
     */
    private List<PriceBean> adapterList = new ArrayList<>();
    // 患者姓名
    private String patientName;
    /**
     * Formats each row's createTime, read as epoch milliseconds.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private HospitalBean hospitalBean;// 医院
    private DepartBean departBean;// 科室

    /**
     * Order must match the case indexes in dialogShow, which turn the chosen index into a status
     * value.
     */
    final String items[] = {"待审核", "通过", "未通过", "已发药"};
    /**
     * Order must match the cases in dialogShow2, which map the index to the isDetail flag.
     */
    final String items2[] = {"没有草药", "有草药", "所有的"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_invoice);
        // Binding comes after setContentView so the annotated views exist; initView and the click
        // handler rely on them.
        ButterKnife.bind(this);
        // No data is requested here; the list stays empty until the query button or
        // pull-to-refresh calls refresh().
        initView();
    }

    public void initView() {

        setTitle("发药单筛选", "查询");
        // 初始化日期选择对话框
        initDatePickerDialog();

        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The list is checked only when scrolling stops, so one fling causes at most one
                // next-page request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 如果有数据的话才去判断是否滚动到底部
                    if (lv_income.getCount() == 0)
                        return;
                    // 判断滚动到底部
                    int totalItemCount = view.getLastVisiblePosition();
                    // Example: with 20 rows loaded, count is 20 and the last visible position 19
                    // equals count - 1, so page 2 is requested, unless the last page was short or
                    // a request is already running.
                    if (hasMoreData && !isLoading && totalItemCount == lv_income.getCount() - 1) {
                        // 加载更多
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);// 显示正在加载更多的圆形进度条
                        getData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same reset-and-reload path as the query button, with
                // the filters as they currently stand.
                refresh();
            }
        });

    }

    /**
     * 初始化开始时间结束时间
     */
    private void initDatePickerDialog() {

        // The picker opens on today's date; later choices aren't fed back, so each opening starts
        // from the date the dialog was built with.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Returns without changing either field when the picker isn't on screen.
                if (!view.isShown())
                    return;

                // Month from the picker is zero-based, so 1 is added before padding; e.g. month 2
                // and day 5 give "-03-05".
                String string = year
                        + "-"
                        + ((month + 1) > 9 ? ("" + (month + 1)) : ("0" + (month + 1)))
                        + "-"
                        + (dayOfMonth > 9 ? ("" + dayOfMonth) : ("0" + dayOfMonth));

                if (isStart) {
                    startTime = string;
                    tvStarttime.setText(startTime);
                } else {
                    endTime = string;
                    tvEndtime.setText(endTime);
                }

            }
        };

        // 初始化对话框
        datePickerDialog = new DatePickerDialog(this, listener, year, month, day);

    }

    private void getData() {
        // The progress dialog and the isLoading flag are both cleared only in the callbacks below.
        showProgressDialog("正在加载");
        isLoading = true;
        final int seq = ++requestSeq;
        // The logged-in user id is read from preferences, with "" when none was saved.
        String id = SpUtil.getString(MedInvoiceActivity.this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("status", status);
        params.addBodyParameter("isDetail", flag);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Blank dates are left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(startTime)) {
            params.addBodyParameter("starTime", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            params.addBodyParameter("endTime", endTime);
        }

        // Always added, using the name captured at the last query-button tap.
        params.addBodyParameter("patientName", patientName);

        // Hospital and department are sent only while a selection exists; the delete buttons null
        // them so later queries drop them.
        if (hospitalBean != null) {
            params.addBodyParameter("hospId", "" + hospitalBean.getHospId());
        }
        if (departBean != null) {
            params.addBodyParameter("departId", "" + departBean.getDepartId());
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMedInvoice, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i(tag, "发药单列表" + responseInfo.result.toString());
                Log.i(tag, "状态 " + status);
                // All three loading indicators are hidden before parsing, so the UI settles even
                // if the body proves invalid.
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    // Code 1 means success; the info array goes to mhandler as message 100, where
                    // it is parsed and applied.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        mhandler.obtainMessage(100, seq, 0, js).sendToTarget();

                    } else {
                        ToastUtil.showToast(msg);
                        // On a server-side error, loading is unblocked but page and hasMoreData
                        // stay as they were, so scrolling retries the same page.
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                // After a network failure, page is unchanged, so the next scroll or refresh asks
                // for the same page again.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * Turns message 100 into PriceBean rows and applies them to the list.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PriceBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PriceBean>>() {
                    }.getType());

                    Log.d("发货单大小", "" + mDataList.size());

                    // Each page is reversed on its own before use: a page arriving as A, B, C is
                    // shown C, B, A, and later pages are still added after it.
                    Collections.reverse(mDataList);
                    // Example with rows 20: 20 items move page on to the next number; 7 items set
                    // hasMoreData false, so scrolling stops requesting.
                    if (mDataList.size() >= rows) {// 还有数据可以加载
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A first page (first load or after refresh()) replaces the whole list and
                    // builds a new adapter; any other page is appended.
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

                default:
                    break;
            }
        }
    };
    String tag = "发药单";
    String flag = "";//草药标识

    public void initData() {

        // Each row shows patient name, department and creation time from its PriceBean.
        adapter = new CommonAdapter<PriceBean>(this, adapterList, R.layout.item_med_invoice) {

            @Override
            public void convert(ViewHolder helper, PriceBean item, final int position) {
                helper.setText(R.id.tv_patient_name, item.getPatientName());
                helper.setText(R.id.tv_depart, item.getDepartName());
                helper.setText(R.id.tv_time, dateFormater.format(Long.valueOf(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty view depends only on the first page; pages appended later never change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resetting these three makes the next response replace the list instead of appending, and
        // lets scroll paging run again.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * 状态选择
     */
    private void dialogShow(String[] items) {

        // Choosing a status only updates the field and label; nothing is reloaded until the query
        // button or pull-to-refresh.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        status = "verify";
                        tvStatus.setText("待审核");
                        break;
                    case 1:
                        status = "verified";
                        tvStatus.setText("通过");
                        break;

                    case 2:

                        status = "notverify";
                        tvStatus.setText("未通过");
                        break;

                    case 3:
                        status = "send";
                        tvStatus.setText("已发药");
                        break;

                    default:
                        break;
                }
            }
        });
        builder.create().show();


    }

    private void dialogShow2(String[] items) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        // The flag is sent as isDetail: "0" without herbs, "1" with herbs, and ""
                        // for all.
                        flag = "0";
                        tvIsdetial.setText("没有草药");
                        break;
                    case 1:
                        flag = "1";
                        tvIsdetial.setText("有草药");
                        break;
                    case 2:
                        flag = "";
                        tvIsdetial.setText("所有的");
                        break;
                    default:
                        break;
                }
            }

        });
        builder.create().show();


    }


    @OnClick({R.id.tv_baseright, R.id.btnDelete1, R.id.btnDelete2, R.id.tv_endtime,
            R.id.rl_status, R.id.tv_starttime, R.id.rl_hosp, R.id.rl_depart, R.id.rl_isDetial, R.id.btnDelete3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // refresh() goes on to getData(), which shows the progress dialog again.
                showProgressDialog("正在加载");
                // The name is captured only here, so text typed after a query is ignored by scroll
                // paging until the next query.
                patientName = edName.getText().toString().trim();
                refresh();
                break;
            case R.id.btnDelete1:
                // Clears both dates, so later requests leave out the date parameters; the swipe
                // menu is then closed.
                startTime = "";
                endTime = "";
                tvStarttime.setText("");
                tvEndtime.setText("");

                swipemenu1.quickClose();
                break;

            case R.id.btnDelete2:
                // A null hospital makes getData() leave out hospId.
                hospitalBean = null;
                tvHosp.setText("");
                swipemenu2.quickClose();
                break;

            case R.id.tv_endtime:
                // isStart is set before show() so onDateSet writes into the tapped field.
                isStart = false;
                if (datePickerDialog != null)
                    datePickerDialog.show();
                break;
            case R.id.tv_starttime:
                isStart = true;
                if (datePickerDialog != null)
                    datePickerDialog.show();
                break;

            case R.id.btnDelete3:
                // A null department makes getData() leave out departId.
                departBean = null;
                tvDepart.setText("");
                swipemenu3.quickClose();
                break;


            case R.id.rl_depart:
                // Request codes 101 and 102 tell apart the hospital and department results in
                // onActivityResult.
                startActivityForResult(new Intent(this, DepartActivity.class), 102);
                break;

            case R.id.rl_hosp:
                startActivityForResult(new Intent(this, HospitalActivity.class), 101);
                break;
            case R.id.rl_status:
                dialogShow(items);

                break;

            case R.id.rl_isDetial:
                dialogShow2(items2);
                break;
            default:
                break;
        }


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            // List position indexes adapterList directly, so the row tapped maps to the same bean
            // that was drawn.
            PriceBean medInvoiceBean = adapterList.get(position);
            startActivity(new Intent(this, MedInvoiceDetailActivity.class).putExtra("MedInvoiceBean", medInvoiceBean));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are applied; a cancelled picker keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            Bundle b = data.getExtras();

            switch (requestCode) {
                case 101:
                    // The returned bean replaces the hospital filter and its label; it is sent at
                    // the next query.
                    hospitalBean = (HospitalBean) b.getSerializable("HospitalBean");
                    tvHosp.setText(hospitalBean.getHospName());
                    break;
                case 102:
                    departBean = (DepartBean) b.getSerializable("DepartBean");
                    tvDepart.setText(departBean.getDepartName());
                    break;

                default:
                    break;
            }
        }
    }
}
