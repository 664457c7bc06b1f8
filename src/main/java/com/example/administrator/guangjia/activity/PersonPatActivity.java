/*
 * Shows a paged list of award and withdrawal records, plus a money total, fetched from
 * UrlUtil.listPatientAward, either for the current user or for a member passed in the intent.
 * getData posts one page request, and its success callback sets the total and hands the "info"
 * array to handler. The handler parses that array with Gson, advances page or ends paging, and
 * either rebuilds the adapter through initData or appends rows. The flags page, hasMoreData,
 * isFirstLoading and isLoading are shared by the scroll listener, the pull-to-refresh listener and
 * the handler, and they decide when another page may load and whether it replaces or extends the
 * list.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonPatActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private View nodata;
    private CommonAdapter adapter;
    /**
     * rows is the page size sent to the server and also the threshold the handler uses to decide
     * whether more pages exist; page starts at 1 and is reset to 1 on refresh.
     */
    private int rows = 20, page = 1;
    /**
     * While true, the next parsed page replaces adapterList and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Set when a request starts and cleared when a page is handled, a non-success code arrives or
     * the request fails; while it is true, reaching the bottom does not start another request.
     */
    private boolean isLoading;
    private int requestSeq;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    /**
     * Formats each row's createTime in the device's default time zone, to minute precision.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * When non-null, the list belongs to this member: memberId is sent with the request, the
     * withdraw view is hidden and the member's name is shown.
     */
    private PersonAchieveBean bean;
    private TextView tv_money;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        // getSerializableExtra gives null when no such extra was passed, and the screen then lists
        // the current user's own records.
        bean = (PersonAchieveBean) getIntent().getSerializableExtra("PersonAchieveBean");
        setTitle("个人信息金额", "");
        initView();
        getData();
    }

    public void initView() {
        View tv_with = findViewById(R.id.tv_with);
        tv_with.setOnClickListener(this);
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        if (bean != null) {
            tv_with.setVisibility(View.GONE);
            // Shows realName followed directly by userName, or userName alone when realName is
            // null or empty; for example, realName "A" and userName "b" show as "Ab".
            tv_name.setText(TextUtils.isEmpty(bean.getRealName()) ? bean.getUserName() : (bean.getRealName() + bean.getUserName()));
        }
        tv_money = (TextView) findViewById(R.id.tv_money);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging runs only once scrolling stops on a non-empty list, so an empty first
                // page never triggers a load from here.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    // 当滚动到最后一行
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when the last visible position is the final item,
                    // no request is in flight and the last page was full; the footer is shown here
                    // and hidden again in both callbacks.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three flags makes the next response replace the list from page 1
                // and re-enables bottom paging that an earlier short page had switched off.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });
    }

    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        // The user id comes from SpUtil with an empty-string default, so a missing value is still
        // sent as an empty parameter.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        if (bean != null)
            params.addBodyParameter("memberId", bean.getMemberId() + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listPatientAward,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) return;
                        Log.i("信息提现信息提现", responseInfo.result.toString());
                        // The footer and refresh spinner are cleared before parsing, so they stop
                        // even when the code is not 1 or the JSON is malformed.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);// 取消刷新
                        try {
                            JSONObject jsonObj = new JSONObject(
                                    responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // A code of 1 means success; any other code shows the server's msg and
                            // ends the load without touching the list.
                            if (code == 1) {
                                // optString gives an empty string when money is absent, so the
                                // total goes blank instead of throwing.
                                String money = jsonObj.optString("money");
                                tv_money.setText(money);
                                JSONArray js = jsonObj
                                        .getJSONArray("info");
                                // Sends the array as message 100 to handler, which runs it on the
                                // looper of the thread that created the activity.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);// 取消刷新
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Handles only message 100: it parses one page and merges it into the list.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<PersonAchieveBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<PersonAchieveBean>>() {
                    }.getType());
                    Log.d("信息提现大小信息提现大小", mDataList.size() + "");
                    // With rows at 20, a page of 20 items moves page to 2 and keeps paging on,
                    // while a page of 7 sets hasMoreData to false, so no more scroll loads happen
                    // until a refresh. A full final page therefore costs one extra request that
                    // comes back short.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first load or a refresh replaces the contents and rebuilds the adapter;
                    // later pages are appended through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        // initData also sets the no-data view; appending later never changes it.
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }

        ;
    };

    /**
     * Builds a new adapter over adapterList, attaches it to the list and shows the no-data view
     * only when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonAchieveBean>(this, adapterList,
                R.layout.item_per_achieve) {

            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_treat = (TextView) helper.getView(R.id.tv_treat);
                TextView tv_status = (TextView) helper.getView(R.id.tv_status);
                TextView tv_money = (TextView) helper.getView(R.id.tv_money);
                tv_name.setText("");
                tv_status.setText("");
                tv_money.setText("");
                // For a "withdraw" record, status chooses both the label and the sign: "transfer"
                // shows a minus sign, "back" relabels the row as a refund with a plus sign, and
                // the other known statuses show the amount unsigned.
                if (item.getType().equals("withdraw")) {
                    tv_name.setText("提现");
                    tv_treat.setVisibility(View.GONE);
                    // A null status skips the switch, so the status and money texts stay blank
                    // for this row.
                    if (item.getStatus() != null)
                        switch (item.getStatus()) {
                            case "notverify":
                                tv_status.setText("未通过");
                                tv_money.setText(item.getMoney() + "");
                                break;
                            case "verify":
                                tv_status.setText("待审核");
                                tv_money.setText(item.getMoney() + "");
                                break;
                            case "transfer":
                                tv_status.setText("已通过");
                                tv_money.setText("-" + item.getMoney());
                                break;
                            case "back":
                                tv_name.setText("退款");
                                tv_status.setText("已退款");
                                tv_money.setText("+" + item.getMoney());
                                break;
                            default:
                                tv_status.setText("");
                                tv_money.setText("");
                                break;
                        }
                } else if (item.getType().equals("redBonus")) {
                    tv_name.setText(item.getPatientName() + "");
                    tv_treat.setVisibility(View.GONE);
                    if (item.getStatus() != null)
                        switch (item.getStatus()) {
                            case "add":
                                tv_status.setText("添加");
                                tv_money.setText("+" + item.getMoney());
                                break;
                            default:
                                tv_status.setText("");
                                tv_money.setText("");
                                break;
                        }
                }
                // createTime is treated as epoch milliseconds by Date(long).
                helper.setText(R.id.tv_time, dateFormater.format(new Date(
                        item.getCreateTime())));
            }


        };
        lv_income.setAdapter(adapter);
        // Visible only when the freshly loaded first page held no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            PersonAchieveBean bean = adapterList.get(i);

        }
    }

    @Override
    public void onClick(View view) {

    }
}
