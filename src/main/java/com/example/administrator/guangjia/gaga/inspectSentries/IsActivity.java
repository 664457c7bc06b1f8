/*
 * Fetches one page of records by POST, turns the returned JSON array into InfoBean objects through
 * the handler, gives each an upper-case initial taken from its real name, sorts them with
 * PinyinComparator and shows them in the ListView with a letter header on the first row of each
 * group. adapterList is the one shared list: the handler fills it, initData sorts it in place, and
 * the adapter, getPositionForSection and the click handler all read it, so positions, section
 * lookups and clicks all refer to the same order. The SideBar jumps to the first row of a touched
 * letter, and tapping a row opens LeaveOffice_AuditActivity for that record.
 */
package com.example.administrator.guangjia.gaga.inspectSentries;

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
import com.example.administrator.guangjia.ZhaoPinActivity.LeaveOffice_AuditActivity;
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

public class IsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    private List<InspectSentriesBean.InfoBean> adapterList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * network callback are handled on that thread, where the list and adapter may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 100 is the only message sent, by getData when the server answers with code 1;
                // obj is then the "info" array.
                case 100: {
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // Gson reads the array's JSON text back into a typed list through the
                    // anonymous TypeToken, which keeps the InfoBean element type that a plain List
                    // class would lose.
                    List<InspectSentriesBean.InfoBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<InspectSentriesBean.InfoBean>>() {
                    }.getType());
                    Log.d("疾病大小", mDataList.size() + "");
                    // Rows are appended rather than replaced, then initData recomputes letters,
                    // re-sorts and builds a new adapter.
                    adapterList.addAll(mDataList);
                    initData();

                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease);
        ButterKnife.bind(this);
        initView();
        // Views are bound and the SideBar listener set before the request starts, because the
        // handler later calls initData, which uses lv.
        getData();
    }

    private void initView() {
        setTitle("查岗", "");
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                // -1 means no row has that letter, so the list is left where it is.
                if (position != -1) {
                    lv.setSelection(position);
                }
            }
        });
    }

    private void getData() {
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Only the first page of up to 20 rows is requested; nothing here asks for later pages.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("rows", "20");
        params.addBodyParameter("userId", SpUtil.getString(IsActivity.this, "userId", ""));
        params.addBodyParameter("isDel", "0");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.chaGang, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("基础数据基础数据基础数据", responseInfo.result.toString());
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 is the success case; any other code shows the server's msg and leaves
                    // the list empty.
                    if (code == 1) {
                        Log.e("6666666", "onSuccess: ");
                        JSONArray array = jsonObj.getJSONArray("info");
                        // The array is handed to the handler instead of being used here, so list
                        // and adapter changes go through the main-thread handler.
                        handler.obtainMessage(100, array).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    // A malformed body or a missing field is only logged; the user sees no
                    // message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }

    private void initData() {
        // 根据a-z进行排序源数据
        CharacterParser characterParser = CharacterParser.getInstance();
        for (InspectSentriesBean.InfoBean bean : adapterList) {
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(bean.getRealName());
            // Takes the first character of getSelling's result, so that result must be non-empty;
            // for example, a result starting with 'w' gives "W".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setSortLetters(sortString.toUpperCase());
            } else {
                bean.setSortLetters("#");
            }

        }
        // 根据a-z进行排序

        Collections.sort(adapterList, new PinyinComparator());
        // Sorting has to happen before the adapter is built, because convert and
        // getPositionForSection compare a row's index with the first index of its letter.
        CommonAdapter<InspectSentriesBean.InfoBean> adapter = new CommonAdapter<InspectSentriesBean.InfoBean>(IsActivity.this, adapterList, R.layout.item_disease) {
            @Override
            public void convert(ViewHolder helper, InspectSentriesBean.InfoBean item, final int position) {
                TextView catalog = helper.getView(R.id.catalog);
                TextView tv_name = helper.getView(R.id.tv_name);
                int section = item.getSortLetters().charAt(0);
                // A row shows the letter header only when it is the first row with that letter;
                // with letters A, A, C the headers appear on rows 0 and 2, and row 1 hides its
                // catalog.
                if (position == getPositionForSection(section)) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText(item.getSortLetters());
                } else {
                    catalog.setVisibility(View.GONE);
                }
                tv_name.setText(item.getRealName());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first match, so with letters A, A, C section 'C'
        // gives 2 and 'B' gives -1; headers work only because sorting makes equal letters
        // adjacent.
        for (int i = 0; i < adapterList.size(); i++) {
            String sortStr = adapterList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            // The clicked position indexes adapterList directly, which matches the row shown
            // because the adapter displays this same list in the same order.
            InspectSentriesBean.InfoBean infoBean = adapterList.get(position);
            Intent intent = new Intent(IsActivity.this, LeaveOffice_AuditActivity.class);
            // infoId is passed as a String, and type is always the fixed value "jw".
            intent.putExtra("infoId", "" + infoBean.getInfoId());
            intent.putExtra("type", "jw");
            startActivity(intent);
        }

    }
}
