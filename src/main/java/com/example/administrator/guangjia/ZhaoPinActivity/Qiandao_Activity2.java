/*
 * Signs a staff member in and out of a morning and an evening shift, using an AMap location fix
 * and a server check-in schedule. Once location permissions are granted, the location client is
 * started; each successful fix stores the coordinates and address, then calls initData. initData
 * fetches the schedule, the company position and the sign range, and enables or disables the four
 * buttons from the existing sign records. A button click either opens ChidaoActivity for a late,
 * early or out-of-range case, or goes through postData, which confirms and then posts the sign-in.
 * The coordinates, address and server time are held in fields shared by these steps.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChidaoActivity;
import com.example.administrator.guangjia.activity.DialogActivity;
import com.example.administrator.guangjia.activity.QiandaoHelp;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.QiandaoInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity behind the sign-in page. It implements EasyPermissions.PermissionCallbacks so that
 * results forwarded from onRequestPermissionsResult reach onPermissionsGranted and
 * onPermissionsDenied.
 */
public class Qiandao_Activity2 extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.wbqd)
    TextView wbqd;
    @BindView(R.id.zbqd)
    TextView zbqd;
    @BindView(R.id.btn_zbqd)
    Button btnZbqd;
    @BindView(R.id.zbqd_time)
    TextView zbqdTime;
    @BindView(R.id.btn_zbqt)
    Button btnZbqt;
    @BindView(R.id.zbqt)
    TextView zbqt;
    @BindView(R.id.zbqt_time)
    TextView zbqtTime;
    @BindView(R.id.btn_wbqd)
    Button btnWbqd;
    @BindView(R.id.wbqd_time)
    TextView wbqdTime;
    @BindView(R.id.btn_wbqt)
    Button btnWbqt;
    @BindView(R.id.wbqt)
    TextView wbqt;
    @BindView(R.id.wbqt_time)
    TextView wbqtTime;
    /**
     * Created fresh by showProgress just before the sign-in request; both postData callbacks
     * dismiss it.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    private int READ_PHONE_STATE = 153;
    private LocationManager lm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, because Android only accepts
        // window feature requests before the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao2);
        ButterKnife.bind(this);
        // The right header text acts as a manual retry; startLocation creates the client if there
        // is none yet.
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startLocation();
            }
        });
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();

        // With every permission in PermissionExlist already held, locating starts right away.
        // Otherwise a request is made, and onPermissionsGranted starts locating later.
        if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
            initLocation();
            startLocation();
        } else {
            PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
        }
        // Runs no matter what the permission state is, since it needs only stored preferences.
        getData3();
    }

    /**
     * Posts the device token, device type, stored user id and version code to UrlUtil.getAdrees.
     * The response is only logged; nothing on screen or in the fields changes, and a failure just
     * shows a toast.
     */
    public void getData3() {
        Log.i(tag, "device_token " + device_token);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + response);
            }

            @Override
            public void onFailure(HttpException e, String s) {

                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Only wires the help text to open QiandaoHelp. The check-in buttons are wired later, inside
     * initData, once the schedule has arrived.
     */
    public void initView() {
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Qiandao_Activity2.this, QiandaoHelp.class));
            }
        });
    }

    /**
     * Null until initLocation runs, and set back to null in onDestroy; startLocation checks for
     * null and builds it again on demand.
     */
    public AMapLocationClient locationClient = null;

    /**
     * Uses the application context, so the client does not hold on to this activity. The listener
     * is registered here, so any client built by this method reports to locationListener.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(option);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /*定位监听*/
    AMapLocationListener locationListener = new AMapLocationListener() {
        // On a fix with error code 0, this fills jd, wd and result, shows the address, and calls
        // initData. Each successful fix, including ones from the manual retry, therefore
        // re-fetches the schedule and rebinds every button listener.
        @Override
        public void onLocationChanged(AMapLocation loc) {

            if (null != loc) {
                // 解析定位结果
                int errorCode = loc.getErrorCode();
                Log.i(tag, "今日签到--" + errorCode);
                if (errorCode == 0) {
                    jd = loc.getLongitude();
                    wd = loc.getLatitude();
                    result = loc.getAddress();
                    address.setText(result);
                    initData();
                    Log.i("签到", "  result " + result + " jb " + jd + "  wd " + wd);
                } else {
                    // The coordinates stay at their previous values, 0 before any success, so
                    // postData keeps refusing with a "position not obtained" toast.
                    address.setText("定位失败，位置为0，请查看帮助（在本页面底部有黄色按钮）或联系15战区技术7");
                }
            } else {
                Log.e("签到", "location Error, loc is null");
                address.setText("定位有误");
                ToastUtil.showToast("不可定位，请查看帮助（在本页面底部有黄色按钮）或请联系15战区技术7");
            }
        }
    };

    /*设置定位参数*/
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //启动定位
    private void startLocation() {
        // Creates the client lazily. This covers the path where permission is granted after
        // onCreate, and the path after onDestroy nulls the client.
        if (locationClient == null) {
            initLocation();
        }
        locationClient.startLocation();
    }

    /**
     * Longitude (jd) and latitude (wd) of the last good fix. Both start at 0, and postData and the
     * address substitution in initData treat 0 as having no fix yet.
     */
    Double jd = 0.0, wd = 0.0;
    /**
     * Server time from the last initData response. It is stamped into the time label after a
     * successful sign, and is not the actual moment of signing.
     */
    long nowtime = 0;
    /**
     * Address of the last fix. It is sent as the "address" parameter and extra, and may be
     * replaced in initData.
     */
    String result = "";

    /**
     * Needs a stored user id; otherwise it only shows a "login expired" toast. The request sends
     * the "userInfoId" preference read at call time, defaulting to "0". Response code 1 draws the
     * page, code 2 goes to chongDeng, and any other code shows the server message.
     */
    public void initData() {

        String id = SpUtil.getString(this, "userId", "");
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
        } else {
            final String userInfold = SpUtil.getInt(this, "userInfoId", 0) + "";
            Log.i("签到", "initData id  " + id + "   --" + jd + "----" + wd + " userInfold  " + userInfold);
            // Uses OkHttpClientManager, and the response is delivered as a parsed QiandaoInfo. UI
            // widgets are touched directly in onResponse.
            OkHttpClientManager.postAsyn(UrlUtil.getqiandao, new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("verCode", UrlUtil.code),
                            new OkHttpClientManager.Param("userId", id),
                            new OkHttpClientManager.Param("deviceToken", device_token),
                            new OkHttpClientManager.Param("infoId", userInfold),
                            new OkHttpClientManager.Param("owner", "0"),
                            new OkHttpClientManager.Param("deviceType", "android")
                    },
                    new OkHttpClientManager.ResultCallback<QiandaoInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showToast("网络偷懒了");
                        }

                        @Override
                        public void onResponse(final QiandaoInfo response) {
                            Log.i("签到", "initData response " + response.toString());
                            if (response.getCode() == 1) {
                                gsjd = response.getLongitude();
                                gswd = response.getLatitude();
                                // Allowed sign radius, compared with dis by each button. For
                                // example, a range of 500 with dis of 620 sends a clean sign-in to
                                // chidao with "outrange".
                                final Double gsdis = response.getSignRange();
                                // Argument order is user longitude and latitude first, then
                                // company; jisuanDistan swaps them into latitude-first order for
                                // the distance call.
                                final float dis = jisuanDistan(jd, wd, gsjd, gswd);
                                if (jd != 0 && wd != 0) {
                                    // With a real fix, an address shorter than 3 characters is
                                    // replaced by a fixed address string when the user is within
                                    // 800 of the company point. That string is what postData and
                                    // chidao later send.
                                    if (result.length() < 3 && dis < 800) {
                                        result = "样例城样例街一号";
                                    }

                                }
                                // Tapping the title shows the computed distance as a toast, which
                                // helps when checking the range decision on a device.
                                tvBasetitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast(dis + "");
                                        Log.i("签到", "initData dis  " + dis);
                                    }
                                });
                                Log.i("签到", "initData dis 2  " + dis);

                                nowtime = response.getNowTime();
                                // The lateness check comes before the range check, so a user who
                                // is both late and out of range is reported as "late". Times come
                                // from this response, not from the click moment. For example,
                                // monTime 09:00 with nowTime 09:05 gives chidao("mon", "late").
                                btnZbqd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (response.getMonTime() < response.getNowTime()) {//上班迟到
                                            chidao("mon", "late");
                                        } else if (dis > gsdis) {//距离我的位置
                                            //距离公司电子围栏距离
                                            chidao("mon", "outrange");
                                        } else {//不迟到
                                            postData("mon", "", btnZbqd);
                                        }
                                    }
                                });
                                // The morning sign-out mirrors the sign-in, but leaving before
                                // moffTime counts as "early". Only when on time and within range
                                // does it reach postData with an empty reason.
                                btnZbqt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (response.getMoffTime() > response.getNowTime()) {//早退
                                            chidao("moff", "early");
                                        } else if (dis > gsdis) {//距离我的位置

                                            chidao("moff", "outrange");
                                        } else {
                                            postData("moff", "", btnZbqt);
                                        }
                                    }
                                });
                                // Evening sign-in: eonTime earlier than the server time means
                                // late. Otherwise the range check decides between chidao and
                                // postData.
                                btnWbqd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (response.getEonTime() < response.getNowTime()) {//迟到
                                            chidao("eon", "late");
                                        } else if (dis > gsdis) {//距离我的位置
                                            chidao("eon", "outrange");
                                        } else {
                                            postData("eon", "", btnWbqd);
                                        }
                                    }
                                });
                                // Evening sign-out: eoffTime later than the server time means
                                // early, then the same range check applies.
                                btnWbqt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (response.getEoffTime() > response.getNowTime()) {//早退

                                            chidao("eoff", "early");
                                        } else if (dis > gsdis) {//距离我的位置

                                            chidao("eoff", "outrange");
                                        } else {
                                            postData("eoff", "", btnWbqt);
                                        }
                                    }
                                });

                                time.setText(DateUtils.longtoData2(response.getNowTime()));
                                // With no records today, both sign-out buttons are disabled and
                                // only the two sign-in buttons stay usable.
                                if (response.getInfo() == null || response.getInfo().size() == 0) {

                                    btnWbqt.setEnabled(false);
                                    btnZbqt.setEnabled(false);
                                } else if (response.getInfo().size() == 1) {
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
                                    // Two or more records fill the time label of each known type,
                                    // and then every button is disabled, whatever the types were.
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
                                    //所有按钮不可点击
                                    btnZbqd.setEnabled(false);
                                    btnZbqt.setEnabled(false);
                                    btnWbqd.setEnabled(false);
                                    btnWbqt.setEnabled(false);
                                }
                            } else if (response.getCode() == 2) {
                                // Response code 2 leads to DialogActivity rather than a toast.
                                chongDeng();
                            } else {
                                ToastUtil.showToast(response.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Started from the application context, which Android allows only with FLAG_ACTIVITY_NEW_TASK,
     * so the flag must stay if the context changes.
     */
    public void chongDeng() {
        Intent i = new Intent(this, DialogActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getMyContext().startActivity(i);
    }

    String tag = "签到";

    /**
     * Shows a confirm dialog whose text depends on type. An unknown type gets an error message,
     * but its confirm button still posts. The stored user id and a non-zero fix are checked at
     * confirm time, not when the dialog opens.
     */
    public void postData(final String type, String reason, final Button btn) {
        String typename;
        if (type.equals("mon")) {
            typename = "你确定要早班签到吗？";
        } else if (type.equals("moff")) {
            typename = "你确定要早班签退吗？";
        } else if (type.equals("eoff")) {
            typename = "你确定要晚班签退吗？";
        } else if (type.equals("eon")) {
            typename = "你确定要晚班签到吗？";
        } else {
            typename = "请求数据异常请退出账号重新登陆，如重复出现请联系15战区技术7。错误码＝1，错误异常＝" + type;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage(typename);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String id = SpUtil.getString(Qiandao_Activity2.this, "userId", "");
                if (id == null || id.length() == 0) {
                    ToastUtil.showToast("登录失效");
                } else {
                    if (jd != 0 && wd != 0) {
                        // The progress dialog is only shown on this path, so both callbacks can
                        // dismiss it without it having been skipped.
                        showProgress();
                        Log.i(tag, "postData id " + id + "  jd  " + jd + " wd " + wd + " result " + result);
                        OkHttpClientManager.postAsyn(UrlUtil.qiandao, new OkHttpClientManager.Param[]{
                                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                                        new OkHttpClientManager.Param("userId", id),
                                        new OkHttpClientManager.Param("deviceToken", device_token),
                                        new OkHttpClientManager.Param("deviceType", "android"),
                                        new OkHttpClientManager.Param("longitude", jd + ""),
                                        new OkHttpClientManager.Param("latitude", wd + ""),
                                        new OkHttpClientManager.Param("owner", "0"),
                                        new OkHttpClientManager.Param("infoId", infolid + ""),
                                        new OkHttpClientManager.Param("address", result),
                                        new OkHttpClientManager.Param("reason", reason),
                                        new OkHttpClientManager.Param("status", "success"),
                                        new OkHttpClientManager.Param("type", type)
                                },
                                new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        // Makes the pressed button clickable again after a network
                                        // error; the server rejection branch below leaves the
                                        // buttons as they are.
                                        btn.setClickable(true);
                                        progressDialog.dismiss();
                                        ToastUtil.showToast("打卡失败，网络偷懒了");
                                    }

                                    @Override
                                    public void onResponse(final GetCodeInfo response) {
                                        Log.i(tag, "postData response " + response.toString());
                                        progressDialog.dismiss();
                                        if (response.getCode() == 1) {
                                            ToastUtil.showToast("打卡成功");
                                            // After any successful sign, all four buttons are
                                            // locked until initData runs again on the next fix.
                                            btnWbqt.setEnabled(false);
                                            btnZbqt.setEnabled(false);
                                            btnWbqd.setEnabled(false);
                                            btnZbqd.setEnabled(false);
                                            // The label shows the server time from the last
                                            // schedule fetch. With nowtime still 0, or an unknown
                                            // type, the activity closes instead.
                                            if (nowtime != 0) {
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
                                            ToastUtil.showToast("请求失败" + response.getMsg());
                                        }
                                    }
                                });
                    } else {
                        ToastUtil.showToast("位置未获取");
                    }

                }
            }
        });
        builder.show();
    }

    /**
     * Hands the sign-in to ChidaoActivity, passing type and status ("late", "early" or "outrange")
     * with the position, address and info id. This page then finishes, so the schedule is fetched
     * again if it is reopened.
     */
    public void chidao(String type, String res) {
        Intent intent = new Intent(this, ChidaoActivity.class);
        intent.putExtra("longitude", jd + "");
        intent.putExtra("latitude", wd + "");
        intent.putExtra("address", result);
        intent.putExtra("type", type);
        intent.putExtra("owner", "0");
        intent.putExtra("infold", infolid + "");
        intent.putExtra("status", res);
        startActivity(intent);
        finish();
    }

    /**
     * Read once when the activity is constructed, through the application context, because the
     * activity has no context of its own yet. It is sent as deviceToken by all three requests.
     */
    public String device_token = SpUtil.getString(MyApplication.getMyContext(), "deviceToken", "");

    /**
     * Checked in onCreate and passed to the permission request; locating starts only when all of
     * these are held.
     */
    final String[] PermissionExlist = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Company longitude and latitude from the last schedule response, used only to compute dis.
     */
    Double gsjd = 0.0;
    Double gswd = 0.0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener before destroying the client so no late fix reaches a finished
        // activity. Nulling the field lets startLocation build a new client.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
        }
        locationClient = null;


    }

    boolean ok = false;

    /**
     * AMapLocation extends android.location.Location, so this is Location.distanceBetween, which
     * expects latitude first and writes the distance in meters into index 0. The array only needs
     * one slot; the rest are unused.
     */
    public float jisuanDistan(double jd, double wd, double jd1, double wd1) {
        float[] a = new float[10];
        AMapLocation.distanceBetween(wd, jd, wd1, jd1, a);
        return a[0];
    }

    /**
     * Info id read when the activity is built; postData sends it as infoId and chidao as the
     * "infold" extra.
     */
    int infolid = SpUtil.getInt(this, "userInfoId", 0);

    /**
     * Not cancelable by touching outside, so the user cannot dismiss it while the sign-in request
     * is pending.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在加载..");
        progressDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result to decide between onPermissionsGranted and
        // onPermissionsDenied for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
        // Locating begins here when permission was not held at onCreate; startLocation creates the
        // client first because initLocation was skipped.
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Joins the denied permission names with newlines and drops the last one. For example,
        // "A\nB\n" becomes "A\nB".
        StringBuffer sb = new StringBuffer();
        for (String str : perms) {
            sb.append(str);
            sb.append("\n");
        }
        // drop the trailing newline
        if (sb.length() > 0) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        //用户选择了【拒绝】
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限" + sb + "并不再询问", Toast.LENGTH_SHORT).show();
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show();
        }
    }
}
