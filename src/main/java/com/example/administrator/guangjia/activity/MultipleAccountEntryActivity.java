/*
 * Lists the signed-in user's received-money entries, optionally filtered by account and date
 * range, and lets the user tick several of them and pass them on as one selection. initData posts
 * the query for the current page, and Gson parses the response. Entries whose status is not 2 are
 * dropped, and the rest go through handler, which appends them to infoBeanListSpare, the list the
 * adapter shows. Scrolling to the bottom raises page and calls initData again, while picking an
 * end date or an account resets page to firstPage and empties infoBeanListSpare first. Submitting
 * turns the ticked entries into JSON and hands them to AchievementListActivity.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class MultipleAccountEntryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Zero means no account filter: initData sends accountId only when it is nonzero, and
     * onActivityResult is the only place it is set.
     */
    private int accountId;
    /**
     * startTime and endTime hold text from DateUtils.dateToMins; the range is sent only when both
     * are non-empty.
     */
    private String startTime;
    private String endTime;
    private Button accountSubmit;
    private TextView accountNameAchievement;
    private LoadMoreListView loadMoreListView;
    private LinearLayout accountType;
    private ListReceiveMoneyBean listReceiveMoneyBean;
    /**
     * Holds only the latest page after status filtering; each response replaces it, so earlier
     * pages live only in infoBeanListSpare.
     */
    private List<ListReceiveMoneyBean.InfoEntity> infoBeanList;
    /**
     * Collects every loaded page and backs the adapter, so the checked flags are kept on these
     * entries; clearing it is how a new filter restarts the list.
     */
    private List<ListReceiveMoneyBean.InfoEntity> infoBeanListSpare = new ArrayList<>();
    private CommonAdapter adapter;
    private TextView accountStartTime;
    private TextView accountEndTime;
    /**
     * Rebuilt on each submit from the entries whose checked flag is set.
     */
    private List<ListReceiveMoneyBean.InfoEntity> Practicallist;
    /**
     * Captures the value page holds when this instance is built, because field initializers run
     * after the BaseActivity constructor; assigning it back to page restarts paging.
     */
    private final int firstPage = page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_account_entry);

        // Views must be found first, because initData's callbacks and listMore both use
        // loadMoreListView.
        initView();
        initData();
        listMore();
    }

    private void listMore() {

        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == SCROLL_STATE_IDLE) {
                    // With no rows, getCount() - 1 is -1, which an empty list can also report as
                    // its last visible position; returning early keeps an empty list from
                    // requesting another page.
                    if (loadMoreListView.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    // Fires when the list stops on its last position: with 20 rows, a last visible
                    // position of 19 raises page by one and fetches the next page.
                    if (lasPos == loadMoreListView.getCount() - 1) {
                        // The footer shown here is hidden again in both onSuccess and onFailure.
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
    }

    private void initView() {
        ImageView ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);

        ivBaseleft.setOnClickListener(this);

        accountNameAchievement = (TextView) findViewById(R.id.account_name_achievement);
        accountType = (LinearLayout) findViewById(R.id.account_type);
        accountType.setOnClickListener(this);
        accountSubmit = (Button) findViewById(R.id.account_submit);
        accountSubmit.setOnClickListener(this);
        TextView tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        tvBasetitle.setText("多笔入账匹配一个业绩");
        TextView tvBaseright = (TextView) findViewById(R.id.tv_baseright);
        tvBaseright.setText("");
        loadMoreListView = (LoadMoreListView) findViewById(R.id.account_salary_list);
        accountStartTime = (TextView) findViewById(R.id.account_start_time);
        accountStartTime.setOnClickListener(this);
        accountEndTime = (TextView) findViewById(R.id.account_end_time);
        accountEndTime.setOnClickListener(this);
    }

    private void initData() {
        // The dialog is closed by the no-data branch, by the handler, or by onFailure.
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");//设备唯一
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page and rows are not declared in this class; the server receives them as decimal
        // strings.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        if (accountId != 0) {
            params.addBodyParameter("accountId", accountId + "");
        }
        // The token is built from the userId field, not from the id read from SpUtil above.
        params.addBodyParameter("token", "android_" + userId);
        // A half-filled range is not sent at all, so only a complete start and end narrows the
        // query; the start goes under the key starTime.
        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
            params.addBodyParameter("starTime", startTime);
            params.addBodyParameter("endTime", endTime);
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlListReceiveMoney, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("多个入账", responseInfo.result.toString());
                String json = responseInfo.result;
                loadMoreListView.footLoadingLayout.setVisibility(View.GONE);
                Gson gson = new Gson();
                // Gson maps the JSON onto ListReceiveMoneyBean; text that is not valid JSON makes
                // fromJson throw.
                listReceiveMoneyBean = gson.fromJson(json, ListReceiveMoneyBean.class);
                infoBeanList = listReceiveMoneyBean.getInfo();

                // A null or empty page is taken as the end of the data: a toast shows and nothing
                // is appended.
                if (infoBeanList == null || infoBeanList.size() == 0) {
                    dismissProgressDialog();
                    ToastUtil.showToast("没有更多了");

                } else {

                    // 只保留审核通过（status == 2）的记录
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        // Walking backwards keeps each removal from shifting entries not yet
                        // visited: statuses [2, 1, 2] are checked at j = 2, 1, 0 and end as [2,
                        // 2]. A status that is not a decimal integer makes parseInt throw.
                        for (int j = infoBeanList.size() - 1; j >= 0; j--) {
                            if (Integer.parseInt(infoBeanList.get(j).getStatus()) != 2) {
                                infoBeanList.remove(j);
                            }
                        }

                    }
                    Log.e("infoBeanList", "infoBeanList：" + infoBeanList.size());
                    // The list is sent even if filtering emptied it; the handler then shows its
                    // own toast instead of touching the adapter.
                    handler.obtainMessage(1, infoBeanList).sendToTarget();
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // case 1 is the only message this handler acts on; it carries the filtered
                    // page built in onSuccess.
                    infoBeanList = (List<ListReceiveMoneyBean.InfoEntity>) msg.obj;
                    if (infoBeanList == null || infoBeanList.size() <= 0) {
                        dismissProgressDialog();
                        ToastUtil.showToast("没有数据...");

                    } else {
                        // An empty infoBeanListSpare means a first load or a reset, so a new
                        // adapter is built over it; otherwise the page is appended to the existing
                        // list.
                        if (infoBeanListSpare.size() == 0) {
                            infoBeanListSpare.addAll(infoBeanList);
                            adapter = new CommonAdapter<ListReceiveMoneyBean.InfoEntity>(MultipleAccountEntryActivity.this, infoBeanListSpare, R.layout.multiple_account_item) {
                                @Override
                                public void convert(final ViewHolder helper, final ListReceiveMoneyBean.InfoEntity item, final int position) {
                                    helper.setText(R.id.hospital_name, item.getAccountName());
                                    // Only status 2 reaches the adapter after filtering, so only
                                    // that branch sets a label.
                                    if (Integer.parseInt(item.getStatus()) == 0) {
                                    } else if (Integer.parseInt(item.getStatus()) == 2) {
                                        helper.setText(R.id.hospital_status, "审核通过");
                                    }
                                    helper.setText(R.id.achievement_money, "" + item.getReveiveMoney());
                                    helper.setText(R.id.achievement_time, DateUtils.longtoData2(item.getCreateTime()));
                                    helper.setText(R.id.achievement_type, "账户类型：" + item.getRName());

                                    final CheckBox achievementSelect = helper.getView(R.id.achievement_select);


                                    // The listener is replaced before setChecked is called. A
                                    // recycled checkbox's old listener would otherwise write the
                                    // new row's state into the entry at its previous position, and
                                    // setChecked now only writes the same flag back.
                                    achievementSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                            // The flag is stored on the shared entry at this
                                            // position, so ticks survive row recycling and are
                                            // what the submit step reads.
                                            infoBeanListSpare.get(position).setCheked(isChecked);
                                        }
                                    });
                                    //设置checkbox的选中状态
                                    if (infoBeanListSpare.get(position).isCheked()) {
                                        achievementSelect.setChecked(true);
                                    } else {
                                        achievementSelect.setChecked(false);
                                    }

                                }
                            };
                            loadMoreListView.setAdapter(adapter);
                            dismissProgressDialog();
                        } else {

                            if (adapter != null) {
                                // Later pages are appended to the same list object the adapter
                                // holds, so notifyDataSetChanged is enough to show them.
                                infoBeanListSpare.addAll(infoBeanList);
                                adapter.notifyDataSetChanged();
                                dismissProgressDialog();
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.account_type:
                // Request code 20 is matched in onActivityResult to apply the chosen account.
                Intent intent = new Intent(this, AccountEntryActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.account_start_time://查找 业绩
                TimePickerView pvStartTime = new TimePickerView.Builder(MultipleAccountEntryActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picking a start date only stores it; the list reloads when the end date
                        // is picked.
                        startTime = DateUtils.dateToMins(date);

                    }
                }).build();

                // Both pickers open on the current time, not on a previously chosen date.
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            case R.id.account_end_time:
                TimePickerView pvEndTime = new TimePickerView.Builder(MultipleAccountEntryActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = DateUtils.dateToMins(date);
                        // Once both ends are set, paging restarts and the old rows are cleared
                        // before reloading, so pages from the previous range are not mixed in.
                        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
                            page = firstPage;
                            infoBeanListSpare.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            initData();
                        }
                    }
                }).build();

                pvEndTime.setDate(Calendar.getInstance());
                pvEndTime.show();
                break;
            case R.id.account_submit:
                //存到Practicallist
                Practicallist = new ArrayList<>();
                // Collects the entries whose checked flag was set through the row checkboxes, in
                // list order.
                for (int i = 0; i < infoBeanListSpare.size(); i++) {
                    if (infoBeanListSpare.get(i).isCheked()) {
                        Practicallist.add(infoBeanListSpare.get(i));
                    }
                }
                //转为json字符串
                Gson g = new Gson();
                String jsonString = g.toJson(Practicallist);
                // Gson turns an empty list into [], so this string check means nothing was ticked.
                if (jsonString.equals("[]")) {
                    ToastUtil.showToast("请选择业绩");
                } else {
                    Intent intent1 = new Intent(this, AchievementListActivity.class);
                    intent1.putExtra("Practicallist", jsonString);
                    startActivity(intent1);
                    // Finishing after the hand-off means returning from AchievementListActivity
                    // skips this screen.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the account picker started with code 20 resets the list.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            if (infoBeanList != null && infoBeanList.size() > 0) {
                infoBeanList.clear();
            }
            if (infoBeanListSpare != null && infoBeanListSpare.size() > 0) {
                infoBeanListSpare.clear();
                // The adapter cannot be null here, because infoBeanListSpare gets entries only in
                // the handler branch that also creates the adapter.
                adapter.notifyDataSetChanged();
                dismissProgressDialog();
            }
            // A missing extra gives 0, which clears the account filter and skips the reload below,
            // leaving the list empty.
            accountId = data.getIntExtra("accountIdAchievement", 0);
            page = firstPage;
            String accounName = data.getStringExtra("accountName");
            if (accounName != null && !accounName.equals("")) {
                accountNameAchievement.setText(accounName);
            }
            if (accountId != 0) {
                Log.e("accountId", accountId + "");
                initData();
            }
        }
    }
}
