/*
 * Shows a paged list of personnel review records of the kind named by the Intent's "type" extra,
 * filtered by a review status picked from the title bar, and lets some accounts approve or reject
 * them. onCreate calls initView and then getDate, which posts to UrlUtil.lzShenhe; the handler
 * turns the "info" array into beans and either rebuilds the adapter through initData or appends a
 * page. requestSeq, page, hasMoreData, isLoading and isFirstLoading are shared between the scroll
 * listener, refresh and the handler, and refresh resets them all. Row taps are routed by status,
 * type and jfid to dialogs that post through pass (xutils) or notPass (OkGoUtil, answered in
 * onSuccess/onFail); both refresh the list on success, while upDate closes the screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class promoteList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {
    private TextView tv_basetitle;
    private String ssword = "";
    /**
     * Picker labels for accounts outside the jfid list; label i pairs with status code
     * itemssex1[i], because idsex indexes both arrays.
     */
    final String[] itemssex = {"待审核", "通过", "未通过"};
    final String[] itemssex2 = {"通过", "待审核", "未通过"};
    /**
     * Labels the title picker offers; onCreate switches them to itemssex2 for the jfid values whose
     * status codes come from itemssex3.
     */
    private String[] titleItems = itemssex;
    /**
     * Status codes sent for accounts outside the jfid list, chosen in getDate as itemssex1[idsex].
     * Their order must match itemssex.
     */
    final String[] itemssex1 = {"verify", "verified", "notverify"};
    /**
     * Status codes for the jfid values checked in initView and getDate, matching itemssex2 by
     * index. With idsex 0 those accounts request "verified" records first.
     */
    final String[] itemssex3 = {"verified", "verify", "notverify"};
    /**
     * Index of the chosen status, set by the title picker. It starts at 0, so other accounts first
     * load itemssex1[0], which is "verify".
     */
    private int idsex = 0;

    /**
     * Page size sent as "rows". A reply with fewer records than this ends paging.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * True until the first page of a load cycle arrives. It tells the handler to replace
     * adapterList and build a new adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Set while a list request is pending, so the scroll listener doesn't start a second one.
     */
    private boolean isLoading;
    /**
     * Generation counter. Each refresh increments it, and any callback or handler message that
     * carries an older value is dropped. This keeps a slow reply for a previous filter from mixing
     * into the new list.
     */
    private int requestSeq = 0;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Runs on the main thread and takes the list pages posted by getDate's success callback as
     * message 100, with the request generation in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A refresh happened after this request was sent, so this page belongs to an
                    // old filter and is ignored.
                    if (msg.arg1 != requestSeq)
                        break;
                    JSONArray data = (JSONArray) msg.obj;

                    List<PersonAchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonAchieveBean>>() {
                    }.getType());
                    Log.d(tag, "" + mDataList.size());
                    // Page advancing: with rows 20, a reply of 20 records moves page from 1 to 2
                    // for the next scroll load. A reply of 7 sets hasMoreData to false, so the
                    // scroll listener stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {// 后面没有资料了
                        hasMoreData = false;
                    }
                    // The first page of a cycle replaces the list contents and rebuilds the
                    // adapter, which also updates the empty-state view.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages are appended to the existing adapter; the nodata view is not
                        // re-evaluated here.
                        adapter.addData(mDataList);
                    }

                    // Cleared only after the page is applied, so a scroll can't request the next
                    // page before page has been advanced.
                    isLoading = false;
                    break;
            }


        }

    };

    String tag = "陈总";
    /**
     * Status code of the most recent list request, rewritten by every getDate. onItemClick reads
     * it to decide which actions a tapped row offers.
     */
    String status = "verify";
    /**
     * Record type from the launching Intent. It decides the type sent to the server, the row text
     * and which approval endpoint is used.
     */
    String type;
    /**
     * Grade labels used in the type 4 row text, indexed by grade minus one, so grades 1 to 12 map
     * to indices 0 to 11.
     */
    String[] jibieArry =
            {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理", "董事", "医生", "实习副经理", "总经理助理", "董事助理"};

    /**
     * Account id read from SharedPreferences when the activity object is constructed. It is
     * compared with fixed values to choose status codes and the allowed actions.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private Dialog dialog;
    private EditText ed_reason;
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
    /**
     * Confirm options for rows in the verified list; index 0 leads to upDate.
     */
    private String[] items_lz1 = {"确定", "取消"};
    /**
     * Approve/reject options. Index 0 opens the approval-reason dialog and index 1 opens the
     * rejection-reason dialog.
     */
    private String[] items_lz = {"通过", "不通过"};
    PersonalBean peopleBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyeds);

        ButterKnife.bind(this);

        initView();
        // Loads page 1 at once. initView must run first, because getDate reads type and the list
        // and refresh views that initView sets up.
        getDate();

    }

    public void initView() {

        // type is read before the jfid check below, which calls type.equals for one account.
        type = getIntent().getStringExtra("type");
        peopleBean = (PersonalBean) getIntent().getSerializableExtra("bean");
        Log.i(tag, "type  " + type);
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        ImageView tv_baseright = (ImageView) findViewById(R.id.tv_baseright);
        tv_baseright.setImageResource(R.drawable.personal);
        ImageView tv_baseright1 = (ImageView) findViewById(R.id.tv_baseright1);

        tv_basetitle = ((TextView) findViewById(R.id.tv_basetitle));
        tv_basetitle.setOnClickListener(this);
        // These jfid values open on the approved records (itemssex3[0]), so the title and its
        // picker use the matching labels.
        if (jfid.equals("scss31376") || jfid.equals("scss10003") || jfid.equals("scss33106") ||
                jfid.equals("scss33523") || (jfid.equals("scss31462") && (type.equals("3") || type.equals("4")))) {
            titleItems = itemssex2;
            tv_basetitle.setText(itemssex2[idsex]);
        }
        tv_baseright.setVisibility(View.GONE);
        tv_baseright1.setVisibility(View.GONE);
        tv_baseright.setVisibility(View.GONE);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        // Loads the next page when scrolling stops with the last row visible.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // An empty list has no last row to reach; the first page comes from onCreate
                    // or a refresh.
                    if (lv_income.getCount() == 0)
                        return;

                    int lasPos = view.getLastVisiblePosition();

                    if (hasMoreData && !isLoading) {
                        // Only when the final row is visible. A partial scroll that stops earlier
                        // triggers nothing.
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            // page was already advanced by the handler when the previous page came
                            // back full, so this fetches the following page.
                            getDate();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // 下拉刷新监听
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. The spinner is stopped by getDate's
                // callbacks once the reply for the current generation arrives.
                refresh();
            }
        });

    }

    /**
     * Starts a new load cycle. Incrementing requestSeq makes in-flight replies and queued messages
     * stale, and the flags make the next reply replace the list instead of appending. It is called
     * from pull-to-refresh, the title picker and the success paths of pass and notPass.
     */
    private void refresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Requests one page for the current status, type and page, tagged with the current generation.
     */
    private void getDate() {
        isLoading = true;
        // Captured so the callbacks can tell whether a refresh happened while this request was in
        // flight.
        final int seq = requestSeq;
        Log.i(tag, "jfid  " + jfid);
        // The same jfid condition as in initView, so the status code always comes from the array
        // whose labels the title picker shows.
        if (jfid.equals("scss31376") || jfid.equals("scss10003") || jfid.equals("scss33106") ||
                jfid.equals("scss33523") || (jfid.equals("scss31462") && (type.equals("3") || type.equals("4")))) {
            status = itemssex3[idsex];
        } else {
            status = itemssex1[idsex];
        }

        String teamId = SpUtil.getString(this, "teamId", "");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);

        params.addBodyParameter("verCode", UrlUtil.code);
        // Type 3 is sent to the list endpoint as "11"; every other type is sent unchanged.
        if (type.equals("3")) {
            params.addBodyParameter("type", "11");
        } else {
            params.addBodyParameter("type", type);
        }
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "teamId " + " " + teamId + " userId " + " " + id + " status " + status + "  page  " + page + "rows " + rows
                + "  type " + type );
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.lzShenhe,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "列表" + responseInfo.result.toString());
                        // A stale reply must not touch the footer, the spinner or the list, which
                        // now belong to a newer request.
                        if (seq != requestSeq)
                            return;
                        // The footer and the spinner are hidden before parsing, so they also go
                        // away when the server reports an error code.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                //成功时
                                JSONArray js = jsonObj.getJSONArray("info");

                                // The page is handed to the handler with the generation in arg1,
                                // because the handler checks it again before applying.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();

                            } else {
                                ToastUtil.showToast(msg);
                                // Clearing the flag on a server error lets a later scroll retry
                                // the same page.
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // After a network failure of the current request, isLoading is reset so
                        // scrolling can retry.
                        if (seq != requestSeq)
                            return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }

                });
    }

    /**
     * Builds a new adapter over adapterList. It is called only for the first page of each load
     * cycle, so every refresh swaps in a fresh adapter.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonAchieveBean>(this, adapterList, R.layout.people_moneyitem) {

            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                Log.i(tag, "type vvv " + type);
                if (type.equals("4")) {
                    // The grade texts are looked up as grade minus one. For example, old grade 3
                    // and new grade 5 show jibieArry[2] and jibieArry[4].
                    helper.setText(R.id.name, item.getRealName() + "  职位：" + jibieArry[item.getOldUserGrade() - 1] + " 升 " + jibieArry[item.getUserGrade() - 1]);//人员名称
                } else if (type.equals("3")) {
                    // Type 3 rows show the old team and the new team.
                    helper.setText(R.id.name, item.getOldTeamName() + " 调至 " + item.getTeamName());
                }else if(type.equals("1")){
                    helper.setText(R.id.name, "战区名：" + item.getTeamName());
                }
                helper.setText(R.id.idcard, "评价：" + item.getRemark());
                helper.setText(R.id.moneytype, "姓名：" + item.getRealName());
                // createTime is formatted with the shared yyyy-MM-dd HH:mm:ss formatter.
                helper.setText(R.id.time, "时间" + dateFormater.format(item.getCreateTime()));//加入时间

            }
        };
        lv_income.setAdapter(adapter);

        // The empty-state view is decided only here, on the first page of a cycle.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_basetitle:
                // Opens the status picker with titleItems, whose labels match the status array
                // getDate will use.
                dialogShow(tv_basetitle, titleItems);

                break;
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }

    /**
     * Status picker. Choosing entry i shows its label, stores i in idsex and reloads, so getDate
     * sends the code at the same index.
     */
    private void dialogShow(final TextView view, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                // idsex must be set before refresh, because getDate reads it to choose the status
                // code.
                idsex = which;
                refresh();
            }
        });
        builder.create().show();
    }

    /**
     * Decides what a tapped row offers from the current status filter, the record type and the
     * account's jfid. Combinations not listed do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            PersonAchieveBean bean = adapterList.get(i);
            Log.i(tag, " ----" + type + " status " + status);
            // Rows in the "verify" list lead to the approval flows; rows in the "verified" list
            // lead to the confirm dialog below.
            if (status.equals("verify")) {
                if (type.equals("1") ) {//离职
                    if (jfid.equals("scss31376") || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid) || "scss31462".equals(jfid) || "scss32440".equals(jfid)) {
                        // Type 1 rows open CheckMoneyActivity with the whole bean instead of the
                        // approval dialogs.
                        startActivity(new Intent(this, CheckMoneyActivity.class).putExtra("bean", bean));
                    }
                } else if (type.equals("4") ) {//人员晋升
                    if (jfid.equals("scss31418")) {
                        showDialog1(bean.getDetailId()+"", "4");
                    }
                } else if (type.equals("3")) {//人员调岗
                    if (jfid.equals("scss31418")) {
                        showDialog1(bean.getDetailId()+"", "3");
                    } else {
                        ToastUtil.showToast("只能陈总审核");
                    }
                }else if (type.equals("6") || type.equals("8")) {
                    if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                        showDialog1(bean.getDetailId()+"", "1");
                        Log.i(tag, " -31418--" + type + " status " + status);
                    }
                }

            } else if (status.equals("verified")) {
                // Verified rows offer a confirm/cancel choice only to these accounts.
                if (jfid.equals("scss31376") || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid)) {
                    dialogShow(items_lz1, bean, "");
                }
            }
        }

    }

    /**
     * Confirm/cancel dialog for a verified row. Only index 0 does anything, and then only for the
     * jfid values checked inside.
     */
    private void dialogShow(final String[] items, final PersonAchieveBean bean, final String view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    // This list also includes scss31462, but onItemClick never opens this dialog
                    // for that account.
                    if (jfid.equals("scss31376") || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                        upDate(bean);
                    }

                }

            }
        });
        builder.create().show();
    }

    /**
     * Posts the record's infoId with isDel "0" to user/updateUserInfo.do while showing a progress
     * dialog.
     */
    private void upDate(final PersonAchieveBean bean) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("infoId", bean.getInfoId() + "");
        params.addBodyParameter("isDel", "0");
        String uri = UrlUtil.baseUrl + "user/updateUserInfo.do";
        Log.i(tag, "infoId " + bean.getInfoId());
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, uri,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {


                        Log.i(tag, "response  " + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                // A successful update closes the screen instead of refreshing the
                                // list.
                                finish();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * First step of approving or rejecting a record: a list dialog whose two entries open the
     * reason dialogs for detailId with the given type.
     */
    public void showDialog1(final String detailId, final String type) {
        new android.app.AlertDialog.Builder(this).setTitle("审核").setItems(items_lz, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // This call goes to the three-argument overload, which is the
                        // approval-reason dialog. The one-argument-shorter showDialog is the
                        // rejection one.
                        showDialog1(detailId, "verified", type);
                        break;
                    case 1:
                        showDialog(detailId, "notverify", type);
                        break;

                    default:
                        break;
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Rejects a record with a reason. An empty or blank reason (the callers trim it) only shows a
     * toast and sends nothing.
     */
    private void notPass(String detailId, String status, String reson, String uri) {
        if (TextUtils.isEmpty(reson)) {
            ToastUtil.showToast("不通过原因不能为空");
        } else {

            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            // The shared map field is filled on each call. The same keys are overwritten, so only
            // the current values are sent.
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("status", status);
            map.put("detailId", detailId);
            map.put("hrImpress", reson);
            showProgressDialog("正在加载");
            // Request code 0. The reply comes back through this activity's HttpCallback methods
            // onSuccess and onFail, which dismiss the progress dialog and refresh the list on
            // success.
            OkGoUtil.postHttp(0, uri, map, this);
        }

    }

    /**
     * Request body reused by every notPass call; it is initialized when the activity object is
     * constructed.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Approves a record through xutils. Unlike notPass, the reason is sent even when it is empty.
     */
    private void pass(final String detailId, final String status, String uri, String reson) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("hrImpress", reson);
        params.addBodyParameter("status", status);
        params.addBodyParameter("detailId", detailId);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST,
                uri
                , params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                // After a successful decision the list reloads from page 1, so the
                                // record drops out of the "verify" filter if the server changed
                                // its status.
                                refresh();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }

                });
    }

    /**
     * Approval-reason dialog. It is built anew on each call, and the dialog and ed_reason fields
     * are reassigned, so the listeners read this dialog's input. The approval status sent is
     * always the fixed "verified".
     */
    private void showDialog1(final String detailId, final String verified, final String type) {
        // built anew each time so the listeners use this item's detailId and action
        dialog = new android.app.Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView name = (TextView) dialogView.findViewById(R.id.text_title);
        // The layout is shared with the rejection dialog, so the approval title is set here.
        name.setText("通过的原因");
        ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
        View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        View tv_post = dialogView.findViewById(R.id.tv_post);
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The endpoint follows the record type. For any type other than 4, 1 or 3, nothing
                // is sent, but the dialog still closes.
                if (type.equals("4")) {
                    String uri = UrlUtil.jinsheng;
                    pass(detailId, "verified", uri, ed_reason.getText().toString().trim());
                } else if (type.equals("1")) {
                    String uri = UrlUtil.leavePeole;
                    pass(detailId, "verified", uri, ed_reason.getText().toString().trim());
                } else if (type.equals("3")) {
                    String uri = UrlUtil.changeTeams;
                    pass(detailId, "verified", uri, ed_reason.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Rejection-reason dialog on the same layout, which keeps the layout's own title. Submitting
     * posts "notverify" through notPass.
     */
    private void showDialog(final String detailId, final String verified, final String type) {
        // built anew each time so the listeners use this item's detailId and action
        dialog = new android.app.Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
        View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        View tv_post = dialogView.findViewById(R.id.tv_post);
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same type-to-endpoint mapping as the approval dialog. The dialog closes even
                // when notPass refuses an empty reason.
                if (type.equals("1")) {
                    String uri = UrlUtil.leavePeole;
                    notPass(detailId, "notverify", ed_reason.getText().toString().trim(), uri);

                } else if (type.equals("4")) {
                    String uri = UrlUtil.jinsheng;
                    notPass(detailId, "notverify", ed_reason.getText().toString().trim(), uri);
                } else if (type.equals("3")) {
                    String uri = UrlUtil.changeTeams;
                    notPass(detailId, "notverify", ed_reason.getText().toString().trim(), uri);

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 请求成功
     *
     * @param requestCode
     * @param json        返回的数据
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        // Handles the reply to notPass, the only OkGoUtil request in this class, so requestCode is
        // not checked.
        dismissProgressDialog();
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            if (code == 1) {
                ToastUtil.showToast(msg);
                refresh();
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异常
     *
     * @param throwable
     */
    @Override
    public void onFail(Throwable throwable) {
        // The progress dialog is dismissed on failure as well, so the screen doesn't stay blocked.
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
}
