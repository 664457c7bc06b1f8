/*
 * Shows one person's attendance totals for a month. The title's right button opens a date picker
 * that sets date and monthNum, and chaxun calls initData, which posts searchDate and infoId to
 * checkSign with this activity as the callback. onSuccess writes each returned status count into
 * its text field, and for "total" also derives the figure shown in tvTotalNo. Row clicks open
 * detail screens with mid, date and owner. mid and userName come from onActivityResult, so details
 * depend on both a picked date and a returned person.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.SignDetailActivity;
import com.example.administrator.guangjia.activity.SignDetailActivity_no;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SignBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.SignnoPassActivity;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KqtjPersonnelActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.headpic)
    ImageView head;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.base)
    RelativeLayout base;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line_zc)
    LinearLayout lineZc;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.line_zt)
    LinearLayout lineZt;
    @BindView(R.id.line_cd)
    LinearLayout lineCd;
    @BindView(R.id.line_wqd)
    LinearLayout lineWqd;
    @BindView(R.id.line_fww)
    LinearLayout lineFww;
    @BindView(R.id.line_wqt)
    LinearLayout lineWqt;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_cd)
    TextView tvCd;
    @BindView(R.id.tv_wqd)
    TextView tvWqd;
    @BindView(R.id.tv_fww)
    TextView tvFww;
    @BindView(R.id.tv_wqt)
    TextView tvWqt;
    @BindView(R.id.line_total)
    LinearLayout lineTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.chaxun)
    TextView chaxun;
    /**
     * Empty until onActivityResult receives an "id" extra; it is passed to every detail screen.
     */
    String mid = "";
    /**
     * Written by the date picker as year, hyphen and 1-based month with no zero padding, so
     * picking the sixth month ends in "-6". It stays empty until a date is picked.
     */
    String date = "";
    String tag = "考勤";
    String owner = "1";
    /**
     * Holds the latest "total" count, which feeds the tvTotalNo calculation.
     */
    int count = 0;
    /**
     * Reused for every query and cleared first, so parameters from an earlier query never linger.
     */
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.tv_total_no)
    TextView tvTotalNo;
    @BindView(R.id.line_noKaoqin)
    LinearLayout lineNoKaoqin;
    @BindView(R.id.tv_total_nopass)
    TextView tvTotalNopass;
    @BindView(R.id.line_nopass)
    LinearLayout lineNopass;
    int infold = 0;
    String userName = "";
    /**
     * Read from the "kqtjId" extra, with 0 when it is absent, and sent as infoId.
     */
    private int kqtjId;
    /**
     * Keeps the picker's zero-based month: choosing the sixth month stores "5", while date ends in
     * "-6".
     */
    String monthNum = "";
    String day = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kqtj_personnel);
        ButterKnife.bind(this);
        setTitle("考勤统计", "日期选择");
        // No query starts here; only a click on chaxun calls initData.
        kqtjId = getIntent().getIntExtra("kqtjId", 0);

    }


    /**
     * searchDate is sent even when empty, if no date has been picked. Request code 0 is passed,
     * and onSuccess does not read it.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate", date);
        map.put("infoId", kqtjId + "");
        // Dismissed in both onSuccess and onFail, so every outcome closes the dialog.
        showProgressDialog("正在查询");
        OkGoUtil.postHttp(0, UrlUtil.checkSign, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i("个人考勤个人考勤", json);
        dismissProgressDialog();
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // info is an array of status and count entries. A status with no matching case is
            // ignored. A field whose status is absent shows the zero set below.
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                Gson gson = new Gson();
                List<SignBean> mDataList = gson.fromJson(js.toString(), new TypeToken<List<SignBean>>() {
                }.getType());
                tvZc.setText("0");
                tvZt.setText("0");
                tvCd.setText("0");
                tvFww.setText("0");
                tvTotal.setText("0");
                count = 0;
                tvTotalNo.setText("" + (int) subduction(60, count));
                if (mDataList != null) {
                    for (SignBean bean : mDataList) {
                        switch (bean.getStatus()) {
                            case "success":
                                //考勤成功
                                tvZc.setText("" + bean.getCount());
                                break;
                            case "early":
                                //早退
                                tvZt.setText("" + bean.getCount());
                                break;
                            case "late":
                                //迟到
                                tvCd.setText("" + bean.getCount());
                                break;
                            case "outrange":
                                //超出范围
                                tvFww.setText("" + bean.getCount());
                                break;
                            case "total":
                                //求和
                                tvTotal.setText("" + bean.getCount());
                                count = bean.getCount();
                                //未签到
                                tvTotalNo.setText("" + (int) subduction(60, count));
                                break;
                        }
                    }
                }
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            // JSON errors are only printed; the dialog was already dismissed before parsing began.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");

    }

    /**
     * Subtracts through BigDecimal built from the exact binary value of each double. For whole
     * counts like 60 and 45 the result is exactly 15.0.
     */
    public static double subduction(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(value1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(value2));
        return b1.subtract(b2).doubleValue();
    }


    /**
     * ButterKnife sends clicks on all listed ids to this one method, which branches on the view
     * id.
     */
    @OnClick({R.id.tv_baseright, R.id.line_zc, R.id.line_cd, R.id.line_zt, R.id.line_fww, R.id.line_total, R.id.line_noKaoqin, R.id.line_nopass, R.id.chaxun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int mounth, int days) {
                        // The choice is applied only when the picker view is still shown.
                        if (dp.isShown()) {
                            monthNum = String.valueOf(mounth);
                            date = year + "-" + (mounth + 1);
                            time.setText(date);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

                break;
            // These five rows start the detail screen even when date is empty; only the last two
            // rows check it.
            case R.id.line_zc:
                startActivity(new Intent(this, SignDetailActivity.class).putExtra("type", "success")
                        .putExtra("mid", mid).putExtra("date", date + "")
                        .putExtra("infold", kqtjId+"").putExtra("owner", owner));
                break;
            case R.id.line_cd:
                startActivity(new Intent(this, SignDetailActivity.class).putExtra("type", "late")
                        .putExtra("mid", mid).putExtra("date", date + "")
                        .putExtra("infold", kqtjId+"").putExtra("owner", owner));
                break;
            case R.id.line_zt:
                startActivity(new Intent(this, SignDetailActivity.class).putExtra("type", "early")
                        .putExtra("mid", mid).putExtra("date", date + "")
                        .putExtra("infold", kqtjId+"").putExtra("owner", owner));
                break;
            case R.id.line_fww:
                startActivity(new Intent(this, SignDetailActivity.class).putExtra("type", "outrange")
                        .putExtra("mid", mid).putExtra("date", date + "")
                        .putExtra("infold", kqtjId+"").putExtra("owner", owner));
                break;
            case R.id.line_total:
                startActivity(new Intent(this, SignDetailActivity.class).putExtra("type", "total")
                        .putExtra("mid", mid).putExtra("date", date + "")
                        .putExtra("infold", kqtjId+"").putExtra("owner", owner));
                break;
            case R.id.line_noKaoqin:
                // SignDetailActivity_no needs a date, so an empty one shows a toast instead.
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("时间不能为空");
                } else {
                    startActivity(new Intent(this, SignDetailActivity_no.class).putExtra("type", "total")
                            .putExtra("mid", mid).putExtra("date", date + "")
                            .putExtra("month",monthNum)
                            .putExtra("infold", kqtjId + "").putExtra("owner", owner));
                }
                break;
            case R.id.line_nopass:
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("时间不能为空");
                } else {
                    // Also passes userName, which is empty until onActivityResult supplies a name.
                    startActivity(new Intent(this, SignnoPassActivity.class).putExtra("type", "total")
                            .putExtra("mid", mid).putExtra("date", date + "")
                            .putExtra("name", userName)
                            .putExtra("month",monthNum)
                            .putExtra("infold", kqtjId + "").putExtra("owner", owner));
                }
                break;
            case R.id.chaxun:
                initData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在这里触发，可以根据返回的值更新请求结果

        if (resultCode == 0) {
            // Result code 0 is Activity.RESULT_CANCELED, so a cancelled pick shows a toast and
            // changes no state.
            ToastUtil.showToast("放弃选择");
        } else if (resultCode == 200 & requestCode == 711) {
            userName = data.getStringExtra("name");
            // The returned "head" image is loaded into the header with the oa9 drawable and the
            // value 90.
            GlideUtil.GlideImageForYuan(data.getStringExtra("head"), head, R.drawable.oa9, 90);
            // The returned id becomes mid for all later detail screens.
            mid = data.getStringExtra("id");
        }
    }
}
