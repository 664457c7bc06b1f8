/*
 * Shows the user's receiving accounts in a paged list, lets the user add or rename one from a text
 * box, and returns a tapped account to the calling screen. onCreate binds views, wires
 * scroll-to-end and pull-to-refresh in initView, then calls getData, which posts userId, page and
 * rows to UrlUtil.getAccount. A successful reply goes as a JSONArray to the handler, which parses
 * it with Gson, advances page or clears hasMoreData, and either rebuilds the adapter or appends to
 * it. The fields page, isLoading, isFirstLoading and hasMoreData are shared by the scroll
 * listener, refresh listener, network callbacks and handler.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡
 */

public class BankAcountActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;
    @BindView(R.id.lv)
    LoadMoreListView lv;

    private View nodata;
    /**
     * Looked up with the same R.id.lv as the bound field lv, so both names refer to one list view;
     * the rest of the class works through this one.
     */
    private LoadMoreListView lv_income;
    // 刷新组件
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sent as accountId by changeMoney; this class never assigns it, so the value sent is 0 unless
     * it is set from outside.
     */
    int accountId;
    /**
     * Page size sent with every list request and also the handler's threshold: a reply with at
     * least 30 items means another page may exist.
     */
    private int rows = 30;
    /**
     * Page number sent to the server, starting at 1; the handler increments it after a full page
     * and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * When true, the handler replaces adapterList and builds a new adapter through initData; when
     * false it appends through adapter.addData.
     */
    private boolean isFirstLoading = true;
    /**
     * Set at the start of getData and cleared only once a reply is handled or fails, so the scroll
     * listener cannot start a second request meanwhile.
     */
    private boolean isLoading;
    private boolean hasMoreData = true;
    /**
     * Rows shown in the list, indexed by the position onItemClick receives.
     */
    private List<BankAcountBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    @BindView(R.id.ed_addhostital)
    EditText tvAddhostital;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView,
        // which uses the bound lineChangehostital.
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        setTitle("收款账户", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        // The rename row stays hidden; only the add path is visible when the screen opens.
        lineChangehostital.setVisibility(View.GONE);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only once scrolling has stopped and the list is not empty.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // 加载更多数据
                    if (hasMoreData && !isLoading) {
                        // The next page is requested only when the very last row is visible, e.g.
                        // with 30 rows loaded the last visible position must be 29.
                        if (lasPos == lv_income.getCount() - 1) {
                            // The footer spinner is shown before the request and hidden again in
                            // both getData callbacks.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        // 刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three makes the next reply replace the list from page 1 instead of
                // appending, and re-enables scroll loading after a short page.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    private void getData() {
        isLoading = true;
        // Falls back to an empty string when no userId has been stored.
        String id = SpUtil.getString(BankAcountActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.getAccount,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("收款账户", responseInfo.result.toString());
                        { lv_income.footLoadingLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");//1成功。
                            String msg = jsonObj.getString("msg");//错误信息。
                            // On code 1 isLoading stays true until the handler has applied the
                            // data; other codes show the server's msg and release the flag.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Passes the array with what 100 to the handler, which does the
                                // parsing and list update in handleMessage.
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }

    /**
     * Posts the given account name to UrlUtil.getMoney without an accountId; the trimmed text read
     * into hospitalName is only logged.
     */
    public void addMoney(String changHospital) {
        String hospitalName = tvAddhostital.getText().toString().trim();
        Log.i("收款账户", "getDataAdd  hospitalName 1" + hospitalName);
        String id = SpUtil.getString(BankAcountActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // The user id goes out as userId, as in changeMoney.
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("accountName", changHospital);
        Log.i("收款账户", "getDataAdd hospitalName2 " + hospitalName);

        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.getMoney,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i("收款账户", "1 response" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");//1成功。
                            String msg = jsonObj.getString("msg");//错误信息。
                            Log.i("收款账户", "codee " + code + "  msg " + msg);
                            // Runs whatever the reply code is. After the first load isFirstLoading
                            // is false, so the reloaded page is appended through adapter.addData
                            // using the current page value.
                            adapterList.clear();
                            getData();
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
     * Posts the given name together with accountId to the same endpoint as addMoney; the list is
     * reloaded only when the reply code is 1.
     */
    public void changeMoney(String changHospital) {
        SpUtil.getString(this, "hospitId", "");
        String id = SpUtil.getString(BankAcountActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("accountId", accountId + "");
        params.addBodyParameter("accountName", changHospital);

        Log.i("收款账户", " changHospital " + changHospital + "  accountId " + accountId);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMoney, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("收款账户", " changeHospital response" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");//1成功。
                    String msg = jsonObj.getString("msg");//错误信息。
                    if (code == 1) {
                        // As in addMoney, the list is cleared and refetched without resetting page
                        // or isFirstLoading, so the handler takes its append path.
                        adapterList.clear();
                        getData();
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
     * Created while the activity is being constructed, so it is bound to that thread's Looper and
     * handleMessage runs there, where list and adapter changes are made.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // Converts the info array into beans through its JSON text; an empty array
                    // gives an empty list.
                    List<BankAcountBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<BankAcountBean>>() {
                    }.getType());
                    Log.d("收款账户大小收款账户大小", "" + mDataList.size());

                    // With rows = 30, a reply of 30 items moves page from 1 to 2; a reply of 12
                    // sets hasMoreData to false and the scroll listener stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }

                    // Released only after the list is updated, so a scroll during the update
                    // cannot request the same page again.
                    isLoading = false;
                    break;
                // Shows the string carried in the message as the text box hint and in a toast.
                case 101:
                    String date = (String) msg.obj;
                    tvAddhostital.setHint(date);
                    ToastUtil.showToast("您点击了 " + date);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a fresh adapter over adapterList each call, filling R.id.name in each item_teamtask
     * row with the account name, and shows the nodata view when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<BankAcountBean>(this, adapterList, R.layout.item_teamtask) {
            @Override
            public void convert(ViewHolder helper, BankAcountBean item, int position) {
                helper.setText(R.id.name, item.getAccountName());

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the tapped account to the caller in the extra "BankAcountBean" with RESULT_OK and
     * closes this screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            BankAcountBean bean = adapterList.get(i);
            Intent intent = new Intent();
            intent.putExtra("BankAcountBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }




    /**
     * Both buttons read the same trimmed text box; the add button calls addMoney and the change
     * button calls changeMoney with it.
     */
    @OnClick({R.id.addhospital, R.id.btn_changehospital})
    public void onViewClicked(View view) {
        String changHospital = tvAddhostital.getText().toString().trim();
        switch (view.getId()) {
            case R.id.addhospital:
                addMoney(changHospital);
                break;
            case R.id.btn_changehospital:
                changeMoney(changHospital);
                break;
        }
    }
}
