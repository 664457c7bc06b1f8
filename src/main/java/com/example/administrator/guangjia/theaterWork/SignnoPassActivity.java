/*
 * Shows a paged list of sign records for one status and search date, with pull-to-refresh and
 * load-on-scroll, and exports the records plus missing half-day slots to an .xls file. onCreate
 * reads the intent extras, builds the list, calls getData and fills the month's slots with
 * getTimae. Each response is posted to handler as message 100. The first page replaces
 * adapterList and rebuilds the adapter, while later pages are appended to the adapter; every page
 * updates the slots that have no record. The export button turns the gap rows and the loaded
 * records into rows for ExcelUtils.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SignDetailBean;
import com.example.administrator.guangjia.tool.DBHelper;
import com.example.administrator.guangjia.tool.ExcelUtils;
import com.example.administrator.guangjia.util.MyTextUtil;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignnoPassActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;

    /**
     * Page size sent as rows; page only advances when a response returns at least this many items,
     * so a shorter page marks the end.
     */
    private int rows = 60;
    private int page = 1;
    /**
     * Set in getData and cleared after the handler runs, on a non-1 code or an unparsable reply, or
     * on a network failure; the scroll listener skips loading while it is true, so scrolling does
     * not start a second request while one is pending.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * When true, the next response replaces the list and rebuilds the adapter; when false, it is
     * appended. Pull-to-refresh sets it again.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<SignDetailBean> adapterList = new ArrayList<SignDetailBean>();
    private String type;
    private String date;
    private String mid;
    /**
     * Static so the static month helpers can read it. It is parsed with Integer.parseInt and used
     * as Calendar's zero-based MONTH, so "3" selects April, and a non-numeric extra makes getTimae
     * throw NumberFormatException.
     */
    static String monthNum; //月

    /**
     * dateFormater0 gives the full weekday name used for month slots. dateFormater gives the short
     * weekday plus the AM/PM marker, and noTimeDate rewrites its 周 to 星期 so record times can equal
     * slot strings. dateFormater2 gives the time of day.
     */
    SimpleDateFormat dateFormater0 = new SimpleDateFormat("yyyy-MM-dd EEEE");
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd E a");
     SimpleDateFormat dateFormater2 = new SimpleDateFormat("HH:mm:ss");
    private DBHelper mDbHelper;
    private View nodata;
    String infold;
    String useName;
    String owern;
    private String fileName;
    private File file;

    private String[] saveData;

    /**
     * recordListAll holds the gap rows, which noTimeDate rebuilds after each loaded page;
     * getRecordData copies it and adds every loaded record for each export.
     */
    private ArrayList<ArrayList<String>> recordList;
    private ArrayList<ArrayList<String>> recordList1;
    private ArrayList<ArrayList<String>> recordListAll;
    Date  date1;
    Date monthEnd ;

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    SignDetailBean total;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        recordListAll = new ArrayList<ArrayList<String>>();
        type = getIntent().getStringExtra("type");
        mid = getIntent().getStringExtra("mid");
        date = getIntent().getStringExtra("date");
        useName = getIntent().getStringExtra("name");
        infold = getIntent().getStringExtra("infold");
        monthNum = getIntent().getStringExtra("month");
        owern = getIntent().getStringExtra("owner");
        Log.i(tag,"userName    " + useName );
        initView();
        getData();
        getTimae();
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export reads adapterList and recordListAll at tap time, so only pages already
                // loaded are written.
                exportExcel(lv_income);
                ToastUtil.showToast("点击了");
            }
        });
    }

    public void initView() {
        setTitle("不合格考勤", "表格导出");
        nodata = findViewById(R.id.nodata);
        mDbHelper = new DBHelper(this);
        mDbHelper.open();
        lv_income = ((LoadMoreListView) findViewById(R.id.lv));
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only once scrolling stops on a non-empty list whose last
                // visible row is the last row (for example 60 rows with position 59 visible), and
                // only while more data is expected and no request is pending.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // 判断是否还有更多的数据，所有的数据是否已经加载完毕。
                    // 判断listview是否已经在listview最后。
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // 显示加载栏
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three makes the next response replace the list from page 1, and
                // re-enables load-on-scroll after a short page had turned it off.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        // userId is read from SpUtil with an empty default.
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows",rows+"");

        // owern "1" sends infoId and "0" sends memberId; any other value sends neither.
        if(owern.equals("1")){
            params.addBodyParameter("infoId", infold);
        }
        if(owern.equals("0")){
            params.addBodyParameter("memberId", mid);
        }

        params.addBodyParameter("status", type);
        params.addBodyParameter("searchDate", date);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getSignList,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i(tag,"详情  " +responseInfo.result.toString());
                // The footer and refresh spinner are hidden on every reply before parsing, so they
                // also clear when the code is not 1.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                       // The info array is handed to handler as message 100, where parsing into
                       // beans and all list updates happen.
                       handler.obtainMessage(100, seq, 0, js).sendToTarget();

                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A malformed reply is reported to PgyCrashManager and the list is left
                    // unchanged.
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
               isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
               ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // Gson maps each element of the info array to a SignDetailBean.
                    List<SignDetailBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<SignDetailBean>>() {
                    }.getType());
                    Log.d("考勤详情大小",""+mDataList.size());
                    // With rows 60, a page of 60 moves page to 2 for the next request, while a
                    // page of 45 sets hasMoreData false, so scrolling stops loading until a
                    // refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;

                    }
                    // The first page resets dateList3, and every page adds its records and
                    // rebuilds the gap rows through noTimeDate, so gaps reflect all loaded records.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                        dateList3.clear();
                        noTimeDate(mDataList);
                    } else {
                        adapter.addData(mDataList);
                        noTimeDate(mDataList);
                    }
                    isLoading = false;

                    break;
            }
        }
    };

    /**
     * A new adapter over adapterList is built on every first-page load, rendering each record with
     * item_kqxq2.
     */
    public void initData() {
        adapter = new CommonAdapter<SignDetailBean>(this, adapterList, R.layout.item_kqxq2) {
            @Override
            public void convert(ViewHolder helper, SignDetailBean item, int position) {
                TextView signTime = helper.getView(R.id.signTime);
                TextView address = helper.getView(R.id.address);
                TextView  status = helper.getView(R.id.status);
                TextView  resson = helper.getView(R.id.resson);
                address.setText("地址：" + item.getAddress());
                // The statuses early, late, outrange and success each get a label, and early and
                // late also show getTimes. All times treat getSignTime as epoch milliseconds
                // through new Date.
                String type = item.getStatus();
                if(type.equals("early")){
                    status.setText("状态："+dateFormater2.format(new Date(item.getSignTime())) + " 早退" + item.getTimes());
                }if(type.equals("late")){
                    status.setText("状态："+dateFormater2.format(new Date(item.getSignTime())) + " 迟到" + item.getTimes());
                } if(type.equals("outrange")){
                    status.setText("状态："+dateFormater2.format(new Date(item.getSignTime())) + " 在范围外签到");
                }if(type.equals("success")){
                    status.setText("状态："+dateFormater2.format(new Date(item.getSignTime())) + " 正常签到");
                }

                // An empty reason shows the fallback text 无 after the sign time.
                if(MyTextUtil.isEmpty(item.getReason())){
                    resson.setText("原因："+dateFormater2.format(new Date(item.getSignTime()))+ " 无");
                }else{
                    resson.setText("原因："+ dateFormater2.format(new Date(item.getSignTime()))  + " " +  item.getReason());
                }

                signTime.setText(dateFormater.format(new Date(item.getSignTime())));

            }
        };
        lv_income.setAdapter(adapter);

        // The empty view is shown only when the first page returned no records.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    //找不同
    private List<String> differ3(List<String > dateList3, List<String > dateList){
        List<String> dateList4 = new ArrayList<String>();

        for(String s2:dateList){
            boolean flag=false;
            for(String s1:dateList3){
                if(s2.equals(s1)){
                    flag=true;
                    break;
                }
            }
            if(!flag){
                System.out.println(s2);
                dateList4.add(s2);
                Log.i(tag,"s2---" + s2);
            }

        }
        Log.i(tag,"4----" + dateList4);

        return dateList4;
    }

    /**
     * Column order matches each row built in getRecordData and noTimeDate: time, status, reason,
     * address.
     */
    private String[] title ={"签到时间", "状态","原因", "地址"};

    String stures ="";
    public void exportExcel(View view) {
        // Without mounted storage there is no folder to write to, so nothing is exported.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        // The kaoqing folder under external storage is created first, including any missing
        // parents, before the file is initialized.
        file = new File(getSDPath() + "/kaoqing");
        makeDir(file);
        // path and fileName name the same file, so initExcel prepares the headers in the file that
        // writeObjListToExcel then fills.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kaoqing/"
                + "考勤.xls";
        ExcelUtils.initExcel(path,title);
        fileName = getSDPath() + "/kaoqing/" + "考勤.xls";
        ExcelUtils.writeObjListToExcel(getRecordData(), fileName, this);
        Log.i(tag,"recordListAll-" + recordListAll);
    }

    String tag = "考勤";

    /**
     * Relies on dateList already being filled by getTimae, which runs synchronously in onCreate
     * before the handler can process any reply. Each record's time is formatted like a dateList
     * entry, and every month slot without a matching record becomes a row with 无记录 as its status.
     */
    private void noTimeDate(List<SignDetailBean> mDataList) {

        recordList1= new ArrayList<ArrayList<String>>();

        for (int i =0; i< mDataList.size(); i++){
           String time = dateFormater.format(new Date(mDataList.get(i).getSignTime())).replaceAll("周","星期");
            // dateList3 is cleared on each first-page load, so it holds times from the current
            // loads only.
            dateList3.add(time);
        }

        dateList4 =differ3(dateList3,dateList);
        for (int i  = 0 ; i < dateList4.size() ; i++){
            ArrayList<String> beanList1 = new  ArrayList<String>();
            // The slot string is turned back to the short weekday form so gap rows read like
            // record rows.
            String date = dateList4.get(i).toString().replaceAll("星期","周");
            beanList1.add(date);
            beanList1.add("无记录");
            beanList1.add("无");
            beanList1.add("无");

            recordList1.add(beanList1);
        }
        recordListAll.clear();
        recordListAll.addAll(recordList1);

    }
    List<SignDetailBean> mDataList1 = new ArrayList<>();

    /**
     * Builds one row per loaded record, appends the rows after a copy of the gap rows in
     * recordListAll, and returns that copy.
     */
    private ArrayList<ArrayList<String>> getRecordData() {
        recordList = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < adapterList.size(); i++) {

            String type = adapterList.get(i).getStatus();

            // early and late rows include the time and getTimes, while outrange and success rows
            // hold only a label.
            if(type.equals("early")){
                stures =dateFormater2.format(new Date(adapterList.get(i).getSignTime())) + " 早退" + adapterList.get(i).getTimes();
            }
            if(type.equals("late")){
                stures =dateFormater2.format(new Date(adapterList.get(i).getSignTime())) + " 迟到" + adapterList.get(i).getTimes();
            }  if(type.equals("outrange")){
                stures = " 范围外签到";
            }
            if(type.equals("success")){
                stures =" 正常签到";
            }

            String resons;
            if(MyTextUtil.isEmpty(adapterList.get(i).getReason())){
                resons =dateFormater2.format(new Date(adapterList.get(i).getSignTime())) + " 无";
            }else{
                resons = dateFormater2.format(new Date(adapterList.get(i).getSignTime())) +" " +adapterList.get(i).getReason();
            }

            String date = dateFormater.format(new Date(adapterList.get(i).getSignTime()));
            String addr = adapterList.get(i).getAddress();

            ArrayList<String> beanList = new ArrayList<String>();
            beanList.add(date);
            beanList.add(stures );
            beanList.add(resons);
            beanList.add(addr);


            recordList.add(beanList);
            Log.i(tag, "date  " + date + " stures  " + stures + " resons "  + resons);
        }
        ArrayList<ArrayList<String>> exportRows = new ArrayList<ArrayList<String>>(recordListAll);
        exportRows.addAll(recordList);
        return exportRows;



    }

    private String getSDPath() {
        File sdDir = null;
        // The external storage root is taken only when the state is MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        String dir = sdDir.toString();
        return dir;
    }

    /**
     * Creates missing ancestors first by recursing on the parent, then creates this folder; the
     * mkdir result is not checked.
     */
    public void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
        }

    }

    /**
     * dateList holds every half-day slot of the chosen month, dateList3 holds the formatted times
     * of loaded records, and dateList4 holds the slots with no record.
     */
    List<SignDetailBean> mDataList = new ArrayList<>();
    List<String> dateList = new ArrayList<>();
    List<String> dateList3 = new ArrayList<>();
    List<String> dateList4 = new ArrayList<>();


    /**
     * Walks the month one day at a time, advancing before it records, so starting from the day
     * before the month makes the 1st the first slot. With month 3 on the 15th, the start is March
     * 31 and the end is April 29; the last pass sees April 29, advances to April 30 and records
     * it, then stops.
     */
    private void getTimae(){
        Date d = new Date();
        date1 =getMonthStart(d);
         monthEnd =getMonthEnd(d);

        total = new SignDetailBean();
        while (true) {
            if (!date1.after(monthEnd)) {

                System.out.println(dateFormater0.format(date1));
                date1 = getNext(date1);

                // total keeps only the last day recorded.
                total.setTotalTime(dateFormater0.format(date1));

                // The loop body runs once, adding a 上午 and a 下午 slot for each day.
                for ( int i = 0 ; i < 1; i ++){
                    dateList.add(dateFormater0.format(date1)+" 上午");
                    dateList.add(dateFormater0.format(date1)+ " 下午");
                }
            } else {
                break;
            }
        }
    }
    //获取所选月份第一天的前一天，即上月最后一天
    private static Date getMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 1 first, so a chosen month shorter than today's day of month does not roll over.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH,Integer.parseInt(monthNum));
        // With April chosen, the calendar holds April 1, and going 1 day back gives March 31; the
        // current time of day carries through to both ends of the walk.
        int index = calendar.get(Calendar.DATE);
        //将日期向前设置index天,就是上月的最后一天并返回
        calendar.add(Calendar.DATE,0-index);
        return calendar.getTime();
    }
    //获取所选月份最后一天的前一天（循环中会再加一天）
    private static Date getMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH,Integer.parseInt(monthNum));
        //在设置为下月
        calendar.add(Calendar.MONTH, +1);
        // Going back one day more than the day of month gives the day before the chosen month's
        // last day, e.g. May 1 minus 2 days is April 29.
        int index = calendar.get(Calendar.DATE);
        calendar.add(Calendar.DATE,-1-index);
        return calendar.getTime();
    }

    /**
     * 获取每日的日期然后加一天
     */
    private static Date getNext(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls the month and year over as needed.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

}
