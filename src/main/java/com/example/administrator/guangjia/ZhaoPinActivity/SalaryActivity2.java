/*
 * Runs the leave (departure) screen for the person passed in the intent as "bean": it shows their
 * name and team, loads the leave reasons from the server, and collects two yes/no answers, a
 * reason, a drawn signature and a manager's evaluation. Start-up runs onCreate, then intview, then
 * getLeaveReson, which fills itemsreson in the background. Tapping the reason view opens
 * dialogShow on that array, which fills resonStr and idsex. The signature button runs save, which
 * writes and uploads the image through uploadCard. The quit button runs getDate, which checks
 * every answer and posts the departure. The flow shares its state through the activity's string
 * fields, so each step relies on earlier taps having set them.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.LinePathView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离职原因
 */
public class SalaryActivity2 extends BaseActivity {

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    /**
     * Set to "1" or "0" by the first radio group and empty until the user picks; getDate treats
     * empty as not chosen and sends the value as isBoarder.
     */
    String isHandover = "";
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_reson)
    TextView textReson;
    @BindView(R.id.text_title1)
    TextView textTitle1;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.linepath_view)
    LinePathView frameLayout;
    @BindView(R.id.tablet_ok)
    Button tabletOk;
    @BindView(R.id.tablet_clear)
    Button tabletClear;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.isfinish)
    TextView isfinish;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.radio_no)
    RadioButton radioNo;
    @BindView(R.id.group)
    RadioGroup radiogroup;
    /**
     * Filled, together with realPath, only in uploadCard's success branch when the server answers
     * code 1.
     */
    String absolutePath;
    String realPath;
    @BindView(R.id.group2)
    RadioGroup group2;
    @BindView(R.id.radio_yes2)
    RadioButton radioYes2;
    @BindView(R.id.radio_no2)
    RadioButton radioNo2;
    /**
     * Set to "1" or "0" by group2 and empty until chosen; getDate sends it as isHandover.
     */
    String isHandover2 = "";
    String _path = null;
    String tag = "经理";
    @BindView(R.id.dec)
    EditText dec;
    /**
     * Raw reason text picked in the dialog, without the label prefix shown on screen; it is posted
     * as remark.
     */
    String  resonStr = "";
    /**
     * Stays null until getLeaveReson succeeds with code 1, and it holds the reasons in reverse
     * server order.
     */
    String[] itemsreson = null;
    /**
     * The rId of each reason, in the same order as itemsreson.
     */
    String[] idsreson = null;
    /**
     * The rId of the chosen reason, posted as rId; it keeps "0" until a reason is picked.
     */
    String idsex = "0";
    /**
     * Supplies the name and team shown on screen and the infoId posted on leave; intview
     * dereferences it, so the "bean" extra is required.
     */
    private PersonalBean bean2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_salary3);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("离职", "");
        // The reason request is started before the bean is read, so the list loads while the rest
        // of the screen is set up.
        getLeaveReson();
        bean2 = (PersonalBean) getIntent().getSerializableExtra("bean");
        textName.setText(bean2.getRealName());
        textTeam.setText(bean2.getTeamName());
        // Both listeners only record the chosen answer as a string; nothing is sent until the quit
        // button runs getDate.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rd, int checkedId) {
                if (checkedId == radioYes.getId()) {
                    isHandover="1";
                    Log.i(tag," isHandover 是否住宿" +isHandover);
                } else if (checkedId == radioNo.getId()) {
                    isHandover="0";
                    Log.i(tag," isHandover 是否住宿" +isHandover);
                }
            }
        });
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rd, int checkedId) {
                if (checkedId == radioYes2.getId()) {
                    isHandover2="1";
                    Log.i(tag," isHandover 是否交接  "+isHandover2);
                } else if (checkedId == radioNo2.getId()) {
                    isHandover2="0";
                    Log.i(tag," isHandover 是否交接  "+isHandover2);
                }
            }
        });

    }

    /**
     * The signature path is fixed at the root of external storage, so every save overwrites the
     * same image file.
     */
    private void save() {
        String id = SpUtil.getString(this, "userId", "");
        String sign_dir = Environment.getExternalStorageDirectory() + File.separator;
        _path = sign_dir + "qianming.jpg";
        Log.i(tag, "路径  " + _path);
        File file = new File(_path);
        if (!file.exists()){
            file.getParentFile().mkdirs();
            Log.i(tag, "路径不存在  ");
        }else {
            Log.i(tag, "路径存在  ");
        }
        // The image is written only when the pad reports a touch; a write failure is reported to
        // the crash manager, logged and told to the user.
        if (frameLayout.getTouched()) {
            try {
                frameLayout.save(_path, true, 10);
                ToastUtil.showToast("保存成功");
            } catch (IOException e) {
                PgyCrashManager.reportCaughtException(getApplication(),e);

                e.printStackTrace();
                ToastUtil.showToast("保存失败");
                return;
            }
        } else {
            Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i(tag, "路径  " + file.getName());
        // The upload runs only after the image has been written to _path on this tap.
        uploadCard(file, id);
    }

    /**
     * 上传签名
     */
    private void uploadCard(File file, String id) {
        // The request is a multipart POST carrying the user id from preferences and the image as
        // the file part. A progress dialog opens before sending and is closed in both callbacks.
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        showProgressDialog("正在离职");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i("上传", "uploadCard  " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    // The response must be JSON with code and msg. With code 1 the two stored
                    // paths are read, and any other code shows msg. A parse error is reported, not
                    // thrown.
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        realPath = jsonObj.getString("realPath");
                        absolutePath = jsonObj.getString("absolutePath");
                        Log.i(tag, "路径  " + realPath + "  " + absolutePath);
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
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });
    }


    /**
     * 获取离职原因
     */
    private void getLeaveReson() {
        // Posts the same identity fields as the other requests, including device_token, which
        // comes from the base activity.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.leaveReson, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i(tag, "离职原因  " + response);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {

                        JSONObject jsonObject1 = new JSONObject(responseInfo.result.toString());
                        // Each rName (and its rId) from the info array is written from the end of
                        // itemsreson (and idsreson) backwards. With three entries, element 0 lands
                        // in slot 2 and element 2 lands in slot 0, so the dialog lists them reversed.
                        JSONArray arr1 = jsonObject1.getJSONArray("info");
                        itemsreson = new String[arr1.length()];
                        idsreson = new String[arr1.length()];
                        for (int i1 = 0; i1 < arr1.length(); i1++) {//离职原因
                            JSONObject ob = arr1.getJSONObject(i1);
                            itemsreson[arr1.length() - 1 - i1] = ob.getString("rName");
                            idsreson[arr1.length() - 1 - i1] = ob.getString("rId");
                        }
                        for (int i = 0; i < itemsreson.length; i++) {
                            Log.i(tag, "array  " + itemsreson[i]);
                        }
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(),e);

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
     * 选择离职原因
     */
    private void dialogShow(TextView view, String[] items, int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The visible text carries a label prefix, while resonStr keeps only the item, so
                // the two values differ.
                view.setText("离职原因：" + items[which]);
                resonStr = items[which];
                // Only type 1 updates idsex, and the one caller in onClick always passes 1. The
                // value is the picked row's rId.
                if (type == 1) {
                    idsex = idsreson[which];
                    Log.i(tag, "sex" + idsex);
                }
            }
        });
        builder.create().show();
    }

    /**
     * 保存数据
     */
    private void getDate() {
        Log.i(tag, "---" + isHandover + "  账号交接 " + isHandover2);
        String id = SpUtil.getString(this, "userId", "");
        // The check reads the reason view's displayed text, not resonStr. The answers are
        // validated in order, accommodation, handover, reason and evaluation, and only the first
        // missing one is reported.
        String reson = textReson.getText().toString();
        if (TextUtils.isEmpty(isHandover)) {
            ToastUtil.showToast("请选择住宿类型");
        } else if (TextUtils.isEmpty(isHandover2)) {
            ToastUtil.showToast("请选择账号交接类型");
        } else if (TextUtils.isEmpty(reson)) {
            ToastUtil.showToast("请选择原因");
        } else {
            String managerDec = dec.getText().toString();
            if (TextUtils.isEmpty(managerDec)) {
                ToastUtil.showToast("经理评价不能为空");
            } else {
                Log.i(tag, "是否住宿 " + isHandover + "-是否交接 " + isHandover2 + "  reson " + reson + "   dec " + managerDec);
                ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(UrlUtil.leavePeole)
                                .tag(this))
                                .params("deviceToken", device_token))
                                .params("userId", id))
                                .params("supplement", managerDec))
                                .params("isBoarder", isHandover + ""))

                                .params("isHandover", isHandover2 + ""))

                                .params("verCode", UrlUtil.code))
                                .params("deviceType", "android"))

                                .params("remark", resonStr))

                                .params("isDel", "8"))
                                .params("infoId", bean2.getInfoId() + ""))
                                .params("rId", idsex))
                                .execute(new StringDialogCallback(this) {
                                    @Override
                                    public void onError(Response<String> response) {
                                        // On an error a network message is shown as a toast.
                                        ToastUtil.showToast("网络偷懒了");
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String result = response.body().toString();
                                        // The body is parsed into JobBean, and the screen closes
                                        // only on code 1; any other code shows the server's msg
                                        // and leaves the screen open.
                                        JobBean bean = new Gson().fromJson(result, JobBean.class);
                                        if (bean.getCode() == 1) {
                                            finish();
                                        } else {
                                            try {
                                                ToastUtil.showToast(new JSONObject(result).getString("msg"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                });
            }

        }
    }

    /**
     * line_team is bound to this handler, but the switch has no case for it, so taps on it do
     * nothing.
     */
    @OnClick({R.id.btn_quite, R.id.tablet_ok, R.id.tablet_clear, R.id.text_reson, R.id.line_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                getDate();
                break;
            case R.id.tablet_ok:
                save();
                break;
            case R.id.tablet_clear:
                frameLayout.clear();
                break;
            case R.id.text_reson:
                // The dialog receives itemsreson as it stands at tap time, which depends on
                // whether getLeaveReson has finished.
                dialogShow(textReson, itemsreson, 1);
                break;

        }
    }

}
