/*
 * Lists performance records fetched page by page from a server, and lets the user approve or match
 * them. onCreate reads the mode, group id and JSON from the intent, wires the views, requests the
 * first page and starts watching scrolling. Each request runs with the activity's inherited page
 * counter. A successful reply stores its info array in js and posts message 1, and the handler
 * then parses the rows and either replaces or appends them. In mode 3 rows get checkboxes and a
 * submit button that gathers ticked ids. Other modes open the same confirm dialog from a row tap.
 * The dialog's confirm button sends either the ticked ids or the single tapped record, depending
 * on rmId.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.YejidsInfos;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待匹fragmen中的业绩详情
 */


public class AchievementListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows shown by the adapter. The first page replaces the whole list and later pages are added
     * to its end. Each item's checked flag keeps its checkbox state while list views are recycled.
     */
    private List<YejidsInfos.InfoEntity> mDataList = new ArrayList<>();

    /**
     * Its footLoadingLayout is made visible when the user scrolls to the last row and another page
     * is requested.
     */
    private LoadMoreListView accountAchievementList;//业绩LIst

    /**
     * The confirm dialog, built once on first use in showorDialog and reused afterwards. Its two
     * buttons report their clicks to this activity's onClick.
     */
    private Dialog dialogprivate;

    /**
     * Defaults to 0 when the intent has no rmId. Any nonzero value makes the confirm button call
     * matchingPerformanceBrother instead of matchingPerformance.
     */
    private int rmId;//组CODE

    private TextView accountStartTime;//开始时间

    private TextView accountEndTime;//结束时间

    private Button accountsubmit;//提交

    private CommonAdapter adapter;

    private String startTime;//开始时间

    private String endTime;//结束时间

    /**
     * Raw JSON text from the intent, sent unchanged as accountDetail by matchingPerformance. It is
     * null if the extra was not supplied.
     */
    private String practicallistJson;

    /**
     * Set from the tapped row just before the dialog opens outside mode 3, then sent by
     * matchingPerformance. It stays 0 until some row is tapped.
     */
    private int recordid;//业绩ID

    /**
     * The page value at creation. It decides whether a reply replaces or appends rows, is where
     * the page counter returns when a date range is applied, and is the lower bound for rolling
     * back after a failure.
     */
    private int firstPage;

    /**
     * Mode 3 requests status verified and shows checkboxes and the submit button. Any other value,
     * including the default 0, requests status verify and hides both.
     */
    private int isChecked;//待匹配 和已匹配的状态//3已匹配

    /**
     * Cleared on each submit tap, then filled with the ids of the ticked rows.
     */
    private List<Integer> recoIdList = new ArrayList<>();//业绩ID List

    private int[] arr;

    private Map<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initView, because initView uses isChecked to decide
        // whether the submit button shows. firstPage must be captured before initData sends page.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_list);
        setTitle("待匹配业绩", "");
        Intent intent = getIntent();
        practicallistJson = intent.getStringExtra("Practicallist");//业绩
        isChecked = intent.getIntExtra("isChecked", 0);//待匹配 和已匹配的状态//3已匹配
        rmId = intent.getIntExtra("rmId", 0);
        firstPage = page;
        initView();
        initData();
        listMore();
    }

    /**
     * Loads the next page when scrolling stops with the last row in view. For example, with 10
     * rows, a resting last visible position of 9 equals 10 - 1, so page goes up by one and
     * initData runs.
     */
    private void listMore() {
        accountAchievementList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With no rows there is nothing to page from, so no request is made.
                    if (accountAchievementList.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (lasPos == accountAchievementList.getCount() - 1) {
                        accountAchievementList.footLoadingLayout.setVisibility(View.VISIBLE);
                        // page is bumped before the request, and is rolled back if the request
                        // fails.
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

    /**
     * Looks up the header back button, the list, the submit button and the two date fields, and
     * routes their clicks to onClick.
     */
    private void initView() {
        ImageView ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        ivBaseleft.setOnClickListener(this);
        accountAchievementList = (LoadMoreListView) findViewById(R.id.account_achievement_list);
        accountsubmit = (Button) findViewById(R.id.account_submit);
        accountsubmit.setOnClickListener(this);
        // Submit is only offered in mode 3, where several rows can be ticked at once.
        if (isChecked == 3) {
            accountsubmit.setVisibility(View.VISIBLE);
        } else {
            accountsubmit.setVisibility(View.GONE);
        }
        accountStartTime = (TextView) findViewById(R.id.account_start_time);
        accountStartTime.setOnClickListener(this);
        accountEndTime = (TextView) findViewById(R.id.account_end_time);
        accountEndTime.setOnClickListener(this);
    }

    /**
     * 展示试过列表
     */

    private JSONArray js;
    /**
     * Created on the main thread as a field initializer, so message 1 is handled there and the
     * adapter is touched only on the UI thread. It reads js, which the network callback set just
     * before sending the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Appends when rows already exist and a later page was requested. The first
                    // page, including that of a newly chosen date range, replaces the list and
                    // rebuilds the adapter.
                    if (mDataList.size() != 0 && page != firstPage) {
                        List<YejidsInfos.InfoEntity> infoEntityList = new Gson().fromJson(js.toString(), new TypeToken<List<YejidsInfos.InfoEntity>>() {
                        }.getType());
                        // For example, with firstPage 1 and 10 rows shown, a reply for page 2 adds
                        // its rows to the end of the same list, and the existing adapter is told
                        // to redraw.
                        mDataList.addAll(infoEntityList);
                        adapter.notifyDataSetChanged();
                    } else {
                        mDataList = new Gson().fromJson(js.toString(), new TypeToken<List<YejidsInfos.InfoEntity>>() {
                        }.getType());

                        // A new adapter is needed because mDataList now refers to a new list
                        // object that the old adapter does not hold.
                        adapter = new CommonAdapter<YejidsInfos.InfoEntity>(AchievementListActivity.this, mDataList, R.layout.multiple_account_achievement_item) {
                            @Override
                            public void convert(ViewHolder helper, final YejidsInfos.InfoEntity item, final int position) {
                                //患者头像
                                ImageView hospitalImg = helper.getView(R.id.hospital_img);
                                // Fields that are empty, null or zero are not written below, so
                                // the row view keeps the text it already had.
                                GlideUtil.GlideImage(item.getHeadImage(), hospitalImg);
                                //患者姓名
                                if (!TextUtils.isEmpty(item.getPatientName())) {
                                    helper.setText(R.id.hospital_Patient_name, item.getPatientName());
                                }
                                //推荐人姓名
                                if (!TextUtils.isEmpty(item.getRealName())) {
                                    helper.setText(R.id.achievement_name, item.getRealName());
                                }
                                if (!TextUtils.isEmpty(item.getRealName())) {
                                    helper.setText(R.id.achievement_name, item.getRealName());
                                }
                                //业绩
                                if (item.getPaidMoney() != 0) {
                                    helper.setText(R.id.achievement_money, item.getPaidMoney() + "");
                                }
                                //提现状态  0未提现 1 已提现
                                if (item.getIsWithdrawals() == 0) {
                                    helper.setText(R.id.cash_withdrawal_status, "未提现");
                                } else if (item.getIsWithdrawals() == 1) {
                                    helper.setText(R.id.cash_withdrawal_status, "已提现");
                                }
                                //提交时间
                                if (item.getCreateTime() != null && !item.getCreateTime().equals("")) {
                                    // createTime holds epoch digits as text. It is parsed to a
                                    // long before formatting, and non-numeric text throws
                                    // NumberFormatException.
                                    helper.setText(R.id.hospital_submit_time, "提交时间：" + DateUtils.longtoData2(Long.parseLong(item.getCreateTime())));
                                }
                                // 审核状态 （verify：待审核 verified：审核通过）

                                if (item.getStatus() != null) {
                                    if (item.getStatus().equals("verify")) {
                                        helper.setText(R.id.hospital_examine_status, "审核状态：待审核");
                                    }
                                    if (item.getStatus().equals("verified")) {
                                        helper.setText(R.id.hospital_examine_status, "审核状态：审核通过");
                                    }
                                }
                                //审核时间
                                if (item.getVerifyTime() != null && !item.getVerifyTime().equals("")) {
                                    helper.setText(R.id.hospital_examine_time, "审核时间：" + DateUtils.longtoData2(Long.parseLong(item.getVerifyTime())));
                                } else {
                                    helper.setText(R.id.hospital_examine_time, "审核时间：- -");

                                }

                                CheckBox waitAchievement = (CheckBox) helper.getView(R.id.wait_achievement);
                                // The checkbox follows the same mode 3 rule as the submit button.
                                if (isChecked == 3) {
                                    waitAchievement.setVisibility(View.VISIBLE);
                                } else {
                                    waitAchievement.setVisibility(View.GONE);
                                }

                                //监听
                                waitAchievement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // Here isChecked is the checkbox argument, which hides the
                                        // activity's mode field of the same name.
                                        mDataList.get(position).setChecked(isChecked);
                                    }
                                });

                                // The checkbox is set from the model because recycled row views
                                // still show the previous row's tick.
                                if (mDataList.get(position).isChecked()) {
                                    waitAchievement.setChecked(true);
                                } else {
                                    waitAchievement.setChecked(false);
                                }
                                //跳转到详情 或者或审核页面
                                RelativeLayout detailHos = helper.getView(R.id.detail_hos);
                                // In mode 3 a tap opens Gerenyeji with the record id as text and
                                // the row's status. In other modes it remembers the row's record
                                // id and opens the confirm dialog.
                                detailHos.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isChecked == 3) {
                                            startActivity(new Intent(AchievementListActivity.this, Gerenyeji.class)
                                                    .putExtra("yejiid", item.getRecordId() + "")
                                                    .putExtra("status", item.getStatus()));
                                        } else {
                                            recordid = mDataList.get(position).getRecordId();
                                            showorDialog();
                                        }
                                    }
                                });
                            }
                        };
                        accountAchievementList.setAdapter(adapter);
                    }
                    break;
            }
        }
    };


    /**
     * Posts a list request to verifyTreatRecord with the current page, rows, a status chosen by
     * mode and an optional date range. On reply code 1 it stores the info array in js and posts
     * message 1 to the handler. Any other code shows the server's msg as a toast.
     */
    private void initData() {
        // The progress dialog is dismissed on success, on a JSON error and on failure.
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        if (isChecked == 3) {
            params.addBodyParameter("status", "verified");
        } else {
            params.addBodyParameter("status", "verify");
        }
        // The range is sent only when both bounds are non-empty. The start bound goes under the
        // key starTime.
        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
            params.addBodyParameter("starTime", startTime);
            params.addBodyParameter("endTime", endTime);
        }
        params.addBodyParameter("condition", "");
        params.addBodyParameter("receive", "0");
        params.addBodyParameter("autoMatch", "0");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreatRecord, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("匹配业绩", responseInfo.result.toString());
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        js = jsonObj.getJSONArray("info");
                        // Parsing and adapter work are left to the handler rather than done in
                        // this callback.
                        handler.sendEmptyMessage(1);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                // The page counter is only rolled back past firstPage, so a failed first page
                // never pushes it below the starting value.
                if (page > firstPage) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_start_time:
                // Picking a start time only records it, as minute text plus ":00". The list
                // reloads when an end time is picked.
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        startTime = DateUtils.dateToMin(date) + ":00";
                    }
                }).build();
                pvStartTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvStartTime.show();


                break;
            case R.id.account_end_time:
                TimePickerView pvEndTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTime = DateUtils.dateToMin(date) + ":00";
                        // The range is applied and the list reloaded only when both ends exist.
                        // page is reset, so the filtered request starts from the first page.
                        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
                            page = firstPage;
                            initData();
                        }
                    }
                }).build();
                pvEndTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvEndTime.show();

                break;
            case R.id.account_submit:
                // Gathers ticked rows into recoIdList, cleared first, before opening the dialog.
                recoIdList.clear();
                if (mDataList != null && mDataList.size() > 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).isChecked()) {
                            recoIdList.add(mDataList.get(i).getRecordId());
                        }
                    }
                }
                if (recoIdList != null && recoIdList.size() > 0) {
                    showorDialog();
                } else {
                    ToastUtil.showToast("请选择业绩");
                }
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            // These two ids belong to the confirm dialog's views, whose clicks showorDialog routes
            // here.
            case R.id.cancel_achievement://取消
                dialogprivate.dismiss();
                break;
            case R.id.determine_achievement://通过
                // A nonzero rmId sends the ticked id list to the group match endpoint. Otherwise
                // the single tapped record is verified with the JSON from the intent.
                if (rmId != 0) {
                    matchingPerformanceBrother();
                } else {
                    matchingPerformance();
                }
                break;
        }
    }

    /**
     * 业绩匹配兄弟
     */

    private void matchingPerformanceBrother() {
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("rmId", rmId + "");
        params.addBodyParameter("token", "android_" + id);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Each id becomes its own repeated recordIds[] body entry. For example, ids 5 and 8
        // produce two entries, with values 5 and 8.
        for (int i = 0; i < recoIdList.size(); i++) {
            params.addBodyParameter("recordIds[]", String.valueOf(recoIdList.get(i)) + "");
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.matchAchieve, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                // The progress dialog is closed before parsing, so a JSON error still clears it.
                // The confirm dialog stays open in that case.
                dismissProgressDialog();
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast("审核成功");
                        dismissProgressDialog();
                        dialogprivate.dismiss();
                    } else {
                        dismissProgressDialog();
                        ToastUtil.showToast("se:" + msg);
                        dialogprivate.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the progress dialog is dismissed; e.getMessage() may be null here.
                Log.e("matchAchieve", String.valueOf(e.getMessage()));
                dismissProgressDialog();
            }
        });
    }


    /**
     * 业绩匹配
     */
    private void matchingPerformance() {
        // Posts practicallistJson as accountDetail, with isPass 1 and the single recordid, to
        // verifyTreat. The dialog closes on any parsed reply, with a success toast for code 1 or
        // the server's msg for other codes.
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // An empty JSON array text "[]" counts as nothing selected; in that case the progress
        // dialog shown above is dismissed.
        if (practicallistJson != null && !practicallistJson.equals("[]")) {
            Log.e("practicallistJson", practicallistJson);
            params.addBodyParameter("accountDetail", practicallistJson);
            params.addBodyParameter("deviceToken", "");
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("token", "android_" + id);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("isPass", "1");
            // This is the id stored by the last row tap. It stays 0 if none has happened.
            params.addBodyParameter("recordId", recordid + "");
            params.addBodyParameter("groupId", "");
            params.addBodyParameter("verCode", UrlUtil.code);

            http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreat, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("practicallistJson", responseInfo.result.toString());
                    String json = responseInfo.result;
                    dismissProgressDialog();
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(json);
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            ToastUtil.showToast("审核成功");
                            dismissProgressDialog();
                            dialogprivate.dismiss();
                        } else {
                            dismissProgressDialog();
                            ToastUtil.showToast(msg);
                            dialogprivate.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On a network failure the confirm dialog stays open, so the user can press
                    // confirm again.
                    dismissProgressDialog();
                    ToastUtil.showToast("审核失败");
                }
            });
        } else {
            dismissProgressDialog();
            ToastUtil.showToast("请选择待匹配的业绩");
        }
    }


    /**
     * 展示审核弹框
     */
    private void showorDialog() {
        // The dialog is built only once. Later calls reuse it with the listeners already attached.
        if (dialogprivate == null) {
            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achievement_adopt, null);
            dialogprivate.setContentView(dialogView);
            Window window = dialogprivate.getWindow();
            // A transparent window background lets the layout's own background show. Full width
            // and wrapped height keep the dialog spanning the screen and centred.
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
            // Touches outside do not close it, so only the cancel button or a reply from a request
            // does.
            dialogprivate.setCanceledOnTouchOutside(false);
        }
        dialogprivate.show();
    }
}
