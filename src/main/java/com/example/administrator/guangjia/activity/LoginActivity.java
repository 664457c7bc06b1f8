/*
 * Runs the login screen: a bundled video plays in a loop behind a form whose phone and password
 * fields are prefilled from saved preferences. A drop-down list of saved accounts can fill the
 * form or delete entries. The login button only works once the policy checkbox is ticked; it
 * checks the input, asks for the phone-state permission to read a device id, and POSTs the
 * credentials with a push registration id. On a success code the server's "info" object is copied
 * field by field into preferences through SpUtil, the account list is saved back as JSON, and
 * MainActivity opens when the role or profile check passes. accountList is the one list shared by
 * the adapter, the item-click handler, the delete buttons and the login callback.
 */
package com.example.administrator.guangjia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MainActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.user_policy.PrivacyPolicyActivity;
import com.example.administrator.guangjia.activity.user_policy.ServiceAgreementActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AcountBean;
import com.example.administrator.guangjia.bean.LoginInfo;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.IntentUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.CustomVideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks and list-item clicks, so every listener set in initView points back to
 * this instance.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Not bound by ButterKnife; looked up in onCreate after initView runs, so initView must not
     * touch it.
     */
    private CustomVideoView videoview;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.lv_account)
    ListView lvAccount;
    /**
     * Built in initView over accountList; the delete button inside its rows calls
     * notifyDataSetChanged on it.
     */
    private CommonAdapter adapter;
    private CheckBox checkBox;
    private TextView userPolicy, policy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which reads the bound fields edPhone, edPassword,
        // lvAccount, ivDownUp and btnLogin.
        ButterKnife.bind(this);
        initView();
        videoview = (CustomVideoView) findViewById(R.id.videoview);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video plays from the APK and not from a file or the network.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.test;
        videoview.setVideoURI(Uri.parse(uri));

        videoview.start();
        // Starting again on completion makes the clip loop for as long as the activity is shown.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                videoview.start();
            }
        });
    }

    /**
     * Wires the policy views, fills the form from the last saved login, and loads the saved
     * account list into the adapter.
     */
    public void initView() {
        checkBox = (CheckBox) findViewById( R.id.is_read_policy_agreement );
        checkBox.setOnClickListener( this );
        userPolicy = (TextView) findViewById( R.id.user_policy );
        userPolicy.setOnClickListener( this );
        policy = (TextView) findViewById( R.id.policy );
        policy.setOnClickListener( this );
        // These keys hold the last remembered login; when the user name is empty, the form stays
        // blank and no fallback account is built.
        String userName = SpUtil.getString(this, "remid", "");
        String password = SpUtil.getString(this, "rempassword", "");
        //把当前登录的的用户加入到列表中
        AcountBean loginAcount = null;
        if (!MyTextUtil.isEmpty(userName)) {
            edPhone.setText(userName);
            edPassword.setText(password);//密码保留
            loginAcount = new AcountBean(userName, password);
        }
        //1,把账户列表取出来
        String accountjson = SpUtil.getString(this, "accountjson", "");
        // Gson returns null for an empty string, so on first launch list is null and the else
        // branch below runs.
        List<AcountBean> list = new Gson().fromJson(accountjson, new TypeToken<List<AcountBean>>() {
        }.getType());
        // A saved list takes priority; only when none exists does the single remembered login
        // become the first entry.
        if (list != null && list.size() > 0) {
            accountList.addAll(list);
        } else {
            if (loginAcount != null) {
                accountList.add(loginAcount);
            }
        }
        // Each row shows the user name and wires its own delete icon to the AcountBean of that
        // row.
        adapter = new CommonAdapter<AcountBean>(this, accountList, R.layout.item_account) {
            @Override
            public void convert(ViewHolder helper, final AcountBean item, int position) {
                helper.setText(R.id.tv_phone, item.getUserName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by equals on the bean, refreshes the list, and rewrites the
                        // saved JSON at once, so a deletion holds even if no login follows.
                        accountList.remove(item);
                        adapter.notifyDataSetChanged();
                        SpUtil.putString(LoginActivity.this, "accountjson", new Gson().toJson(accountList));
                    }
                });
            }
        };
        lvAccount.setAdapter(adapter);
        lvAccount.setOnItemClickListener(this);
        ivDownUp.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        // onStop calls stopPlayback, so playback has to be started again when the activity comes
        // back to the foreground.
        videoview.start();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        videoview.stopPlayback();
        super.onStop();
    }

    /**
     * Set only after the phone-state permission is found granted; until then it is null and is
     * sent as deviceNumber in that state.
     */
    private String deviceId ;
    private int READ_PHONE_STATE = 153;

    /**
     * When the permission counts as granted, it reads the device id at once; otherwise it starts
     * an asynchronous permission request and returns before any result.
     */
    private void requestPermission() {
        //判断当前Activity是否已经获得了该权限
        if (ContextCompat.checkSelfPermission(this,  READ_PHONE_STATE + "") != PackageManager.PERMISSION_GRANTED) {
            //进行权限请求
            ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE + ""},
                    1);
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            deviceId = tm.getDeviceId();
            Log.i("sssssrequset", "sss" + deviceId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results whose request code equals the READ_PHONE_STATE field (153) are handled
        // here; other codes go straight to the superclass.
        if (requestCode == READ_PHONE_STATE) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

                deviceId = tm.getDeviceId();
                Log.i("sssssrequset", "sss" + deviceId);
            } else {
                // Permission Denied
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        READ_PHONE_STATE);

                // A denial asks again with the same code and shows a toast, so each further denial
                // comes back here and prompts once more.
                Toast.makeText(LoginActivity.this, "请您确认授权读取手机权限已开启", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Holds AcountBean entries in display order; positions in the ListView index straight into
     * this list.
     */
    private List<AcountBean> accountList = new ArrayList<>();

    /**
     * Checks the form, sends the login request, and on success stores the session data and
     * switches screens; called only from the login button.
     */
    public void login() {
        // Any permission prompt raised here is answered later, so deviceId for this request is
        // whatever was already read, possibly null.
        requestPermission();
        final String device_token = PushAgent.getInstance(this).getRegistrationId();
        // The push registration id is saved before any validation, so it is stored even when the
        // input turns out to be invalid.
        SpUtil.putString(this, "deviceToken", device_token);
        final String phone = edPhone.getText().toString().trim();
        final String password = edPassword.getText().toString().trim();
        // Both values are trimmed first, so an input of only spaces counts as empty.
        if (phone.length() < 1) {
            ToastUtil.showToast("账号不能为空");
            return;
        }
        // The length is checked after trimming: "abc" (3) is rejected, while "abcd" (4) goes on to
        // the request.
        if (password.length() < 4) {
            ToastUtil.showToast("密码必须大于3位");
            return;
        }
        showProgressDialog("正在登录");
        HttpUtils http = new HttpUtils();
        // Socket read timeout of 10000 ms; a slow server ends in onFailure rather than waiting
        // without limit.
        http.configSoTimeout(10000);
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userName", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("deviceNumber",deviceId);
        Log.i("登录","device_token " +device_token +" deviceNumber " +deviceId);
        Log.i("登录","userName " +phone);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.login, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final String  result = responseInfo.result.toString();
                Log.i(tag, "登录成功----");
                // The dialog is closed before parsing, so it is gone on every success path,
                // including a parse error or a rejected role.
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg
                    // prefixed with "server:".
                    if (code == 1) {
                        Gson gson = new Gson();
                        LoginInfo loginInfo = gson.fromJson(result, LoginInfo.class);
                        // Role ids 7 and 8 are refused before anything is saved, so no preference
                        // or account entry changes for them.
                        if(loginInfo.getInfo().getRoleId() ==7 || loginInfo.getInfo().getRoleId() ==8){
                            ToastUtil.showToast("登陆账号不正确" );
                            return;
                        }
                        AcountBean acount = new AcountBean(phone, password);
                        boolean shouFind = false;
                        // An existing entry with the same phone is replaced in place, which keeps
                        // its list position but updates the password; otherwise the account is
                        // appended at the end.
                        for (int i = 0; i < accountList.size(); i++) {
                            if (phone.equals(accountList.get(i).getUserName())) {
                                accountList.set(i, acount);
                                shouFind = true;
                                break;
                            }
                        }
                        if (!shouFind) {
                            accountList.add(acount);
                        }
                        // JSONObject.isNull is true for a key that is missing or set to JSON null;
                        // in either case a default ("no", 0 or "") is stored instead of the Gson
                        // value.
                        JSONObject jsonObj2 = (JSONObject) jsonObj.get("info");
                        if (jsonObj2.isNull("realName")){
                                Log.i(tag,"不包含用户名");
                                SpUtil.putString(LoginActivity.this,"realName","no");
                        }else {
                            SpUtil.putString(LoginActivity.this,"realName",loginInfo.getInfo().getRealName());
                        }
                        if (jsonObj2.isNull("ylssRoleId")){
                            Log.i(tag,"ylssRoleId");
                            SpUtil.putInt(LoginActivity.this,"ylssRoleId",0);
                        }else {
                            SpUtil.putInt(LoginActivity.this,"ylssRoleId",loginInfo.getInfo().getYlssRoleId());
                            Log.i(tag,"ROLSID "+loginInfo.getInfo().getYlssRoleId());
                        }
                        if (jsonObj2.isNull("ylssTeamId")){
                            Log.i(tag,"ylssteamid");
                            SpUtil.putInt(LoginActivity.this,"ylssTeamId",0);
                        }else {
                            SpUtil.putInt(LoginActivity.this,"ylssTeamId",loginInfo.getInfo().getYlssTeamId());
                            Log.i(tag,"ylssteamid  "+loginInfo.getInfo().getYlssTeamId());
                        }
                        if (jsonObj2.isNull("ylssTeamName")){
                            Log.i(tag,"ylssteamname");
                            SpUtil.putString(LoginActivity.this,"ylssTeamName","");
                        }else {
                            SpUtil.putString(LoginActivity.this,"ylssTeamName",loginInfo.getInfo().getYlssTeamName());
                            Log.i(tag,"ylssteamname  "+loginInfo.getInfo().getYlssTeamName());
                        }
                        if (jsonObj2.isNull("jobType")){
                            Log.i(tag,"不包含角色");
                            SpUtil.putInt(LoginActivity.this,"jobType",0);
                        }else {
                            SpUtil.putInt(LoginActivity.this,"jobType",loginInfo.getInfo().getJobType());
                            Log.i(tag,"角色  "+loginInfo.getInfo().getJobType());
                        }
                        // The same userInfoId is written under two keys, "userInfoId" and
                        // "infoId", so screens reading either key get the same value.
                        SpUtil.putInt(LoginActivity.this,"userInfoId",loginInfo.getInfo().getUserInfoId());
                        SpUtil.putInt(LoginActivity.this,"infoId",loginInfo.getInfo().getUserInfoId());
                        // The updated account list is saved only at this point, after a successful
                        // login, so a failed login never adds an entry.
                        SpUtil.putString(LoginActivity.this, "accountjson", new Gson().toJson(accountList));
                        SpUtil.putInt(LoginActivity.this, "shenfeng", loginInfo.getInfo().getRoleId());
                        SpUtil.putInt(LoginActivity.this, "userLeave", loginInfo.getInfo().getUserLeave());
                        Log.i("userLeave", "-roleId--" + loginInfo.getInfo().getUserInfoId() + "---" + loginInfo.getInfo().getRoleId());
                        SpUtil.putInt(LoginActivity.this, "grade", loginInfo.getInfo().getGrade());
                        Log.e("ssssssssss", "onSuccess--grade: " + loginInfo.getInfo().getGrade());
                        SpUtil.putInt(LoginActivity.this, "departId", loginInfo.getInfo().getDepartId());
                        SpUtil.putString(LoginActivity.this, "teamId", loginInfo.getInfo().getTeamId() + "");
                        SpUtil.putString(LoginActivity.this, "teamName", loginInfo.getInfo().getTeamName());
                        Log.i("我們", "-team--" + SpUtil.getString(LoginActivity.this, "teamName", ""));
                        SpUtil.putString(LoginActivity.this, "hxName", loginInfo.getInfo().getHxName());
                        SpUtil.putString(LoginActivity.this, "hxPwd", loginInfo.getInfo().getHxPwd());
                        SpUtil.putString(LoginActivity.this, "hxNick", loginInfo.getInfo().getHxNick());
                        SpUtil.putInt(LoginActivity.this, "hxStatus", loginInfo.getInfo().getHxStatus());
                        Log.e("ssssssssss", "onSuccess: userId " + loginInfo.getInfo().getUserId());
                        SpUtil.putString(LoginActivity.this, "userId", loginInfo.getInfo().getUserId() + "");
                        // Written again after the null check above, so "realName" ends up holding
                        // the string form of getRealName() whatever the check decided.
                        SpUtil.putString(LoginActivity.this, "realName", loginInfo.getInfo().getRealName() + "");
                        SpUtil.putString(LoginActivity.this, "userName", loginInfo.getInfo().getUserName() + "");
                        SpUtil.putString(LoginActivity.this, "userHead", loginInfo.getInfo().getHeadImage() + "");
                        SpUtil.putString(LoginActivity.this, "groupName", loginInfo.getInfo().getGroupName());
                        SpUtil.putString(LoginActivity.this,"jfid",loginInfo.getInfo().getUserName()+"");
                        SpUtil.putString(LoginActivity.this, "phoneNo", loginInfo.getInfo().getPhoneNo());
                        SpUtil.putInt(LoginActivity.this, "groupId", loginInfo.getInfo().getGroupId());
                        SpUtil.putInt(LoginActivity.this, "zongjie", loginInfo.getInfo().getLabel());
                        SpUtil.putInt(LoginActivity.this, AppConfig.hospId, loginInfo.getInfo().getHospId());
                        SpUtil.putString(LoginActivity.this, AppConfig.armyId, loginInfo.getInfo().getArmyId());
                        SpUtil.putString(LoginActivity.this, AppConfig.armyName, loginInfo.getInfo().getArmyName());
                        // Navigation goes ahead for role ids 3, 5, 6, 7 or 8, or for any nonzero
                        // userInfoId. For example, role 4 with userInfoId 0 only shows the toast,
                        // while role 4 with userInfoId 12 opens MainActivity and finishes this
                        // screen.
                        if(loginInfo.getInfo().getRoleId() == 3 ||loginInfo.getInfo().getRoleId() == 5
                                || loginInfo.getInfo().getRoleId() == 6 || loginInfo.getInfo().getRoleId() == 7
                                || loginInfo.getInfo().getRoleId() == 8|| loginInfo.getInfo().getUserInfoId() !=0) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            ToastUtil.showToast("请联系经理绑定人事档案");
                        }

                    } else {
                        ToastUtil.showToast("server:" + msg);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the dialog is already closed and the user
                    // stays on this screen with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network or HTTP errors close the dialog and show a generic toast; the log line
                // reads error.getMessage().
                dismissProgressDialog();
                Log.e("zzz", "login:" + error.getMessage().toString());
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves four views, dispatching on the view id.
        switch (v.getId()) {
            case R.id.btn_login:
                // Login is gated on the policy checkbox; an unticked box shows a prompt and sends
                // nothing.
                if (checkBox.isChecked()) {
                    login();
                } else {
                    ToastUtil.showToast("请仔细阅读并且点击同意按钮");
                }
                break;
            case R.id.iv_down_up:
                // Toggles the account list and switches the arrow icon to match: downs when
                // hidden, up when shown.
                if (lvAccount.getVisibility() == View.VISIBLE) {
                    lvAccount.setVisibility(View.GONE);
                    ivDownUp.setImageResource(R.drawable.downs);
                } else {
                    lvAccount.setVisibility(View.VISIBLE);
                    ivDownUp.setImageResource(R.drawable.up);
                }
                break;
            case R.id.user_policy :
                IntentUtil.overlay( this, PrivacyPolicyActivity.class);
                break;
            case R.id.policy :
                IntentUtil.overlay( this, ServiceAgreementActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Log tag used by the login callback; declared as a field so the anonymous callback class can
     * read it.
     */
    String tag = "登录";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the adapter over this same list, so it picks the matching
        // account, fills both fields, and collapses the list as the arrow toggle does.
        if (accountList != null) {
            AcountBean bean = accountList.get(position);
            edPhone.setText(bean.getUserName());
            edPassword.setText(bean.getPassword());
            lvAccount.setVisibility(View.GONE);
            ivDownUp.setImageResource(R.drawable.downs);
        }
    }
}
