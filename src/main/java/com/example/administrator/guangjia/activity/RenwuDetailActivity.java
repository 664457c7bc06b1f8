/*
 * Shows a server-side, paged list of task detail rows for one member, date and type, and lets the
 * user delete rows or act on link rows. onCreate reads the intent extras, initView wires the title
 * and listeners, and getData posts the query through OkGoUtil with request code 0. A reply with
 * code 1 goes to the handler as message 100, which parses it with Gson, moves the paging state
 * forward, and then either rebuilds the adapter through initData or appends to it.
 * Scroll-to-bottom loading, pull-to-refresh, date changes and deletes all reload through these
 * same fields. Every path except scrolling goes through refresh(), which restarts at page 1.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.RenwuBean;
import com.example.administrator.guangjia.bean.RenwuDetailBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.example.administrator.guangjia.view.photoview.ImageScaleActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing HttpCallback routes OkGoUtil replies to onSuccess/onFail below. setTitle,
 * showProgressDialog, dismissProgressDialog and device_token come from BaseActivity.
 */
public class RenwuDetailActivity extends BaseActivity implements View.OnClickListener, HttpCallback {


    private TextView time;
    /**
     * Sent as searchDate. It starts as the intent extra and the date picker later replaces it with
     * a zero-padded year-month-day string.
     */
    private String date = "";
    /**
     * Chooses the title, the row layout, the request's type value and the delete endpoint.
     */
    private String type = "";
    private String mid = "";
    /**
     * Page size. A reply with fewer than this many rows is taken as the last page.
     */
    private int rows = 20;
    /**
     * Number of the next page to request. It advances only after a full page arrives and returns
     * to 1 on refresh.
     */
    private int page = 1;
    /**
     * While true, the next successful reply replaces the list and rebuilds the adapter instead of
     * appending to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a short page arrives, which stops scroll-triggered loading until refresh() sets
     * it again.
     */
    private boolean hasMoreData = true;
    private LoadMoreListView lv_income;
    /**
     * Set before a scroll-triggered getData so a second idle scroll can't send a duplicate
     * request. It is cleared after the handler runs, on an error code, on a parse failure or in
     * onFail.
     */
    private boolean isLoading;

    private View nodata;
    private List<RenwuDetailBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private RenwuBean renwuBean;
    /**
     * -1 matches no row position, so while it holds this value every link row gets a transparent
     * background.
     */
    private int selectedPosition = -1;
    private SwipeRefreshLayout swipeRefreshLayout;
    String tdId;
    /**
     * Read once when the activity is constructed. Values 3 to 6 turn off the swipe menu that
     * exposes the delete button.
     */
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", -1);
    /**
     * Created on the activity's thread. Message 100 carries the info array from onSuccess, and
     * parsing and list updates happen here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<RenwuDetailBean> mDataList = null;

                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RenwuDetailBean>>() {
                    }.getType());
                    Log.d("个人任务详情大小个人任务详情大小", mDataList.size() + "");
                    // With rows = 20, a page of 20 moves page to 2 and allows another load. A page
                    // of 7 leaves page unchanged and sets hasMoreData to false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply after create or refresh replaces adapterList. It then calls
                    // initData, which makes a new adapter and sets the empty-view visibility.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages are appended to the current adapter.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwulist);
        // The extras must be read first: initView uses type for the title, and getData reads
        // renwuBean, date, mid and tdId.
        getIntentData();
        initView();
        getData();
    }

    private void getIntentData() {
        // Supplies the channel or sId filter and, for the tx/commun branch, the type sent to the
        // server.
        renwuBean = (RenwuBean) getIntent().getSerializableExtra("bean");
        Log.i("个人任务列表个人任务列表", "--333----" + renwuBean.getChannel());
        date = getIntent().getStringExtra("date");
        mid = getIntent().getStringExtra("mid");
        type = getIntent().getStringExtra("type");
        tdId = getIntent().getStringExtra("tdId");

    }

    public void initView() {
        // Accepted type values: "link", "sq"/"social" and "tx"/"commun". All of them get an
        // adapter in initData() and a delete URL in delete().
        if (type.equals("link")) {
            setTitle("链接类", "");

        } else if (type.equals("sq") || type.equals("social")) {
            setTitle("社区类", "");
        } else if (type.equals("tx") || type.equals("commun")) {
            setTitle("通讯类", "");
        }
        // The two options offered by dialogShow2. Index 0 and 1 match the two cases in
        // ClickResult.
        dataList.add("详情");
        dataList.add("查重");
        time = findViewById(R.id.time);
        time.setText(date);
        time.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page loads only when scrolling has stopped with the last position
                // visible, more data is expected and no load is running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData) {
                        if (!isLoading) {
                            if (lasPos == lv_income.getCount() - 1) {
                                //执行加载
                                lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                                isLoading = true;
                                getData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from page 1.
                refresh();
            }
        });
    }

    private void getData() {
        // The shared request map is cleared first so keys from an earlier request are not sent
        // again.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("searchDate", date);
        map.put("memberId", mid);
        map.put("userId", id);
        // The channel filter wins. sId is sent only when channel is null or empty, as
        // TextUtils.isEmpty treats both.
        if (TextUtils.isEmpty(renwuBean.getChannel())) {
            map.put("sId", renwuBean.getSId() + "");
        } else {
            map.put("channel", renwuBean.getChannel());
        }
        map.put("page", "" + page);
        map.put("rows", "" + rows);

        // For "tx", or any type containing "commun", the bean's own type is sent. Every other type
        // sends the activity's type string unchanged.
        if ("tx".equals(type) || type.contains("commun")) {
            map.put("type", renwuBean.getType());
        } else map.put("type", "" + type);
        map.put("verCode", UrlUtil.code);
        map.put("tdId", tdId + "");

        showProgressDialog("正在加载");
        // Request code 0 is the only code onSuccess handles.
        OkGoUtil.postHttp(0, UrlUtil.renwulistdetail, map, this);
    }

    String tag = "链接";

    /**
     * requestCode 0 is the list request. Any non-1 code shows the server message and clears
     * isLoading; so does a reply that doesn't parse, which is only logged.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        if (requestCode == 0) {

            Log.i(tag, "个人任务详情" + json);
            // The footer spinner and the refresh indicator are hidden for any reply, before the
            // body is checked.
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                if (code == 1) {
                    JSONArray js = jsonObj.getJSONArray("info");
                    // isLoading is not cleared here. The handler clears it after it has applied
                    // the rows.
                    handler.obtainMessage(100, js).sendToTarget();
                } else {
                    ToastUtil.showToast(msg);
                    isLoading = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isLoading = false;
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Clearing isLoading and every progress indicator lets the next idle scroll or pull retry
        // the request.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * Read from SpUtil when the activity is constructed and sent as userId in getData.
     */
    String id = SpUtil.getString(this, "userId", "");

    public void initData() {
        // Link rows use item_renwulist2 and show a 1-based index and the URL. The four other types
        // use item_renwulist3 and show a title, a time and three images.
        if (type.equals("link")) {
            adapter = new CommonAdapter<RenwuDetailBean>(this, adapterList, R.layout.item_renwulist2) {
                @Override
                public void convert(ViewHolder helper, final RenwuDetailBean item, final int position) {
                    SwipeMenuLayout Swipemenu = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                    // Same rule as in the other branch: with sf 3 to 6 the row can't be swiped
                    // open, so its delete button stays hidden.
                    if (sf == 3 || sf == 4 || sf == 5 || sf == 6) {
                        Swipemenu.setSwipeEnable(false);
                    } else {
                        Swipemenu.setSwipeEnable(true);
                    }
                    // Position 0 shows "1", position 4 shows "5".
                    helper.setText(R.id.name, (position + 1) + "");
                    helper.setText(R.id.num, item.getPrUrl());

                    View view_item = (View) helper.getView(R.id.view_item);
                    if (selectedPosition == position) {
                        view_item.setBackgroundColor(Color.LTGRAY);
                    } else {
                        view_item.setBackgroundColor(Color.TRANSPARENT);
                    }
                    view_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a link row offers the two options in dataList, and
                            // ClickResult acts on the row at this position.
                            dialogShow2(dataList, position);
                        }
                    });
                    View btnDelete = (View) helper.getView(R.id.btnDelete);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(item);
                        }
                    });
                    view_item.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                }
            };
        } else if (type.equals("sq") || type.equals("tx") || type.equals("social") || type.equals("commun")) {
            adapter = new CommonAdapter<RenwuDetailBean>(this, adapterList, R.layout.item_renwulist3) {
                @Override
                public void convert(ViewHolder helper, final RenwuDetailBean item, int position) {
                    SwipeMenuLayout Swipemenu = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                    if (sf == 3 || sf == 4 || sf == 5 || sf == 6) {
                        Swipemenu.setSwipeEnable(false);
                    } else {
                        Swipemenu.setSwipeEnable(true);
                    }
                    helper.setText(R.id.title, item.getSwTitle());
                    helper.setText(R.id.time, DateUtils.longtoData(item.getCreateTime()));

                    ImageView image1 = helper.getView(R.id.image1);
                    // image1 goes through GlideUtil with a placeholder drawable. image2 and image3
                    // below are loaded straight through Glide with centerCrop.
                    GlideUtil.GlideImage(item.getImage1(), image1, R.drawable.zhanwei11);


                    Glide.with(RenwuDetailActivity.this).load(item.getImage2()).centerCrop().
                            into((ImageView) helper.getView(R.id.image2));
                    Glide.with(RenwuDetailActivity.this).load(item.getImage3()).centerCrop().
                            into((ImageView) helper.getView(R.id.image3));
                    // Only non-empty URLs are collected. If image1 is empty but image2 and image3
                    // are set, the list holds two entries, and tapping image1 opens the viewer at
                    // index 0, which is image2.
                    final ArrayList<String> list = new ArrayList<>();
                    if (!MyTextUtil.isEmpty(item.getImage1())) {
                        list.add(item.getImage1());
                    }
                    if (!MyTextUtil.isEmpty(item.getImage2())) {
                        list.add(item.getImage2());
                    }
                    if (!MyTextUtil.isEmpty(item.getImage3())) {
                        list.add(item.getImage3());
                    }
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(RenwuDetailActivity.this, ImageScaleActivity.class);
                            intent.putStringArrayListExtra("urlList", list);
                            intent.putExtra("currentItem", 0);
                            startActivity(intent);
                        }
                    });
                    View btnDelete = (View) helper.getView(R.id.btnDelete);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(item);
                        }
                    });

                }
            };
        }
        // If the type is none of the accepted values, adapter stays null and the list is left
        // without rows.
        lv_income.setAdapter(adapter);
        // The empty view shows only when the first page brought no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The endpoint and id field depend on type: prId for links, swId for the others. On success the
     * row is removed from the local list and the list is reloaded from the first page.
     */
    private void delete(final RenwuDetailBean bean) {
        // Reads the user id again into a local that hides the field of the same name.
        String id = SpUtil.getString(this, "userId", "");
        // Stays null when type matches neither branch below.
        String url = null;
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        if ("link".equals(type)) {
            url = UrlUtil.deletelink;
            params.addBodyParameter("prId", bean.getPrId() + "");
        } else if ("sq".equals(type) || "tx".equals(type) || "social".equals(type) || "commun".equals(type)) {
            url = UrlUtil.deletesq;
            params.addBodyParameter("swId", bean.getSwId() + "");
        }
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // Deletes go through xUtils HttpUtils instead of OkGoUtil. The reply comes to this
        // anonymous callback, not to onSuccess(int, String).
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("删除删除删除", "" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast("删除成功");
                        // List.remove(Object) removes the first element equal to bean.
                        adapterList.remove(bean);

                        // Setting the adapter and notifying shows the removal at once. refresh()
                        // then reloads page 1, which replaces the whole list.
                        lv_income.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        refresh();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void refresh() {
        // All three paging flags are reset so the next reply replaces the list from the start.
        // isLoading is left as it is.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time:
                // The picker always opens on today's date, not on the date currently shown.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year, int month,
                                                  int day) {
                                // The handler only acts while the picker view is shown.
                                if (dp.isShown()) {
                                    // Month is zero-based, so index 2 becomes "03". Day 5 becomes
                                    // "05", and day 12 stays "12".
                                    date = year + "-"
                                            + ((month + 1) > 9 ? (month + 1) : "0" + (month + 1))
                                            + "-"
                                            + (day > 9 ? day : "0" + day);
                                    time.setText(date);
                                    refresh();
                                }
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Reused by every getData call, which clears it first.
     */
    Map<String, String> map = new HashMap<>();

    private void dialogShow2(final List<String> dataList, final int position1) {
        View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
        // The positive button does nothing itself. AlertDialog closes on a button press by
        // default.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("选择类型").setIcon(R.mipmap.ic_launcher).setView(view).setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        ListView listView1 = (ListView) view.findViewById(R.id.listView);
        final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dataList);
        listView1.setAdapter(adapter2);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen option is stored in type1 before ClickResult reads it.
                type1 = position;
                ClickResult(position1);
                Log.i(tag, "type " + type + " position " + position1);
                alertDialog.dismiss();
                Log.i(tag, "-position--" + dataList.get(position));
            }
        });
        alertDialog.show();
    }

    /**
     * Filled with the two option labels in initView.
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Index of the option last chosen in dialogShow2, which ClickResult switches on.
     */
    private int type1;

    private void ClickResult(int position1) {


        switch (type1) {
            case 0:
                adapter.notifyDataSetChanged();
                String url = adapterList.get(position1).getPrUrl();
                if (!url.startsWith("https://") && !url.startsWith("http://")) {

                    url = "http://" + url;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                Log.i(tag, "详情----");
                break;
            case 1:
                RenwuDetailBean bean = adapterList.get(position1);
                // The row's prId is passed to cnkiActivity as a string extra.
                startActivity(new Intent(this, cnkiActivity.class).putExtra("prId", bean.getPrId() + ""));
                Log.i(tag, "查重----");
                break;

        }
    }
}
