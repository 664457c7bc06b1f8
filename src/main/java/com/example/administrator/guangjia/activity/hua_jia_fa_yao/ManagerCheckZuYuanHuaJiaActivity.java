/*
 * Shows a manager a paged, filterable list of team members' pricing records and lets an outpatient
 * manager act on single records. The role string read at start decides the first query and how far
 * down the group, team and member hierarchy the filters begin. Picking a spinner entry, a charge
 * type, an audit status, new or old data, or searching a patient name clears the list and issues a
 * new record query. The record request and the group, team and member list requests all fill one
 * shared map, so most handlers clear and rebuild it before a record query. Responses reach
 * onSuccess, which tells them apart by request code, and record pages are appended to dataList
 * until the reported total is reached.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogAdapterM;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.ZuYuanBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.price.HospitalActivity;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for pull-to-refresh, clicks, HTTP results, load-more, row child clicks
 * and the charge-type popup, so the callbacks below all share the fields declared here.
 */
public class ManagerCheckZuYuanHuaJiaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HttpCallback, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, AdapterView.OnItemClickListener {
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    /**
     * Shared request parameters, reused by the record query and by the three list requests. Each
     * list request clears it first, so at any moment it holds whatever request was built last.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Value of the "total" field from the last record response; load-more keeps fetching while it
     * is greater than page.
     */
    private int r_page;
    /**
     * Request codes given to OkGoUtil and handed back to onSuccess, which uses them to pick the
     * parser for each response.
     */
    private final int JITUANJUNLIST = 200, ZHANQULIST = 201, ZUYUAN = 202, ZUYUANHUAJIALIST = 203;
    private EditText mEdiSearch;
    private Button mBtnSearch;
    private NiceSpinner mSpinnerJituanjun, mSpinnerZhanqu, mSpinnerZuYuan;
    /**
     * Spinner texts. Each starts with "全部" at index 0, so spinner position p above 0 maps to bean
     * p - 1 in the matching bean list; for example, position 2 is data_jtj.get(1).
     */
    private List<String> data_jituanjun = new ArrayList<>(), data_zhanqu = new ArrayList<>(), data_zuyuan = new ArrayList<>();
    /**
     * Beans behind the spinners, replaced whenever the matching list response arrives.
     */
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<ZuYuanBean.DataEntity.ListEntity> data_zy;
    /**
     * Ids selected at each hierarchy level, held as strings; an empty string means no selection at
     * that level and keeps the key out of the query.
     */
    private String groupId_jituanju = "", teamId_zhanqu = "", userId_zuyuan = "";
    private Button mBtnShaiXuan;
    //筛选
    private List<String> list_shaixuan = new ArrayList<>(), list_old_shaixuan = new ArrayList<>(), list_shaixuan_status = new ArrayList<>();
    /**
     * Popups for charge type, new or old data, and audit status, built in initPop, initPop1 and
     * initPop2. Each handler turns the item index into a request value, so list order and switch
     * cases must stay aligned.
     */
    private PopUtil popUtil, popUtilData, popUtiStatus;
    /**
     * Backing list of the record adapter. Pages are appended to it, and getData treats an empty
     * list as the start of a new query.
     */
    private List<HuaJiaLogBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private HuaJiaLogAdapterM adapter_zuyuan_huajia;
    private View mBtnRefreshError;
    /**
     * Role string from RenWuPanDuanUtil. It chooses the initial query in initPager, the filter
     * rebuild in renWuPanDuan and which row actions are allowed.
     */
    private String lve;
    private View mBtnRefreshEmpty;
    /**
     * Read once when the activity object is constructed; a nonzero value makes searches filter by
     * hospital instead of team.
     */
    private int hospId = SpUtil.getInt(this, AppConfig.hospId, 0);
    /**
     * Charge-type filter sent as "type"; empty means all types and leaves the key out.
     */
    private String type = "";
    /**
     * Values for "type", chosen by popup index in onItemClick: 1 received, 2 dreceive, 3
     * rejection, 4 stages, 5 cutprice, 6 paidAndDreceive.
     */
    private final String YISHOU = "received", DAISHOU = "dreceive", JUSHOU = "rejection", JIANGJIA = "cutprice", YISHOUDAISHOU = "paidAndDreceive", FENQI = "stages";
    /**
     * Values for "status", chosen by popUtiStatus index 1 to 3; index 0 clears the filter.
     */
    private final String YICHANG = "error", SHENHETONGGUO = "verified", DAISHENHE = "verify";
    /**
     * Starts null; TextUtils.isEmpty treats null and "" alike, so no status key is sent until a
     * status is chosen.
     */
    private String status;//筛选审核状态
    /**
     * Sent with each record query by getData; only "3" allows changing the dispensing hospital.
     */
    private String isSimple = "3";//3是新数据，2是旧数据
    /**
     * Kept between launching HospitalActivity and its result, because the post in onActivityResult
     * needs the invoice of the row that was tapped.
     */
    private int InvoiceId;//发票id
    private int position_xiabiao;//item的下标
    /**
     * Activity request code for picking a hospital, checked in onActivityResult next to the
     * sign-time code 200.
     */
    private int GETHOSPITAL = 222;
    private Button mBtnShaiXuanStatus, mBtnOldDataShaiXuan;
    /**
     * Shows the confirm and loading dialogs for changing the dispensing hospital; a cancel only
     * shows a toast.
     */
    private DialogHelper dialogHelper;
    private boolean tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_check_zu_yuan_hua_jia);
        dialogHelper = new DialogHelper(this, new OnDialogCancelListener() {
            @Override
            public void onDialogCancelListener(AlertDialog dialog) {
                ToastUtil.showToast("取消了操作");
            }
        });
        // initView must run first so the views exist. initPager then creates the popups and
        // adapter that setClickListener registers on, so this order cannot be swapped.
        initView();
        initPager();
        setClickListener();
    }

    /**
     * Wires the listeners. The filter handlers share one pattern: clear dataList so getData
     * restarts at page 1, rebuild the map, then issue a record query.
     */
    private void setClickListener() {
        mRefreshTongyong.setOnRefreshListener(this);
        popUtil.setItemClickListener(this);
        // New/old data popup: index 0 selects new data ("3") and 1 selects old data ("2"). The map
        // is rebuilt from the spinners, so a previously searched patient name is not carried over.
        popUtilData.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        isSimple = "3";
                        break;
                    case 1:
                        isSimple = "2";
                        break;
                }
                mBtnOldDataShaiXuan.setText(list_old_shaixuan.get(position));
                popUtilData.dismiss();
                dataList.clear();
                adapter_zuyuan_huajia.notifyDataSetChanged();
                // Cleared even though renWuPanDuan clears it again, so a role outside
                // renWuPanDuan's cases still starts from an empty map.
                map.clear();
                renWuPanDuan();
                if (!TextUtils.isEmpty(type)) {
                    map.put("type", type);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                getData(map);
            }
        });
        // Audit status popup: index 0 clears status, and 1 to 3 set error, verified and verify.
        // The query is then rebuilt the same way as for the data popup.
        popUtiStatus.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = YICHANG;
                        break;
                    case 2:
                        status = SHENHETONGGUO;
                        break;
                    case 3:
                        status = DAISHENHE;
                        break;
                }
                mBtnShaiXuanStatus.setText(list_shaixuan_status.get(position));
                popUtiStatus.dismiss();
                dataList.clear();
                adapter_zuyuan_huajia.notifyDataSetChanged();
                map.clear();
                renWuPanDuan();
                if (!TextUtils.isEmpty(type)) {
                    map.put("type", type);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                getData(map);
            }
        });
        adapter_zuyuan_huajia.setOnLoadMoreListener(this);
        adapter_zuyuan_huajia.setOnItemChildClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnShaiXuan.setOnClickListener(this);
        mBtnOldDataShaiXuan.setOnClickListener(this);
        mBtnShaiXuanStatus.setOnClickListener(this);
        // Group spinner. Any selection resets the team texts to "全部"; the team spinner gets new
        // entries only when the ZHANQULIST response arrives.
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                data_zhanqu.clear();
                data_zhanqu.add("全部");
                if (position > 0) {
                    // Position p maps to data_jtj.get(p - 1), because index 0 is "全部".
                    groupId_jituanju = data_jtj.get(position - 1).getGroupId() + "";
                    getZhanQuList();
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    // getZhanQuList fills the shared map with its own parameters, so the map is
                    // cleared afterwards and rebuilt with the group id for the record query.
                    map.clear();
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                } else if (position == 0) {
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    map.clear();
                    map.put(AppConfig.armyId, armyId);
                }
                if (!TextUtils.isEmpty(type)) {
                    map.put("type", type);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Team spinner, the same pattern one level down. A team narrows the query to teamId and
        // reloads the members; "全部" clears the team and member ids and returns to the group id.
        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                data_zuyuan.clear();
                data_zuyuan.add("全部");
                if (position > 0) {
                    teamId_zhanqu = data_zq.get(position - 1).getTeamId() + "";

                    getZuYuanList();
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    // Cleared after getZuYuanList for the same reason as in the group handler,
                    // since that request reuses the map.
                    map.clear();
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                } else if (position == 0) {
                    dataList.clear();
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                }
                if (!TextUtils.isEmpty(type)) {
                    map.put("type", type);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Member spinner. A member narrows the query to userId alone, while "全部" lets renWuPanDuan
        // rebuild the filters from the higher levels and the role.
        mSpinnerZuYuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    userId_zuyuan = data_zy.get(position - 1).getUserId() + "";
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.userId, userId_zuyuan + "");
                } else if (position == 0) {
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    userId_zuyuan = "";
                    map.clear();
                    renWuPanDuan();
                }
                if (!TextUtils.isEmpty(type)) {
                    map.put("type", type);
                }
                if (!TextUtils.isEmpty(status)) {
                    map.put("status", status);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Seeds each spinner text list with "全部", builds the popups and the adapter, then issues the
     * first list and record requests according to the role.
     */
    private void initPager() {
        mTvTitleName.setText("组员划价记录");
        data_jituanjun.add("全部");
        data_zhanqu.add("全部");
        data_zuyuan.add("全部");
        initPop();
        initPop1();
        initPop2();
        adapter_zuyuan_huajia = new HuaJiaLogAdapterM(R.layout.item_huajialog_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter_zuyuan_huajia);
        lve = RenWuPanDuanUtil.LvPanDaun(this);
        // Each role starts at a different scope. dongShiZhang sends no hierarchy filter, dongShi
        // filters by armyId, zongJingLi by groupId, zhanQujingLi by teamId and menZhenjingLi by
        // hospId. An unlisted role gets no request until the user acts.
        switch (lve) {
            case "dongShiZhang":
                armyId = "";
                getJiTuanJunList();
                mSpinnerJituanjun.setVisibility(View.VISIBLE);
                mSpinnerZhanqu.setVisibility(View.VISIBLE);
                // The list request just built its parameters in the map, so the map is cleared
                // before the record query.
                map.clear();
                getData(map);
                break;
            case "dongShi":
                getJiTuanJunList();
                mSpinnerJituanjun.setVisibility(View.VISIBLE);
                mSpinnerZhanqu.setVisibility(View.VISIBLE);
                map.clear();
                map.put(AppConfig.armyId, armyId);
                getData(map);
                break;
            case "zongJingLi":
                mSpinnerZhanqu.setVisibility(View.VISIBLE);
                groupId_jituanju = groupId + "";
                getZhanQuList();
                map.clear();
                map.put(AppConfig.groupId, groupId + "");
                getData(map);
                break;
            case "zhanQujingLi":
                teamId_zhanqu = teamId;
                getZuYuanList();
                map.clear();
                map.put(AppConfig.teamId, teamId_zhanqu);
                getData(map);
                break;
            // menZhenjingLi loads its team's members for the member spinner, but its records are
            // filtered by hospId and the team id is not sent.
            case "menZhenjingLi":
                teamId_zhanqu = teamId;
                getZuYuanList();
                map.clear();
                map.put(AppConfig.hospId, hospId + "");
                getData(map);
                break;
        }
    }

    //组员划价记录
    private void getData(Map<String, String> map) {

        // Adds the fixed keys on top of whatever filters the caller put in the map; callers must
        // set the hierarchy, type, status and name keys first.
        map.put(AppConfig.token, token);
        map.put(AppConfig.isSimple, isSimple);
        // page is the inherited current page. It restarts at 1 whenever the list has been cleared
        // for a new query.
        if (dataList.isEmpty()) {
            page = 1;
        }
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        // The response comes back to onSuccess as ZUYUANHUAJIALIST, where its rows are appended to
        // dataList.
        OkGoUtil.getHttp1(ZUYUANHUAJIALIST, UrlUtil.url_manager_check_huajialog, map, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state and error-state buttons both rerun the current query through
            // onRefresh.
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_shaixuan:
                popUtil.show(mBtnShaiXuan, 1);
                break;
            case R.id.btn_search:
                // Search adds to the map as it stands rather than clearing it, then layers the
                // name, type, status and selected ids on top. An empty name only shows a toast.
                if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
                    map.put(AppConfig.patientName, mEdiSearch.getText().toString());
                    if (!TextUtils.isEmpty(type)) {
                        map.put("type", type);
                    }
                    if (!TextUtils.isEmpty(status)) {
                        map.put("status", status);
                    }
                    // The group id is skipped when the group spinner is visible and shows "全部",
                    // because the group list response preselects the first group's id without
                    // changing the spinner text.
                    if (!TextUtils.isEmpty(groupId_jituanju) && !(mSpinnerJituanjun.getVisibility() == View.VISIBLE && mSpinnerJituanjun.getText().toString().equals("全部"))) {
                        map.put(AppConfig.groupId, groupId_jituanju + "");
                    }
                    // A nonzero hospId makes the search filter by hospital and leaves the team id
                    // out; with 0, the team id is used when one is set.
                    if (!TextUtils.isEmpty(teamId_zhanqu) && hospId == 0) {
                        map.put(AppConfig.teamId, teamId_zhanqu);
                    }
                    if (hospId != 0) {
                        map.put(AppConfig.hospId, hospId + "");
                    }
                    if (!TextUtils.isEmpty(userId_zuyuan)) {
                        map.put(AppConfig.userId, userId_zuyuan);
                    }
                    // Clearing the list makes getData restart at page 1 for the search.
                    dataList.clear();
                    adapter_zuyuan_huajia.notifyDataSetChanged();
                    getData(map);
                } else {
                    ToastUtil.showToast("患者姓名不能为空");
                }
                break;
            case R.id.btn_OldData_shaiXuan:
                popUtilData.show(mBtnOldDataShaiXuan, 1);
                break;
            case R.id.btn_shaixuan_shenHe:
                popUtiStatus.show(mBtnShaiXuanStatus, 1);
                break;
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
        }
    }

    //获取组员列表
    private void getZuYuanList() {
        // Member list for teamId_zhanqu, fetched as a single page of up to 200 rows; the response
        // fills the member spinner.
        map.clear();
        map.put(AppConfig.teamId, teamId_zhanqu);
        map.put(AppConfig.page, "1");
        map.put(AppConfig.rows, "200");
        OkGoUtil.getHttp1(ZUYUAN, UrlUtil.url_HuoQuZhanQuZuYuanList, map, this);
    }

    //小组列表
    private void getZhanQuList() {
        // Team list for the selected group, also carrying the app version code and device data.
        // Because it clears the shared map, callers rebuild the record query afterwards.
        map.clear();
        map.put(AppConfig.userId, userId + "");
        map.put(AppConfig.page, "1");
        map.put(AppConfig.rows, rows + "");
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put(AppConfig.groupId, groupId_jituanju);
        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map, this);
    }

    //集团军列表网络获取
    private void getJiTuanJunList() {
        // Group list for the inherited armyId, using the current page and rows; the response fills
        // the group spinner.
        map.clear();
        map.put(AppConfig.userId, userId + "");
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.armyId, armyId + "");
        map.put(AppConfig.rows, rows + "");
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map, this);
    }

    //任务判断
    private void renWuPanDuan() {
        // Rebuilds the map from scratch with the hierarchy filters for the current role. A level's
        // id is sent only when it is non-empty and its spinner does not show "全部", since an id can
        // be set while the spinner still shows "全部". Each role then adds a fixed scope key;
        // dongShiZhang adds none. For an unlisted role the map is left as it was.
        switch (lve) {
            case "dongShiZhang":
                map.clear();
                //先判断最后一级
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.groupId, groupId_jituanju);
                }
                break;
            case "dongShi":
                map.clear();
                //先判断最后一级
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.groupId, groupId_jituanju);
                }
                // For example, dongShi with group 12 picked and team and member at "全部" yields
                // groupId=12 plus armyId.
                map.put(AppConfig.armyId, armyId);
                break;
            case "zongJingLi":
                map.clear();
                //先判断最后一级
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                // zongJingLi is always scoped to its inherited groupId, whatever the group spinner
                // holds.
                map.put(AppConfig.groupId, groupId + "");
                break;
            case "zhanQujingLi":
                map.clear();
                //先判断最后一级
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // zhanQujingLi always sends teamId_zhanqu, which initPager set from the inherited
                // teamId.
                map.put(AppConfig.teamId, teamId_zhanqu);
                break;
            case "menZhenjingLi":
                map.clear();
                //先判断最后一级
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // menZhenjingLi is always scoped to the hospital id read at construction.
                map.put(AppConfig.hospId, hospId + "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reruns the current filters from the first page. A searched patient name is dropped
        // because renWuPanDuan rebuilds the map.
        page = 1;
        dataList.clear();
        adapter_zuyuan_huajia.notifyDataSetChanged();
        renWuPanDuan();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        getData(map);
        // The refresh indicator stops as soon as the request is issued, not when the response
        // arrives.
        mRefreshTongyong.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page decision is deferred by 100 ms through the RecyclerView's message queue.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Another page is fetched while the reported total exceeds page. For example, with
                // total 3 and page 1, page 2 is fetched, then page 3 on the next request; after
                // that 3 > 3 fails and loading ends.
                if (r_page > page) {
                    page++;
                    // The hierarchy filters are rebuilt from the spinner state before the next
                    // page is fetched, because the shared map may have been cleared and refilled
                    // by a list request since the last fetch. "type", "status" and any searched
                    // patient name are re-added here.
                    String patientName = map.get(AppConfig.patientName);
                    renWuPanDuan();
                    if (!TextUtils.isEmpty(type)) {
                        map.put("type", type);
                    }
                    if (!TextUtils.isEmpty(status)) {
                        map.put("status", status);
                    }
                    if (!TextUtils.isEmpty(patientName)) {
                        map.put(AppConfig.patientName, patientName);
                    }
                    getData(map);
                    // Load-more is marked finished right after the request is issued; the new rows
                    // appear when onSuccess appends them.
                    adapter_zuyuan_huajia.loadMoreComplete();
                } else {
                    // page returns to 1 once the end is reached.
                    page = 1;
                    ToastUtil.showToast("全部加载完毕");
                    adapter_zuyuan_huajia.loadMoreEnd();
                }
            }
        }, 100);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerZuYuan = (NiceSpinner) findViewById(R.id.spinner_zuyuan);
        mEdiSearch = (EditText) findViewById(R.id.edi_search);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        // The refresh buttons sit inside the state layout's error and empty views, so they are
        // looked up on mLayoutState.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        // Raises the pull distance, in pixels, needed to start a refresh.
        mRefreshTongyong.setDistanceToTriggerSync(500);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnShaiXuan = (Button) findViewById(R.id.btn_shaixuan);
        mBtnShaiXuanStatus = (Button) findViewById(R.id.btn_shaixuan_shenHe);
        mBtnOldDataShaiXuan = (Button) findViewById(R.id.btn_OldData_shaiXuan);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Dispatches on the request code given to OkGoUtil. Record responses are read from
        // data.total and data.list without a code check. The group and team lists use code, msg
        // and info, and the member list uses code, message and data.list.
        switch (requestCode) {
            case ZUYUANHUAJIALIST://组员划价列表
                try {
                    JSONObject data = new JSONObject(json);
                    JSONObject juan = (JSONObject) data.get("data");
                    // Cast directly to int, so a missing or non-integer total throws and switches
                    // the screen to the error state.
                    r_page = (int) juan.get(AppConfig.total);
                    JSONArray list = (JSONArray) juan.get("list");
                    List<HuaJiaLogBean.DataEntity.ListEntity> l_list = new Gson().fromJson(list.toString(), new TypeToken<List<HuaJiaLogBean.DataEntity.ListEntity>>() {
                    }.getType());
                    // Appended, not replaced, so pages accumulate; handlers that start a new query
                    // clear dataList first.
                    dataList.addAll(l_list);
                    // The empty state shows only when nothing has been loaded at all; an empty
                    // later page keeps the content state.
                    if (dataList.size() == 0) {
                        mLayoutState.switchState(StateLayout.State.EMPTY);
                    } else {
                        mLayoutState.switchState(StateLayout.State.CONTENT);
                    }
                    adapter_zuyuan_huajia.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLayoutState.switchState(StateLayout.State.ERROR);
                }
                break;
            case JITUANJUNLIST://集团军列表
                try {

                    JSONObject data = new JSONObject(json);
                    int m_code = data.getInt("code");
                    String m_msg = data.getString("msg");
                    if (m_code == 1) {
                        JSONArray js = data.getJSONArray("info");
                        data_jtj = new Gson().fromJson(js.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        if (!data_jtj.isEmpty()) {
                            // Preselects the first group's id while the spinner still shows "全部",
                            // which is why renWuPanDuan and the search handler also check the
                            // spinner text.
                            groupId_jituanju = data_jtj.get(0).getGroupId() + "";
                        }
                        for (int i = 0; i < data_jtj.size(); i++) {
                            // Names are appended after "全部", keeping the offset of one between
                            // spinner position and bean index.
                            data_jituanjun.add(data_jtj.get(i).getGroupName());
                        }
                        if (data_jituanjun.size() > 0) {
                            mSpinnerJituanjun.attachDataSource(data_jituanjun);
                        }
                    } else {
                        ToastUtil.showToast(m_msg);
                    }
                } catch (JSONException e) {
                    // Parse errors here are also reported through PgyCrashManager; the team and
                    // member branches only print them.
                    PgyCrashManager.reportCaughtException(this.getApplication(), e);
                    e.printStackTrace();
                }
                break;
            case ZHANQULIST://战区列表
                try {

                    JSONObject data = new JSONObject(json);
                    int m_code = data.getInt("code");
                    String m_msg = data.getString("msg");
                    if (m_code == 1) {
                        JSONArray js = data.getJSONArray("info");
                        data_zq = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        for (int i = 0; i < data_zq.size(); i++) {
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0) {
                            mSpinnerZhanqu.attachDataSource(data_zhanqu);
                        }
                    } else {
                        ToastUtil.showToast(m_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ZUYUAN://组员列表
                try {

                    JSONObject data = new JSONObject(json);
                    int m_code = data.getInt("code");
                    // This endpoint returns its text under "message" rather than "msg", and its
                    // list under data.list.
                    String m_msg = data.getString("message");
                    if (m_code == 1) {
                        JSONObject obj = (JSONObject) data.get("data");
                        JSONArray arrayList = (JSONArray) obj.get("list");
                        data_zy = new Gson().fromJson(arrayList.toString(), new TypeToken<List<ZuYuanBean.DataEntity.ListEntity>>() {
                        }.getType());
                        for (int i = 0; i < data_zy.size(); i++) {
                            // Member names go after "全部", so member spinner position p maps to
                            // data_zy.get(p - 1).
                            data_zuyuan.add(data_zy.get(i).getRealName() + "");
                        }
                        if (data_zuyuan.size() > 0) {
                            mSpinnerZuYuan.attachDataSource(data_zuyuan);
                        }
                    } else {
                        ToastUtil.showToast(m_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // onFail gets no request code, so a failed list request also switches the whole screen to
        // the error state.
        mLayoutState.switchState(StateLayout.State.ERROR);
        throwable.printStackTrace();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row actions: open details, add a sign time, or change the dispensing hospital. The last
        // two are limited to the menZhenjingLi role.
        switch (view.getId()) {
            case R.id.content:
                // position indexes dataList directly, the same list the adapter shows.
                startActivity(new Intent(this, HuaJiaLogDetailActivity.class).putExtra(AppConfig.mrId, dataList.get(position).getMrId() + ""));
                break;
            case R.id.tv_add_signTime:
                if (lve.equals("menZhenjingLi")) {
                    // Request code 200; a RESULT_OK result with data reloads the list in
                    // onActivityResult.
                    startActivityForResult(new Intent(this, AddSignTimeActivity.class).putExtra(AppConfig.mrId, dataList.get(position).getMrId() + ""), 200);
                } else {
                    ToastUtil.showToast("只能本人操作");
                }
                break;
            case R.id.tv_modify_sendHospital://修改发药门诊
                if (lve.equals("menZhenjingLi")) {
                    // Only new data ("3") can change the hospital; the invoice id is kept for the
                    // post made once a hospital is picked.
                    if (isSimple.equals("3")) {
                        InvoiceId = dataList.get(position).getInvoiceId();
                        startActivityForResult(new Intent(this, HospitalActivity.class), GETHOSPITAL);
                    } else {
                        ToastUtil.showToast("旧数据不准操作");
                    }

                } else {
                    ToastUtil.showToast("只能门诊经理才能操作");

                }
                break;
        }
    }

    private void initPop() {

        // Index order must match the type switch in onItemClick; for example, "分期" at 4 maps to
        // stages and "降价" at 5 maps to cutprice.
        list_shaixuan.add("全部");
        list_shaixuan.add("已收");
        list_shaixuan.add("代收");
        list_shaixuan.add("拒收");
        list_shaixuan.add("分期");
        list_shaixuan.add("降价");
        list_shaixuan.add("已收加代收");
        popUtil = new PopUtil(this, list_shaixuan);
    }

    private void initPop2() {
        // Index order must match the status switch in the popUtiStatus handler.
        list_shaixuan_status.add("全部");
        list_shaixuan_status.add("异常");
        list_shaixuan_status.add("已审核");
        list_shaixuan_status.add("待审核");
        popUtiStatus = new PopUtil(this, list_shaixuan_status);
    }

    private void initPop1() {
        // Index 0 maps to isSimple "3" and index 1 to "2" in the popUtilData handler.
        list_old_shaixuan.add("新数据");
        list_old_shaixuan.add("旧数据");
        popUtilData = new PopUtil(this, list_old_shaixuan);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Charge-type popup handler, registered on popUtil. It maps the index to type, then reruns
        // the query like the other popups, rebuilding the filters from the spinners.
        switch (position) {
            case 0:
                type = "";
                break;
            case 1:
                type = YISHOU;
                break;
            case 2:
                type = DAISHOU;
                break;
            case 3:
                type = JUSHOU;
                break;
            case 4:
                type = FENQI;
                break;
            case 5:
                type = JIANGJIA;
                break;
            case 6:
                type = YISHOUDAISHOU;
                break;
        }
        mBtnShaiXuan.setText(list_shaixuan.get(position));
        popUtil.dismiss();
        dataList.clear();
        adapter_zuyuan_huajia.notifyDataSetChanged();
        map.clear();
        renWuPanDuan();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        getData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, so a return with no data does nothing.
        if (data != null) {
            if (requestCode == 200) {//添加签收时间
                if (resultCode == RESULT_OK) {
                    // Only RESULT_OK triggers a reload.
                    onRefresh();
                }
            } else if (requestCode == GETHOSPITAL) {//选择医院
                // HospitalActivity returns the chosen hospital as a serializable extra.
                HospitalBean hosptalBean = (HospitalBean) data.getSerializableExtra(AppConfig.HospitalBean);
                // Request body: the remembered invoice, the new dispensing hospital and the token.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("invoiceId", InvoiceId);
                    jsonObject.put("sendHospId", hosptalBean.getHospId());
                    jsonObject.put(AppConfig.token, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing is sent until the user confirms; a cancel goes to the toast set up in
                // onCreate.
                dialogHelper.showConfirmDialog("你确定把发药门诊修改为" + hosptalBean.getHospName() + "吗？", "确定", "取消", new OnDialogConfirmListener() {
                    @Override
                    public void onDialogConfirmListener(AlertDialog dialog) {
                        dialogHelper.showLoadingDialog("正在修改中……");
                        dialogHelper.show();
                        // Posted as JSON. The record list is not reloaded afterwards; only a toast
                        // reports the outcome.
                        OkGoUtil.postHttpJson(200, UrlUtil.MontifySendHospotal, jsonObject, new HttpCallback() {
                            // code stays 0 if the response cannot be parsed, which takes the
                            // failure branch.
                            private int code;
                            private String message;

                            @Override
                            public void onSuccess(int requestCode, String json) {
                                try {
                                    JSONObject data = new JSONObject(json);
                                    message = data.getString("message");
                                    code = data.getInt("code");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (code == 1) {
                                    ToastUtil.showToast("修改成功");
                                    dialogHelper.dismissDialog();
                                } else {
                                    ToastUtil.showToast(message);
                                    dialogHelper.dismissDialog();
                                }
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                throwable.printStackTrace();
                                ToastUtil.showToast("网络异常！");
                                dialogHelper.dismissDialog();
                            }
                        });
                    }
                });
                dialogHelper.show();
            }
        }
    }
}
