/*
 * Shows a paged list of per-person task check results fetched by POST, and lets the user narrow it
 * by person name or by date. initData builds each request from the activity's flags (isName,
 * startTime and the director extra) and from page and rows. Its callback appends every returned
 * page to entitieLocal, the list the adapter is bound to. The adapter is built once, through
 * mHandler, on the first non-empty page, and later pages only notify it. Scrolling to the end,
 * picking a date and confirming the name dialog each call initData, and a failed or empty
 * load-more steps page back so the same page is asked for again.
 */
package com.example.administrator.guangjia.manager_check_task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerCheckTaskActivity extends BaseActivity implements View.OnClickListener {

    private LoadMoreListView generalManager;
    private TextView nameChecked;
    private String url;
    private Dialog dialogprivate;
    private TextView addTask;
    private EditText checkedText;
    private TextView tvBasetitle;
    /**
     * True while a next-page request is in flight. The scroll listener sets it and the response
     * handler clears it, so it blocks a second page request and marks which responses must undo
     * their page++.
     */
    private boolean isLoadMore = false;
    /**
     * Every row shown so far across pages. The adapter holds this same list, so changing it and
     * then calling notifyDataSetChanged is how the screen updates.
     */
    private List<ManagerCheckBean.InfoEntity> entitieLocal = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Set by the dialog's confirm button just before initData and cleared inside initData, so it
     * marks only that one request as a name search.
     */
    private boolean isName;
    /**
     * Becomes true on the first date pick and is never reset here. From then on every request,
     * paging and name searches included, sends the date shown in the right title view.
     */
    private boolean startTime;
    /**
     * Rows of the most recent response only; entitieLocal is where they accumulate.
     */
    private List<ManagerCheckBean.InfoEntity> entities;
    /**
     * The "director" intent extra, which picks the endpoint and the title in initData.
     */
    private String directtor;

   /**
    * Message 1 builds the adapter around entitieLocal. Each row shows the team name, real name and
    * task count, and the icon is the uncomplete drawable only when goods is 0.
    */
   private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new CommonAdapter<ManagerCheckBean.InfoEntity>(ManagerCheckTaskActivity.this, entitieLocal, R.layout.item_manager) {
                        @Override
                        public void convert(ViewHolder helper, ManagerCheckBean.InfoEntity item, int position) {
                            helper.setText(R.id.tv_taskName, "战区名称:" + item.getTeamName() + "");
                            helper.setText(R.id.tv_finishNum, "姓名:" + item.getRealName() + "");
                            helper.setText(R.id.tv_taskNum, "完成数量:" + item.getTaskCount() + "");
                            ImageView iv = (ImageView) helper.getView(R.id.iv_good);
                            if (item.getGoods()==0){
                                iv.setImageResource(R.drawable.task_uncomplete);
                            }else {
                                iv.setImageResource(R.drawable.task_complete);
                            }
                        }
                    };
                    break;
            }
            // These two steps sit after the switch, so they run for any message, not only message
            // 1.
            generalManager.setAdapter(adapter);
            generalManager.footLoadingLayout.setVisibility(View.GONE);
        }
    };
    /**
     * Set on every initData call: 2 for the group endpoint and 1 for the army endpoint. It is
     * passed to the details screen as isDirector and stays 0 until the first call.
     */
    private int isDirecort=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_check_task);
        directtor = getIntent().getStringExtra("director");
        initView();
        // The first load sends no name and no date, only the role and paging parameters.
        initData("");
    }
    private void initData(String textName) {
        // The progress dialog is dismissed on every exit path: the empty-name return, onSuccess
        // and onFailure.
        showProgressDialog("加载中...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        if (isName) {
            // An empty name stops here, before any rows are dropped, and clears isName, so later
            // paging and date searches are not taken for a name search.
            if (textName == null || textName.equals("")) {
                isName = false;
                ToastUtil.showLongToast("请输入名称");
                dismissProgressDialog();
                return;
            }
            // A name search starts over from the first page, so the current rows are dropped and
            // the list is told before the request.
            if (entities!=null&&entities.size()>0){
                entities.clear();
            }
            if (entitieLocal!=null&&entitieLocal.size()>0){
                entitieLocal.clear();
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
            page = 1;

            params.addBodyParameter("realName", textName);
            // dialogprivate is non-null here because isName is only set from that dialog's confirm
            // button.
            dialogprivate.dismiss();
            isName = false;
        }
        // Once a date has been picked, it also applies to name searches and to later pages.
        if (startTime) {
            params.addBodyParameter("searchDate", addTask.getText().toString());
            Log.e("searchDate","searchDate" + addTask.getText().toString().trim());
        }
        params.addBodyParameter("deviceToken","");
        // With no director extra, the group endpoint is used with groupId. Any non-empty extra
        // uses the army endpoint, but armyId is added only when the extra equals "director".
        if (directtor == null || directtor.equals("")) {
            url = UrlUtil.checkGroupTask;
            params.addBodyParameter("groupId",groupId + "");
            tvBasetitle.setText("总经理检查任务列表");
            isDirecort = 2;
        }else {
            if (directtor.equals("director")){
                params.addBodyParameter("armyId",armyId + "");
            }
            url = UrlUtil.checkArmyTask;
            tvBasetitle.setText("董事检查任务列表");
            isDirecort = 1;
        }
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        // A date pick resets page and rows to 1 and 20, and a name search resets page to 1.
        params.addBodyParameter("page",page + "");
        params.addBodyParameter("rows",rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);


        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The footer and progress dialog are hidden before parsing, so they go away
                    // even when the body is not valid JSON.
                    generalManager.footLoadingLayout.setVisibility(View.GONE);
                    dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // undoes a load-more page step.
                    if (code==1){
                        ManagerCheckBean managerCheckBean = new Gson().fromJson(responseInfo.result, ManagerCheckBean.class);
                        entities = managerCheckBean.getInfo();
                        // New rows are appended to entitieLocal. If no adapter exists yet, message
                        // 1 builds one around that same list.
                        if (entities!=null&&entities.size()>0){
                            entitieLocal.addAll(entities);
                            if (adapter!=null){
                                adapter.notifyDataSetChanged();
                            }else {
                                mHandler.sendEmptyMessage(1);
                            }
                        }else
                        {
                            // An empty page steps page back for a load-more request. For example,
                            // if page 3 comes back empty, page returns to 2 and the next scroll
                            // asks for 3 again.
                            ToastUtil.showToast("没有更多了");
                            generalManager.footLoadingLayout.setVisibility(View.GONE);
                            if (isLoadMore) {
                                page--;
                            }
                        }
                    }else {
                        if (isLoadMore) {
                            page--;
                        }
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body without valid JSON or without an int code also undoes the load-more
                    // page step.
                    if (isLoadMore) {
                        page--;
                    }
                    e.printStackTrace();
                }
                // Cleared on every onSuccess path so the next scroll to the end can request again.
                isLoadMore = false;
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                // A failed load-more undoes its page step, so a later scroll retries the same
                // page; the library's error text is shown as a toast.
                if (isLoadMore) {
                    page--;
                    isLoadMore = false;
                }
                ToastUtil.showToast(s);
            }
        });



    }
    private void initView() {
        nameChecked = (TextView) findViewById(R.id.name_checked);
        tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        ImageView finishTask = (ImageView) findViewById(R.id.iv_baseleft);
        finishTask.setOnClickListener(this);
        nameChecked.setOnClickListener(this);
        addTask = (TextView) findViewById(R.id.tv_baseright);
        addTask.setOnClickListener(this);

        generalManager = (LoadMoreListView) findViewById(R.id.general_manager);
        generalManager.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An empty list has no last row to reach, so nothing is requested.
                if (generalManager.getCount() == 0){
                    return;
                }
                int lasPos = view.getLastVisiblePosition();
                // Reaching the last row when scrolling stops requests the next page, one request
                // at a time.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoadMore
                        && lasPos == generalManager.getCount() - 1) {
                    generalManager.footLoadingLayout.setVisibility(View.VISIBLE);
                    isLoadMore = true;
                    page++;
                    initData("");
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        generalManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ManagerCheckTaskActivity.this, ManagerCheckTaskDetailsActivity.class);
                // position indexes entitieLocal directly, since that is the list the adapter
                // shows.
                int infoId = entitieLocal.get(position).getInfoId();
                // The picked date, if any, is forwarded as "search". member is the row's infoId,
                // and isDirector tells the details screen which endpoint was used.
                String seart = addTask.getText().toString();
                if (seart != null && !seart.equals("")) {
                    intent.putExtra("search", seart);
                }
                intent.putExtra("member", infoId);
                intent.putExtra("isDirector",isDirecort);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                // Picking a date drops all loaded rows, sets page to 1 and rows to 20, and reloads
                // with searchDate set. The picker shows year, month and day only and opens on the
                // current date.
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        addTask.setText(DateUtils.dateToDay(date));
                        startTime = true;
                        if (startTime) {
                            if (entities != null && entities.size() > 0) {
                                entities.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            if (entitieLocal != null && entitieLocal.size() > 0) {
                                entitieLocal.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        page = 1;
                        rows = 20;
                        initData("");
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            case R.id.name_checked:
                showorDialog();
                break;
            // This id and determine_achievement belong to the dialog's buttons, which showorDialog
            // wires to this same listener.
            case R.id.cancel_achievement:
                dialogprivate.dismiss();
                break;
            case R.id.determine_achievement:
                // The name is trimmed first. initData rejects an empty name with a toast and
                // leaves the dialog open.
                isName = true;
                String nameContent = checkedText.getText().toString().trim();
                initData(nameContent);
                break;
        }
    }

    /**
     * The dialog is built on first use and then reused, so checkedText keeps the last entered
     * text. It is full-width and centred, and touching outside it does not close it.
     */
    private void showorDialog() {
        if (dialogprivate == null) {
            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achievement_adopt_enrty, null);
            dialogprivate.setContentView(dialogView);
            Window window = dialogprivate.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            TextView cancelAchievement = (TextView) dialogprivate.findViewById(R.id.cancel_achievement);
            cancelAchievement.setOnClickListener(this);
            TextView determineAchievement = (TextView) dialogprivate.findViewById(R.id.determine_achievement);
            determineAchievement.setOnClickListener(this);
            dialogprivate.setCanceledOnTouchOutside(false);
            checkedText = (EditText) dialogprivate.findViewById(R.id.achievement_remark_content);
        }
        dialogprivate.show();
    }
}
