/*
 * Shows a signed-in user's received-money records in a scrolling list. They are loaded by POST
 * from a list endpoint using user fields read from SpUtil, and can be filtered by a start and end
 * time picked in a full-screen date-time popup. Every load goes through initData, whose network
 * callback stores the parsed records in infoEntityList and posts message 100 to the handler, which
 * rebuilds the adapter from that list. Scrolling to the last row, pressing search, resuming the
 * activity or a failed delete each call initData again. The fields rows, isRefresh, isTime and
 * flag steer what the next request or popup does, and rows can be deleted through a swipe menu or
 * opened for editing in another activity.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AccountDetailsBean;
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.Calendar;
import java.util.List;

public class AccountingAccountEntryDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * List whose footLoadingLayout is shown while more rows are awaited and hidden once the
     * handler processes a response.
     */
    private LoadMoreListView lmlv;
    /**
     * Records from the latest response; replaced wholesale by each load and also edited in place
     * when a row is deleted.
     */
    private List<AccountDetailsBean.InfoEntity> infoEntityList;
    private CommonAdapter adapter;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Button startAccountTime;
    private Button endAccountTime;
    private int mHour;
    private int mMinute;
    /**
     * page is always sent as 1; loading more widens rows instead, so each request fetches
     * everything from the start: 20 rows, then 40, 60 and so on.
     */
    private int page = 1;
    private int rows = 20;
    private PopupWindow popupWindow;
    private RelativeLayout accountEntryDetailsTopLine;
    /**
     * Set by the scroll listener just before initData, which consumes it by adding 20 to rows and
     * clearing it, so one stop at the bottom grows the window once.
     */
    private boolean isRefresh = false;
    private int oldSize;
    /**
     * Which button opened the date popup: 1 for start time, 2 for end time; the popup's done
     * button writes into the matching one.
     */
    private int flag = 0;
    private SwipeMenuLayout swipeMenuLayout;
    private int rmId;
    private Button clickSearch;
    /**
     * Becomes true after the first accepted search and is never cleared, so every later load,
     * including scroll and resume reloads, sends the chosen time range.
     */
    private boolean isTime;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting_account_entry_details);
        // initView must run first: initData reads the time buttons and initRefresh attaches to
        // lmlv, both found there.
        initView();
        initData();
        initRefresh();
    }

    /**
     * Asks the server to delete the record with the given rmId, sending the same user fields as
     * the list request. The caller has already removed the row locally, so success only shows a
     * toast while any other outcome reloads the list and brings the row back.
     */
    private void deleteRecord(int rmId) {

        String id = (String) SpUtil.getString(AccountingAccountEntryDetailsActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken","");
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("groupId","");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode","36");
        params.addBodyParameter("token", "android_" + id);
        params.addBodyParameter("rmId", rmId + "");

        http.send(HttpRequest.HttpMethod.POST,UrlUtil.delReceiveMoney, params,new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String deleteResult = responseInfo.result.toString();
                // Success is recognised only when the whole body equals this exact JSON text; any
                // other body, even one with the same fields in another order or with other
                // spacing, takes the failure branch.
                if ("{\"msg\":\"删除成功\",\"code\":1}".equals(deleteResult)){
                    ToastUtil.showToast("删除成功");
                }else {
                    ToastUtil.showToast("删除失败");
                    initData();
                }

            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("删除失败");
                initData();
            }
        });

    }

    /**
     * Turns the bottom of the list into a load-more trigger: when scrolling stops on a non-empty
     * list with the last row visible, the next initData asks for 20 more rows.
     */
    private void initRefresh() {
        lmlv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lmlv.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    lmlv.footLoadingLayout.setVisibility(View.VISIBLE);
                    // With 20 rows loaded, the last visible position must be 19 (count minus one)
                    // for the next load to start.
                    if (lasPos == lmlv.getCount() - 1) {
                        //执行加载
                        lmlv.footLoadingLayout.setVisibility(View.VISIBLE);
                        isRefresh = true;
                        initData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        clickSearch = (Button)findViewById(R.id.click_search);
        clickSearch.setOnClickListener(this);
        ImageView leftIdentification = (ImageView) findViewById(R.id.left_Identification);
        leftIdentification.setOnClickListener(this);
        //开始时间
        startAccountTime = (Button) findViewById(R.id.start_account_time);
        startAccountTime.setOnClickListener(this);
        //结束时间
        endAccountTime = (Button) findViewById(R.id.end_account_time);
        endAccountTime.setOnClickListener(this);
        //列表
        lmlv = (LoadMoreListView) findViewById(R.id.account_details_list);
        accountEntryDetailsTopLine = (RelativeLayout) findViewById(R.id.account_entry_details_top_line);
        lmlv.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Builds and sends the list request and hands the parsed result to the handler. Because the
     * request is asynchronous, a response may arrive after a later request was sent; whichever
     * arrives last decides what the list shows.
     */
    private void initData() {

        // Example: after the first load rows is 20; one scroll to the bottom makes it 40, and this
        // request fetches rows 1 to 40 of page 1.
        if (isRefresh) {
            rows += 20;
            isRefresh = false;
        }
        String id = (String) SpUtil.getString(AccountingAccountEntryDetailsActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken","");
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("groupId","");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode","36");
        params.addBodyParameter("token", "android_" + id);
        // The button texts are sent exactly as the popup formatted them; before any search both
        // values go out empty, meaning no time filter.
        if (isTime) {
            //开始时间
            String startTime = startAccountTime.getText().toString().trim();
            //结束时间
            String endTime = endAccountTime.getText().toString().trim();
            // The key is spelled starTime here and in the else branch alike, so both cases send
            // the same parameter name.
            params.addBodyParameter("starTime", startTime);
            params.addBodyParameter("endTime", endTime);
        }else {
            params.addBodyParameter("starTime", "");
            params.addBodyParameter("endTime", "");
        }

        params.addBodyParameter("payee", "");
        params.addBodyParameter("rId", "");
        params.addBodyParameter("accountId","");
        params.addBodyParameter("status","");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listReceiveMoney, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {


                String resultJson = responseInfo.result.toString();
                Gson gson = new Gson();
                // If the body has no info list, getInfo can yield null; the handler treats null
                // and empty the same way.
                AccountDetailsBean selfWalletBean = gson.fromJson(resultJson, AccountDetailsBean.class);
                infoEntityList = selfWalletBean.getInfo();


                // 100 is the only code the handler acts on; the records themselves travel through
                // the field, not the message.
                handler.sendEmptyMessage(100);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("zzz","e"+e.getMessage().toString());

                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * 初始化日期选择器
     *
     */
    private void initPop() {
        //构造显示系统当前日期时间
        Calendar mCalendar = Calendar.getInstance();
        // Each opening reseeds the picked values with the current moment, so pressing done without
        // touching a new window's pickers writes the current date and time.
        mYear = mCalendar.get(Calendar.YEAR); // 获得年份
        mMonth = mCalendar.get(Calendar.MONTH); // 获得月份
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH); // 获得日期
        mHour = mCalendar.get(Calendar.HOUR_OF_DAY); // 获得时
        mMinute = mCalendar.get(Calendar.MINUTE); // 获得分

        // A new layout is inflated on every call but is only used when a new window is built
        // below.
        View view = getLayoutInflater().inflate(R.layout.accounting_dater_item, null);
        // The window is built only when none exists. Done sets popupWindow to null, so the next
        // opening builds new pickers; dismissing by touching outside keeps the old window, which
        // is shown again as it was.
        if (popupWindow == null) {
            //弹出的窗的大小为全屏
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            //点周围空白是否取消显示
            popupWindow.setOutsideTouchable(true);
            //完成
            Button submitAccount = (Button) view.findViewById(R.id.submit_account);
            //日期
            DatePicker dateTimePicker = (DatePicker) view.findViewById(R.id.dp_datetimepicker_date);
            //时间
            TimePicker datetimepickerTime = (TimePicker) view.findViewById(R.id.tp_datetimepicker_time);
            // The listeners copy every change into the fields because the done handler reads the
            // fields, not the pickers.
            dateTimePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                }
            });
            datetimepickerTime.setIs24HourView(true);
            datetimepickerTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    mHour = hourOfDay;
                    mMinute = minute;
                }
            });
            submitAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calendar months count from zero, hence the plus one. Example: month index 2,
                    // day 5, hour 9, minute 7 give text ending in -3-5  9:7, with no zero padding
                    // and two spaces between date and time.
                    int apiMonth = mMonth
                            + 1;
                    if (flag == 1) {
                        startAccountTime.setText(mYear + "-"
                                + apiMonth
                                + "-" + mDay
                                + "  " + mHour + ":" + mMinute);

                    } else if (flag == 2) {
                        endAccountTime.setText(mYear + "-"
                                + apiMonth
                                + "-" + mDay
                                + "  " + mHour + ":" + mMinute);
                    }
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
        }
        // The anchor view supplies the window for showAtLocation; with match-parent width and
        // height the popup covers the screen.
        popupWindow.showAtLocation(accountEntryDetailsTopLine, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_Identification:
                finish();
                break;
            case R.id.start_account_time:
                // flag is set before initPop so the shared done button knows which button to fill.
                flag = 1;
                initPop();
                break;
            case R.id.end_account_time:
                flag = 2;
                initPop();
                break;
            case R.id.click_search:
                // A search is refused while either button still reads exactly these placeholder
                // texts; once both hold popup-written times, the time filter is switched on for
                // good and the list reloads.
                if (startAccountTime.getText().toString().equals("选择开始时间") || endAccountTime.getText().toString().equals("选择结束时间")) {
                    ToastUtil.showToast("请选择时间");
                } else {
                    isTime = true;
                    initData();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Created as a field with the no-argument constructor, so it is bound to the looper of the
     * thread constructing the activity, normally the main thread, which lets handleMessage touch
     * the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 100:
                    // On a non-empty result a new adapter is built on every load rather than the
                    // old one being updated; it holds the list object current at this moment.
                    if (infoEntityList != null && infoEntityList.size() > 0) {
                        adapter = new CommonAdapter<AccountDetailsBean.InfoEntity>(AccountingAccountEntryDetailsActivity.this, infoEntityList, R.layout.item_account_details) {
                            @Override
                            public void convert(ViewHolder helper, final AccountDetailsBean.InfoEntity item, int position) {

                                helper.setText(R.id.account_name, item.getAccountName());


                                TextView tvStatus = helper.getView(R.id.account_apply_status);
                                // Status codes map to a label and colour: 0 pending review, 1
                                // abnormal, 2 approved; any other value sets neither, leaving
                                // whatever the view already showed.
                                switch (item.getStatus()){
                                    case "0":
                                        helper.setText(R.id.account_apply_status,"待审核中");
                                        tvStatus.setTextColor(Color.parseColor("#3399cc"));
                                        break;
                                    case "1":
                                        helper.setText(R.id.account_apply_status,"异常");
                                        tvStatus.setTextColor(Color.parseColor("#ff3366"));
                                        break;
                                    case "2":

                                        tvStatus.setTextColor(Color.parseColor("#33ff00"));
                                        helper.setText(R.id.account_apply_status,"审核成功");
                                        break;
                                }


                                RelativeLayout onItemClick = helper.getView(R.id.on_item_click);

                                helper.setText(R.id.account_total, item.getReveiveMoney() + "");
                                helper.setText(R.id.account_bottom_name, "账户类型:"+item.getAccountName());
                                Button btnDelete = helper.getView(R.id.btnDelete);
                                // Delete removes the row from the list and redraws at once, before
                                // the server answers; deleteRecord reloads from the server if the
                                // delete does not succeed.
                                btnDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rmId = item.getRmId();
                                        deleteRecord(rmId);
                                        infoEntityList.remove(item);
                                        // Closes the swipe menu of this row's view before the list
                                        // is redrawn.
                                        SwipeMenuLayout sp = (SwipeMenuLayout) helper.getView(R.id.swipeMenuLayout);
                                        sp.quickClose();

                                        adapter.notifyDataSetChanged();
                                    }
                                });


                                onItemClick.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Opens the entry screen in edit mode with the whole
                                        // record and its rmId; passing the entity through putExtra
                                        // requires InfoEntity to be Serializable or Parcelable. On
                                        // return, onResume reloads the list.
                                        Intent intent = new Intent(AccountingAccountEntryDetailsActivity.this, AccountingAccountEntryActivity.class);
                                        intent.putExtra("isChangeAccount",true);
                                        AccountDetailsBean.InfoEntity accountChange = item;
                                        intent.putExtra("accountChange",accountChange);
                                        int rmId = accountChange.getRmId();
                                        intent.putExtra("rmId",rmId);
                                        startActivity(intent);
                                    }
                                });

                                helper.setText(R.id.account_bottom_time, "到账时间:"+DateUtils.longtoData(item.getReceiveTime()));



                            }
                        };
                        lmlv.setAdapter(adapter);
                        // Hides the load-more footer that the scroll listener showed.
                        lmlv.footLoadingLayout.setVisibility(View.GONE);
                        oldSize = infoEntityList.size();

                    } else if (infoEntityList == null || infoEntityList.size() == 0) {
                        lmlv.footLoadingLayout.setVisibility(View.GONE);
                        if (infoEntityList != null) {
                            infoEntityList.clear();
                        }

                        // no adapter exists yet when the first load returns nothing
                        if (adapter != null) {
                            lmlv.setAdapter(null);
                            adapter = null;
                        }


                    }

                    break;


            }

        }


    };
}
