/*
 * Lists summary records in pages of 30 and opens Summary10thDetial for a tapped row. getDate posts
 * the shared parameter map through OkGoUtil with this class as the callback; onSuccess updates the
 * three counter buttons and passes the raw JSON as message 100 to the handler, which advances
 * page, replaces or extends the list and clears isLoading. Paging is driven by the page,
 * isFirstLoading, hasMoreData and isLoading fields: swipe-to-refresh resets them to the first
 * page, and scrolling idle at the last row requests the next one. The date picker and the sure
 * button set checkTime for the next request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.OnTouchButton;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Summary10thList extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True until the first reply after creation or refresh is applied; while true, the reply
     * replaces the list and builds a new adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Becomes false once a page comes back with fewer than rows entries, which stops
     * scroll-triggered loading until refresh resets it.
     */
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    /**
     * Backing list for the adapter and the source that onItemClick indexes by position.
     */
    private List<A_moneyBean.InfoBean> adapterList = new ArrayList<>();
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    String startTimeStr;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String tag = "总结列表";
    /**
     * Read from shared preferences when the activity is constructed and used only in a log line.
     */
    int disd = SpUtil.getInt(Summary10thList.this, "dsId", 0);
    /**
     * Next page to request; it starts at 1 and is advanced only by the handler, after a full page
     * arrives.
     */
    int page = 1;
    int rows = 30;
    /**
     * Set at the start of getDate and cleared on a reply, an error code or a failure, so the
     * scroll listener does not fire a second request while one is pending.
     */
    private boolean isLoading;
    @BindView(R.id.money)
    Button money;
    @BindView(R.id.money1)
    Button money1;
    @BindView(R.id.money3)
    Button money3;
    int screenHeight;
    int screenWidth;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zongjie_list);
        ButterKnife.bind(this);
        intview();
        getDate();
        dragBurron();
    }

    /**
     * Makes the three counter buttons draggable; each OnTouchButton listener copies its drag state
     * into isMove.
     */
    private void dragBurron() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        money.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if(ismove){
                    isMove = true;
                }else {
                    isMove = false;
                }

            }
        }, this));
        money3.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if(ismove){
                    isMove = true;
                }else {
                    isMove = false;
                }

            }
        }, this));
        money1.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if(ismove){
                    isMove = true;
                }else {
                    isMove = false;
                }

            }
        }, this));

    }

    private void intview() {
        setTitle("总结列表", "");
        // The counter buttons are shown only when sf is 3 or jfid equals the listed literal;
        // otherwise they keep their layout visibility.
        if(jfid.equals("scss31418")||sf==3){
            money.setVisibility(View.VISIBLE);
            money1.setVisibility(View.VISIBLE);
            money3.setVisibility(View.VISIBLE);
        }
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    // 判断滚动到底部
                    int lasPos = view.getLastVisiblePosition();
                    // Fires only for the last adapter row, e.g. position 29 of 30 rows, and only
                    // when more data is expected and no request is in flight; the footer spinner
                    // is shown until onSuccess or onFail hides it.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resets paging so that the next reply replaces the list rather than appending to it.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }


    private void getDate() {
        isLoading = true;
        Log.i(tag, "dis  " + disd);
        String id = SpUtil.getString(Summary10thList.this, "userId", "");
        int userinfold = SpUtil.getInt(this, "userInfoId", 0);
        // map is a field reused across requests, so each call overwrites the same keys; checkTime
        // is whatever startTimeStr held when the call was made.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("checkTime", startTimeStr);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        // For sf 3 or the listed jfid values infoId is sent empty; any other user needs a stored
        // userInfoId, and a value of 0 shows a toast, ends loading and sends nothing.
        if(sf==3||jfid.equals("scss31418")|| jfid.equals("scss31376") ){
            map.put("infoId","");
        }else {
            if (userinfold == 0) {
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("请先绑定人事档案");
                return;
            } else {
                map.put("infoId", "" + userinfold);
            }
        }
        OkGoUtil.postHttp(0,UrlUtil.tenthZongjieList,map,this);
    }
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_moneyBean bean = new Gson().fromJson(result, A_moneyBean.class);
                    List<A_moneyBean.InfoBean> mDataList = bean.getInfo();
                    Log.d(tag, ""+mDataList.size());
                    // A full page, e.g. 30 of 30 rows, moves page on to the next number; a short
                    // page, e.g. 12 rows, leaves page as it is and ends loading by scrolling.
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
                        // Later pages are appended through the existing adapter, which initData
                        // must already have created on the first load.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Creates the adapter over adapterList, binding name, team and creation time for each row, and
     * shows the no-data image when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<A_moneyBean.InfoBean>(
                getApplicationContext(), adapterList,
                R.layout.activity_whitoutmoney_item) {
            @Override
            public void convert(ViewHolder helper, A_moneyBean.InfoBean item,
                                int position) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_type, item.getTeamName());
                helper.setText(R.id.tv_time, dateFormater.format((item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The size check keeps a tap from indexing an empty list; the chosen row is passed as the
        // "bean" extra, which Summary10thDetial reads in onCreate.
        if(adapterList.size() > 0) {
            A_moneyBean.InfoBean bean = adapterList.get(position);
            startActivity(new Intent(Summary10thList.this, Summary10thDetial.class).putExtra("bean",bean));
        }
    }
    boolean isMove = false;
    private String jfid = SpUtil.getString(this, "jfid", "");
    Map<String,String> map = new HashMap<>();
    @OnClick({R.id.start_time, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker dp, int year, int mounth, int days) {
                        // The isShown check lets only a pick from the visible picker write the
                        // text; the month is zero-based, so March is written as 3.
                        if (dp.isShown()) {
                            startTime.setText(year + "-" + (mounth + 1) + "-" + days);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                startTimeStr = startTime.getText().toString();
                break;
            case R.id.sure:
                // The sure button reads the field again, so a date picked in the dialog reaches
                // checkTime before the request is sent.
                startTimeStr = startTime.getText().toString();
                refresh();
                break;
        }
    }



    @Override
    public void onSuccess(int requestCode, String json) {
        // The footer and the refresh spinner are cleared first, so both stop whatever the reply
        // code is.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        String result = json;
        Log.i(tag,"列表nnn  "+result);
        dismissProgressDialog();
        A_moneyBean bean = new Gson().fromJson(result, A_moneyBean.class);
        int code = bean.getCode();
        String msg = bean.getMsg();
        if(code==1){
            int allNum = bean.getAllNum();
            int finishNum = bean.getFinishNum();
            money.setText("总"+bean.getAllNum());
            money1.setText("完成"+bean.getFinishNum());

            // cha is a double, so the text always shows a decimal part, e.g. 3.0 when the
            // difference is 3.
            double cha= MathTool.sub(allNum,finishNum);
            money3.setText("差"+cha);
            // Only success passes the JSON on; the handler parses it again and clears isLoading
            // there, while the error branch clears it directly.
            handler.obtainMessage(100, result).sendToTarget();
        }else{
            isLoading = false;
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
}
