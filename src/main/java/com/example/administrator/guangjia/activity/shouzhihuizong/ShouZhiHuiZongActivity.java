/*
 * Shows an income and expense summary (running totals and same-month figures) that can be narrowed
 * by four cascading NiceSpinner filters. Choosing an entry in one spinner stores its id, clears
 * the ids of the levels below it, asks the server for the next level's list and requests a new
 * summary. Each list getter puts a "全部" entry first, so position 0 means no filter at that level.
 * Every request goes through OkGoUtil.getHttp1 with this activity as callback, and onSuccess tells
 * the answers apart by request code. All requests use the parameter map inherited from
 * BaseActivity, so each caller clears or rebuilds it before use.
 */
package com.example.administrator.guangjia.activity.shouzhihuizong;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.FangMianJunListBean;
import com.example.administrator.guangjia.activity.shouzhihuizong.bean.KeShiBean;
import com.example.administrator.guangjia.activity.shouzhihuizong.bean.ShouZhiHuiZongBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouZhiHuiZongActivity extends BaseActivity implements View.OnClickListener, HttpCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Spinner labels for the four levels; index 0 is the "全部" entry and index i + 1 names the bean
     * at index i of the matching bean list below.
     */
    private List<String> data_fangmianjun = new ArrayList<>();
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String> data_zhanqu = new ArrayList<>();
    private List<String> data_keshi = new ArrayList<>();
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private NiceSpinner mSpinnerFangmainjun;
    private NiceSpinner mSpinnerJituanjun;
    private NiceSpinner mSpinnerZhanqu;
    private NiceSpinner mSpinnerKeshi;
    private SwipeRefreshLayout mDaishouRefresh;
    private TextView mTvShouzhiZongTouRu;
    private TextView mTvShouzhiZongShouRu;
    private TextView mTvShouzhiZongLiRun;
    private TextView mTvShouzhiYueTouRu;
    private TextView mTvShouzhiYueShouRu;
    private TextView mTvShouzhiYueLiRun;
    /**
     * Beans parsed from the list responses; each listener reads entry position - 1, so a list must
     * be filled before its spinner can report a position above 0.
     */
    private List<FangMianJunListBean.DataEntity.ListEntity> data_fmj;
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<KeShiBean.DataEntity.ListEntity> data_ks;
    /**
     * Ids of the current selection at each level; an empty string means no filter, and onRefresh
     * leaves such a level out of the request.
     */
    private String armyId_fangmainjun = "";
    private String groupId_jituanju = "";
    private String teamId_zhanqu = "";
    private String departId_keshi = "";
    /**
     * Last summary parsed in onSuccess; it is set to null whenever a new summary request starts.
     */
    private ShouZhiHuiZongBean.DataEntity dataList;

    /**
     * Request codes passed to getHttp1 and handed back to onSuccess, which picks the parser for
     * each response by them.
     */
    private final int FANGMIANJUN = 200, JITUANJUNLIST = 201, ZHANQULIST = 202, KESHILIST = 203, SHOUZHIHUIZONG = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_zhi_hui_zong);

        // initView must run first, because initPager and setClickListener both use the view fields
        // it fills.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mDaishouRefresh.setOnRefreshListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mSpinnerFangmainjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "全部" entry, so a real army sits at position - 1 in data_fmj;
                // for example position 2 reads data_fmj.get(1).
                if (position > 0) {
                    armyId_fangmainjun = data_fmj.get(position - 1).getArmyId() + "";
                    // Picking an army clears the lower-level ids, so the summary is filtered by
                    // armyId alone.
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    departId_keshi = "";
                    dataList = null;
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                } else if (position == 0) {
                    dataList = null;
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    departId_keshi = "";
                    armyId_fangmainjun = "";
                    map.clear();
                }
                // getJiTuanJunList adds its user, paging, armyId and device fields to map without
                // clearing it, and the same map object then goes to getData, which adds the token.
                // With position 0 the group list is requested with an empty armyId.
                getJiTuanJunList();
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    groupId_jituanju = data_jtj.get(position - 1).getGroupId() + "";
                    teamId_zhanqu = "";
                    departId_keshi = "";
                    // getZhanQuList clears map and fills it for its own request, so the summary
                    // parameters are put back into map after it returns.
                    getZhanQuList();
                    dataList = null;
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                } else if (position == 0) {
                    dataList = null;
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    departId_keshi = "";
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    teamId_zhanqu = data_zq.get(position - 1).getTeamId() + "";
                    departId_keshi = "";
                    // getKeShiList clears map, so the summary map is rebuilt only after that call.
                    getKeShiList();
                    dataList = null;
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                } else if (position == 0) {
                    dataList = null;
                    teamId_zhanqu = "";
                    departId_keshi = "";
                    map.clear();
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerKeshi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The deepest level: no further list is loaded, and the department id is added to
                // the three ids above it.
                if (position > 0) {
                    departId_keshi = data_ks.get(position - 1).getDepartId() + "";
                    dataList = null;
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                    map.put(AppConfig.departId, departId_keshi + "");
                } else if (position == 0) {
                    dataList = null;
                    departId_keshi = "";
                    map.clear();
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the army list and the group list, the latter with armyId still empty on first start,
     * then clears map so the first summary goes out with only the token.
     */
    private void initPager() {
        mTvTitleName.setText("收支汇总");
        getFangMianJunList();
        getJiTuanJunList();
        map.clear();
        getData(map);
    }

    /**
     * Writes the token into the caller's map, so the map passed in is changed, then sends the
     * summary request; the answer comes back to onSuccess under SHOUZHIHUIZONG.
     */
    private void getData(Map<String, String> map) {
        map.put(AppConfig.token, token);
        OkGoUtil.getHttp1(SHOUZHIHUIZONG, UrlUtil.url_ShouZhiHuiZong, map, this);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mSpinnerFangmainjun = (NiceSpinner) findViewById(R.id.spinner_fangmainjun);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerKeshi = (NiceSpinner) findViewById(R.id.spinner_keshi);
        mDaishouRefresh = (SwipeRefreshLayout) findViewById(R.id.daishou_refresh);
        mTvShouzhiZongTouRu = (TextView) findViewById(R.id.tv_shouzhi_zongTouRu);
        mTvShouzhiZongShouRu = (TextView) findViewById(R.id.tv_shouzhi_zongShouRu);
        mTvShouzhiZongLiRun = (TextView) findViewById(R.id.tv_shouzhi_zongLiRun);
        mTvShouzhiYueTouRu = (TextView) findViewById(R.id.tv_shouzhi_YueTouRu);
        mTvShouzhiYueShouRu = (TextView) findViewById(R.id.tv_shouzhi_YueShouRu);
        mTvShouzhiYueLiRun = (TextView) findViewById(R.id.tv_shouzhi_YueLiRun);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back area is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
        }
    }

    /**
     * Resets the department labels to the single "全部" entry and requests the departments of the
     * selected team; the team id is appended to the URL, so map is cleared and carries no
     * parameters.
     */
    private void getKeShiList() {
        data_keshi.clear();
        data_keshi.add("全部");
        map.clear();
        OkGoUtil.getHttp1(KESHILIST, UrlUtil.url_HuoQuKeShiList + teamId_zhanqu, map, this);
    }


    /**
     * Team list for the selected group: groupId is sent together with the user, paging and device
     * fields taken from BaseActivity.
     */
    private void getZhanQuList() {
        data_zhanqu.clear();
        data_zhanqu.add("全部");
        map.clear();
        map.put(AppConfig.userId, "" + userId);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "" + rows);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put(AppConfig.groupId, groupId_jituanju);
        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map, this);
    }

    /**
     * Unlike the other list getters this one does not clear map first, so any keys already in it
     * go out with the request; armyId is sent even when empty.
     */
    private void getJiTuanJunList() {
        data_jituanjun.clear();
        data_jituanjun.add("全部");
        map.put(AppConfig.userId, "" + userId);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.armyId, "" + armyId_fangmainjun);
        map.put(AppConfig.rows, "" + rows);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map, this);
    }

    /**
     * Resets the army labels to "全部" and requests the full army list with no parameters.
     */
    private void getFangMianJunList() {
        data_fangmianjun.clear();
        data_fangmianjun.add("全部");
        map.clear();
        OkGoUtil.getHttp1(FANGMIANJUN, UrlUtil.url_HuoQuFangMianJunList, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode) {
            // Army, department and summary answers share one shape, code, message and data; the
            // group and team answers use code, msg and an info array instead.
            case FANGMIANJUN:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The cast needs code to be parsed as an Integer; any other type throws, lands
                    // in the catch below and leaves the spinner unchanged.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                        JSONArray arrayList = (JSONArray) jsonObject1.get("list");
                        data_fmj = new Gson().fromJson(arrayList.toString(), new TypeToken<List<FangMianJunListBean.DataEntity.ListEntity>>() {
                        }.getType());
                        for (int i = 0; i < data_fmj.size(); i++) {
                            data_fangmianjun.add(data_fmj.get(i).getArmyName());
                        }
                        if (data_fangmianjun.size() > 0)
                            mSpinnerFangmainjun.attachDataSource(data_fangmianjun);
                        // Here the message is shown only when code is 1; with any other code
                        // nothing is shown.
                        ToastUtil.showToast(msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JITUANJUNLIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // Group names are appended after "全部", keeping label index i + 1 aligned
                        // with data_jtj index i.
                        JSONArray info = jsonObj.getJSONArray("info");
                        data_jtj = new Gson().fromJson(info.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        for (int i = 0; i < data_jtj.size(); i++) {
                            data_jituanjun.add(data_jtj.get(i).getGroupName());
                        }
                        if (data_jituanjun.size() > 0) mSpinnerJituanjun.attachDataSource(data_jituanjun);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ZHANQULIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        data_zq = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        for (int i = 0; i < data_zq.size(); i++) {
                            // Same alignment as above: team label i + 1 belongs to data_zq index
                            // i, which the team listener relies on.
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0) mSpinnerZhanqu.attachDataSource(data_zhanqu);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case KESHILIST:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                        JSONArray arrayList = (JSONArray) jsonObject1.get("list");
                        data_ks = new Gson().fromJson(arrayList.toString(), new TypeToken<List<KeShiBean.DataEntity.ListEntity>>() {
                        }.getType());
                        for (int i = 0; i < data_ks.size(); i++) {
                            // Department label i + 1 belongs to data_ks index i, read back by the
                            // department listener.
                            data_keshi.add(data_ks.get(i).getDepartName());
                        }
                        if (data_keshi.size() > 0)
                            mSpinnerKeshi.attachDataSource(data_keshi);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SHOUZHIHUIZONG:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        // Gson maps the whole data object onto DataEntity; the result is kept in
                        // dataList and shown by setPagerData.
                        dataList = new Gson().fromJson(data.toString(), ShouZhiHuiZongBean.DataEntity.class);
                        setPagerData(dataList);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setPagerData(ShouZhiHuiZongBean.DataEntity dataList) {
        // Grouping is off, so a value like 12345.5 shows as 12345.5 rather than 12,345.5; the
        // default instance also rounds to at most three fraction digits, so 1.23456 becomes 1.235,
        // and the decimal sign follows the device locale.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        // The first three views take the same-month figures, the last three take the running
        // totals.
        mTvShouzhiYueTouRu.setText(nf.format(dataList.getSameMonthDepart()) + "");
        mTvShouzhiYueShouRu.setText(nf.format(dataList.getSameMonthInvest()) + "");
        mTvShouzhiYueLiRun.setText(nf.format(dataList.getSameMonthProfit()) + "");
        mTvShouzhiZongTouRu.setText(nf.format(dataList.getDepartment()) + "");
        mTvShouzhiZongShouRu.setText(nf.format(dataList.getTotalInvest()) + "");
        mTvShouzhiZongLiRun.setText(nf.format(dataList.getProfit()) + "");
    }


    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
    }


    @Override
    public void onRefresh() {
        // Rebuilds the summary request from the stored ids, leaving out any level whose id is
        // empty, so an unfiltered refresh sends only the token.
        dataList = null;
        page = 1;
        map.clear();
        if (!TextUtils.isEmpty(armyId_fangmainjun)) map.put(AppConfig.armyId, armyId_fangmainjun + "");
        if (!TextUtils.isEmpty(groupId_jituanju))
            map.put(AppConfig.groupId, groupId_jituanju + "");
        if (!TextUtils.isEmpty(teamId_zhanqu)) map.put(AppConfig.teamId, teamId_zhanqu + "");
        if (!TextUtils.isEmpty(departId_keshi))
            map.put(AppConfig.departId, departId_keshi + "");
        getData(map);
        // The indicator is turned off right after getData returns, not when the answer reaches
        // onSuccess.
        mDaishouRefresh.setRefreshing(false);
    }
}
