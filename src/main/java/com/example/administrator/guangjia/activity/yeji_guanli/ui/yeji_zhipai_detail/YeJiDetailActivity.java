/*
 * Shows one record fetched by its id and lets the user ask for a withdrawal of its award. onCreate
 * binds the views, then initPager reads recordId and isWithdrawals from the intent, sets the
 * title-right button, attaches two adapters and sends the detail request. The reply arrives in
 * onSuccess under YEJIDETAIL, which stores the parsed entity in bean, may reset the button and
 * fills both lists through onFenPeiShuJu. A tap on the button opens a confirm dialog, and
 * confirming posts a TIXAIN request whose reply disables the button. Pull-to-refresh clears both
 * lists and repeats the detail request.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.YeJiDetailKeShjYeJiBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiDetailAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiDetailBean;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiDetailShowBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives the click, refresh, HTTP and dialog callbacks itself, so onSuccess tells
 * its two requests apart only by the request code passed to OkGoUtil.
 */
public class YeJiDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, HttpCallback, OnDialogCancelListener, OnDialogConfirmListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvTitleRight;
    private RecyclerView mRecyclerYejidetail;
    private LinearLayout mLinKeshiYeji;
    private RecyclerView mRecyclerYejidetailKeshi;
    private SwipeRefreshLayout mRefreshYejidetail;
    /**
     * Read from the intent and appended to the detail URL; it is also sent in the withdrawal body.
     */
    private String recordId;
    private String isWithdrawals;
    /**
     * Set only by the "managerCheck" extra; while true, the detail reply never changes the
     * title-right button.
     */
    private boolean isManager = false;
    private YeJiDetailAdapter adapter_yeji;
    /**
     * These list objects are shared with their adapters and are also passed back to them in
     * setNewData, so clearing a list clears what the adapter holds.
     */
    private List<YeJiDetailShowBean> mData_yeji = new ArrayList<>();
    private YeJiDetailAdapter adapter_yeji_keshi;
    private List<YeJiDetailShowBean> mData_yeji_keshi = new ArrayList<>();
    /**
     * Request codes that route replies in onSuccess: detail fetch and withdrawal.
     */
    private final int YEJIDETAIL = 200;
    private final int TIXAIN = 201;
    /**
     * Null until a detail reply with code 1 is parsed; onClick and onFenPeiShuJu read it.
     */
    private YeJiDetailBean.DataEntity bean;
    /**
     * Created only when the withdrawal button is tapped with a positive award; the TIXAIN branch
     * dismisses it afterwards.
     */
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ye_ji_detail);
        initView();
        initPager();
        setClickListener();

    }


    private void setClickListener() {
        mLinTitleLeft.setOnClickListener(this);
        mRefreshYejidetail.setOnRefreshListener(this);
        mRefreshYejidetail.setDistanceToTriggerSync(500);     //设置手指在屏幕下拉多少距离会触发下拉刷新
        mTvTitleRight.setOnClickListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("业绩详情");

        mTvTitleRight.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            recordId = getIntent().getStringExtra(AppConfig.recordId);
            isWithdrawals = getIntent().getStringExtra("isWithdrawals");
        }
        // Sets only the first state of the button. For non-managers the detail reply may override
        // it, for example intent "0" with a reply award of 0 ends blank and disabled.
        if (!TextUtils.isEmpty(isWithdrawals)) {
            switch (isWithdrawals) {
                case "0":
                    mTvTitleRight.setText("提现");
                    mTvTitleRight.setEnabled(true);

                    break;
                case "1":
                    mTvTitleRight.setText("已提现");
                    mTvTitleRight.setEnabled(false);
                    break;
                // Besides disabling the button, this marks the viewer as manager so onSuccess
                // leaves the button as set here.
                case "managerCheck":   //管理员查看
                    mTvTitleRight.setText(" ");
                    mTvTitleRight.setEnabled(false);
                    isManager = true;

                    break;
                default:
                    mTvTitleRight.setText("");
                    mTvTitleRight.setEnabled(false);

                    break;
            }
        } else {
            mTvTitleRight.setText("");
            mTvTitleRight.setEnabled(false);

        }

        // Both lists use the same adapter class and differ only in item layout.
        adapter_yeji = new YeJiDetailAdapter(R.layout.item_yeji_details_layout, mData_yeji);
        adapter_yeji_keshi = new YeJiDetailAdapter(R.layout.item_yejidetail_keshiyeji, mData_yeji_keshi);
        mRecyclerYejidetail.setAdapter(adapter_yeji);
        mRecyclerYejidetailKeshi.setAdapter(adapter_yeji_keshi);

        // The request is sent during setup; its reply comes back later through onSuccess.
        getData();

    }

    private void getData() {
        // Clears the map inherited from BaseActivity; the GET passes no parameters and carries the
        // id in the path, for example url_yeJiDetail + "57".
        map.clear();
        OkGoUtil.getHttp1(YEJIDETAIL, UrlUtil.url_yeJiDetail + recordId, null, this);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mRecyclerYejidetail = (RecyclerView) findViewById(R.id.recycler_yejidetail);
        mLinKeshiYeji = (LinearLayout) findViewById(R.id.lin_keshi_yeji);
        mRefreshYejidetail = (SwipeRefreshLayout) findViewById(R.id.refresh_yejidetail);


        mRecyclerYejidetail.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerYejidetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
//设置阻断嵌套滑动
        mRecyclerYejidetail.setNestedScrollingEnabled(false);

        mRecyclerYejidetailKeshi = (RecyclerView) findViewById(R.id.recycler_yejidetail_keshi);
        mRecyclerYejidetailKeshi.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerYejidetailKeshi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
//设置阻断嵌套滑动
        mRecyclerYejidetailKeshi.setNestedScrollingEnabled(false);


    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; only the back area and the title-right text are
        // registered.
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // bean stays null until the detail request succeeds, so a tap before then does
                // nothing; only a strictly positive award opens the confirm dialog.
                if (bean == null) {
                    break;
                }
                // An award of exactly 0 counts as not positive and shows the toast instead of the
                // dialog.
                if(bean.getTreatAward()>0){
                    // A new helper is built on each tap and replaces the previous reference, so
                    // later dismiss calls act on the newest one.
                    dialogHelper=new DialogHelper(this, this);
                    dialogHelper.showConfirmDialog("亲，您是否确定提现？", this);
                    dialogHelper.show();
                }else {
                    ToastUtil.showToast("提成金额小于0元不可提现");
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新数据
        mData_yeji.clear();
        mData_yeji_keshi.clear();
        // Notifying at once clears the old rows from the screen while the new request is still
        // pending.
        adapter_yeji.notifyDataSetChanged();
        adapter_yeji_keshi.notifyDataSetChanged();
        getData();
        // The spinner is stopped right after sending, not when the reply arrives.
        mRefreshYejidetail.setRefreshing(false);// 关闭刷新进度条

    }

    @Override
    public void onSuccess(int requestCode, String s) {
        switch (requestCode) {
            case YEJIDETAIL:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The casts throw if "code" is not an Integer or "message" is not a String;
                    // the catch below then reports it and nothing is shown.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    // Only code 1 is treated as success; any other code shows the server message.
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        bean = new Gson().fromJson(data.toString(), YeJiDetailBean.DataEntity.class);
                        // For non-managers the server values win: a positive award with
                        // isWithdrawals 1 gives a disabled button, with 0 an enabled one, and any
                        // other value keeps the state from initPager.
                        if(!isManager){
                            if(bean.getTreatAward()>0){

                                if (bean.getIsWithdrawals() == 1) {
                                    mTvTitleRight.setText("已提现");
                                    mTvTitleRight.setEnabled(false);
                                } else if (bean.getIsWithdrawals() == 0) {
                                    mTvTitleRight.setText("提现");
                                    mTvTitleRight.setEnabled(true);
                                }
                            }else {
                                mTvTitleRight.setText("");
                                mTvTitleRight.setEnabled(false);
                            }




                        }

                        // The lists are refilled from this answer, so a refresh sent again before
                        // the last one answered does not show every row twice.
                        onFenPeiShuJu();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures in the detail reply are reported to the crash manager; the
                    // withdrawal branch below only prints them.
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;
            case TIXAIN:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        ToastUtil.showToast("提现成功！");
                        mTvTitleRight.setText("已提现");
                        mTvTitleRight.setEnabled(false);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether the reply said success, failure or failed to parse, so the loading
                // dialog always closes here.
                dialogHelper.dismissDialog();
                break;
        }

    }

    /**
     * Builds the main list as 16 label/value rows in fixed order, with false as the third
     * argument, and the department list from the detail JSON with true. Values are made with + "",
     * so a null field shows as the text "null".
     */
    private void onFenPeiShuJu() {
        Log.i("TAG132", "onFenPeiShuJu: " + bean.getRealName() + bean.getUserName());
        mData_yeji.clear();
        mData_yeji_keshi.clear();
        //姓名
        mData_yeji.add(new YeJiDetailShowBean("姓名", bean.getUserName(), false));
        //战区
        mData_yeji.add(new YeJiDetailShowBean("战区", bean.getTeamName() + "", false));

        //日期
        mData_yeji.add(new YeJiDetailShowBean("日期", DateUtils.timedate(bean.getCreateTime() + ""), false));
        //医生
        mData_yeji.add(new YeJiDetailShowBean("医生", bean.getDoctorName() + "", false));
        //类型
        mData_yeji.add(new YeJiDetailShowBean("类型", bean.getTreatName() + "", false));
        //收款方式
        mData_yeji.add(new YeJiDetailShowBean("收款方式", bean.getAccountName() + "", false));
        //患者姓名
        mData_yeji.add(new YeJiDetailShowBean("患者姓名", bean.getPatientName() + "", false));
        //疗程
        mData_yeji.add(new YeJiDetailShowBean("疗程", bean.getTreatCourse() + "", false));
        //应付款
        mData_yeji.add(new YeJiDetailShowBean("应付款", bean.getTotalMoney()+"", false));

        //实付款
        mData_yeji.add(new YeJiDetailShowBean("实付款", bean.getPaidMoney()+"", false));
        //提成
        mData_yeji.add(new YeJiDetailShowBean("提成", bean.getTreatAward()+"", false));
        //当月
        mData_yeji.add(new YeJiDetailShowBean("当月", bean.getMonthAward()+"", false));
        //年终
        mData_yeji.add(new YeJiDetailShowBean("年终", bean.getYearAward()+"", false));
        //合计
        mData_yeji.add(new YeJiDetailShowBean("合计", bean.getRewardMoney()+"", false));
        //备注
        mData_yeji.add(new YeJiDetailShowBean("备注", bean.getRemarks() + "", false));
        //追加挂号费
        mData_yeji.add(new YeJiDetailShowBean("追加挂号费", bean.getAppointAward() + "", false));

        adapter_yeji.setNewData(mData_yeji);


        // The detail field holds JSON array text; each element becomes one row of department name
        // and money, and an empty value hides the whole department section.
        if (!TextUtils.isEmpty(bean.getDetail())) {
            try {
                // A JSONException here leaves the department list empty, and the section stays as
                // it was.
                JSONArray jsonArray = new JSONArray(bean.getDetail().toString());
                List<YeJiDetailKeShjYeJiBean> dataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<YeJiDetailKeShjYeJiBean>>() {
                }.getType());
                for (int i = 0; i < dataList.size(); i++) {
                    mData_yeji_keshi.add(new YeJiDetailShowBean(dataList.get(i).getDeptName() + "", dataList.get(i).getDeptMoney() + "", true));
                }
                adapter_yeji_keshi.setNewData(mData_yeji_keshi);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            mLinKeshiYeji.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        if (dialogHelper != null) {
            dialogHelper.dismissDialog();
        }
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        ToastUtil.showToast("您取消了提现");
        dialog.dismiss();

    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {
        // The body carries the record id and the token inherited from BaseActivity; a put failure
        // is only printed and the request is still sent.
        JSONObject canshu = new JSONObject();
        try {
            canshu.put("recordId", recordId + "");
            canshu.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog stays until onSuccess handles TIXAIN or onFail runs.
        dialogHelper.showLoadingDialog("正在加载……");
        dialogHelper.show();
        OkGoUtil.postHttpJson(TIXAIN, UrlUtil.url_TiXian, canshu, this);
    }
}
