/*
 * Shows a ranked list of army names and their achievement amounts, which can be narrowed to a
 * start and end date. onCreate builds the date picker and the list, then fetches once with
 * whatever the date fields hold. The OK button fetches again only when both dates are filled in.
 * getData posts to UrlArmyRanking with this activity as the callback, and onSuccess parses the
 * reply on the UI thread and replaces the adapter's rows. One TimePickerView serves both date
 * fields, and the isStartTime flag decides which field it fills.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ArmyRankingBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ArmyRankingActivity extends BaseActivity implements HttpCallback {

    /**
     * ButterKnife.bind in onCreate fills in these views. The text of the two date views is exactly
     * what getData sends as the range.
     */
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    private QuickAdapter mAdapter;
    /**
     * Holds the last parsed reply; each successful response overwrites it.
     */
    private ArmyRankingBean mBean;
    /**
     * Each date field sets this just before opening the shared picker, and onTimeSelect reads it
     * to decide which field gets the chosen date.
     */
    private boolean isStartTime = true;
    private TimePickerView pvCustomTime;
    /**
     * Produces the yyyy-MM-dd text written into the date fields, which is then sent unchanged in
     * the request.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_army_ranking);
        // Must run after setContentView so the bound views exist, and before any code below
        // touches them.
        ButterKnife.bind(this);
        setTitle("方面军业绩排名", "");
        // Built before setListener, so the click handlers always have a picker to show.
        initCustomTimePicker();
        mAdapter = new QuickAdapter();
        // The parent is passed with attachToRoot false, so the empty view gets layout params
        // without being attached here. The adapter shows it while its data is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // This first load runs while both date fields are still empty, so the request carries
        // empty starTime and endTime values.
        getData();
        setListener();
    }

    private void setListener() {
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = true;
                pvCustomTime.show();
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = false;
                pvCustomTime.show();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked after trimming, and a new request is made only when
                // neither is blank.
                if (mTvStartTime.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请选择开始时间");
                } else if (mTvEndTime.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请选择结束时间");
                } else {
                    getData();
                }
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e("tttttttt", "run: " + json);
                // The whole reply is parsed into ArmyRankingBean. Code 1 means success and getInfo
                // holds the rows; any other code shows the server's msg as a toast.
                mBean = new Gson().fromJson(json, ArmyRankingBean.class);
                if (mBean.getCode() == 1) {
                    // setNewData replaces all rows rather than appending, so each query shows only
                    // its own result.
                    mAdapter.setNewData(mBean.getInfo());
                } else {
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });

    }

    @Override
    public void onFail(Throwable throwable) {
        // Clears the loading dialog and shows a generic toast; the list keeps whatever it showed
        // before.
        dismissProgressDialog();
        Log.e("tttttttt", "onFail: " + throwable.toString());
        ToastUtil.showToast("网络偷懒了");
    }

    private void getData() {
        // Reuses the inherited map and device and user values, adds the date range from the two
        // text views, and posts with request code 0 and this activity as the callback.
        showProgressDialog("加载中...");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("starTime", mTvStartTime.getText().toString().trim());
        map.put("endTime",mTvEndTime.getText().toString().trim());
        OkGoUtil.postHttp(0, UrlUtil.UrlArmyRanking, map, this);
    }

    /**
     * Binds each InfoBean to one item_army_ranking row. achieveMoney is joined with an empty
     * string so the value is passed to setText as text.
     */
    public class QuickAdapter extends BaseQuickAdapter<ArmyRankingBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_army_ranking);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArmyRankingBean.InfoBean item) {
            helper.setText(R.id.tv_armyName, item.getArmyName());
            helper.setText(R.id.tv_achieveMoney, item.getAchieveMoney() + "");
        }
    }


    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStartTime) {
                    mTvStartTime.setText(dateFormater.format(date));
                } else {
                    mTvEndTime.setText(dateFormater.format(date));
                }
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to onTimeSelect
                                // before the dialog closes. Cancel only dismisses, leaving both
                                // fields unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
