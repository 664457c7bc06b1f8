/*
 * Shows one wage record for the PersonalBean passed in the Intent, in a mode chosen by the "type"
 * extra. Type "0" fills the fields from the bean itself and offers a right-hand title action. Any
 * other type posts to UrlUtil.leaveWage and first reads the reply as A_sarlaydate to get code and
 * msg. On code 1, type "7" hands the raw reply to the Handler, which fills the detailed pay
 * breakdown. Other types re-read it as A_leaveWage and fill only the summary. The title action
 * opens moneySalary with the bean and its wageId.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_leaveWage;
import com.example.administrator.guangjia.bean.A_sarlaydate;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;

public class leaveOfficeDetial extends BaseActivity {
    @BindView(R.id.bandcard)
    TextView bandcard;
    @BindView(R.id.all_time)
    TextView allTime;
    @BindView(R.id.all_salary)
    TextView allSalary;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.text_entertime)
    TextView textEntertime;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.ed1)
    TextView ed1;
    /**
     * Read from the "bean" extra; it supplies infoId for the request, the local values for type
     * "0", and wageId for the title action.
     */
    PersonalBean bean2;
    /**
     * Read with equals in intView and getDate, so the "type" extra must be present; "0" shows
     * local data, "7" the full breakdown, and anything else the summary.
     */
    String type;
    @BindView(R.id.linepath_view)
    ImageView signpic;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;

    @BindView(R.id.text_yhname)
    TextView textYhname;

    @BindView(R.id.text_basePay)
    TextView textBasePay;
    @BindView(R.id.text_deductMoney)
    TextView textDeductMoney;
    @BindView(R.id.text_departPay)
    TextView textDepartPay;
    @BindView(R.id.text_teamPay)
    TextView textTeamPay;
    @BindView(R.id.text_withdrawMonty)
    TextView textWithdrawMonty;
    @BindView(R.id.text_selfPay)
    TextView textSelfPay;
    @BindView(R.id.text_fullMoney)
    TextView textFullMoney;
    @BindView(R.id.text_otherMoney)
    TextView textOtherMoney;
    @BindView(R.id.edit_month)
    TextView editMonth;
    @BindView(R.id.edit_basePay)
    TextView editBasePay;
    @BindView(R.id.edit_deductMoney)
    TextView editDeductMoney;
    @BindView(R.id.edit_departPay)
    TextView editDepartPay;
    @BindView(R.id.edit_teamPay)
    TextView editTeamPay;
    @BindView(R.id.edit_withdrawMonty)
    TextView editWithdrawMonty;
    @BindView(R.id.edit_selfPay)
    TextView editSelfPay;
    @BindView(R.id.edit_fullMoney)
    TextView editFullMoney;
    @BindView(R.id.edit_otherMoney)
    TextView editOtherMoney;
    @BindView(R.id.text_name1)
    TextView textName1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_salary22);//ui
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {

        bean2 = (PersonalBean) getIntent().getSerializableExtra("bean");
        signpic.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        Log.i(tag, "离职详情---  " + type);
        // Type "0" makes no request: the title gets a right-hand action, the values come from
        // bean2, and the signature image is hidden.
        if (type.equals("0")) {
            setTitle("在职工资详情", "修改");
            // SimpleDateFormat formats a Number as milliseconds since the epoch; for example 0
            // gives "1970-01-01 00:00:00" when the default time zone is UTC.
            allTime.setText(dateFormater.format(Long.valueOf(bean2.getWageMonth())));
            allSalary.setText(bean2.getWage() + "");
            ed1.setText(bean2.getRemark());
            signpic.setVisibility(View.GONE);
            ed1.setText(bean2.getRealName());
        } else {
            setTitle("离职工资详情", "");
            ed1.setHint("我的评价");
            ed1.setText(bean2.getRealName());
            getDate();
        }

        Log.i(tag, "infordi nn " + bean2.getInfoId());
    }


    /**
     * Posts infoId, isSimple, groupId (stored value, default 0), the verification code, userId and
     * device data to UrlUtil.leaveWage; the progress dialog is cleared in both callbacks.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        Log.i(tag, "userid " + userId + " infold " + bean2.getInfoId());
        int groupid = SpUtil.getInt(this, "groupId", 0);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId", bean2.getInfoId() + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("groupId", groupid + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.leaveWage, params, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String response = responseInfo.result.toString();
                Log.i(tag, "response  " + response);
                dismissProgressDialog();
                // This first parse only reads code and msg, and msg is shown whatever the code is.
                A_sarlaydate bean = new Gson().fromJson(response, A_sarlaydate.class);
                ToastUtil.showToast(bean.getMsg());
                if (bean.getCode() == 1) {

                    // Type "7" passes the raw reply as msg.obj under what 100; handleMessage
                    // parses it again on the main thread.
                    if (type.equals("7"))
                        handler.obtainMessage(100, response).sendToTarget();
                    else {
                        // Other types parse the reply a second time as A_leaveWage and read only
                        // the first info element, so a code-1 reply must hold at least one.
                        A_leaveWage a_personal = new Gson().fromJson(response, A_leaveWage.class);
                        allSalary.setText(a_personal.getInfo().get(0).getWage() + "");
                        ed1.setText("工资月份：" + dateFormater.format(Long.valueOf(a_personal.getInfo().get(0).getWageMonth())));
                        bandcard.setText(a_personal.getBankCard());
                        textYhname.setText(a_personal.getBankName());

                        GlideUtil.GlideImage(a_personal.getInfo().get(0).getSignImg(), signpic, R.drawable.me_3);
                    }


                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so dateFormater,
     * handler and tag are ready even though they are declared below the methods that use them.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views. Only what 100 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 100:
                    String resulr = (String) msg.obj;
                    A_sarlaydate bean = new Gson().fromJson(resulr, A_sarlaydate.class);

                    bandcard.setText(bean.getBankCard());
                    textYhname.setText(bean.getBankName());
                    // allTime shows the record's createTime, and editMonth below shows wageMonth,
                    // both through the same pattern.
                    allTime.setText(dateFormater.format(Long.valueOf(bean.getInfo().get(0).getCreateTime())));
                    allSalary.setText(bean.getInfo().get(0).getWage() + "");


                    Log.i(tag, "--" + bean.getInfo().get(0).getBasePay());
                    editBasePay.setText(bean.getInfo().get(0).getBasePay() + "");
                    editMonth.setText(dateFormater.format(Long.valueOf(bean.getInfo().get(0).getWageMonth())));
                    editDeductMoney.setText(bean.getInfo().get(0).getDeductMoney() + "");
                    editDepartPay.setText(bean.getInfo().get(0).getDepartPay() + "");
                    editTeamPay.setText(bean.getInfo().get(0).getTeamPay() + "");
                    editWithdrawMonty.setText(bean.getInfo().get(0).getWithdrawMonty() + "");
                    editSelfPay.setText(bean.getInfo().get(0).getSelfPay() + "");
                    editFullMoney.setText(bean.getInfo().get(0).getFullMoney() + "");
                    editBasePay.setText(bean.getInfo().get(0).getBasePay() + "");
                    editOtherMoney.setText(bean.getInfo().get(0).getOtherMoney() + "");
                    GlideUtil.GlideImage(bean.getInfo().get(0).getSignImg(), signpic, R.drawable.me_3);

                    break;
            }

        }
    };

    String tag = "离职详情";

    /**
     * Passes bean2 and its wageId, as a string under "type", to moneySalary, then finishes so back
     * does not return to this detail screen.
     */
    @OnClick(R.id.tv_baseright)
    public void onClick() {

        startActivity(new Intent(this, moneySalary.class).putExtra("bean", bean2).putExtra("type", bean2.getWageId() + ""));
        finish();
    }


}
