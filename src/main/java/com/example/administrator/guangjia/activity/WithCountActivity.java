/*
 * Shows withdrawal totals for a chosen day, or for all days, and links to the detail screens. The
 * field type holds the filter as "yyyy-MM-dd" or "all". It starts as today's date, and both the
 * date picker and the "all" button change it. getData sends it in a POST together with device and
 * user fields. A reply with code 1 fills the three amount views; any other code shows the reply's
 * msg. The two rows open the pat and achievement management screens, passing the current type so
 * they filter the same way.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WithCountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.rl_pat)
    RelativeLayout rlPat;
    @BindView(R.id.tv_patmoney)
    TextView tvPatmoney;
    @BindView(R.id.rl_achieve)
    RelativeLayout rlAchieve;
    @BindView(R.id.tv_achievemoney)
    TextView tvAchievemoney;


    /**
     * Request filter shared by getData, the date listener, the "all" click and the Intents started
     * from the rows.
     */
    private String type;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_count);
        ButterKnife.bind(this);
        initView();
        showProgressDialog("正在加载");
        // initView has already set type to today's date, so the first request asks for today's
        // totals.
        getData();

    }

    public void initView() {
        setTitle("提现统计", "");
        tvTime.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        rlPat.setOnClickListener(this);
        rlAchieve.setOnClickListener(this);

        // The format matches what the date picker writes later, so the server gets one date shape
        // from both paths.
        type = dateFormater.format(new Date());
        tvTime.setText(type);

        initDatePickerDialog();
    }

    private void getData() {
        // Falls back to an empty userId when none has been saved.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("type", type);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.withdrawStatis, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed before parsing, so it closes even when the reply is not
                // valid JSON.
                dismissProgressDialog();
                Log.i("提现统计提现统计", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // getInt and getString throw JSONException if "code" or "msg" is missing; the
                    // catch below only prints it, leaving the amounts unchanged.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // optString yields an empty string for a missing amount, which blanks that
                        // view.
                        String allMoney = jsonObj.optString("allMoney");
                        tvAllmoney.setText(allMoney);
                        String patMoney = jsonObj.optString("patMoney");
                        tvPatmoney.setText(patMoney);
                        String achieveMoney = jsonObj.optString("achieveMoney");
                        tvAchievemoney.setText(achieveMoney);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure the previous amounts stay on screen.
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }

    private DatePickerDialog datePickerDialog;

    private void initDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so it is
        // passed unchanged.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // Only acts while the picker view is on screen, so a call made at any other time
                // triggers no reload.
                if (dp.isShown()) {
                    // Adds one to the zero-based month and zero-pads month and day; for example
                    // month index 2 and day 5 give "...-03-05".
                    type = year + "-" + ((month + 1 > 9) ? "" + (month + 1) : "0" + (month + 1)) + "-" + ((dayOfMonth > 9) ? "" + dayOfMonth : "0" + dayOfMonth);
                    tvTime.setText(type);
                    showProgressDialog("正在加载");
                    getData();
                }
            }
        };
        // Built once, so each time the dialog opens it starts from the date last set in it rather
        // than from today.
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:

                // Guards against a click arriving before initDatePickerDialog has built the
                // dialog.
                if (datePickerDialog != null) {
                    datePickerDialog.show();

                }

                break;
            case R.id.tv_all:
                // Replaces the date text with a label and reloads; unlike a date change, no
                // progress dialog is shown here.
                tvTime.setText("查看所有的");
                type = "all";
                getData();
                break;
            case R.id.rl_pat:
                // Passes the current filter, either a date or "all", on to the detail screen.
                startActivity(new Intent(this, WithPatManageActivity.class).putExtra("type",type));
                break;
            case R.id.rl_achieve:
                // WithAchieveManageActivity hands this type to each of its status fragments.
                startActivity(new Intent(this, WithAchieveManageActivity.class).putExtra("type",type));
                break;
        }
    }


}
