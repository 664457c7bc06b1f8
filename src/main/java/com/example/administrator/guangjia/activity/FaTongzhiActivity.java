/*
 * Lets the user write a notice or a birthday greeting and post it to the server. When the screen
 * opens it binds its views, sets the title and shows or hides the scope and theme rows based on
 * the "type" extra and on whether sf is 3. The right-hand title button opens a two-item menu, but
 * only when sf is 3. The first item validates the theme and content and posts them with xUtils,
 * adding the isAll index chosen in the scope dialog. The second item posts only the content with
 * OkGo, and each path closes the screen after a successful send.
 */
package com.example.administrator.guangjia.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发通知
 */

public class FaTongzhiActivity extends BaseActivity {
    /**
     * The binder fills these view fields during ButterKnife.bind, so they are null until that call
     * in onCreate.
     */
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.ed_theme)
    EditText ed_theme;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.line_fw)
    LinearLayout lineFw;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    /**
     * Labels for the scope dialog; the position of the chosen label becomes isAll, so picking "科长"
     * (index 2) sends isAll "2".
     */
    final String[] itemssex = {"全体成员", "组员", "科长", "战区经理", "总经理"};
    String type;
    /**
     * Starts at 0, so a send made without opening the scope dialog uses the first label's index.
     */
    private int isAll = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Must come after setContentView, because the binder looks up the ids in the inflated
        // layout.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        if (sf == 3) {
            setTitle("通知发布", "发送/生日发布");
        } else {
            setTitle("通知发布", "");
        }

        // A "0" hides both the scope row and the theme row.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            lineFw.setVisibility(View.GONE);
            lineTitle.setVisibility(View.GONE);
        }
        tv_right.setTextColor(Color.parseColor("#EEDA69"));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sf == 3) {
                    dialogShow2(items, 8);
                } else {
                    ToastUtil.showToast("只能王董发");
                }

            }
        });

        // This runs after the type check, so when sf is 3 the scope row is shown again even if
        // type is "0", while the theme row stays hidden.
        if (sf == 3) {
            lineFw.setVisibility(View.VISIBLE);
        } else {
            lineFw.setVisibility(View.GONE);
        }

        lineFw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(tvFw, itemssex);
            }
        });

    }

    /**
     * Posts only the trimmed content together with the stored user id. Empty content stops with a
     * toast before any request is made, and the tag ties the request to this activity.
     */
    private void addBritday() {

        String id = SpUtil.getString(FaTongzhiActivity.this, "userId", "");
        String content = ed_content.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        OkGo.<String>post(UrlUtil.addBless)
                .tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .params("content", content)
                .execute(new StringDialogCallback(FaTongzhiActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The screen closes on any success response; the body is only logged under
                        // the "生日歌" tag field.
                        String result = response.body().toString();
                        Log.i(FaTongzhiActivity.this.tag, "生日 " + result);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // a failed request usually carries no body
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().toString());
                        }
                        // This generic toast always follows, so a failure that carries a body
                        // shows two toasts.
                        ToastUtil.showToast("出错了");
                    }

                });
    }


    /**
     * Checks the theme first, then the content, so an empty theme is reported even when both
     * fields are empty. Only then is the form body built.
     */
    public void initData() {

        String theme = ed_theme.getText().toString().trim();

        if (TextUtils.isEmpty(theme)) {
            ToastUtil.showToast("主题不能为空");
            dismissProgressDialog();
            return;
        }
        String content = ed_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空");
            dismissProgressDialog();
            return;
        }
        String uid = SpUtil.getString(FaTongzhiActivity.this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        // isAll is sent only when sf is 3; otherwise the parameter is left out.
        if (sf == 3) {
            params.addBodyParameter("isAll", isAll + "");
        }
        params.addBodyParameter("theme", theme);
        params.addBodyParameter("content", content);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMessage, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("发布通知发布通知", responseInfo.result.toString());
                // Closes the progress dialog that the menu's first item opened before it called
                // this method.
                dismissProgressDialog();
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    // The msg toast is shown for every parsed reply, but the screen closes only
                    // when code is 1. A missing code or msg key throws JSONException, which is
                    // caught and leaves the screen open.
                    if (code == 1) {
                        finish();
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误");
            }
        });
    }

    /**
     * Menu labels for the title button; position 0 posts a notice and position 1 posts a birthday
     * greeting.
     */
    final String[] items = {"发布", "生日祝福语"};
    String tag = "生日歌";

    private void dialogShow2(String[] items, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.i("战区", "which  " + which);
                // which is the tapped position in items: 0 shows the progress dialog and then
                // calls initData, and 1 calls addBritday.
                switch (which) {
                    case 0:
                        showProgressDialog("正在加载");
                        initData();
                        break;
                    case 1:
                        addBritday();
                        break;

                }
            }
        });
        builder.create().show();
    }


    /**
     * Writes the chosen label into the given view and stores its position in isAll, which initData
     * reads later.
     */
    private void dialogShow(final TextView view, final String[] items) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                isAll = which;
            }
        });
        builder.create().show();
    }


}
