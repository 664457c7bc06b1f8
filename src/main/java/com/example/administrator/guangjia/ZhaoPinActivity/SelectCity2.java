/*
 * Runs a three-level province, city and area picker fed by one request. getData posts the identity
 * fields to UrlUtil.select_city and walks the nested info, citys and areas arrays. It fills
 * mProvinceDatas, maps each province name to its city names, and maps each city name to its area
 * names, then sends message 1 so the handler shows the provinces. Tapping a province fills
 * cityList and hides areaList, tapping a city fills and shows areaList, and tapping an area
 * returns province, city and area with result code 1003 and finishes.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.pgyersdk.crash.PgyCrashManager;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCity2 extends BaseActivity {

    /**
     * Filled only by getData; the handler uses it to build the province list.
     */
    private String[] mProvinceDatas;
    private String[] mCitiesDatas;
    private String[] mAreaDatas;
    private ListView provinceList, cityList;
    private ListView areaList;
    /**
     * Shared by all three lists: each selection replaces it with an adapter for the list it fills.
     */
    private ArrayAdapter adapter;
    private String province;
    /**
     * Keyed by province name; mAreaDataMap is keyed by city name alone, so a city name found under
     * two provinces keeps only the areas stored last.
     */
    private Map<String, String[]> mCitiesDataMap = new HashMap<String, String[]>();
    private Map<String, String[]> mAreaDataMap = new HashMap<String, String[]>();
    private String city, area;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setTitle("城市选择", "选择");
        tv_right.setVisibility(View.INVISIBLE);
        map = new HashMap<String, Object>();
        // Shown before the request starts and dismissed in both onError and onResponse.
        showProgressDialog("正在加载");
        initView();
        getData();

    }

    private HashMap<String, Object> map;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is sent only after the whole response has been parsed without a
            // JSONException.
            switch (msg.what) {
                case 1:
                    adapter = new ArrayAdapter<String>(SelectCity2.this, R.layout.listitem_city, mProvinceDatas);
                    provinceList.setAdapter(adapter);
                    break;
            }
        }
    };

    public void initView() {
        provinceList = (ListView) findViewById(R.id.province_list);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Hides the areas left over from the previously chosen city until a new city is
                // tapped.
                areaList.setVisibility(View.INVISIBLE);
                province = "";
                // The displayed, trimmed row text is used as the lookup key, so it must match the
                // name stored by getData.
                TextView tv = (TextView) view.findViewById(R.id.body);
                province = tv.getText().toString().trim();
                updateCity(province);
            }
        });
        cityList = (ListView) findViewById(R.id.city_list);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                areaList.setVisibility(View.VISIBLE);
                city = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
                city = tv.getText().toString().trim();
                // For 中山市 the result carries only province and city, with no area extra, and the
                // screen finishes.
                if (city.equals("中山市")) {
                    Intent intent = new Intent();
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    // 1003 is the result code set for every completed pick, with or without an
                    // area.
                    setResult(1003, intent);
                    finish();
                }
                updateArea(city);
            }
        });
        areaList = (ListView) findViewById(R.id.area_list);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                areaList.setVisibility(View.VISIBLE);
                area = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
                // The area comes from the tapped row, while province and city keep the values from
                // the earlier taps.
                area = tv.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                setResult(1003, intent);
                finish();
            }
        });
    }

    private void updateCity(String pro) {
        String[] cities = mCitiesDataMap.get(pro);
        // provinces without a city list are never put into the map
        if (cities == null) {
            return;
        }
        for (int i = 0; i < cities.length; i++) {
            // Each level gets a new ArrayAdapter over the stored array rather than changing an
            // existing adapter's contents.
            adapter = new ArrayAdapter<String>(this, R.layout.listitem_city, cities);
            cityList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateArea(String city) {
        String[] areas = mAreaDataMap.get(city);
        // If the city has no stored areas, the area list keeps its current adapter but is hidden.
        if (areas != null) {
            adapter = new ArrayAdapter<String>(this, R.layout.listitem_city, areas);
            areaList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            areaList.setVisibility(View.INVISIBLE);
        }
    }

    String tag = "城市";

    /**
     * Parses the whole tree in one pass. A province or city missing its nested array is reported
     * through PgyCrashManager and skipped with continue, so it still appears by name but gets no
     * map entry.
     */
    private void getData() {
        String id = SpUtil.getString(SelectCity2.this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.select_city, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId", id),
        }, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ToastUtil.showToast("出错了");
            }
            @Override
            public void onResponse(String responseInfo) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(responseInfo)) {
                    // responseInfo是返回数据

                    try {
                        Log.e("zzz","省份"+responseInfo.toString());
                        JSONObject jsonobject = null;
                        jsonobject = new JSONObject(responseInfo);
                        // A missing top-level info array throws JSONException, caught below, so no
                        // message is sent and the province list stays empty.
                        JSONArray JSONArray = jsonobject.getJSONArray("info");

                        // Sized to the info length so each index holds either the name or the
                        // "无省份" placeholder.
                        mProvinceDatas = new String[JSONArray.length()];
                        String mProvinceStr = null;
                        for (int i = 0; i < JSONArray.length(); i++) {
                            JSONObject mProvinceObject = JSONArray.getJSONObject(i);
                            if (mProvinceObject.has("name")) {
                                mProvinceStr = mProvinceObject.getString("name");
                                mProvinceDatas[i] = mProvinceStr;
                            } else {
                                mProvinceStr = "无省份";
                                mProvinceDatas[i] = mProvinceStr;
                            }
                            Log.d(tag, "省份  " + mProvinceDatas[i]);
                            JSONArray mCitiesJSONArray = null;
                            String mCityStr = null;
                            try {
                                mCitiesJSONArray = mProvinceObject.getJSONArray("citys");
                            } catch (Exception e1) {
                                PgyCrashManager.reportCaughtException(getApplication(), e1);
                                e1.printStackTrace();
                                continue;
                            }
                            // A new array is allocated for each province, and the map keeps that
                            // array, so later provinces do not overwrite earlier ones.
                            mCitiesDatas = new String[mCitiesJSONArray.length()];
                            for (int j = 0; j < mCitiesJSONArray.length(); j++) {
                                JSONObject mCityObject = mCitiesJSONArray.getJSONObject(j);
                                if (mCityObject.has("name")) {
                                    mCityStr = mCityObject.getString("name");
                                    mCitiesDatas[j] = mCityStr;
                                } else {
                                    mCityStr = "无城市";
                                    mCitiesDatas[j] = mCityStr;
                                }
                                Log.d(tag, "城市   " + mCitiesDatas[j]);
                                JSONArray mAreaJSONArray = null;
                                try {
                                    // A city without an areas array keeps its place in the city
                                    // list but gets no mAreaDataMap entry, so tapping it hides
                                    // the area list.
                                    mAreaJSONArray = mCityObject.getJSONArray("areas");
                                } catch (Exception e1) {
                                    PgyCrashManager.reportCaughtException(getApplication(), e1);
                                    e1.printStackTrace();
                                    continue;
                                }
                                // A new array per city, stored in mAreaDataMap once all its areas
                                // are read.
                                mAreaDatas = new String[mAreaJSONArray.length()];
                                for (int m = 0; m < mAreaJSONArray.length(); m++) {
                                    JSONObject areaObject = mAreaJSONArray.getJSONObject(m);
                                    if (areaObject.has("name")) {
                                        mAreaDatas[m] = areaObject.getString("name");
                                    } else {
                                        mAreaDatas[m] = "无郊区";
                                    }
                                    Log.d(tag, mAreaDatas[m]);
                                }
                                mAreaDataMap.put(mCityStr, mAreaDatas);
                            }
                            mCitiesDataMap.put(mProvinceStr, mCitiesDatas);
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        // Parse failures go to PgyCrashManager as caught exceptions as well as to
                        // the log.
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
