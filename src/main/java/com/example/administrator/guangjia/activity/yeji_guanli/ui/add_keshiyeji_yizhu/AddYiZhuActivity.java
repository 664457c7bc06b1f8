/*
 * Lets the user split one performance record's commission among medical-assistant members and
 * submit the split to the server. The record id and its paid amount arrive as Intent extras; the
 * amount fixes a cap of 200 per whole 12000, so 30000 allows 400. Three chained GET requests fill
 * the group, team and member spinners. A group's response or selection triggers the team request,
 * and a team's triggers the member request, with every response routed through onSuccess by
 * request code. Entered amounts and chosen members build a local row list that startCommit checks
 * against the cap and posts as JSON.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YiZhuPersonalAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YiZhuPersonalBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MemberBean;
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
import com.example.administrator.guangjia.util.zhengze.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click handler, HTTP callback and dialog-cancel listener, so all network
 * results and dialog cancels come back to this one instance.
 */
public class AddYiZhuActivity extends BaseActivity implements View.OnClickListener, HttpCallback, OnDialogCancelListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    /**
     * The three spinners are chained: choosing a group reloads teams, and choosing a team reloads
     * members.
     */
    private NiceSpinner mSpinnerJituanjun, mSpinnerZhanqu, mSpinnerZuYuan;
    private ArrayAdapter<String> adapter_jituanjun, adapter_zhanqu, adapter_zuyuan;
    private RecyclerView mRecyclerviewYizhu;
    private Button mBtnCommit;
    /**
     * Request codes passed to OkGoUtil and echoed back to onSuccess, which switches on them to
     * tell the four responses apart.
     */
    private final int JITUANJUNLIST = 2004;
    private final int ZHANQULIST = 2005;
    private final int ZUYUANLIST = 2006;
    private final int COMMITYIZHU = 2007;
    /**
     * Display names for the spinners, kept in the same order as the parsed bean lists below, so a
     * spinner position indexes both.
     */
    private List<String> data_jituanjun = new ArrayList<>();
    private List<String> data_zhanqu = new ArrayList<>();
    private List<String> data_zuyuan = new ArrayList<>();
    private String groupId_jituanju, teamId_zhanqu, yiZhuPersonal;
    private List<FangMianJunSonBean.InfoEntity> data_jtj;
    private List<TeamBean> data_zq;
    private List<MemberBean> data_zy;
    /**
     * Query parameters for each list request; each method clears its own map and refills it before
     * sending.
     */
    private Map<String, String> map_jituanjun = new HashMap<>();
    private Map<String, String> map_zhanqu = new HashMap<>();
    private Map<String, String> map_zuyuan = new HashMap<>();
    private DialogHelper dialogHelper;
    private Button mBtnAddYiZhu;
    private LinearLayout mLinYizhulist;
    /**
     * Rows added so far; the same list instance is handed to the adapter and read by startCommit.
     */
    private List<YiZhuPersonalBean> zuyuanList = new ArrayList<>();
    private YiZhuPersonalAdapter yiZhuPersonalAdapter;
    private TextView mTvMaxJinE;
    private String recordId;//业绩提成Id
    private double paidMoney;//业绩入账金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_yi_zhu);
        dialogHelper = new DialogHelper(this, this);

        // initView must run first because initPager and setClickListener use the views it finds.
        // initPager must run before setClickListener, which registers a listener on the adapter
        // created in initPager.
        initView();
        initPager();
        setClickListener();
    }


    private void setClickListener() {
        mLinTitleLeft.setOnClickListener(this);
        mBtnCommit.setOnClickListener(new CustomClickListener() {
            // Counts fast clicks for the lifetime of this listener, so the too-fast toast appears
            // only on the first one.
            int i = 0;

            @Override
            protected void onSingleClick() {
                // Only a click that CustomClickListener judges as single reaches the submit path.
                startCommit();
            }

            @Override
            protected void onFastClick() {
                if (i == 0) {
                    ToastUtil.showToast("亲,您的手速太快了！");
                }
                i++;
            }
        });
        mBtnAddYiZhu.setOnClickListener(this);

        // Recomputes tichengjie on every edit of the amount field, and shows it. The add button
        // later stores whatever value the field's last change produced.
        mEdiFenpeiJine.addTextChangedListener(new TextWatcher() {

            private double fenpei_bili;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Input that is neither an integer nor a decimal resets tichengjie and the
                    // shown figure to 0.
                    if (RegexUtils.isIntOrDouble(s.toString())) {
                        String fenpei_jin_e = s.toString();
                        double fenpei = Double.parseDouble(fenpei_jin_e);
                        // An amount above paidMoney sets tichengjie to 0 and shows 0 as well.
                        if (fenpei > paidMoney) {
                            ToastUtil.showToast("分配金额不能大于业绩提成金额");
                            tichengjie = 0;
                            mTvYizhuJine.setText(getResources().getString(R.string.yizhu_ticheng, "0.00元"));
                        } else {
                            // Whole 12000 units in the amount times 200. For example, 25000 /
                            // 12000 = 2.0833, floor 2, giving 400; 11999 gives 0.
                            double bili = ArithUtils.div(fenpei, 12000, 4);
                            tichengjie = ArithUtils.mul((int) Math.floor(bili), 200);//计算倍数
                            //截取两位小数点
                            mTvYizhuJine.setText(ArithUtils.jiequ2wei(tichengjie));
                            mTvYizhuJine.setText(getResources().getString(R.string.yizhu_ticheng, tichengjie + "元"));
                        }
                    } else {
                        tichengjie = 0;
                        mTvYizhuJine.setText(getResources().getString(R.string.yizhu_ticheng, "0.00元"));
                    }
                } else {
                    mTvYizhuJine.setText(getResources().getString(R.string.yizhu_ticheng, "0.00元"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSpinnerJituanjun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the selected group's id to a string and reloads teams for it.
                groupId_jituanju = data_jtj.get(position).getGroupId() + "";
                getZhanQuList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerZhanqu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The bound check keeps a position outside the current team list from being used
                // as an index.
                if (position < data_zq.size()) {
                    teamId_zhanqu = data_zq.get(position).getTeamId() + "";
                    getZuYuanList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerZuYuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Stores both the name and its index. The index is later used against data_zy to
                // fetch the member id, which works because data_zuyuan and data_zy are filled in
                // the same order.
                if (position < data_zuyuan.size()) {
                    position_xiabiao = position;
                    yiZhuPersonal = data_zuyuan.get(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any child view in a row that reports a click removes that row. The list is then handed
        // back to the adapter to redraw, and the section is hidden when no rows remain.
        yiZhuPersonalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                zuyuanList.remove(position);
                adapter.setNewData(zuyuanList);
                if (zuyuanList.size() <= 0) {
                    mLinYizhulist.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initPager() {
        if (getIntent() != null) {
            // A missing paidMoney extra defaults to 0, which makes beiShu 0 and blocks submission.
            recordId = getIntent().getStringExtra(AppConfig.recordId);
            paidMoney = getIntent().getDoubleExtra(AppConfig.paidMoney, 0);
        }

        // The local BigDecimal div is used here. For example, 30000 / 12000 = 2.5000, floor 2, so
        // beiShu is 2 and the cap shown is 400.
        beiShu = (int) Math.floor(div(paidMoney, 12000, 4));

        mTvMaxJinE.setText("添加医助人员(最大分配医助金额：" + paidMoney + "|最大医助提成：" + beiShu * 200 + ")");
        mTvTitleName.setText("分配医助提成");
        // The group request starts the whole spinner chain. Teams and members follow from its
        // response.
        getJiTuanJunList();
        yiZhuPersonalAdapter = new YiZhuPersonalAdapter(R.layout.item_yizhu_layout, zuyuanList);
        mRecyclerviewYizhu.setAdapter(yiZhuPersonalAdapter);
    }

    /**
     * Number of whole 12000 units in paidMoney, set once in initPager. Both the cap (beiShu * 200)
     * and the submit check depend on it.
     */
    private int beiShu;
    private EditText mEdiFenpeiJine;
    private TextView mTvYizhuJine;
    /**
     * Index into data_zy of the chosen member. Each member response resets it to 0.
     */
    private int position_xiabiao;
    /**
     * Commission for the amount currently in the field; it is 0 when the input is not numeric or
     * exceeds paidMoney.
     */
    private double tichengjie;

    /**
     * 初始化控件
     */
    private void initView() {
        mTvMaxJinE = (TextView) findViewById(R.id.tv_maxJinE);
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mSpinnerJituanjun = (NiceSpinner) findViewById(R.id.spinner_jituanjun);
        mSpinnerZhanqu = (NiceSpinner) findViewById(R.id.spinner_zhanqu);
        mSpinnerZuYuan = (NiceSpinner) findViewById(R.id.spinner_zuyuan);

        mRecyclerviewYizhu = (RecyclerView) findViewById(R.id.recyclerview_yizhu);
        mRecyclerviewYizhu.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewYizhu.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mBtnAddYiZhu = (Button) findViewById(R.id.btn_addYiZhuPerson);
        mLinYizhulist = (LinearLayout) findViewById(R.id.lin_yizhulist);
        mEdiFenpeiJine = (EditText) findViewById(R.id.edi_fenpei_jine);
        mTvYizhuJine = (TextView) findViewById(R.id.tv_yizhu_jine);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.btn_addYiZhuPerson:

                // Uses position_xiabiao into data_zy, so the member list must have loaded; its
                // first member counts as picked until another is chosen. The memberId check never fires on null because of
                // the + "" concatenation turning it into "null". The same person may be added more
                // than once; nothing here checks for duplicates.
                if (TextUtils.isEmpty(yiZhuPersonal) || TextUtils.isEmpty(mEdiFenpeiJine.getText().toString()) || !RegexUtils.isIntOrDouble(mEdiFenpeiJine.getText().toString()) || TextUtils.isEmpty(data_zy.get(position_xiabiao).getMemberId() + "")) {
                    ToastUtil.showToast("医助人员，医助分配金额，医助提成不能为空！");
                } else {
                    // The row stores the name, the watcher's commission, the parsed amount and the
                    // member id as a string. An amount above paidMoney still passes the checks and
                    // is added with commission 0.
                    zuyuanList.add(new YiZhuPersonalBean(yiZhuPersonal, tichengjie, Double.parseDouble(mEdiFenpeiJine.getText().toString()), data_zy.get(position_xiabiao).getMemberId() + ""));
                    if (zuyuanList.size() > 0) {
                        // The size check always holds right after an add. It re-binds the list and
                        // makes the row section visible.
                        yiZhuPersonalAdapter.setNewData(zuyuanList);
                        mLinYizhulist.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始提交
     */
    private void startCommit() {
        // With paidMoney below 12000, beiShu is 0 and nothing is sent.
        if (beiShu < 1) {
            ToastUtil.showToast("业绩金额小于一万二，无医助金额");
        } else {
            double yizhu_total_money = 0;
            int maxTicheng = beiShu * 200;
            Log.i("TAG123", "医助金额: " + maxTicheng);

            for (int i = 0; i < zuyuanList.size(); i++) {
                // Sums the per-person commissions (yizhu_money), not the entered amounts, because
                // only commissions are limited by the cap. ArithUtils.add is used to accumulate
                // them.
                yizhu_total_money = ArithUtils.add(yizhu_total_money, zuyuanList.get(i).getYizhu_money());
            }

            // Worked case: with a cap of 400, two rows of 200 pass, while three give 600 and are
            // rejected. An empty row list sums to 0 and is still posted, with an empty array.
            if (yizhu_total_money > maxTicheng) {
                ToastUtil.showToast("医助人员所得医助金额之和不得大于医助总金额");
            } else {
                final JSONObject canshu = new JSONObject();
                JSONArray canshu_jsonArray = new JSONArray();
                // Each row becomes an object with the amount, the commission and the user id, all
                // as strings. A JSONException skips only that row after it is reported to the
                // crash manager.
                for (int i = 0; i < zuyuanList.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(AppConfig.money, zuyuanList.get(i).getFenpei_money() + "");
                        object.put(AppConfig.royaltyMoney, zuyuanList.get(i).getYizhu_money() + "");
                        object.put(AppConfig.userId, zuyuanList.get(i).getUserId() + "");
                        canshu_jsonArray.put(object);
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                }

                // token, like userId, page, rows and device_token used in the list requests, is an
                // inherited field. The top-level money is sent as the number paidMoney, while the
                // row values are strings.
                try {
                    canshu.put(AppConfig.recordId, recordId);
                    canshu.put(AppConfig.token, token);
                    canshu.put(AppConfig.money, paidMoney);
                    canshu.put(AppConfig.medicalHelpMoneyPojo, canshu_jsonArray);
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }

                // The loading dialog stays up until onSuccess handles COMMITYIZHU or onFail runs.
                dialogHelper.showLoadingDialog("正在加载……");
                dialogHelper.show();
                OkGoUtil.postHttpJson(COMMITYIZHU, UrlUtil.url_fenPaiYiZhu, canshu, this);
            }
        }

    }

    /**
     * 获取组员列表
     */
    private void getZuYuanList() {
        // Requests the members of teamId_zhanqu, the team last set by a team response or
        // selection.
        map_zuyuan.clear();
        map_zuyuan.put(AppConfig.userId, userId + "");
        map_zuyuan.put(AppConfig.page, page + "");
        map_zuyuan.put(AppConfig.rows, rows + "");
        map_zuyuan.put("verCode", UrlUtil.code);
        map_zuyuan.put("deviceToken", device_token);
        map_zuyuan.put("deviceType", "android");
        map_zuyuan.put(AppConfig.teamId, teamId_zhanqu);
        OkGoUtil.getHttp1(ZUYUANLIST, UrlUtil.getzy, map_zuyuan, this);
    }

    /**
     * 根据集团君id获取战区列表
     */
    private void getZhanQuList() {
        // Requests the teams of groupId_jituanju, the group last set by a group response or
        // selection.
        map_zhanqu.clear();
        map_zhanqu.put(AppConfig.userId, userId + "");
        map_zhanqu.put(AppConfig.page, page + "");
        map_zhanqu.put(AppConfig.rows, rows + "");
        map_zhanqu.put("verCode", UrlUtil.code);
        map_zhanqu.put("deviceToken", device_token);
        map_zhanqu.put("deviceType", "android");
        map_zhanqu.put(AppConfig.groupId, groupId_jituanju);

        OkGoUtil.getHttp1(ZHANQULIST, UrlUtil.getTeamType, map_zhanqu, this);
    }

    /**
     * 获取集团君列表
     */
    private void getJiTuanJunList() {
        // Requests the group list with only the shared paging and device parameters, with no
        // parent id.
        map_jituanjun.clear();
        map_jituanjun.put(AppConfig.userId, userId + "");
        map_jituanjun.put(AppConfig.page, page + "");
        map_jituanjun.put(AppConfig.rows, rows + "");
        map_jituanjun.put("verCode", UrlUtil.code);
        map_jituanjun.put("deviceToken", device_token);
        map_jituanjun.put("deviceType", "android");
        OkGoUtil.getHttp1(JITUANJUNLIST, UrlUtil.url_FangMianJun_SonList, map_jituanjun, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode) {
            case JITUANJUNLIST:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // Every response uses code 1 for success; any other code shows the server
                    // message and leaves the current lists as they were.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray info = jsonObj.getJSONArray("info");
                        // Gson parses the info array into typed beans using a TypeToken, because a
                        // generic List type cannot be passed as a plain class.
                        data_jtj = new Gson().fromJson(info.toString(), new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                        }.getType());
                        // The first group is preselected in the id so that a team query can use it
                        // even before the user touches the spinner. An empty info array leaves it
                        // unset.
                        if (data_jtj.size() > 0) {
                            groupId_jituanju = data_jtj.get(0).getGroupId() + "";
                            getZhanQuList();
                        }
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
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;
            case ZHANQULIST:
                // Team names are cleared on every response, so a new group replaces the list
                // instead of extending it. A failed or empty response leaves teamId_zhanqu on the
                // previous team and sends no member request.
                data_zhanqu.clear();
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        data_zq = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        for (int i = 0; i < data_zq.size(); i++) {
                            data_zhanqu.add(data_zq.get(i).getTeamName());
                        }
                        if (data_zhanqu.size() > 0) {
                            mSpinnerZhanqu.attachDataSource(data_zhanqu);
                            // The first team is taken as the current one and its members are
                            // requested at once, without waiting for a spinner selection.
                            teamId_zhanqu = data_zq.get(0).getTeamId() + "";
                            getZuYuanList();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;

            case ZUYUANLIST:
                // Same clearing rule for members. yiZhuPersonal and position_xiabiao are reset and
                // follow the first member shown once the new list is attached.
                data_zuyuan.clear();
                yiZhuPersonal = null;
                position_xiabiao = 0;
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // data_zy is replaced as a whole, so position_xiabiao, reset to 0 above,
                        // always refers to this new list.
                        data_zy = new Gson().fromJson(js.toString(), new TypeToken<List<MemberBean>>() {
                        }.getType());
                        for (int i = 0; i < data_zy.size(); i++) {
                            // The empty-string concatenation puts "null" in the list, not a null
                            // entry, when a member has no real name.
                            data_zuyuan.add(data_zy.get(i).getRealName() + "");
                        }

                        if (data_zuyuan.size() > 0) {
                            mSpinnerZuYuan.attachDataSource(data_zuyuan);
                            yiZhuPersonal = data_zuyuan.get(0);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;
            case COMMITYIZHU:
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    // The submit response carries its text under "message", unlike the list
                    // responses, which use "msg".
                    String msg = jsonObj.getString("message");
                    if (code == 1) {
                        ToastUtil.showToast("添加医助成功");
                        // A successful submit closes the screen; the dialog is still dismissed
                        // below because the break comes after it.
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                // Runs after success, server error or a JSON parse failure alike, so the loading
                // dialog never stays open after a submit response.
                dialogHelper.dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Receives no request code, so it dismisses the dialog on any failed request, including
        // list requests that never showed it.
        dialogHelper.dismissDialog();
        throwable.printStackTrace();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // Only a negative scale is rejected; zero returns a whole-number quotient.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_UP at the given scale can lift a quotient just below a whole number up to it. For
        // example, 11999.5 / 12000 = 0.999958 becomes 1.0000 at scale 4, so floor then gives 1.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        // DialogHelper was given this activity as its cancel listener in onCreate, so a cancelled
        // dialog is simply dismissed.
        dialog.dismiss();
    }
}
