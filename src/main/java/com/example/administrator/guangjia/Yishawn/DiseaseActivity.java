/*
 * Lets the user pick a disease from an alphabetical list and returns the choice to the caller as a
 * result. getData posts the user id and, on code 1, passes the reply's diseases array to the
 * handler. The handler parses it with Gson into adapterList and calls initData. initData tags each
 * DiseaseBean with an upper-case first pinyin letter or "#", sorts the list with PinyinComparator
 * and builds the adapter. getPositionForSection finds the first row carrying a given letter; the
 * SideBar uses it to jump and the row binder uses it to place letter headers.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.PinyinComparator;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.cityselect.CharacterParser;
import com.example.administrator.guangjia.view.cityselect.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择疾病
public class DiseaseActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Filled from the reply and sorted in initData. Its order is the order of the rows and of the
     * positions passed to onItemClick.
     */
    private List<DiseaseBean> adapterList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<DiseaseBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<DiseaseBean>>() {
                    }.getType());
                    Log.d("疾病大小", mDataList.size() + "");
                    // Rows are appended without clearing first. getData is only called from
                    // onCreate, so the list starts empty.
                    adapterList.addAll(mDataList);
                    initData();
                    break;
            }
        }
    };


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.sidebar)
    SideBar sidebar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease);
        ButterKnife.bind(this);
        initView();

        getData();
    }

    private void initView() {

        setTitle("疾病", "");

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter, for example 'C', is looked up. A
                // result of -1 means no disease starts with that letter, so the list stays where
                // it is.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv.setSelection(position);
                }
            }
        });

    }


    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getBaseData, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("基础数据基础数据基础数据", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On any code other than 1, only the server's msg is shown and the list stays
                    // empty.
                    if (code == 1) {
                        JSONArray array = jsonObj.getJSONArray("diseases");
                        handler.obtainMessage(100, array).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void initData() {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (DiseaseBean bean : adapterList) {
            // The name is turned into pinyin so that Chinese names can be grouped under a Latin
            // letter.
            String pinyin = characterParser.getSelling(bean.getDName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // For example, a pinyin starting with "g" gives "G". A first character that is not
                // A to Z falls into the "#" group.
                bean.setSortLetters(sortString.toUpperCase());
            } else {
                bean.setSortLetters("#");
            }
        }

        // 根据a-z进行排序源数据
        Collections.sort(adapterList, new PinyinComparator());

        // The sort must run before the adapter is built and before any header lookup.
        // getPositionForSection returns the first match, so headers only group correctly when rows
        // with the same letter sit next to each other.
        CommonAdapter<DiseaseBean> adapter = new CommonAdapter<DiseaseBean>(this, adapterList, R.layout.item_disease) {

            @Override
            public void convert(ViewHolder helper, DiseaseBean item, int position) {
                TextView catalog = helper.getView(R.id.catalog);
                TextView tv_name = helper.getView(R.id.tv_name);
                // 根据position获取分类的首字母的Char ascii值
                int section = item.getSortLetters().charAt(0);
                // A row shows its letter header only when it is the first row with that letter.
                // For example, with letters A, A, B the headers appear at positions 0 and 2.
                if (position == getPositionForSection(section)) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText(item.getSortLetters());
                } else {
                    catalog.setVisibility(View.GONE);
                }
                tv_name.setText(item.getDName());
            }
        };

        lv.setAdapter(adapter);
        // The click listener is attached only after the data is bound, so taps cannot reach
        // onItemClick before the list is filled.
        lv.setOnItemClickListener(this);
    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // Scans from the top, so the first match wins and the cost grows with the list size. Sort
        // letters are already upper case, so toUpperCase only matters for other input.
        for (int i = 0; i < adapterList.size(); i++) {
            String sortStr = adapterList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            // section is a character code, so 'B' compares as 66.
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (null != adapterList) {
            DiseaseBean bean = adapterList.get(i);
            Intent intent = new Intent();
            intent.putExtra("DiseaseBean", bean);
            // Returns the chosen DiseaseBean to the caller under the key "DiseaseBean" and closes
            // the screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
