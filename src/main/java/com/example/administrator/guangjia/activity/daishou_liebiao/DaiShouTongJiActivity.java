/*
 * Shows a statistics screen of cumulative and same-month amounts, fetched from the server and
 * filtered through four spinners. Army, group and team form a cascade: picking an army reloads the
 * group list, and picking a group reloads the team list. Every pick rebuilds the shared request
 * map and calls getData, whose reply passes through onSuccess into setPagerData. Each request
 * carries its own request-code constant, and onSuccess switches on that code to route the reply.
 * Each spinner's string list starts with "全部", so position 0 means no filter and position n
 * selects element n-1 of the parsed bean list.
 */
package com.example.administrator.guangjia.activity.daishou_liebiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.DaiShouTongJiBean;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.FangMianJunListBean;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.HospitalListBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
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

/**
 * Receives every network reply through HttpCallback, so onSuccess must tell replies apart by
 * request code rather than by which method sent them. The map, userId, page, rows, token and
 * device_token used below are not declared here and come from BaseActivity.
 */
public class DaiShouTongJiActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener, HttpCallback {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvTitleRight;
    private NiceSpinner mSpinnerFangmainjun;
    private NiceSpinner mSpinnerJituanjun;
    private NiceSpinner mSpinnerZhanqu;
    private NiceSpinner mSpinnerMenzhen;
    private SwipeRefreshLayout mDaishouRefresh;
    private TextView mTvDaishouTongjiAllMoney;
    private TextView mTvDaishouTongjiYishouMoney;
    private TextView mTvDaishouTongjiJuShouMoney;
    private TextView mTvDaishouTongjiJiangJiaMoney;
    private TextView mTvDaishouTongjiWeiShouMoney;
    private TextView mTvDaishouTongjiAllMoneyM;
    private TextView mTvDaishouTongjiYishouMoneyM;
    private TextView mTvDaishouTongjiJuShouMoneyM;
    private TextView mTvDaishouTongjiJiangJiaMoneyM;
    private TextView mTvDaishouTongjiWeiShouMoneyM;

    private boolean isRefresh;

    /**
     * Request codes passed to OkGoUtil.getHttp1 and switched on in onSuccess. Each list uses its
     * own code, so replies can arrive in any order and still reach the right parser.
     */
    private final int FANGMIANJUN = 200;
    private final int JITUANJUNLIST = 201;
    private final int ZHANQULIST = 202;
    private final int SHAIXUANTIME = 203;
    private final int MENZHEN = 204;
    private final int DAISHOUTONGJI = 205;
    /**
     * Display strings for the four spinners. Each list holds "全部" at index 0 before the server
     * names are appended, which keeps spinner position n aligned with bean index n-1.
     */
    private List<String> data_fangmianjun = new ArrayList<>();
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String> data_zhanqu = new ArrayList<>();
    private List<String> data_menzhen = new ArrayList<>();
    /**
     * Parsed server lists that back the spinners. Each stays null until its reply has been parsed,
     * and the spinner listeners index into them with position - 1.
     */
    private List<FangMianJunListBean.DataEntity.ListEntity> data_fmj;
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<HospitalListBean.InfoEntity> data_mz;
    /**
     * Currently selected IDs, held as strings. An empty string means no filter at that level; the
     * values go into request maps and into the detail-screen intent.
     */
    private String armyId_fangmainjun = "";
    private String groupId_jituanju = "";
    private String teamId_zhanqu = "";
    private String hospId_menzhen = "";
    /**
     * Latest statistics result. Every spinner pick sets it to null, and it is replaced only when a
     * DAISHOUTONGJI reply parses successfully.
     */
    private DaiShouTongJiBean.DataEntity dataBean = new DaiShouTongJiBean.DataEntity();
    //已收
    private final String YISHOU = "received";
    //待收
    private final String DAISHOU = "dreceive";
    //拒收
    private final String JUSHOU = "rejection";
    //降价/置换
    private final String JIANGJIA = "cutprice";
    //已收+待收
    private final String YISHOUDAISHOU = "paidAndDreceive";
    //未收
    private final String WEISHOU = "weishou";
    //累计
    private double yishou_money_all = 0;
    private double weishou_money_all = 0;
    private double jushou_money_all = 0;
    private double jiangjia_money_all = 0;
    private double daishou_money_all = 0;
    //当月同期
    private double yishou_money_month = 0;
    private double weishou_money_month = 0;
    private double jushou_money_month = 0;
    private double jiangjia_money_month = 0;
    private double daishou_money_month = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_shou_tong_ji);
        // initView must run first, because initPager and setClickListener both dereference the
        // view fields it fills.
        initView();
        initPager();
        setClickListener();
    }

    /**
     * 获取战区的List
     */
    private void getZhanQuList() {
        // The list is rebuilt from "全部" on every call so that teams of a previously chosen group
        // do not remain, and the server names are appended after it in onSuccess.
        data_zhanqu.clear();
        data_zhanqu.add("全部");
        // Clears the shared map and fills it with team-list parameters. The group listener
        // therefore refills the map for its statistics request only after this call returns.
        map.clear();
        map.put(AppConfig.userId, "" + userId);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "" + rows);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // An empty groupId_jituanju asks for teams without a group filter.
        map.put(AppConfig.groupId, groupId_jituanju);
        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map, this);
    }

    /**
     * 获取集团军的List
     */
    private void getJiTuanJunList() {
        // Resets the group names to just "全部"; the reply to this request appends the groups of the
        // current army after it.
        data_jituanjun.clear();
        data_jituanjun.add("全部");
        map.put(AppConfig.userId, "" + userId);
        map.put(AppConfig.page, "" + page);
        // armyId_fangmainjun is "" when the army spinner is on "全部", so the group list is then
        // requested without an army filter.
        map.put(AppConfig.armyId, "" + armyId_fangmainjun);
        map.put(AppConfig.rows, "" + rows);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map, this);
    }

    /**
     * 获取方面军列表
     */
    private void getFangMianJunList() {
        // Sends no parameters. The reply appends to data_fangmianjun, which initPager seeded with
        // "全部".
        map.clear();
        OkGoUtil.getHttp1(FANGMIANJUN, UrlUtil.url_HuoQuFangMianJunList, map, this);
    }

    /**
     * 获取门诊的列表
     */
    private void getMenZhenList() {
        map.clear();
        OkGoUtil.getHttp1(MENZHEN, UrlUtil.url_HuoQuMenZhenList, map, this);
    }


    private void setClickListener() {
        mDaishouRefresh.setOnRefreshListener(this);
        mTvTitleRight.setOnClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mTvDaishouTongjiAllMoney.setOnClickListener(this);
        mTvDaishouTongjiAllMoneyM.setOnClickListener(this);                 //当月同期全部


        //区域
        mSpinnerFangmainjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position above 0 maps to data_fmj.get(position - 1); for example, position 2
                // selects data_fmj[1]. The group and team IDs are cleared because they belonged to
                // the previous army.
                if (position > 0) {
                    armyId_fangmainjun = "" + data_fmj.get(position - 1).getArmyId();
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    dataBean = null;
                    map.clear();
                    map.put(AppConfig.armyId, "" + armyId_fangmainjun);
                } else if (position == 0) {
                    dataBean = null;
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    armyId_fangmainjun = "";
                    map.clear();
                }
                // Reloads the group spinner for the new army before the statistics are requested
                // with the army-only map built above.
                getJiTuanJunList();
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //集团军
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position n selects data_jtj[n - 1]. The team choice is cleared and the team list
                // reloaded for this group. Because getZhanQuList clears the shared map, the army
                // and group filters are put back only after it returns.
                if (position > 0) {
                    groupId_jituanju = "" + data_jtj.get(position - 1).getGroupId();
                    teamId_zhanqu = "";
                    getZhanQuList();
                    dataBean = null;
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                    map.put(AppConfig.groupId, "" + groupId_jituanju);
                } else if (position == 0) {
                    dataBean = null;
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //战区
        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position n selects data_zq[n - 1]. The request then carries all three cascade
                // IDs, narrowing the statistics to one team.
                if (position > 0) {
                    teamId_zhanqu = "" + data_zq.get(position - 1).getTeamId();
                    dataBean = null;
                    map.clear();
                    map.put(AppConfig.armyId, "" + armyId_fangmainjun);
                    map.put(AppConfig.groupId, "" + groupId_jituanju);
                    map.put(AppConfig.teamId, "" + teamId_zhanqu);
                } else if (position == 0) {
                    dataBean = null;
                    teamId_zhanqu = "";
                    map.clear();
                    map.put(AppConfig.groupId, "" + groupId_jituanju);
                    map.put(AppConfig.armyId, "" + armyId_fangmainjun);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //门诊
        mSpinnerMenzhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position n selects data_mz[n - 1], and the statistics request then carries only
                // the hospital ID.
                if (position > 0) {
                    hospId_menzhen = "" + data_mz.get(position - 1).getHospId();
                    dataBean = null;
                    map.clear();
                    map.put(AppConfig.hospId, "" + hospId_menzhen);
                } else if (position == 0) {
                    dataBean = null;
                    hospId_menzhen = "";
                    map.clear();
                    map.put(AppConfig.groupId, "" + groupId_jituanju);
                    map.put(AppConfig.armyId, "" + armyId_fangmainjun);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void initPager() {
        mTvTitleName.setText("代收统计");
        mTvTitleRight.setText("详情");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Seeds every spinner list with "全部" before any request goes out, so the names parsed
        // later land at indices 1 to n.
        data_fangmianjun.add("全部");
        data_jituanjun.add("全部");
        data_zhanqu.add("全部");
        data_menzhen.add("全部");
        // Three list requests go out here. Their replies arrive through onSuccess in whatever
        // order the server answers.
        getMenZhenList();
        getFangMianJunList();
        // Runs with armyId_fangmainjun still "", so the initial group list is unfiltered.
        getJiTuanJunList();
        // An empty map plus the token requests the unfiltered totals shown on first open.
        map.clear();
        getData(map);
    }

    private void getData(Map<String, String> map) {
        // Adds the token to whatever filter map the caller built. This writes into the passed map,
        // which is the shared map field in every call shown.
        map.put(AppConfig.token, token);
        OkGoUtil.getHttp1(DAISHOUTONGJI, UrlUtil.url_daiShouTongJi, map, this);
    }


    @Override
    public void onClick(View v) {
        // Only the back area and the title's right text have cases here; other registered views
        // fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the list screen with the current army, group and team IDs, using "" for
                // any level left on "全部".
                Intent intent = new Intent(this, DaiShouLieBiaoActivity.class);
                intent.putExtra(AppConfig.armyId, "" + armyId_fangmainjun);
                intent.putExtra(AppConfig.groupId, "" + groupId_jituanju);
                intent.putExtra(AppConfig.teamId, "" + teamId_zhanqu);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resets page to 1, then re-sends the statistics request with all four current IDs;
        // unselected levels are sent as empty strings.
        page = 1;
        map.clear();
        map.put(AppConfig.armyId, "" + armyId_fangmainjun);
        map.put(AppConfig.groupId, "" + groupId_jituanju);
        map.put(AppConfig.teamId, "" + teamId_zhanqu);
        map.put(AppConfig.hospId, "" + hospId_menzhen);
        getData(map);
        // The indicator is hidden right after the request is issued, not when the reply arrives in
        // onSuccess.
        mDaishouRefresh.setRefreshing(false);
    }


    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpinnerFangmainjun = (NiceSpinner) findViewById(R.id.spinner_fangmainjun);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerMenzhen = (NiceSpinner) findViewById(R.id.spinner_menZhen);
        mDaishouRefresh = (SwipeRefreshLayout) findViewById(R.id.daishou_refresh);
        // Sets a longer pull distance than the SwipeRefreshLayout default before a refresh fires.
        mDaishouRefresh.setDistanceToTriggerSync(350);
        mTvDaishouTongjiAllMoney = (TextView) findViewById(R.id.tv_daishou_tongji_AllMoney);
        mTvDaishouTongjiYishouMoney = (TextView) findViewById(R.id.tv_daishou_tongji_yishouMoney);
        mTvDaishouTongjiJuShouMoney = (TextView) findViewById(R.id.tv_daishou_tongji_JuShouMoney);
        mTvDaishouTongjiJiangJiaMoney = (TextView) findViewById(R.id.tv_daishou_tongji_JiangJiaMoney);
        mTvDaishouTongjiWeiShouMoney = (TextView) findViewById(R.id.tv_daishou_tongji_WeiShouMoney);
        mTvDaishouTongjiAllMoneyM = (TextView) findViewById(R.id.tv_daishou_tongji_AllMoney_M);
        mTvDaishouTongjiYishouMoneyM = (TextView) findViewById(R.id.tv_daishou_tongji_yishouMoney_M);
        mTvDaishouTongjiJuShouMoneyM = (TextView) findViewById(R.id.tv_daishou_tongji_JuShouMoney_M);
        mTvDaishouTongjiJiangJiaMoneyM = (TextView) findViewById(R.id.tv_daishou_tongji_JiangJiaMoney_M);
        mTvDaishouTongjiWeiShouMoneyM = (TextView) findViewById(R.id.tv_daishou_tongji_WeiShouMoney_M);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Dispatches on the request code given to getHttp1. The army and statistics replies read
        // code, message and data; the group, team and hospital replies read code, msg and info.
        switch (requestCode) {
            case FANGMIANJUN:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The cast throws ClassCastException if "code" is not parsed as an Integer,
                    // and the surrounding catch of Exception logs it.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject job = (JSONObject) jsonObject.get("data");
                        // Army entries sit at data.list, not at the top level as in the other list
                        // replies.
                        JSONArray arrayList = (JSONArray) job.get("list");

                        data_fmj = new Gson().fromJson(arrayList.toString(),
                                        new TypeToken<List<FangMianJunListBean.DataEntity.ListEntity>>
                                                () {
                                        }
                                                .getType());
                        // Names are appended in the same order as data_fmj, after "全部", so spinner
                        // position n matches data_fmj[n - 1].
                        for (int i = 0; i < data_fmj.size(); i++) {
                            data_fangmianjun.add(data_fmj.get(i).getArmyName());
                        }
                        //给Spinner注入资料
                        if (data_fangmianjun.size() > 0) {
                            mSpinnerFangmainjun.attachDataSource(data_fangmianjun);
                        }
                        // This reply shows its message even when the code is 1.
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JITUANJUNLIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // getInt and getString throw JSONException if the key is missing, which the
                    // catch below logs.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray info = jsonObj.getJSONArray("info");
                        data_jtj = new Gson().fromJson(info.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        // Appends after the "全部" that getJiTuanJunList re-added just before it
                        // sent this request.
                        for (int i = 0; i < data_jtj.size(); i++) {
                            data_jituanjun.add(data_jtj.get(i).getGroupName());
                        }
                        if (data_jituanjun.size() > 0) {
                            mSpinnerJituanjun.attachDataSource(data_jituanjun);
                        }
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
                        // Parses the teams of the group currently selected, because getZhanQuList
                        // sent groupId_jituanju.
                        JSONArray js = jsonObj.getJSONArray("info");
                        data_zq = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        // Team names follow "全部" in the same order as data_zq, keeping the
                        // position - 1 lookup in the team listener valid.
                        for (int i = 0; i < data_zq.size(); i++) {
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0) {
                            mSpinnerZhanqu.attachDataSource(data_zhanqu);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MENZHEN:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Casts are used as in the army branch, and any failure is caught by the broad
                    // Exception handler.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if (code == 1) {
                        JSONArray arrayList = (JSONArray) jsonObject.get("info");
                        data_mz = new Gson().fromJson(arrayList.toString(),
                                new TypeToken<List<HospitalListBean.InfoEntity>>() {
                                }
                                        .getType());
                        // The hospital list is loaded only once, from initPager, so data_menzhen
                        // grows only here.
                        for (int i = 0; i < data_mz.size(); i++) {
                            data_menzhen.add(data_mz.get(i).getHospName());
                        }
                        //给Spinner注入资料
                        if (data_menzhen.size() > 0) {
                            mSpinnerMenzhen.attachDataSource(data_menzhen);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DAISHOUTONGJI:
                try {
                    // A non-1 code shows the server message and leaves the screen's previous
                    // numbers unchanged.
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        // Maps the data object onto DataEntity and renders it immediately.
                        dataBean = new Gson().fromJson(data.toString(), DaiShouTongJiBean.DataEntity.class);
                        setPagerData(dataBean);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Fills the five cumulative views from the total fields and the five _M views from the
     * matching same-month fields, each value passed through ArithUtils.DoubleNoSimple.
     */
    private void setPagerData(DaiShouTongJiBean.DataEntity dataBean) {
        NumberFormat.getInstance().setGroupingUsed(false);
        mTvDaishouTongjiAllMoney.setText(ArithUtils.DoubleNoSimple(dataBean.getTotalSum()));
        mTvDaishouTongjiJiangJiaMoney.setText(ArithUtils.DoubleNoSimple(dataBean.getCutprice()));
        mTvDaishouTongjiJuShouMoney.setText(ArithUtils.DoubleNoSimple(dataBean.getRejection()));
        mTvDaishouTongjiWeiShouMoney.setText(ArithUtils.DoubleNoSimple(dataBean.getNotRefund()));
        mTvDaishouTongjiYishouMoney.setText(ArithUtils.DoubleNoSimple(dataBean.getDreceive()));
        mTvDaishouTongjiAllMoneyM.setText(ArithUtils.DoubleNoSimple(dataBean.getSameMonthTotalSum()));
        mTvDaishouTongjiJiangJiaMoneyM.setText(ArithUtils.DoubleNoSimple(dataBean.getSameMonthCutprice()));
        mTvDaishouTongjiJuShouMoneyM.setText(ArithUtils.DoubleNoSimple(dataBean.getSameMonthRejection()));
        mTvDaishouTongjiWeiShouMoneyM.setText(ArithUtils.DoubleNoSimple(dataBean.getSameMonthNotRefund()));
        mTvDaishouTongjiYishouMoneyM.setText(ArithUtils.DoubleNoSimple(dataBean.getSameMonthDreceive()));
    }

    /**
     * Failures are only logged. No toast is shown, and onRefresh has already hidden the refresh
     * indicator.
     */
    @Override
    public void onFail(Throwable e) {
        e.printStackTrace();
    }
}
