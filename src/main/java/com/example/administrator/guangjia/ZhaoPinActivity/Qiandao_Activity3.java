/*
 * Runs a map-based attendance screen with four punches: morning sign-in, morning sign-out, evening
 * sign-in and evening sign-out. The screen asks the server for today's sign-in data when it is
 * created and again whenever the map's location layer activates. That reply gives the target
 * coordinates, the allowed range, the shift times, the server time and the punches already made;
 * the code uses it to draw the target circle and to decide which buttons stay enabled. An AMap
 * location client writes the device position into jd, wd and result every two seconds, and a
 * button press compares these with fresh server data to classify the punch as late, early, out of
 * range or normal. Late, early and out-of-range punches hand off to ChidaoActivity and close this
 * screen; a normal punch asks for confirmation and then posts it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChidaoActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.QiandaoInfo;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the map's location source, the location client's listener, the map touch listener and
 * the OkGoUtil callback, so every result comes back into the methods below and shares this
 * activity's fields.
 */
public class Qiandao_Activity3 extends BaseActivity implements AMapLocationListener, LocationSource, AMap.OnMapTouchListener, HttpCallback {
    /**
     * The MapView needs the activity's lifecycle calls, which onCreate, onResume, onPause,
     * onDestroy and onSaveInstanceState below pass on to it.
     */
    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Each button maps to a flag from 1 to 4. A press never posts a punch directly: initData first
     * fetches fresh server data and then uses the flag to choose the punch type.
     */
    @OnClick({R.id.btn_zbqd, R.id.btn_zbqt, R.id.btn_wbqd, R.id.btn_wbqt})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zbqd:
                initData(1);

                break;
            case R.id.btn_zbqt:
                initData(2);

                break;
            case R.id.btn_wbqd:
                initData(3);

                break;
            case R.id.btn_wbqt:
                initData(4);

                break;
        }
    }

    /**
     * Read in onCreate and again in postData to check whether the GPS provider is on.
     */
    private LocationManager lm;
    private AMap aMap;
    /**
     * Handed over by the map in activate and cleared in deactivate; onLocationChanged ignores
     * every fix while this is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Read when the phone-state permission is held: at the start with GPS on, after the start's
     * permission request (code 2) and on return from the GPS settings; otherwise it stays null and
     * is still sent as the deviceNumber parameter.
     */
    private String deviceId;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.btn_zbqd)
    Button btnZbqd;
    @BindView(R.id.btn_zbqt)
    Button btnZbqt;
    @BindView(R.id.btn_wbqd)
    Button btnWbqd;
    @BindView(R.id.btn_wbqt)
    Button btnWbqt;
    @BindView(R.id.zbqd_time)
    TextView zbqdTime;
    @BindView(R.id.zbqt_time)
    TextView zbqtTime;
    @BindView(R.id.wbqd_time)
    TextView wbqdTime;
    @BindView(R.id.wbqt_time)
    TextView wbqtTime;
    Projection projection;
    /**
     * Custom marker for the device position. It is created on the first successful fix and moved
     * on later fixes.
     */
    Marker locationMarker;
    /**
     * A single callback instance shared by every camera animation; startMoveLocationAndMap
     * overwrites its target before each one.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();
    //是否使用移动到定位点的动画,true代表使用，false代表使用changeLocation的方式
    boolean useMoveToLocationWithMapMode = true;
    /**
     * Longitude (gsjd) and latitude (gswd) of the sign-in point, copied from each code-1 server
     * reply; both stay 0.0 until such a reply arrives.
     */
    private Double gsjd = 0.0;
    private Double gswd = 0.0;
    /**
     * Device longitude (jd) and latitude (wd) from the latest good fix. A value of 0.0 means no
     * fix yet, and initData and postData treat it as a location failure.
     */
    private Double jd = 0.0, wd = 0.0;
    /**
     * Address of the latest fix, passed on to ChidaoActivity and sent with the punch.
     */
    private String result = "";
    /**
     * Server time from the last code-1 reply. postData shows it as the punch time, and a value of
     * 0 makes the success path finish the screen instead.
     */
    private long nowtime = 0;
    /**
     * GPS provider state. It is set in onCreate, refreshed in postData and read by postData's
     * success callback to decide whether to show a hint toast.
     */
    boolean ok = false;
    /**
     * Keeps initCardLocation from drawing the circle and marker more than once, since every code-1
     * reply calls it.
     */
    boolean isCircle = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao3);
        ButterKnife.bind(this);
        date = new Date(System.currentTimeMillis());
        // owner and infoId come from the starting intent. When owner is "0", infoId is replaced by
        // the locally stored userInfoId integer (default 0) turned into a string; every later
        // request sends these two values.
        owern = getIntent().getStringExtra("owner");
        infold = getIntent().getStringExtra("infoId");
        if (owern.equals("0")) {
            infold = SpUtil.getInt(this, "userInfoId", 0) + "";
        }
        Log.i(tag, "ower  " + owern + "  infold  " + infold);
        setTitle("今日签到", "");
        // Flag 0 matches no punch case in initData, so this call only draws the target and
        // refreshes the buttons and time labels.
        initData(0);

        // Must come after setContentView and ButterKnife.bind so the MapView exists, and before
        // init, which reads mMapView.getMap().
        mMapView.onCreate(savedInstanceState);

        init();

        lm = ((LocationManager) this.getSystemService(Context.LOCATION_SERVICE));
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.i(tag, " ok  " + ok);
        // If GPS is off, the user is sent to the system location settings; the IMEI is then read
        // on return (1315), as it is after the permission request (code 2).
        if (ok) {//开了定位服务
            if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                //获取Imei
                deviceId = tm.getDeviceId();
                Log.i("sssssrequset", "sss" + deviceId);
            } else {
                PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
            }

        } else {
            Log.i(tag, "未开启");
            Toast.makeText(this, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315); // 设置完成后返回到原来的界面
        }
        // Posted through OkGoUtil with request code 10, whose reply onSuccess only logs.
        getData3();


    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Turns camera-follow mode back on each time the screen resumes; onPause and onTouch turn
        // it off.
        useMoveToLocationWithMapMode = true;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        useMoveToLocationWithMapMode = false;

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client may already be null if the map called deactivate first.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check makes setUpMap run only once, even if init is called again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Enabling the location layer makes the map call activate on this activity, which starts
        // the location client. setLocationSource therefore has to run first so the map has a
        // source to activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapTouchListener(this);
    }

    // 绘制一个圆形
    private LatLng latLng1;
    private LatLng latLng2;

    /**
     * Draws a translucent circle with a fixed 300-metre radius and a default marker at the
     * server's point. LatLng takes latitude first, so gswd comes before gsjd.
     */
    private void initCardLocation() {
        if (!isCircle) {
            latLng1 = new LatLng(gswd, gsjd);
            aMap.addCircle(new CircleOptions().
                    center(latLng1).
                    radius(300).
                    fillColor(Color.argb(30, 1, 1, 1)).
                    strokeColor(Color.argb(100, 1, 1, 1)).
                    strokeWidth(1));
            MarkerOptions option = new MarkerOptions();
            option.position(latLng1);
            aMap.addMarker(option);
            isCircle = true;
        }
    }

    /**
     * Passed to PermissionsUtil in onCreate, both to check the grants and to request them with
     * code 2.
     */
    final String[] PermissionExlist = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.GET_ACCOUNTS,
    };
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    String infold;
    String owern = "0";
    Date date = null;
    String tag = "签到";
    /**
     * Reused parameter map for getData3; it is cleared on each call so entries from an earlier
     * call don't carry over.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Sends the device token, device type, stored userId, infoId, owner and verCode with request
     * code 10, so the reply comes back through onSuccess.
     */
    public void getData3() {
        Log.i(tag, "device_token " + device_token);
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("deviceToken", device_token);//  设备标识
        map.put("deviceType", "android");//  android（安卓），ios（苹果）
        map.put("userId", id + "");//用户ID
        map.put("infoId", infold);
        map.put("owner", owern);
        map.put("verCode", UrlUtil.code);
        OkGoUtil.postHttp(10, UrlUtil.getAdrees, map, this);
    }

    /**
     * Checks that a user is logged in, then posts the current identity to the sign-in info
     * endpoint. On a code-1 reply it combines the server's times and range with the latest fix to
     * choose the outcome for flag. Flags other than 1 to 4, such as 0 from onCreate and activate,
     * skip the choice and only refresh the screen.
     */
    public void initData(final int flag) {
        final String id = SpUtil.getString(this, "userId", "");
        // An empty stored userId counts as an expired login, and no request is sent.
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
            return;
        }
        Log.i(tag, "infold  " + infold + "  owern  " + owern);

        OkHttpClientManager.postAsyn(UrlUtil.getqiandao,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("infoId", infold),
                        new OkHttpClientManager.Param("owner", owern),
                        new OkHttpClientManager.Param("deviceType", "android")


                },

                new OkHttpClientManager.ResultCallback<QiandaoInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("llll", "onError: ");
                        ToastUtil.showToast("网络偷懒了");
                    }

                    @Override
                    public void onResponse(QiandaoInfo response) {

                        ToastUtil.showToast(response.getMsg());
                        Log.i(tag, "-initData  -code  " + response.getCode() + "---" + response.toString());
                        // Code 2 hands off to chongDeng. Any other code except 1 only shows the
                        // message a second time; the fields and buttons are left unchanged.
                        if (response.getCode() != 1) {
                            if (response.getCode() == 2) {
                                chongDeng();
                            } else {
                                ToastUtil.showToast(response.getMsg());
                            }
                        } else {
                            gsjd = response.getLongitude();
                            gswd = response.getLatitude();
                            initCardLocation();
                            // The server's signRange is compared directly with dis, which is in
                            // metres.
                            Double gsdis = response.getSignRange();
                            // jisuanDistan takes longitude before latitude. With no fix yet, jd
                            // and wd are 0.0 and the distance is measured from (0,0), which the
                            // check below catches.
                            float dis = jisuanDistan(jd, wd, gsjd, gswd);
                            Log.e(tag, "onResponse: " + dis);
                            // When there is a fix, the address is shorter than 3 characters and
                            // the distance is under 800 m, result is replaced by a fixed address
                            // string so the punch still carries one. With no fix, a punch flag
                            // returns before the switch, leaving the buttons and labels untouched;
                            // flag 0 still refreshes them.
                            if (jd != 0.0 && wd != 0.0 && result.length() < 3 && dis < 800) {
                                result = "示例市示例区示例路1号";
                            } else if (jd == 0.00 && wd == 0.00 && flag != 0) {
                                ToastUtil.showToast("定位失败，请重新登录");
                                return;
                            }
                            Log.i(tag, "initData dis 2  " + dis);
                            nowtime = response.getNowTime();
                            // Example for flag 1: if monTime is earlier than nowTime, the punch is
                            // late and goes to chidao whatever the distance. Otherwise, with
                            // signRange 300 and dis 350 it is "outrange", and with dis 120
                            // postData asks for confirmation. The sign-out cases reverse the time
                            // test, so leaving before moffTime or eoffTime counts as "early".
                            switch (flag) {
                                case 1://早班签到
                                    if (response.getMonTime() < response.getNowTime()) {
                                        chidao("mon", "late");
                                    } else if (dis > gsdis) {
                                        chidao("mon", "outrange");
                                    } else {
                                        postData("mon", "", btnZbqd, 1);
                                    }
                                    break;
                                case 2://早班签退
                                    if (response.getMoffTime() > response.getNowTime()) {
                                        chidao("moff", "early");
                                    } else if (dis > gsdis) {
                                        chidao("moff", "outrange");
                                    } else {
                                        postData("moff", "", btnZbqt, 2);
                                    }
                                    break;
                                case 3://晚班签到
                                    if (response.getEonTime() < response.getNowTime()) {
                                        chidao("eon", "late");

                                    } else if (dis > gsdis) {
                                        chidao("eon", "outrange");
                                    } else {
                                        postData("eon", "", btnWbqd, 3);
                                    }
                                    break;
                                case 4://晚班签退
                                    if (response.getEoffTime() > response.getNowTime()) {
                                        chidao("eoff", "early");
                                    } else if (dis > gsdis) {
                                        chidao("eoff", "outrange");
                                    } else {
                                        postData("eoff", "", btnWbqt, 4);
                                    }
                                    break;
                            }
                            // The info list holds punches already made. When it is empty, both
                            // sign-out buttons are disabled. With one entry, both sign-in buttons
                            // are disabled along with the other shift's sign-out: a "mon" entry
                            // leaves only morning sign-out enabled, and any other entry leaves
                            // only evening sign-out. With two or more entries, the labels are
                            // filled by type and every button is disabled.
                            if (response.getInfo() == null || response.getInfo().size() == 0) {
                                btnWbqt.setEnabled(false);
                                btnZbqt.setEnabled(false);
                            } else {
                                if (response.getInfo().size() == 1) {
                                    btnWbqd.setEnabled(false);
                                    btnZbqd.setEnabled(false);
                                    if (response.getInfo().get(0).getType().equals("mon")) {//早班签到时间
                                        btnWbqt.setEnabled(false);

                                        // DateUtils.longtoData2 formats the stored signTime for
                                        // the label.
                                        zbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(0).getSignTime()));
                                    } else {
                                        btnZbqt.setEnabled(false);
                                        wbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(0).getSignTime()));
                                    }
                                } else {
                                    for (int i = 0; i < response.getInfo().size(); i++) {
                                        if (response.getInfo().get(i).getType().equals("mon")) {//早班签到时间
                                            zbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                        } else if (response.getInfo().get(i).getType().equals("eon")) {//晚班签到时间
                                            wbqdTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                        } else if (response.getInfo().get(i).getType().equals("eoff")) {//晚班签退时间
                                            wbqtTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                        } else if (response.getInfo().get(i).getType().equals("moff")) {//早班签退时间
                                            zbqtTime.setText(DateUtils.longtoData2(response.getInfo().get(i).getSignTime()));
                                        }
                                    }
                                    btnZbqd.setEnabled(false);
                                    btnZbqt.setEnabled(false);
                                    btnWbqd.setEnabled(false);
                                    btnWbqt.setEnabled(false);
                                }
                            }
                        }
                    }
                }

        );
    }

    /**
     * Handles OkGoUtil replies. Request code 10 is the getData3 reply and is only logged. Any
     * other code is parsed as QiandaoInfo and handled like initData, with requestCode used as the
     * punch flag; unlike initData, a missing fix does not stop the switch here.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, " 获取位置 " + json);

        if (requestCode == 10) {
            String s = json;
            Log.i(tag, " 获取位置 " + s);
        } else {
            QiandaoInfo bean = new Gson().fromJson(json, QiandaoInfo.class);
            String msg = bean.getMsg();
            // The server message is shown first, whatever the reply code.
            ToastUtil.showToast(msg);
            if (bean.getCode() == 1) {
                gsjd = bean.getLongitude();
                gswd = bean.getLatitude();
                initCardLocation();
                Double gsdis = bean.getSignRange();
                float dis = jisuanDistan(jd, wd, gsjd, gswd);
                Log.e(tag, "onResponse: " + dis);
                if (jd != 0.0 && wd != 0.0 && result.length() < 3 && dis < 800) {
                    result = "示例市示例区示例路1号";
                }
                Log.i(tag, "initData dis 2  " + dis);
                nowtime = bean.getNowTime();
                // For sign-ins, lateness is checked first and breaks out early. Only on-time
                // punches reach the distance test, which chooses between "outrange" and a
                // confirmed postData.
                switch (requestCode) {
                    case 1://早班签到
                        if (bean.getMonTime() < bean.getNowTime()) {
                            chidao("mon", "late");
                            Log.i(tag, "1  迟到");
                            break;
                        }
                        if (dis > gsdis) {
                            chidao("mon", "outrange");
                        } else {
                            postData("mon", "", btnZbqd, 1);
                        }
                        Log.i(tag, "1  范围外");
                        break;
                    case 2://早班签退
                        if (bean.getMoffTime() > bean.getNowTime()) {
                            chidao("moff", "early");
                            Log.i(tag, "2  迟到");
                        } else {
                            Log.i(tag, "2  范围外");
                            if (dis > gsdis) {
                                chidao("moff", "outrange");
                            } else {
                                postData("moff", "", btnZbqt, 2);
                            }
                        }
                        break;
                    case 3://晚班签到
                        if (bean.getEonTime() < bean.getNowTime()) {
                            chidao("eon", "late");
                            Log.i(tag, "3  迟到");
                            break;
                        }
                        if (dis > gsdis) {
                            chidao("eon", "outrange");
                        } else {
                            postData("eon", "", btnWbqd, 3);
                        }
                        Log.i(tag, "3  范围外");

                        break;
                    case 4://晚班签退
                        if (bean.getEoffTime() > bean.getNowTime()) {
                            chidao("eoff", "early");
                            Log.i(tag, "4  迟到");
                            break;
                        }
                        if (dis > gsdis) {
                            chidao("eoff", "outrange");
                        } else {
                            postData("eoff", "", btnWbqt, 4);
                        }

                        Log.i(tag, "4  范围外");

                        break;
                }
                // Applies the same button and label rules as initData, based on how many punches
                // the info list holds.
                if (bean.getInfo() == null || bean.getInfo().size() == 0) {
                    btnWbqt.setEnabled(false);
                    btnZbqt.setEnabled(false);
                } else {
                    if (bean.getInfo().size() == 1) {
                        btnWbqd.setEnabled(false);
                        btnZbqd.setEnabled(false);
                        if (bean.getInfo().get(0).getType().equals("mon")) {
                            btnWbqt.setEnabled(false);

                            zbqdTime.setText(DateUtils.longtoData2(bean.getInfo().get(0).getSignTime()));
                        } else {
                            btnZbqt.setEnabled(false);
                            wbqdTime.setText(DateUtils.longtoData2(bean.getInfo().get(0).getSignTime()));
                        }
                    } else {
                        for (int i = 0; i < bean.getInfo().size(); i++) {

                            if (bean.getInfo().get(i).getType().equals("mon")) {//早班签到时间
                                zbqdTime.setText(DateUtils.longtoData2(bean.getInfo().get(i).getSignTime()));
                            } else if (bean.getInfo().get(i).getType().equals("eon")) {//晚班签到时间
                                wbqdTime.setText(DateUtils.longtoData2(bean.getInfo().get(i).getSignTime()));
                            } else if (bean.getInfo().get(i).getType().equals("eoff")) {//晚班签退时间
                                wbqtTime.setText(DateUtils.longtoData2(bean.getInfo().get(i).getSignTime()));
                            } else if (bean.getInfo().get(i).getType().equals("moff")) {//早班签退时间
                                zbqtTime.setText(DateUtils.longtoData2(bean.getInfo().get(i).getSignTime()));
                            }
                        }
                        btnZbqd.setEnabled(false);
                        btnZbqt.setEnabled(false);
                        btnWbqd.setEnabled(false);
                        btnWbqt.setEnabled(false);
                    }
                }
            } else if (bean.getCode() == 2) {
                chongDeng();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Every OkGoUtil request failure ends in this generic toast; no fields change.
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * Reorders its longitude-first arguments into the latitude-first order of the static
     * distanceBetween that AMapLocation inherits from android.location.Location. It returns the
     * first result slot, which is the distance in metres; the other slots of the ten-element array
     * are not read.
     */
    public float jisuanDistan(double jd, double wd, double jd1, double wd1) {
        float[] distans = new float[10];
        AMapLocation.distanceBetween(wd, jd, wd1, jd1, distans);
        return distans[0];
    }

    /**
     * Passes the latest coordinates as strings, plus the address, infoId, owner, punch type and
     * outcome ("late", "early" or "outrange"), to ChidaoActivity, then finishes this screen.
     */
    public void chidao(String type, String res) {

        Intent intent = new Intent(this, ChidaoActivity.class);
        intent.putExtra("longitude", "" + jd);
        intent.putExtra("latitude", "" + wd);
        intent.putExtra("address", result);
        intent.putExtra("infold", "" + infold);
        intent.putExtra("owner", owern);
        intent.putExtra("type", type);
        intent.putExtra("status", res);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a confirmation dialog for the punch type and posts only when the user confirms,
     * sending status "success", the latest fix, the address and deviceId. btn is used only to
     * restore clicks on error; btnType picks which button is disabled on success.
     */
    public void postData(final String type, final String reason, final Button btn, final int btnType) {
        // GPS state is read again here so the success callback can suggest turning GPS off.
        ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.i(tag, "正常签到ok  " + ok);
        String typename = "";
        if (type.equals("mon")) {
            typename = "你确定要早班签到吗？";
        } else if (type.equals("moff")) {
            typename = "你确定要早班签退吗？";
        } else if (type.equals("eoff")) {
            typename = "你确定要晚班签退吗？";
        } else if (type.equals("eon")) {
            typename = "你确定要晚班签到吗？";
        } else {
            // An unknown type still opens a dialog, and confirming it posts that type unchanged.
            typename = "请求数据异常请退出账号重新登陆，如重复出现请联系15战区技术7。错误码＝1，错误异常＝" + type;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage(typename);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The login check runs again at confirm time, because the dialog may stay open for
                // a while.
                final String id = SpUtil.getString(Qiandao_Activity3.this, "userId", "");
                if (id == null || id.length() == 0) {
                    ToastUtil.showToast("登录失效");
                    return;
                }
                // Either coordinate at 0.0 counts as no fix and blocks the post.
                if (!(jd == 0.00 || wd == 0.00)) {
                    OkGo.<String>post(UrlUtil.qiandao).tag(this)
                            .params("deviceToken", device_token)
                            .params("userId", id)
                            .params("verCode", UrlUtil.code)
                            .params("deviceType", "android")
                            .params("longitude", jd + "")
                            .params("latitude", wd + "")
                            .params("deviceNumber", deviceId)
                            .params("address", result)
                            .params("reason", reason)
                            .params("infoId", infold)
                            .params("owner", owern)
                            .params("status", "success")
                            .params("type", type)
                            .execute(new StringDialogCallback(Qiandao_Activity3.this) {
                                // On a failed request, btn is made clickable again; its enabled
                                // state is not changed.
                                @Override
                                public void onError(Response<String> response) {
                                    ToastUtil.showToast("出错了");
                                    btn.setClickable(true);
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.i(tag, "postData response " + response.toString());
                                    String result = response.body().toString();
                                    GetCodeInfo bean = new Gson().fromJson(result, GetCodeInfo.class);
                                    int code = bean.getCode();
                                    String msg = bean.getMsg();
                                    // Code 1 disables the matching button and writes nowtime into
                                    // the matching label. nowtime is the server time from the
                                    // initData reply before this punch, not the moment of this
                                    // post.
                                    if (code == 1) {
                                        if (ok) {
                                            ToastUtil.showToast("打卡已成功，可以关闭gps,避免手机耗电");
                                        }
                                        if (btnType == 1) {
                                            btnZbqd.setEnabled(false);
                                        } else if (btnType == 2) {
                                            btnZbqt.setEnabled(false);
                                        } else if (btnType == 3) {
                                            btnWbqd.setEnabled(false);
                                        } else if (btnType == 4) {
                                            btnWbqt.setEnabled(false);
                                        }
                                        // If no server time was recorded, or the type matches no
                                        // label, the screen finishes instead of showing a time.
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
                                        // Any other code shows the server message and leaves the
                                        // button enabled, so the user can try again.
                                        ToastUtil.showToast("请求失败" + msg);
                                    }
                                }
                            });
                } else {
                    ToastUtil.showToast("定位失效了");
                }
            }
        });
        builder.show();
    }

    /**
     * Only code 1315, the return from the location settings screen, is handled: the IMEI is read,
     * or the permissions are asked for first, as at the start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1315:
                Log.i(tag, "gps已经打开--");
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && PermissionsUtil.getSTATE(this, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
    }

    /**
     * A touch on the map switches to moving only the marker, so the camera stops following the
     * user. Follow mode comes back on the next onResume or activate.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
        useMoveToLocationWithMapMode = false;

    }

    /**
     * Called by the map once its location layer is on. It refreshes server data with flag 0 and
     * turns follow mode on, then creates and starts a high-accuracy client that fires every 2000
     * ms. The null check keeps repeated activations from starting a second client.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        initData(0);
        useMoveToLocationWithMapMode = true;
        Log.e("ffffff", "activate: ");
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            // The option must be applied before startLocation, because the client copies the mode
            // and interval settings from it.
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求，由deactivate()中的stopLocation()和onDestroy()结束
            mlocationClient.startLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so a later activate builds a new one with
        // the listener set again.
        Log.e("stop", "deactivate: sstop");
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    /**
     * Moves only the marker, and only when its position differs from the new fix; the camera stays
     * where it is.
     */
    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Pins the marker to its current screen pixel so it stays put while the camera pans to the new
     * fix over 1000 ms. MyCancelCallback then puts it back on the geographic target.
     */
    private void startMoveLocationAndMap(LatLng latLng) {
        //将小蓝点提取到屏幕上面
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        }

        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);

    }

    /**
     * Acts only while the map has a listener registered and the fix has error code 0. The first
     * fix adds the marker and moves the camera to zoom 15. Later fixes either animate the camera
     * or move only the marker, depending on follow mode.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("ttttt", "onLocationChanged: " + amapLocation);
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {


                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)).anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    if (useMoveToLocationWithMapMode) {
                        Log.e("kkkkk1111", "onLocationChanged: " + useMoveToLocationWithMapMode);

                        startMoveLocationAndMap(latLng);
                    } else {
                        Log.e("kkkkk22222", "onLocationChanged: " + useMoveToLocationWithMapMode);
                        startChangeLocation(latLng);
                    }
                }
                // initData, onSuccess, chidao and postData read these fields. A failed fix leaves
                // the previous values in place, so a stale position can still be used.
                wd = amapLocation.getLatitude();
                jd = amapLocation.getLongitude();
                result = amapLocation.getAddress();
                // The address shown on screen is the same text that is sent with the punch.
                distanceTv.setText(result);
                Log.e("address", "onLocationChanged: " + amapLocation.getAddress());
                latLng2 = new LatLng(jd, wd);

            } else {
                // A failed fix is only logged; the user gets no message here.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Whether the pan finishes or is cut short by another camera move, the marker is set to the
     * stored target. It therefore ends on the fix rather than on the pinned screen pixel.
     */
    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        /**
         * Must be set before animateCamera starts, because the same instance serves every
         * animation.
         */
        public void setTargetLatlng(LatLng latlng) {
            this.targetLatlng = latlng;
        }

        @Override
        public void onFinish() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }
}
