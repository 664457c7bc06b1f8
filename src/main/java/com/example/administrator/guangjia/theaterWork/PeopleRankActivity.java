/*
 * Shows a paged ranking list whose title, server endpoint and filter controls depend on the "type"
 * extra from the launching intent. Every query path (getDate, nameSelect, timeSelect) posts the
 * same device and user fields plus page and rows, then hands the "info" array to the handler. The
 * handler either rebuilds the adapter on a first page or appends to it. The shared fields page,
 * isFirstLoading, hasMoreData and select must be reset before a new query, because scrolling and
 * pull-to-refresh reuse them to decide which query to repeat and with which page number.
 */
package com.example.administrator.guangjia.theaterWork;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.RecruitmentBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the date-set callback for the single shared time picker and as the item click handler
 * of the list; both hooks are registered in intView and initTimePicker.
 */
public class PeopleRankActivity extends BaseActivity implements OnDateSetListener, AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    /**
     * Null until the first successful page arrives, because initData creates it then; later pages
     * only call addData on it after isFirstLoading has been cleared.
     */
    private CommonAdapter adapter;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.bt_query)
    Button btQuery;

    private String date;
    private TimePickerDialog mDialogAll;

    /**
     * dateFormater renders the picked instant into tv_start and tv_end, and that text is what the
     * query button sends as starTime and endTime; dateFormat yields the current month for the date
     * field.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * isStart decides which of the two time views the next picker result goes to; isLoading is
     * read by the scroll listener and cleared after each response or failure.
     */
    private boolean isStart, isLoading;
    /**
     * Kept as raw millis so the query button can compare start and end without parsing the
     * displayed text.
     */
    private long startMillseconds, endMillseconds;
    private boolean isFirstLoading = true;//是否第一次加载数据，true是第一次
    private boolean hasMoreData = true; //还有更多数据加载
    /**
     * Filled only when the query button passes its checks; before that they are null, and getDate
     * and timeSelect send them as they are.
     */
    private String startTime, endTime;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.tv_name)
    RadioButton tvName;
    @BindView(R.id.tv_team)
    RadioButton tvTeam;
    @BindView(R.id.tv_time)
    RadioButton tvTime;
    @BindView(R.id.select_type)
    RadioGroup selectType;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.bt_name)
    Button btName;
    @BindView(R.id.line_nameselect)
    LinearLayout lineNameselect;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.text_team1)
    TextView textTeam1;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.line_jituanjue)
    LinearLayout lineJituanjue;

    String type;// 0招聘排行榜  1纪委排行榜 2 提现排行榜  3 工资排行榜  4----总经理  6--战区业绩
    /**
     * Item order matters: dialogShow maps index 0, 1, 2 of this array to isLeave values "0", "1",
     * "2".
     */
    final String[] zhaopin = {"在职", "正在离职", "离职"};
    /**
     * Backing list handed to the adapter; it is cleared and refilled only on a first page, and
     * later pages are added through the adapter.
     */
    private List<RecruitmentBean> adapterList = new ArrayList<>();
    /**
     * Receives message 100 with the server's "info" JSONArray from any of the three query
     * callbacks and turns it into list rows.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson maps each array element to a RecruitmentBean; an empty array gives an
                    // empty list, which then clears hasMoreData.
                    List<RecruitmentBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RecruitmentBean>>() {
                    }.getType());
                    // A full page means more may follow. With rows = 30, a reply of 30 items moves
                    // page from 1 to 2, while a reply of 12 items leaves page as is and stops
                    // further scroll loading.
                    if (mDataList.size() >= rows)
                        page++;
                    else
                        hasMoreData = false;

                    // A first page replaces everything and rebuilds the adapter, which also
                    // updates the no-data image; later pages only append.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared here so the scroll listener may ask for the next page again.
                    isLoading = false;

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_rank);
        ButterKnife.bind(this);
        // The intent must carry this extra, since intView and the query methods call equals on it
        // directly.
        type = getIntent().getStringExtra("type");
        intView();
        // The initial load always goes through getDate, with select at its default of 1.
        getDate();
    }

    private void intView() {
        initTimePicker();
        // Only types 2, 3 and 6 reveal extra views: the total amount text, the search-mode radio
        // group, and the team filter block.
        if (type.equals("2")) {
            setTitle("招聘提现排行榜", "");
            allMoney.setVisibility(View.VISIBLE);
        } else if (type.equals("0")) {
            setTitle("招聘排行榜", "");
        } else if (type.equals("1")) {
            setTitle("纪委排行榜", "");
        } else if (type.equals("3")) {
            setTitle("工资排行榜", "");
            selectType.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            setTitle("总经理查看战区业绩", "");
        } else if (type.equals("6")) {
            setTitle("陈总查看战区业绩", "");
            lineJituanjue.setVisibility(View.VISIBLE);
        }
        date = dateFormat.format(new Date());

        // Switches the filter area between name search (text box and button), team filter (team
        // picker text) and the default time range search.
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (tvName.getId() == checkedId) {
                    search.setVisibility(View.GONE);
                    lineNameselect.setVisibility(View.VISIBLE);
                    textTeam.setVisibility(View.GONE);
                    btName.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.VISIBLE);
                } else if (tvTeam.getId() == checkedId) {
                    textTeam.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                    lineNameselect.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.GONE);
                    btName.setVisibility(View.GONE);
                } else {
                    textTeam.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                    lineNameselect.setVisibility(View.GONE);
                }
            }
        });
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading is attempted only when scrolling stops, the list is not empty, and the
                // last row is visible.
                if (scrollState == SCROLL_STATE_IDLE) { //空闲状态
                    if (lv_income.getCount() == 0)
                        return;
                    int lasPos = view.getLastVisiblePosition();

                    // The footer is shown here and hidden again in the query callbacks.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        // Repeats whichever query produced the current list, so the next page uses
                        // the same filters. Select 2 and any other value fall through to
                        // nameSelect.
                        if (select == 1 || select == 4)
                            getDate();
                        else if (select == 3)
                            timeSelect();
                        else
                            nameSelect();
                        Log.i(tag, "select---" + select);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }

        });

        /**
         * 设置顶部刷新要显示的颜色
         */
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh restarts from the first page; each query callback stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // These three resets make the handler replace the list instead of appending and allow
        // scroll loading again.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        // Select 3 only triggers the time query on the salary type; for any other type it falls
        // back to getDate.
        if (select == 1 || select == 4) {
            getDate();
        } else if (select == 2) {
            nameSelect();
        } else {
            if (type.equals("3") && select == 3) {
                timeSelect();
            } else {
                getDate();
            }
        }

    }

    /**
     * 初始化时间控件相关
     */
    private void initTimePicker() {
        // Ten years of 365 days in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000. The
        // picker range spans that much before and after the current time.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    /**
     * The same dialog serves both fields; isStart, set when it was opened, routes the result to
     * the start or the end view.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));

        if (isStart) {
            tvStart.setText(text);
            startMillseconds = millseconds;
        } else {
            tvEnd.setText(text);
            endMillseconds = millseconds;
        }
    }

    @OnClick({R.id.bt_query, R.id.tv_baseright, R.id.tv_start, R.id.text_team, R.id.tv_end, R.id.bt_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both times must be non-empty and ordered before any query is sent.
            case R.id.bt_query:
                startTime = tvStart.getText().toString().trim();
                endTime = tvEnd.getText().toString().trim();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast("开始结束时间不能为空");
                    return;
                }
                // Equal times pass this check; only a start later than the end is refused.
                if (startMillseconds > endMillseconds) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                    return;
                }
                // The salary type switches to the time-based query mode and resets paging itself;
                // every other type goes through refresh with its current select.
                if (type.equals("3")) {
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;
                    select = 3;
                    timeSelect();
                } else
                    refresh();
                break;
            case R.id.tv_baseright:
                // The personnel list opens only for sf equal to 3 or for one of the listed jfid
                // values; otherwise the tap does nothing.
                if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid) || "scss31418".equals(jfid)
                        || "scss10002".equals(jfid) || "scss10003".equals(jfid) || "scss33523".equals(jfid)
                        || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                    startActivity(new Intent(PeopleRankActivity.this, PersonnelListActivity.class));
                }
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = true;
                }
                break;
            // Select 4 is set before leaving so that the refresh run from onActivityResult sends
            // the team filter. Request code 100 is matched there.
            case R.id.text_team:
                select = 4;
                startActivityForResult(new Intent(PeopleRankActivity.this, TeamListActivity.class)
                        .putExtra("type", "filter"), 100);
                break;
            case R.id.tv_end:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
            // Name search resets paging like refresh, then marks select 2 so later scroll loads
            // repeat the name query.
            case R.id.bt_name:
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                select = 2;
                nameSelect();
                break;
        }
    }

    /**
     * Builds the common request, adds the type-specific filters and picks the endpoint from type.
     * The result flows to the handler as message 100.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        SpUtil.getInt(this, "groupId", 0);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Leave status and team are added only for one specific jfid while in team-filter mode;
        // the team comes from onActivityResult and the status from dialogShow.
        if (jfid.equals("scss31376") && select == 4) {
            params.addBodyParameter("isDel", isLeave);
            params.addBodyParameter("teamId", teamid);
        }
        // The group filter is sent only for type 6.
        if (type.equals("6"))
            params.addBodyParameter("groupId", "1");
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        // Page is advanced only by the handler after a full reply, so a repeated call after a
        // short reply asks for the same page.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        //招聘排行榜
        if (type.equals("0"))
            uri = UrlUtil.ZP_rank;
            //纪委排行榜
        else if (type.equals("1"))
            uri = UrlUtil.JW_rank;
            //提现排行榜
        else if (type.equals("2"))
            uri = UrlUtil.JW_rank2;
            //工资排行榜
        else if (type.equals("3"))
            uri = UrlUtil.salaryListT;
            //战区业绩
        else if (type.equals("6"))
            uri = UrlUtil.url30;
        Log.i(tag, " type   " + type + "   uri " + uri+ " select "+select);
        showProgressDialog("正在加载");
        // Types without a branch above keep whatever uri held before.
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表  " + responseInfo.result.toString());
                // Hides the paging footer shown by the scroll listener and stops any
                // pull-to-refresh spinner before the reply is parsed.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries data; any other code shows the server's msg, and no list
                    // change happens.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Type 2 replies also carry a total amount, shown in the text view made
                        // visible in intView.
                        if (type.equals("2"))
                            allMoney.setText("总提现：" + jsonObj.getDouble("allMoney"));
                        // Hands the parsed rows to the handler instead of updating the list here,
                        // so paging and adapter work stay in one place.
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

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }

    //工资排行按姓名搜索
    private void nameSelect() {
        // An empty name stops the query with a toast before any request is made.
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            return;
        }
        Log.i(tag, "  name  " + name);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("realName", name);
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("page", page + "");
        showProgressDialog("正在加载");
        // Same salary endpoint as the time query, filtered by real name instead of a time range.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.salaryListT, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表nnn  " + responseInfo.result.toString());
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Goes through the same handler path, so paging and replace-or-append
                        // rules match getDate.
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

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }

    //工资排行按时间搜索
    private void timeSelect() {
        editName.getText().toString().trim();

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The time range comes from the fields set by the query button, not read again from the
        // text views.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("page", page + "");
        showProgressDialog("正在加载");
        // Posts to the salary endpoint; its reply is parsed the same way as in nameSelect.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.salaryListT, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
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

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }

    /**
     * Called only on a first page; it builds a fresh adapter over adapterList, so any rows from an
     * earlier query are dropped.
     */
    public void initData() {

        // Each row shows the money value, real name with user name, and a round head image loaded
        // with a placeholder.
        adapter = new CommonAdapter<RecruitmentBean>(this, adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, RecruitmentBean item, int position) {
                TextView money = helper.getView(R.id.money);
                money.setText("" + item.getMoney());

                TextView yy = helper.getView(R.id.yy);
                TextView view = helper.getView(R.id.data);

                yy.setText(item.getRealName() + " " + item.getUserName());
                ImageView pic = helper.getView(R.id.headpic);
                // The entry animation restarts every time a row view is bound, including recycled
                // views while scrolling.
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
                pic.startAnimation(mAnimation);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), pic, R.drawable.me_3, 90);

            }
        };
        lv_income.setAdapter(adapter);
        // The no-data image is updated only here, so an empty later page leaves it as it was.
        if (adapterList.size() > 0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Query mode: 1 default list, 2 name search, 3 salary time search, 4 team filter. Scroll
     * loading and refresh branch on it.
     */
    int select = 1;
    int page = 1;
    /**
     * Page size sent to the server; the handler compares reply length against it to decide whether
     * more pages exist.
     */
    int rows = 30;
    String tag = "排行榜";
    String isLeave = "0"; //0--在职，1--正在离职，2--离职

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only one jfid value gets the leave-status dialog; for others, tapping a row does
        // nothing.
        if (jfid.equals("scss31376")) {
            dialogShow(zhaopin, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection is handled; a cancelled team picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The picker must return a TeamBean extra under this key; its id becomes the
                    // team filter that getDate sends while select is 4.
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    teamid = "" + teamBean.getTeamId();
                    textTeam.setText(teamBean.getTeamName());
                    Log.i("战区", "--" + teamid);
                    // Reloads from page 1 with the new team; select is already 4 from the
                    // text_team tap.
                    refresh();

                    break;
            }
        }
    }

    /**
     * The type parameter hides the activity field inside this method; only value 0 is handled,
     * which maps the chosen row to a leave status.
     */
    private void dialogShow(final String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Each choice sets isLeave and reloads from page 1; the value is sent only when
                // getDate adds the team filter.
                if (type == 0) {
                    if (which == 0) {
                        isLeave = "0";
                        refresh();
                    } else if (which == 1) {
                        isLeave = "1";
                        refresh();
                    } else {
                        isLeave = "2";
                        refresh();
                    }
                }
            }
        });
        builder.create().show();

    }

    /**
     * Endpoint last chosen by getDate; it keeps its previous value when type matches no branch.
     */
    String uri;
    /**
     * Empty until a team is picked in onActivityResult.
     */
    String teamid = "";
    /**
     * Read from shared preferences when the activity is constructed; it gates the team filter, the
     * row dialog and the personnel list button.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
}
