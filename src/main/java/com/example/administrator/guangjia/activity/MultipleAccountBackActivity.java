/*
 * Shows received-money records from UrlListReceiveMoney page by page, with an optional account
 * filter and date range, and opens AchievementListActivity for a tapped record. initData posts one
 * request, and its success callback copies the page into infoBeanList and sends handler message 1.
 * The handler then appends that page to infoBeanListSpare, the list the adapter shows. Scrolling
 * to the last row raises page and calls initData again. Picking an end date with both dates set,
 * or picking an account, clears both lists and restarts from firstPage. page, rows and userId are
 * inherited from BaseActivity.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ListReceiveMoneyBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 多笔入账匹配一个业绩
 */

public class MultipleAccountBackActivity extends BaseActivity implements View.OnClickListener {

    private TextView accountNameAchievement;
    private LinearLayout accountType;
    private LoadMoreListView loadMoreListView;
    private TextView accountStartTime;
    private TextView accountEndTime;
    private CommonAdapter adapter;

    private Button accountSubmit;

    /**
     * Holds the most recently parsed response.
     */
    private ListReceiveMoneyBean listReceiveMoneyBean;
    private List<ListReceiveMoneyBean.InfoEntity> Practicallist;
    /**
     * Holds only the last fetched page and is cleared before each page's items are copied in.
     */
    private List<ListReceiveMoneyBean.InfoEntity> infoBeanList = new ArrayList<>();
    /**
     * Collects every page loaded since the last reset and backs the adapter, so list positions
     * index into it.
     */
    private List<ListReceiveMoneyBean.InfoEntity> infoBeanListSpare = new ArrayList<>();
    /**
     * Zero means no account filter. The value comes from AccountEntryActivity's result.
     */
    private int accountId;
    private String startTime;
    private String endTime;
    private int applyType;
    /**
     * The value page had when the screen was created, used to restart paging after a filter
     * changes.
     */
    private int firstPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_account_back);

        applyType = getIntent().getIntExtra("applyType", 0);
        // Captured before any load so that every reset returns to the same starting page, whatever
        // value page starts with.
        firstPage = page;


        // initView must run before initData, because initData's callbacks use
        // loadMoreListView.footLoadingLayout.
        initView();
        initData();
        listMore();
    }

    /**
     * 加载更多
     */
    private void listMore() {

        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only a scroll that has come to rest on a non-empty list is checked, so one fling
                // yields at most one request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && loadMoreListView.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();
                    // The next page loads only when the final position is visible; with a count of
                    // 20, that means position 19.
                    if (lasPos == loadMoreListView.getCount() - 1) {
                        loadMoreListView.footLoadingLayout.setVisibility(View.VISIBLE);
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        //item 的点击
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(MultipleAccountBackActivity.this, AchievementListActivity.class);
                // position is read from infoBeanListSpare because that list, not the single-page
                // infoBeanList, is what the adapter displays.
                int RmId = infoBeanListSpare.get(position).getRmId();
                intent.putExtra("isChecked", 3);
                intent.putExtra("rmId", RmId);
                startActivity(intent);
            }
        });
    }


    //初始化控件
    private void initView() {


        ImageView ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        ivBaseleft.setOnClickListener(this);

        accountNameAchievement = (TextView) findViewById(R.id.account_name_achievement);
        accountType = (LinearLayout) findViewById(R.id.account_type);
        accountType.setOnClickListener(this);
        //设置title
        TextView tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        tvBasetitle.setText("多笔入账匹配一个业绩");
        TextView tvBaseright = (TextView) findViewById(R.id.tv_baseright);
        tvBaseright.setText("");

        //列表
        loadMoreListView = (LoadMoreListView) findViewById(R.id.account_salary_list);


        //日期查询
        accountStartTime = (TextView) findViewById(R.id.account_start_time);
        accountStartTime.setOnClickListener(this);
        accountEndTime = (TextView) findViewById(R.id.account_end_time);
        accountEndTime.setOnClickListener(this);

    }

    //初始化数据
    private void initData() {

        // The progress dialog is shown on every request, including paging. Both the success and
        // failure paths dismiss it.
        showProgressDialog("正在加载...");
        // The "userId" body parameter comes from SharedPreferences and is empty if the key is
        // missing, while the token below uses the inherited userId field.
        String id = SpUtil.getString(MultipleAccountBackActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        //设备号
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        //待审核
        if (applyType == 90) {
            params.addBodyParameter("status", "0");
        }
        // The account filter is sent only after an account was picked; the default of 0 leaves it
        // out.
        if (accountId != 0) {
            params.addBodyParameter("accountId", "" + accountId);
        }
        params.addBodyParameter("token", "android_" + userId);

        //时间查询
        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
            params.addBodyParameter("starTime", startTime);
            params.addBodyParameter("endTime", endTime);
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlListReceiveMoney, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("多个入账", responseInfo.result.toString());
                String json = responseInfo.result;
                // The loading footer is hidden on every successful response, whether or not it has
                // rows.
                loadMoreListView.footLoadingLayout.setVisibility(View.GONE);

                //使用Gson
                Gson gson = new Gson();
                listReceiveMoneyBean = gson.fromJson(json, ListReceiveMoneyBean.class);

                // A null or empty info list is treated as the end of the data: the dialog is
                // dismissed, a toast is shown and nothing is appended.
                if (listReceiveMoneyBean.getInfo() != null && listReceiveMoneyBean.getInfo().size() > 0) {

                    //只保留本次加载的一页，避免重复追加到列表
                    infoBeanList.clear();
                    infoBeanList.addAll(listReceiveMoneyBean.getInfo());

                    if (infoBeanList == null || infoBeanList.size() == 0) {
                        //如果数据为空
                        dismissProgressDialog();
                        ToastUtil.showToast("没有更多了");
                        return;
                    } else {
                        //如果不为空
                        Log.e("infoBeanList", "infoBeanList：" + infoBeanList.size());
                        // The merge into the displayed list is handed to the handler rather than
                        // done here.
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    //如果数据为空
                    dismissProgressDialog();
                    ToastUtil.showToast("没有更多了");
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                loadMoreListView.footLoadingLayout.setVisibility(View.GONE);
                dismissProgressDialog();
                ToastUtil.showToast("加载失败");
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so its list and adapter work runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        //第一页：页面的初始化
                        if (infoBeanListSpare.size() == 0) {
                            infoBeanListSpare.addAll(infoBeanList);
                            adapter = new CommonAdapter<ListReceiveMoneyBean.InfoEntity>(MultipleAccountBackActivity.this, infoBeanListSpare, R.layout.multiple_account_item) {
                                @Override
                                public void convert(ViewHolder helper, ListReceiveMoneyBean.InfoEntity item, int position) {
                                    helper.setText(R.id.hospital_name, item.getAccountName());
                                    //待审核
                                    if (Integer.parseInt(item.getStatus()) == 0) {
                                        helper.setText(R.id.hospital_status, "待审核");
                                    } else {
                                        helper.setText(R.id.hospital_status, "");
                                    }
                                    helper.setText(R.id.achievement_money, item.getReveiveMoney() + "");
                                    helper.setText(R.id.achievement_time, DateUtils.longtoData2(item.getCreateTime()));
                                    helper.setText(R.id.achievement_type, "账户类型：" + item.getRName());
                                    CheckBox achievementSelect = (CheckBox) helper.getView(R.id.achievement_select);
                                    // The row layout has a selection checkbox, and this screen
                                    // always hides it.
                                    achievementSelect.setVisibility(View.GONE);
                                }
                            };
                            loadMoreListView.setAdapter(adapter);
                            dismissProgressDialog();
                        } else {
                            //后续页
                            if (adapter != null) {
                                infoBeanListSpare.addAll(infoBeanList);
                                adapter.notifyDataSetChanged();
                                dismissProgressDialog();
                            }
                        }

                    } else {
                        dismissProgressDialog();
                        ToastUtil.showToast("没有数据...");
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //开始日期
            case R.id.account_start_time:
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Picking only the start date stores it without reloading; the reload is
                        // triggered from the end-date callback once both dates are set.
                        startTime = DateUtils.dateToMins(date);
                    }
                }).build();
                pvStartTime.setDate(Calendar.getInstance());//弹出时设置为当前时间
                pvStartTime.show();
                break;
            //结束日期
            case R.id.account_end_time:
                TimePickerView pvEndTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTime = DateUtils.dateToMins(date);
                        // The list reloads from the first page once both dates are set.
                        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
                            // Both lists are emptied so the handler treats the next response as a
                            // first page and the old rows vanish at once.
                            infoBeanList.clear();
                            infoBeanListSpare.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Without this reset the filtered query would resume at whatever page
                            // scrolling had reached.
                            page = firstPage;
                            initData();
                        }
                    }
                }).build();
                pvEndTime.setDate(Calendar.getInstance());//弹出时设置为当前时间
                pvEndTime.show();
                break;
            //返回
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.account_type:
                Intent intent = new Intent(this, AccountEntryActivity.class);
                // Request code 20 is the one onActivityResult matches to read the chosen account.
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the account picker leaves the current list and filter unchanged.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            if (infoBeanList != null&&infoBeanList.size()>0) {
                infoBeanList.clear();
            }
            if (infoBeanListSpare != null&& infoBeanListSpare.size()>0) {
                infoBeanListSpare.clear();
                // adapter is non-null here, because infoBeanListSpare only gets items in the
                // branch that creates the adapter.
                adapter.notifyDataSetChanged();
                dismissProgressDialog();
            }

            // A result without the extra gives 0, so the lists stay cleared and no reload follows;
            // a non-zero id reloads from firstPage with the account filter.
            accountId = data.getIntExtra("accountIdAchievement", 0);
            String accounName = data.getStringExtra("accountName");
            if (accounName != null && !accounName.equals("")) {
                accountNameAchievement.setText(accounName);
            }
            if (accountId != 0) {
                Log.e("accountId", "" + accountId);
                page = firstPage;
                initData();
            }
        }
    }
}
