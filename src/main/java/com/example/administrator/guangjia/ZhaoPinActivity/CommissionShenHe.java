/*
 * Shows one withdrawal review record and lets a reviewer approve or reject it. onCreate binds the
 * views and reads the PersonAchieveBean and type extras. intview then decides whether the
 * approve/reject row is visible, and getDate posts the record's inspectId to the detail URL. The
 * parsed reply goes to the handler, which fills the amounts, image, time and text according to
 * status. Approval calls pass directly with isPass "1", while rejection goes through a reusable
 * dialog that collects a reason and calls pass with "2"; a successful pass closes the screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

//提现审核详情
public class CommissionShenHe extends BaseActivity {


    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.dec)
    TextView dec;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.btn_quite1)
    Button btnQuite1;
    @BindView(R.id.line_sh)
    LinearLayout lineSh;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    String type;
    /**
     * createTime arrives as a number and is formatted as epoch milliseconds, because
     * DateFormat.format accepts a Number and treats it as a Date's time value.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    PersonAchieveBean bean;
    /**
     * Runs on the thread that built the activity; getDate's callback sends it message 100 carrying
     * the whole reply, and any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Only the info object is read and the reply's code is not checked, so a reply
                    // without info lands in the catch and leaves the views as laid out.
                    JSONObject js2 = (JSONObject) msg.obj;
                    Log.i(tag, "js  " + js2);
                    try {
                        JSONObject js = js2.getJSONObject("info");
                        // All four amounts must be present; getDouble throws on a missing key,
                        // which also skips everything after it, e.g. no image or time is set.
                        money.setText("扣款：" + js.getDouble("totalMoney") + ";月提成：" + js.getDouble("monthMoney")
                                + "；年提成：" + js.getDouble("yearMoney") + "；年+月：" + js.getDouble("rewardMoney"));

                        GlideUtil.GlideImage(js.getString("image"), pic, R.drawable.me_3);
                        time.setText(dateFormater2.format(js.getLong("createTime")));
                        // For notverify the reason is shown and for transfer nothing is, but both
                        // hide the review row. verify shows the supplement and keeps whatever
                        // visibility intview set, and any other status changes nothing.
                        if (js.getString("status").equals("notverify") || js.getString("status").equals("transfer")) {
                            if (js.getString("status").equals("notverify")) {
                                dec.setText(js.getString("reason"));
                            }
                            lineSh.setVisibility(View.GONE);
                        } else if (js.getString("status").equals("verify")) {
                            dec.setText(js.getString("supplement"));
                        }
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Empty when no jfid is stored, which keeps the review row hidden.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private Dialog dialog;
    private EditText ed_reason;
    String tag = "提现详情";
    String isPass = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commissiondetial);
        ButterKnife.bind(this);
        bean = (PersonAchieveBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        intview();
    }


    private void intview() {
        setTitle("提现详情", "");
        // Only two fixed jfid values show the review row; for everyone else it is hidden, and the
        // handler may still hide it later for notverify and transfer records.
        if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
            lineSh.setVisibility(View.VISIBLE);
        } else {
            lineSh.setVisibility(View.GONE);
        }
        Log.i(tag, "---jfid  " + jfid);
        getDate();
    }

    /**
     * Needs bean from the intent; besides inspectId the request sends the same isPass and reason
     * fields as pass, fixed to 1 and empty.
     */
    private void getDate() {
        String teamId = SpUtil.getString(this, "teamId", "");
        String userId = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("inspectId", bean.getInspectId() + "");
        params.addBodyParameter("isPass", "1");
        params.addBodyParameter("reason", "");
        showProgressDialog("正在加载");
        // The progress dialog is dismissed in both callbacks, so it does not outlive the request.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.commisionDetial, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表" + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // code and msg are read but not acted on, yet a missing key still throws and
                    // skips the handler, so the screen stays unfilled.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    handler.obtainMessage(100, jsonObj).sendToTarget();
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Both branches build the id string from the bean, e.g. inspectId 42 becomes "42".
     */
    @OnClick({R.id.btn_quite, R.id.btn_quite1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite://通过
                pass(bean.getInspectId() + "", "1", "");

                break;
            case R.id.btn_quite1://不通过
                showDialog2(bean.getInspectId() + "", bean);
                break;
        }
    }

    private void showDialog2(final String inspectId, PersonAchieveBean bean) {
        // The dialog and its listeners are built on the first rejection only. Later taps reuse
        // them, so the reason field keeps earlier text and inspectId stays the one captured first,
        // which is the same bean on this screen.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            //window完成对话框大小位置的确定
            Window window = dialog.getWindow();
            //设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);

            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes even when pass stops on an empty reason, so the reviewer
                    // must tap reject again to retry.
                    pass(inspectId, "2", ed_reason.getText().toString().trim());
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Approval sends no reason. Rejection (isPass 2) requires a non-empty reason and returns
     * before any request when it is empty; e.g. a reason of only spaces is trimmed to empty by the
     * caller and stopped here.
     */
    private void pass(String inspectId, String isPass, String reson) {
        Log.i(tag, "ispass----" + isPass);
        String userId = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("inspectId", inspectId);
        params.addBodyParameter("isPass", isPass);
        if (isPass.equals("2")) {
            if (TextUtils.isEmpty(reson)) {
                ToastUtil.showToast("原因不能为空");
                return;
            }
            params.addBodyParameter("reason", reson);
        }
        Log.i(tag, "isPass " + isPass + " detailId " + inspectId + " reson " + reson);
        String uri = UrlUtil.lzSH;
        Log.i(tag, "uri  " + uri);
        http.send(HttpRequest.HttpMethod.POST,
                uri,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "pass" + "   " + responseInfo.result.toString());

                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 finishes the screen; any other code, e.g. 0, shows the
                            // server's msg and keeps the record open so the reviewer can try
                            // again.
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                finish();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Unlike getDate, no progress dialog was shown, so failure only needs the
                        // toast.
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }
}
