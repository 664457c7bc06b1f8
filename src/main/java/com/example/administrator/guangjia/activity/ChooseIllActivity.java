/*
 * Picker for one entry of the patient forms' base lists. The caller hands over the cached server
 * JSON under "json" and the list to show under "type":
 *   "ill"     -> diseases (dId, dName)        病种
 *   "work"    -> works (wId, wName)           职业
 *   "from"    -> sources (sId, sName)         信息来源
 *   "addfrom" -> info (sId, sName)            任务来源 (the work-record sources reply)
 * A tap answers with result code 200 (callers check for 200 or for "not cancelled") carrying the
 * name under "name" and "name_up_data" and the id as an int under "id"; back answers
 * RESULT_CANCELED.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChooseIllActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lvIll;
    private List<String> names = new ArrayList<>();
    private List<Integer> ids = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ill);
        String type = getIntent().getStringExtra("type");
        String json = getIntent().getStringExtra("json");
        lvIll = (ListView) findViewById(R.id.lv_ill);
        lvIll.setOnItemClickListener(this);
        if ("ill".equals(type)) {
            setTitle("选择病种", "");
            readList(json, "diseases", "dId", "dName");
        } else if ("work".equals(type)) {
            setTitle("选择职业", "");
            readList(json, "works", "wId", "wName");
        } else if ("addfrom".equals(type)) {
            setTitle("选择来源", "");
            readList(json, "info", "sId", "sName");
        } else {
            setTitle("选择信息来源", "");
            readList(json, "sources", "sId", "sName");
        }
        lvIll.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Fills names and ids from the array under listKey; a missing or unreadable list leaves the
     * picker empty and says so.
     */
    private void readList(String json, String listKey, String idKey, String nameKey) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONObject(json).optJSONArray(listKey);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ids.add(item.optInt(idKey));
                    names.add(item.optString(nameKey));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (names.isEmpty()) {
            ToastUtil.showToast("没有可选的数据");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("name", names.get(position));
        data.putExtra("name_up_data", names.get(position));
        data.putExtra("id", ids.get(position).intValue());
        setResult(200, data);
        finish();
    }
}
