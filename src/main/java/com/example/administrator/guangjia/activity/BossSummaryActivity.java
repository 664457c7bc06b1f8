/*
 * Shows the current user's teams in a grid, with pull-to-refresh, and opens a per-team summary
 * screen when a cell is tapped. onCreate wires the views and then calls getData, which POSTs the
 * session fields plus page and rows. When the response code is 1, adapterList is replaced
 * with the returned list and initData rebuilds the adapter and sets the empty-state view.
 * adapterList is the shared state: getData fills it, the adapter draws from it, and onItemClick
 * indexes into it by grid position.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *  老板的工作总结
 */
public class BossSummaryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView gv;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    /**
     * Sent as the paging parameters; page is only ever set to 1 here, so every request asks for
     * the first 100 rows.
     */
    private int rows =100;
    private int page =1;
    private List<TeamBean> adapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_summmary);
        setTitle("工作总结", "");
        // Views must be looked up before getData runs, because its callbacks use
        // swipeRefreshLayout, gv and nodata.
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        gv = (GridView) findViewById(R.id.gv);
        // Taps are handled by this activity's own onItemClick.
        gv.setOnItemClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        // 刷新监听。
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads the first page, and the result replaces the grid's
                // contents instead of adding to them.
                page =1;
                getData();
            }
        });
    }

    private void getData() {
        // Defaults to -1 when nothing is stored, which never matches the 4 checked below, so lobby
        // is then not sent.
        int sf = SpUtil.getInt(this, "shenfeng", -1);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // device_token is an inherited field, not set in this class.
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        // The extra lobby=1 parameter is added only when the stored shenfeng value equals 4.
        if(sf==4){
            params.addBodyParameter("lobby", "1");
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getListTeam, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The spinner is stopped first in both callbacks, so it is dismissed even when
                // parsing fails or the code is not 1.
                swipeRefreshLayout.setRefreshing(false);//取消刷新
                Log.i("获取战区列表获取战区列表", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // getInt, getString and getJSONArray throw JSONException on a missing key; the
                    // catch below only logs it, and the list stays unchanged.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        List<TeamBean> mDataList = new Gson().fromJson(js.toString(),
                                new TypeToken<List<TeamBean>>() {
                                }.getType());

                        // A null or empty result empties adapterList, so initData shows the
                        // empty-state view.
                        // Clearing and refilling keeps the same list instance that the adapter
                        // and onItemClick use.
                        adapterList.clear();
                        if (mDataList != null) {
                            adapterList.addAll(mDataList);
                        }
                        initData();
                    } else {
                        ToastUtil.showToast( msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                swipeRefreshLayout.setRefreshing(false);//取消刷新
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
         // Each successful load builds a new adapter over adapterList, and each cell shows the
         // team image and team name.
         adapter = new CommonAdapter<TeamBean>(this, adapterList,R.layout.item_laobang1) {
            @Override
            public void convert(ViewHolder helper, TeamBean item, int position) {
                ImageView head= (ImageView) helper.getView(R.id.head);

                GlideUtil.GlideImageForYuan(item.getTeamImage(),head,R.drawable.huangbi,90);
                helper.setText(R.id.zhanqu,item.getTeamName());

            }

        };
        gv.setAdapter(adapter);
        // An empty list shows the empty-state view; otherwise it is hidden.
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position maps straight to an index in adapterList, because the adapter was
        // built on that list. The team id is turned into a String extra named id.
        if (adapterList!=null) {
            Intent intent = new Intent();
            intent.setClass(this, TeamSummaryActivity.class);
            intent.putExtra("id", adapterList.get(position).getTeamId()+"");
            startActivity(intent);
        }
    }

}
