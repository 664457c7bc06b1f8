/*
 * Lets the user pick a sign-off time and posts it, with the login token and the record id from the
 * launching intent, as JSON. onCreate finds the views, builds the picker, reads the record id and
 * then wires the clicks. Tapping the time field opens the picker, and onDateSet stores the
 * formatted time and shows it. The button sends the request only after a time is picked. A reply
 * code of 1 returns RESULT_OK with isSuccess true and closes the screen; any other code shows the
 * server message.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import org.json.JSONObject;

public class AddSignTimeActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private Button mBtnAddSignTime;
    /**
     * Built once in choosePayTime. initPager runs before setClickListener, so the dialog exists
     * before a tap can show it.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Null until onDateSet runs. addSignTime refuses to send while it is empty.
     */
    private String signTime;
    /**
     * Read from the intent extra under AppConfig.mrId, and null if that extra is absent.
     */
    private String mrId;
    private TextView mTvSignTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sign_time);
        // initView must come first, because initPager and setClickListener both use the views it
        // looks up.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mLinTitleLeft.setOnClickListener(this);
        mTvSignTime.setOnClickListener(this);
        // addSignTime runs only from onSingleClick, while onFastClick just shows a toast, so a
        // rapid second tap does not start a second request.
        mBtnAddSignTime.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                addSignTime();
            }

            @Override
            protected void onFastClick() {
                ToastUtil.showToast("不能重复点击！");
            }
        });
    }

    private void initPager() {
        mTvTitleName.setText("添加签收时间");
        choosePayTime();
        //获取数据
        if (getIntent()!= null){
            mrId = getIntent().getStringExtra(AppConfig.mrId);
        }
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mBtnAddSignTime = (Button) findViewById(R.id.btn_add_sign_time);
        mTvSignTime = (TextView) findViewById(R.id.tv_signTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_signTime:  //选择签收时间
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.lin_title_left:   //返回
                finish();
                break;
        }
    }

    /**
     * 添加签收时间
     */
    private void addSignTime() {
        // With no time picked, only the toast in the else branch runs and nothing is sent.
        if (!TextUtils.isEmpty(signTime)){
            JSONObject canshu = new JSONObject();
            // If a put fails, the error is only printed and the request still goes out with
            // whatever keys were added.
            try {
                canshu.put(AppConfig.token, token);
                canshu.put(AppConfig.mrId, mrId);
                canshu.put("signTime", signTime);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Request code 200 is passed in, but the callback does not read requestCode.
            OkGoUtil.postHttpJson(200, UrlUtil.url_AddSignTime, canshu, new HttpCallback() {
                @Override
                public void onSuccess(int requestCode, String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The casts need code to be a JSON integer and message a string. A missing
                        // key or another type throws, and the exception lands in the catch that
                        // reports it to the crash manager.
                        int code = (int) jsonObject.get("code");
                        String msg = (String) jsonObject.get("message");
                        if (code == 1) {
                            ToastUtil.showToast("添加成功");
                            Intent intent = new Intent();
                            intent.putExtra("isSuccess",true);
                            // On success the caller gets RESULT_OK with isSuccess true. On a
                            // failing code the result stays unset and the screen stays open.
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (Exception e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    ToastUtil.showToast("网络偷懒了！");
                    throwable.printStackTrace();
                }
            });
        } else {
            ToastUtil.showToast("签收时间不能空");
        }
    }

    //支付时间选择
    private void choosePayTime() {
        // Ten 365-day years in milliseconds: 365 × 86,400,000 = 31,536,000,000, times 10 =
        // 315,360,000,000. The leading 10L keeps the whole product in long arithmetic, so it
        // cannot overflow int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker offers full date and time with cyclic wheels. It starts at now and stops at
        // now plus tenYears; no minimum is set, so earlier dates can also be chosen.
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
    //时间选择监听
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked milliseconds go to DateUtils.timedate as a string. The same text is both
        // shown and sent, and each new pick overwrites it.
        signTime = DateUtils.timedate(millseconds+"");
        mTvSignTime.setText(signTime);
    }
}
