/*
 * Runs a withdrawal form for recruitment earnings. On creation it adjusts which parts of the
 * layout are visible, then posts to UrlUtil.a90 to load the user's bound WeChat payout account
 * into bean. The withdraw button runs getData, which checks the stored profile id, bean, name,
 * phone and ID card in turn. Only after all checks pass does it post the withdrawal to
 * UrlUtil.tixian, and it closes the screen when the response code is 1. When no account is bound,
 * the bind button starts Umeng WeChat authorization; the listener passes the result map to
 * bindBank, which posts to UrlUtil.a9 and reruns initData so bean gets filled.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.CommissionList;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BindBankBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.checkTool;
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
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on members inherited from BaseActivity: device_token, setTitle, and the progress dialog
 * show and dismiss helpers used by every request below.
 */
public class RecruitmentDetialActivity extends BaseActivity {

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.edit_iccard)
    MaterialEditText editIccard;
    @BindView(R.id.edit_title)
    MaterialEditText editTitle;
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.lintime2)
    LinearLayout lintime2;
    @BindView(R.id.line_idcard)
    LinearLayout lineIdcard;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.nopass)
    Button nopass;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.btn_band)
    Button btnBand;
    @BindView(R.id.title_dec)
    TextView titleDec;
    /**
     * Stays null until an a90 response with code 1 is parsed. getData and the btn_band click both
     * branch on it, and its withdrawId is sent with the withdrawal.
     */
    private BindBankBean bean;
    /**
     * Read once when the activity object is built and compared against fixed values in intView and
     * onClick to choose the title's right-hand label and the screen that label opens.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Log tag shared by every Log call in this class, including those inside the anonymous
     * callbacks.
     */
    String tag = "提现";
    /**
     * Defaults to 0 when no "userInfoId" is stored, and getData treats 0 as having no personnel
     * file bound, so nothing is submitted.
     */
    int infoId = SpUtil.getInt(this, "userInfoId", 0);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment2);

        // Must run before intView, which touches the bound views; otherwise those fields would
        // still be null.
        ButterKnife.bind(this);

        intView();
        initData();
    }

    private void intView() {


        // The right label reads 审核 for these three jfid values and 列表 for any other value,
        // including an empty one.
        if (jfid.equals("scss31418") || jfid.equals("scss25050") || jfid.equals("scss10003")) {
            setTitle("个人招聘提现", "审核");
        } else {
            setTitle("个人招聘提现", "列表");
        }
        titleDec.setVisibility(View.VISIBLE);

        // The recruitment2 layout also holds a head image and a pass/nopass button row; here those
        // are hidden and the ID card row and withdraw button are shown instead.
        imageHead.setVisibility(View.GONE);
        lineIdcard.setVisibility(View.VISIBLE);
        lineBtn.setVisibility(View.GONE);
        btnQuite.setVisibility(View.VISIBLE);
    }

    /**
     * Sends userId with cardType wx_pub. A code of 1 turns the info object into bean through Gson.
     * Any other code toasts the server msg and reveals btnBand so the user can bind. bindBank
     * calls this again after a successful bind.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("cardType", "wx_pub");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a90, params, new RequestCallBack<Object>() {
            @Override
            public void onStart() {

                super.onStart();

            }

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {

                Log.i(tag, "获取银行卡获取银行卡--" + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    // A malformed body leaves bean as it was and is only reported to the Pgyer
                    // crash manager, so the user sees no message.
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        bean = new Gson().fromJson(js.toString(), BindBankBean.class);
                    } else {
                        ToastUtil.showToast(msg);
                        btnBand.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误：" + s);
            }
        });
    }

    /**
     * Each failed check toasts and stops, in this order: infoId nonzero, bean present, name
     * non-empty and legal, phone valid, ID card non-empty and legal. Only when all pass is a request sent.
     * For example, with infoId 0 the user sees only the personnel file prompt, even if the other
     * fields are empty.
     */
    private void getData() {
        String name = editTitle.getText().toString().trim();
        if (infoId == 0) {
            ToastUtil.showToast("请绑定人事档案");
        } else if (bean == null) {
            ToastUtil.showToast("请绑定微信");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
        } else if (!checkTool.isLegalName(name)) {
            ToastUtil.showToast("姓名格式不对");
        } else {
            String tell = editTell.getText().toString().trim();
            if (!checkTool.isTelPhoneNumber(tell)) {
                ToastUtil.showToast("电话格式不对");
            } else if (tell.length() != 11) {
                ToastUtil.showToast("电话格式不对");

            } else {
                //身份证格式
                String idCard = editIccard.getText().toString().trim();
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast("身份证不能为空");
                } else {
                    if (!checkTool.isLegalId(idCard)) {
                        ToastUtil.showToast("身份证格式不对");
                    } else {

                        // The remark field is optional; an empty remark is sent as an empty
                        // supplement.
                        String beizhu = ed1.getText().toString().trim();
                        String id = SpUtil.getString(this, "userId", "");

                        if (bean == null) {
                            ToastUtil.showToast("请绑定微信");

                        } else {
                            showProgressDialog("正在加载");
                            HttpUtils http = new HttpUtils();
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("deviceToken", device_token);
                            params.addBodyParameter("deviceType", "android");
                            params.addBodyParameter("userId", id);
                            // Sent as text through concatenation, so an infoId of 42 goes out as
                            // "42".
                            params.addBodyParameter("infoId", infoId + "");
                            params.addBodyParameter("verCode", UrlUtil.code);
                            params.addBodyParameter("ruName", name);
                            params.addBodyParameter("telephone", tell);
                            params.addBodyParameter("idCard", idCard);
                            params.addBodyParameter("supplement", beizhu);
                            params.addBodyParameter("withdrawId", bean.getWithdrawId() + "");

                            Log.i(tag, "name  " + name + " tell " + tell + " idcard " + idCard + "  v  " + beizhu + "  n " + bean.getWithdrawId());
                            http.send(HttpRequest.HttpMethod.POST, UrlUtil.tixian, params, new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    dismissProgressDialog();
                                    String response = responseInfo.result.toString();
                                    Log.i(tag, "-----" + response);
                                    try {
                                        JSONObject jsonObj = new JSONObject(response);
                                        int code = jsonObj.getInt("code");
                                        String msg = jsonObj.getString("msg");
                                        if (code == 1) {
                                            ToastUtil.showToast("提交成功");
                                            // Only code 1 closes the screen; on any other code the
                                            // form keeps what was entered so the user can retry.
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
                                    dismissProgressDialog();
                                    Log.i(tag, "---有误--" + s);
                                    ToastUtil.showToast("有误");
                                }
                            });

                        }


                    }
                }


            }


        }
    }

    /**
     * All three clicks reach this method through the listeners the binding class attaches.
     */
    @OnClick({R.id.btn_quite, R.id.tv_baseright, R.id.btn_band})
    public void onClick(View view) {
        switch (view.getId()) {
            //提现

            case R.id.btn_quite:
                // Throttling is keyed on R.id.tixian, not on btn_quite's own id. A repeat within
                // ButtonUtils' window only toasts a wait message.
                if (!ButtonUtils.isFastDoubleClick(R.id.tixian)) {
                    getData();

                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;

            case R.id.tv_baseright:
                // Only these two jfid values open RecruitmentShenHe. Everyone else opens
                // CommissionList with the extra type set to "5".
                if (jfid.equals("scss31418") || jfid.equals("scss10003")) {
                    startActivity(new Intent(this, RecruitmentShenHe.class));
                } else {
                    startActivity(new Intent(this, CommissionList.class).putExtra("type", "5"));

                }
                break;

            case R.id.btn_band:
                // Does nothing once bean is loaded. Otherwise it asks Umeng for WeChat user info
                // with authorization forced, and the result arrives in umAuthListener.
                if (bean == null) {
                    UMShareAPI mShareAPI = UMShareAPI.get(this);
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    mShareAPI.setShareConfig(config);
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }

                break;
        }
    }

    /**
     * Only onComplete moves the flow on, by hiding btnBand and passing the map to bindBank. Errors
     * are only logged, and cancel does nothing, so btnBand stays visible for another try.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("授权成功");
            btnBand.setVisibility(View.GONE);
            // Only the keys are logged; the values include access tokens
            String temp = "";
            // Joins the map keys, one per line, into a single log entry.
            for (String key : data.keySet()) {
                temp = temp + key + "\n";
            }
            Log.i(tag, " temp  " + temp);


            bindBank(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i(tag, " action  " + action + "  " + platform);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {


        }
    };

    /**
     * Sends the authorized openid as bankCard and the name as cardHolderName, with cardType
     * wx_pub. The server msg is toasted on every parsed reply. On code 1, initData runs again so
     * bean is loaded and a withdrawal can go ahead.
     */
    private void bindBank(Map<String, String> data) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        showProgressDialog("正在加载");
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("cardType", "wx_pub");
        params.addBodyParameter("bankCard", data.get("openid"));//获取openid
        params.addBodyParameter("cardHolderName", data.get("name"));//获取名字
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a9, params, new RequestCallBack<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "绑定银行卡绑定银行卡" + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        initData();
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误：" + s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI state held for this activity when the screen goes away.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result passed on to deliver the WeChat authorization outcome to
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
