/*
 * Shows an attendance summary: it posts a query to checkSign, writes the returned per-status
 * counts into the matching TextViews, and opens detail screens for each status. The owner extra
 * chooses the query form: with 0, a member picked through RenwuBossGetzyActivity (mid) and a month
 * are required; with 1, the type extra is sent as infoId. The fields mid, date, monthNum and
 * userName are filled by the member picker result and the date dialog. They are then reused both
 * by initData and by every detail Intent, so a query or detail view reflects whatever was picked
 * last.
 */
package com.example.administrator.guangjia.activity;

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

public class KqtjActivity extends BaseActivity implements HttpCallback {
    /**
     * Read from the Intent extra in onCreate; initData only builds a request body for the values 0
     * and 1.
     */
    String owner = "";
    /**
     * The type extra; sent as infoId in owner-1 queries and forwarded as infold to the five status
     * detail screens.
     */
    String type;


    @BindView(R.id.view)
    View view;
    @BindView(R.id.headpic)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.team)
    TextView team;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.line_zc)
    LinearLayout lineZc;
    @BindView(R.id.tv_cd)
    TextView tvCd;
    @BindView(R.id.line_cd)
    LinearLayout lineCd;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.line_zt)
    LinearLayout lineZt;
    @BindView(R.id.tv_wqd)
    TextView tvWqd;
    @BindView(R.id.line_wqd)
    LinearLayout lineWqd;
    @BindView(R.id.tv_wqt)
    TextView tvWqt;
    @BindView(R.id.line_wqt)
    LinearLayout lineWqt;
    @BindView(R.id.tv_fww)
    TextView tvFww;
    @BindView(R.id.line_fww)
    LinearLayout lineFww;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.line_total)
    LinearLayout lineTotal;
    @BindView(R.id.chaxun)
    TextView chaxun;
    @BindView(R.id.tv_total_no)
    TextView tvTotalNo;
    @BindView(R.id.line_noKaoqin)
    LinearLayout lineNoKaoqin;
    @BindView(R.id.tv_total_nopass)
    TextView tvTotalNopass;
    @BindView(R.id.line_nopass)
    LinearLayout lineNopass;
    @BindView(R.id.base)
    RelativeLayout base;


    /**
     * Member id returned from the picker under the id extra; empty until a member is chosen, which
     * owner-0 queries reject.
     */
    String mid = "";

    /**
     * Year and one-based month joined by a dash, set by the date dialog; the owner-0 check treats
     * anything shorter than three characters as unset.
     */
    String date = "";
    String tag = "考勤";

    int count = 0;
    /**
     * Shared request body; initData clears it first so parameters from an earlier query or another
     * owner mode do not carry over.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Nothing in this class reassigns it, so the no-attendance and not-passed screens receive
     * infold as 0.
     */
    int infold = 0;

    String userName = "";
    String monthNum = "";
    String day = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqingtj);
        ButterKnife.bind(this);
        setTitle("考勤统计", "日期选择");
        type = getIntent().getStringExtra("type");
        Log.i(tag, "--type-" + type);
        Log.i(tag, "type  " + type);
        owner = getIntent().getStringExtra("owner");
        // The query runs at once, so in owner-0 mode this first call stops at the missing-member
        // toast until a member and date are chosen and chaxun is pressed.
        initData();
    }

    public void initData() {
        String id = SpUtil.getString(KqtjActivity.this, "userId", "");
        Log.i(tag, "--infold--" + infold + "  owner " + owner);
        map.clear();
        // Any owner value other than 0 or 1 falls through both branches, and the request is posted
        // with the empty map.
        if (owner.equals("0")) {
            if (mid == null || mid.length() == 0) {
                ToastUtil.showToast("未选择组员");
                return;
            }
            if (date == null || date.length() < 3) {
                ToastUtil.showToast("未选择日期");
                return;
            }

            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);

            map.put("verCode", UrlUtil.code);


            map.put("searchDate", date);
            map.put("memberId", "" + mid);
            map.put("owner", owner);

        } else if (owner.equals("1")) {

            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);

            map.put("verCode", UrlUtil.code);


            // In owner-1 mode date is sent even when empty, since only the owner-0 branch
            // validates it.
            map.put("searchDate", date);
            map.put("infoId", "" + type);
            map.put("owner", owner);
        }

        // The progress dialog opened here is closed in both onSuccess and onFail; request code 0
        // is passed, but onSuccess does not branch on it.
        showProgressDialog("正在查询");
        OkGoUtil.postHttp(0, UrlUtil.checkSign, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i("个人考勤个人考勤", json);
        dismissProgressDialog();
        try {
            JSONObject jsonObj = new JSONObject(json);

            // getInt and getString throw JSONException when code or msg is missing; that lands in
            // the catch below, where only a stack trace is printed.
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");

            if (code == 1) {
                JSONArray info = jsonObj.getJSONArray("info");
                Gson mGson = new Gson();
                List<SignBean> mDataList = mGson.fromJson(info.toString(), new TypeToken<List<SignBean>>() {
                }.getType());

                tvCd.setText("0");
                tvZc.setText("0");
                tvZt.setText("0");
                tvFww.setText("0");
                tvTotal.setText("0");
                count = 0;
                tvTotalNo.setText(""+(int)subduction(60, count));

                if (mDataList != null) {
                    for (SignBean bean : mDataList) {
                        // Only late, success, early, outrange and total are handled; any other
                        // status is skipped. Statuses missing from a response keep the zero
                        // counts set above.
                        switch (bean.getStatus()) {
                            case "late":
                                tvCd.setText(""+bean.getCount());
                                break;
                            case "success":
                                tvZc.setText(""+bean.getCount());
                                break;
                            case "early":
                                tvZt.setText(""+bean.getCount());
                                break;
                            case "outrange":
                                tvFww.setText(""+bean.getCount());
                                break;
                            case "total":
                                tvTotal.setText(""+bean.getCount());
                                count=bean.getCount();
                                // The not-attended count is 60 minus the total, truncated to int;
                                // a total of 22 shows 38.
                                tvTotalNo.setText(""+(int)subduction(60, count));

                                break;
                        }
                    }
                }
            } else {
                ToastUtil.showToast(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * Subtracts through BigDecimal and converts back to double. Each operand is wrapped with the
     * exact binary value of the double, so whole numbers such as 60 and 22 give exactly 38.0.
     */
    public static double subduction(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(value1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(value2));
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 only shows the give-up toast. The picker's data is applied only when
        // the result code is 200 and the request code is 711, the code used when starting
        // RenwuBossGetzyActivity.
        boolean isResultOk = false;
        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        }
        isResultOk = resultCode == 200 ? true : false;
        boolean isMemberRequest = false;
        isMemberRequest = requestCode == 711 ? true : false;

        if (isResultOk & isMemberRequest) {

            // The picker returns name, head and id extras. Name is both displayed and kept in
            // userName for the not-passed screen, and id becomes mid for later queries.
            name.setText(data.getStringExtra("name"));
            userName = data.getStringExtra("name");

            GlideUtil.GlideImageForYuan(data.getStringExtra("head"), head, R.drawable.oa9, 90);

            mid = data.getStringExtra("id");
        }
    }

    @OnClick({R.id.tv_baseright, R.id.line_zc, R.id.line_cd, R.id.line_zt, R.id.line_fww, R.id.line_total, R.id.base, R.id.line_noKaoqin, R.id.line_nopass, R.id.chaxun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // The dialog opens on the current date; Calendar months are zero-based, so the
                // listener adds one for the stored date.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(KqtjActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                        // The choice is applied only while the picker view is shown. monthNum
                        // keeps the zero-based month while date holds the one-based one, so a
                        // picker month of 2 stores monthNum 2 and a date ending in -3.
                        if (dp.isShown()) {
                            monthNum = String.valueOf(month);
                            date = year + "-" + (month + 1);
                            time.setText(date);

                        }
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.base:
                startActivityForResult(new Intent(KqtjActivity.this, RenwuBossGetzyActivity.class), 711);
                break;
            case R.id.line_zc:
                // The five status rows open the same detail screen, differing only in the type
                // extra; they pass the type field as infold and do not check whether mid or date
                // are set.
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity.class)
                        .putExtra("type", "success")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("infold", "" + type)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.line_cd:
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity.class)
                        .putExtra("type", "late")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("infold", "" + type)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.line_zt:
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity.class)
                        .putExtra("type", "early")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("infold", "" + type)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.line_fww:
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity.class)
                        .putExtra("type", "outrange")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("infold", "" + type)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.line_total:
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity.class)
                        .putExtra("type", "total")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("infold", "" + type)
                        .putExtra("owner", owner)
                );
                break;
            // Unlike the status rows, these two screens require a date. They also receive the
            // zero-based monthNum and the infold field instead of type.
            case R.id.line_noKaoqin:
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("时间不能为空");
                    return;
                }
                startActivity(new Intent(KqtjActivity.this, SignDetailActivity_no.class)
                        .putExtra("type", "total")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("month", monthNum)
                        .putExtra("infold", "" + infold)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.line_nopass:
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("时间不能为空");
                    return;
                }
                // Also passes the picked member's name, which is empty until a member is chosen.
                startActivity(new Intent(KqtjActivity.this, SignnoPassActivity.class)
                        .putExtra("type", "total")
                        .putExtra("mid", mid)
                        .putExtra("date", "" + date)
                        .putExtra("name", userName)
                        .putExtra("month", monthNum)
                        .putExtra("infold", "" + infold)
                        .putExtra("owner", owner)
                );
                break;
            case R.id.chaxun:
                initData();
                break;
        }
    }
}
