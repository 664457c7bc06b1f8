/*
 * Shows a paged list of deduction records, and the string type from the launching Intent chooses
 * the request endpoint, its parameters, the title and the row layout. onResume and pull-to-refresh
 * reset paging and call getDate, and scrolling to the last row fetches the next page. Every
 * response comes back through onSuccess, which routes it by type to the Handler as message 100 (a
 * list page), 101 (team list) or 102 (people list). Message 100 either rebuilds the adapter
 * through initData on a first load or appends to it, while 101 and 102 open an options picker.
 * Clicking the name, team or query views overwrites the type field, so later fetches, row
 * rendering and item clicks all follow the new type.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.OnTouchButton;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.SpUtil2;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the row click listener for the list and as the HttpCallback passed to OkGoUtil.postHttp,
 * so every request made here reports back to onSuccess or onFail.
 */
public class MoneyProject1 extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    @BindView(R.id.lv)
    LoadMoreListView lv_income;

    /**
     * Page size sent as "rows", and also the threshold for deciding whether another page exists.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; reFresh sets it back to 1 and message 100
     * advances it.
     */
    private int page = 1;
    /**
     * While true, the next list response replaces the adapter contents instead of appending to
     * them.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page comes back shorter than rows, which stops the scroll listener from
     * fetching more.
     */
    private boolean hasMoreData = true;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.radio_no)
    RadioButton radio;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.money)
    Button money;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.line_stlecttype)
    LinearLayout lineStlecttype;
    /**
     * Set just before a request is posted and cleared on failure, on a non-1 code or after message
     * 100, so the scroll listener cannot start a second page fetch while one is pending.
     */
    private boolean isLoading;
    String type;
    String status;
    /**
     * Labels for the title popup, paired by index with itemssex01; idsex picks one entry from
     * each.
     */
    final String[] itemssex00 = new String[]{"同意扣款", "申诉后同意扣款", "总经理同意申诉", "系统通过", "经理通过", "撤销扣款"};
    /**
     * Codes that getDate copies into status, which is sent as the "type" parameter only for
     * jw_detial requests.
     */
    final String[] itemssex01 = new String[]{"168", "115", "114", "8", "1", "9"};
    /**
     * Holds only the most recent page parsed by message 100.
     */
    private List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
    /**
     * Backing list for the adapter built in initData; it is refilled only on a first load and is
     * what onItemClick indexes into.
     */
    private List<A_moneyBean.InfoBean> adapterList = new ArrayList<A_moneyBean.InfoBean>();
    private List<A_moneyBean.InfoBean> mDataList3 = new ArrayList<>();
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    /**
     * People returned for type "7" (message 102); the picker reads it when a name is chosen.
     */
    private List<A_team.InfoBean> mDataList2 = new ArrayList<>();
    private PopupWindow popupwindow;
    ListView lv_group;
    List<String> groups;
    String uri;
    /**
     * Handles the responses onSuccess forwards, keyed by msg.what: 100 list page, 101 team list,
     * 102 people list.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_moneyBean moneyBean = new Gson().fromJson(result, A_moneyBean.class);
                    mDataList = moneyBean.getInfo();
                    // With rows = 20, a full page of 20 moves page from 1 to 2 for the next scroll
                    // fetch, while a page of 7 marks the end of the data and page stays unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A first load builds a new adapter over adapterList, and later pages go
                    // through adapter.addData so the earlier rows stay on screen.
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
                case 101:
                    String result2 = (String) msg.obj;
                    // The team list is parsed with A_moneyBean, not A_team, and its entries supply
                    // getTeamId and getTeamName to the picker.
                    A_moneyBean moneyBean2 = new Gson().fromJson(result2, A_moneyBean.class);
                    mDataList3 = moneyBean2.getInfo();
                    // The team list is saved under "teamList" before the picker opens, and an
                    // empty list shows a toast instead of the picker.
                    SpUtil2.putList(MoneyProject1.this, "teamList", mDataList3);
                    if (mDataList3.size() > 0) {
                        showPickerView();
                    } else {
                        ToastUtil.showToast("不好意思，无战区");
                    }
                    break;
                case 102:
                    String result3 = (String) msg.obj;
                    A_team moneyBean3 = new Gson().fromJson(result3, A_team.class);
                    mDataList2 = moneyBean3.getInfo();

                    // The people list is saved under "peopleName"; as with teams, an empty result
                    // shows a toast instead of opening the picker.
                    SpUtil2.putList(MoneyProject1.this, "peopleName", mDataList2);
                    Log.i(tag, "result3  " + result3 + "   size " + mDataList2.size());
                    if (mDataList2.size() > 0) {
                        showPickerView();
                    } else {
                        ToastUtil.showToast("不好意思，此战区无人");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    int screenWidth;
    int screenHeight;
    /**
     * Job types 30, 31 and 32 choose separate request flags in getDate and a separate detail
     * screen in onItemClick.
     */
    int jobType = SpUtil.getInt(this, "jobType", 0);
    String infoldStr = "";
    String tag = "扣款项目";
    /**
     * Set to 2 or 1 by the radio group; the shown code only logs it.
     */
    int isF = 2;
    private String jfid = SpUtil.getString(this, "jfid", "");
    int groupId = SpUtil.getInt(this, "groupId", 0);
    boolean isMove = false;
    /**
     * One parameter map shared by all requests; getDate clears it first so keys from an earlier
     * type do not leak into the next request.
     */
    Map<String, String> map = new HashMap<>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final String[] itemsTask = new String[]{"添加提现", "看详情"};
    int groupid = SpUtil.getInt(this, "groupId", 0);
    /**
     * Index chosen in the title popup, defaulting to the first entry of both itemssex00 and
     * itemssex01.
     */
    private int idsex = 0;
    int teamId = 0;
    /**
     * Info id of the person last chosen in the picker for type "7".
     */
    String infold = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run before intView, because intView immediately touches the
        // bound views.
        setContentView(R.layout.activity_moneyproject);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        // The Intent must carry a non-null "type", since it is compared with equals throughout
        // this class.
        type = getIntent().getStringExtra("type");
        infoldStr = getIntent().getStringExtra("infold");
        money.setVisibility(View.VISIBLE);
        lineStlecttype.setVisibility(View.GONE);

        // The drop-down arrow beside the title appears only for the jw_ types, hinting that the
        // title opens the status popup.
        if (type.equals("jw_detial") || type.equals("jw_all_detial") || type.equals("jw_manager")) {
            down.setVisibility(View.VISIBLE);
        } else {
            down.setVisibility(View.GONE);
        }
        Log.i(tag, "infoldStr  " + infoldStr);
        lineTime.setVisibility(View.GONE);
        // radio_yes restores the stored groupId and radio_no sets it to 0, which changes the
        // groupId sent by later type "5" and "6" requests.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_yes:
                        isF = 2;
                        Log.i(tag, "isf  " + isF);
                        groupId = SpUtil.getInt(MoneyProject1.this, "groupId", 0);
                        break;
                    case R.id.radio_no:
                        isF = 1;
                        groupId = 0;
                        Log.i(tag, "isf  " + isF);
                        break;
                }
            }
        });
        Log.i(tag, "type  " + type + " infoldStr " + infoldStr + "--" + isF);
        // Only the title depends on type here; type "8" also hides the search row above the list.
        if (type.equals("3")) {
            setTitle("纪委/监控扣款列表", "");
        } else if (type.equals("jw_detial") || type.equals("jw_all_detial") || type.equals("jw_manager")) {
            setTitle("纪委/监控扣款列表", "");
        } else if (type.equals("team_detial") || type.equals("team_all_detial") || type.equals("team_manager")) {
            setTitle("战区扣款", "");
        } else if (type.equals("4") || type.equals("jd_detial") || type.equals("jd_manager")) {
            setTitle("教导扣款列表", "");
        } else if (type.equals("5")) {
            setTitle("总经理查扣款", "");
        } else if (type.equals("8")) {
            searchLine.setVisibility(View.GONE);
            setTitle("扣款列表", "");
        } else {
            setTitle("扣款列表", "");
        }
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next-page fetch starts only when scrolling stops on a non-empty list, the last
                // row is visible, more data is expected and no request is pending; the footer
                // spinner stays up until onSuccess or onFail hides it.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        // Pull-to-refresh follows the same reset-and-reload path as onResume.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }
        });
    }

    /**
     * Records the screen size and makes the money button draggable through OnTouchButton, whose
     * callback sets isMove to whether a drag is under way.
     */
    private void dragButton() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        money.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if (ismove == true) {
                    isMove = true;
                } else {
                    isMove = false;
                }

            }
        }, MoneyProject1.this));
    }

    /**
     * Builds the request from type, the stored user values and the paging state, then posts it
     * with OkGoUtil. Some branches show a toast and return early, and in that case no request is
     * sent and isLoading stays as it was.
     */
    private void getDate() {
        // status follows the popup choice every time, but it is read only by the jw_detial branch
        // below.
        status = itemssex01[idsex];
        // Picks the endpoint by type; type "8" shares its endpoint with "3", and the team and
        // people lookups use their own endpoints.
        if (type.equals("3")) {
            uri = UrlUtil.GetmonryProject2;
        } else if (type.equals("jw_detial") || type.equals("team_detial")
                || type.equals("5") || type.equals("team_all_detial") || type.equals("jw_all_detial")) {
            uri = UrlUtil.managerCheck;
        } else if (type.equals("4") || type.equals("jd_detial") || type.equals("jd_all_detial")) {//教导详情查看
            uri = UrlUtil.GetmonryProject3;
        } else if (type.equals("8")) {
            uri = UrlUtil.GetmonryProject2;
        } else if (type.equals("6")) {
            uri = UrlUtil.getTeamType;
        } else if (type.equals("7")) {
            uri = UrlUtil.teamPeople;
        }
        // This local teamId hides the int field of the same name and is used only in the log line
        // at the end.
        String teamId = SpUtil.getString(MoneyProject1.this, "teamId", "");
        int infolid = SpUtil.getInt(MoneyProject1.this, "userInfoId", 0);
        String id = SpUtil.getString(MoneyProject1.this, "userId", "");
        Log.i(tag, "===" + groupId + "  infolid  " + infolid);
        // teamid0 is written by the picker after a team is chosen, so type "7" (people) can be
        // queried only after a team has been picked.
        String teamid = SpUtil.getString(MoneyProject1.this, "teamid0", "");
        // Paging keys are sent with every type, even for the team and people lookups.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("userId", "" + id);
        map.put("deviceType", "android");
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        // The "query" button sets type "5", which filters by the current groupId with type code
        // 168 and an empty infoId.
        if (type.equals("5")) {
            map.put("infoId", "");
            map.put("groupId", "" + groupId);
            map.put("type", "168");
        } else if (type.equals("4") || type.equals("3")) {
            // When sf is 2 and grade is above 0, the request filters by group; otherwise it
            // filters by the user's own memberId.
            if (sf == 2 && grade > 0) {
                map.put("groupId", "" + groupId);
                map.put("infoId", "");
                Log.e("11111", "getDate: ");
            } else {
                map.put("memberId", id);
            }
            if (jobType == 30 || jobType == 31 || jobType == 32) {
                map.put("flag", "1");
            }
            map.put("type", "0");
        } else if (type.equals("6")) {
            map.put("groupId", "" + groupId);
        } else if (type.equals("7")) {
            if (!TextUtils.isEmpty(teamid)) {
                map.put("teamId", teamid);
            } else {
                ToastUtil.showToast("请选择战区");
                return;
            }
        } else if (type.equals("8")) {
            map.put("type", "168");
            map.put("memberId", id);
            if (jobType == 30 || jobType == 31 || jobType == 32) {
                map.put("infoId", "" + infolid);
                map.put("flag", "1");
            }
        } else if (type.equals("jw_detial") || type.equals("team_detial") || type.equals("jw_all_detial") ||
                type.equals("team_all_detial")) {
            if (type.equals("team_detial")) {
                if (sf == 2 && grade == 3) {
                    map.put("groupId", "" + groupId);
                    map.put("infoId", "");
                } else {
                    if (jfid.equals("scss31418") || jfid.equals("scss31376")) {
                        map.put("infoId", "");
                    } else {
                        if (infolid == 0) {
                            ToastUtil.showToast("请联系经理绑定人事档案，并重新登录");
                            return;
                        }
                        map.put("infoId", "" + infolid);
                    }
                }
                map.put("type", "9");


            } else if (type.equals("team_all_detial")) {
                map.put("infoId", infoldStr);
                map.put("type", "9");

            } else if (type.equals("jw_detial")) {
                if (jfid.equals("scss31418") || jfid.equals("scss31376") || jfid.equals("scss33523")) {
                    map.put("infoId", "");
                } else {
                    if (infolid == 0) {
                        ToastUtil.showToast("请联系经理绑定人事档案，并重新登录");
                        return;
                    }
                    map.put("flag", "");
                    map.put("party", "1");
                    map.put("infoId", "" + infoldStr);
                }
                // jw_detial is the only type that sends the status chosen in the title popup,
                // whichever jfid branch ran above.
                map.put("type", status);
            } else if (type.equals("jw_all_detial")) {
                if (infolid == 0) {
                    ToastUtil.showToast("请绑定人事档案");
                    return;
                } else {
                    map.put("party", "1");
                    map.put("infoId", infoldStr);
                    map.put("type", "200");
                    map.put("flag", "0");
                }

            }

            Log.i(tag, "infold==1111=" + infolid);
        } else if (type.equals("jd_detial") || type.equals("jd_all_detial")) {
            if (type.equals("jd_all_detial")) {
                map.put("infoId", infoldStr);
            } else if (type.equals("jd_detial")) {//教导查询
                if (jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    map.put("infoId", "");
                } else {
                    if (sf == 2 && grade == 3) {
                        map.put("groupId", "" + groupId);
                        map.put("infoId", "");
                    } else {
                        if (infolid == 0) {
                            ToastUtil.showToast("请绑定人事档案");
                            return;
                        } else {
                            map.put("infoId", "" + infoldStr);
                        }
                    }
                }
            }
            map.put("type", "168");
        }
        // isLoading is set only after every early return above, so a rejected request never leaves
        // the list locked.
        isLoading = true;
        showProgressDialog("正在加载");
        Log.i(tag, "type  " + type + "   infoldStr  " + infoldStr);
        Log.i(tag, "teamid " + teamId + " " + sf + "  groupId " + groupId + " infold " + infold);
        // Request code 0 is the only one used, so onSuccess tells responses apart by the current
        // type, not by requestCode.
        OkGoUtil.postHttp(0, uri, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        dismissProgressDialog();
        A_moneyBean moneyBean = new Gson().fromJson(response, A_moneyBean.class);
        Log.i(tag, " getDataList response" + response);
        swipeRefreshLayout.setRefreshing(false);
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        int code = moneyBean.getCode();

        String msg = moneyBean.getMsg();
        // Code 1 counts as success. For the list types the money button shows the server's
        // sumMoney total, while type "8" gets its list without a total.
        if (code == 1) {
            if (type.equals("3") || type.equals("4") || type.equals("5") || type.equals("jw_detial")
                    || type.equals("team_detial") || type.equals("jd_detial") || type.equals("team_all_detial")
                    || type.equals("jd_all_detial") || type.equals("jw_all_detial")) {
                money.setText("" + moneyBean.getSumMoney());
                handler.obtainMessage(100, response).sendToTarget();
            } else if (type.equals("7")) {
                handler.obtainMessage(102, response).sendToTarget();
            } else if (type.equals("6")) {
                handler.obtainMessage(101, response).sendToTarget();
            } else if (type.equals("8")) {
                handler.obtainMessage(100, response).sendToTarget();
            }
        } else {
            // A non-1 code unlocks paging and shows the server message; hasMoreData and page are
            // left as they were.
            isLoading = false;
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("有误：");
    }

    /**
     * Builds a fresh adapter over adapterList on each first load, and sets the empty-data image
     * from that first page alone.
     */
    public void initData() {
        adapter = new CommonAdapter<A_moneyBean.InfoBean>(getApplicationContext(), adapterList, R.layout.activity_whitoutmoney_item) {
            @Override
            public void convert(ViewHolder helper, A_moneyBean.InfoBean item, int position) {
                ImageView pic = helper.getView(R.id.head);
                // The row icon depends on flag 0, 1 or 2; other flag values set no image here.
                if (item.getFlag() == 2) {
                    pic.setImageResource(R.drawable.sushe);
                } else if (item.getFlag() == 0) {
                    pic.setImageResource(R.drawable.jw);
                } else if (item.getFlag() == 1) {
                    pic.setImageResource(R.drawable.jk);
                }
                // Type "4" shows the deductions text, while the "3"/"5"/"8" group also labels the
                // row with the deduction kind taken from the flag.
                if (type.equals("4")) {
                    helper.setText(R.id.tv_name, item.getRealName());
                    helper.setText(R.id.tv_time, dateFormater2.format(item.getCreateTime()));
                    TextView textView = helper.getView(R.id.tv_dec);
                    textView.setText(item.getDeductions());
                } else if (type.equals("3") || type.equals("5") || type.equals("8")) {
                    if (item.getFlag() == 1) {
                        helper.setText(R.id.tv_type, "监控扣款");
                    } else if (item.getFlag() == 2) {
                        helper.setText(R.id.tv_type, "宿舍扣款");
                    } else {
                        helper.setText(R.id.tv_type, "扣款");
                    }
                    // For type "8" the name is suffixed and colored by status; "add" counts as
                    // pending withdrawal only when detail is non-empty, which matches the rule
                    // onItemClick uses to offer the withdrawal dialog.
                    if (type.equals("8")) {
                        if (item.getStatus().equals("verify")) {
                            TextView tvName = helper.getView(R.id.tv_name);
                            tvName.setTextColor(Color.parseColor("#33ccff"));
                            helper.setText(R.id.tv_name, item.getRealName() + "   (待审核)");
                        } else if (item.getStatus().equals("add") && !item.getDetail().equals("")) {
                            TextView tvName = helper.getView(R.id.tv_name);
                            tvName.setTextColor(Color.parseColor("#0066ff"));
                            helper.setText(R.id.tv_name, item.getRealName() + "   (未提现)");
                        } else if (item.getStatus().equals("notverify")) {
                            TextView tvName = helper.getView(R.id.tv_name);
                            tvName.setTextColor(Color.parseColor("#ff66cc"));
                            helper.setText(R.id.tv_name, item.getRealName() + "   (未通过)");
                        } else if (item.getStatus().equals("transfer")) {
                            TextView tvName = helper.getView(R.id.tv_name);
                            tvName.setTextColor(Color.parseColor("#99cccc"));
                            helper.setText(R.id.tv_name, item.getRealName() + "   (已转账)");
                        } else {
                            helper.setText(R.id.tv_name, item.getRealName());
                        }
                    } else {
                        helper.setText(R.id.tv_name, item.getRealName());
                    }
                    helper.setText(R.id.tv_time, dateFormater2.format(item.getCreateTime()));
                    helper.setText(R.id.tv_dec, item.getDeductions());
                } else if (type.equals("jw_detial") || type.equals("team_detial") || type.equals("jd_detial") ||
                        type.equals("jw_all_detial") || type.equals("jd_all_detial") || type.equals("team_all_detial")) {
                    helper.setText(R.id.tv_name, item.getRealName());
                    helper.setText(R.id.tv_time, dateFormater2.format(item.getCreateTime()));
                    helper.setText(R.id.tv_dec, item.getUserName());
                }
            }
        };

        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging before fetching, so message 100 treats the response as a first load and
     * replaces the list.
     */
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        reFresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            A_moneyBean.InfoBean bean = adapterList.get(position);
            // For type "4" the detail screen opens only when sf is 2 and grade is 1; everyone else
            // sees a refusal toast.
            if (type.equals("4")) {//教导查看详情
                if (sf == 2 && grade == 1) {//总经理
                    Log.e("1111111", "onItemClick: 总经理");
                    startActivity(new Intent(this, DeanOfficeDetialActivity.class).putExtra("moneyBean", bean).putExtra("type", type));
                } else {
                    ToastUtil.showToast("抱歉，只能总经理看详情，并审核");
                }


            } else if (type.equals("3") || type.equals("5")) {
                // Job types 30 to 32 open the Jk_ detail screen, and all others open the shared
                // detail screen with isParty "1".
                if (jobType == 30 || jobType == 31 || jobType == 32) {//监控
                    startActivity(new Intent(this, Jk_whithoutDetialActivity.class).putExtra("moneyBean", bean));
                } else {
                    startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                }
            } else if (type.equals("8")) {
                // A type "8" record with status "add" and a non-empty detail offers a choice
                // between withdrawing and viewing details, and every other record opens its
                // details directly.
                if (bean.getStatus().equals("add") && !bean.getDetail().equals("")) {//添加提现
                    dialogShow2(itemsTask, 1, bean);
                } else {
                    startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                }
            } else if (type.equals("jw_detial") || type.equals("jw_all_detial")) {
                startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
            } else if (type.equals("team_detial") || type.equals("team_all_detial")) {
                startActivity(new Intent(this, TeamMoneyDetialActivity.class).putExtra("moneyBean", bean));
            } else if (type.equals("jd_detial") || type.equals("jd_all_detial")) {
                startActivity(new Intent(this, DeanOfficeDetialActivity.class).putExtra("moneyBean", bean).putExtra("type", type));
            }
        }
    }

    /**
     * The int type parameter hides the type field and is not read; the chosen index selects the
     * action, matching the two entries of itemsTask.
     */
    private void dialogShow2(final String[] items, final int type, final A_moneyBean.InfoBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.i("战区", "which  " + which);
                if (which == 0) {//佣金提现
                    startActivity(new Intent(MoneyProject1.this, CommissionMoney.class).putExtra("moneyBean", bean));
                } else if (which == 1) {//扣款详情
                    startActivity(new Intent(MoneyProject1.this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                }
            }
        });
        builder.create().show();

    }


    /**
     * The name, team and query clicks overwrite type and uri and fetch at once, so the list, the
     * row layout and item clicks from then on follow the new type.
     */
    @OnClick({R.id.tv_basetitle, R.id.name, R.id.team, R.id.query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_basetitle:
                // The jd_ types ignore title clicks, so their status popup never opens.
                if (type.equals("jd_detial") || type.equals("jd_all_detial")) {
                } else {
                    showWindow(tvBasetitle);
                }
                break;
            case R.id.name:
                type = "7";
                uri = UrlUtil.teamPeople;
                getDate();
                break;
            case R.id.team:
                type = "6";
                uri = UrlUtil.getTeamType;
                getDate();
                break;
            case R.id.query:
                type = "5";
                uri = UrlUtil.managerCheck;
                getDate();
                break;

        }
    }

    /**
     * Opens the status popup under the title; choosing an entry stores idsex, shows its label as
     * the title and reloads from page 1.
     */
    private void showWindow(View parent) {
        // The popup and its list are built once and reused on later clicks.
        if (popupwindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<String>();
            for (int i = 0; i < itemssex00.length; i++) {
                groups.add(itemssex00[i]);
            }

            adapterWindown(lv_group, groups);
            // 创建一个PopuWidow对象
            popupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 使其聚集
        popupwindow.setFocusable(true);
        // 设置允许在外点击消失
        popupwindow.setOutsideTouchable(true);
        // 刷新状态
        popupwindow.showAsDropDown(parent);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupwindow.setBackgroundDrawable(new BitmapDrawable());

        //获得窗口管理者
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        popupwindow.showAsDropDown(parent, 0, 0);
        // The listener is set on every show; each time it replaces the previous one on the same
        // list.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                idsex = position;
                tvBasetitle.setText(itemssex00[position]);
                reFresh();
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });
    }


    /**
     * Fills the popup list, showing each label string in one row.
     */
    public void adapterWindown(ListView lv_group, List<String> groups) {
        CommonAdapter windowAdapter = new CommonAdapter<String>(this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem, item);
            }
        };
        lv_group.setAdapter(windowAdapter);
    }

    /**
     * Shows a one-column picker over the people list for type "7" or the team list for type "6",
     * preselecting the first entry.
     */
    private void showPickerView() {// 弹出条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(MoneyProject1.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int postion, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type.equals("7")) {
                    // Picking a person shows their name and keeps their infoId in infold.
                    name.setText(mDataList2.get(postion).getRealName());
                    infold = "" + mDataList2.get(postion).getInfoId();
                    Log.i(tag, "1  " + mDataList2.get(postion).getTeamName() + "--" + mDataList2.get(postion).getInfoId());
                } else if (type.equals("6")) {
                    // Picking a team stores its id as teamid0, which the next people lookup (type
                    // "7") sends as teamId.
                    teamId = mDataList3.get(postion).getTeamId();
                    SpUtil.putString(MoneyProject1.this, "teamid0", "" + teamId);
                    team.setText(mDataList3.get(postion).getTeamName());


                }
            }
        }).setSelectOptions(0).setOutSideCancelable(false)//点击外部dimiss default true
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK).build();
        // Only types "6" and "7" give the picker data; the Handler opens it only after the
        // matching list arrives non-empty.
        if (type.equals("7")) {
            pvOptions.setPicker(mDataList2);
        } else if (type.equals("6")) {
            pvOptions.setPicker(mDataList3);
        }


        pvOptions.show();
    }
}
