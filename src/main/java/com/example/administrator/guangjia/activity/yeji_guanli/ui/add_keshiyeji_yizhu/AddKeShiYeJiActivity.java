/*
 * Lets the user split one record's paid amount among departments and post that split to the
 * server. Three NiceSpinners are filled in a chain: the mSpinnerJituanjun list loads first, and
 * its first entry or the user's pick requests the mSpinnerZhanqu list, which in turn requests the
 * mSpinnerKeShi list. The activity passes itself as the callback for every request, so all four
 * answers meet in onSuccess, told apart by request code. Department and amount pairs collect in
 * keShiList behind a RecyclerView. startCommit checks their sum against paidMoney before sending
 * them as one JSON body.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu;

import android.os.Bundle;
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
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.AddKeShiYeJiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.AddKeShiYeJiBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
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

public class AddKeShiYeJiActivity extends BaseActivity implements View.OnClickListener, HttpCallback {
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvMaxJinE;
    private NiceSpinner mSpinnerJituanjun;
    private NiceSpinner mSpinnerZhanqu;
    private NiceSpinner mSpinnerKeShi;
    private RecyclerView mRecyclerviewKeShi;
    private Button mBtnAddKeShi;
    private Button mBtnCommitKeShi;
    private LinearLayout mLinKeShiList;
    private EditText mEdiFenpeiJine;
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String>  data_zhanqu = new ArrayList<>();
    private List<String> data_keshi = new ArrayList<>();
    private DialogHelper dialogHelper;
    private List<DepartBean> data_ks ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_kehsi_yeji);
        // The cancel callback is empty, so cancelling the dialog only closes it; no request is
        // stopped.
        dialogHelper = new DialogHelper(this, new OnDialogCancelListener() {
            @Override
            public void onDialogCancelListener(AlertDialog dialog) {
            }
        });
        // This order matters: initPager writes into views found by initView, and setClickListener
        // registers on keShiYeJiAdapter, which initPager creates. Calling setClickListener earlier
        // would hit a null adapter.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mLinTitleLeft.setOnClickListener(this);
        mBtnCommitKeShi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startCommit();
            }

            // i counts fast clicks and is never reset, so the warning toast appears for the first
            // fast click only and later ones stay silent.
            private int i = 0;

            @Override
            protected void onFastClick() {
                if (i == 0){
                    Toast.makeText(AddKeShiYeJiActivity.this, "亲，你的手速太快了", Toast.LENGTH_LONG).show();;
                }
                i++;
            }
        });
        mBtnAddKeShi.setOnClickListener(this);
        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes data_jtj directly because data_jituanjun was built from
                // data_jtj in the same order. A new pick replaces groupId_jituanju and reloads the
                // team list.
                groupId_jituanju = data_jtj.get(i).getGroupId() + "";
                getZhanQuList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This guard keeps a stale spinner position from indexing past data_zq after that
                // list was replaced by a shorter one.
                if (i < data_zq.size()) {
                    teamId_zhanqu = data_zq.get(i).getTeamId() + "";
                    getkeShiList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSpinnerKeShi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Holds the chosen department index; the add button uses it to find the departId
                // in data_ks.
                position_xiabiao = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        keShiYeJiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are removed by adapter position, which matches keShiList because the
                // adapter was given this same list. The container hides once the last row is gone.
                keShiList.remove(position);
                adapter.setNewData(keShiList);
                if (keShiList.size() <= 0){
                    mLinKeShiList.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Upper bound for the sum of all department amounts, read from the intent. It defaults to 0.00
     * when the extra is missing, and then any positive total is refused.
     */
    private double paidMoney;

    private void initPager() {
        if (getIntent() != null){
            recordId = getIntent().getStringExtra(AppConfig.recordId);
            paidMoney  = getIntent().getDoubleExtra(AppConfig.paidMoney,0.00);
            mTvMaxJinE.setText("添加科室业绩(最大分配业绩金额："+paidMoney+")");
        }
        mTvTitleName.setText("添加科室业绩");
        // Starts the load chain; the result comes back later in onSuccess under JITUANJUNLIST.
        getJiTuanJunList();
        // The adapter is built around the keShiList instance, so rows added or removed there
        // appear after setNewData.
        keShiYeJiAdapter = new AddKeShiYeJiAdapter(R.layout.item_keshiyeji_layout,keShiList);
        mRecyclerviewKeShi.setAdapter(keShiYeJiAdapter);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvMaxJinE = (TextView) findViewById(R.id.tv_maxJinE);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerKeShi = (NiceSpinner) findViewById(R.id.spinner_keshi);
        mRecyclerviewKeShi = (RecyclerView) findViewById(R.id.recyclerview_keshi);
        mRecyclerviewKeShi.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewKeShi.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mBtnCommitKeShi = (Button) findViewById(R.id.btn_commit_keshi);
        mBtnAddKeShi = (Button) findViewById(R.id.btn_addKeShi);
        mLinKeShiList = (LinearLayout) findViewById(R.id.lin_keshi_list);
        mEdiFenpeiJine = (EditText) findViewById(R.id.edi_keshi_jine);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_title_left:
                this.finish();
                break;
            case R.id.btn_addKeShi:
                // A row is added only when the department spinner shows text, an amount was typed,
                // and position_xiabiao is inside data_ks. If the last department request returned
                // an empty list, data_ks is empty and every add is refused.
                if (!TextUtils.isEmpty(mSpinnerKeShi.getText().toString()) && !TextUtils.isEmpty(mEdiFenpeiJine.getText().toString()) && position_xiabiao < data_ks.size() && !TextUtils.isEmpty(data_ks.get(position_xiabiao).getDepartId() + "")) {
                    // The amount goes through Double.parseDouble, so the edit text has to hold a
                    // plain number, for example "120.5"; text such as "12,5" is refused here.
                    double jine;
                    try {
                        jine = Double.parseDouble(mEdiFenpeiJine.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("请输入正确的科室分配业绩金额！");
                        break;
                    }
                    // The same department is not checked against earlier rows, so it can be added
                    // twice; both rows count toward the total at commit.
                    keShiList.add(new AddKeShiYeJiBean(data_ks.get(position_xiabiao).getDepartId(), jine, mSpinnerKeShi.getText().toString()));
                    // After the add, the size is at least 1, so this branch runs on every
                    // successful add and shows the list container.
                    if (keShiList.size() > 0) {
                        keShiYeJiAdapter.setNewData(keShiList);
                        mLinKeShiList.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtil.showToast("科室与科室分配业绩金额不能为空！");
                }
                break;
        }
    }

    /**
     * Sums every row's money through ArithUtils.add and compares the sum with paidMoney. Example:
     * paidMoney 100 with rows 60 and 40 gives 100, which is not greater, so the request is sent;
     * rows 60 and 40.5 give 100.5 and are refused. An empty list sums to 0 and is sent with an
     * empty array.
     */
    private void startCommit() {
        double keshi_total_money = 0;
        for (int i = 0; i < keShiList.size(); i++) {
            keshi_total_money = ArithUtils.add(keshi_total_money,keShiList.get(i).getMoney());
        }
        if (keshi_total_money > paidMoney) {
            ToastUtil.showToast("所有分配科室分配业绩金额之和不得大于此条业绩金额");
        }else {
            // The body is {recordId, token, departmentsPojo: [{money, departId}, ...]}, keyed by
            // AppConfig constants, with money and departId sent as strings.
            JSONObject canshu = new JSONObject();
            JSONArray canshu_jsonArray = new JSONArray();
            for (int i = 0; i < keShiList.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put(AppConfig.money, keShiList.get(i).getMoney() + "");
                    object.put(AppConfig.departId, keShiList.get(i).getDepartId() + "");
                    canshu_jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                canshu.put(AppConfig.recordId, recordId);
                canshu.put(AppConfig.token, token);
                canshu.put(AppConfig.departmentsPojo, canshu_jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The loading dialog stays up until the COMMITKESHI branch of onSuccess or onFail
            // dismisses it.
            dialogHelper.showLoadingDialog("正在处理……", false);
            dialogHelper.show();
            OkGoUtil.postHttpJson(COMMITKESHI, UrlUtil.url_fenPaiKeShiYeJi, canshu, this);
        }
    }
    private String teamId_zhanqu;
    /**
     * Reuses map_keshi after clearing it so no key from an earlier call lingers. userId, page,
     * rows and device_token are inherited from BaseActivity, and teamId_zhanqu must already be set
     * by the team spinner or the team response.
     */
    private void getkeShiList() {
        map_keshi.clear();
        map_keshi.put(AppConfig.userId,userId + "");
        map_keshi.put(AppConfig.page,this.page + "");
        map_keshi.put(AppConfig.rows,this.rows + "");
        map_keshi.put("verCode", UrlUtil.code);
        map_keshi.put("deviceToken",device_token);
        map_keshi.put("deviceType", "android");
        map_keshi.put(AppConfig.teamId,teamId_zhanqu);
        OkGoUtil.getHttp1(KESHILIST, UrlUtil.getDepartOfTeam, map_keshi, this);
    }

    /**
     * Same request shape as the department request, but scoped by groupId_jituanju and aimed at
     * UrlUtil.getTeamType.
     */
    private void getZhanQuList() {
        map_zhanqu.clear();
        map_zhanqu.put(AppConfig.userId,userId + "");
        map_zhanqu.put(AppConfig.page,this.page + "");
        map_zhanqu.put(AppConfig.rows,this.rows + "");
        map_zhanqu.put("verCode", UrlUtil.code);
        map_zhanqu.put("deviceToken",device_token);
        map_zhanqu.put("deviceType", "android");
        map_zhanqu.put(AppConfig.groupId, groupId_jituanju);
        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map_zhanqu, this);
    }

    private String groupId_jituanju;
    private List<FangMianJunSonBean.InfoEntity> data_jtj ;
    /**
     * First link of the chain, sent with no group or team filter.
     */
    private void getJiTuanJunList() {
        map_jituanjun.clear();
        map_jituanjun.put(AppConfig.userId,userId + "");
        map_jituanjun.put(AppConfig.page,this.page + "");
        map_jituanjun.put(AppConfig.rows,this.rows + "");
        map_jituanjun.put("verCode", UrlUtil.code);
        map_jituanjun.put("deviceToken",device_token);
        map_jituanjun.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map_jituanjun, this);
    }
    /**
     * The four codes let one callback, onSuccess, route each response to its branch.
     */
    private final int JITUANJUNLIST = 2004;
    private final int ZHANQULIST = 2005;
    private final int KESHILIST = 2006;
    private final int COMMITKESHI = 2007;
    private List<TeamBean> data_zq;
    private String recordId;

    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode){
            case JITUANJUNLIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray info = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        data_jtj = gson.fromJson(info.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        // The first group is chosen automatically and its teams are requested
                        // right away. This happens even before the spinner receives its data.
                        if (!data_jtj.isEmpty()) {
                            groupId_jituanju = data_jtj.get(0).getGroupId() + "";
                            getZhanQuList();
                        }
                        // data_jituanjun is never cleared, so this list assumes the group request
                        // runs once per activity.
                        for (int i = 0; i < data_jtj.size(); i++) {
                            data_jituanjun.add(data_jtj.get(i).getGroupName());
                        }
                        if (data_jituanjun.size() > 0) {
                            mSpinnerJituanjun.attachDataSource(data_jituanjun);
                        }
                    }else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ZHANQULIST:
                // Cleared first so names from the previous group do not mix with the new list,
                // even when the request then fails.
                data_zhanqu.clear();
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        data_zq = gson.fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        for (int i = 0; i < data_zq.size(); i++) {
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0) {
                            mSpinnerZhanqu.attachDataSource(data_zhanqu);
                            // Picks the first team and requests its departments, carrying the
                            // chain on without a user pick.
                            teamId_zhanqu = data_zq.get(0).getTeamId() + "";
                            getkeShiList();
                        }
                    }else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case KESHILIST:
                // When the new list is empty, the spinner keeps its old entries while data_ks is
                // empty, so adds stay refused until a non-empty list arrives.
                data_keshi.clear();
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        data_ks = gson.fromJson(js.toString(), new TypeToken<List<DepartBean>>() {
                        }.getType());
                        for (int i = 0; i < data_ks.size(); i++) {
                            data_keshi.add(data_ks.get(i).getDepartName());
                        }
                        if (data_keshi.size() > 0) {
                            mSpinnerKeShi.attachDataSource(data_keshi);
                            // Resets the index so it points into the new data_ks and not at a
                            // position from the previous department list.
                            position_xiabiao = 0;
                        }
                    }else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;
            case COMMITKESHI:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    // This response carries its text under "message", unlike the other three
                    // branches, which read "msg".
                    String msg = jsonObj.getString("message");
                    if (code == 1){
                        ToastUtil.showToast("添加科室业绩成功");
                        // On success the activity closes; on failure it stays open with keShiList
                        // intact so the user can retry.
                        AddKeShiYeJiActivity.this.finish();
                    }else{
                        ToastUtil.showToast(msg);
                    }
                    // Dismissed in both the success and error paths so a server error does not
                    // leave the loading dialog up.
                    dialogHelper.dismissDialog();
                } catch (JSONException e) {
                    dialogHelper.dismissDialog();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * One reusable parameter map per request type; each request method clears its own map before
     * filling it.
     */
    private Map<String, String> map_jituanjun = new HashMap<>();
    private Map<String, String> map_zhanqu = new HashMap<>();
    private Map<String, String> map_keshi = new HashMap<>();
    private AddKeShiYeJiAdapter keShiYeJiAdapter;
    /**
     * Rows waiting to be committed, shared with keShiYeJiAdapter. Filled by the add button,
     * trimmed by row clicks, read by startCommit.
     */
    private List<AddKeShiYeJiBean> keShiList = new ArrayList<>();
    /**
     * Defaults to 0 until the department spinner or the department response sets it.
     */
    private int position_xiabiao;

    @Override
    public void onFail(Throwable throwable) {
        dialogHelper.dismissDialog();
        throwable.printStackTrace();
    }
}
