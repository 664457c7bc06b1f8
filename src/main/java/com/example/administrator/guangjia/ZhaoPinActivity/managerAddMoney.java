/*
 * Screen where a manager enters a salary record for the PersonalBean passed in the intent,
 * including a hand-drawn signature. Tapping the sign button runs save, which writes the
 * LinePathView drawing to a JPEG on external storage, then uploadCard, which posts that file and
 * keeps the server's absolutePath. addMoney refuses to submit until that path is set, then posts
 * all form values through OkGoUtil. The reply comes back through this class's HttpCallback methods
 * onSuccess and onFail, so the signature must be uploaded before the top-bar submit is pressed.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.ClearableEditText;
import com.example.administrator.guangjia.util.LinePathView;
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

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class managerAddMoney extends BaseActivity implements HttpCallback {



    private boolean isPath = false;
    /**
     * Log tag used by every Log call in this class.
     */
    String tag = "钱";
    /**
     * Local file for the signature, set by each save.
     */
    String _path = null;
    @BindView(R.id.edit_title)
    ClearableEditText editTitle;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.tablet_ok)
    Button tabletOk;
    @BindView(R.id.tablet_clear)
    Button tabletClear;
    @BindView(R.id.linepath_view)
    LinePathView linepathView;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_entertime)
    TextView editEntertime;
    @BindView(R.id.text_name1)
    TextView textName1;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_entertime)
    TextView textEntertime;
    @BindView(R.id.edit_basePay)
    ClearableEditText etBasePay;
    @BindView(R.id.edit_selfPay)
    ClearableEditText etSelPay;
    @BindView(R.id.edit_teamPay)
    ClearableEditText etTeamPay;
    @BindView(R.id.text_departPay)
    TextView textDepartPay;
    @BindView(R.id.edit_departPay)
    ClearableEditText etDepartPay;
    @BindView(R.id.edit_withdrawMonty)
    ClearableEditText etWithdrawMonty;
    @BindView(R.id.edit_deductMoney)
    ClearableEditText etDeductMoney;
    @BindView(R.id.edit_otherMoney)
    ClearableEditText etOtherMoney;
    @BindView(R.id.edit_fullMoney)
    ClearableEditText etFullMoney;
    @BindView(R.id.quit_remark)
    ClearableEditText quitRemark;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;

    /**
     * Read once in onCreate from the "bean" extra; addMoney calls bean.getInfoId(), so this screen
     * needs that extra to submit.
     */
    PersonalBean bean;
    /**
     * Set only by a successful signature upload with code 1; while it is empty, addMoney shows a
     * signature toast and sends nothing.
     */
    String absolutePath;
    String realPath;
    String time;

    /**
     * The same map is reused across submits; every key is put again on each attempt, so older
     * values are overwritten.
     */
    Map<String, String> map = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addmoney);
        ButterKnife.bind(this);
        setTitle("经理录入工资", "提交");

        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.tv_baseright, R.id.edit_time, R.id.edit_entertime, R.id.tablet_ok, R.id.tablet_clear, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // When ButtonUtils.isFastDoubleClick returns true, a toast asks the user to wait
                // and addMoney is skipped; otherwise the form is checked and posted.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                } else {
                    addMoney();
                }
                break;
            case R.id.edit_time:
                getMonth();
                break;
            case R.id.edit_entertime:
                getTime();
                break;
            case R.id.tablet_ok:
                isPath = true;
                // Signing saves the drawing and uploads it on this tap; the submit depends on what
                // that upload returns.
                save(linepathView);
                break;

            case R.id.tablet_clear:
                linepathView.clear();
                break;
        }
    }
    private void save(LinePathView frameLayout) {
        String id = SpUtil.getString(this, "userId", "");
        // The signature always goes to qianming.jpg in the root of external storage, so each save
        // replaces the previous one.
        String sign_dir = Environment.getExternalStorageDirectory() + File.separator;                       //  getExternalStorageDirectory()获取SD
        _path = sign_dir + "qianming" + ".jpg";
        Log.i(tag, "路径  " + _path);
        File file = new File(_path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();  // mkdirs()创建文件所在的文件夹，若文件夹存在，则不创建
            Log.i(tag, "路径不存在  ");
        } else {
            Log.i(tag, "路径存在  ");
        }

        // Without strokes on the pad nothing new is written, only a toast is shown.
        if (frameLayout.getTouched()) {
            try {
                // An IOException is reported to PgyCrashManager and printed, the user is told the
                // save failed, and nothing is uploaded.
                frameLayout.save(_path, true, 10);
                ToastUtil.showToast("保存成功");
            } catch (IOException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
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
    private void uploadCard(File file, String id) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Multipart body: user id, an empty deviceToken, the platform, verCode from UrlUtil and
        // the JPEG file.
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        showProgressDialog("正在离职");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i("上传", "uploadCard  " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    // The reply is JSON with code and msg; a missing key or bad JSON throws
                    // JSONException, which is caught below and leaves absolutePath as it was.
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {//当返回值为1时，证明上传成功。
                        ToastUtil.showToast("签字已完成，请点击提交");
                        // absolutePath is what addMoney later sends as signImg.
                        realPath = jsonObj.getString("realPath");
                        absolutePath = jsonObj.getString("absolutePath");
                        Log.i(tag, "路径  " + realPath + "  " + absolutePath);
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
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });
    }

    /*
    *  录入工资
    * */
    private void addMoney() {
        // Checks run in order: entry time, wage month, wage, then signature; the first empty one
        // shows its toast and nothing is sent.
        String money = editTitle.getText().toString();
        Log.e("sssssss", "addMoney: "+money);
        // The entry time is read from editEntertime at submit time, so it reflects whatever the
        // date picker last wrote there.
        time = editEntertime.getText().toString();
        String date = editTime.getText().toString();


        if (TextUtils.isEmpty(time)) {
            ToastUtil.showToast("入职时间不能为空");
        } else if (TextUtils.isEmpty(date)) {
            ToastUtil.showToast("工资月份不能为空");
        } else if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("工资不能为空");
        } else if (TextUtils.isEmpty(absolutePath)) {
            ToastUtil.showToast("签名不能为空");
        } else {
            String id = SpUtil.getString(this, "userId", "");
            // isDel, infoId, signImg, entryDate, groupId, wage and wageMonth form the record; the
            // keys after them identify the user and device.
            map.put("isDel", "1");  // 删除标记
            map.put("infoId", "" + bean.getInfoId() + "");  // 推荐ID
            map.put("signImg", absolutePath);  // 签名照片
            map.put("entryDate", time);        //入职时间
            map.put("groupId", "");     // 小组ID
            map.put("wage", money);      // 工资
            map.put("wageMonth", date + "");//工资月份

            map.put("verCode", UrlUtil.code);
            map.put("userId", id);
            map.put("token ", "android_" + id);
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");

            // The pay parts are sent as typed, with no numeric check, so an empty box sends an
            // empty string.
            map.put("departPay", etDepartPay.getText().toString());
            map.put("basePay", etBasePay.getText().toString() );
            map.put("selfPay", etSelPay.getText().toString() );
            map.put("teamPay", etTeamPay.getText().toString());
            map.put("withdrawMonty", etWithdrawMonty.getText().toString());
            map.put("deductMoney", etDeductMoney.getText().toString());
            map.put("otherMoney", etOtherMoney.getText().toString());
            map.put("fullMoney", etFullMoney.getText().toString());
            map.put("remark", quitRemark.getText().toString());

            // Request code 0 is passed, and onSuccess does not look at it.
            OkGoUtil.postHttp(0, UrlUtil.salary, map, this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            Log.i(tag, "--录入工资 -" + json);
            Log.i(tag, "--录入工资 -" + etOtherMoney.getText().toString());
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Code 1 closes the screen; any other code shows msg and keeps the form so the user
            // can retry.
            if (code == 1) {
                dismissProgressDialog();
                String response = json;
                ToastUtil.showToast("离职成功");
                finish();
                Log.i(tag, "在职 response  " + response);
            } else {
                ToastUtil.showToast(msg);
            }

        } catch (JSONException e) {
            // Bad or incomplete JSON is reported to PgyCrashManager, and the screen stays open
            // with no toast.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    /*
* 日期选择
* */
    private void getTime() {
        // TimePickers.getDateTime writes the chosen date into editEntertime, which is the text
        // addMoney later submits as entryDate.
        TimePickers.getDateTime(managerAddMoney.this, editEntertime);
        time = editEntertime.getText().toString().trim();
        Log.i(tag,"生日-- "+editEntertime.getText().toString().trim());
    }
    String monthNum = ""; //工资月份
    /**
     * Holds the last picked wage month as year-month, the same text shown in editTime.
     */
    String date =""; //工资月份
        /*
        * 工资月份选择
        * */
    private void getMonth() {
        // The dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int mounth, int days) {
                // onDateSet acts only while the picker view is shown.
                if (dp.isShown()) {
                    monthNum = String.valueOf(mounth);
                    // DatePicker months start at 0, so one is added: picking March passes mounth
                    // 2, and date becomes the year followed by "-3", with no zero padding.
                    date = year + "-" + (mounth + 1);
                    editTime.setText(date);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
