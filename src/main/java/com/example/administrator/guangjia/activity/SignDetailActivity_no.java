/*
 * Shows which morning and afternoon attendance slots of a month have no sign-in record for one
 * member or info entry. onCreate reads the intent extras and builds every slot of the chosen month
 * into dateList. It then posts a paged query for sign records. Each successful page passes through
 * the handler, which formats the records into the same slot text, subtracts them from dateList and
 * shows what remains as plain strings in lv1. The paging fields (page, isFirstLoading,
 * hasMoreData, isLoading) are shared by the scroll listener, the pull-to-refresh listener and the
 * response callbacks.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SignDetailBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

public class SignDetailActivity_no extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {

    @BindView(R.id.lv1)
    LoadMoreListView lv1;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;

    private LoadMoreListView lv_income;

    private String[] saveData;
    private String[] title = {"未签到签到时间"};

    private int rows =60;//每页出现的数量
    private int page = 1;//判断加载哪页数据
    private boolean isFirstLoading = true;//判断第一次加载
    private boolean hasMoreData = true;//是否有更多数据
    private boolean isLoading;//判断是否正在加载

    private List<SignDetailBean> adapterList = new ArrayList<>();


    Date date1;
    Date monthEnd;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String date, mid, type;
    String infold, owner;
    List<SignDetailBean> mDataList = new ArrayList<>();

    List<String> dateList = new ArrayList<>();
    List<String> dateList3 = new ArrayList<>();
    List<String> dateList4 = new ArrayList<>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd E a");
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd EEEE");
    SignDetailBean total;
    private View nodata;
    /**
     * Static because the static date helpers read it. It must hold an integer string before
     * getDate runs, or Integer.parseInt throws.
     */
    static String monthNum;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify2);
        ButterKnife.bind(this);

        infold = getIntent().getStringExtra("infold");
        type = getIntent().getStringExtra("type");
        mid = getIntent().getStringExtra("mid");
        date = getIntent().getStringExtra("date");
        monthNum = getIntent().getStringExtra("month");
        Log.i(tag, "infold  " + infold);
        // initView must run first because getData reads owner and lv_income. getDate fills
        // dateList before the request goes out, so the handler has the whole month to subtract
        // from.
        initView();
        getDate();
        getData();
    }



    public void initView() {
        setTitle("无记录详情", "");
        owner = getIntent().getStringExtra("owner");

        nodata = findViewById(R.id.nodata);
        //获取文本ListView
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //空闲状态
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();//第一个是0
                    //是否有更多数据 和 是否正在加载 和 是否加载到了底部
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);//显示底布局
                        getData();//获取数据，加载更多
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        //刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        //进度条颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //开始刷新 回到最初始状态
                page = 1;//第一页
                isFirstLoading = true;//是第一次加载
                hasMoreData = true;//是否有更多数据
                getData();
            }
        });
    }


    /**
     * 签到记录列表
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        //表示正在加载网络数据
        isLoading = true;
        // map is a shared field, so clearing it keeps an infoId or memberId from an earlier
        // request from being sent again.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");//页
        map.put("rows", rows + "");//每页数量
        map.put("status",type);
        // owner "1" queries by infoId and "0" queries by memberId, while any other value sends
        // neither. owner must be non-null because equals is called on it.
        if (owner.equals("1")){
            map.put("infoId",infold);
        }
        if (owner.equals("0")){
            map.put("memberId",mid);
        }
        map.put("searchDate",date);
        showProgressDialog("正在查询");
        // The reply comes back to this activity through onSuccess or onFail.
        OkGoUtil.postHttp(0, UrlUtil.getSignList, map, this);


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //没有跳转
        if (adapterList == null) {
        } else {

        }
    }


    static String tag = "考勤未过";

    Map<String, String> map = new HashMap<>();


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    //给适配器添加数据
                    JSONArray data = (JSONArray) msg.obj;//获取到Json数组
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<SignDetailBean>>() {}.getType());

                    // A full page means another page may follow. With rows at 60, a 60-record page
                    // moves page from 1 to 2, while a 45-record page sets hasMoreData false and
                    // the scroll listener stops loading.
                    if (mDataList.size() >= rows) {//表示有下一页
                        page++;//页数依次增加
                    } else {//表示没有下一页了
                        hasMoreData = false;
                    }
                    // Only the first load after creation or a refresh replaces adapterList. Later
                    // pages are not added to it.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                    }
                    isLoading = false;
                    //已经签到的
                    for (int i = 0; i < mDataList.size(); i++) {
                        // getSignTime is read as epoch milliseconds, and "E a" adds the weekday
                        // and the AM/PM marker. Replacing 周 with 星期 turns a short weekday into the
                        // full form that dateFormater produces, so the text can equal a slot
                        // string built in getDate.
                        String time = dateFormater2.format(new Date(mDataList.get(i).getSignTime())).replaceAll("周", "星期");
                        // dateList3 is never cleared, so signed slots from every page and every
                        // refresh keep accumulating.
                        dateList3.add(time);
                        Log.i(tag, "   time   " + time);
                    }
                    //没有签到的
                    dateList4 = differ3(dateList3, dateList);
                    setAdapter(dateList4);
                    Log.i(tag, "   dateList4  mmm    " + dateList4);//时间
                    if (hasMoreData) {
                        getData();
                    }
                    break;
            }
        }
    };


    /**
     * 获取两个list的不同元素
     * 考勤未签到
     */
    private List<String> differ3(List<String> list1, List<String> list2) {
        // Returns the entries of list2 that are absent from list1, keeping list2's order and any
        // duplicates. Matching is exact string equality, so a slot counts as signed only if its
        // text equals a record's formatted text.
        List<String> differ = new ArrayList<String>();
        for (String str : list2) {
            boolean flag = false;
            for (String str2 : list1) {
                if (str.equals(str2)) {
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                System.out.println(str);
                differ.add(str);
            }
        }
        Log.i(tag, "4----" + differ);
        return differ;
    }


    private void setAdapter(List<String> list) {
        //适配器绑定数据
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        // A new adapter replaces the previous one on every response instead of appending to it.
        lv1.setAdapter(adapter);
    }

    /**
     * 所有日期
     */
    private void getDate() {
        // date1 starts on the last day of the previous month and is advanced before each format,
        // so the first slot falls on the 1st. Example: month index 2 on the 10th gives a start on
        // the last day of February and an end of March 30. The last pass advances from March 30 to
        // March 31, so slots run from March 1 to March 31, each with " 上午" and " 下午".
        Date d = new Date();
        date1 = getMonthStart(d);

        monthEnd = getMonthEnd(d);
        total = new SignDetailBean();
        while (!date1.after(monthEnd)) {
            System.out.println(dateFormater.format(date1));
            date1 = getNext(date1);
            // Overwritten on every pass, so total keeps only the last formatted day.
            total.setTotalTime(dateFormater.format(date1));

            for (int j = 0; j < 1; j++) {
                dateList.add(dateFormater.format(date1) + " 上午");
                dateList.add(dateFormater.format(date1) + " 下午");//前面加空格后面不加
            }
        }

    }

    /**
     * 获取查询月份第一天的前一天
     */
    private static Date getMonthStart(Date dt) {

        // 从对象中拿到日期数据
        Calendar ca = Calendar.getInstance();//获取实例
        ca.setTime(dt);//把时间装到日历中
        // monthNum is used directly as Calendar.MONTH, which counts from 0. Subtracting the
        // current day-of-month steps back to the last day of the previous month, for example 1
        // day back from the 1st.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.set(Calendar.MONTH,Integer.parseInt(monthNum));

        //获取是当月的第几天
        int day = ca.get(Calendar.DAY_OF_MONTH);
        //减去当月天数则为上月最后一天
        ca.add(Calendar.DATE, 0 - day);
        return ca.getTime();
    }

    /**
     * 获取查询月份最后一天的前一天
     */
    private static Date getMonthEnd(Date dt) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(dt);
        // After moving one month ahead, subtracting day+1 days returns to the second-to-last day
        // of the chosen month when no day clamping occurs. For example, month index 2 becomes
        // April 1, and 2 days back gives March 30.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.set(Calendar.MONTH, Integer.parseInt(monthNum));
        // 日期向上提一个月
        ca.add(Calendar.MONTH, 1);
        //获取是当月的第几天
        int day = ca.get(Calendar.DAY_OF_MONTH);
        //回到查询月份最后一天的前一天
        ca.add(Calendar.DATE, -1 - day);
        return ca.getTime();
    }

    /**
     * 下一天
     */
    private static Date getNext(Date dt) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(dt);
        // Calendar.add carries over month and year boundaries.
        ca.add(Calendar.DATE, 1);
        return ca.getTime();
    }


    @Override
    public void onSuccess(int requestCode, String response) {
        dismissProgressDialog();
        // The footer, the refresh spinner and the progress dialog are closed before parsing, so
        // they close even when the server reports an error.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        Log.i(tag, "json  " + response);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(response);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Only code 1 counts as success, and its info array goes to the handler as message
            // 100. Other codes show msg and clear isLoading so a later scroll can request again.
            if (code == 1) {
                //成功
                JSONArray js = jsonObj.getJSONArray("info");
                handler.obtainMessage(100, js).sendToTarget();
            } else {
                //错误
                ToastUtil.showToast(msg);
                isLoading = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable error) {
        // page was not advanced, so clearing isLoading lets the next scroll-to-bottom or refresh
        // retry the same page.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
        dismissProgressDialog();
    }
}
