/*
 * Shows a paged list of records from UrlUtil.url_CheckFenQiList, narrowed by four cascading
 * NiceSpinners, a status popup and a patient-name search. The role string lve from
 * RenWuPanDuanUtil.LvPanDaun decides which spinners stay usable and which inherited id seeds the
 * first query. Every request goes through OkGoUtil.getHttp1 with this activity as the callback,
 * and onSuccess routes replies by request code: either it fills a spinner's label list or it
 * appends rows to dataList, the list the adapter displays. All request helpers share the inherited
 * map field, clearing and refilling it, so the list filter must be rebuilt after any helper call
 * and before getData. A new query resets page to 1 and clears dataList, while load-more raises
 * page and appends.
 */
package com.example.administrator.guangjia.activity.fenqi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.FangMianJunListBean;
import com.example.administrator.guangjia.activity.fenqi.adapter.FenQiListAdapter;
import com.example.administrator.guangjia.activity.fenqi.bean.FenQiListBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.HuaJiaLogDetailActivity;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.ZuYuanBean;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenQiListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener, HttpCallback, BaseQuickAdapter.RequestLoadMoreListener {


    private LinearLayout mLinFJ;
    private LinearLayout mLinZQ;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private NiceSpinner mSpinnerFangmainjun;
    private NiceSpinner mSpinnerJituanjun;
    private NiceSpinner mSpinnerZhanqu;
    private NiceSpinner mSpinnerZuYuan;
    private EditText mEdiSearch;
    private Button mBtnSearch;
    private Button mBtnShaiXuan;
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mDaishouRefresh;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private List<String> list_shaixuan = new ArrayList<>();
    private String status = "";
    private final String DAISHENHE = "verify";
    private final String YISHENHE = "verified";
    private final String SHENHEWEITONGGUO = "notverify";
    private final String ERROR = "error";
    private PopUtil popUtil;
    private View mBtnRefreshEmpty;
    private int r_page;
    private View mBtnRefreshError; //布局刷新按钮 加载失败刷新按钮
    private boolean isRefresh = false;
    private String lve;
    private final int FANGMIANJUN = 200;
    private final int JITUANJUNLIST = 201;
    private final int ZHANQULIST = 202;
    private final int ZUYUAN = 203;
    private final int CONTENTDATA = 204;
    private String armyId_fangmainjun = "";
    private String groupId_jituanju = "";
    private String teamId_zhanqu = "";
    private String userId_zuyuan = "";
    private List<FangMianJunListBean.DataEntity.ListEntity> data_fmj;
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<ZuYuanBean.DataEntity.ListEntity> data_zy;
    private List<String> data_fangmianjun = new ArrayList<>();
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String> data_zhanqu = new ArrayList<>();
    private List<String> data_zuyuan = new ArrayList<>();
    private List<FenQiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private FenQiListAdapter adapter;
    private boolean is_F = false ;
    private int hospId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_list);
        // Order matters here: initPager creates adapter and, through initPop, popUtil, and
        // setClickListener dereferences both, so swapping these two calls would hit null fields.
        initView();
        initPager();
        setClickListener();
    }

    /**
     * Wires every listener. Each spinner handler resets the ids below its level, reloads the next
     * level's choices, clears the shown rows and requeries from page 1.
     */
    private void setClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right:
                        // Only the "menZhenjingLi" role may open the detail pager from the
                        // right-hand button; every other role gets a toast instead.
                        if (lve.equals("menZhenjingLi")){
                            Intent intent = new Intent(FenQiListActivity.this, FenQiPagerActivity.class);
                            // The amount still open is the discounted total minus what has been
                            // paid, e.g. 1000.0 - 400.0 = 600.0 passed to the next screen.
                            double weishouMoney = dataList.get(position).getDiscountMoney()- dataList.get(position).getTotalStillMoney();
                            intent.putExtra(AppConfig.mrId,dataList.get(position).getMrId()+"")
                                    .putExtra(AppConfig.weiShouMoney,weishouMoney);
                            // FANGMIANJUN is reused as the request code here; onActivityResult
                            // does not check the code, only RESULT_OK and the "refresh" extra.
                            startActivityForResult(intent,FANGMIANJUN);
                        }else {
                            ToastUtil.showToast("只有本人才能操作！");
                        }
                        break;
                    case R.id.content:
                        startActivity(new Intent(FenQiListActivity.this, HuaJiaLogDetailActivity.class).putExtra(AppConfig.mrId, dataList.get(position).getMrId() + ""));
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(this);
        mRefreshTongyong.setOnRefreshListener(this);
        popUtil.setItemClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnShaiXuan.setOnClickListener(this);
        //根据 点击 来知道是否是 当前管理级别所有
        mSpinnerFangmainjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears the child labels first so getJiTuanJunList can rebuild them with a fresh
                // leading "全部" entry.
                data_jituanjun.clear();
                // Spinner index 0 is the "全部" placeholder, so bean index is position - 1; picking
                // position 3 reads data_fmj.get(2).
                if (position > 0) {
                    is_F = true;
                    armyId_fangmainjun = data_fmj.get(position - 1).getArmyId() + "";
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    // The helper clears the shared map and fills it for its own request, so the
                    // map is cleared again and rebuilt below for the list query; calling
                    // getJiTuanJunList after the put would wipe the armyId filter.
                    getJiTuanJunList();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.armyId, armyId_fangmainjun + "");
                } else if (position == 0) {
                    // The id is blanked before getJiTuanJunList so the child-list request goes out
                    // with an empty armyId, asking for choices not limited to one parent.
                    armyId_fangmainjun = "";
                    getJiTuanJunList();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    //清空所有下级Id 在重新查询
                    armyId_fangmainjun = "";
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    // With "全部" selected at the top level the map carries no id at all, so getData
                    // sends only token, page and rows.
                    map.clear();
                }
                // Every new filter restarts paging; without this a later load-more would continue
                // from the old query's page number.
                page = 1;
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                data_zhanqu.clear();
                // This add is followed by getZhanQuList, which clears and re-adds the placeholder
                // itself, so when position > 0 the label list still holds exactly one "全部" at
                // index 0.
                data_zhanqu.add("全部");
                if (position > 0) {
                    groupId_jituanju = data_jtj.get(position - 1).getGroupId() + "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    getZhanQuList();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    map.clear();
                    // The chosen group narrows the query together with the army id picked above,
                    // which may be empty.
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                } else if (position == 0) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    groupId_jituanju = "";
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    map.clear();
                    // Falling back to "全部" at this level keeps only the parent army id as the
                    // filter.
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                }
                page = 1;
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
                if (position > 0) {
                    // Same position - 1 mapping as above, here into data_zq, which ZHANQULIST
                    // replies fill.
                    teamId_zhanqu = data_zq.get(position - 1).getTeamId() + "";
                    userId_zuyuan = "";
                    getZuYuanList();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    map.clear();
                    // A chosen team is sent alone; the army and group ids are left out of this
                    // query.
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                } else if (position == 0) {
                    dataList.clear();
                    teamId_zhanqu = "";
                    userId_zuyuan = "";
                    adapter.notifyDataSetChanged();
                    map.clear();
                    // "全部" at the team level falls back to the group id as the filter.
                    map.put(AppConfig.groupId, groupId_jituanju + "");
                }
                page = 1;
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerZuYuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {

                    // Picks the member from data_zy, filled by the ZUYUAN reply, again skipping
                    // the placeholder at index 0.
                    userId_zuyuan = data_zy.get(position - 1).getUserId() + "";
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    map.clear();
                    map.put(AppConfig.userId, userId_zuyuan + "");
                } else if (position == 0) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    userId_zuyuan = "";
                    map.clear();
                    // "全部" at the member level falls back to the team id chosen above.
                    map.put(AppConfig.teamId, teamId_zhanqu + "");
                }
                page = 1;
                getData(map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sets up the adapter and the role-specific start state, then issues the first list query;
     * each role case clears map and fills it with the id its level is scoped to.
     */
    private void initPager() {
        mTvTitleName.setText("组员分期列表");
        adapter = new FenQiListAdapter(R.layout.item_fenqi_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter);
        lve = RenWuPanDuanUtil.LvPanDaun(this);
        // An lve value matching none of these cases gets no list request and no spinner setup;
        // only the status popup is still built below.
        switch (lve) {
            case "dongShiZhang":
                // armyId is an inherited field; the top roles blank it and load the full first two
                // spinner levels.
                armyId = "";
                getFangMianJunList();
                getJiTuanJunList();
                map.clear();
                getData(map);
                break;
            case "kuaiJi":
                armyId = "";
                getFangMianJunList();
                getJiTuanJunList();
                map.clear();
                getData(map);
                break;
            case "dongShi":
                data_fangmianjun.clear();
                data_fangmianjun.add(SpUtil.getString(this, AppConfig.armyName, ""));
                // This role's army is fixed: the first spinner is disabled and labelled, and
                // armyId_fangmainjun takes the inherited armyId so getJiTuanJunList asks for that
                // army's children.
                mSpinnerFangmainjun.setText("无权限");
                mSpinnerFangmainjun.setEnabled(false);
                armyId_fangmainjun = armyId;
                getJiTuanJunList();
                map.clear();
                map.put(AppConfig.armyId, armyId);
                getData(map);
                break;
            case "zongJingLi":
                data_fangmianjun.clear();
                data_fangmianjun.add("无数据");
                data_jituanjun.clear();
                data_jituanjun.add(SpUtil.getString(this, AppConfig.groupName, ""));
                mSpinnerFangmainjun.setEnabled(false);
                mSpinnerJituanjun.setEnabled(false);
                // The group is fixed from the inherited groupId, so loading starts at the team
                // level.
                groupId_jituanju = groupId + "";
                getZhanQuList();
                map.clear();
                map.put(AppConfig.groupId, groupId+"");
                getData(map);

                break;
            case "zhanQujingLi":
                data_zhanqu.clear();
                data_zhanqu.add(SpUtil.getString(this, AppConfig.teamName, ""));
                // For this role the first two spinner rows are hidden, the team is fixed from the
                // inherited teamId and only members are loaded.
                mLinFJ.setVisibility(View.GONE);
                mSpinnerZhanqu.setEnabled(false);
                teamId_zhanqu = teamId;
                getZuYuanList();
                map.clear();
                map.put(AppConfig.teamId, teamId_zhanqu);
                getData(map);

                break;
            case "menZhenjingLi":
                mLinFJ.setVisibility(View.GONE);
                mLinZQ.setVisibility(View.GONE);
                map.clear();
                // This role sees neither filter row; the list is scoped by the hospId stored in
                // SpUtil, defaulting to 0 when none is saved.
                hospId = SpUtil.getInt(this, AppConfig.hospId, 0);
                map.put(AppConfig.hospId, hospId+"");
                getData(map);
                break;
        }
        //赋值筛选条件
        initPop();
    }

    /**
     * Adds token and the current page and rows to whatever map it is given, so callers pass the
     * shared map holding only their filters and this fills in the paging.
     */
    private void getData(Map<String, String> map) {
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        OkGoUtil.getHttp1(CONTENTDATA, UrlUtil.url_CheckFenQiList, map, this);
    }

    /**
     * Requests at most 200 members of the selected team in one page, so the member spinner shows
     * at most the first 200.
     */
    private void getZuYuanList() {
        // Resets the label list so the reply appends after a single "全部" entry at index 0, which
        // keeps the position - 1 mapping valid.
        data_zuyuan.clear();
        data_zuyuan.add("全部");
        map.clear();
        map.put(AppConfig.teamId, teamId_zhanqu);
        map.put(AppConfig.page, 1 + "");
        map.put(AppConfig.rows, 200 + "");
        OkGoUtil.getHttp1(ZUYUAN, UrlUtil.url_HuoQuZhanQuZuYuanList, map, this);
    }

    /**
     * Loads teams under groupId_jituanju; the reply reaches onSuccess as ZHANQULIST. The extra
     * verCode, deviceToken and deviceType fields are sent with this request and the group-level
     * one.
     */
    private void getZhanQuList() {
        data_zhanqu.clear();
        data_zhanqu.add("全部");
        map.clear();
        map.put(AppConfig.userId, userId + "");
        map.put(AppConfig.page, 1 + "");
        map.put(AppConfig.rows, rows + "");
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put(AppConfig.groupId, groupId_jituanju);
        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map, this);
    }

    /**
     * Loads groups under armyId_fangmainjun (blank means no parent); the reply reaches onSuccess
     * as JITUANJUNLIST.
     */
    private void getJiTuanJunList() {
        data_jituanjun.clear();
        data_jituanjun.add("全部");
        map.clear();
        map.put(AppConfig.userId, userId + "");
        map.put(AppConfig.page, 1 + "");
        map.put(AppConfig.armyId, armyId_fangmainjun + "");
        map.put(AppConfig.rows, rows + "");
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map, this);
    }

    /**
     * Sends an empty map, so this request carries no parameters from this class.
     */
    private void getFangMianJunList() {
        data_fangmianjun.clear();
        data_fangmianjun.add("全部");
        map.clear();
        OkGoUtil.getHttp1(FANGMIANJUN, UrlUtil.url_HuoQuFangMianJunList, map, this);
    }

    /**
     * The label order here must match the position cases in onItemClick: index 1 maps to
     * DAISHENHE, 2 to YISHENHE, 3 to SHENHEWEITONGGUO, 4 to ERROR.
     */
    private void initPop() {
        list_shaixuan.add("全部");
        list_shaixuan.add("待审核");
        list_shaixuan.add("审核成功");
        list_shaixuan.add("审核失败");
        list_shaixuan.add("审核异常");
        popUtil = new PopUtil(this, list_shaixuan);
    }

    private void initView() {
        mLinFJ = (LinearLayout) findViewById(R.id.lin_fj);
        mLinZQ = (LinearLayout) findViewById(R.id.lin_zq);
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mSpinnerFangmainjun = (NiceSpinner) findViewById(R.id.spinner_fangmainjun);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerZuYuan = (NiceSpinner) findViewById(R.id.spinner_zuyuan);
        mEdiSearch = (EditText) findViewById(R.id.edi_search);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnShaiXuan = (Button) findViewById(R.id.btn_shaixuan);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);
        //LayoutState里的 Button 要拿出来 不然 setOnClickListener 不起作用
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh); //加载失败
        // The pull distance is in pixels, so a 500 px drag is needed before a refresh starts.
        mRefreshTongyong.setDistanceToTriggerSync(500);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh); //无数据状态
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {
            case 0:
                // Position 0 ("全部") uses an empty status; that empty value is still put into the
                // map below, unlike onRefresh and load-more, which add it only when non-empty.
                status = "";
                break;
            case 1:
                status = DAISHENHE;
                break;
            case 2:
                status = YISHENHE;
                break;
            case 3:
                status = SHENHEWEITONGGUO;
                break;
            case 4:
                status = ERROR;
                break;

        }
        mBtnShaiXuan.setText(list_shaixuan.get(position));
        popUtil.dismiss();
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        map.clear();
        // renWuPanDuan rebuilds the role's filters from scratch, so the status must be added after
        // it or the clear inside would drop it.
        renWuPanDuan();
        map.put(AppConfig.status, status);
        getData(map);
    }

    /**
     * Rebuilds the shared map from the current selections for the user's role. An id is sent only
     * when it is non-empty and its spinner text is not "全部"; the level fixed for the role is
     * always added.
     */
    private void renWuPanDuan() {
        switch (lve) {
            case "dongShiZhang":
                //筛选任务
                map.clear();
                // Both checks are needed because an id can remain set while the spinner text shows
                // "全部", e.g. after labels are reattached; the text check keeps that stale id out.
                if (!TextUtils.isEmpty(armyId_fangmainjun) && !mSpinnerFangmainjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                }
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部"))
                    map.put(AppConfig.groupId, groupId_jituanju);
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部"))
                    map.put(AppConfig.teamId, teamId_zhanqu);
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部"))
                    map.put(AppConfig.userId, userId_zuyuan);
                break;
            case "kuaiJi":
                map.clear();
                if (!TextUtils.isEmpty(armyId_fangmainjun) && !mSpinnerFangmainjun.getText().toString().equals("全部")) {
                    map.put(AppConfig.armyId, armyId_fangmainjun);
                }
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部"))
                    map.put(AppConfig.groupId, groupId_jituanju);
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部"))
                    map.put(AppConfig.teamId, teamId_zhanqu);
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部"))
                    map.put(AppConfig.userId, userId_zuyuan);
                break;
            case "dongShi":
                map.clear();
                if (!TextUtils.isEmpty(groupId_jituanju) && !mSpinnerJituanjun.getText().toString().equals("全部"))
                    map.put(AppConfig.groupId, groupId_jituanju);
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部"))
                    map.put(AppConfig.teamId, teamId_zhanqu);
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部"))
                    map.put(AppConfig.userId, userId_zuyuan);
                // The inherited armyId is added unconditionally because this role's army spinner
                // is disabled.
                map.put(AppConfig.armyId, armyId);
                break;
            case "zongJingLi":
                map.clear();
                if (!TextUtils.isEmpty(teamId_zhanqu) && !mSpinnerZhanqu.getText().toString().equals("全部"))
                    map.put(AppConfig.teamId, teamId_zhanqu);
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部"))
                    map.put(AppConfig.userId, userId_zuyuan);
                // The group is fixed for this role, so it comes from the inherited groupId, not
                // the spinner.
                map.put(AppConfig.groupId, groupId + "");
                break;
            case "zhanQujingLi":
                map.clear();
                if (!TextUtils.isEmpty(userId_zuyuan) && !mSpinnerZuYuan.getText().toString().equals("全部"))
                    map.put(AppConfig.userId, userId_zuyuan);
                // Added without a check, so an empty teamId_zhanqu is still sent for this role.
                map.put(AppConfig.teamId, teamId_zhanqu);

                break;
            case "menZhenjingLi":
                // Re-hides both filter rows each time the filter is rebuilt for this role.
                mLinFJ.setVisibility(View.GONE);
                mLinZQ.setVisibility(View.GONE);
                map.clear();
                map.put(AppConfig.hospId, hospId + "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        renWuPanDuan();
        if (!TextUtils.isEmpty(status)) {
            map.put(AppConfig.status, status);
        }
        getData(map);
        // The indicator is stopped right after the request is issued, not when the reply arrives.
        mRefreshTongyong.setRefreshing(false);
    }


    @Override
    public void onLoadMoreRequested() {
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                // r_page holds the reply's total field. While it exceeds page another page is
                // fetched, e.g. total 3: page 1→2, 2→3, then 3 is not > 3, so loading ends and
                // page resets to 1.
                if (r_page > page) {
                    page++;
                    renWuPanDuan();
                    if (!TextUtils.isEmpty(status)) {
                        map.put(AppConfig.status, status);
                    }
                    getData(map);
                    // Marks the load finished as soon as the request is sent; rows are appended
                    // later, when onSuccess runs.
                    adapter.loadMoreComplete();
                } else {
                    page = 1;
                    ToastUtil.showToast("全部加载完毕");
                    adapter.loadMoreEnd();
                }
            }
        }, 100);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shaixuan: //弹出筛选框
                // Shows the status popup anchored to the filter button; the popup's item clicks go
                // to onItemClick.
                popUtil.show(mBtnShaiXuan, 1);
                break;
            case R.id.btn_search: //搜索点击事件
                // Search adds the selected ids and status on top of whatever the shared map
                // already holds; it is not cleared first, so earlier entries such as armyId or
                // hospId stay.
                isRefresh = true;
                if (!TextUtils.isEmpty(groupId_jituanju))
                    map.put(AppConfig.groupId, groupId_jituanju);
                if (!TextUtils.isEmpty(teamId_zhanqu))
                    map.put(AppConfig.teamId, teamId_zhanqu);
                if (!TextUtils.isEmpty(userId_zuyuan + ""))
                    map.put(AppConfig.userId, userId_zuyuan + "");
                if (!TextUtils.isEmpty(status)) {
                    map.put(AppConfig.status, status);
                }
                // An empty name aborts the search with a toast, so no request is sent and the
                // current rows stay on screen.
                if (!TextUtils.isEmpty(mEdiSearch.getText().toString())) {
                    map.put(AppConfig.patientName, mEdiSearch.getText().toString());
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getData(map);
                } else {
                    ToastUtil.showToast("患者姓名不能为空");
                }
                break;
            case R.id.lin_title_left: //返回点击事件
                finish();
                break;

            case R.id.btn_status_layout_empty_refresh: //点击刷新
                onRefresh();
                break;

            case R.id.btn_status_layout_error_refresh://加载失败刷新按钮
                onRefresh();
                break;
        }
    }

    /**
     * Routes replies by request code. The list and top-level replies read code, message and
     * data.list, while the group and team replies read code, msg and info; any code other than 1
     * shows the message as a toast.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode) {
            case CONTENTDATA:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The direct casts need the JSON value types to match; a mismatch throws and
                    // falls into the catch below, which only prints the trace.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        JSONArray arrayList = (JSONArray) data.get("list");
                        // Stored for onLoadMoreRequested, which compares it against page to decide
                        // whether to fetch more.
                        r_page = (int) data.get(AppConfig.total);
                        List<FenQiListBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(),
                                new TypeToken<List<FenQiListBean.DataEntity.ListEntity>>() {
                                }.getType());
                        // Rows are appended, so callers starting a new query clear dataList first;
                        // skipping that would show old and new rows together.
                        dataList.addAll(list);
                        if (dataList.size() > 0) {
                            mLayoutState.switchState(StateLayout.State.CONTENT);
                        } else {
                            // The empty view only shows when the accumulated list is empty, so an
                            // empty later page keeps earlier rows visible.
                            mLayoutState.switchState(StateLayout.State.EMPTY);
                        }
                        // Passes the same list object the adapter was built with, so the adapter
                        // shows dataList directly.
                        adapter.setNewData(dataList);
                    } else {
                        // A code other than 1 on the main list switches to the error view, whose
                        // refresh button calls onRefresh.
                        mLayoutState.switchState(StateLayout.State.ERROR);
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FANGMIANJUN:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        JSONArray arrayList = (JSONArray) data.get("list");
                        // data_fmj must stay index-aligned with data_fangmianjun after its
                        // placeholder, since the army spinner handler reads data_fmj at position -
                        // 1.
                        data_fmj = new Gson().fromJson(arrayList.toString(),
                                new TypeToken<List<FangMianJunListBean.DataEntity.ListEntity>>() {
                                }.getType());
                        for (int i = 0; i < data_fmj.size(); i++) {
                            data_fangmianjun.add(data_fmj.get(i).getArmyName());
                        }
                        // The leading placeholder makes the list non-empty, so the spinner is
                        // attached even when the reply holds no armies.
                        if (data_fangmianjun.size() > 0)
                            mSpinnerFangmainjun.attachDataSource(data_fangmianjun);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JITUANJUNLIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // getInt and getString throw JSONException on a missing or wrong key, the only
                    // exception type caught here.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray info = jsonObj.getJSONArray("info");
                        data_jtj = new Gson().fromJson(info.toString(),
                                new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                                }.getType());
                        for (int i = 0; i < data_jtj.size(); i++) {
                            data_jituanjun.add(data_jtj.get(i).getGroupName());
                        }
                        if (data_jituanjun.size() > 0)
                            mSpinnerJituanjun.attachDataSource(data_jituanjun);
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
                        // Replaces data_zq wholesale, so team ids always come from the latest team
                        // reply, matching the labels appended after the placeholder.
                        data_zq = new Gson().fromJson(js.toString(),
                                new TypeToken<List<TeamBean>>() {
                                }.getType());
                        for (int i = 0; i < data_zq.size(); i++) {
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0)
                            mSpinnerZhanqu.attachDataSource(data_zhanqu);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ZUYUAN:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        JSONArray arrayList = (JSONArray) data.get("list");
                        data_zy = new Gson().fromJson(arrayList.toString(),
                                new TypeToken<List<ZuYuanBean.DataEntity.ListEntity>>() {
                                }.getType());
                        for (int i = 0; i < data_zy.size(); i++) {
                            // The + "" turns a null real name into the text "null" rather than
                            // adding a null label to the spinner.
                            data_zuyuan.add(data_zy.get(i).getRealName() + "");
                        }
                        if (data_zuyuan.size() > 0)
                            mSpinnerZuYuan.attachDataSource(data_zuyuan);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // Assumes the result Intent carries extras whenever RESULT_OK is returned; otherwise
            // this lookup throws.
            boolean refresh = data.getExtras().getBoolean("refresh");
            if (refresh){
                onRefresh();
            }
        }
    }
}
