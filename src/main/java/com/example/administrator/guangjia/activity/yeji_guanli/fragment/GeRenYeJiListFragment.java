/*
 * Shows a paged list of the user's own performance records, filtered by review status, by a
 * new/old data switch and by a start/end date range. Each filter change goes through the same
 * steps: update the filter field, clear dataList, reset page to 1 and call getData. The single
 * response handler onSuccess then appends the parsed rows to dataList and hands that list back to
 * the adapter. Row buttons open the detail, order and department screens. One button links a
 * registration fee to a record: it opens a fee list for a result, asks for confirmation when the
 * returned amount is at least 80, and then posts the link.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.AddGouTongFeiGuaHaoFeiActivity;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.GuaHaoFeiListActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.GeRenYeJiListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.GeRenYeJiListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu.AddKeShiYeJiActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu.AddYiZhuActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for clicks, popup item clicks, list network results,
 * pull-to-refresh, load-more, row child clicks, date picks and both dialog buttons, so every
 * handler below reads and writes the same fields.
 */
public class GeRenYeJiListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, OnDateSetListener, OnDialogCancelListener, OnDialogConfirmListener {
    private SwipeRefreshLayout mRefreshGerenyeji;//个人业绩刷新
    private RecyclerView mRecyclerGerenyeji;//个人业绩列表
    private TextView mTvTitleGerenyeji;
    /**
     * Holds the "total" value from the last successful response; onLoadMoreRequested compares it
     * with page to decide whether another page can be requested.
     */
    private double page_total;
    private Button mBtnGuahaofei;
    private Button mBtnGoutongfei;
    private StateLayout mStateLayout;
    private Button mBtnRefreshEmpty;
    private Button mBtnRefreshError;
    private StateLayout mLayoutState;


    private PopUtil popUtil;
    private List<String> list = new ArrayList<>();


    /**
     * This same list instance is given to the adapter, so clearing or appending here changes what
     * is shown; row clicks index into it by adapter position.
     */
    private List<GeRenYeJiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private GeRenYeJiListAdapter yeJiListAdapter;
    /**
     * Set by onRefresh and cleared again by onSuccess once the refreshed data has been handed to
     * the adapter.
     */
    private boolean isRefresh;
    private TimePickerDialog mDialogAll;
    private TextView mTvStartTime;
    private TextView mTvEndTime;

    private final int WEITONGGUO = 1;//未通过
    private final int YISHENHE = 2;//已审核
    private final int SHENHEZHONG = 3;//审核中
    /**
     * Sent as the status query parameter; the default "2" matches the first title item, which
     * initPager shows at start.
     */
    private String status = YISHENHE + "";
    /**
     * Used both as the request code for the fee list activity and as the request code of the link
     * POST.
     */
    private final int GUANLIANGUAHAOFEI = 5;

    private DialogHelper dialogHelper;//弹窗工具类

    private Button mBtnShaiXuan;
    private PopUtil popUtilData;
    private List<String> list_old_shaixuan = new ArrayList<>();

    /**
     * Counts onResume calls so that the first resume, which follows the load already started in
     * onActivityCreated, does not fetch a second time.
     */
    private int tag = 0;
    /**
     * Tells onDateSet which bound the picked time belongs to; onClick sets it before the picker is
     * shown.
     */
    private boolean isStartTime = true;
    /**
     * Filled from the fee list result in onActivityResult and read when the confirm dialog is
     * accepted.
     */
    private String detailId = "";
    /**
     * Record id of the row whose link button was tapped, kept until the fee list returns and the
     * dialog is confirmed.
     */
    private int recordId;
    /**
     * "3" selects new data and "2" old data, matching items 0 and 1 of the data filter popup.
     */
    private String isSimple = "3";
    /**
     * Both stay null until picked; getData sends whatever they hold, so the first requests go out
     * without a date range.
     */
    private String startTime;
    private String endTime;




    //初始化布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_gerenyeji, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPager must run before setClickListener, because it creates popUtil, popUtilData,
        // dialogHelper and yeJiListAdapter, which setClickListener then registers listeners on.
        initPager();
        setClickListener();

    }

    //设置点击事件
    private void setClickListener() {
        popUtilData.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "新数据" and maps to "3", position 1 is "旧数据" and maps to "2",
                // following the order filled in initPop.
                switch (position) {
                    case 0:
                        isSimple = "3";//新数据
                        break;
                    case 1:
                        isSimple = "2";//老数据
                        break;
                    default:
                        break;
                }
                mBtnShaiXuan.setText(list_old_shaixuan.get(position));
                popUtilData.dismiss();
                // Clearing the list and going back to page 1 before the request makes the response
                // replace the rows, because onSuccess only appends.
                dataList.clear();
                page = 1;
                getData();

            }
        });

        mTvTitleGerenyeji.setOnClickListener(this);
        mBtnShaiXuan.setOnClickListener(this);
        popUtil.setItemClickListener(this);//已审核，未通过，审核中点击监听
        mRefreshGerenyeji.setOnRefreshListener(this);//刷新
        mRefreshGerenyeji.setDistanceToTriggerSync(500);//设置手指在屏幕下拉多少距离会触发下拉刷新
        yeJiListAdapter.setOnLoadMoreListener(this);//上拉加载监听
        yeJiListAdapter.setOnItemChildClickListener(this);//item中子控件点击监听
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);//刷新按钮
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnGuahaofei.setOnClickListener(this);
        mBtnGoutongfei.setOnClickListener(this);

    }

    //初始化界面
    private void initPager() {
        initPop();
        dialogHelper = new DialogHelper(getActivity(), this);
        // initPop has just filled list, so index 0 exists here.
        mTvTitleGerenyeji.setText(list.get(0));
        //设置数据
        yeJiListAdapter = new GeRenYeJiListAdapter(R.layout.item_yejiliebiao, dataList);
        mRecyclerGerenyeji.setAdapter(yeJiListAdapter);

        // First load of the list; onResume skips its reload on the first call so this request is
        // not sent twice.
        getData();


    }

    //个人业绩列表数据
    private void getData() {
        // The map is inherited and reused by every request, so it is cleared first to keep keys
        // from an earlier request out of this one.
        map.clear();
        map.put(AppConfig.token, token);//用户验证token
        map.put(AppConfig.status, status + "");//1->未通过，2->已审核，3->审核中
        map.put(AppConfig.isSimple, isSimple);
        // page and rows are inherited fields; page is moved by the refresh, filter and load-more
        // handlers before this call.
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        map.put(AppConfig.starTime, startTime);
        map.put(AppConfig.endTime, endTime);


        // Request code 200 is passed along, and both the success and failure results come back to
        // this fragment's onSuccess and onFail.
        OkGoUtil.getHttp1(200, UrlUtil.url_geRenYeJiList, map, this);

    }

    //初始化界面
    private void initView(View v) {
        mRefreshGerenyeji = (SwipeRefreshLayout) v.findViewById(R.id.refresh_gerenyeji);
        mRecyclerGerenyeji = (RecyclerView) v.findViewById(R.id.recycler_gerenyeji);
        mRecyclerGerenyeji.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerGerenyeji.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        mTvTitleGerenyeji = (TextView) v.findViewById(R.id.tv_title_gerenyeji);
        mTvStartTime = (TextView) v.findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) v.findViewById(R.id.tv_endTime);

        mStateLayout = (StateLayout) v.findViewById(R.id.layout_state);
        // The two refresh buttons are looked up inside the state layout, so they belong to its
        // empty and error views.
        mBtnRefreshEmpty = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnRefreshError = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnGuahaofei = (Button) v.findViewById(R.id.btn_guahaofei);
        mBtnGoutongfei = (Button) v.findViewById(R.id.btn_goutongfei);
        mBtnShaiXuan = (Button) v.findViewById(R.id.btn_shaixuan);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                // The flag has to be set before the picker is shown, because onDateSet reads it to
                // decide which text view and which bound to update.
                isStartTime = true;
                if (isStartTime) {
                    // choosePayTime builds a new dialog on each tap, and the show call below then
                    // uses that new instance.
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.tv_endTime:
                isStartTime = false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.btn_shaixuan:
                popUtilData.show(mBtnShaiXuan, 1);
                break;
            case R.id.tv_title_gerenyeji:
                popUtil.show(mTvTitleGerenyeji, 1);
                break;
            case R.id.btn_guahaofei://挂号费页面
                // Both fee buttons open the same activity; only the boolean isGuaHaoFei extra
                // differs, true here and false in the next case.
                startActivity(new Intent(getActivity(), AddGouTongFeiGuaHaoFeiActivity.class).putExtra(AppConfig.isGuaHaoFei, true));
                break;
            case R.id.btn_goutongfei://沟通费页面
                startActivity(new Intent(getActivity(), AddGouTongFeiGuaHaoFeiActivity.class).putExtra(AppConfig.isGuaHaoFei, false));
                break;
            case R.id.btn_status_layout_empty_refresh://刷新数据
                // The empty-view and error-view buttons reuse the pull-to-refresh path, so they
                // also restart from page 1.
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh://刷新数据
                onRefresh();
                break;
            default:
                break;

        }
    }

    //初始化弹窗数据
    private void initPop() {
        // The order of these items fixes the positions handled in the data filter listener.
        list_old_shaixuan.add("新数据");
        list_old_shaixuan.add("旧数据");
        popUtilData = new PopUtil(getActivity(), list_old_shaixuan);

        // The order of these items fixes the position-to-status mapping in onItemClick.
        list.add("已审核业绩");
        list.add("未通过业绩");
        list.add("审核中业绩");
        popUtil = new PopUtil(getActivity(), list);
    }





    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the popup order and not the numeric codes: position 0 gives "2",
        // position 1 gives "1", position 2 gives "3".
        switch (position) {
            case 0:
                status = YISHENHE + "";
                break;
            case 1:
                status = WEITONGGUO + "";
                break;
            case 2:
                status = SHENHEZHONG + "";
                break;
            default:
                break;
        }
        mTvTitleGerenyeji.setText(list.get(position));
        popUtil.dismiss();
        dataList.clear();
        page = 1;
        getData();
    }

    //访问网络成功
    @Override
    public void onSuccess(int requestCode, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Direct casts mean a missing key or a non-integer code throws; the catch below
            // reports it and leaves the list and state view as they were.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // The total is cast to int and then stored in the double page_total.
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                // Only the "list" array is turned into beans with Gson, through a TypeToken for
                // the generic list type.
                List<GeRenYeJiListBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<GeRenYeJiListBean.DataEntity.ListEntity>>() {
                }.getType());
                // Rows are appended, so load-more pages build up; every caller that starts over
                // clears dataList first.
                dataList.addAll(list);
                // The state is chosen from the whole accumulated list, so a later page with no
                // rows still leaves the content view shown.
                if (dataList.size() == 0) {
                    mStateLayout.switchState(StateLayout.State.EMPTY);
                } else {
                    mStateLayout.switchState(StateLayout.State.CONTENT);
                }
                // Both branches pass the same list to the adapter; the refresh branch also clears
                // isRefresh.
                if (isRefresh) {
                    yeJiListAdapter.setNewData(dataList);
                    isRefresh = false;
                } else {
                    yeJiListAdapter.setNewData(dataList);
                }

            } else {
                // Any code other than 1 shows the server message and switches to the error view.
                ToastUtil.showToast(msg);
                mStateLayout.switchState(StateLayout.State.ERROR);
            }
        } catch (Exception e) {
            // Parse and cast failures are reported through PgyCrashManager and then printed.
            PgyCrashManager.reportCaughtException(getActivity(), e);

            e.printStackTrace();
        }
    }

    //访问网络失败
    @Override
    public void onFail(Throwable throwable) {
        // A network failure only switches to the error view; dataList and page are left unchanged.
        throwable.printStackTrace();
        //网络加载失败
        mStateLayout.switchState(StateLayout.State.ERROR);

    }

    //点击刷新监听
    @Override
    public void onRefresh() {
        isRefresh = true;
        // A pull-to-refresh goes back to page 1. The popup and date listeners also clear
        // dataList and go back to page 1.
        page = 1;
        //清空数据
        dataList.clear();
        // Notifying right after the clear empties the screen while the new request is still
        // pending.
        yeJiListAdapter.notifyDataSetChanged();
        getData();
        // The spinner is hidden as soon as the request is sent, not when the response arrives.
        mRefreshGerenyeji.setRefreshing(false);
    }

    //上拉加载监听
    @Override
    public void onLoadMoreRequested() {

        // After a 100 ms delay, one more page is asked for only while page_total exceeds page:
        // with page_total 3 and page 2, page becomes 3 and is fetched; at page 3 the end toast is
        // shown instead.
        mRecyclerGerenyeji.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_total > page) {
                    page++;
                    getData();
                    // loadMoreComplete is called right after the request is sent; the rows arrive
                    // later through onSuccess.
                    yeJiListAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiListAdapter.loadMoreEnd();
                }

            }
        }, 100);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content:
                Intent intent_detail = new Intent(getActivity(), YeJiDetailActivity.class);
                // The record id and the withdrawal flag are sent as strings, by appending "" to
                // them.
                intent_detail.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");//查询业绩传记录ID
                intent_detail.putExtra("isWithdrawals", dataList.get(position).getIsWithdrawals() + "");
                startActivity(intent_detail);
                break;
            case R.id.tv_yejilist_addyizhu://跳转到添加医嘱页面
                Intent intent = new Intent(getActivity(), AddYiZhuActivity.class);
                intent.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");//查询业绩传记录ID
                intent.putExtra(AppConfig.paidMoney, dataList.get(position).getPaidMoney());//传递支付金额
                startActivity(intent);
                break;

            case R.id.tv_yejilist_addkeshiyeji://跳转到科室业绩页面
                Intent intent_keshi = new Intent(getActivity(), AddKeShiYeJiActivity.class);
                intent_keshi.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");//查询业绩传记录ID
                intent_keshi.putExtra(AppConfig.paidMoney, dataList.get(position).getPaidMoney());//传递支付金额
                startActivity(intent_keshi);
                break;
            case R.id.tv_yejilist_guanLianGuaHaoFei:
                // Kept in a field because the fee list answers later in onActivityResult, and the
                // confirm handler needs this id then.
                recordId = dataList.get(position).getRecordId();
                //关联挂号费
                //挂号费列表页面
                startActivityForResult(new Intent(getActivity(), GuaHaoFeiListActivity.class), GUANLIANGUAHAOFEI);
                break;
            default:
                break;
        }
    }

    //关联挂号费
    private void guanLianGuaHaoFei(String detailId, int recordId) {
        // An empty fee id stops the call with a toast before anything is sent.
        if (TextUtils.isEmpty(detailId)) {
            ToastUtil.showToast("挂号费业绩Id不能为空，请重新选择挂号费");
            return;
        }
        // Only negative ids are rejected here; a recordId of 0 passes the check.
        if (recordId < 0) {
            ToastUtil.showToast("业绩recordId不大于0,业绩异常");
            return;
        }

        // The link request sends a JSON body with detailId, recordId and token.
        JSONObject canshu = new JSONObject();
        try {
            canshu.put("detailId", detailId);
            canshu.put(AppConfig.recordId, recordId);
            canshu.put(AppConfig.token, token);
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getActivity(), e);

            e.printStackTrace();
        }

        // A separate anonymous callback receives this result, so the list handler onSuccess never
        // has to parse a link response.
        OkGoUtil.postHttpJson(GUANLIANGUAHAOFEI, UrlUtil.GuanLianGuaHaoFei, canshu, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String message = (String) jsonObject.get("message");
                    if (code == 1) {
                        ToastUtil.showToast("关联成功！");
                        // After a successful link, the list is reloaded from page 1 so the linked
                        // record shows its new state.
                        onRefresh();
                    } else {
                        ToastUtil.showToast(message);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getActivity(), e);

                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.showToast("网络偷懒了!");
            }
        });


    }

    private void choosePayTime() {
        // Ten years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000, used as the picker's
        // upper limit from now.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker reports back to this fragment's onDateSet; Type.ALL shows both date and time
        // wheels.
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
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only the bound just picked is updated, and the list reloads only once the other bound is
        // also set: picking a start first just stores it, and picking an end afterwards triggers a
        // page-1 request with both.
        if (isStartTime) {
            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTime.setText(startTime);
            if (!TextUtils.isEmpty(endTime)) {
                dataList.clear();
                yeJiListAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }

        }

        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTime.setText(endTime);
            if (!TextUtils.isEmpty(startTime)) {
                dataList.clear();
                yeJiListAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume on, returning from any opened screen reloads page 1, so edits
        // made there show up.
        if (tag > 0) {
            dataList.clear();
            page = 1;
            getData();
        }
        tag++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GUANLIANGUAHAOFEI://挂号费
                //判断结果码
                if (resultCode == Activity.RESULT_OK) {
                    // The fee list returns the fee's id under the recordId key; it is kept as
                    // detailId for the link call.
                    detailId = data.getStringExtra(AppConfig.recordId);
                    String paidMoney = data.getStringExtra(AppConfig.paidMoney);
                    // Only fees of 80 or more are linked: "80" opens the confirm dialog, while
                    // "79.5" only shows a toast.
                    if (Double.parseDouble(paidMoney) >= 80.0) {
                        // This fragment is passed as both the confirm and the cancel listener.
                        dialogHelper.showConfirmDialog("您确认关联这条挂号费吗？", "确定", "取消", this, this);
                        dialogHelper.show();
                    } else {
                        ToastUtil.showToast("小于80元的挂号费不用关联");
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        ToastUtil.showToast("您取消了操作");
        dialog.dismiss();
    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {
        // Uses the fee id stored in onActivityResult and the record id stored when the row's link
        // button was tapped.
        guanLianGuaHaoFei(detailId, recordId);
    }
}
