/*
 * Lets the user type a city and an address, geocodes them with the AMap search service, and
 * registers the resulting point with the server as a check-in location. Tapping the title bar's
 * right button calls getLatlon, which shows a spinner and starts an asynchronous query.
 * onGeocodeSearched receives the answer, closes the spinner, moves the camera and the single
 * marker to the first match, and passes its latitude and longitude to getData. getData posts them
 * with the typed address. The MapView gets the activity's lifecycle events forwarded to it, and a
 * static Distance helper gives the great-circle distance between two coordinates.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.AMapUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

public class GeocoderActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.city)
    MaterialEditText editcity;
    @BindView(R.id.address)
    MaterialEditText editaddress;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * Map controller taken from mapView once and null until intView runs, so the result callback
     * relies on onCreate having finished.
     */
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    /**
     * The one marker reused for every result: each successful search moves it instead of adding
     * another.
     */
    private Marker geoMarker;
    /**
     * Text built from the last successful geocode result, holding the point and the formatted
     * address; it is only logged.
     */
    String addressName;
    /**
     * Spinner shown while the geocode query runs; it is separate from the base class's dialog used
     * by the upload in getData.
     */
    private ProgressDialog progDialog = null;
    String tag = "地图";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate with the saved state before intView calls getMap; the
        // lifecycle overrides below forward the remaining events for the same reason.
        mapView.onCreate(savedInstanceState);
        intView();
    }

    private void intView() {
        setTitle("添加打卡地点","查询");
        // The null check stops a repeated call from creating another map handle and marker; the
        // marker is anchored at its centre and tinted with hue 240.
        if (aMap == null) {
            aMap = mapView.getMap();
            geoMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(240.0f)));
        }
        // Results come back through this activity's onGeocodeSearched, so the listener must be set
        // before any getLatlon call.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        progDialog = new ProgressDialog(this);
    }

    @OnClick(R.id.base_content_right)
    public void onClick() {
        // Both fields are trimmed, but empty values are still sent; the geocoder then answers with
        // an error code or an empty result list.
        String city = editcity.getText().toString().trim();
        String addr = editaddress.getText().toString().trim();
        getLatlon(city,addr);
    }

    /**
     * Haversine great-circle distance in metres, with coordinates in degrees and longitude first
     * in each pair. Example: (0,0) and (0,1) give a = -0.017453 rad and b = 0, so d =
     * 2·6371000·asin(sin(0.0087266)) ≈ 111195 m.
     */
    public static  double Distance (double long1, double lat1, double long2, double lat2) {
        double a, b, R;
        R = 6.371E06; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        // sa2² + cos·cos·sb2² is the haversine of the central angle; twice the asin of its root
        // gives that angle, and scaling by R gives the arc length.
        d = 2 * R * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2) * sb2 * sb2));
        return d;
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Closes the spinner opened in getLatlon before any branch runs, so it disappears on
        // success and on every error.
        dismissDialog();
        // The code treats 1000 as success; any other code is shown to the user in the toast below.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, and any further candidates are ignored.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address!=null) {
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(
                                    AMapUtil.convertToLatLng(address.getLatLonPoint()),
                                    15));
                    geoMarker
                            .setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
                    addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                            + address.getFormatAddress();

                    Log.i(tag," addressName "+addressName+" "+address.getLatLonPoint().getLatitude()+"  "+address.getLatLonPoint().getLongitude());
                    // Latitude goes first and longitude second, matching getData's parameters: s
                    // becomes lat and s1 becomes longt.
                    getData(""+address.getLatLonPoint().getLatitude(),""+address.getLatLonPoint().getLongitude());
                }
            } else {
                ToastUtil.showToast("未获取到位置");
            }
        } else {
            ToastUtil.showToast("获取有误："+rCode);
        }
    }

    private void getData(String s, String s1) {
        // The location name sent is the typed address, read again here, not the geocoder's
        // formatted address.
        String addr = editaddress.getText().toString().trim();

        String id=SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("locatName",addr);
            params.addBodyParameter("longt",s1);
        params.addBodyParameter("lat",s);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("userId",id);
        // device_token is not declared in this class and comes from the base class.
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        // This base-class progress dialog is distinct from progDialog; both request callbacks
        // close it.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                // The reply is only logged, so a successful upload changes neither the screen nor
                // any field.
                String response = responseInfo.result.toString();
                                Log.i(tag, "员工信息 " + response);
            }
            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Configures and shows the spinner each time. It is cancelable, so the user can close it
     * before the result arrives, and onGeocodeSearched still runs afterwards.
     */
    public void showDialog() {
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    public void dismissDialog() {
        // Guards against the dialog not having been created yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 响应地理编码
     */
    public void getLatlon(String city,String name) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        showDialog();
        // GeocodeQuery takes the address first and the city second, the reverse of this method's
        // parameter order.
        GeocodeQuery query = new GeocodeQuery(name, city);
        // Returns at once; the result arrives later in onGeocodeSearched.
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }
}
