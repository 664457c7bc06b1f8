/*
 * Shows the current user's team names in a spinner and a list of people with photo, name, team and
 * join date. onCreate finds the two views, then initData sends two POST requests through xUtils
 * with the stored userId, page 1 and 20 rows. Each response is parsed with Gson and fills its own
 * view: the team response builds the spinner's ArrayAdapter, and the person response builds a
 * CommonAdapter for the list. The two calls don't wait on each other, so either view may fill
 * first, and a failure in either only shows a toast.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BossPersonBean;
import com.example.administrator.guangjia.bean.ScreenBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.CircleImageView;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenWarZoneActivity extends BaseActivity {

    private Spinner spinner;
    private LoadMoreListView bossShowRecycler;
    /**
     * Maps team id, as a string, to team name; it is rebuilt on each team response and used only
     * to collect the names for the spinner.
     */
    private Map<String, String> map;
    private List<String> listSpinner;
    /**
     * Adapter for the people list; it is replaced each time a person response arrives.
     */
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_war_zone);
        initView();
        initData();
    }

    private void initView() {
        spinner = (Spinner) findViewById(R.id.war_zone_screen);
        bossShowRecycler = (LoadMoreListView) findViewById(R.id.boss_show_recycler);
    }

    private void initData() {
        // Holds an empty string when no userId was saved, and the requests are still sent with
        // that value.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", "1");
        params.addBodyParameter("rows", "20");
        //战区下拉
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.ListDirectLineTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                listSpinner = new ArrayList<>();
                map = new HashMap<>();
                String s = responseInfo.result;
                Gson gson = new Gson();
                ScreenBean screen = gson.fromJson(s, ScreenBean.class);
                List<ScreenBean.InfoEntity> listScreenBean = screen.getInfo();
                // Keying by team id keeps one name per id: ids 3 "A" and 3 "B" leave just "B".
                for (int i = 0; i < listScreenBean.size(); i++) {
                    map.put(listScreenBean.get(i).getTeamId() + "", listScreenBean.get(i).getTeamName());
                }
                // HashMap iteration order is unspecified, so the spinner's order need not match
                // the order the server sent.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String mapKey = entry.getValue();
                    listSpinner.add(mapKey);
                }
                // This local adapter hides the field of the same name, which holds the people
                // list's adapter.
                ArrayAdapter<String> adapter=new ArrayAdapter(ScreenWarZoneActivity.this,android.R.layout.simple_spinner_item,listSpinner);
                spinner.setAdapter(adapter);
                spinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
        //名单列表请求
        RequestParams paramsList = new RequestParams();
        paramsList.addBodyParameter("deviceToken", device_token);
        paramsList.addBodyParameter("deviceType", "android");
        paramsList.addBodyParameter("verCode", UrlUtil.code);
        paramsList.addBodyParameter("userId", id);
        paramsList.addBodyParameter("page", "1");
        paramsList.addBodyParameter("rows", "20");
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.ListDirectLineUser, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String s = responseInfo.result;
                Gson gson = new Gson();
                BossPersonBean screen = gson.fromJson(s, BossPersonBean.class);
                List<BossPersonBean.InfoEntity> bossInfo=screen.getInfo();
                // convert runs for each row shown and fills one boss_item row from one InfoEntity.
                adapter=new CommonAdapter<BossPersonBean.InfoEntity>(ScreenWarZoneActivity.this,bossInfo,R.layout.boss_item) {
                    @Override
                    public void convert(ViewHolder helper, BossPersonBean.InfoEntity item, int position) {
                        CircleImageView circleImageView= (CircleImageView) helper.getView(R.id.boss_worker_img);
                        GlideUtil.GlideImageDefault(item.getHeadImage(),circleImageView);
                        helper.setText(R.id.boss_person_name,"姓名："+item.getRealName());
                        helper.setText(R.id.boss_person_war_zone,"战区："+item.getTeamName());
                        // createTime goes through DateUtils.longtoData2 to become display text
                        // before the join-date label is added.
                        helper.setText(R.id.boss_person_time,"入职日期："+ DateUtils.longtoData2(item.getCreateTime()));
                    }
                };
                bossShowRecycler.setAdapter(adapter);
                Log.e("zzz","person:"+s);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
