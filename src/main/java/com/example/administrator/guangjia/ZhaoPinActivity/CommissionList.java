/*
 * Shows a paged list of records whose endpoint and memberId depend on the "type" intent extra,
 * filtered by a status chosen from a dialog on the title. getDate posts the request with xUtils.
 * On code 1, the info array is sent as handler message 100, which parses it into beans, advances
 * page when a full page arrived, and either rebuilds the adapter on a first load or appends the
 * rows. The flags isFirstLoading, isLoading and hasMoreData coordinate pull-to-refresh,
 * scroll-to-bottom loading and the rebuild-versus-append choice. Tapping a row opens a review
 * screen chosen by type and, for some types, by jfid.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionList extends BaseActivity implements View.OnClickListener
            ,AdapterView.OnItemClickListener{

    private LoadMoreListView lv_income;
    private View nodata;
    private String ssword = "";
    /**
     * Parallel arrays: the dialog shows itemssex, and the chosen index idsex selects the status
     * sent from itemssex1; index 0, "verify", is the default.
     */
    final String[] itemssex = new String[] { "待审核", "通过" ,"未通过"};
    final String[] itemssex1 = new String[] { "verify", "transfer" ,"notverify"};

    private TextView tv_basetitle;
    private int idsex = 0;
    /**
     * Page size, and also the threshold for more data: a page with at least this many items means
     * another page may exist.
     */
    private int rows = 20;

    private  int page = 1;
    /**
     * While true, the next reply replaces adapterList and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean isLoading;
    private boolean hasMoreData = true;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created with the constructing thread's looper, so list parsing and adapter changes run on
     * that thread rather than inside the network callback.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonAchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonAchieveBean>>() {}.getType());
                    Log.d(tag, "" + mDataList.size());
                    // With rows 20, a reply of 20 items moves page from 1 to 2. A reply of 7
                    // leaves page unchanged and sets hasMoreData false, which stops scroll loading
                    // until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;

                    } else {
                        hasMoreData = false;

                    }
                    // On a first load, initData builds a new adapter over adapterList and updates
                    // the no-data view; later pages go through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is applied, which blocks a second scroll load
                    // while this one is in flight.
                    isLoading = false;
                    break;
            }
        }

    };
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The default memberId source for types 0, 2 and 5; getDate reads userId again for each
     * request.
     */
    String id = SpUtil.getString(this, "userId", "");
    String uri = UrlUtil.commisionList;
    String tag =  "纪委列表";
    String type;
    String status = "verify";
    String memberId="";
    /**
     * Read once at construction and compared in onItemClick to decide whether non-contract rows
     * open a detail screen.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyeds);
        ButterKnife.bind(this);
        initView();
        getDate();
    }

    public void initView() {
        // type picks the endpoint and the memberId scope: 0 and 1 use commisionList, 2 and 3 use
        // contractList, 5 uses zhaoPinList, and 0, 2 and 5 send the user's own id while 1 and 3
        // send an empty memberId. Any other value keeps the field defaults, commisionList with an
        // empty memberId.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            memberId = id;
            uri = UrlUtil.commisionList;
        } else if (type.equals("1")) {
            memberId = "";
            uri = UrlUtil.commisionList;
        } else if (type.equals("2")) {
            memberId = id;
            uri = UrlUtil.contractList;
        } else if (type.equals("3")) {
            memberId = "";
            uri = UrlUtil.contractList;
        } else if (type.equals("5")) {
            memberId = id;
            uri = UrlUtil.zhaoPinList;
        }

        Log.i(tag,"type  "+type+"---"+uri);
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        ImageView tv_baseright = (ImageView) findViewById(R.id.tv_baseright);
        tv_baseright.setImageResource(R.drawable.personal);
        ImageView tv_baseright1 = (ImageView) findViewById(R.id.tv_baseright1);
        tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        tv_basetitle.setOnClickListener(this);
        tv_baseright.setVisibility(View.GONE);
        tv_baseright1.setVisibility(View.GONE);
        tv_baseright.setVisibility(View.GONE);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling stops, the list is non-empty, the last row is
                // visible, more data is expected and no request is running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer stays visible until getDate's success or failure callback
                        // hides it.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * The rows stay on screen until the reply arrives; isFirstLoading then makes the handler
     * replace them.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    private void getDate() {
        isLoading = true;
        // Re-read for every request, so the dialog choice applies to load-more pages as well as to
        // the refresh.
        status =  itemssex1[idsex];
        // This local id shadows the field, so userId is read fresh for each request.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("memberId", memberId);

        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, uri, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        String result = responseInfo.result.toString();
                        Log.i(tag, "---"+result);
                        try {

                            JSONObject jsonObj = new JSONObject(result);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Only the info array is passed on; the handler does the parsing
                                // and the paging decisions.
                                handler.obtainMessage(100, js)
                                        .sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                // On a non-1 code, isLoading is reset so scrolling can try again;
                                // page and the list are unchanged.
                                isLoading= false;
                            }
                        } catch (JSONException e) {
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                            PgyCrashManager.reportCaughtException(getApplication(),e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading= false;
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }


    public void initData() {
        adapter = new  com.example.administrator.guangjia.adpater.CommonAdapter<PersonAchieveBean>(this, adapterList, R.layout.people_moneyitem) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                // createTime holds epoch milliseconds as a string; it is parsed to a long and
                // formatted by dateFormater.
                helper.setText(R.id.time, "时间" + dateFormater.format(Long.valueOf(item.getCreateTime())));

                // The labels and fields depend on type; for type 5, the account label shows
                // realName and ruName is shown as the recruiter.
                if (type.equals("1") || type.equals("0")) {
                    helper.setText(R.id.idcard,"账号："+ item.getUserName());
                    helper.setText(R.id.moneytype, "姓名：" + item.getRealName());
                } else  if (type.equals("2") || type.equals("3"))  {
                    helper.setText(R.id.idcard, "审查人：" + item.getAuditor());
                    helper.setText(R.id.moneytype, "姓名：" + item.getRuName());
                } else  if (type.equals("5"))  {
                    helper.setText(R.id.idcard, "账号：" + item.getRealName());
                    helper.setText(R.id.moneytype, "招聘人：" + item.getRuName());
                }

            }
        };
        lv_income.setAdapter(adapter);
        // The no-data view is updated only here, that is, once per first load; later appended
        // pages do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_basetitle:
                dialogShow(tv_basetitle, itemssex);
                break;
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }



    private void dialogShow(final TextView view, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                // idsex indexes itemssex1 in the next getDate, and refresh reloads from page 1
                // with the new status.
                idsex = which;
                refresh();
            }
        });

        builder.create().show();
    }

    /**
     * 条目点击
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {

            // Types 2 and 3 open PeopleShenhe with the bean and type; other types open
            // CommissionShenHe only for the two jfid values listed, and otherwise the tap does
            // nothing.
            if (type.equals("3") || type.equals("2")) {

                PersonAchieveBean bean = adapterList.get(position);
                startActivity(new Intent(CommissionList.this,PeopleShenhe.class).putExtra("bean", bean).putExtra("type", type));
            } else {

                if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                    PersonAchieveBean bean = adapterList.get(position);
                    startActivity(new Intent(CommissionList.this, CommissionShenHe.class)
                            .putExtra("bean", bean).putExtra("type", type));
                }
            }

        }
    }
}
