/*
 * Lets the user review a deduction amount taken from the A_moneyBean.InfoBean passed in the
 * Intent, then submit it to the server as a withdrawal request. On start, intView reads that bean,
 * fires initData to fetch the user's bound WeChat withdrawal account into bankCardBean, and fills
 * the amount fields, deriving month, year and total shares for most job types. The submit button
 * runs getData, which posts only once an amount, a bound account and a non-zero infoId are all
 * present. With no account bound, the title-bar action runs WeChat authorization through
 * UMShareAPI; bindBank registers the returned openid and re-runs initData to pick it up. A
 * separate path lets the user pick one picture with Matisse, upload it and show the result in
 * imageView2.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.BindBankBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.MathTool;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 纪委提现提交
 */

public class CommissionMoney extends BaseActivity {
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.edit_deltsalary)
    EditText editDeltsalary;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_name)
    MaterialEditText editName;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.edit_salary)
    EditText editSalary;
    @BindView(R.id.edit_monthsalary)
    EditText editMonthsalary;
    @BindView(R.id.edit_yearsalary)
    EditText editYearsalary;
    @BindView(R.id.edit_allsalary)
    EditText editAllsalary;
    /**
     * Made visible unconditionally in intView.
     */
    @BindView(R.id.line_ticheng)
    LinearLayout lineTicheng;
    /**
     * Hidden in intView for job types 30, 31 and 32 and left as laid out for every other type.
     */
    @BindView(R.id.line_jw)
    LinearLayout lineJw;

    /**
     * Read from the "moneyBean" Intent extra in intView and dereferenced there and in getData, so
     * this screen must be started with that extra set.
     */
    A_moneyBean.InfoBean moneyInfo;
    /**
     * Follows the InputFilter contract: returning "" discards the whole inserted chunk as soon as
     * any character in it matches the pattern, while returning null keeps the input as typed. It
     * is attached to editDeltsalary only for job types 30 to 32.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;

        }
    };
/**
 * Filled only by a code-1 reply in initData. While it is null, getData refuses to submit and the
 * title-bar action starts WeChat binding; once it is set, that action does nothing.
 */
private BindBankBean bankCardBean;
    /**
     * Amounts derived from kouqianM. They are recomputed in intView or by the handler, and getData
     * sends them only for job types 1, 2, 3, 10, 11 and 12.
     */
    Double monthM = 0.0;
    Double yearM = 0.0;
    Double allM = 0.0;
    /**
     * Base deduction amount. It is seeded from the first element of the bean's detail JSON and
     * later overwritten from editDeltsalary when that field holds a non-zero number.
     */
    Double kouqianM = 0.0;
    /**
     * Read from SpUtil, defaulting to 1. It selects both the percentage split in intView and
     * whether getData sends the computed amounts or zeros.
     */
    private int jobType = SpUtil.getInt(this, "jobType", 1);
    String tag = "纪委提成", path;
    /**
     * Zero, the default, means no personnel record is bound, and getData then stops with a toast
     * instead of posting.
     */
    int infoId = SpUtil.getInt(this, "userInfoId", 0);
    /**
     * Created with no Looper argument, so it is tied to the thread that constructs the activity.
     * Message 1 is posted by mRunnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //输入完成
                    Log.d(tag, "handleMessage() returned:" + "输入完成 ");
                    // Re-reads the deduction field so the split reflects what is currently typed,
                    // not the value seeded in intView.
                    String kouqian = editDeltsalary.getText().toString().trim();
                    if (!TextUtils.isEmpty(kouqian)) {
                        if (Double.parseDouble(kouqian) != 0) {
                            kouqianM = Double.parseDouble(kouqian);
                        }
                    }
                    kouqianM = Double.parseDouble(kouqian);
                    // Splits the deduction 17% monthly and 3% yearly, reading MathTool.mul and
                    // MathTool.add as multiply and add. For example, 1000 gives monthM 170, yearM
                    // 30 and allM 200.
                    allM = MathTool.add(MathTool.mul(kouqianM, 0.17), MathTool.mul(kouqianM, 0.03));
                    yearM = MathTool.mul(kouqianM, 0.03);
                    monthM = MathTool.mul(kouqianM, 0.17);
                    editMonthsalary.setText(monthM + "");
                    editYearsalary.setText(yearM + "");
                    editAllsalary.setText(allM + "");
                    Log.i(tag, " allM " + allM + "  yearM " + yearM + " monthM " + monthM);
                    break;
            }

        }
    };
    /**
     * Only posts message 1, so the recomputation runs in the handler rather than on whatever
     * thread runs this Runnable.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_moneysalary1);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before intView, because intView writes to the bound views.
        intView();
    }

    private void intView() {
        moneyInfo = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        // Starts the asynchronous account lookup. bankCardBean stays null until that reply
        // arrives, so an early tap on submit is refused.
        initData();
        String detivl = moneyInfo.getDetail();
        try {
            // The detail string is parsed as a JSON array, and deductMoney is read from index 0 on
            // every pass. If parsing fails, kouqianM keeps its previous value, 0.0 on first entry.
            JSONArray arr1 = new JSONArray(detivl);
            for (int i = 0; i < arr1.length(); i++) {
                kouqianM = arr1.getJSONObject(0).getDouble("deductMoney");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editDeltsalary.setText("" + kouqianM);
        Log.i(tag, "描述--" + kouqianM);
        setTitle("纪委提现", "绑定微信");
        Log.i(tag, "void  " + moneyInfo.getVdId());
        // Shows the bean's deductions text as a read-only hint. The same text is sent as
        // supplement in getData.
        ed1.setHint(moneyInfo.getDeductions());
        ed1.setEnabled(false);


        btnQuite.setVisibility(View.VISIBLE);
        lineTicheng.setVisibility(View.VISIBLE);
        // For job types 30 to 32, the deduction is shown read-only, the emoji filter is attached
        // and lineJw is hidden. No split is computed here, so the derived amounts stay 0.0.
        if (jobType == 30 || jobType == 31 || jobType == 32) {
            editDeltsalary.setFilters(new InputFilter[]{inputFilter});
            editDeltsalary.setEnabled(false);
            lineJw.setVisibility(View.GONE);
        } else {
            // Every other job type uses a 9% monthly and 3% yearly split. For example, kouqianM
            // 1000 gives monthM 90, yearM 30 and allM 120, and all four fields are then locked.
            allM = MathTool.add(MathTool.mul(kouqianM, 0.09), MathTool.mul(kouqianM, 0.03));
            yearM = MathTool.mul(kouqianM, 0.03);
            monthM = MathTool.mul(kouqianM, 0.09);
            editMonthsalary.setText(monthM + "");
            editYearsalary.setText(yearM + "");
            editAllsalary.setText(allM + "");
            editDeltsalary.setEnabled(false);
            editMonthsalary.setEnabled(false);
            editYearsalary.setEnabled(false);
            editAllsalary.setEnabled(false);
        }
    }

    /**
     * Validates in order: amount present, account bound, infoId non-zero. It posts to
     * UrlUtil.commissionMoney only when all three pass, and each failure shows its own toast.
     */
    private void getData() {

        Log.i(tag, "void 22  " + moneyInfo.getVdId() + "   monthM " + monthM + "  yearM " + yearM + "   allM " + allM + "  jobtype " + jobType);
        String kouqian = editDeltsalary.getText().toString().trim();
        if (!TextUtils.isEmpty(kouqian)) {
            // A zero or blank entry leaves kouqianM as it was, though the raw text kouqian is
            // still what is sent as totalMoney.
            if (Double.parseDouble(kouqian) != 0) {
                kouqianM = Double.parseDouble(kouqian);
            }
        }
        Log.i(tag, "年+月 " + allM + "  年 " + yearM + "  月 " + monthM);
        if (TextUtils.isEmpty(kouqian)) {
            ToastUtil.showToast("扣钱不能为空");
        }else if(bankCardBean==null){
            ToastUtil.showToast("请去-我的--招聘提现-绑定微信账号");
        } else {
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("withdrawId",bankCardBean.getWithdrawId()+"");
            // The params filled above are dropped when this check fails, because nothing is sent.
            if (infoId == 0) {
                ToastUtil.showToast("请绑定人事档案");
            } else {
                params.addBodyParameter("infoId", "" + infoId);
                // The image field is always the fixed text here. The path set by uploadCard is not
                // added to this request.
                params.addBodyParameter("image", "无");
                params.addBodyParameter("vdId", "" + moneyInfo.getVdId());
                params.addBodyParameter("supplement", moneyInfo.getDeductions());
                params.addBodyParameter("totalMoney", kouqian);
                // Only these job types send the derived amounts. Every other type sends "0" for
                // all three, whatever was computed.
                if (jobType == 1 || jobType == 2 || jobType == 3 ||jobType == 10 || jobType == 11 || jobType == 12) {
                    params.addBodyParameter("rewardMoney", "" + allM);
                    params.addBodyParameter("monthMoney", "" + monthM);
                    params.addBodyParameter("yearMoney", "" + yearM);
                } else {
                    params.addBodyParameter("rewardMoney", "0");
                    params.addBodyParameter("monthMoney", "0");
                    params.addBodyParameter("yearMoney", "0");
                }
                showProgressDialog("正在加载");
                Log.i(tag, "void   " + moneyInfo.getVdId() + "   monthM " + monthM + "  yearM " + yearM + "   allM " + allM + "  jobtype " + jobType);
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.commissionMoney, params, new RequestCallBack<String>() {


                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i(tag, "提交 " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Code 1 means accepted and closes the screen. Any other code shows
                            // the server's msg and leaves the form open for another attempt.
                            if (code == 1) {
                                Toast.makeText(CommissionMoney.this, "提交成功", Toast.LENGTH_SHORT).show();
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
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
            }
        }
    }


    /**
     * One handler serves the submit button, the title-bar action and the image tap, switching on
     * the view id.
     */
    @OnClick({R.id.btn_quite, R.id.tv_baseright,R.id.imageView2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // ButtonUtils.isFastDoubleClick is keyed by the button id. A repeat tap within its
                // window only shows a toast and never reaches getData.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    getData();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }

                break;
            case R.id.tv_baseright:
                // Binding is started only when no account is known. Once bankCardBean is set, this
                // action does nothing.
                if(bankCardBean==null){
                    UMShareAPI mShareAPI = UMShareAPI.get(this);
                    UMShareConfig config = new UMShareConfig();
                    // Asks for authorization together with user info. The openid and name it
                    // returns are what bindBank sends.
                    config.isNeedAuthOnGetUserInfo(true);
                    mShareAPI.setShareConfig(config);
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);}
                break;
            case R.id.imageView2:
                // The picker opens only when every permission in PermissionExlist is granted.
                // Otherwise they are requested with request code 2.
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相",
                            2, PermissionExlist);
                }
                break;
        }
    }

    /**
     * Fetches the bound account of card type wx_pub. It is called from intView and again after a
     * successful bindBank, and a code-1 reply replaces bankCardBean from the "info" object.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("cardType","wx_pub");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b7, params, new RequestCallBack<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "绑定银行卡--" + responseInfo.result.toString());
                // The dialog is dismissed in both callbacks, so each showProgressDialog here is
                // matched whether the request succeeds or fails.
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        bankCardBean = new Gson().fromJson(js.toString(), BindBankBean.class);

                    }else {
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
     * Storage read and write plus camera. The camera is needed because selectPhone enables
     * capture.
     */
    final String[] PermissionExlist = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * 执行第二次请求
     *
     * @param data
     */
    private void bindBank(Map<String, String> data) {
        // Registers the WeChat identity as the withdrawal account: openid goes in bankCard and the
        // account name in cardHolderName, both taken from the authorization map.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("cardType", "wx_pub");
        params.addBodyParameter("bankCard", data.get("openid"));
        params.addBodyParameter("cardHolderName", data.get("name"));
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url2, params,
                new RequestCallBack<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i(tag, "绑定银行卡--" + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // The server message is shown for every reply code.
                            ToastUtil.showToast(msg);
                            if (code == 1) {
                                // Success re-runs initData, which is the only place bankCardBean
                                // is filled.
                                initData();
                            }
                        } catch (JSONException e) {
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

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("授权成功");
            // Concatenates every key and value of the authorization map purely for the log line
            // below.
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + key + " : " + data.get(key) + "\n";
            }
            Log.i(tag, "   temp " + temp);
            // Without this call, authorization would complete but no account would be registered
            // with the server.
            bindBank(data);//执行第二次请求
        }

        // Errors and cancellation are ignored, so bankCardBean stays null and the user can tap the
        // action again.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    /**
     * Hold the last picker result. With maxSelectable(1), only element 0 is read.
     */
    private List<String> mPaths;
    private List<Uri> uris;

    /**
     * Zhihu matisse
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its WeChat authorization flow can deliver to
        // umAuthListener. The switch then handles the picker's own results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and request code 11 matches
            // forResult(11) in selectPhone.
            case -1:
                if (requestCode == 11) {
                    /***********知乎图片选择**********************************/
                    mPaths = Matisse.obtainPathResult(data);
                    uris = Matisse.obtainResult(data);
                    String path = mPaths.get(0).toString();
                    // MimeType.ofAll lets videos be picked as well, so a path ending in .mp4 is
                    // rejected here before any scaling.
                    if (path.endsWith(".mp4")) {
                        ToastUtil.showToast("抱歉，只能上传图片");
                    } else {
                        Bitmap photo = ImageToRoundUtil.getScaledImage(path);
                        if (photo != null) {
                            // The scaled bitmap is saved under the external storage root as
                            // "head_photo_img", and that saved file, not the original path, is
                            // what gets uploaded.
                            String imagePath = ImageToRoundUtil.savePhoto(photo, Environment
                                    .getExternalStorageDirectory().getAbsolutePath(), "head_photo_img");
                            File file = new File(imagePath);
                            file.getParentFile().mkdirs();
                            Log.i(tag, " imagePath " + path);
                            // The original path is passed alongside, but the request body is built
                            // only from the file and id.
                            uploadCard(file, path, userId);
                        } else {
                            ToastUtil.showToast("未找到图片");
                        }
                    }
                }
                break;
            case 0:
                Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
                break;

        }

    }

    /***
     * ZhiHu Matisse 上传
     *
     * @param file
     * @param path
     */
    private void uploadCard(File file, String path, String id) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        /*userId,deviceToken,deviceType,verCode，file是图片流*/
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "uploadCard  " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        String realPath = jsonObj.getString("realPath");
                        GlideUtil.GlideImage(realPath, imageView2, R.drawable.me_3);
                        // The qualified name is needed because the parameter named path hides the
                        // field inside this method.
                        CommissionMoney.this.path = jsonObj.getString("absolutePath");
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

    /***
     * 知乎图片选择
     */
    private void selectPhone() {
        // Single selection of any media type, with in-picker camera capture through the app's
        // FileProvider authority. The result returns to onActivityResult as request code 11.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI resources held for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
