/*
 * Shows an earnings-ratio screen: it fetches figures for an optional start/end time window, works
 * out each list row's share of the total money and count, and fills a footer with collected,
 * uncollected and total summaries. onCreate runs initView, then initPager (which builds the
 * adapter, header and footer and makes the first request), then setClickListener. Picking a time
 * in the dialog stores startTime or endTime according to isStartTime, and a new request goes out
 * once both bounds are set. Every successful response refills dataList, the list the adapter
 * holds, and recomputes sumMoney and sumNum. Tapping a row opens the detail screen with that row's
 * id and the current window.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiBiLiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiBiLiBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for pull-to-refresh, clicks, network results and date picks, so
 * all of these land in the methods below.
 */
public class YeJiBiLiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HttpCallback, OnDateSetListener {
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private SwipeRefreshLayout mRefreshYejibili;
    private RecyclerView mRecyclerYejibili;
    /**
     * Same list instance passed to the adapter constructor; it is cleared and refilled in place,
     * and the item click handler indexes into it by position.
     */
    private List<YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity> dataList = new ArrayList<>();
    private YeJiBiLiAdapter yeJiBiLiAdapter;
    private TextView mTvStartTimeYeJiBiLi;
    private TextView mTvEndTimeYeJiBiLi;
    private TextView mTvZongjiNum;
    private TextView mTvZongjiJine;
    private TextView mTvFooterYishouNum;
    private TextView mTvFooterYishouJine;
    private TextView mTvFooterYishouNumbili;
    private TextView mTvFooterYishouJinebili;
    private TextView mTvFooterWeishouNum;
    private TextView mTvFooterWeishouJine;
    private TextView mTvFooterWeishouNumbili;
    private TextView mTvFooterWeishouJinebili;
    private TextView mTvFooterZongjiNum;
    private TextView mTvFooterZongjiJine;
    private TextView mTvXiantiaoZongji;
    private TextView mTvXiantiaoYishou;
    private TextView mTvXiantiaoWeishou;
    private LinearLayout mLinDaishouYishou;
    private LinearLayout mLinDaishouWeishou;
    private LinearLayout mLinDaishouZongji;
    /**
     * Rebuilt by choosePayTime each time a time label is tapped, just before it is shown.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Running totals of the current list; onSuccess resets and recomputes them, so the resets done
     * elsewhere are overwritten by the next response.
     */
    private double sumMoney;
    private int sumNum;
    /**
     * Both start out null and stay so until picked, so the first request from initPager is sent
     * without a chosen window.
     */
    private String startTime;
    private String endTime;
    /**
     * Records which label opened the picker; onDateSet reads it to decide which bound the chosen
     * time fills.
     */
    private boolean isStartTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ye_ji_bi_li);
        initView();
        initPager();
        // Must run after initPager, because it registers on yeJiBiLiAdapter, which initPager
        // creates; swapping the order would dereference a null adapter.
        setClickListener();
    }

    private void setClickListener() {
        mRefreshYejibili.setOnRefreshListener(this);
        // Raises the pull distance needed to trigger a refresh to 500 pixels.
        mRefreshYejibili.setDistanceToTriggerSync(500);
        mLinTitleLeft.setOnClickListener(this);
        mTvStartTimeYeJiBiLi.setOnClickListener(this);
        mTvEndTimeYeJiBiLi.setOnClickListener(this);

        yeJiBiLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(YeJiBiLiActivity.this, YeJiBiLiDetailActivity.class);
                // The window is forwarded only when both bounds are set; a half-chosen window is
                // not passed on.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    intent.putExtra(AppConfig.starTime, startTime);
                    intent.putExtra(AppConfig.endTime, endTime);
                }
                // The id is sent as a string made by concatenation, so a numeric id such as 7
                // arrives as "7".
                intent.putExtra("id",dataList.get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    private void initPager() {
        mTvTitleName.setText("业绩比例");
        yeJiBiLiAdapter = new YeJiBiLiAdapter(R.layout.item_yejibili_layout, dataList);
        // Header and footer are inflated without a parent and handed to the adapter, which places
        // them around the rows.
        View headview = LayoutInflater.from(this).inflate(R.layout.item_yejibiliheadview, null, false);
        View footerview = LayoutInflater.from(this).inflate(R.layout.item_yejibilifooterview, null, false);
        // The footer fields must be bound before getData below, since onSuccess writes to them
        // when the response arrives.
        initFooterView(footerview);
        yeJiBiLiAdapter.setHeaderView(headview);
        yeJiBiLiAdapter.setFooterView(footerview);
        mRecyclerYejibili.setAdapter(yeJiBiLiAdapter);
        getData();
    }

    private void initFooterView(View footerview) {
        mTvZongjiNum = footerview.findViewById(R.id.tv_zongji_num);
        mTvZongjiJine = footerview.findViewById(R.id.tv_zongji_jine);

        mTvFooterYishouNum = footerview.findViewById(R.id.tv_footer_yishou_num);
        mTvFooterYishouJine = footerview.findViewById(R.id.tv_footer_yishou_jine);
        mTvFooterYishouNumbili = footerview.findViewById(R.id.tv_footer_yishou_numbili);
        mTvFooterYishouJinebili = footerview.findViewById(R.id.tv_footer_yishou_jinebili);

        mTvFooterWeishouNum = footerview.findViewById(R.id.tv_footer_weishou_num);
        mTvFooterWeishouJine = footerview.findViewById(R.id.tv_footer_weishou_jine);
        mTvFooterWeishouNumbili = footerview.findViewById(R.id.tv_footer_weishou_numbili);
        mTvFooterWeishouJinebili = footerview.findViewById(R.id.tv_footer_weishou_jinebili);

        mTvFooterZongjiNum = footerview.findViewById(R.id.tv_footer_zongji_num);
        mTvFooterZongjiJine = footerview.findViewById(R.id.tv_footer_zongji_jine);

        mLinDaishouYishou = footerview.findViewById(R.id.lin_daishou_yishou);
        mLinDaishouWeishou = footerview.findViewById(R.id.lin_daishou_weishou);
        mLinDaishouZongji = footerview.findViewById(R.id.lin_daishou_zongji);
        mTvXiantiaoYishou = footerview.findViewById(R.id.tv_xiantiao_yishou);
        mTvXiantiaoWeishou = footerview.findViewById(R.id.tv_xiantiao_weishou);
        mTvXiantiaoZongji = footerview.findViewById(R.id.tv_xiantiao_zongji);

    }

    /**
     * Reuses the map inherited from the base activity, cleared first so keys from an earlier
     * request do not linger; the answer comes back to onSuccess, which ignores request code 200.
     */
    private void getData() {
        map.clear();
        map.put(AppConfig.token, token);
        map.put(AppConfig.starTime, startTime);
        map.put(AppConfig.endTime, endTime);
        OkGoUtil.getHttp1(200, UrlUtil.url_yeJiBiLi, map, this);
    }

    private void initView() {

        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mRefreshYejibili = (SwipeRefreshLayout) findViewById(R.id.refresh_yejibili);
        mRecyclerYejibili = (RecyclerView) findViewById(R.id.recycler_yejibili);
        mRecyclerYejibili.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerYejibili.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mTvStartTimeYeJiBiLi = (TextView) findViewById(R.id.tv_startTime_YeJiBiLi);
        mTvEndTimeYeJiBiLi = (TextView) findViewById(R.id.tv_endTime_YeJiBiLi);

    }

    @Override
    public void onClick(View v) {
        // In each time case the flag is set just before the check, so the inner condition is
        // always true and the dialog is always rebuilt and shown.
        switch (v.getId()) {
            case R.id.tv_startTime_YeJiBiLi:
                isStartTime = true;
                if (isStartTime) {
                    choosePayTime();
                    // The fragment tag "all" is shared by both time labels, since only one picker
                    // is open at a time.
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                break;
            case R.id.tv_endTime_YeJiBiLi:
                isStartTime = false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                break;
            case R.id.lin_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Any exception while parsing or casting is caught and only printed; views updated before
        // the failing step keep their new values and the list stays as it was.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The value is cast straight to int, so a code that org.json parses as some other
            // number type fails the cast and ends in the catch.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {

                JSONObject data = (JSONObject) jsonObject.get("data");
                JSONObject Obj_content = (JSONObject) data.get("seek_medical_advice");

                // getString returns the text "null" for a JSON null, so both the empty check and
                // the "null" comparison are needed; the summary blocks appear only when both the
                // uncollected and the accepted objects are present.
                if (!TextUtils.isEmpty(data.getString("uncollected")) && !data.getString("uncollected").equals("null") && !TextUtils.isEmpty(data.getString("accepted")) && !data.getString("accepted").equals("null")) {
                    JSONObject Obj_daishou_weishou = (JSONObject) data.get("uncollected");
                    JSONObject Obj_daishou_yishou = (JSONObject) data.get("accepted");
                    JSONObject Obj_daishou_zongji = (JSONObject) data.get("totalAchievement");

                    mLinDaishouWeishou.setVisibility(View.VISIBLE);
                    mLinDaishouYishou.setVisibility(View.VISIBLE);
                    mLinDaishouZongji.setVisibility(View.VISIBLE);

                    mTvXiantiaoWeishou.setVisibility(View.VISIBLE);
                    mTvXiantiaoYishou.setVisibility(View.VISIBLE);
                    mTvXiantiaoZongji.setVisibility(View.VISIBLE);

                    // These defaults stay in place whenever a total is zero, so no division by
                    // zero happens and the footer shows 0.00%.
                    String ds_yishou_numbili = "0.00%";
                    String ds_yishou_moneybili = "0.00%";
                    String ds_weishou_numbili = "0.00%";
                    String ds_weishou_moneybili = "0.00%";
                    int ds_yishou_num = Obj_daishou_yishou.getInt("number");//待收已收次数
                    double ds_yishou_money = Obj_daishou_yishou.getDouble("money");//待收已收金额
                    int ds_weishou_num = Obj_daishou_weishou.getInt("number");//待收未收次数
                    double ds_weishou_money = Obj_daishou_weishou.getDouble("money");//待收未收金额
                    double ds_zongji_money = 0;
                    int ds_zongji_num = Obj_daishou_zongji.getInt("number");
                    // The total money is read as text and parsed only when it is non-empty and not
                    // "null"; otherwise it stays 0.
                    if (!TextUtils.isEmpty(Obj_daishou_zongji.getString("money"))&&!Obj_daishou_zongji.getString("money").equals("null")){
                        Log.i("TAG1234", "onSuccess: " + Obj_daishou_zongji.getString("money"));
                        ds_zongji_money = Double.parseDouble(Obj_daishou_zongji.getString("money"));
                    }
                    // Count shares are worked out with scale 6: for example 3 uncollected out of a
                    // total of 12 gives 0.25, which Baifenbi turns into the percentage text.
                    if (ds_zongji_num > 0)
                        ds_weishou_numbili = ArithUtils.Baifenbi(ArithUtils.div(ds_weishou_num, ds_zongji_num, 6));//待收未收所占总数合计的次数比例

                    if (ds_zongji_num > 0)
                        ds_yishou_numbili = ArithUtils.Baifenbi(ArithUtils.div(ds_yishou_num, ds_zongji_num, 6));//待收已收所占总数合计的次数比例

                    mTvFooterZongjiNum.setText(ds_zongji_num + "");
                    // Positive amounts are cut by jiequ2wei; zero or negative amounts are printed
                    // as the raw double, so zero shows as "0.0".
                    if (ds_zongji_money > 0) {
                        mTvFooterZongjiJine.setText(ArithUtils.jiequ2wei(ds_zongji_money) + "");
                    } else {
                        mTvFooterZongjiJine.setText(ds_zongji_money + "");
                    }
                    mTvFooterYishouNum.setText(ds_yishou_num + "");
                    if (ds_yishou_money > 0) {
                        // The money share is computed only when both the part and the total are
                        // positive, so a zero total leaves the "0.00%" default.
                        if (ds_zongji_money > 0)
                            ds_yishou_moneybili = ArithUtils.Baifenbi(ArithUtils.div(ds_yishou_money, ds_zongji_money, 6));//待收已收所占总数合计的金额比例
                        mTvFooterYishouJine.setText(ArithUtils.jiequ2wei(ds_yishou_money) + "");
                    } else {
                        mTvFooterYishouJine.setText(ds_yishou_money + "");
                    }
                    mTvFooterYishouJinebili.setText(ds_yishou_moneybili + "");//待收已收所占总数合计的金额比例
                    mTvFooterYishouNumbili.setText(ds_yishou_numbili + "");//待收已收所占总数合计的次数比例
                    mTvFooterWeishouNum.setText(ds_weishou_num + "");

                    if (ds_weishou_money > 0) {
                        if (ds_zongji_money > 0)
                            ds_weishou_moneybili = ArithUtils.Baifenbi(ArithUtils.div(ds_weishou_money, ds_zongji_money, 6));//待收未收所占总数合计的金额比例
                        mTvFooterWeishouJine.setText(ArithUtils.jiequ2wei(ds_weishou_money) + "");
                    } else {
                        mTvFooterWeishouJine.setText(ds_weishou_money + "");
                    }
                    mTvFooterWeishouJinebili.setText(ds_weishou_moneybili + "");//待收未收所占总数合计的金额比例
                    mTvFooterWeishouNumbili.setText(ds_weishou_numbili + "");//待收未收所占总数合计的次数比例
                } else {
                    mTvXiantiaoWeishou.setVisibility(View.GONE);
                    mTvXiantiaoYishou.setVisibility(View.GONE);
                    mTvXiantiaoZongji.setVisibility(View.GONE);

                    mLinDaishouWeishou.setVisibility(View.GONE);
                    mLinDaishouYishou.setVisibility(View.GONE);
                    mLinDaishouZongji.setVisibility(View.GONE);
                }
                // The row list is read from seek_medical_advice whichever branch ran above.
                JSONArray arrayListContent = (JSONArray) Obj_content.get("list");
                List<YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity> list = new Gson().fromJson(arrayListContent.toString(), new TypeToken<List<YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity>>() {
                }.getType());

                // The totals are reset before summing, because the fields still hold the previous
                // response's figures; money is added through ArithUtils.add rather than with plain
                // +.
                sumMoney = 0;
                sumNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    sumMoney = ArithUtils.add(sumMoney, list.get(i).getMoney());
                    sumNum += list.get(i).getNumber();
                }

                // Second pass, made after the totals are known: a row with money 30 out of 120
                // gets a share of 0.25. When a total is 0 the share stays 0 and Baifenbi formats
                // 0.
                for (int i = 0; i < list.size(); i++) {
                    double jine = 0;
                    double num = 0;
                    if (sumMoney > 0)
                        jine = ArithUtils.div(list.get(i).getMoney(), sumMoney, 6);
                    if (sumNum > 0)
                        num = ArithUtils.div(list.get(i).getNumber(), sumNum, 6);
                    String jinebili = ArithUtils.Baifenbi(jine);
                    String numbili = ArithUtils.Baifenbi(num);
                    list.get(i).setJinebili(jinebili);
                    list.get(i).setNumbili(numbili);
                }
                if (sumMoney > 0) {

                    mTvZongjiJine.setText(ArithUtils.jiequ2wei(sumMoney) + "");
                } else {
                    mTvZongjiJine.setText(sumMoney + "");
                }

                mTvZongjiNum.setText(sumNum + "");

                // The list is cleared and refilled rather than replaced, so the adapter and the
                // click handler keep pointing at the same instance.
                dataList.clear();
                dataList.addAll(list);

                yeJiBiLiAdapter.setNewData(dataList);
            } else {
                // Any code other than 1 shows the server message and leaves the list and footer
                // unchanged.
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failures are only printed: the list keeps its previous contents and the user sees no
        // message.
        throwable.printStackTrace();
    }

    @Override
    public void onRefresh() {
        // The reset to page 1 is inherited state; getData does not send a page, so the request is
        // the same as any other.
        sumNum = 0;
        sumMoney = 0;
        page = 1;
        dataList.clear();
        // Notifying right away empties the visible rows before the new response arrives.
        yeJiBiLiAdapter.notifyDataSetChanged();
        getData();
        // The spinner is stopped right after the request is issued, not in onSuccess, so it does
        // not wait for the response.
        mRefreshYejibili.setRefreshing(false);
    }

    private void choosePayTime() {
        // The 10L starts long arithmetic from the first factor, so the product 315,360,000,000 ms
        // (3650 days) does not overflow int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker opens at the current time, can go up to ten years ahead, and with Type.ALL
        // shows both date and time wheels.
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
        // The two branches are mutually exclusive because isStartTime does not change in this
        // method; the picked milliseconds are formatted by DateUtils.timedate before being stored
        // and shown.
        if (isStartTime) {
            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTimeYeJiBiLi.setText(startTime);
            if (!TextUtils.isEmpty(endTime)) {
                // Refetching only when the other bound is already set means the first pick just
                // updates its label; the cleared list reaches the screen through setNewData in
                // onSuccess.
                dataList.clear();
                sumNum = 0;
                sumMoney = 0;
                getData();
            }
        }
        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTimeYeJiBiLi.setText(endTime);
            // Same rule as for the start time: picking the end time alone updates its label, and a
            // request goes out only once startTime is set too.
            if (!TextUtils.isEmpty(startTime)) {
                dataList.clear();
                sumNum = 0;
                sumMoney = 0;
                getData();
            }
        }
    }

}
