/*
 * Runs an attendance screen with four buttons: morning sign-in, morning sign-out, evening sign-in
 * and evening sign-out. It gets one high-accuracy location fix through the AMap client and keeps
 * the coordinates and street address in fields. Each successful fix then fetches the day's record
 * and the site position from the server, measures the distance to the site and wires the buttons.
 * A tap either confirms and posts the sign-in through postData, or hands off to ChidaoActivity
 * when the tap is late, early or out of range. The order is: GPS enabled and permissions granted,
 * then initLocation, startLocation, the listener, and initData.
 */
package com.example.administrator.guangjia.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.QiandaoInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.DateUtils;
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
import com.squareup.okhttp.Request;

public class Qiandao_Activity extends BaseActivity {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_zbqd)
    Button btnZbqd;
    @BindView(R.id.zbqd)
    TextView zbqd;
    @BindView(R.id.zbqd_time)
    TextView zbqdTime;
    @BindView(R.id.btn_wbqd)
    Button btnWbqd;
    @BindView(R.id.wbqd)
    TextView wbqd;
    @BindView(R.id.wbqd_time)
    TextView wbqdTime;
    @BindView(R.id.btn_zbqt)
    Button btnZbqt;
    @BindView(R.id.zbqt)
    TextView zbqt;
    @BindView(R.id.zbqt_time)
    TextView zbqtTime;
    @BindView(R.id.btn_wbqt)
    Button btnWbqt;
    @BindView(R.id.wbqt)
    TextView wbqt;
    @BindView(R.id.wbqt_time)
    TextView wbqtTime;
    @BindView(R.id.help)
    TextView help;
    /**
     * Request code compared in onRequestPermissionsResult; requestPermission also turns it into a
     * permission string.
     */
    private int READ_PHONE_STATE = 153;
    public AMapLocationClient locationClient = null;
    private ProgressDialog progressDialog;
    /**
     * Site longitude and latitude as returned by the sign-in query; they are read only to compute
     * the distance in initData.
     */
    Double gsjd = 0.0;
    Double gswd = 0.0;
    /**
     * Server time from the last sign-in query; postData writes it into the time label after a
     * successful post, and 0 means no query has answered yet.
     */
    long nowtime = 0l;
    /**
     * Address from the last successful fix; it is sent as "address" by postData and chidao.
     */
    String result = "";
    /**
     * Device longitude and latitude from the last successful fix; both stay 0.0 until the listener
     * gets error code 0.
     */
    Double jd = 0.0;
    Double wd = 0.0;
    /**
     * The option actually applied when locating: startLocation sets it on the client, replacing
     * the one from getDefaultOption.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private LocationManager lm;
    /**
     * Receives each fix from the AMap client; only a fix with error code 0 updates the shared
     * position fields and triggers the server query.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                int errorCode = loc.getErrorCode();
                Log.i(tag, "今日签到--" + errorCode);
                // Error code 0 is the success case; any other code leaves jd, wd and result as
                // they were.
                if (errorCode == 0) {
                    jd = loc.getLongitude();
                    wd = loc.getLatitude();
                    result = loc.getAddress();
                    address.setText(result);
                    // initData is called after the fields are set, so the distance it computes
                    // uses this fix; every re-locate re-runs the query and rebinds all the
                    // buttons.
                    initData();
                    Log.i("签到", "  result " + result + " jb " + jd + "  wd " + wd);
                } else {
                    // On a failed fix only the address text changes, so the buttons keep whatever
                    // listeners an earlier fix gave them.
                    address.setText("定位失败，位置为0，请查看帮助（在本页面底部有黄色按钮）或联系15战区技术7");
                }
            } else {
                Log.e("签到", "location Error, loc is null");
                address.setText("定位有误");
                ToastUtil.showToast("不可定位，请查看帮助（在本页面底部有黄色按钮）或请联系15战区技术7");
            }
        }
    };
    /**
     * Permissions checked and requested together at start-up and after returning from the location
     * settings screen.
     */
    final String[] PermissionExlist={"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_CONTACTS","android.permission.CHANGE_WIFI_STATE","android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE","android.permission.ACCESS_WIFI_STATE","android.permission.GET_ACCOUNTS"};
    /**
     * Whether the GPS provider is enabled; it is refreshed in postData so the success toast
     * reflects the state at the time of posting.
     */
    boolean ok = false;
    String tag = "签到";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao);
        ButterKnife.bind(this);
        // The right-hand title action restarts locating, which through the listener refreshes the
        // distance and the buttons.
        setTitle("今日签到", "重新定位");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
        initView();
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location is requested only when the GPS provider is on; otherwise the user is sent to
        // the settings screen, and onActivityResult continues from there.
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.i(tag, " ok  " + ok);
        if (ok) {
            // The device id and the location start only when getSTATE returns true for the whole
            // list; otherwise setEXTERNAL asks with request code 2.
            if (PermissionsUtil.getSTATE(this,PermissionExlist)) {
                TelephonyManager tm = (TelephonyManager)
                        getSystemService(Context.TELEPHONY_SERVICE);
                // deviceId must be set before a sign-in is posted, since postData sends it as
                // "deviceNumber".
                deviceId = tm.getDeviceId();
                Log.i("sssssrequset", "sss" + deviceId);
                initLocation();
                startLocation();
            } else {
                PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);

            }

        } else {
            Log.i(tag, "未开启");
            Toast.makeText(this, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 1315 is matched in onActivityResult to resume the start-up path.
            startActivityForResult(intent, 1315);
        }
        // Runs on every create, whatever the GPS and permission state.
        getData3();
    }

    /**
     * Posts the device token, user id and version code to the address endpoint; the reply is only
     * logged, and either outcome dismisses the progress dialog.
     */
    public void getData3() {

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + response);

            }

            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    public void initView() {
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Qiandao_Activity.this,QiandaoHelp.class));
            }
        });
    }

    /**
     * Builds a client with the default option and the shared listener, then fills in
     * locationOption, which startLocation applies in place of the default.
     */
    private void initLocation() {

        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        locationOption.setOnceLocationLatest(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        locationOption.setNeedAddress(true);

    }

    /**
     * Builds a single-fix, GPS-first, high-accuracy option with address lookup and a 30 s network
     * timeout; setLocationProtocol is static, so the HTTP protocol applies to every AMap client in
     * the process.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否优先返回GPS定位结果
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间 这里使用30秒
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔 这里使用1s
        mOption.setInterval(1000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(true);
        //可选，设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置定位请求协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return mOption;
    }

    /**
     * Can be called again after a fix, such as from the title action; it creates the client if
     * none exists yet or if onDestroy cleared it.
     */
    private void startLocation() {
        if (locationClient == null) {
            initLocation();
        }
        // The option is set again on each start, so changes made to locationOption take effect on
        // the next request.
        locationClient.setLocationOption(locationOption);


        locationClient.startLocation();
    }

    /**
     * Queries today's record with the stored user id; with no id it only shows a login-expired
     * toast.
     */
    public void initData() {

        String id = SpUtil.getString(this, "userId", "");
        if(id!=null&& id.length()!=0) {
            Log.i("签到", "initData id  " + id);
            OkHttpClientManager.postAsyn(UrlUtil.getqiandao, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                    new OkHttpClientManager.Param("userId", id),
                    new OkHttpClientManager.Param("deviceToken",device_token),
                    new OkHttpClientManager.Param("deviceType", "android")
            }, new OkHttpClientManager.ResultCallback<QiandaoInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showToast("网络偷懒了");
                }

                @Override
                public void onResponse(final QiandaoInfo response) {
                    Log.i("签到", "initData response " + response.toString());
                    // Code 1 carries the site position, the allowed range and the record list;
                    // code 2 calls chongDeng, and any other code shows the server message.
                    if (response.getCode() == 1) {
                        final Double gsdis;
                        gsjd = response.getLongitude();
                        gswd = response.getLatitude();
                        gsdis = response.getSignRange();
                        // Distance in metres from the current fix to the site. It is computed once
                        // here and captured by all four button listeners, so a new fix is needed
                        // to refresh it.
                        final float dis = jisuanDistan(jd, wd, gsjd, gswd);

                        // When the fix is non-zero and within 800 m but the geocoded address is
                        // shorter than 3 characters, a fixed address text is used for the posts.
                        if(jd!=0&&wd!=0&&result.length()<3&&dis<800){
                            result="示例市示例区示例路示例单位";
                        }

                        // Tapping the title shows the computed distance.
                        tv_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.showToast(""+dis);
                                Log.i("签到", "initData dis  " + dis);
                            }
                        });

                        Log.i("签到", "initData dis 2  " + dis);
                        // Kept in a field so postData can label the sign-in with server time
                        // instead of phone time.
                        nowtime = response.getNowTime();
                        btnZbqd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A sign-in counts as late when its deadline is before server
                                // time. For example, a deadline of 08:00 with server time 08:05
                                // goes to chidao with "late". An on-time tap further than
                                // signRange metres away goes with "outrange", and only an on-time
                                // tap within range posts directly.
                                if (response.getMonTime() < response.getNowTime()) {
                                        chidao("mon", "late");
                                } else {
                                    if (dis > gsdis) {
                                        chidao("mon", "outrange");
                                    } else {
                                        postData("mon", "", btnZbqd);
                                    }
                                }
                            }
                        });
                        btnZbqt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sign-outs use the opposite test: a start time still after server
                                // time means "early". Then the same range check as the sign-ins
                                // applies.
                                if (response.getMoffTime() > response.getNowTime()) {
                                    chidao("moff", "early");
                                } else {
                                    if (dis > gsdis) {
                                        chidao("moff", "outrange");
                                    } else {
                                        postData("moff", "", btnZbqt);
                                    }
                                }
                            }
                        });
                        btnWbqd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (response.getEonTime() < response.getNowTime()) {
                                        chidao("eon", "late");
                                } else {
                                    if (dis > gsdis) {
                                        chidao("eon", "outrange");
                                    } else {
                                        postData("eon", "", btnWbqd);
                                    }
                                }
                            }
                        });
                        btnWbqt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (response.getEoffTime() > response.getNowTime()) {
                                    chidao("eoff", "early");
                                } else {
                                    if (dis > gsdis) {
                                        chidao("eoff", "outrange");
                                    } else {
                                        postData("eoff", "", btnWbqt);
                                    }

                                }
                            }
                        });
                        // Shows server time, not device time.
                        time.setText(DateUtils.longtoData2(response.getNowTime()));
                        // No record yet: both sign-outs are disabled, leaving only the two
                        // sign-ins.
                        if (response.getInfo() == null || response.getInfo().size() == 0) {
                            btnWbqt.setEnabled(false);
                            btnZbqt.setEnabled(false);
                        } else {
                            // One record: both sign-ins are disabled. A morning record leaves only
                            // morning sign-out enabled, and any other type leaves only evening
                            // sign-out enabled, with its time shown in the evening sign-in label.
                            if (response.getInfo().size() == 1) {
                                btnWbqd.setEnabled(false);
                                btnZbqd.setEnabled(false);
                                if (response.getInfo().get(0).getType().equals("mon")) {
                                    btnWbqt.setEnabled(false);
                                    zbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(0).getSignTime()));
                                } else {
                                    btnZbqt.setEnabled(false);
                                    wbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(0).getSignTime()));
                                }
                            } else {
                                // Two or more records: each time goes to the label matching its
                                // type, and unknown types are ignored.
                                for (int i = 0; i < response.getInfo().size(); i++) {
                                    if (response.getInfo().get(i).getType().equals("mon")) {
                                        zbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                    } else if (response.getInfo().get(i).getType().equals("eon")) {
                                        wbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                    } else if (response.getInfo().get(i).getType().equals("eoff")) {
                                        wbqtTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                    } else if (response.getInfo().get(i).getType().equals("moff")) {
                                        zbqtTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                    }
                                }
                                // With two or more records all four buttons are disabled,
                                // whichever types were found.
                                btnZbqd.setEnabled(false);
                                btnZbqt.setEnabled(false);
                                btnWbqd.setEnabled(false);
                                btnWbqt.setEnabled(false);
                            }
                        }
                    }else if(response.getCode()==2){
                        // chongDeng is called with no arguments; the record fields are not read in
                        // this case.
                        chongDeng();

                    }else{
                        ToastUtil.showToast(response.getMsg());
                        Log.i(tag, "00000"+response.getMsg());
                    }
                }
            });
        }else{
            ToastUtil.showToast("登录失效");
        }
    }

    /**
     * Asks for confirmation, then posts the fix, the address, the device id and the type. Callers
     * in initData pass an empty reason. The type decides both the dialog text and the label
     * updated on success.
     */
    public void postData(String type, String reason, final Button btn) {
        // Re-read here because the user may have switched GPS off since start-up.
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.i(tag, "正常签到ok  " + ok);
        final String  typename;
            if(type.equals("mon")){
                typename= "你确定要早班签到吗？";
            }else if(type.equals("moff")){
                typename= "你确定要早班签退吗？";
            }else if(type.equals("eoff")){
                typename= "你确定要晚班签退吗？";
            }else if(type.equals("eon"))
            {
                typename= "你确定要晚班签到吗？";
            } else{
                // An unknown type only changes the dialog text; confirming still posts with that
                // type.
                typename = "请求数据异常请退出账号重新登陆，如重复出现请联系15战区技术7。错误码＝1，错误异常＝"+type;
            }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("友情提示");
                    builder.setMessage(typename);
                    builder.setNegativeButton("取消", null);

                    // The user id is read again at confirm time, so a logout between showing the
                    // dialog and confirming yields the login-expired toast.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String id = SpUtil.getString(Qiandao_Activity.this, "userId", "");
                            if (id!=null&& id.length()!=0) {
                                Log.i(tag, " device_token "+device_token);
                                // Inside the dialog listener "this" is that listener, so the
                                // request is tagged with it and not with the activity.
                                OkGo.<String>post(UrlUtil.qiandao)
                                        .tag(this)
                                        .params("deviceToken", device_token)
                                        .params("userId", id)
                                        .params("verCode", UrlUtil.code)
                                        .params("deviceType", "android")
                                        .params("longitude", "" + jd)
                                        .params("latitude", "" + wd)
                                        .params("deviceNumber", deviceId)
                                        .params("address", result)
                                        .params("reason", reason)
                                        .params("status", "success")
                                        .params("type", type)
                                        .execute(new StringDialogCallback(Qiandao_Activity.this) {

                                            @Override
                                            public void onError(Response<String> response) {
                                                ToastUtil.showToast("出错了");
                                                btn.setClickable(true);
                                            }

                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Log.i(tag, "postData response " + response.toString());
                                                // The reply body is parsed into GetCodeInfo; this
                                                // local result hides the address field of the same
                                                // name.
                                                String result = response.body().toString();
                                                Gson gson = new Gson();
                                                GetCodeInfo bean = gson.fromJson(result, GetCodeInfo.class);
                                                int code = bean.getCode();
                                                String msg = bean.getMsg();
                                                if (code == 1) {
                                                    // The hint about switching GPS off appears only when
                                                    // it was on at posting time.
                                                    if (ok) {
                                                        ToastUtil.showToast("打卡已成功，可以关闭gps,避免手机耗电");
                                                    }
                                                    btnWbqt.setEnabled(false);
                                                    btnZbqt.setEnabled(false);
                                                    btnWbqd.setEnabled(false);
                                                    btnZbqd.setEnabled(false);

                                                    // The sign-in time label uses nowtime from the last
                                                    // query; without a server time, or with an unknown
                                                    // type, the screen closes instead.
                                                    if (nowtime != 0l) {
                                                        if (type.equals("mon")) {
                                                            zbqdTime.setText(DateUtils.longtoData2(nowtime));
                                                        } else if (type.equals("moff")) {
                                                            zbqtTime.setText(DateUtils.longtoData2(nowtime));
                                                        } else if (type.equals("eoff")) {
                                                            wbqtTime.setText(DateUtils.longtoData2(nowtime));
                                                        } else if (type.equals("eon")) {
                                                            wbqdTime.setText(DateUtils.longtoData2(nowtime));
                                                        } else {
                                                            finish();
                                                        }
                                                    } else {
                                                        finish();
                                                    }
                                                } else {
                                                    // On a non-1 code the buttons stay as they were, so
                                                    // the user can try again.
                                                    ToastUtil.showToast("请求失败"+msg);
                                                }
                                            }
                                        });
                            } else {
                                ToastUtil.showToast("登录失效");
                            }

                        }
                    });
                    builder.show();
    }

    /**
     * Passes the current fix, the address, the shift type and the status ("late", "early" or
     * "outrange") to ChidaoActivity. It then closes this screen, so going back does not return to
     * stale buttons.
     */
    public void chidao(String type, String res) {
        Intent intent = new Intent(this, ChidaoActivity.class);
        intent.putExtra("longitude", "" + jd);
        intent.putExtra("latitude", "" + wd);
        intent.putExtra("address", result);
        intent.putExtra("type", type);
        intent.putExtra("status", res);
        startActivity(intent);
        finish();
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, READ_PHONE_STATE + "") !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE + ""}, 1);
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            Log.i("sssssrequset", "sss" + deviceId);
        }
    }

    /**
     * Sent with each sign-in as "deviceNumber"; it is set only when the phone-state permission
     * check succeeds.
     */
    private String deviceId;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the request made at the start (and on return from the GPS settings): the
        // device id and the location follow the permissions granted there.
        if (requestCode == 2) {
            if (PermissionsUtil.getSTATE(this, new String[]{Manifest.permission.READ_PHONE_STATE})) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
            if (PermissionsUtil.getSTATE(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                startLocation();
            }
        }
        // A grant reads the device id; a denial requests again under the same code and shows a
        // toast.
        if (requestCode == READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
                Log.i(tag, "sss" + deviceId);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.LOCATION_HARDWARE}, READ_PHONE_STATE);
                Toast.makeText(this, "请您确认授权读取手机权限已开启，否则患者无法找到您", Toast.LENGTH_SHORT).show();

            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Takes longitude before latitude for each point, then swaps them into latitude-first order.
     * For example, (116.0, 39.0) against (116.0, 39.01) gives roughly 1.1 km.
     */
    public float jisuanDistan(double jd, double wd, double jd1, double wd1) {
        //distanceBetween 需要纬度在前、经度在后
        float[] distance = new float[10];
        AMapLocation.distanceBetween(wd, jd, wd1, jd1, distance);
        // The first slot of the result array holds the distance in metres; the larger array size
        // just leaves the bearing slots room.
        return distance[0];
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在加载..");
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener before stopping, so no fix reaches the destroyed screen's
        // views.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Cleared so a later startLocation would build a new client rather than reuse the
            // destroyed one.
            locationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1315, the settings screen opened from onCreate, is handled; other request codes are
        // ignored.
        switch (requestCode) {
            case 1315:
                Log.i(tag, "gps已经打开--");
                // As at the start: the device id and the location need the permissions first.
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = tm.getDeviceId();
                    initLocation();
                    startLocation();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
        }

    }
}
