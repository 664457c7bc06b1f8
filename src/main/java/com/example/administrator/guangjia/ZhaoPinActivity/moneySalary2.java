/*
 * Shows a paged list of records for one PersonalBean passed in the launching Intent, fetched by
 * POST from UrlUtil.leaveWageDetial. intview reads the extras and starts the first fetch. getDate
 * sends the current page and row counters, and on a code of 1 hands the info array to the handler.
 * The handler turns the array into beans, advances page or clears hasMoreData, and either rebuilds
 * the adapter through initData on a first load or appends to it. Scrolling to the last row asks
 * for the next page, pull-to-refresh resets the counters so the next result replaces the list, and
 * tapping a row opens leaveOfficeDetial with that bean.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class moneySalary2 extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * Checked by the scroll listener before it asks for another page; it is set back to false
     * after a page is handled and after a failed request.
     */
    private boolean isLoading;
    /**
     * True means the next successful page replaces adapterList and rebuilds the adapter; false
     * means it is appended. Refresh sets it back to true.
     */
    private boolean isFirstLoading = true;
    /**
     * Becomes false once a page returns fewer than row items, which stops scroll loading until
     * Refresh sets it back to true.
     */
    private boolean hasMoreData = true;
    /**
     * Backs the adapter and is indexed directly by onItemClick, so it must stay in step with what
     * the list shows.
     */
    private List<PersonalBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    String type;
    PersonalBean bean;
    String tag = "离职";
    /**
     * page is 1-based and sent as the page parameter; row is both the requested page size and the
     * threshold for more data. With row 20, a reply of 20 items moves page to 2, while a reply of
     * 7 items leaves page unchanged and clears hasMoreData.
     */
    int page = 1;
    int row = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneylist);
        // Binding must come before intview, which uses lv_income and swipeRefreshLayout at once.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("会计离职工资查看", "");
        type = getIntent().getStringExtra("type");
        // getDate reads bean.getInfoId() for every request, so the launching Intent must carry a
        // serializable bean extra.
        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
        // The first fetch runs with page 1 and isFirstLoading true, so its result goes through
        // initData.
        getDate();
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断滚动到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    // The next page is requested only when scrolling stops with the final row on
                    // screen, no load is in progress and the last page was full.
                    int lasPos = view.getLastVisiblePosition();//获取可见见的最后一个item
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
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
     * Rows already shown stay visible until the response arrives; the handler then replaces them
     * because isFirstLoading is true again.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    private void getDate() {
        // Falls back to an empty userId when none has been stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("infoId", bean.getInfoId() + "");
        params.addBodyParameter("rows", row + "");
        params.addBodyParameter("page", page + "");
        // The dialog is shown for every request, including scroll and refresh loads; both
        // callbacks dismiss it.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.leaveWageDetial, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表nnn  " + responseInfo.result.toString());
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                // Stopped in both callbacks so the pull-to-refresh spinner never stays on after a
                // reply.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // getInt and getString throw JSONException when a key is missing; the catch
                    // below reports it to PgyCrashManager and leaves the list as it was.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes to the handler under what 100; handleMessage ignores any
                        // other value.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        isLoading = false;
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Formats dates as year-month-day followed by the full weekday name, in the default locale.
     */
    SimpleDateFormat dateFormater3 = new SimpleDateFormat("yyyy-MM-dd EEEE");
    // Parses one page of results and fills or extends the list
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonalBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<PersonalBean>>() {
                            }.getType());
                    // A page at least row items long is taken to mean another page may exist.
                    if (mDataList.size() >= row) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A first load clears adapterList in place and builds a fresh adapter; later
                    // pages go through adapter.addData.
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
                default:
                    break;
            }
        }
    };

    /**
     * Creates a CommonAdapter over adapterList using the item_kqxq3 row layout, and sets the
     * nodata image. It is called only for a first load, so nodata reflects only that first page.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonalBean>(
                this,
                adapterList,
                R.layout.item_kqxq3) {

            @Override
            public void convert(
                    ViewHolder helper,
                    PersonalBean item, int position) {
                TextView view = helper.getView(R.id.money);
                TextView yy = helper.getView(R.id.yy);
                TextView number = helper.getView(R.id.num);
                TextView data = helper.getView(R.id.data);
                TextView bankName = helper.getView(R.id.bank_name);
                TextView tellNo = helper.getView(R.id.tell_no);
                TextView leave_wage = helper.getView(R.id.leave_wage);
                TextView bank_id = helper.getView(R.id.bank_card);
                data.setText(item.getTeamName() + " " + item.getRealName() + " ,别名：" + item.getCommonName());
                ImageView pic = helper.getView(R.id.headpic);
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
                pic.startAnimation(mAnimation);
                pic.setVisibility(View.GONE);
                // Entry date and leave date both pass through dateFormater3, so each shows the
                // weekday after the date.
                yy.setText("入职时间：" + dateFormater3.format(item.getEntryDate()));
                int idel = item.getIsDel();
                leave_wage.setVisibility(View.VISIBLE);
                leave_wage.setText("工资：" + item.getWage() + ",月份：" + dateFormater3.format(item.getLeaveDate()));
                bankName.setVisibility(View.VISIBLE);
                tellNo.setVisibility(View.VISIBLE);
                bank_id.setVisibility(View.VISIBLE);
                tellNo.setText("电话号码：" + item.getPhoneNo());
                bank_id.setText("账户号：" + item.getBankCard());
                bankName.setText("账户名：" + item.getBankName());
                number.setText("编号：" + item.getNumber() + ",  会计录工资已离职");
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The guard stops a tap on an empty list from indexing adapterList.
        if (adapterList.size() > 0) {
            PersonalBean bean = adapterList.get(position);
            startActivity(new Intent(this, leaveOfficeDetial.class)
                    .putExtra("bean", bean)
                    .putExtra("type", type)
            );
            // The screen closes after starting the detail screen, so going back from it does not
            // return here.
            finish();
        }
    }
}
