/*
 * Submits one payment for the record whose mrId arrives in the launching intent, showing the
 * unpaid amount passed along with it as a tip. The user types an amount and picks a time in a
 * TimePickerDialog; onDateSet writes the chosen time into mTvFenqiTime. The submit button posts
 * the amount, the time text, mrId and token as JSON to UrlUtil.url_FenQiHuanKuan. On code 1 it
 * returns RESULT_OK with refresh=true and finishes, and the list screen reloads on that result.
 */
package com.example.administrator.guangjia.activity.fenqi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 分期处理
* */
public class FenQiPagerActivity extends BaseActivity implements View.OnClickListener, HttpCallback, OnDateSetListener {
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvTip;
    private EditText mEdiFenqiMoney;
    private TextView mTvFenqiTime;
    private Button mBtnCommitFenqi;
    /**
     * Built once in choosePayTime and shown each time the time field is tapped.
     */
    private TimePickerDialog mDialogAll;
    private String dateTime;
    private String mrId;
    /**
     * Holds the unpaid amount after ArithUtils.jiequ2wei, used only for the tip text.
     */
    private String weiShouMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_pager);
        initView();
        initPager();
        setClickListenr();

    }

    private void setClickListenr() {
        mLinTitleLeft.setOnClickListener(this);
        mTvFenqiTime.setOnClickListener(this);

        // onSingleClick submits the form; onFastClick only shows a warning toast and sends
        // nothing.
        mBtnCommitFenqi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                commmitFenQi();
            }

            @Override
            protected void onFastClick() {
                Toast.makeText(FenQiPagerActivity.this, "请勿重复点击", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initPager() {
        mTvTitleName.setText("分期处理");
        // The picker is built here, before any tap on mTvFenqiTime can try to show it.
        choosePayTime();
        if (getIntent() != null) {
            mrId = getIntent().getStringExtra(AppConfig.mrId);
            // Falls back to 0.00 when the intent carries no amount extra.
            weiShouMoney = ArithUtils.jiequ2wei(getIntent().getDoubleExtra(AppConfig.weiShouMoney, 0.00));
            mTvTip.setText("Tip:剩余分期金额为：" + weiShouMoney + "元");
        }

    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mEdiFenqiMoney = (EditText) findViewById(R.id.edi_fenqi_money);
        mTvFenqiTime = (TextView) findViewById(R.id.tv_fenqi_time);
        mBtnCommitFenqi = (Button) findViewById(R.id.btn_commit_fenqi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_fenqi_time:
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;

            case R.id.lin_title_left:
                finish();
                break;

        }
    }

    /**
     * The JSON body is built before validation, and it is posted only when both the amount and the
     * time text are non-empty. The amount goes out as the typed string, not as a parsed number.
     */
    private void commmitFenQi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mrId", mrId);
            jsonObject.put("stillMoney", mEdiFenqiMoney.getText().toString());
            jsonObject.put("stillTime", mTvFenqiTime.getText().toString());
            jsonObject.put(AppConfig.token, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mEdiFenqiMoney.getText().toString()) && !TextUtils.isEmpty(mTvFenqiTime.getText().toString())) {
            OkGoUtil.postHttpJson(200, UrlUtil.url_FenQiHuanKuan, jsonObject, this);
        } else {
            ToastUtil.showToast("请完成填写分期还款金额或时间");
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {//是1的时候才代表返回的数据接口对了

                ToastUtil.showToast("恭喜，您已分期完成！");
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                setResult(RESULT_OK, intent);
                finish();

            } else {//返回的数据接口错了
                ToastUtil.showToast(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // On failure the error is printed and the user is told the submit did not go through.
        throwable.printStackTrace();
        ToastUtil.showToast("分期提交失败，请检查网络后重试");
    }

    /*
* 选择支付时间
* */
    private void choosePayTime() {
        // 10 × 365 days in milliseconds is 315,360,000,000. Leap days are not counted, so the
        // limit falls a few days short of ten calendar years.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker opens at the current time, and its latest selectable time is now plus
        // tenYears.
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
        // The formatted text goes into mTvFenqiTime, and commmitFenQi sends that text as
        // stillTime.
        dateTime = DateUtils.timedate(millseconds + "");
        mTvFenqiTime.setText(dateTime);
    }
}
