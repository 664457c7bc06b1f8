/*
 * Shows a paged list of salary records for the infoId passed in the launching intent, with
 * pull-to-refresh and load-more when the list is scrolled to its last row. getDate posts the
 * current page and rows to UrlUtil.salaryListT. On code 1 it passes the info array to the handler,
 * which parses it into PersonalBean items, then either advances page or clears hasMoreData. The
 * first response after creation or Refresh rebuilds the adapter through initData, and later
 * responses are appended. The flags page, isFirstLoading, isLoading and hasMoreData are shared by
 * the scroll listener, Refresh and the handler.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryList extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Page size sent to the server, and also the count a response must reach before another page
     * is assumed to exist.
     */
    private int rows=10;
    private int page=1;
    /**
     * While true, the next response replaces adapterList and builds a new adapter instead of
     * appending; Refresh sets it back to true.
     */
    private boolean isFirstLoading = true;
    /**
     * Checked by the scroll listener before requesting a page; cleared after each parsed response
     * and after a network failure.
     */
    private boolean isLoading;
    /**
     * Once false, scrolling to the bottom no longer requests pages until Refresh resets it.
     */
    private boolean hasMoreData = true;
    @BindView(R.id.ed_doctor)
    EditText edDoctor;
    @BindView(R.id.btn_doctor)
    Button btnDoctor;
    @BindView(R.id.line_adddoctor)
    LinearLayout lineAdddoctor;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_start)
    EditText edName;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    @BindView(R.id.tv_tell)
    EditText tvTell;
    /**
     * Formats wageMonth, which initData reads as a millisecond timestamp.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CommonAdapter adapter;
    private List<PersonalBean> adapterList = new ArrayList<>();
    private View nodata;
    String inFord;
    /**
     * Created with no explicit Looper, so it binds to the thread that constructs the activity, the
     * main thread, and adapter changes run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 100 carries the info JSONArray taken from a code-1 response in getDate.
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonalBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonalBean>>() {
                    }.getType());
                    // With rows=10, a response of 10 items moves page from 1 to 2, while 7 items
                    // leave page unchanged and set hasMoreData to false. A full last page
                    // therefore costs one more request that returns fewer items.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first load the list is copied into adapterList and initData builds a
                    // fresh adapter and sets the nodata view. Later pages go straight to
                    // adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Used both as the screen title and as the log tag.
     */
    String tag = "工资列表";
    PersonalBean bean;
    /**
     * Forwarded unchanged to the detail screen in onItemClick.
     */
    String type;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun2);
        ButterKnife.bind(this);
        intView();
        getDate();
    }

    private void intView() {
        setTitle(tag, "");
        inFord = getIntent().getStringExtra("infoId");
        nodata = findViewById(R.id.nodata);
        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        // Without a type extra, the string form of the bean extra's isDel value is used, so the
        // caller must then supply the bean.
        if (type == null) {
            type = "" + bean.getIsDel();
        }
        Log.i(tag, "mmmm   " + type);
        // The query bar in this layout is hidden on this screen.
        lineQuery.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops on a non-empty list and the last visible row is
                // the final item, so one fling to the bottom asks for at most one page.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
    }
    /**
     * Resets paging so the next response replaces the list rather than appending to it.
     */
    private void Refresh() {
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }
    /**
     * Sends the device and user identity fields plus infoId, rows and page. A progress dialog is
     * shown on every call and dismissed in both callbacks.
     */
    private void getDate() {
        edName.getText().toString().trim();
        String id = SpUtil.getString(SalaryList.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("infoId",inFord);
        params.addBodyParameter("rows", ""+rows);
        params.addBodyParameter("page", ""+page);
        isLoading = true;
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.salaryListT, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表nnn  " + responseInfo.result.toString());
                dismissProgressDialog();
                // Stops the pull-to-refresh spinner whether or not the request was a refresh.
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 reaches the handler; any other code shows the server's msg, and a
                    // JSONException is printed. Both clear isLoading and leave the list as it was.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        isLoading = false;
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Clearing the flag lets the next scroll to the bottom retry the same page,
                // because page only advances after a successful parse.
                isLoading = false;
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
    /**
     * Builds a new adapter over adapterList, filling each row with the name, remark, wage and
     * formatted month. Long.valueOf requires wageMonth to be a numeric string, or it throws
     * NumberFormatException while the row is bound.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonalBean>(this, adapterList, R.layout.item_kqxq2) {
            @Override
            public void convert(ViewHolder helper, PersonalBean item, int position) {
                TextView yy = (TextView) helper.getView(R.id.status);
                TextView result = (TextView) helper.getView(R.id.resson);
                result.setText("详情：" + item.getRemark());
                TextView data = (TextView) helper.getView(R.id.signTime);
                yy.setText("姓名：" + item.getRealName());
                TextView wage = (TextView) helper.getView(R.id.address);
                wage.setText("工资：" + item.getWage());
                data.setText(dateFormater2.format(Long.valueOf(item.getWageMonth())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is only updated here, that is, on the first load or a refresh.
        if (adapterList.size() > 0)
            nodata.setVisibility(View.GONE);
        else nodata.setVisibility(View.VISIBLE);
    }

    /**
     * The row position is used directly as an index into adapterList.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            Log.i(tag, "离职详情 nn " + type);
            PersonalBean bean = adapterList.get(i);
            // finish() closes this list, so going back from the detail screen does not return
            // here.
            startActivity(new Intent(this, leaveOfficeDetial.class).putExtra("bean", bean).putExtra("type", type));
            finish();
        }
    }
}
