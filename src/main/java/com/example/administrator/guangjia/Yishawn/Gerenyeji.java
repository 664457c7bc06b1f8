/*
 * Shows one performance record and lets a permitted user approve or reject it. initView reads the
 * record id and status from the launching intent and uses the stored jfid and roleId to decide
 * whether the approve button, the reject button and the line0 row are visible. initData then posts
 * the id to the detail endpoint and fills the text views from the parsed TreatDetailBean.
 * Approving calls pass directly. Rejecting first opens a dialog, built once, whose submit view
 * routes back through onClick to notPass, which reads the dialog's reason field. Both verdicts
 * post to the same verify endpoint, differ only in isPass and the reason, and close the screen
 * when the server answers code 1.
 */
package com.example.administrator.guangjia.Yishawn;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.TreatDetailBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.ScrollGridView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener both for its own two buttons and for the views inside the reject
 * dialog, so onClick has to handle ids from both layouts.
 */
public class Gerenyeji extends BaseActivity implements View.OnClickListener {
    /**
     * Renders the record's creation time in initData as year-month-day and hours:minutes:seconds
     * on a 24-hour clock.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.line_xingmings)
    TextView xingmings;
    @BindView(R.id.riqis)
    TextView riqis;
    @BindView(R.id.zhanqus)
    TextView zhanqus;
    @BindView(R.id.line_yisheng)
    LinearLayout yisheng;
    @BindView(R.id.yishengs)
    TextView yishengs;
    @BindView(R.id.line_shoukuan)
    LinearLayout shoukuan;
    @BindView(R.id.shoukuans)
    TextView shoukuans;
    @BindView(R.id.line_liaocheng)
    LinearLayout liaocheng;
    @BindView(R.id.liaochengs)
    TextView liaochengs;
    @BindView(R.id.line_yingfukuan)
    LinearLayout yingfu;
    @BindView(R.id.yingfukuans)
    TextView yingfus;
    @BindView(R.id.line_shifukuan)
    LinearLayout shifu;
    @BindView(R.id.shifukuans)
    TextView shifus;
    @BindView(R.id.line_ticheng)
    LinearLayout ticheng;
    @BindView(R.id.tichengs)
    TextView tichengs;
    @BindView(R.id.line_waitui)
    LinearLayout waitui;
    @BindView(R.id.waituis)
    TextView waituis;
    @BindView(R.id.line_zhuijia)
    LinearLayout zhuijia;
    @BindView(R.id.zhuijias)
    TextView zhuijias;
    @BindView(R.id.line_yizhu)
    LinearLayout yizhu;
    @BindView(R.id.yizhus)
    TextView yizhus;
    @BindView(R.id.line_dangyue)
    LinearLayout dangyue;
    @BindView(R.id.dangyues)
    TextView dangyues;
    @BindView(R.id.line_nianzhong)
    LinearLayout nianzhong;
    @BindView(R.id.nianzhongs)
    TextView nianzhongs;
    @BindView(R.id.line_heji)
    LinearLayout heji;
    @BindView(R.id.hejis)
    TextView hejis;
    @BindView(R.id.line_keshi)
    LinearLayout keshi;
    @BindView(R.id.tongguo)
    TextView tongguo;
    @BindView(R.id.butongguo)
    TextView butongguo;
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(R.id.beizhus)
    TextView beizhus;
    @BindView(R.id.huanzhexingmings)
    TextView huanzhexingmings;
    @BindView(R.id.leixings)
    TextView leixings;
    @BindView(R.id.yuanyins)
    TextView yuanyin;
    @BindView(R.id.gv_depart)
    ScrollGridView gvDepart;
    @BindView(R.id.message_from_lack)
    TextView messageFromLack;

    /**
     * Replaced by the yejiid intent extra in initView before any request is sent, and posted as
     * recordId by initData, pass and notPass.
     */
    String yjid = "";//业绩id
    /**
     * Log tag shared by every Log.i call on this screen.
     */
    String tag = "业绩详情";
    /**
     * Both are null until showDialog first runs; ed_reason is the dialog's reason input and is
     * read by notPass.
     */
    private Dialog dialog;
    private EditText ed_reason;
    /**
     * Read from SpUtil once, when the activity object is constructed, so later changes to the
     * stored value are not seen here; initView compares it against two fixed ids to choose the
     * buttons.
     */
    String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Stored role, defaulting to 0; only role 5 makes line0 visible.
     */
    int roleId = SpUtil.getInt(this, "shenfeng", 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerenyeji);
        // Binding has to follow setContentView, because it looks the views up in the layout just
        // inflated, and has to precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();

    }


    public void initView() {
        yjid = getIntent().getStringExtra("yejiid");
        String status = getIntent().getStringExtra("status");
        String userName = SpUtil.getString(this, "userName", "");
        String id = SpUtil.getString(this, "userId", "");
        Log.i(tag, "status  " + status + " id " + id + " yjid " + yjid + " userName " + userName + " jfid " + jfid);
        // With no status extra, nothing below changes visibility, so line0 and both buttons keep
        // the settings the layout declares.
        if (!TextUtils.isEmpty(status)) {
            if (roleId == 5) {
                line0.setVisibility(View.VISIBLE);
            } else {
                line0.setVisibility(View.GONE);

            }

            // Only these two statuses change the buttons; any other value leaves them as laid out.
            // Example: notverify with jfid demo10002 shows approve only, while verified with the
            // same jfid hides both, because reject is offered to demo10001 alone.
            switch (status) {
                case "notverify":
                    if (jfid.equals("demo10001") || jfid.equals("demo10002")) {
                        tongguo.setVisibility(View.VISIBLE);
                        butongguo.setVisibility(View.GONE);
                    } else {
                        tongguo.setVisibility(View.GONE);
                        butongguo.setVisibility(View.GONE);
                    }

                    break;
                case "verified":
                    if (jfid.equals("demo10001")) {
                        tongguo.setVisibility(View.GONE);
                        butongguo.setVisibility(View.VISIBLE);
                    } else {
                        tongguo.setVisibility(View.GONE);
                        butongguo.setVisibility(View.GONE);
                    }

                    break;
            }

        }
        setTitle("业绩详情", "");
        // Listeners are attached whatever the visibility; a hidden button just can't be tapped.
        tongguo.setOnClickListener(this);
        butongguo.setOnClickListener(this);
        // Details load after the buttons are configured, so the buttons are already set when the
        // data arrives.
        initData();

    }


    /**
     * Posts device and user identity plus recordId to the detail endpoint. On code 1 it maps the
     * info object to TreatDetailBean and fills the views; on any other code it only toasts the
     * server's msg, and a JSON error is printed and otherwise ignored, so in both cases the views
     * keep their layout text.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Concatenating with an empty string gives a String; a null id would be sent as the text
        // null.
        params.addBodyParameter("recordId", "" + yjid);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                // The progress dialog closes before parsing, so it goes away even when the body is
                // not valid JSON and the catch below swallows the error.
                dismissProgressDialog();
                Log.i(tag, "业绩详情  " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {

                        JSONObject object = jsonObj.getJSONObject("info");

                        TreatDetailBean bean = new Gson().fromJson(object.toString(), TreatDetailBean.class);
                        riqis.setText(formatter.format(bean.getCreateTime()));
                        // The ternary binds looser than +, so a non-empty realName shows realName
                        // and userName joined with no separator (A and b01 give Ab01). A null or
                        // empty realName shows userName alone.
                        xingmings.setText(TextUtils.isEmpty(bean.getRealName()) ? bean.getUserName() : bean.getRealName() + bean.getUserName());
                        zhanqus.setText(bean.getTeamName());
                        // messageFromLack keeps its layout text unless sName is non-null and
                        // non-empty.
                        if (bean.getSName() != null && !bean.getSName().equals("")) {
                            messageFromLack.setText(bean.getSName());
                        }

                        // One grid cell per DepartBean in dtInfo, each inflated from item_depart.
                        CommonAdapter<DepartBean> adapter = new CommonAdapter<DepartBean>(Gerenyeji.this, bean.getDtInfo(), R.layout.item_depart) {
                            @Override
                            public void convert(ViewHolder helper, DepartBean item, int position) {
                                // A paid amount of 0 is left out. A department X with paidMoney 0
                                // reads as X followed by a space; with 300 it reads X 300.
                                helper.setText(R.id.tv_name, item.getDepartName() + " " + (item.getPaidMoney() == 0 ? "" : item.getPaidMoney() + ""));
                            }
                        };
                        gvDepart.setAdapter(adapter);
                        yishengs.setText(bean.getDoctorName());
                        // Joins team and treatment names with one space, so T and C give T C.
                        leixings.setText(bean.getTeamName() + " " + bean.getTreatName());
                        shoukuans.setText(bean.getAccountName());
                        huanzhexingmings.setText(bean.getPatientName());
                        // Appending an empty string turns each amount into its text form, whatever
                        // numeric type the bean uses.
                        liaochengs.setText(bean.getTreatCourse() + "");
                        yingfus.setText(bean.getTotalMoney() + "");
                        shifus.setText(bean.getPaidMoney() + "");
                        tichengs.setText(bean.getTreatAward() + "");
                        waituis.setText(bean.getExtenAward() + "");
                        zhuijias.setText(bean.getAppointAward() + "");
                        yizhus.setText(bean.getDoctHelpAward() + "");
                        dangyues.setText(bean.getMonthAward() + "");
                        nianzhongs.setText(bean.getYearAward() + "");
                        hejis.setText(bean.getRewardMoney() + "");

                        // Remarks and refuse reason are shown only when the bean value is
                        // non-null, non-empty and not the literal text null; the text shown is
                        // then read again from the raw JSON object, not from the bean.
                        if (bean.getRemarks() != null && !bean.getRemarks().equals("") && !bean.getRemarks().equals("null"))//备注
                            beizhus.setText(object.getString("remarks"));
                        if (bean.getRefuseReason() != null && !bean.getRefuseReason().equals("") && !bean.getRefuseReason().equals("null"))//原因
                            yuanyin.setText(object.getString("refuseReason"));


                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure the views keep their layout defaults and only this toast
                // appears.
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });
    }

    /**
     * The dialog's submit and dismiss views arrive here too, because showDialog registers this
     * same listener on them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_post://不通过 -- 提交原因
                // Submitting a reason needs sf to be 5; otherwise the dialog is closed and a
                // no-permission toast is shown. The dialog exists at this point because tv_post
                // can only be tapped from inside it.
                if (sf == 5) {
                    notPass();
                } else {
                    dialog.dismiss();
                    ToastUtil.showToast("不好意思您没有操作权");
                }
                break;
            case R.id.tongguo://通过
                // Approve and reject both pass btn_quite to the fast-click check instead of their
                // own ids. When it reports a repeat tap, only a wait toast is shown.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    pass();

                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.butongguo://不通过 -显示原因
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    // Reject checks sf before opening the dialog, and tv_post checks it again
                    // before sending.
                    if (sf == 5) {
                        showDialog();
                    } else {
                        ToastUtil.showToast("不好意思您没有操作权");
                    }
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }

                break;
            case R.id.tv_dismiss://dialog点击消失
                // Dismissing keeps the dialog object, and any typed reason, for the next
                // showDialog.
                dialog.dismiss();
                break;
        }
    }

    /**
     * 显示不通过原因dialog
     */
    private void showDialog() {
        // Only the first call builds the dialog; later calls reuse it, so ed_reason keeps whatever
        // text was left in it.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own background show, and full
            // width with content height stretches the dialog across the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            // Both dialog controls report to this activity's onClick, which tells them apart by
            // tv_dismiss and tv_post.
            tv_dismiss.setOnClickListener(this);

            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(this);
        }
        dialog.show();
    }


    /**
     * 业绩审核通过
     */
    private void pass() {
        // Sends isPass 1 for the current recordId. On code 1 it toasts the server message and
        // finishes; otherwise it stays open and shows the message.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isPass", "1");
        params.addBodyParameter("recordId", yjid);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreat, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "pass   " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        finish();

                    } else {
                        ToastUtil.showToast(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
     * 不通过提交原因
     */
    private void notPass() {
        // Trimming makes a reason of only spaces count as empty; in that case the dialog stays
        // open, a toast is shown and nothing is sent. ed_reason is already set here, because this
        // is reached only from the dialog's submit view.
        String reason = ed_reason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("原因不能为空");
        } else {
            // The dialog closes before the request, so retrying after a failure needs showDialog
            // again, with the reason still in the field.
            dialog.dismiss();
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("refuseReason", reason);
            // isPass 2 marks rejection, against 1 in pass, and refuseReason carries the trimmed
            // text.
            params.addBodyParameter("isPass", "2");
            params.addBodyParameter("recordId", yjid);
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreat, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i(tag, "notPass   " + responseInfo.result.toString());
                    dismissProgressDialog();
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            ToastUtil.showToast(msg);
                            finish();

                        } else {
                            ToastUtil.showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.showToast("网络偷懒了");
                    dismissProgressDialog();
                }
            });

        }


    }
}
