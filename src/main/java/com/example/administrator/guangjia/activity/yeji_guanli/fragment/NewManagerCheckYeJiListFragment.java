/*
 * Shows the performance records a manager can review, filtered by organisation level, review
 * status, date range and patient name. After the view is built, initPager reads the user's level
 * into lve, shows the matching spinners, loads the group, team or member lists and fetches the
 * first page of records. Selecting a spinner entry loads the next level's list and re-queries the
 * records. Every request goes through OkGoUtil with a request code and comes back to onSuccess,
 * which switches on that code. The shared request map, page and r_page are reused across calls, so
 * each caller rebuilds or adds to the map before calling getData.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.ZuYuanBean;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.ZuYuanYeJiListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.GeRenYeJiListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩审核列表的fragment
 */

public class NewManagerCheckYeJiListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HttpCallback, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OnDateSetListener, AdapterView.OnItemClickListener {


    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private NiceSpinner mSpinnerJituanjun;
    private NiceSpinner mSpinnerZhanqu;
    private NiceSpinner mSpinnerZuYuan;
    private EditText mEdiSearch;
    private Button mBtnSearch;
    private LinearLayout mLinSpinner;
    private Button mBtnShaiXuan;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private ZuYuanYeJiListAdapter zuYuanYeJiListAdapter;
    /**
     * Backing list of the adapter; query callers clear it, and onSuccess appends each returned
     * page to it.
     */
    private List<GeRenYeJiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private boolean isRefresh;
    /**
     * Review-status filter; empty means no filter, otherwise one of the three status constants set
     * by onItemClick.
     */
    private String status;
    private PopUtil popUtil;
    /**
     * The "total" value from the last record response; onLoadMoreRequested fetches another page
     * only while it is greater than page.
     */
    private int r_page;
    private TimePickerDialog mDialogAll;
    /**
     * Tells onDateSet which of the two time fields the picked value belongs to; onClick sets it
     * before opening the picker.
     */
    private boolean isStartTime = true;
    private String startTime;
    private String endTime;

    private String lve;//当前用户级别用于判断显示隐藏的条件以及对应请求的接口
    /**
     * Request codes handed to OkGoUtil and switched on in onSuccess, so they must stay distinct.
     */
    private final int JITUANJUNLIST = 200;
    private final int ZHANQULIST = 201;
    private final int ZUYUAN = 202;
    private final int ZUYUANYEJILIST = 203;
    private StateLayout mStateLayout;
    private Button mBtnRefreshEmpty;
    private Button mBtnRefreshError;
    /**
     * Currently selected ids; an empty string means nothing is selected, and renWuPanDuan only
     * sends an id when it is non-empty and its spinner is not on 全部.
     */
    private String groupId_jituanju = "";
    private String teamId_zhanqu = "";
    private String userId_zuyuan = "";
    /**
     * Parsed filter lists; spinner position p maps to index p - 1 here, because each spinner's
     * string list starts with a 全部 entry.
     */
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<ZuYuanBean.DataEntity.ListEntity> data_zy;
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String> data_zhanqu = new ArrayList<>();
    private List<String> data_zuyuan = new ArrayList<>();
    /**
     * Popup labels; their order must match the positions 0 to 3 handled in onItemClick.
     */
    private List<String> list_shaixuan = new ArrayList<>();
    private int hospId = SpUtil.getInt(getActivity(), AppConfig.hospId, 0);

    /**
     * Values sent as the "status" parameter for in review, passed and failed.
     */
    private final String SHENHEZHONG = "verify";
    private final String SHENHESUCESS = "verified";
    private final String SHENHEFAIL = "notverify";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are only looked up here; listeners are wired later in onActivityCreated.
        View inflate = inflater.inflate(R.layout.activity_new_manager_check_zu_yuan_ye_ji, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPager must run before setClickListener, because it creates popUtil and the adapter
        // that setClickListener registers on.
        initPager();
        setClickListener();
    }

    /**
     * 获取组员列表
     */
    private void getZuYuanList() {
        // Needs teamId_zhanqu set first; asks for up to 200 members, and the ZUYUAN branch of
        // onSuccess appends their names to data_zuyuan.
        map.clear();
        map.put(AppConfig.teamId, teamId_zhanqu);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "200");
        OkGoUtil.getHttp1(ZUYUAN, UrlUtil.url_HuoQuZhanQuZuYuanList, map, this);
    }

    /**
     * 获取战区列表
     */
    private void getZhanQuList() {
        // Needs groupId_jituanju set first; the ZHANQULIST branch of onSuccess appends the team
        // names to data_zhanqu.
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
     * 获取集团军列表
     */
    private void getJiTuanJunList() {
        // For dongShiZhang, initPager clears armyId before calling this, so the request carries an
        // empty armyId.
        map.clear();
        map.put(AppConfig.userId, "" + userId);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.armyId, "" + armyId);
        map.put(AppConfig.rows, "" + rows);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map, this);

    }


    /**
     * 根据用户级别和当前筛选条件组装请求参数
     */
    private void renWuPanDuan() {
        // Each case clears the map and adds only the filters that level may use; a level not
        // listed leaves the map as it was. Callers add status afterwards and getData adds token,
        // page and rows. Example: for dongShi with a group chosen and the team and member spinners
        // on 全部, the map becomes groupId plus armyId.
        switch (lve) {
            case "dongShiZhang":
                map.clear();
                //集团军
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.groupId, groupId_jituanju);
                }
                //战区长
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                //组员
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }


                break;
            case "dongShi":

                map.clear();
                //集团军
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.groupId, groupId_jituanju);
                }
                //战区长
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                //组员
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // dongShi always sends armyId, while dongShiZhang sends no fixed scope.
                map.put(AppConfig.armyId, armyId);

                break;
            case "zongJingLi":

                map.clear();

                //战区长
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部")) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                //组员
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // zongJingLi is always limited to the user's own groupId, with no group spinner.
                map.put(AppConfig.groupId, "" + groupId);
                break;
            case "zhanQujingLi":
                map.clear();

                //组员
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // zhanQujingLi always sends teamId_zhanqu, set from the user's own teamId in
                // initPager.
                map.put(AppConfig.teamId, teamId_zhanqu);

                break;
            case "menZhenjingLi":
                map.clear();
                //组员
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部")) {
                    map.put(AppConfig.userId, userId_zuyuan);
                }
                // menZhenjingLi is scoped by hospId rather than by team.
                map.put(AppConfig.hospId, "" + hospId);

                break;
        }

    }


    /**
     * 监听
     */
    private void setClickListener() {
        // Popup item clicks are routed to onItemClick, which applies the status filter.
        popUtil.setItemClickListener(this);
        mRefreshTongyong.setOnRefreshListener(this);
        mRefreshTongyong.setDistanceToTriggerSync(400);
        zuYuanYeJiListAdapter.setOnLoadMoreListener(this);
        zuYuanYeJiListAdapter.setOnItemChildClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnShaiXuan.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The team names are reset to just 全部 before the new team list arrives; the
                // ZHANQULIST response appends to this list and re-attaches it.
                data_zhanqu.clear();
                data_zhanqu.add("全部");
                // Example: position 2 selects data_jtj.get(1), because position 0 is the 全部 entry.
                if (position > 0) {
                    groupId_jituanju = "" + data_jtj.get(position - 1).getGroupId();
                    // getZhanQuList reads groupId_jituanju, so the id must be assigned before this
                    // call.
                    getZhanQuList();
                    dataList.clear();
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.groupId, "" + groupId_jituanju);


                } else if (position == 0) {
                    dataList.clear();
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    map.clear();
                    map.put(AppConfig.armyId, armyId);

                }
                // getData adds token, page and rows to whatever the map holds and sends it with
                // the current page value.
                getData(map);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                data_zuyuan.clear();
                data_zuyuan.add("全部");

                // A chosen team loads its members into the member spinner and limits the records
                // to that team.
                if (position > 0) {
                    teamId_zhanqu = "" + data_zq.get(position - 1).getTeamId();
                    getZuYuanList();
                    dataList.clear();
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.teamId, "" + teamId_zhanqu);

                } else if (position == 0) {
                    dataList.clear();
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.groupId, "" + groupId_jituanju);
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerZuYuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same offset rule: position p reads data_zy.get(p - 1).
                if (position > 0) {
                    userId_zuyuan = "" + data_zy.get(position - 1).getUserId();
                    dataList.clear();
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.userId, "" + userId_zuyuan);

                } else if (position == 0) {
                    dataList.clear();
                    zuYuanYeJiListAdapter.notifyDataSetChanged();
                    map.put(AppConfig.hospId, "" + hospId);
                    map.clear();
                }
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initPager() {
        // The 全部 entries are added first so the parsed names appended in onSuccess sit one
        // position after their list index.
        data_jituanjun.add("全部");
        data_zhanqu.add("全部");
        data_zuyuan.add("全部");
        initPop();
        zuYuanYeJiListAdapter = new ZuYuanYeJiListAdapter(R.layout.item_zuyuan_yejilist_layout, dataList);
        mRecyclerTongyong.setAdapter(zuYuanYeJiListAdapter);

        // Only the five levels below trigger an initial load; any other value leaves the list
        // empty and the spinners at their layout visibility.
        lve = RenWuPanDuanUtil.LvPanDaun(getActivity());
        //针对不同用户身份来获取不同任务的数据(params为传递的持久参数)
        switch (lve) {
            case "dongShiZhang":
                // dongShiZhang sees all armies, so armyId is cleared and the first query is sent
                // with no scope filter.
                armyId = "";
                getJiTuanJunList();
                mSpinnerJituanjun.setVisibility(View.VISIBLE);
                mSpinnerZhanqu.setVisibility(View.VISIBLE);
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
                // zongJingLi preselects the user's own group so getZhanQuList and renWuPanDuan
                // both use it.
                groupId_jituanju = "" + groupId;
                getZhanQuList();
                map.clear();
                map.put(AppConfig.groupId, "" + groupId);
                getData(map);
                break;
            case "zhanQujingLi":
                // zhanQujingLi uses its own team both for the member list and for the record
                // query.
                teamId_zhanqu = teamId;
                getZuYuanList();
                map.clear();
                map.put(AppConfig.teamId, teamId_zhanqu);
                getData(map);
                break;
            case "menZhenjingLi":
                // menZhenjingLi still loads members through teamId, but its record query is scoped
                // by hospId.
                teamId_zhanqu = teamId;
                getZuYuanList();
                map.clear();
                map.put(AppConfig.hospId, "" + hospId);
                getData(map);
                break;
        }
    }

    private void initPop() {

        // These four labels line up with the status cases in onItemClick.
        list_shaixuan.add("全部");
        list_shaixuan.add("审核中");
        list_shaixuan.add("审核通过");
        list_shaixuan.add("审核失败");
        popUtil = new PopUtil(getActivity(), list_shaixuan);
    }


    /**
     * 获取个人业绩的列表
     * <p>
     * map的赋值放在外面
     *
     * @param map
     */

    private void getData(Map<String, String> map) {
        // The caller puts the filters into the map first; this adds the common token and paging
        // fields and sends the request under ZUYUANYEJILIST.
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, "" + page);
        map.put(AppConfig.rows, "" + rows);
        OkGoUtil.getHttp1(ZUYUANYEJILIST, UrlUtil.CheckPersonalYeJI, map, this);
    }

    private void initView(View v) {
        mRefreshTongyong = (SwipeRefreshLayout) v.findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) v.findViewById(R.id.recycler_tongyong);
        // The list scrolls vertically with a divider between rows.
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSpinnerJituanjun = (NiceSpinner) v.findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) v.findViewById(R.id.spinner_zhanqu);
        mSpinnerZuYuan = (NiceSpinner) v.findViewById(R.id.spinner_zuyuan);
        mEdiSearch = (EditText) v.findViewById(R.id.edi_search);
        mBtnSearch = (Button) v.findViewById(R.id.btn_search);
        mLinSpinner = (LinearLayout) v.findViewById(R.id.lin_spinner);
        mBtnShaiXuan = (Button) v.findViewById(R.id.btn_shaixuan);
        mTvStartTime = (TextView) v.findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) v.findViewById(R.id.tv_endTime);
        mStateLayout = (StateLayout) v.findViewById(R.id.layout_state);
        // The retry buttons live inside the StateLayout's empty and error views, so they are
        // looked up from it.
        mBtnRefreshEmpty = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnRefreshError = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);

    }

    @Override
    public void onRefresh() {
        // page goes back to 1 and the list is cleared before the map is rebuilt; renWuPanDuan
        // clears the map, so a patient name or date range added earlier is not sent again.
        isRefresh = true;
        page = 1;
        dataList.clear();
        zuYuanYeJiListAdapter.notifyDataSetChanged();
        renWuPanDuan();
        // status is added only when a status filter is active.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        getData(map);
        // The refresh indicator is hidden as soon as the request is sent, without waiting for the
        // response.
        mRefreshTongyong.setRefreshing(false);
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        // Dispatches the response by the request code passed to OkGoUtil.getHttp1.
        switch (requestCode) {
            case JITUANJUNLIST:

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = (String) jsonObj.getString("msg");
                    // For the filter lists, code 1 means success; any other code shows the
                    // server's msg as a toast.
                    if (code == 1) {
                        JSONArray info = (JSONArray) jsonObj.getJSONArray("info");

                        data_jtj = new Gson().fromJson(info.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        // Presets the first group's id, which renWuPanDuan still ignores while the
                        // group spinner shows 全部.
                        if (data_jtj.size() > 0) {
                            groupId_jituanju = "" + data_jtj.get(0).getGroupId();
                        }
                        // Names are appended after 全部, so spinner position i + 1 matches data_jtj
                        // index i.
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
                    PgyCrashManager.reportCaughtException(getActivity(),e);
                    e.printStackTrace();
                }

                break;
            case ZHANQULIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = (String) jsonObj.getString("msg");
                    if (code == 1) {
                        // Teams come in the "info" array, the same as groups.
                        JSONArray js = (JSONArray) jsonObj.getJSONArray("info");
                        data_zq = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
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
                    PgyCrashManager.reportCaughtException(getActivity(),e);
                    e.printStackTrace();
                }

                break;
            case ZUYUAN:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    // The member response uses "message" and data.list, not "msg" and "info" like
                    // the other two filter lists.
                    String msg = (String) jsonObj.getString("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObj.get("data");
                        JSONArray arrayList = (JSONArray) data.get("list");
                        data_zy = new Gson().fromJson(arrayList.toString(), new TypeToken<List<ZuYuanBean.DataEntity.ListEntity>>() {
                        }.getType());
                        for (int i = 0; i < data_zy.size(); i++) {
                            // Concatenating "" means a missing name appears as the text null
                            // rather than throwing.
                            data_zuyuan.add(data_zy.get(i).getRealName() + "");
                        }
                        if (data_zuyuan.size() > 0) {
                            mSpinnerZuYuan.attachDataSource(data_zuyuan);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }


                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getActivity(),e);
                    e.printStackTrace();
                }
                break;
            case ZUYUANYEJILIST:
                // The record response has no code check; a missing field, wrong type or bad JSON
                // lands in the catch and shows the error state.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = (JSONObject) jsonObject.get("data");
                    //总页数
                    r_page = (int) data.get(AppConfig.total);
                    JSONArray list = (JSONArray) data.get("list");
                    List<GeRenYeJiListBean.DataEntity.ListEntity> data_list = new Gson().fromJson(list.toString(), new TypeToken<List<GeRenYeJiListBean.DataEntity.ListEntity>>() {
                    }.getType());
                    // Each page is appended, so after a reset to page 1 and a clear the list holds
                    // pages 1 through page.
                    dataList.addAll(data_list);
                    // The empty view appears only when nothing has been loaded in total, not when
                    // a later page comes back empty.
                    if (dataList.size() == 0) {
                        mStateLayout.switchState(StateLayout.State.EMPTY);
                    } else {
                        mStateLayout.switchState(StateLayout.State.CONTENT);
                    }

                    // Both branches hand the same list to the adapter; the flag is only reset
                    // here.
                    if (isRefresh) {
                        zuYuanYeJiListAdapter.setNewData(dataList);
                        isRefresh = false;
                    } else {
                        zuYuanYeJiListAdapter.setNewData(dataList);
                    }

                } catch (Exception e) {
                    PgyCrashManager.reportCaughtException(getActivity(),e);
                    e.printStackTrace();
                    mStateLayout.switchState(StateLayout.State.ERROR);
                }
                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Any failed request, including the filter lists, switches the whole screen to the error
        // view, whose button calls onRefresh.
        throwable.printStackTrace();
        mStateLayout.switchState(StateLayout.State.ERROR);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check runs 100 ms after the adapter asks for more.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                //总页数比当前页数大，page++.然后进行网络请求操作
                if (r_page > page) {
                    // Example: with r_page 3 and page 1, page 2 is requested; once page reaches 3,
                    // the next call ends loading instead.
                    page++;
                    // The map is rebuilt from the current selections so the next page uses the
                    // same filters as the shown pages.
                    renWuPanDuan();
                    if (!TextUtils.isEmpty(status)) {
                        map.put("status", status);
                    }
                    getData(map);
                    zuYuanYeJiListAdapter.loadMoreComplete();

                } else {
                    // page is reset to 1 so the next filter change or refresh starts from the
                    // first page.
                    page = 1;
                    ToastUtil.showToast("全部加载完毕");
                    zuYuanYeJiListAdapter.loadMoreEnd();
                }
            }
        }, 100);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the detail screen for the tapped record, passing its recordId and the
            // "managerCheck" mode flag; position indexes dataList.
            case R.id.content:
                Intent intent_detail = new Intent(getActivity(), YeJiDetailActivity.class);
                intent_detail.putExtra(AppConfig.recordId, "" + dataList.get(position).getRecordId());
                intent_detail.putExtra("isWithdrawals", "managerCheck");
                startActivity(intent_detail);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the popup position to a status value; position 0 clears the filter.
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = SHENHEZHONG;
                break;
            case 2:
                status = SHENHESUCESS;
                break;
            case 3:
                status = SHENHEFAIL;
                break;
        }
        // The filter button shows the label of the chosen status.
        mBtnShaiXuan.setText(list_shaixuan.get(position));

        popUtil.dismiss();
        dataList.clear();
        map.clear();
        renWuPanDuan();
        // Here status is put even when empty, whereas onRefresh and load-more skip an empty
        // status.
        map.put("status", status);
        getData(map);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                // The flag is set before the picker opens so onDateSet writes to the right field.
                isStartTime = true;
                if (isStartTime) {
                    // choosePayTime builds a new dialog each time, so mDialogAll is never shown
                    // before it exists.
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.tv_endTime:
                isStartTime = false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.btn_shaixuan:
                popUtil.show(mBtnShaiXuan, 1);
                break;
            case R.id.btn_search:
                // The search adds to the current map without clearing it, so values left from
                // earlier requests are sent along.
                isRefresh = true;
                if (!TextUtils.isEmpty(groupId_jituanju)) {
                    map.put(AppConfig.groupId, groupId_jituanju);
                }
                if (!TextUtils.isEmpty(teamId_zhanqu) && TextUtils.isEmpty("" + hospId)) {
                    map.put(AppConfig.teamId, teamId_zhanqu);
                }
                // "" + hospId is never empty, so hospId is always added on a search.
                if (!TextUtils.isEmpty("" + hospId)) {
                    map.put(AppConfig.hospId, "" + hospId);
                }
                if (!TextUtils.isEmpty(userId_zuyuan)) {
                    map.put(AppConfig.userId, "" + userId_zuyuan);
                }
                // A search is sent only with a non-empty patient name; otherwise a toast asks for
                // one.
                if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
                    map.put(AppConfig.patientName, "" + mEdiSearch.getText().toString());
                    dataList.clear();
                    getData(map);

                } else {
                    ToastUtil.showToast("患者姓名不能为空");
                }
                break;
            case R.id.btn_status_layout_empty_refresh:
                // Both retry buttons rerun the full refresh with the current filters.
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;


        }

    }


    /**
     * 日期选择器
     */
    private void choosePayTime() {
        // Ten years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000; the long literals
        // keep the product from overflowing int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker selects date and time (Type.ALL), opens at the current moment and allows
        // dates up to about ten years ahead.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (isStartTime) {
            // The picked milliseconds are formatted by DateUtils.timedate into the text shown and
            // sent as startTime.
            startTime = DateUtils.timedate("" + millseconds);
            mTvStartTime.setText(startTime);

            if (!TextUtils.isEmpty(endTime)) {
                dataList.clear();
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                getData(map);
            }

        }
        if (!isStartTime) {
            // The end time is formatted the same way and sent as endTime together with the stored
            // start time.
            endTime = DateUtils.timedate("" + millseconds);
            mTvEndTime.setText(endTime);
            if (!TextUtils.isEmpty(startTime)) {
                dataList.clear();
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                getData(map);
            }
        }
    }
}
