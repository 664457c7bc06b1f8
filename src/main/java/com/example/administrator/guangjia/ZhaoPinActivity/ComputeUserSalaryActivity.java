/*
 * Shows one person's monthly pay breakdown and attendance count, either for the signed-in user or,
 * when a manager opens it with a "managerInfoId" extra, for that staff member. onCreate reads that
 * extra into infoIdPerson, then starts two independent requests. An xUtils POST returns the
 * attendance summary that fills tvNormalDay. An OkGo POST returns salary JSON that reaches
 * onSuccess or onFail through the HttpCallback interface and fills the salary fields. Both
 * requests and the attendance click-through use infoIdPerson when it is non-zero and the inherited
 * infoId otherwise, so infoIdPerson must be set before any of them runs.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ComputeUserSalaryBean;
import com.example.administrator.guangjia.bean.SignBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComputeUserSalaryActivity extends BaseActivity implements HttpCallback{

    /**
     * Read once, when the activity object is constructed, through the application context; a token
     * stored afterwards is not seen by this instance.
     */
    public String device_token = SpUtil.getString(MyApplication.getMyContext(),"deviceToken","");
    @BindView(R.id.tv_breakOffPrice)
    TextView tv_breakOffPrice;
    @BindView(R.id.tv_withdrawMoney)
    TextView tv_withdrawMoney;
    @BindView(R.id.tv_monthAward)
    TextView tv_monthAward;
    @BindView(R.id.tv_sumSalary)
    TextView tv_sumSalary;
    @BindView(R.id.tv_stockMoney)
    TextView tv_stockMoney;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_yearAward)
    TextView tv_yearAward;
    @BindView(R.id.tv_baseSalary)
    TextView tv_baseSalary;
    @BindView(R.id.tv_financeDeductMoney)
    TextView tv_financeDeductMoney;
    @BindView(R.id.tv_violateMoney)
    TextView tv_violateMoney;
    @BindView(R.id.tv_taskDeductMoney)
    TextView tv_taskDeductMoney;
    /**
     * Holds the last parsed salary response; only the Runnable posted by onSuccess writes and
     * reads it.
     */
    private ComputeUserSalaryBean mBean;
    private String id;

    /**
     * Zero means the user is viewing their own record; any other value is a staff infoId passed in
     * by a manager and replaces infoId in every request and in the click-through.
     */
    private int infoIdPerson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks each bound view up in it and
        // throws if one is missing.
        setContentView(R.layout.activity_compute_user_salary);
        id = SpUtil.getString(this,"userId","");
        ButterKnife.bind(this);
        //上级查看时传入的 infoId
        Intent i = getIntent();
        // 0 is returned when the extra is absent, which selects the own-record path.
        infoIdPerson = i.getIntExtra("managerInfoId",0);
        setTitle("个人工资",""
        );

        //默认查看
        seeMyWorkAttenDance();
        getData();
        // Must run after ButterKnife.bind because it attaches a listener to checkWorkAttendance,
        // which is null until binding.
        checkWorkAttendances();
    }


    @BindView(R.id.tv_normal_day)
    TextView tvNormalDay;
    @BindView(R.id.check_work_attendance)
    LinearLayout checkWorkAttendance;




    /***************************月度考勤统计*********************************/
    private void seeMyWorkAttenDance() {
        // Posts the first date from DateUtils.getYesandToday as searchDate to UrlUtil.checkSign
        // and shows the count of the entry whose status is "success" in tvNormalDay. Other
        // statuses are ignored, and if several "success" entries come back, the last one wins.
        String[] today = DateUtils.getYesandToday();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate", today[0]);
        // owner is "1" for a manager's view and "0" for the user's own, sent along with the
        // matching infoId.
        if (infoIdPerson != 0) {
            params.addBodyParameter("infoId", infoIdPerson + "");
            Log.e("wages","上级查看InfoID"+infoIdPerson );
            params.addBodyParameter("owner", "1");
        } else {
            params.addBodyParameter("infoId", infoId + "");
            Log.e("wages","自己查看InfoID"+infoId );
            params.addBodyParameter("owner", "0");
        }
        showProgressDialog("正在查询");
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.checkSign, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                Log.e("默认查看考勤统计自己",responseInfo.result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 means success; any other code shows the server's msg in a toast. A
                    // malformed body or a missing code, msg or info key throws JSONException,
                    // which is only printed and leaves tvNormalDay unchanged.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        List<SignBean> mDataList = new Gson().fromJson(js.toString(), new TypeToken<List<SignBean>>() {
                        }.getType());
                        if (mDataList != null) {
                            for (SignBean bean : mDataList) {
                                switch (bean.getStatus()) {
                                    case "success":
                                        tvNormalDay.setText(bean.getCount() + "");
                                        break;
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast("server:" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request only closes the dialog; the attendance count keeps whatever
                // text it already had.
                dismissProgressDialog();
            }
        });
    }
    private void checkWorkAttendances() {
        checkWorkAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComputeUserSalaryActivity.this,KqtjPersonnelActivity.class);
                // Passes the same infoId that the salary and attendance requests used, so the
                // detail screen shows the person being viewed.
                intent.putExtra("kqtjId",infoIdPerson != 0 ? infoIdPerson : infoId);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        showProgressDialog("加载中...");
        // map, userId and infoId are not declared in this class, so they come from BaseActivity.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        if (infoIdPerson != 0) {
            Log.e("wages","上级查看InfoID"+infoIdPerson );
            map.put("infoId", infoIdPerson + "");
        } else {
            Log.e("wages","自己查看InfoID"+infoId );
            map.put("infoId", infoId + "");
        }
        // Request code 0 reaches onSuccess as i; onSuccess does not check it because this is the
        // only OkGo request sent here.
        OkGoUtil.postHttp(0, UrlUtil.UrlComputeUserSalary, map, this);
    }

    @Override
    public void onSuccess(int i, final String json) {
        // Views may only be touched on the UI thread, so parsing and all setText calls are posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e("tttttttt", "run: "+json );
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    mBean = new Gson().fromJson(json, ComputeUserSalaryBean.class);

                    // Only code 1 goes on to fill the views; any other code shows a toast and
                    // returns before mBean is read. If the body is not valid salary JSON, the
                    // exception is printed and the method returns.
                    if (jsonObject.optInt("code") == 1){

                    }else {
                        ToastUtil.showToast("用户不存在");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A base salary of zero is shown as text saying the accountant has not entered it,
                // rather than as 0.
                if (mBean.getInfo().getBaseSalary() !=0){
                    tv_baseSalary.setText(mBean.getInfo().getBaseSalary()+"");
                }else {
                    tv_baseSalary.setText("会计未录入");
                }
                tv_taskDeductMoney.setText(mBean.getInfo().getTaskDeductMoney()+"");
                tv_violateMoney.setText(mBean.getInfo().getViolateMoney()+"");
                // Shows the total break-off deduction, price times count. The price arrives as a
                // string and is parsed here, so "30" with a count of 2 shows 60.
                tv_breakOffPrice.setText(new BigDecimal(mBean.getInfo().getBreakOffPrice()).multiply(new BigDecimal(mBean.getInfo().getBreakOffCount())).toPlainString());
                tv_withdrawMoney.setText(mBean.getInfo().getWithdrawMoney()+"");
                tv_monthAward.setText(mBean.getInfo().getMonthAward()+"");
                tv_financeDeductMoney.setText(mBean.getInfo().getFinanceDeductMoney()+"");
                // Net pay prorates the base salary by dayInMonth over dayOfMonth, adds the monthly
                // award and subtracts every deduction shown above, including break-off price times
                // count. Example: base 3000 for 20 of 30 days gives 2000; plus award 500, minus
                // withdraw 100, task 50, violate 0, finance 0 and 2 × 30 break-off gives 2290.
                // Stock, stock money and the year award are displayed but not included in the sum.
                double money =  mBean.getInfo().getBaseSalary() * mBean.getInfo().getDayInMonth() / mBean.getInfo().getDayOfMonth()+
                        mBean.getInfo().getMonthAward()-
                        mBean.getInfo().getWithdrawMoney()-
                        mBean.getInfo().getTaskDeductMoney()-
                        mBean.getInfo().getViolateMoney()-
                        mBean.getInfo().getFinanceDeductMoney()-
                        mBean.getInfo().getBreakOffCount()*Double.parseDouble(mBean.getInfo().getBreakOffPrice());
                tv_sumSalary.setText(money+"");
                tv_stockMoney.setText(mBean.getInfo().getStockMoney()+"");
                tv_stock.setText(mBean.getInfo().getStock()+"");
                tv_yearAward.setText(mBean.getInfo().getYearAward()+"");
            }
        });
    }

    /**
     * Closes the dialog and shows a generic network-error toast; the salary views keep their
     * previous text.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
}
