/*
 * Shows one member's task records for a chosen day as a paged list, with a swipe-to-delete action
 * on each row. onCreate reads the intent extras, sets the default search date and builds the
 * views, then getData posts the first page request. onSuccess hands the "info" array to the
 * handler. The handler either builds a new adapter through initData or appends to the current one,
 * and advances page. A pull-to-refresh or a new date from the picker goes through refresh, which
 * restarts at page 1. Link rows open a two-item dialog whose choice ClickResult acts on.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.cnkiActivity;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.text.DateFormat;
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

//个人任务详情
public class While_taskActivity extends BaseActivity implements View.OnClickListener, HttpCallback {
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Checked by the scroll listener before it loads more. It is cleared after a page is handled,
     * on a non-1 response code and on failure.
     */
    private boolean isLoading;
    private LoadMoreListView lv_income;
    private RenwuBean renwuBean;
    /**
     * True until the first page arrives and again after refresh. It makes the handler replace the
     * list and rebuild the adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private CommonAdapter adapter;
    /**
     * Set to false once a page comes back shorter than rows, which stops scroll-triggered loading
     * until refresh sets it back to true.
     */
    private boolean hasMoreData = true;
    /**
     * Its visibility is set only in initData, so it reflects just the first page after each
     * refresh.
     */
    private View nodata;
    private TextView time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwulist);
        ButterKnife.bind(this);
        // The order matters: getTime needs textTime bound by ButterKnife, initView needs type from
        // the intent and date from getTime, and getData needs all of them.
        getIntentData();
        getTime();
        initView();
        getData();
    }

    /**
     * Every extra read here is used later without a null check: type in initView and initData,
     * renwuBean in getData.
     */
    private void getIntentData() {
        memberId = getIntent().getStringExtra("memberId");
        jobtype = getIntent().getStringExtra("jobtype");
        Log.i(tag, "membid  " + memberId);
        // getData calls renwuBean.getType() on every request, so this extra must be present.
        renwuBean = (RenwuBean) getIntent().getSerializableExtra("bean");
        mid = getIntent().getStringExtra("mid");
        type = getIntent().getStringExtra("type");
        Log.i(tag, "membid  " + memberId + "   mid   " + mid);
    }

    @BindView(R.id.text_time)
    TextView textTime;

    /**
     * Sets the default search date as text in the form yyyy-MM-dd. jobType 20, 21 or 22 starts on
     * yesterday; any other value, including the default 0, starts on today.
     */
    public void getTime() {//要获取现在的时间
        Calendar calendar = Calendar.getInstance();
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            calendar.add(calendar.DATE, -1);//所选择的日期为昨天
        } else {
            calendar.add(calendar.DATE, 0);
        }
        Date time = calendar.getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(time);
        textTime.setText(date);
    }

    /**
     * Sets the title from type. Both the short codes ("sq", "tx") and the long ones ("social",
     * "commun") map to the same titles. Then it wires the date label, the bottom-of-list paging
     * and pull-to-refresh.
     */
    public void initView() {

        if (type.equals("link")) {
            setTitle("链接类", "");
        } else if (type.equals("sq") || type.equals("social")) {
            setTitle("社区类", "");
        } else if (type.equals("tx") || type.equals("commun")) {
            setTitle("通讯类", "");
        }

        // The order of these entries gives the indices that ClickResult switches on: 0 opens the
        // link, 1 starts the duplicate check.
        dataList.add("详情");
        dataList.add("查重");
        time = (TextView) findViewById(R.id.time);
        time.setText(date);
        time.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging fires only when scrolling stops on a non-empty list. This keeps it from
                // running on every scroll frame or against an empty list.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();//判断是否最后一个条目可见
                    // The last row must be visible: with 20 rows loaded, lasPos has to equal 19.
                    // The footer spinner is shown here and hidden again in onSuccess or onFail.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {//滑动到底部
                        //加载更多
                        isLoading = true;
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
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private String date = "";
    private String type = "";
    private String mid = "";
    private int rows = 20;
    private int page = 1;

    /**
     * Builds the request into the shared map, which is cleared first so no keys remain from an
     * earlier call. It uses the current date, page and rows, then posts with request code 0 so
     * that onSuccess can tell the response apart.
     */
    private void getData() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("searchDate", date);
        // With no jobtype extra, the list is for the logged-in user. Otherwise it is for the
        // memberId passed in the intent.
        if (TextUtils.isEmpty(jobtype)) {
            map.put("memberId", id);

        } else {
            map.put("memberId", memberId);
        }
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        // The first branch tests the intent's type, but the second tests the bean's type. The
        // bean's type is also sent as "type" for every request.
        if (type.equals("sq")) {
            map.put("sId", "" + renwuBean.getSId());
        } else if (renwuBean.getType().equals("link")) {
            map.put("channel", renwuBean.getChannel());
        }
        map.put("type", renwuBean.getType());
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate",date);
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.renwulistdetail, map, this);
    }

    /**
     * Only request code 0 is handled. A code of 1 means success, and the "info" array is passed on
     * to the handler. Any other code shows the server's msg as a toast.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        if (requestCode == 0) {
            Log.i(tag, "个人任务详情" + json);
            // The footer and the refresh spinner are hidden before parsing, so they go away even
            // when the JSON is malformed.
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                if (code == 1) {
                    JSONArray js = jsonObj.getJSONArray("info");
                    // The array goes to the handler as message 100, which is where pages are
                    // counted and the adapter is updated.
                    handler.obtainMessage(100, js).sendToTarget();

                } else {
                    ToastUtil.showToast(msg);
                    isLoading = false;
                }
            } catch (JSONException e) {
                // Parse errors are reported to the crash manager and logged. isLoading is not
                // reset on this path.
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }

        }
    }

    /**
     * Undoes the loading UI state so the user can pull or scroll to try again.
     */
    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");

    }

    /**
     * Holds the rows of the current listing. The handler refills it on the first page, delete
     * removes from it, and ClickResult reads from it by position.
     */
    private List<RenwuDetailBean> adapterList = new ArrayList<>();
    /**
     * Runs on the main thread. It converts the JSON array with Gson, updates the paging state, and
     * then fills or extends the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<RenwuDetailBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RenwuDetailBean>>() {
                    }.getType());
                    Log.d("个人任务详情大小个人任务详情大小", "" + mDataList.size());

                    // A full page means more may exist, so the next request asks for the following
                    // page. For example, 20 items with rows 20 moves page from 1 to 2, while 7
                    // items ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After refresh, the list is replaced and a new adapter is built. Later pages
                    // are passed to adapter.addData.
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
    String memberId = "", jobtype;
    String tag = "链接";
    /**
     * Read when the activity object is constructed. It is sent as userId, and also as memberId
     * when no jobtype was given.
     */
    String id = SpUtil.getString(this, "userId", "");
    Map<String, String> map = new HashMap<>();
    /**
     * Read at construction, before onCreate, and used only by getTime to pick today or yesterday.
     */
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    /**
     * Compared against each row's position to decide the grey highlight. At its initial -1, no row
     * matches.
     */
    private int selectedPosition = -1;

    /**
     * Picks the row layout and binding by type: "link" uses item_renwulist2 and "sq" or "tx" uses
     * item_renwulist3. Both bind to adapterList. The empty-state view is then set from that list.
     */
    public void initData() {
        if (type.equals("link")) {
            adapter = new CommonAdapter<RenwuDetailBean>(this, adapterList, R.layout.item_renwulist2) {
                @Override
                public void convert(ViewHolder helper, final RenwuDetailBean item, final int position) {
                    SwipeMenuLayout Swipemenu = helper.getView(R.id.Swipemenu);
                    // For sf values 3 through 6, the swipe menu stays closed, so the delete button
                    // cannot be reached.
                    if (sf == 3 || sf == 4 || sf == 5 || sf == 6) {
                        Swipemenu.setSwipeEnable(false);
                    } else {
                        Swipemenu.setSwipeEnable(true);
                    }
                    // The row label is its 1-based index: position 0 shows "1".
                    helper.setText(R.id.name, "" + (position + 1));
                    helper.setText(R.id.num, item.getPrUrl());
                    View view_item = helper.getView(R.id.view_item);

                    // The background is set in both branches because rows are recycled. A reused
                    // view would otherwise keep the last row's color.
                    if (selectedPosition == position) {
                        view_item.setBackgroundColor(0xffCCCCCC);
                    } else {
                        view_item.setBackgroundColor(0x00000000);
                    }
                    // Only link rows open the choice dialog, so ClickResult reads getPrUrl only
                    // from link items.
                    view_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogShow2(dataList, position);
                        }
                    });
                    View btnDelete = helper.getView(R.id.btnDelete);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(item);
                        }
                    });
                    // Returning false does not consume the long press, so the platform's default
                    // handling continues.
                    view_item.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });
                }
            };
        } else if (type.equals("sq") || type.equals("tx")) {
            // Social and communication rows show a title, a formatted creation time and up to
            // three images.
            adapter = new CommonAdapter<RenwuDetailBean>(this, adapterList, R.layout.item_renwulist3) {
                @Override
                public void convert(ViewHolder helper, final RenwuDetailBean item, final int position) {
                    SwipeMenuLayout Swipemenu = helper.getView(R.id.Swipemenu);
                    if (sf == 3 || sf == 4 || sf == 5 || sf == 6) {
                        Swipemenu.setSwipeEnable(false);
                    } else {
                        Swipemenu.setSwipeEnable(true);
                    }
                    helper.setText(R.id.title, item.getSwTitle());
                    helper.setText(R.id.time, DateUtils.longtoData(item.getCreateTime()));
                    ImageView image1 = helper.getView(R.id.image1);
                    // Only the first image gets a placeholder drawable; the second and third are
                    // loaded directly with centerCrop.
                    GlideUtil.GlideImage(item.getImage1(), image1, R.drawable.zhanwei11);
                    Glide.with(While_taskActivity.this).load(item.getImage2()).centerCrop().into((ImageView) helper.getView(R.id.image2));
                    Glide.with(While_taskActivity.this).load(item.getImage3()).centerCrop().into((ImageView) helper.getView(R.id.image3));
                    // Collects only the non-empty image URLs, so index 0 in the viewer is the
                    // first image that exists. That is not necessarily image1.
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
                    // Only the first thumbnail is clickable. It opens the full-screen viewer on
                    // the whole list, starting at item 0.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(While_taskActivity.this, ImageScaleActivity.class);
                            intent.putStringArrayListExtra("urlList", list);
                            intent.putExtra("currentItem", 0);
                            startActivity(intent);

                        }
                    });
                    View btnDelete = helper.getView(R.id.btnDelete);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(item);
                        }
                    });
                }
            };

        }
        lv_income.setAdapter(adapter);
        // This check runs only when the adapter is rebuilt, so later pages and deletions do not
        // change the empty-state view.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read from the application context at construction. initData uses it to enable or disable the
     * swipe-to-delete menu.
     */
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", -1);

    /**
     * Deletes one record on the server with an xUtils POST. On success, it removes the same bean
     * from adapterList and refreshes the list. Without a stored userInfoId, no request is sent.
     */
    private void delete(final RenwuDetailBean bean) {
        String id = SpUtil.getString(this, "userId", "");
        String url = null;
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // An infolid of 0 is the default when no userInfoId is stored. The user is asked to bind a
        // personnel file, and nothing is sent.
        if (infolid == 0) {
            ToastUtil.showToast("请绑定人事档案");
        } else {
            map.put("infoId", "" + infolid);
            // A link record is identified by prId and a social or communication record by swId.
            // Each type has its own endpoint.
            if ("link".equals(type)) {
                url = UrlUtil.deletelink;
                params.addBodyParameter("prId", "" + bean.getPrId());
            } else if ("sq".equals(type) || "tx".equals(type)) {
                url = UrlUtil.deletesq;
                params.addBodyParameter("swId", "" + bean.getSwId());

            }
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            // The callback of this POST is the only place the list is changed after a delete.
            // Failure shows a toast and leaves the list as it is.
            http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("删除删除删除", responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            ToastUtil.showToast("删除成功");
                            // The bean is removed by object from the same list the rows were bound
                            // to. The adapter is then reattached and notified so the row
                            // disappears.
                            adapterList.remove(bean);
                            lv_income.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }

    /**
     * Read at construction; delete requires it to be non-zero.
     */
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    /**
     * Resets paging to its start state. isFirstLoading makes the next response replace the list
     * instead of appending to it.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * Only the date label is handled. It opens a date picker, and a chosen date reloads the list
     * from page 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time://时间
                Calendar c = Calendar.getInstance();
                // The picker always opens on today's date, whatever date is currently shown.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                        // The new date is applied only while the picker view is still on screen.
                        if (dp.isShown()) {
                            // DatePicker months start at 0, so 1 is added and values below 10 are
                            // zero-padded. For example, monthOfYear 2 and dayOfMonth 5 give
                            // "-03-05", which matches getTime's yyyy-MM-dd format.
                            date = year + "-" + (monthOfYear + 1 > 9 ? "" + (monthOfYear + 1) : "0" + (monthOfYear + 1))
                                    + "-" + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);
                            time.setText(date);
                            refresh();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                dialog.show();
                break;

            default:
                break;
        }
    }

    List<String> dataList = new ArrayList<>();

    /**
     * Shows dataList as a tappable list inside an AlertDialog. position1 is the tapped row, and
     * the chosen index is stored in type1 before ClickResult runs.
     */
    private void dialogShow2(List<String> dataList, final int position1) {
        View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("选择类型").setIcon(R.mipmap.ic_launcher)
                .setView(view).setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        ListView listView1 = (ListView) view.findViewById(R.id.listView);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                dataList);
        listView1.setAdapter(adapter2);
        // type1 must be set before ClickResult is called, because ClickResult switches on the
        // field, not on an argument.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * Acts on the row at position1 according to type1. Index 0 opens the record's URL in a viewer
     * through ACTION_VIEW. Index 1 opens cnkiActivity with the record's prId.
     */
    private void ClickResult(int position1) {
        switch (type1) {
            case 0://详情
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
            case 1://查重
                RenwuDetailBean bean = adapterList.get(position1);
                // prId is passed as a string extra under the key "prId".
                startActivity(new Intent(this, cnkiActivity.class).putExtra("prId", bean.getPrId() + ""));
                Log.i(tag, "查重----");

                break;
            default:
                break;
        }

    }

    /**
     * Index picked in the dialog; 0 and 1 follow the order of dataList.
     */
    private int type1;
}
