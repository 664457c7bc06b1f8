/*
 * Shows a paged, filterable list of expense records fetched from the balance endpoint. Which
 * status codes and labels are used, and which filters are shown, depends on the stored jfid value
 * and the inherited sf field. Every reload goes through reFresh, which resets paging and calls
 * getDate to build the POST parameters. The request result arrives in onSuccess, which passes it
 * to the handler; the handler parses it and either builds the adapter or appends rows. The header
 * popup, the filter pickers and onActivityResult only change the filter fields and then call
 * reFresh again.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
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
 * Acts as the click listener for its own list rows and as the HttpCallback for every request it
 * starts through OkGoUtil.
 */
public class GetExpensetListActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    private CommonAdapter adapter;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.select_team)
    TextView selectTeam;
    @BindView(R.id.select_group)
    TextView selectGroup;
    @BindView(R.id.select_sub)
    TextView selectSub;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.sure)
    Button sure;
    /**
     * hd_statu and hD_name are parallel arrays of five entries each: the code at an index is the
     * one sent for the label at the same index. They are used when sf equals 3 or jfid is "scss10000".
     */
    final String[] hd_statu = {"3", "11", "5", "6", "10"};

    final String[] hD_name = {"依蕃待操作", "已转账", "依蕃通过", "依蕃不通过", "财务登记"};
    /**
     * statu and name are parallel arrays of 13 entries and are the default set. Code "3" appears
     * twice, at index 0 and 6, so two labels send the same type. Code "100" is the all-records
     * entry.
     */
    final String[] statu = {"3", "19", "2", "0", "1", "24", "3", "5", "6", "8", "9", "100", "11"};
    final String[] name = {"依蕃待操作", "沐辰待操作", "报销人申诉", "待审核", "一审通过", "不通过", "二审通过", "依蕃通过", "依蕃未通过", "不申诉", "申诉沐辰", "全部", "已转账"};

    /**
     * z and z_statu are the parallel code/label pair used when jfid is "scss31376". Each array has
     * 9 entries, and index 4 holds "100" for all records.
     */
    final String[] z = {"19", "1", "24", "9", "100", "11", "10", "3", "8"};
    final String[] z_statu = {"待操作", "一审通过", "不通过", "申诉", "全部", "已转账", "财务登记", "沐辰通过", "放弃申诉"};

    /**
     * L and L_statu are the parallel code/label pair used when jfid is "scss32440", with 10
     * entries each.
     */
    final String[] L = {"0", "5", "3", "2", "1", "11", "30", "10", "9", "8"};
    final String[] L_statu = {"待审核", "依蕃确认去转账", "不需要依蕃确认", "未通过", "通过", "已转账", "待操作", "财务登记", "申诉", "放弃申诉"};
    /**
     * Holds the index of the selected status. The same index is used to read both the label array
     * and the matching code array, so it must stay below the length of whichever pair is active.
     */
    private int idsex = 0;


    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.line_people)
    LinearLayout linePeople;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * Pagination state. getDate sends page and rows. rows is the page size and is compared with
     * the returned count to decide whether another page exists.
     */
    int page = 1;
    int rows = 20;
    String type = "100";
    /**
     * isLoading blocks a second scroll-triggered load while a request is in flight. isFirstLoading
     * tells the handler whether to replace the list or append to it.
     */
    private boolean isFirstLoading = true;
    private boolean isLoading;
    private boolean hasMoreData = true;
    TheateBean teamBean;
    /**
     * adapterList backs the adapter built by initData. mDataList is replaced on each response and
     * holds only the rows from the latest page.
     */
    private List<A_koukuan.InfoBean> adapterList = new ArrayList<>();
    private List<A_koukuan.InfoBean> mDataList = new ArrayList<>();

    /**
     * Reused request parameter map. getDate clears it before every request.
     */
    Map<String, String> map = new HashMap<>();
    private PopupWindow popupwindow;
    ListView lv_group;
    List<String> groups;
    @BindView(R.id.down)
    ImageView down;
    /**
     * Read from SpUtil once, when the instance is created. A value of 0 means no info id is bound,
     * which stops loading for ordinary users.
     */
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    /**
     * A no-argument Handler is bound to the looper of the thread that creates it. Message 100
     * carries the raw JSON string posted by onSuccess.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_koukuan moneyBean = new Gson().fromJson(result, A_koukuan.class);

                    mDataList = moneyBean.getInfo();

                    // A full page means there may be more. With rows = 20, a reply of 20 items
                    // moves page from 1 to 2, while a reply of 12 items sets hasMoreData to false
                    // and stops scroll loading.
                    if (mDataList.size() >= rows) {//说明还有数据
                        page++;
                    } else {
                        hasMoreData = false;//说明没有数据了
                    }
                    // The first page rebuilds the adapter from a cleared adapterList through
                    // initData. Later pages are appended to the existing adapter instead.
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
    /**
     * jfid and the two counters are read from SpUtil at construction. The counters are shown next
     * to the first or sixth status in the popup.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    int balanceCount = SpUtil.getInt(this, "balanceCount", 0);
    int selfBalanceCount = SpUtil.getInt(this, "selfBalanceCount", 0);
    /**
     * Formats each row's creation time, for example as 2020-01-05 14:30.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * parent and child are the project type filters returned by the picker with request code 100.
     * They are sent as ptype and stype.
     */
    String parent = "";
    String child = "";
    String tag = "获取";
    String teamid = "";
    String teamName = "";//团队名
    /**
     * The submitter filter. It starts as "0" and is replaced by the id returned from the person
     * pickers.
     */
    String infoldStr = "0";
    String groupId = "";
    String startTimestr = "";
    String endTimestr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getexpense);
        ButterKnife.bind(this);
        // Binding has to happen before intview, because intview uses the bound views. The first
        // load is not started here but in onResume.
        intview();
    }


    private void intview() {


        // Chooses the starting status and title for each user kind. For example, the default
        // branch uses index 5, which shows name[5] and later sends statu[5] = "24". The
        // "scss31376" branch starts at index 1, so it sends z[1] = "1".
        if (jfid.equals("scss31376")) {
            idsex = 1;
            setTitle(z_statu[idsex], "");
        } else if (jfid.equals("scss32440")) {
            idsex = 0;
            setTitle(L_statu[idsex], "");
        } else if (sf == 3 || jfid.equals("scss10000")) {
            idsex = 0;
            setTitle(hD_name[idsex], "");

        } else {
            idsex = 5;
            setTitle(name[idsex], "");
        }


        // The people filter row is shown only to the users that getDate sends team, group and info
        // filters for.
        if (jfid.equals("scss32440") || sf == 3 || jfid.equals("scss31376")) {
            linePeople.setVisibility(View.VISIBLE);
        } else {
            linePeople.setVisibility(View.GONE);

        }
        sure.setVisibility(View.VISIBLE);
        // Users without sf 3 or 5, and not one of the two listed jfid values, need a bound info
        // id. Returning here also skips attaching the click, scroll and swipe listeners.
        if (sf != 3 && sf != 5 && !jfid.equals("scss32440") && !jfid.equals("scss10000")) {
            if (infolid == 0) {
                ToastUtil.showToast("请绑定档案");
                return;
            }
        }


        {
            down.setVisibility(View.VISIBLE);
            lv_income.setOnItemClickListener(this);
            lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Loads only when scrolling stops, the list is not empty, the last row is
                    // visible, more data is expected and no request is pending. This keeps
                    // repeated idle events from firing duplicate requests.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {//如果手指离开屏幕时，相当于下拉操作
                        int lasPos = view.getLastVisiblePosition();
                        if (hasMoreData && !isLoading) {
                            if (lasPos == lv_income.getCount() - 1) {//如果是最后一个
                                lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                                getDate();//加载数据
                            }
                        }
                    }

                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                    R.color.holo_orange_light, R.color.holo_red_light);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reFresh();
                }
            });
        }

    }

    /**
     * Builds the POST parameters from the current filters and page, then sends them. The result
     * comes back through onSuccess or onFail.
     */
    private void getDate() {
        isLoading = true;

        // Clearing first means keys from earlier requests can never leak into this one.
        map.clear();


        // Converts idsex into the server type code with the same branch order as intview. For
        // example, when sf is 3 and idsex is 0, type becomes hd_statu[0] = "3".
        if (jfid.equals("scss31376")) {
            type = z[idsex];
        } else if (jfid.equals("scss32440")) {
            type = L[idsex];
        } else if (sf == 3 || jfid.equals("scss10000")) {
            type = hd_statu[idsex];
        } else {
            type = statu[idsex];
        }
        String id = SpUtil.getString(this, "userId", "");
        // Users with filter rights query by the selected team, group and submitter. Everyone else
        // is limited to their own stored info id and gets no request at all if it is 0.
        if (jfid.equals("scss31418") || jfid.equals("scss31376") || sf == 3 || jfid.equals("scss32440")) {
            map.put("teamId", "" + teamid);
            map.put("groupId", "" + groupId);
            map.put("infoId", infoldStr);
        } else {
            if (infolid == 0) {
                ToastUtil.showToast("请绑定人事档案");
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                map.put("infoId", "" + infolid);
            }
        }

        // Code "100" stands for all statuses and is sent as an empty type.
        if (type.equals("100")) {
            map.put("type", "");
        } else {
            map.put("type", type);
        }


        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("ptype", parent);
        map.put("stype", child);
        map.put("starTime", startTimestr);
        map.put("endTime", endTimestr);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        showProgressDialog("正在加载");
        // Request code 0 sends the reply to the handler path in onSuccess, not to the code 1 path
        // that refreshes and shows a toast.
        OkGoUtil.postHttp(0, UrlUtil.getBalance, map, this);


    }

    //显示
    private void showWindow(View v) {
        // The popup and its label list are built only once and then reused. Because of this, the
        // message counts added to the labels reflect the stored values at the first opening.
        if (popupwindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            // The labels for each user kind come from the same arrays as the codes, so a tapped
            // position maps straight onto idsex. The first entry also shows balanceCount.
            if (jfid.equals("scss31376")) {
                for (int i = 0; i < z_statu.length; i++) {
                    if(i==0){
                        groups.add(z_statu[i]+" "+balanceCount+"消息");
                    }else{
                        groups.add(z_statu[i]);
                    }

                }
            } else if (jfid.equals("scss32440")) {

                for (int i = 0; i < L_statu.length; i++) {
                    if(i==0){
                        groups.add(L_statu[i]+" "+balanceCount+"消息");
                    }else{
                        groups.add(L_statu[i]);
                    }


                }
            } else if (sf == 3 || jfid.equals("scss10000")) {
                Log.i(tag, "sf  " + sf);

                for (int i = 0; i < hd_statu.length; i++) {
                    if(i==0){
                        Log.i(tag, "sf 1 " + sf);
                        groups.add(hD_name[i] + " " + balanceCount + "消息");
                    }
                    else
                    {
                        Log.i(tag, "sf 2 " + sf);
                        groups.add(hD_name[i]);
                    }

                }

            } else {


                // In the default set, index 5 shows selfBalanceCount. The index 2 condition checks
                // for "scss32440", which the earlier branch has already taken.
                for (int i = 0; i < name.length; i++) {
                    if (i == 2 && jfid.equals("scss32440")) {
                        groups.add(name[i] + " " + balanceCount + "消息");
                    }
                    else if(i == 5){
                        groups.add(name[i] + " " + selfBalanceCount + "消息");
                    }else {
                        groups.add(name[i]);
                    }

                }
            }

            adapterWindown(lv_group, groups);

            popupwindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The popup's list clicks depend on it being focusable. Outside touch, together with the
        // background drawable, lets a tap outside close it.
        popupwindow.setFocusable(true);//必须加的,否则点击事件无效
        popupwindow.setOutsideTouchable(true);
        popupwindow.showAsDropDown(v);//相对某个空间显示(即显示到按钮下边),偏移量为xoff=0, yoff=0
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.showAsDropDown(v, 0, 0);


        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped position becomes the new status index. The title is updated from the
                // matching label array, and the list reloads with the new type.
                idsex = position;
                if (jfid.equals("scss31376")) {

                    tvBasetitle.setText(z_statu[idsex]);
                } else if (jfid.equals("scss32440")) {

                    tvBasetitle.setText(L_statu[idsex]);
                } else if (sf == 3 || jfid.equals("scss10000")) {
                    tvBasetitle.setText(hD_name[idsex]);

                } else {

                    tvBasetitle.setText(name[idsex]);

                }
                reFresh();


                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });


    }


    /**
     * Resets paging and the replace-on-load flag, then loads page 1. Every filter change, swipe
     * and resume goes through this method.
     */
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Creates a new adapter over adapterList on every first-page load. It also switches the
     * empty-state image depending on whether any rows came back.
     */
    public void initData() {
        adapter = new CommonAdapter<A_koukuan.InfoBean>(GetExpensetListActivity.this, adapterList,
                R.layout.activity_whitoutmoney_item) {
            @Override
            public void convert(ViewHolder helper, final A_koukuan.InfoBean item, int position) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_dec, item.getDetail());


                TextView type = ((TextView) helper.getView(R.id.tv_type));


                // Converts the numeric record type into a status label in pairs. For example, type
                // 3 shows one label and type 4 the other. Types outside 0–6, 8, 9 and 11 set no
                // text on tv_type.
                if (item.getType() == 2 || item.getType() == 1) {
                    type.setText(item.getType() == 2 ? "财务不通过" : "一审通过");


                } else if (item.getType() == 3 || item.getType() == 4) {
                    type.setText(item.getType() == 3 ? "财务二审通过" : "财务二审不通过");
                } else if (item.getType() == 5 || item.getType() == 6) {
                    type.setText(item.getType() == 5 ? "已转账" : "报销申诉");

                } else if (item.getType() == 8 || item.getType() == 9) {
                    type.setText(item.getType() == 8 ? "不申诉" : "申诉沐辰");
                } else if (item.getType() == 0 || item.getType() == 11) {
                    type.setText(item.getType() == 0 ? "待审核" : "已转账");

                }
                helper.setText(R.id.tv_time, dateFormater2.format(item.getCreateTime()));


            }
        };
        lv_income.setAdapter(adapter);
        // The empty image depends only on the size of the first page, because later pages are
        // appended without calling this method.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the popup's label list to a CommonAdapter. The result is kept apart from the adapter
     * field that the record list uses.
     */
    public void adapterWindown(ListView lv_group, List<String> groups) {
        CommonAdapter<String> popupAdapter = new CommonAdapter<String>(GetExpensetListActivity.this, groups,
                R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem, item);


            }
        };
        lv_group.setAdapter(popupAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Log.i(tag, "点击  " + adapterList.size());

        // Opening details requires loaded rows. The tapped row index is passed to the list and the
        // chosen bean is sent as the "moneyBean" extra.
        if (adapterList.size() > 0) {
            Log.i(tag, "点击 111 " + adapterList.size());

            A_koukuan.InfoBean moneyBean = (A_koukuan.InfoBean) adapterView.getItemAtPosition(i);
            startActivity(new Intent(GetExpensetListActivity.this, DetialActivity.class).putExtra("moneyBean", moneyBean));


        }


    }

    /**
     * Handles every OkGo reply. It hides the progress dialog, the loading footer and the swipe
     * spinner first, so the UI is reset whether the reply succeeds or fails.
     */
    @Override
    public void onSuccess(int requestCode, String json) {

        Log.i(tag, "requestCode  " + requestCode + "json  " + json);
        dismissProgressDialog();
        // The reply is parsed here only to read code and msg. The handler parses the full rows
        // from the same JSON.
        A_moneyBean moneyBean = new Gson().fromJson(json, A_moneyBean.class);
        int code = moneyBean.getCode();
        String msg = moneyBean.getMsg();
        lv_income.footLoadingLayout.setVisibility(View.GONE);//隐藏"正在加载"
        swipeRefreshLayout.setRefreshing(false);//隐藏"正在刷新"

        // Any code other than 1 is treated as a server-side failure. The message is shown and
        // isLoading is released, so scroll loading can try again.
        if (code != 1) {
            ToastUtil.showToast(msg);
            isLoading = false;

        } else {
            // Request code 1 reloads the list. Any other code, including the 0 that getDate uses,
            // hands the JSON to the handler as message 100.
            if (requestCode == 1) {
                reFresh();
                ToastUtil.showToast("成功了");
            } else {
                handler.obtainMessage(100, json).sendToTarget();

            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // On network failure it clears the loading flag and hides all progress indicators, so the
        // next scroll or swipe can retry.
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);//隐藏"正在加载"
        swipeRefreshLayout.setRefreshing(false);//隐藏"正在刷新"
        ToastUtil.showToast("网络偷懒了");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picker closed without returning a result
        if (data == null) {
            return;
        }
        // Result code 1003 with request 100 is the project type picker. It stores the parent and
        // child values and shows them as "parent-child", without reloading the list.
        if (resultCode == 1003) {
            if (requestCode == 100) {
                parent = data.getExtras().getString("parent");
                child = data.getExtras().getString("child");
                projectType.setText(parent + "-" + child);
                Log.i(tag, "--" + child + "000  " + child);
            }

        } else if (requestCode == 711 & resultCode == 200) {
            selectSub.setText(data.getStringExtra("name"));
            infoldStr = data.getStringExtra("id");

            reFresh();

        }

        // These cases run for any result code that has data attached, and each reloads the list
        // with the new filter.
        switch (requestCode) {
            //集团
            case 101:
                // The group picker returns a TheateBean. Its id becomes groupId, stored as a
                // string.
                teamBean = (TheateBean) data.getExtras().getSerializable("groupBean");
                selectGroup.setText(teamBean.getGroupName());
                groupId = teamBean.getGroupId() + "";
                Log.i(tag, "集团军名" + teamBean.getGroupName());
                reFresh();

                break;

            // 战区
            case 102:
                // The team picker returns a TeamBean. Its id becomes teamid, and paging is reset
                // before reFresh resets it again.
                TeamBean info = (TeamBean) data.getExtras().getSerializable("TeamBean");
                teamid = info.getTeamId() + "";

                selectTeam.setText(info.getTeamName());
                teamName = info.getTeamName();
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                reFresh();

                break;


            case 104:


                // The person picker returns a personBean.InfoBean. Its info id becomes the
                // submitter filter.
                personBean.InfoBean peopleBen = (personBean.InfoBean) data.getExtras().getSerializable("people");
                selectSub.setText(peopleBen.getRealName());
                infoldStr = peopleBen.getInfoId() + "";
                reFresh();

                break;
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, including back from a picker or
        // the add screen. That makes it the first load and the reload after changes.
        reFresh();
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.tv_basetitle, R.id.tv_baseright, R.id.sure, R.id.select_sub, R.id.select_team, R.id.select_group})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.start_time:
                TimePickers.getDateTime(this, startTime);
                startTimestr = startTime.getText().toString();
                Log.i(tag, "--" + startTimestr);

                break;
            case R.id.end_time:
                TimePickers.getDateTime(this, endTime);
                endTimestr = endTime.getText().toString();
                Log.i(tag, "-2-" + endTimestr);
                break;
            case R.id.tv_basetitle:
                showWindow(tvBasetitle);
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this, AddExpenseActivity.class));
                break;
            // Reads both date labels and asks MathTool to compare them. Results 1 and 2 show a
            // message and stop; any other result reloads with the date range.
            case R.id.sure:
                startTimestr = startTime.getText().toString();
                endTimestr = endTime.getText().toString();
                Log.i(tag, "-2-" + endTimestr);
                int com = MathTool.getTimeCompareSize(startTimestr, endTimestr);
                if (com == 1) {
                    ToastUtil.showToast("结束时间不能小于开始时间");
                    break;
                } else if (com == 2) {
                    ToastUtil.showToast("结束时间不能等于开始时间");
                    break;

                }
                reFresh();
                break;
            // Before opening the team list in filter mode, clears the group, project type and date
            // filters and resets the group, submitter and date labels.
            case R.id.select_team:
                groupId = "";
                parent = "";
                child = "";
                endTime.setText("");
                startTime.setText("");
                selectGroup.setText("集团军");
                selectSub.setText("提交人");
                startTimestr = "";
                endTimestr = "";


                startActivityForResult(new Intent(this, TeamListActivity.class).putExtra("type", "filter"), 102);
                break;
            // Before opening the group picker, clears the team, project type and date filters and
            // resets the submitter, team and date labels.
            case R.id.select_group:
                teamid = "";
                parent = "";
                child = "";


                selectSub.setText("提交人");
                selectTeam.setText("战区");
                startTimestr = "";
                endTimestr = "";
                endTime.setText("");
                startTime.setText("");

                startActivityForResult(new Intent(this, GroupTeanActivity.class), 101);
                break;
            // Before opening the person search, clears the group, team, project type and date
            // filters. The picker's result arrives with request code 104.
            case R.id.select_sub:
                groupId = "";
                teamid = "";
                parent = "";
                child = "";
                endTime.setText("");
                startTime.setText("");
                selectGroup.setText("集团军");
                startTimestr = "";
                endTimestr = "";
                startActivityForResult(new Intent(this, searchListPeopleActivity.class), 104);
                break;
            // Opens the project type picker with request code 100. Its reply is handled under
            // result code 1003 in onActivityResult.
            case R.id.project_type:
                startActivityForResult(new Intent(this, ProjectActivity.class).putExtra("type", "child"), 100);
                break;


        }
    }
}
