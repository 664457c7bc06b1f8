/*
 * Lets the user pick a province, then a city and, where available, a district from three lists,
 * and returns the choice. Each onResume reads the asset address.txt into one string. getCity
 * parses it as a JSON array of City_Address entries and fills mProvinceDatas plus two maps:
 * province name to its city names, and city name to its district names. It then posts message 1 so
 * the handler shows the provinces. Tapping a province fills the city list and tapping a city fills
 * the district list. Tapping a district returns province, city and area with result code 1003 and
 * finishes; the city 中山市 returns at once without a district.
 */
package com.example.administrator.guangjia.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_cityBean;
import com.example.administrator.guangjia.bean.City_Address;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends BaseActivity {
    private String[] mProvinceDatas;
    private ListView provinceList;
    private ListView cityList;
    private ListView areaList;
    private ArrayAdapter adapter;
    private String province;
    private String city;
    private String area;
    List<A_cityBean.InfoBean> mProvinceName = new ArrayList<>();
    List<A_cityBean.InfoBean> cityName = new ArrayList<>();
    List<A_cityBean.InfoBean> areaName = new ArrayList<>();
    /**
     * 所有省对应的城市列表
     */
    private Map<String, String[]> mCitiesDataMap = new HashMap<>();
    /**
     * 所有市对应的县列表
     */
    private Map<String, String[]> mAreaDataMap = new HashMap<>();
    private BufferedReader bf;
    private ProgressDialog progressDialog;
    /**
     * Built with no Looper while the activity is constructed, so it runs on the main thread;
     * message 1 from getCity installs the province adapter there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 解析完成
                    adapter = new ArrayAdapter(SelectCityActivity.this, R.layout.listitem_city, mProvinceDatas);
                    provinceList.setAdapter(adapter);
                    break;
            }

        }
    };
    private HashMap<String, Object> map;
    String tag = "城市";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setTitle("城市选择", "选择");
        tv_right.setVisibility(View.INVISIBLE);
        map = new HashMap<>();
        initView();
    }

    public void initView() {

        provinceList = (ListView) findViewById(R.id.province_list);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Hiding the district list on each new province keeps the previous city's
                // districts out of view until a city is picked again.
                areaList.setVisibility(View.INVISIBLE);
                province = "";
                // The name comes from the row's TextView with id body, not from the position, so
                // it must equal the map keys exactly, which holds because both come from the same
                // parse.
                TextView tv = (TextView) view.findViewById(R.id.body);
                province = tv.getText().toString().trim();
                updateCity(province);

            }
        });
        cityList = (ListView) findViewById(R.id.city_list);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                areaList.setVisibility(View.VISIBLE);
                city = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
                city = tv.getText().toString().trim();
                // For 中山市 the result carries only province and city, with no area extra.
                if (city.equals("中山市")) {
                    Intent intent = new Intent();
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    setResult(1003, intent);
                    finish();
                }
                updateArea(city);
            }
        });
        areaList = (ListView) findViewById(R.id.area_list);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                areaList.setVisibility(View.VISIBLE);
                area = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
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

    /**
     * 根据当前的省，更新市的ListView的数据
     */
    private void updateCity(String pro) {
        // The city map is keyed by the exact province name shown in the list.
        String[] cities = mCitiesDataMap.get(pro);
        for (int i = 0; i < cities.length; i++) {
            adapter = new ArrayAdapter(SelectCityActivity.this, R.layout.listitem_city, cities);
            cityList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * 根据当前的市，更新县的ListView的数据
     */
    private void updateArea(String city) {
        String[] areas = mAreaDataMap.get(city);
        // When a city has no entry in the district map, the district list keeps whatever adapter
        // it had before.
        if (areas != null) {
            adapter = new ArrayAdapter(SelectCityActivity.this, R.layout.listitem_city, areas);
            areaList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The asset is read and parsed again on every resume, which rebuilds the province array,
        // overwrites same-named map entries and posts message 1 again.
        getJson("address.txt", this);

    }

    /**
     * Joins every line of the asset without separators, hands the text to getCity and returns the
     * same text; on IOException it passes along whatever was read before the error.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Dropping line breaks keeps valid JSON intact, since breaks may appear only as
                // whitespace between tokens.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        getCity(stringBuilder.toString());
        return stringBuilder.toString();
    }

    List listCity = new ArrayList();
    List listCountry = new ArrayList();
    List listPrivate = new ArrayList();

    List<City_Address.CitiesBean> cityBean = new ArrayList<>();
    List<City_Address.countryBean> countiesBean = new ArrayList<>();
    private String[] mCitiesDatas;
    private String[] mAreaDatas;

    /**
     * Static, so every instance of this activity shares it, and each parse replaces it.
     */
    static List<City_Address> cityBeanList;

    private void getCity(String cityMsg) {
        Gson gson = new Gson();
        // The text must be a JSON array at the top level; Gson maps each element to one
        // City_Address.
        JsonArray array = new JsonParser().parse(cityMsg).getAsJsonArray();
        cityBeanList = new ArrayList<City_Address>();
        for (final JsonElement country : array) {
            City_Address cityAddress = gson.fromJson(country,
                    City_Address.class);
            cityBeanList.add(cityAddress);
        }
        // Sized to the province count, so index i follows the order of the file.
        mProvinceDatas = new String[cityBeanList.size()];
        for (int i = 0; i < cityBeanList.size(); i++) {
            cityBean = cityBeanList.get(i).getCities();
            listPrivate.add(cityBeanList.get(i).getAreaName());
            String mProvinceStr = cityBeanList.get(i).getAreaName();
            mProvinceDatas[i] = mProvinceStr;
            Log.i(tag, "省---  " + mProvinceStr);
            // A new array is made for each province and each city before it is stored in a map, so
            // reassigning these fields later leaves the stored entries unchanged.
            mCitiesDatas = new String[cityBean.size()];
            for (int j = 0; j < cityBean.size(); j++) {
                countiesBean = cityBean.get(j).getCounties();
                listCity.add(cityBean.get(j).getAreaName());
                String mCityStr = cityBean.get(j).getAreaName();
                mCitiesDatas[j] = mCityStr;
                Log.i(tag, "市00  " + mCityStr);
                mAreaDatas = new String[countiesBean.size()];
                for (int z = 0; z < countiesBean.size(); z++) {
                    mAreaDatas[z] = countiesBean.get(z).getAreaName();
                    listCountry.add(countiesBean.get(z).getAreaName());
                    Log.i(tag, "区---  " + countiesBean.get(z).getAreaName());
                }
                // City names are keys across all provinces, so two cities with the same name keep
                // only the districts of the one parsed last.
                mAreaDataMap.put(mCityStr, mAreaDatas);
            }
            mCitiesDataMap.put(mProvinceStr, mCitiesDatas);
        }
        // 发送完成解析的消息
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
