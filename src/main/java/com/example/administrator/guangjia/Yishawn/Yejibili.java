/*
 * Shows counts and money per statisKey category for a chosen period, fetched by POST from
 * UrlUtil.url7, each row with its share of the server's totals. getData posts the period in
 * "times" together with page and rows. On success it stores totalCount and totalMoney in count and
 * money, fills the footer summary views, and posts the info array to the handler. The handler
 * parses it into AchievePropBean rows and either rebuilds the adapter through initData or appends.
 * The period is picked from a bottom dialog opened by riqi, and each option sets type and calls
 * refresh. Tapping a row opens AchieveDetailActivity with the bean.
 */
package com.example.administrator.guangjia.Yishawn;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.AchievePropBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**业绩比例*/
public class Yejibili extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private CommonAdapter adapter;
    private ListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Dialog dialog;
    private TextView tv_total_num;
    private TextView tv_total_money;
    private TextView tv_num_pro;
    /**
     * Sent as "times". It holds "all", "month", "today", "yesterday", or a year-month string from
     * the date picker.
     */
    private String type = "all";
    /**
     * Page size. A reply with at least 30 rows means another page may exist.
     */
    private int rows = 30;
    /**
     * 1-based page number. It is reset by refresh and incremented by the handler after each full
     * page.
     */
    private int page = 1;
    /**
     * When true, the next handler batch replaces adapterList and calls initData instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<AchievePropBean> adapterList = new ArrayList<>();
    /**
     * Set in getData and cleared on each outcome. The scroll listener checks it to avoid
     * overlapping page requests.
     */
    private boolean isLoading;
    private String date;
    private TextView tv_money_pro;
    private TextView text_allnum4;
    private TextView tv_money_pro4;
    private TextView tv_total_money4;
    private TextView tv_num_pro4;
    private TextView tv_total_num4;
    private TextView tv_end4;
    private TextView tv_total_money2;
    private TextView tv_total_num3;
    private TextView tv_total_money3;
    private TextView tv_total_num2;
    private int count1;
    private double money2;
    /**
     * totalMoney from the latest successful reply, used as the divisor for each row's money share
     * in convert.
     */
    private double money;
    /**
     * totalCount from the latest successful reply, used as the divisor for each row's count share
     * in convert.
     */
    private int count;
    private double money4;
    private int count14;
    /**
     * Bound by ButterKnife in onCreate, so it stays null until bind runs.
     */
    @BindView(R.id.riqi)
    TextView riqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yejibili);
        // Must precede initView, which calls riqi.setOnClickListener and would otherwise throw a
        // NullPointerException.
        ButterKnife.bind(this);
        setTitle("业绩比例", "");
        initView();
        getData();
    }

    public void initView() {
        riqi.setOnClickListener(this);
        lv_income = (ListView) findViewById(R.id.lv);
        // The summary footer is inflated once and added as the last list position. onItemClick
        // skips it by comparing the position with adapterList.size().
        View footView = getLayoutInflater().inflate(R.layout.yejibi_footer_view, null);
        LinearLayout line_daishou = (LinearLayout) footView.findViewById(R.id.line_daishou);
        // The line_daishou row of the footer is hidden as soon as the footer is built.
        line_daishou.setVisibility(View.GONE);
        tv_total_num = (TextView) footView.findViewById(R.id.tv_total_num);
        tv_total_money = (TextView) footView.findViewById(R.id.tv_total_money);
        tv_num_pro = (TextView) footView.findViewById(R.id.tv_num_pro);
        tv_money_pro = (TextView) footView.findViewById(R.id.tv_money_pro);
        tv_end4 = (TextView) footView.findViewById(R.id.tv_end4);
        text_allnum4 = (TextView) footView.findViewById(R.id.text_allnum4);
        tv_total_num4 = (TextView) footView.findViewById(R.id.tv_total_num4);
        tv_total_money4 = (TextView) footView.findViewById(R.id.tv_total_money4);
        tv_num_pro4 = (TextView) footView.findViewById(R.id.tv_num_pro4);
        tv_money_pro4 = (TextView) footView.findViewById(R.id.tv_money_pro4);
        tv_total_num2 = (TextView) footView.findViewById(R.id.tv_total_num2);
        tv_total_money2 = (TextView) footView.findViewById(R.id.tv_total_money2);
        tv_total_num3 = (TextView) footView.findViewById(R.id.tv_total_num3);
        tv_total_money3 = (TextView) footView.findViewById(R.id.tv_total_money3);
        lv_income.addFooterView(footView, null, true);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    // Before an adapter is set the count is 0, so no page load can start ahead of
                    // the first reply.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = absListView.getLastVisiblePosition();
                    // Once the adapter is set, the count includes the footer, so this fires when
                    // the footer is the last visible item.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Runs only on the first page of each refresh. It builds the adapter, then computes the footer
     * sums from the rows loaded so far. Pages appended later by the handler do not change these
     * sums.
     */
    public void initData() {

        adapter = new CommonAdapter<AchievePropBean>(this, adapterList, R.layout.item_yejibili) {
            @Override
            public void convert(ViewHolder helper, AchievePropBean item, int position) {
                helper.setText(R.id.tv_typeName, item.getStatisKey());
                // The share is skipped when the total is zero, which avoids dividing by zero.
                if (count != 0) {
                    // For example, an item count of 3 against a total of 12 gives 0.25, shown as
                    // "25.000%".
                    helper.setText(R.id.tv_count_pro, "" + percentFormat.format((double) item.getCount() / count));
                }
                helper.setText(R.id.tv_count, "" + item.getCount());
                if (money != 0.0) {
                    helper.setText(R.id.tv_money_pro, "" + percentFormat.format(item.getMoney() / money));
                }
                helper.setText(R.id.tv_money, "" + item.getMoney());
            }
        };

        // Sums the count and money of every loaded row, starting from zero. An empty list leaves
        // both at zero.
        int tempcount = 0;
        double tempmoney = 0;
        if (adapterList != null && adapterList.size() > 0) {
            for (AchievePropBean propBean : adapterList) {
                tempcount += propBean.getCount();
                tempmoney += propBean.getMoney();
            }
        }
        Log.i(tag, "money---" + tempmoney + "  count  " + tempcount);
        tv_total_num.setText("" + tempcount);
        // Uses the default locale's number format, which groups digits, e.g. 12345.6 becomes
        // "12,345.6" in an English locale.
        tv_total_money.setText("" + NumberFormat.getInstance().format(tempmoney));
        if (tempcount != 0) {
            // The sum is divided by itself, so this shows "100.000%" whenever the sum is not zero.
            tv_num_pro.setText("" + percentFormat.format((double) tempcount / tempcount));
        }
        if (tempmoney != 0.0) {
            tv_money_pro.setText("" + percentFormat.format(tempmoney / tempmoney));
        }
        lv_income.setAdapter(adapter);

    }

    /**
     * The percent pattern multiplies by 100 and keeps three decimals, e.g. 0.1234 becomes
     * "12.340%".
     */
    DecimalFormat percentFormat = new DecimalFormat("0.000%");

    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("times", type);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        Log.i(tag, "type  " + type);
        // Shown for every request, including scroll-triggered pages, and dismissed in both
        // callbacks.
        showProgressDialog("正在加载");
        isLoading = true;
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url7, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "" + responseInfo.result.toString());
                // Stops the pull-to-refresh spinner and closes the progress dialog before parsing,
                // so both close even when the reply holds an error code.
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {//成功

                        count1 = jsonObj.optInt("receiveCount");
                        // Read as a double so a fractional amount keeps its fraction, e.g. 12.5.
                        // A missing key gives 0.
                        money2 = jsonObj.optDouble("receiveMoney", 0);

                        // org.json's optDouble without a fallback gives NaN when the key is
                        // missing. optInt gives 0, which hides the count shares.
                        money = jsonObj.optDouble("totalMoney");
                        double entryMoney = jsonObj.optDouble("entryMoney");
                        count = jsonObj.optInt("totalCount");
                        int entryCount = jsonObj.optInt("entryCount");
                        int receiveCount = jsonObj.optInt("receiveCount");
                        // The footer summary views are filled from the reply's totals before the
                        // row list is parsed.
                        text_allnum4.setText("" + count);
                        tv_money_pro4.setText("" + money);
                        tv_total_money4.setText("" + money2);
                        tv_num_pro4.setText("" + entryCount);
                        tv_total_num4.setText("" + receiveCount);
                        tv_end4.setText("" + entryMoney);

                        JSONArray js = jsonObj.getJSONArray("info");
                        // The raw array goes to the handler, where Gson turns it into beans on the
                        // main thread.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {//失败
                        // Server error code: loading is cleared and the message is shown, leaving
                        // the list as it was.
                        isLoading = false;
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                    ToastUtil.showToast("数据异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any click first closes the period dialog, so picking an option also hides it. The field
        // is still null before the dialog is first opened.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (view.getId()) {
            case R.id.riqi:
                showDialog();
                break;
            case R.id.pop_all:
                type = "all";
                refresh();
                break;
            case R.id.pop_month:
                type = "month";
                refresh();
                break;
            case R.id.pop_selftime:
                // The local DatePickerDialog named dialog shadows the field within this case. The
                // picker opens at the current date.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        // Acts only while the picker is still on screen.
                        if (dp.isShown()) {
                            // DatePicker months start at 0, so one is added and single digits are
                            // zero-padded, e.g. index 0 becomes "01" and index 9 becomes "10".
                            date = year + "-" + (month + 1 > 9 ? "" + (month + 1) : "0" + (month + 1));
                            type = date;
                            refresh();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.pop_today:
                type = "today";
                refresh();
                break;
            case R.id.pop_yestaday:
                type = "yesterday";
                refresh();
                break;
        }
    }

    private void showDialog() {
        // The dialog is built once and later calls only show it again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_yejibili_time, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // A transparent background, bottom gravity and full width make it sit as a bottom
            // sheet.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Each period option sends its click back to this activity's onClick, which switches
            // on the view id.
            View pop_all = dialogView.findViewById(R.id.pop_all);
            pop_all.setOnClickListener(this);
            View pop_month = dialogView.findViewById(R.id.pop_month);
            pop_month.setOnClickListener(this);
            View pop_selftime = dialogView.findViewById(R.id.pop_selftime);
            pop_selftime.setOnClickListener(this);
            View pop_today = dialogView.findViewById(R.id.pop_today);
            pop_today.setOnClickListener(this);
            View pop_yestaday = dialogView.findViewById(R.id.pop_yestaday);
            pop_yestaday.setOnClickListener(this);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**刷新*/
    private void refresh() {
        // Resets paging so the next handler batch replaces the list and rebuilds the adapter.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    String tag = "业绩";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<AchievePropBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<AchievePropBean>>() {
                    }.getType());
                    Log.d("业绩比例大小业绩比例大小", "" + mDataList.size());

                    // For example, 30 rows returned moves page to 2, while 12 rows marks the end
                    // of the data.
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
                        // Later pages are appended through the adapter, which leaves the footer
                        // sums unchanged.
                        adapter.addData(mDataList);
                    }

                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The footer sits at position adapterList.size(), so a tap on it opens nothing.
        if (adapterList != null && i != adapterList.size()) {
            AchievePropBean propBean = adapterList.get(i);
            // The bean is passed as "propBean", and "type" is always "1" from this screen.
            startActivity(new Intent(this, AchieveDetailActivity.class).putExtra("propBean", propBean).putExtra("type", "1"));
        }
    }
}
