package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TongjiIllInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 病种统计：人员统计（PeopleFragment）饼图里点一块进来，Intent 带统计类型 "type"（sourceTreat）、
 * 时间范围 "yao" 和所点那一块的统计 id "sid"。向 UrlUtil.peopleDate 查这一块下的病种分布
 * （回复解析成 TongjiIllInfo），逐行显示病种名称、人数和占比。
 */
public class TongjibingActivity extends BaseActivity {
    private ListView lvTongji;
    private TextView tvTotal;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String tag = "病种统计";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_bing);
        setTitle("病种统计", "");
        tvTotal = (TextView) findViewById(R.id.tv_tongji_total);
        lvTongji = (ListView) findViewById(R.id.lv_tongji);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        lvTongji.setAdapter(adapter);
        lvTongji.setEmptyView(findViewById(R.id.nodata));
        getData();
    }

    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        String type = getIntent().getStringExtra("type");
        String yao = getIntent().getStringExtra("yao");
        String sid = getIntent().getStringExtra("sid");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("type", type == null ? "sourceTreat" : type),
                new OkHttpClientManager.Param("times", yao == null ? "all" : yao),
                new OkHttpClientManager.Param("sId", sid == null ? "" : sid)
        }, new OkHttpClientManager.ResultCallback<TongjiIllInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(tag, "error " + e);
                ToastUtil.showToast("网络偷懒了");
            }

            @Override
            public void onResponse(TongjiIllInfo response) {
                show(response);
            }
        });
    }

    private void show(TongjiIllInfo response) {
        rows.clear();
        int sum = 0;
        if (response.getInfo() != null) {
            for (TongjiIllInfo.InfoBean bean : response.getInfo()) {
                sum += bean.getCount();
            }
            for (TongjiIllInfo.InfoBean bean : response.getInfo()) {
                float percent = sum == 0 ? 0 : bean.getCount() * 100f / sum;
                rows.add(bean.getDName() + "：" + bean.getCount() + " 人（" + String.format("%.1f", percent) + "%）");
            }
        }
        tvTotal.setText("合计：" + sum + " 人");
        tvTotal.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
