/*
 * Shows an expense-ratio breakdown as a paged list, with a footer holding the list totals and a
 * second summary block for a start/end date range. getData sends request 0 with the category type,
 * period, page and rows. Its totals go into count and money, and its info array goes to handler
 * message 100, which builds or extends the adapter. getDate1 sends request 1 with the two dates,
 * and handler message 101 fills the second footer block. Both requests clear and refill the shared
 * map field. refresh resets paging so the next page-0 response replaces the list instead of
 * appending.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.AchievePropBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报销比例
 */
public class expenseProportActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {
    /**
     * Sent as the "type" parameter; starts at "ptype" and is switched by the category dialog items
     * to "ptype", "stype", "unit", "100", "2" or "3".
     */
    private String type = "ptype";//财务用
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView lv_income;
    /**
     * Server totalMoney from the last successful request 0; it is the denominator for every money
     * percentage, and a zero value skips those percentages.
     */
    private double money;
    private CommonAdapter adapter;

    private Dialog dialog;
    TextView pop_all;
    TextView pop_today;
    TextView pop_yestaday;
    TextView pop_money;
    TextView pop_month;
    TextView pop_selftime;
    /**
     * Server totalCount from the last successful request 0; it is the denominator for the count
     * percentages, and zero skips them.
     */
    private int count;
    /**
     * Paging state: rows is the page size, page is the next page to ask for, isFirstLoading says
     * the next response replaces the list, hasMoreData turns false after a short page, and
     * isLoading blocks overlapping scroll loads.
     */
    private int rows = 30;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private boolean isLoading;
    private List<AchievePropBean> adapterList = new ArrayList<>();
    /**
     * Multiplies by 100 and keeps three decimals, so a ratio of 0.125 shows as "12.500%".
     */
    DecimalFormat percentFormat = new DecimalFormat("0.000%");
    private TextView tv_total_num;
    private TextView tv_total_money;
    private TextView tv_num_pro;
    private TextView tv_money_pro;
    private TextView tv_total_num2;
    private TextView tv_total_money2;
    private TextView tv_num_pro2;
    private TextView tv_money_pro2;
    private TextView daishou;

    private TextView pro22;
    /**
     * Sent as "times"; null until radioMonth sets "month" or a month picker sets a "year-MM"
     * string.
     */
    private String date;

    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.radio_month)
    TextView radioMonth;
    @BindView(R.id.radio_time)
    TextView radioTime;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * ButterKnife.bind must run before initView, which uses the bound views. The month dates are
     * set before the watchers are attached, so filling them does not fire getDate1; both requests
     * are then sent explicitly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yejibili2);
        ButterKnife.bind(this);
        setTitle("报销比例","流水账");
        initView();
        getTimeOfMonthStart();
        startTime.addTextChangedListener(dateWatcher);
        endTime.addTextChangedListener(dateWatcher);
        getData();
        getDate1();
    }
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.start_time)
    TextView startTime;
    /**
     * Fills startTime with the first day of the current month and endTime with its last, using
     * getActualMaximum, so a 30-day month ends on the 30th.
     */
    public void getTimeOfMonthStart() {
        SimpleDateFormat dateFormater = new SimpleDateFormat(
                "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.getTime();
        startTime.setText("" + dateFormater.format(cal.getTime()));
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        endTime.setText(dateFormater.format(cal.getTime()));

    }

    /**
     * Wires the click listeners, the footer, scroll paging and swipe refresh; it needs the
     * ButterKnife fields already bound.
     */
    public void initView() {
        riqi.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        lv_income = (ListView) findViewById(R.id.lv);
        View footView = getLayoutInflater().inflate(R.layout.yejibi_footer_view, null);
        LinearLayout line_money4 = (LinearLayout) footView.findViewById(R.id.line_money4);
        // This row of the shared footer layout is hidden on this screen.
        line_money4.setVisibility(View.GONE);
        tv_total_num = (TextView) footView.findViewById(R.id.tv_total_num);
        tv_total_money = (TextView) footView.findViewById(R.id.tv_total_money);
        tv_num_pro = (TextView) footView.findViewById(R.id.tv_num_pro);
        tv_money_pro = (TextView) footView.findViewById(R.id.tv_money_pro);
        //流水合计
        tv_total_num2 = (TextView) footView.findViewById(R.id.tv_total_num2);
        tv_total_money2 = (TextView) footView.findViewById(R.id.tv_total_money2);
        tv_num_pro2 = (TextView) footView.findViewById(R.id.tv_num_pro2);
        tv_money_pro2 = (TextView) footView.findViewById(R.id.tv_money_pro2);
        daishou = (TextView) footView.findViewById(R.id.text_daishou_num);
        pro22 = (TextView) footView.findViewById(R.id.tv_money_pro22);

        // The footer counts in getCount(), so getCount() - 1 is the footer's position, and the
        // scroll check below fires when the footer becomes visible.
        lv_income.addFooterView(footView, null, true);
        lv_income.setOnItemClickListener(this);

        // Switches the period to "month" and reloads from the first page.
        radioMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                date="month";
                Log.i(tag,"yy  "+time);
                refresh();
            }
        });
        radioTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTime();
            }
        });
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only idle scroll states are checked, so one fling triggers at most one check.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int position = view.getLastVisiblePosition();
                    // 滑到底部时加载下一页
                    if (hasMoreData && !isLoading && position == lv_income.getCount() - 1) {
                        // isLoading is set before the request so that further idle events cannot
                        // send a duplicate page request; the response or a failure clears it.
                        isLoading = true;
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull-to-refresh reloads from page 1; onSuccess and onFail stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Opens a date picker preset to today and keeps only the year and month. For example, month
     * index 2 becomes "year-03".
     */
    private void getTime() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int day) {
                // The callback refreshes only while the picker view is shown.
                if (dp.isShown()) {

                    // month is zero-based: adding 1 and padding single digits turns index 0 into
                    // "01" and index 10 into "11".
                    date = year + "-" + ((month + 1) > 9 ? (month + 1) + "" : "0" + (month + 1));

                    time=date;

                    refresh();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Runs only when the first page of a load arrives. It builds a new adapter over adapterList
     * and fills the first footer block. Each row shows its share of the server totals; for
     * example, count 40 of totalCount 200 shows "20.000%".
     */
    public void initData() {
        adapter = new CommonAdapter<AchievePropBean>(this, adapterList, R.layout.item_yejibili) {

            @Override
            public void convert(ViewHolder helper, final AchievePropBean item, int position) {
                //填充数据
                helper.setText(R.id.tv_typeName, item.getStatisKey());
                // The count percentage is left unset when the total is zero, because dividing by
                // it would give an infinite or NaN ratio.
                if (count != 0) {
                    helper.setText(R.id.tv_count_pro, percentFormat.format((double) item.getCount() / count) + "");
                }
                helper.setText(R.id.tv_count, item.getCount() + "");
                if (money != 0) {
                    helper.setText(R.id.tv_money_pro, percentFormat.format(item.getMoney() / money) + "");
                }
                helper.setText(R.id.tv_money, item.getMoney() + "");

            }

        };

        //最下边的财务的东西

        int tempcount = 0;
        // Sums the rows loaded so far, so the footer percentage is loaded rows over the server
        // total. For example, rows summing to 50 against a total of 200 show "25.000%".
        double tempmoney = 0;
        if (adapterList != null && adapterList.size() > 0) {
            for (AchievePropBean propBean : adapterList) {
                tempcount += propBean.getCount();
                tempmoney += propBean.getMoney();
            }
        }
        tv_total_num.setText(count + "");
        // Uses default-locale number grouping, so large totals get separators.
        tv_total_money.setText(NumberFormat.getInstance().format(money));
        if (count != 0) {
            tv_num_pro.setText(percentFormat.format((double) tempcount / count) + "");
        }

        if (money != 0) {
            tv_money_pro.setText(percentFormat.format(tempmoney / money) + "");
        }
        lv_income.setAdapter(adapter);
    }


    String tag = "报销";
    /**
     * Read from preferences while the activity object is being constructed, before onCreate.
     */
    String id = SpUtil.getString(this, "userId", "");
    /**
     * One parameter map shared by getData and getDate1; each call clears it before refilling it.
     */
    Map<String, String> map = new HashMap<>();
String time="";
    /**
     * Sends request code 0, whose response is handled in onSuccess. The page and rows values
     * choose which slice comes back.
     */
    private void getData() {
        showProgressDialog("正在加载");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("type", type);//ptype  stype  unit  100 2 3
        map.put("times",date);
        map.put("page", page + "");
        map.put("rows", rows + "");
        uri= UrlUtil.baoxiaoBL;
        OkGoUtil.postHttp(0, uri, map, this);
    }
    String startTimes ;
String endTimes;
/**
 * Reads both date views and sends request code 1 without a progress dialog. The start key is sent
 * as "starTime", exactly as spelled here.
 */
private void getDate1(){
    startTimes  = startTime.getText().toString();
    endTimes = endTime.getText().toString();
    map.clear();
    map.put("deviceToken", device_token);
    map.put("deviceType", "android");
    map.put("userId", id);
    map.put("verCode", UrlUtil.code);
    map.put("page", page + "");
    map.put("rows", rows + "");
    map.put("starTime",startTimes);
    map.put("endTime", endTimes);
    OkGoUtil.postHttp(1,UrlUtil.achieveList,map,this);
}
/**
 * A date picked for start_time or end_time shows in its view; the summary is fetched again then.
 */
TextWatcher dateWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        getDate1();
    }
};
    /**
     * A click on any dialog item first dismisses the category sheet. Each item then sets type and
     * the label and reloads from page 1.
     */
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // For start_time and end_time, the text is read right after the picker opens, so it may
        // still hold the previous date; dateWatcher fetches the summary once the pick shows.
        switch (v.getId()) {

            case R.id.start_time:
                TimePickers.getDateTime(this, startTime);
                startTimes  = startTime.getText().toString();
                Log.i(tag,"startTimes "+startTimes);
                break;
            case R.id.end_time:
                TimePickers.getDateTime(this, endTime);
                endTimes = startTime.getText().toString();
                Log.i(tag,"startTimes "+startTimes);
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this,payItem.class));
                break;
            case R.id.riqi:
                showDialog();
                break;
            // The label here is a fixed string, not the item's own text.
            case R.id.pop_money:
                riqi.setText("支出流水账");
                type="100";
                refresh();
                break;
            case R.id.pop_all:
                type="ptype";
                riqi.setText(pop_all.getText().toString());
                refresh();
                break;
            case R.id.pop_month:
                type="stype";
               riqi.setText("二级分类");
                refresh();

                break;
            case R.id.pop_selftime:
                riqi.setText(pop_selftime.getText().toString());
                type="unit";
                refresh();
                break;
            case R.id.pop_today:
                type="2";
                riqi.setText(pop_today.getText().toString());
                refresh();
                break;
            // Sets type "3" and the label at once, but reloads only after a month is picked;
            // cancelling the picker leaves the new type in place without a reload.
            case R.id.pop_yestaday:
                type="3";
                riqi.setText(pop_yestaday.getText().toString());
                Calendar c=Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        if (dp.isShown()) {

                      date= year+"-"+((month+1) > 9 ? (month + 1) + "" : "0" + (month + 1));

                            time=date;
                            refresh();
                        }
                    }
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)).show();


                break;

            default:
                break;
        }
    }

 /**
  * Builds the bottom-anchored, full-width category sheet once and reuses it on later calls.
  */
 private void showDialog(){
     if (dialog == null) {
         dialog = new Dialog(this, R.style.Theme_Light_Dialog);
         View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_baoxiao, null);
         dialog.setContentView(dialogView);
         Window window = dialog.getWindow();
         window.setBackgroundDrawableResource(android.R.color.transparent); // 设置窗口背景色为透明色
         window.setGravity(Gravity.BOTTOM);//设置窗口显示位置
         WindowManager.LayoutParams lp = window.getAttributes();
         lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框的宽高
         lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
         window.setAttributes(lp);

         pop_money = (TextView) dialogView.findViewById(R.id.pop_money);
         pop_money.setOnClickListener(this);
         pop_all = (TextView) dialogView.findViewById(R.id.pop_all);
         pop_all.setOnClickListener(this);
         pop_month = (TextView) dialogView.findViewById(R.id.pop_month);
         pop_month.setOnClickListener(this);
         pop_selftime = (TextView) dialogView.findViewById(R.id.pop_selftime);
         pop_selftime.setOnClickListener(this);
         pop_today = (TextView) dialogView.findViewById(R.id.pop_today);
         pop_today.setOnClickListener(this);
         pop_yestaday = (TextView) dialogView.findViewById(R.id.pop_yestaday);
         pop_yestaday.setOnClickListener(this);
         View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
         tv_dismiss.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Closing without a choice resets the label to the prompt text but leaves type
                 // unchanged.
                 dialog.dismiss();
                 riqi.setText("请选择分类");
             }
         });

     }
    dialog.show();
 }

    /**
     * isLoading is not reset here; the response or a failure clears it.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null && i != adapterList.size()) {

        }
    }
    String uri = UrlUtil.baoxiaoBL;
    /**
     * Request 0 with code 1 stores the totals and hands the info array to the handler; any other
     * code shows the server msg. A JSON error clears isLoading and is reported to the crash
     * manager. Request 1 always shows the bean's msg and forwards the raw JSON on code 1.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  "+json);
        dismissProgressDialog();
        if (requestCode==0) {
            swipeRefreshLayout.setRefreshing(false);
            dismissProgressDialog();
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                if (code == 1) {
                    // optInt yields 0 and optDouble yields NaN when the key is missing.
                    count = jsonObj.optInt("totalCount");//合计
                    money = jsonObj.optDouble("totalMoney");

                    JSONArray js = jsonObj.getJSONArray("info");
                    Message msg1 = handler.obtainMessage(100, js);
                    msg1.sendToTarget();
                } else {
                    isLoading = false;
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                isLoading = false;
                PgyCrashManager.reportCaughtException(getApplication(),e);
                e.printStackTrace();
            }
        }else if(requestCode==1){
            A_financeBean bean=new Gson().fromJson(json,A_financeBean.class);
            ToastUtil.showToast(bean.getMsg());
            if (bean.getCode()==1){
                Message msg = handler.obtainMessage(101, json);
                msg.sendToTarget();
            }
        }
    }


    /**
     * The same handler serves both request codes, so it clears the loading flag and spinner
     * whatever request failed, which lets a later scroll retry.
     */
    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
    /**
     * Message 100 turns the info array into beans and applies paging. With rows 30, a full page of
     * 30 advances page to 2, and a page of 12 sets hasMoreData false. The first page rebuilds the
     * adapter through initData; later pages are appended.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<AchievePropBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<AchievePropBean>>() {
                    }.getType());
                    Log.d("业绩比例大小业绩比例大小", mDataList.size() + "");
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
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
                // Parses the raw JSON again and writes its six summary values into the second
                // footer block.
                case 101:
                    String result = (String) msg.obj;
                    Log.i(tag,"------------------"+result);
                    A_financeBean bean=new Gson().fromJson(result,A_financeBean.class);
                    tv_total_money2.setText(bean.getReceiveMoney() + "");
                    tv_num_pro2.setText(bean.getEntryCount() + "");
                    pro22.setText(bean.getEntryMoney()+"");
                    tv_money_pro2.setText(bean.getTotalMoney() + "");
                    daishou.setText(bean.getTotalCount() + "");
                    tv_total_num2.setText(bean.getReceiveCount() + "");

                    break;
            }
        }
    };

    /**
     * Bound to tv_baseright by the generated binding, which calls this no-argument method.
     */
    @OnClick(R.id.tv_baseright)
    public void onClick() {
        startActivity(new Intent(this,payItem.class));
    }
}
