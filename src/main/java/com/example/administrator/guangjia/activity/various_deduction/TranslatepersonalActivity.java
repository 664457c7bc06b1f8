/*
 * Shows a person's transfer records. onCreate reads the managerInfoId extra and finds the views,
 * then initData posts one form request to UrlUtil.listAchieveAward with status transfer. On
 * success the JSON is parsed into TranslateBean, its info list is stored in dmdbList, and message
 * 1 is sent to handler. The handler then either shows the noData text or binds the list through an
 * anonymous CommonAdapter. Failure only logs and closes the progress dialog, so nothing is bound.
 */
package com.example.administrator.guangjia.activity.various_deduction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TranslateBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 个人转账
 */
public class TranslatepersonalActivity extends BaseActivity {
    private ImageView ivBaseLeft;
    private LoadMoreListView entryInspectionCommission;
    /**
     * Nonzero only when the launching intent carried managerInfoId; 0 means the request falls back
     * to the inherited infoId.
     */
    private int infoIdPerson;
    private List<TranslateBean.InfoEntity> dmdbList;
    private TextView noData;
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translatepersonal);
        // getIntExtra returns 0 when the extra is absent, so a missing extra and an explicit 0 are
        // treated the same way in initData.
        infoIdPerson = getIntent().getIntExtra("managerInfoId", 0);
        Log.e("Deduction", infoId + "");
        Log.e("Deduction", infoIdPerson + "");
        // initView must run before initData, because the handler later uses noData and
        // entryInspectionCommission, which are found there.
        initView();
        initData();
    }

    private void initData() {
        setTitle("个人提现记录", "");
        // rows and page are not declared in this class, so they come from BaseActivity; this
        // request asks for one page of up to 100 records.
        rows = 100;
        showProgressDialog("正在加载...");
        // The stored userId is sent both as userId and inside token, which is built as android_
        // followed by that id.
        String id = SpUtil.getString(TranslatepersonalActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // Example: launched with managerInfoId 42, the request sends infoId 42; launched without
        // it, infoIdPerson is 0 and the inherited infoId is sent instead.
        if (infoIdPerson != 0) {
            params.addBodyParameter("infoId", infoIdPerson + "");
        } else {
            params.addBodyParameter("infoId", "" + infoId);
        }
        params.addBodyParameter("status", "transfer");
        params.addBodyParameter("token", "android_" + id);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listAchieveAward, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("DisciplineInspec", responseInfo.result.toString());
                // The dialog is closed on both success and failure, so the loading indicator does
                // not outlive the request.
                dismissProgressDialog();
                Gson gson = new Gson();
                TranslateBean tranBean = gson.fromJson(responseInfo.result,
                        TranslateBean.class);
                dmdbList = tranBean.getInfo();
                // dmdbList is assigned before the message is sent, so when the handler reads it,
                // it already holds this response's list.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("DisciplineInspec", "" + s);
                dismissProgressDialog();
            }
        });

    }

    private void initView() {
        setTitle("个人提现记录", "");
        noData = (TextView) findViewById(R.id.no_data);
        ivBaseLeft = (ImageView) findViewById(R.id.iv_baseleft);
        entryInspectionCommission = (LoadMoreListView) findViewById(R.id.cash_withdrawal_inspection_commission);
    }

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity;
     * message 1 is its only case, and any other what value is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null or empty list shows noData and sets no adapter, so the list stays
                    // blank.
                    if (dmdbList == null || dmdbList.isEmpty()) {
                        noData.setVisibility(View.VISIBLE);
                        break;
                    }
                    // A fresh adapter over the current dmdbList is built each time message 1
                    // arrives, replacing any earlier one.
                    adapter = new CommonAdapter<TranslateBean.InfoEntity>(TranslatepersonalActivity.this, dmdbList,
                            R.layout.translate_item) {
                        @Override
                        public void convert(ViewHolder helper, TranslateBean.InfoEntity item, int position) {
                            // Each field falls back to a fixed value when its source is empty: a
                            // missing patient name shows 提现, a missing auditor or zero money shows
                            // blank, and a zero createTime shows the literal 0.0 instead of a
                            // formatted date.
                            if (item.getPatientName() != null && !item.getPatientName().equals("")) {
                                helper.setText(R.id.deduction_name, item.getPatientName() + "");
                            } else {
                                helper.setText(R.id.deduction_name, "提现");
                            }
                            if (item.getAuditor() != null && !item.getAuditor().equals("")) {
                                helper.setText(R.id.deduction_money, item.getAuditor());
                            } else {
                                helper.setText(R.id.deduction_money, "");
                            }
                            if (item.getCreateTime() != 0) {
                                helper.setText(R.id.deduction_remarks, DateUtils.longtoData2(item.getCreateTime()));
                            } else {
                                helper.setText(R.id.deduction_remarks, "0.0");
                            }
                            if (item.getMoney() != 0) {
                                helper.setText(R.id.deduction_time, item.getMoney() + "");
                            } else {
                                helper.setText(R.id.deduction_time, "");
                            }
                            // Only status transfer is labelled 已转; every other status leaves the
                            // view blank.
                            if (item.getStatus().equals("transfer")) {
                                helper.setText(R.id.deduction_status, "已转");
                            } else {
                                helper.setText(R.id.deduction_status, "");
                            }
                        }
                    };
                    entryInspectionCommission.setAdapter(adapter);
                    break;
            }
        }
    };

}
