/*
 * Shows one recruitment applicant passed in as a PersonAchieveBean extra (name, phone, ID card)
 * and lets a reviewer approve or reject them. Approval posts isPass 1 to the recruitment review
 * endpoint; rejection first asks for a reason in a dialog, then posts isPass 0 with that reason.
 * Whether the pass/reject row appears depends on the stored jfid and the verify extra, and only
 * one jfid value may actually submit. When the server accepts, both paths open RecruitmentShenHe.
 */
package com.example.administrator.guangjia.theaterWork;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeopleListActivity extends BaseActivity {
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.edit_title)
    TextView editTitle;
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.edit_tell)
    TextView editTell;
    @BindView(R.id.edit_iccard)
    TextView editIccard;
    @BindView(R.id.pass)
    Button pass;
    /**
     * Copied from the intent's verify extra; only the value "verify" keeps the approve/reject row
     * visible.
     */
    String verify = "";
    /**
     * The applicant's ruId as a string, sent with both the approve and the reject request.
     */
    String ruid = "";
    String tag = "审核";
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.line_idcard)
    LinearLayout lineIdcard;
    @BindView(R.id.nopass)
    Button nopass;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;
    /**
     * Read from shared preferences when the activity object is constructed, not in onCreate.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private Dialog dialog;
    private EditText ed_reason;
    String isPass = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment3);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The applicant record from the intent; initView fills the labels from it and the right title
     * button passes its phone and name on.
     */
    PersonAchieveBean bean;

    private void initView() {
        setTitle("审核招聘", "查看");

        // The row is shown for two jfid values, and the check on verify below can hide it again.
        // Both conditions must hold for the buttons to stay visible.
        if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
            lineBtn.setVisibility(View.VISIBLE);
        }
        bean = (PersonAchieveBean) getIntent().getSerializableExtra("PersonAchieveBean");
        ruid = bean.getRuId() + "";
        verify = getIntent().getStringExtra("verify");
        ruid = bean.getRuId() + "";
        // The ed1 field is not used on this review screen.
        ed1.setVisibility(View.GONE);
        editTitle.setText(bean.getRuName());
        editTell.setText(bean.getTelephone() + "");
        editIccard.setText(bean.getIdCard() + "");

        Log.i(tag, "111  ruid  " + ruid + " verify " + verify);
        if (!verify.equals("verify")) {
            lineBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Submits an approval with isPass fixed at "1"; the isPass field itself is not sent. teamId is
     * read but not added to the request.
     */
    private void getData() {
        //请求数据
        String teamId = SpUtil.getString(this, "teamId", "");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("ruId", ruid);
        params.addBodyParameter("isPass", "1");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.zhaopinSH, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "1列表" + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(
                            responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        //请求成功
                        ToastUtil.showToast("提交成功");
                        startActivity(new Intent(PeopleListActivity.this, RecruitmentShenHe.class));
                        JSONArray js = jsonObj
                                .getJSONArray("info");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(),e);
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
     * Submits a rejection with the reason typed in the dialog. An empty or whitespace-only reason
     * stops here with a toast and no request; the dialog is still dismissed by the post button.
     */
    private void noPass() {
        String reason = ed_reason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)){
            ToastUtil.showToast("原因不能为空");
        }else {

            String teamId = SpUtil.getString(this, "teamId", "");
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("ruId", ruid);
            // isPass "0" marks a rejection; the same endpoint handles approval with "1".
            params.addBodyParameter("isPass", "0");
            params.addBodyParameter("reason", reason);
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.zhaopinSH, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    Log.i(tag, "列表" + responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(
                                responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            //请求成功
                            ToastUtil.showToast("提交成功");
                            startActivity(new Intent(PeopleListActivity.this, RecruitmentShenHe.class));
                            JSONArray js = jsonObj
                                    .getJSONArray("info");
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(),e);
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

    /**
     * Handles the view-details title button and the two review buttons; the back arrow is not
     * bound here.
     */
    @OnClick({R.id.tv_baseright, R.id.pass, R.id.nopass})
    public void onClick(View view) {
        switch (view.getId()) {
            //个人详情
            case R.id.tv_baseright:
                // Opens the person detail screen keyed by phone and real name, then closes this
                // one, so back does not return here.
                startActivity(new Intent(this, People_detial.class).putExtra("tell", bean.getTelephone()).putExtra("realName", bean.getRuName()));
                finish();
                break;
            //通过审核
            case R.id.pass:
                isPass = "1";
                // Even when the row is visible for two jfid values, only this one may submit; the
                // other gets a no-permission toast.
                if (jfid.equals("scss31418")) {
                    getData();
                } else {
                    ToastUtil.showToast("无权限");
                }

                break;
            //驳回
            case R.id.nopass:
                if (jfid.equals("scss31418")) {
                    showDialog();
                } else {
                    ToastUtil.showToast("无权限");
                }
                break;
        }
    }

    /**
     * Builds the rejection dialog on first use and reuses it afterwards, so ed_reason keeps the
     * text typed last time.
     */
    private void showDialog() {
        if (dialog == null) {
            // 创建自定义样式dialog
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);

            // 得到加载view
            View v = LayoutInflater.from(this).inflate(
                    R.layout.dialog_achieve_notpass, null);
            // 设置布局
            dialog.setContentView(v);

            // 获取dialog的窗体
            Window dialogWindow = dialog.getWindow();
            dialogWindow
                    .setBackgroundDrawableResource(android.R.color.transparent);
            // 设置窗体宽度
            WindowManager.LayoutParams lp = dialogWindow
                    .getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // ed_reason is assigned only here, which is why noPass() is called only from this
            // dialog's post button.
            ed_reason = (EditText) v.findViewById(R.id.ed_reason);
            // 监听
            View tv_dismiss = v
                    .findViewById(R.id.tv_dismiss);
            tv_dismiss
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
            View tv_post = v
                    .findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks this as a rejection before sending; the request itself sends "0"
                    // directly.
                    isPass = "0";
                    noPass();
                    dialog.dismiss();
                }
            });
        }

        // 开启dialog
        dialog.show();

    }
}
