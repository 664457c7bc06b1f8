/*
 * Shows a paged list of the user's payment accounts and lets the user add an account or rename the
 * selected one from a single text field. getData posts the stored userId with page and rows to the
 * account-list endpoint. A good reply goes to the handler as message 100, which turns the JSON
 * into beans, moves paging on and either replaces or extends the list. Scrolling to the bottom and
 * pull-to-refresh both call getData; isLoading and requestSeq keep overlapping loads and stale
 * replies from touching the list. Adding or renaming posts accountName to one endpoint, and on
 * success Refresh reloads from page 1.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoney extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    /**
     * Page size sent to the server and also the test for more pages: a reply with 20 items moves
     * page on, while fewer ends paging.
     */
    private int rows = 20;
    /**
     * Page number starting at 1; refresh resets it and the handler raises it only after a full
     * page.
     */
    private int page = 1;
    private CommonAdapter adapter;
    /**
     * True from the start of getData until the reply has been applied or has failed; while true,
     * scrolling to the bottom starts no new request.
     */
    private boolean isLoading;
    /**
     * Number of the latest list request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * When true, the next page that arrives replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a short page arrives and set again by a refresh; scroll loading stops while it
     * is false.
     */
    private boolean hasMoreData = true;
    private List<BankAcountBean> adapterList = new ArrayList<BankAcountBean>();
    /**
     * Same view as lv, looked up again by id; the paging and callbacks use this reference.
     */
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.ed_addhostital)
    EditText tvAddhostital;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    /**
     * Id of the account tapped last, 0 until an item is tapped; changeMoney sends it as the
     * account to rename.
     */
    int accountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        setTitle("修改收款账户","");
        // initView must run before getData, because the reply callbacks use lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    public void initView() {
        nodata =  findViewById( R.id.nodata);

        lineChangehostital.setVisibility(View.VISIBLE);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);


        lv_income.setOnItemClickListener(this);
        //上拉加载
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断滚动到底部
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);//显示加载更多布局
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the reply replaces the list rather than being appended;
                // Refresh does the same after add or rename.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
        tvAddhostital.setHint("输入收款账户");

    }



    private void getData() {
        isLoading = true;
        // Each request takes a new number, and its callbacks keep it as seq; if a refresh starts
        // while a scroll load is pending, only the newer reply is applied.
        final int seq = ++requestSeq;

        String id= SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",  id);

        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");

        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.getAccount,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo< String> responseInfo) {

                        // An older reply is dropped, and the newer request's callbacks hide the
                        // dialog and loading indicators instead.
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("收款账户", responseInfo.result.toString() );
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);//隐藏加载更多布局和进度条
                        swipeRefreshLayout.setRefreshing(false);//隐藏下拉刷新布局
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Code 1 means success; the list and this request's number (arg1) go
                            // to the handler, which parses it and updates the adapter on the main
                            // thread.
                            if (code == 1){
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            }else {
                                ToastUtil.showToast(msg);
                                // On a non-success code the server's msg is shown and loading is
                                // released, so the user can scroll to retry.
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is reported to the crash manager and releases the
                            // loading flag, leaving the list unchanged.
                            PgyCrashManager.reportCaughtException(AddMoney.this.getApplication(), e);
                            e.printStackTrace();
                            isLoading = false;
                        }

                    }

                    @Override
                    public void onFailure(HttpException e , String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);//隐藏加载更多布局
                        swipeRefreshLayout.setRefreshing(false);//隐藏下拉刷新布局
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }


    /**
     * 添加收款账户
     * @param changHospital 收款账户名称
     */
    public void addMoney(String changHospital){
        // The caller trims the text, so a field holding only spaces is rejected here too.
        if (TextUtils.isEmpty(changHospital)){
            ToastUtil.showToast("收款账户不能为空");
        }else {
            String id= SpUtil.getString(this,"userId","");

            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType","android");
            params.addBodyParameter("userId","" + id);

            params.addBodyParameter("verCode", UrlUtil.code);
            // Only accountName is sent, with no accountId; changeMoney posts to the same URL but
            // adds accountId.
            params.addBodyParameter("accountName", changHospital);
            http.send(HttpRequest.HttpMethod.POST,
                    UrlUtil.getMoney,
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            dismissProgressDialog();
                            String  response = responseInfo.result.toString();
                            Log.i("收款账户", "1 response" + response);
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                if (code == 1){
                                    // After a successful add, the list reloads from page 1 so that
                                    // the new account shows.
                                    Refresh();
                                }else {
                                    ToastUtil.showToast(msg);
                                }

                            } catch (JSONException e) {
                                PgyCrashManager.reportCaughtException(AddMoney.this.getApplication(), e);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            dismissProgressDialog();
                            Log.i("收款账户", "1 response" + e.getMessage().toString());
                            Log.i("收款账户", "1 response" + s );
                            ToastUtil.showToast("网络偷懒了");

                        }
                    });
        }
    }

    /**
     * 修改收款账户
     */
    public void changeMoney(String changHospital){
        if (TextUtils.isEmpty(changHospital)){
            ToastUtil.showToast("医院户不能为空");
        }else {
            SpUtil.getString(this,"hospitId","");
            String id= SpUtil.getString(this,"userId","");

            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken",device_token);
            params.addBodyParameter("deviceType","android");
            params.addBodyParameter("userId",  id + "");

            params.addBodyParameter("verCode", UrlUtil.code);
            // Takes the id from the last onItemClick; if nothing was tapped it sends 0.
            params.addBodyParameter("accountId", accountId + "");
            params.addBodyParameter("accountName", changHospital);
            http.send(HttpRequest.HttpMethod.POST,
                    UrlUtil.getMoney,
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            dismissProgressDialog();
                            String  response = responseInfo.result.toString();
                            Log.i("收款账户", " changeHospital response" + response);

                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");

                                if (code == 1){
                                    Refresh();
                                }else {
                                    ToastUtil.showToast(msg);
                                }

                            } catch (JSONException e) {
                                PgyCrashManager.reportCaughtException(AddMoney.this.getApplication(), e);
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
    }

    /**
     * Resets the paging state in the same way as pull-to-refresh, then requests page 1.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * Called on each first-page load; it builds a new adapter over adapterList in which each row
     * shows the account name.
     */
    public void initData() {
        adapter = new  CommonAdapter<BankAcountBean>(this, adapterList, R.layout.item_teamtask) {
            @Override
            public void convert(ViewHolder helper, BankAcountBean item, int position) {
                helper.setText(R.id.name, item.getAccountName());
            }
        };

        lv_income.setAdapter(adapter);
        // The empty-state view is set only here, so pages appended through addData never change
        // it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList!=null){
            // position indexes adapterList directly, and the selected id is also saved to
            // preferences.
            BankAcountBean moneyBean = adapterList.get(position);

            accountId = moneyBean.getAccountId();
            SpUtil.putInt(AddMoney.this, " hospitId", accountId);
            Log.i("收款账户", "hospitId  " + accountId);

            // The hint is cleared on the next line at once, and the handler then sets it to the
            // name, so the name is what the user sees.
            handler.obtainMessage(101, moneyBean.getAccountName()).sendToTarget();
            tvAddhostital.setHint("");
        }
    }

    /**
     * 100 收款账户列表加载完成
     * 101 选中收款账户
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                //   1加载
                case 100:


                    // Checked again here because a newer request may start between posting this
                    // message and handling it.
                    if (message.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) message.obj;
                    List<BankAcountBean> mDataList = new Gson().fromJson(
                            data.toString(), new TypeToken<List<BankAcountBean>>() {}.getType()
                    );

                    Log.d("战区大小战区大小", mDataList.size()+"");

                    // Example: with rows = 20, a reply of 20 items sets page to 2; a reply of 7
                    // clears hasMoreData. An exact multiple costs one more request, which comes
                    // back empty.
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
                    // Released only after the list has been updated, so a scroll cannot ask for
                    // the same page twice.
                    isLoading = false;

                    break;
                case 101:
                    String name = (String) message.obj;
                    // The name goes into the hint, not the text, so the user must type the new
                    // name before renaming.
                    tvAddhostital.setHint(name);
                    ToastUtil.showToast("您点击了 " + name);
                    break;
                default:
                    break;

            }
        }
    };



    /**
     * Both buttons read the trimmed field text; add ignores the selection, while change also sends
     * accountId.
     */
    @OnClick({R.id.addhospital, R.id.btn_changehospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addhospital:
                String changHospital2 = tvAddhostital.getText().toString().trim();
                addMoney(changHospital2);
                break;
            case R.id.btn_changehospital:
                String changHospital = tvAddhostital.getText().toString().trim();
                changeMoney(changHospital);

                break;
            default:
                break;
        }
    }



}
