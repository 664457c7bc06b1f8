/*
 * Collects an employee's placement details and posts them to the server. On creation it binds the
 * views, starts an async fetch of location names and fills in the person's name from the "bean"
 * extra. The user then picks several values on the screen, and the listeners and callbacks store
 * each one in a field. The choices are a boarding yes/no radio, a location from a list dialog and
 * a department from a picker screen started for result. The bank name and number can be typed in,
 * or read by OCR from a camera photo once the storage and camera permissions are granted. Pressing
 * btn_quite checks those fields, sends them to addPeople and, when the reply has code 1, opens
 * leaveOffice with the same bean and finishes.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class manager_addpersonMsg extends BaseActivity {
    String tag = "添加信息";
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.radio_yes)
    RadioButton radio1;
    @BindView(R.id.radio_no)
    RadioButton radio2;
    @BindView(R.id.group)
    RadioGroup radiogroup;

    /**
     * Read from the "bean" extra in intview(). Its infoId identifies the record on submit, and the
     * same object is passed on to leaveOffice.
     */
    PersonalBean bean2;
    /**
     * Read from the "type" extra. When it equals "1", the bank fields are filled and locked, and
     * getDate() sends fixed bank values and skips its bank checks.
     */
    String type;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.isfinish)
    TextView isfinish;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.text_keshi)
    TextView textKeshi;
    @BindView(R.id.textwork)
    TextView textwork;
    @BindView(R.id.text_yhresongser)
    TextView textYhresongser;
    @BindView(R.id.line_yhresongser)
    LinearLayout lineYhresongser;
    @BindView(R.id.edit_yhname)
    EditText editYinhang;
    @BindView(R.id.edit_yhid)
    EditText editYinhangid;
    /**
     * Sent as departName and departId. They keep these defaults unless the department picker
     * returns a result with request code 104.
     */
    String name = "非科室";
    String DepartId = "";
    /**
     * Stays empty until a radio button is chosen. radio_yes sets "1" and radio_no sets "0", and
     * getDate() refuses to submit while it is empty.
     */
    String isHandover = "";
    /**
     * All three permissions must be held before the bank-card camera is opened.
     */
    final String[] PermissionExlist = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Set only by the location dialog. If no location is chosen, both are sent as empty strings.
     */
    String locationId = "";
    String locationStr = "";
    /**
     * Request code for the camera result. The department picker uses the literal 104 instead.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Stays null until getAddress() gets a code-1 reply, and is rebuilt on each such reply.
     */
    String[] locatName = null;
    private DepartBean departBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addperson);
        // Binding has to happen before intview(), which writes to the bound views at once.
        ButterKnife.bind(this);
        // Only starts the request. locatName is filled later on the callback, so the location
        // dialog may open before the names have arrived.
        getAddress();

        intview();

    }

    private void intview() {
        setTitle("添加员工信息", "");
        isfinish.setText("是否住宿");
        textKeshi.setText("非科室人员(默认)");
        type = getIntent().getStringExtra("type");


    lineYhresongser.setVisibility(View.VISIBLE);
        bean2 = (PersonalBean) getIntent().getSerializableExtra("bean");
        // These "0"/"w" values are only shown on screen. For type "1", getDate() sends its own
        // constants, whatever the fields contain.
        if (type.equals("1")){
            editYinhangid.setText("0");
            editYinhang.setText("w");
            editYinhang.setEnabled(false);
            editYinhangid.setEnabled(false);
        }



        // A null or empty real name shows as "无" instead of a blank label.
        if (bean2.getRealName() == null || bean2.getRealName().equals("")) {
            textname.setText("无");
        } else {

            textname.setText(bean2.getRealName());
        }


        // The group allows only one checked button, so isHandover always matches the user's last
        // choice.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if (checkedId == radio1.getId()) {

                    isHandover = "1";
                    Log.i(tag, " isHandover 0" + isHandover);

                } else if (checkedId == radio2.getId()) {

                    isHandover = "0";
                    Log.i(tag, " isHandover 1" + isHandover);

                }
            }
        });


    }

    /**
     * Builds and sends the addPeople request from the fields the callbacks filled in. Every early
     * return happens before the progress dialog is shown, so a failed check sends nothing and
     * leaves the screen as it was.
     */
    private void getDate() {
        if (TextUtils.isEmpty(isHandover)) {
            ToastUtil.showToast("请选择是否住宿");
        } else {
            Log.i(tag, "  isHandover " + isHandover + " ");

            String yhID = editYinhangid.getText().toString().trim();
            String yhName = editYinhang.getText().toString().trim();
            // Falls back to an empty userId if none was saved.
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("infoId", "" + bean2.getInfoId());
            params.addBodyParameter("isBoarder", "" + isHandover);
            params.addBodyParameter("locationName", "" + locationStr);
            params.addBodyParameter("locationId", "" + locationId);
            // Type "1" sends bankCard "0" and bankName "W" as constants and runs none of the
            // checks below.
            if (type.equals("1")){
                params.addBodyParameter("departId", DepartId);
                params.addBodyParameter("departName", name);
                params.addBodyParameter("bankCard", "0");
                params.addBodyParameter("bankName", "W");
                Log.i(tag, " 无工资  " + yhID + "  name  "+ yhName +"  DepartId " + DepartId);
            }else {
                params.addBodyParameter("departId", "" + DepartId);
                params.addBodyParameter("departName", name);
                params.addBodyParameter("bankCard", yhID);
                params.addBodyParameter("bankName", yhName);
                Log.i(tag, " 有工资  " + yhID + "  name  "+ yhName +"  DepartId " + DepartId);

                // The checks run after the params are built but before anything is sent, so a
                // return here simply discards the params.
                if (TextUtils.isEmpty(yhName)) {
                    ToastUtil.showToast("银行名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(yhID)) {

                    ToastUtil.showToast("银行账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("科室不能为空");
                    return;
                }
                if (TextUtils.isEmpty(yhName)) {
                    ToastUtil.showToast("银行名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(yhID)) {

                    ToastUtil.showToast("银行账号不能为空");
                    return;
                }

            }
            Log.i(tag, "type  "+ type );
            // Shown only once every check has passed. Both callbacks dismiss it.
            showProgressDialog("正在加载");
            // These identity and device fields go with every request on this screen, as in
            // getAddress().
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            Log.i("离职", "isBoarder " + isHandover);

            http.send(HttpRequest.HttpMethod.POST, UrlUtil.addPeople, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    try {
                        Log.i(tag, "添加信息--" + responseInfo.result.toString());

                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());

                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");

                        // Only code 1 moves on. Any other code shows the server's msg and, like a
                        // parse failure, leaves the form open with its values kept.
                        if (code == 1) {


                            // finish() removes this screen, so going back from leaveOffice does
                            // not return to the submitted form.
                            startActivity(new Intent(manager_addpersonMsg.this, leaveOffice.class).putExtra("bean", bean2));
                            finish();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or that lacks an int "code", is sent to
                        // the crash reporter instead of crashing the app.
                        PgyCrashManager.reportCaughtException(manager_addpersonMsg.this.getApplication(), e);
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    ToastUtil.showToast("有误" + s);
                }
            });
        }

    }


    /**
     * Fetches the location list with the same identity params that getDate() sends. On code 1, it
     * copies each entry's "locatName" into locatName in server order. That order matters, because
     * the dialog turns a list position into locationId.
     */
    public void getAddress() {
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);

        Log.i(tag, "id " + id + "  code " + UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();

                Log.i(tag, " 获取位置 " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray arr1 = jsonObj.getJSONArray("info");
                        // Sized to the server list, so an empty "info" array gives an empty dialog
                        // rather than a null.
                        locatName = new String[arr1.length()];

                        for (int i = 0; i < arr1.length(); i++) {

                            JSONObject ob = arr1.getJSONObject(i);
                            locatName[i] = ob.getString("locatName");

                        }
                        for (int j = 0; j < locatName.length; j++) {

                            Log.i(tag, " 获取位置 locatName " + locatName[j]);

                        }

                    } else {
                        // On a non-1 code the server's msg is shown and locatName keeps its
                        // previous value, which is null on the first call.
                        ToastUtil.showToast(msg);
                    }


                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(manager_addpersonMsg.this.getApplication(), e);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns no OK result and is ignored, so the fields keep
        // their current values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_BANKCARD:
                // The path comes from the same getSaveFile call that moneyCard() passed to the
                // camera as outputFilePath, so OCR reads the photo just taken.
                recBankCard(manager_addpersonMsg.this, ImageToRoundUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                break;
            case 104:
                // Updates the label and the two values getDate() sends as departName and departId.
                departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                textKeshi.setText(departBean.getDepartName());

                name = departBean.getDepartName();
                DepartId = "" + departBean.getDepartId();
                break;
        }

    }
    /**
     * ButterKnife routes clicks on these four views here, and the view id picks the action.
     */
    @OnClick({R.id.btn_quite, R.id.textwork, R.id.text_keshi, R.id.text_yhresongser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                getDate();
                break;

            case R.id.textwork:
                // Shows the names as they are at this moment. If getAddress() has not yet
                // succeeded, locatName is still null.
                dialogShow1(locatName, 2);

                break;
            case R.id.text_keshi:

                startActivityForResult(new Intent(manager_addpersonMsg.this, DepartTeamActivity2.class), 104);
                break;
            case R.id.text_yhresongser:
                // When a permission is missing, the request is made and the method returns, so the
                // user has to tap again after granting it to open the camera.
                if (!PermissionsUtil.getSTATE(manager_addpersonMsg.this, PermissionExlist)) {
                    PermissionsUtil.setEXTERNAL(manager_addpersonMsg.this, "是否授予读取相", 2, PermissionExlist);
                    return;
                }
                moneyCard();
                break;

        }
    }

    /**
     * Opens the camera in bank-card mode, saving to the shared file that onActivityResult later
     * hands to recBankCard().
     */
    private void moneyCard() {
        // 银行卡拍照
        Intent intent = new Intent(manager_addpersonMsg.this, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageToRoundUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    /**
     * Sends the photo file to OCR recognition and writes the bank number and name into the two
     * edit fields when the result arrives. It overwrites anything typed earlier, and the user can
     * still edit the result before submitting.
     */
    public void recBankCard(Context ctx, String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {

                String cardName = result.getBankName();

                String cardCard = result.getBankCardNumber();
                editYinhangid.setText(cardCard);
                editYinhang.setText(cardName);
            }

            @Override
            public void onError(OCRError error) {

                // On failure the message is toasted and both bank fields keep their contents.
                ToastUtil.showToast(error.getMessage());

            }
        });
    }

    interface ServiceListener {
        /**
         * A single callback that delivers a result string.
         */
        void onResult(String result);
    }

    /**
     * Lists items in a dialog and records the chosen one. which is 0-based, so locationId is one
     * higher: picking the third name gives which 2 and locationId "3", and locationStr and the
     * label get that name.
     */
    private void dialogShow1(final String[] items, final int i) {

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closed before the fields are updated. A tap outside the list dismisses without
                // calling this, so the earlier choice stays.
                dialog.dismiss();

                locationId = "" + (which + 1);
                locationStr = items[which];
                textwork.setText(items[which]);
                Log.i(tag, "locationId " + locationId);


            }
        });
        builder.create().show();

    }
}
