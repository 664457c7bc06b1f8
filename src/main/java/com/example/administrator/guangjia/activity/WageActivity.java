/*
 * Shows a paged list of salary rows fetched from the server, lets the user filter it and edit a
 * row's wage, and exports the loaded rows to an Excel file. Each resume clears the accumulated
 * rows and asks for page 1, and reaching the last row asks for the next page. Each successful
 * reply is parsed into infoEntityList and passed to the handler, which appends it to
 * infoEntityListLocal, the list the adapter shows. Filters come back from WageScreenActivity
 * through onActivityResult and are sent with every list request. Tapping a row either opens
 * InputWageActivity or, after a month is picked, opens a dialog that posts the changed wage and
 * closes this screen on success.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.WageBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ExcelUtil;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工资列表
 */

public class WageActivity extends BaseActivity implements View.OnClickListener {
    private LoadMoreListView wageList;
    /**
     * Null until the first non-empty page arrives; whether it exists decides if the handler only
     * appends or first builds the adapter.
     */
    private CommonAdapter adapter;
    /**
     * Export dialog, built on the first export and reused for every later one.
     */
    private Dialog dialogprivate;
    /**
     * Edit dialog; set back to null on cancel and on dismiss, so each edit builds a new one for
     * the tapped row.
     */
    private Dialog dialogprivates;
    /**
     * Name filter set by result code 12; when null or empty, an empty realName is sent.
     */
    private String screenName;
    /**
     * Month filter set by result code 13; when unset, the request uses the current month instead.
     */
    private String screenTime;
    private boolean isScreenName = false;
    /**
     * Made with the no-argument constructor while the activity is built, so it runs on the main
     * thread's looper. Message 1 is sent only when infoEntityList holds a new non-empty page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty page leaves the list untouched.
                    if (infoEntityList == null || infoEntityList.size() <= 0) {
                        return;
                    }

                    // 如果已经建立
                    if (adapter != null) {
                        // 刷新数据仓库
                        if (infoEntityList != null && infoEntityList.size() > 0) {
                            infoEntityListLocal.addAll(infoEntityList
                            );
                            // 刷新listview
                            adapter.notifyDataSetChanged();
                        }

                        return;
                    }

                    // 刷新数据仓库
                    if (infoEntityList != null && infoEntityList.size() > 0) {
                        infoEntityListLocal.addAll(infoEntityList
                        );
                    }
                    // 创建adapter
                    adapter = new CommonAdapter<WageBean.InfoEntity>(WageActivity.this
                            , infoEntityListLocal

                            , R.layout.wage_item) {

                        @Override
                        public void convert(ViewHolder helper, WageBean.InfoEntity item, int position) {
                            // A null or empty name shows a placeholder text instead.
                            if (item.getRealName() != null
                                    && !item.getRealName().equals("")) {
                                helper.setText(R.id.wage_name, item.getRealName());
                            } else {
                                helper.setText(R.id.wage_name, "暂无姓名");
                            }
                            // wageMonth is numeric; it is rounded to a long and formatted by
                            // DateUtils.longtoData, and a missing value shows 0.
                            if (item.getWageMonth() != null && !item.getWageMonth().equals("")) {
                                helper.setText(R.id.wage_time, DateUtils.longtoData(Math.round((double) item.getWageMonth())));
                            } else {
                                helper.setText(R.id.wage_time, "0");
                            }
                            if (item.getWage() != 0.0) {
                                helper.setText(R.id.wage_money, "" + item.getWage());
                            } else {
                                helper.setText(R.id.wage_money, "0.0");
                            }
                        }
                    };
                    wageList.setAdapter(adapter);
                    break;

            }
        }
    };

    /**
     * Holds only the last page parsed from a reply; each success replaces it.
     */
    private List<WageBean.InfoEntity> infoEntityList = new ArrayList<>();
    /**
     * All rows loaded since the last reset; it backs the adapter, row clicks, the name list for
     * the filter screen and the export.
     */
    private List<WageBean.InfoEntity> infoEntityListLocal = new ArrayList<>();
    /**
     * Names of the loaded rows, handed to the filter screen for autocompletion.
     */
    private String[] wageName;
    /**
     * Status filter from result code 14: the spinner position chosen in WageScreenActivity, 0
     * until one is set.
     */
    private int wageIsDel;
    /**
     * True while a list request is in flight; it stops the scroll listener from asking for yet
     * another page.
     */
    private boolean isLoading;
    /**
     * Raised by every list request; a reply to an older request (a next page overtaken by the
     * reload on resume) is dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage);
        initView();
        findViewById(R.id.fab_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importFile();
            }
        });
    }

    /**
     * The list reloads on every resume, so returning from the edit screen asks for the first
     * page again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Clearing before the request makes the rows of the first page replace what was shown,
        // rather than follow it.
        infoEntityListLocal.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        initData();
        // Runs on every resume; each set call replaces the list view's previous listener.
        initOnItemClick();

    }

    private void initOnItemClick() {
        wageList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An empty list has no last row to reach, so no page is requested.
                if (wageList.getCount() == 0) {
                    return;
                }

                // 滑动到最后一个可能加载数据
                int lasPos = view.getLastVisiblePosition();
                // Reaching the last row asks for the next page, unless one is still loading.
                // page goes up by one and rows stays the same.
                if (lasPos == wageList.getCount() - 1 && !isLoading) {
                    wageList.footLoadingLayout.setVisibility(View.VISIBLE);
                    page++;
                    initData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        wageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final WageBean.InfoEntity wageBean = infoEntityListLocal.get(position);
                // A wageId of 0 marks a row with no saved wage, and it goes to InputWageActivity
                // with its infoId. Any other row first asks for a month and then opens the edit
                // dialog.
                if (wageBean.getWageId() == 0) {
                    Intent intent = new Intent(WageActivity.this, InputWageActivity.class);
                    intent.putExtra("infoId", wageBean.getInfoId());
                    startActivity(intent);
                } else {
                    // The picker shows only year and month columns; the chosen date becomes a
                    // month string for the dialog.
                    TimePickerView pvStartTime = new TimePickerView.Builder(WageActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String dates = DateUtils.dateToMonth(date);
                            showorDialogs(wageBean, dates);
                        }
                    })
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .setTextXOffset(-10, 0, 10, 0, 0, 0)
                            .build();
                    // The picker opens on the current month.
                    pvStartTime.setDate(Calendar.getInstance());
                    pvStartTime.show();
                }

            }
        });
    }

    /**
     * Builds the list request from page, rows and the three filters and posts it; the reply either
     * fills the list through the handler or ends in loadFailed.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH 从0开始
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.MONTH index 2 gives month 3, so this string has an unpadded month; it is the
        // default searchDate when no month filter is set.
        String nowDate = year + "-" + month;
        // userId comes from shared preferences and is empty if it was never stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        if (screenName != null && !screenName.equals("")) {
            params.addBodyParameter("realName", screenName);
        } else {
            params.addBodyParameter("realName", "");
        }
        if (screenTime != null && !screenTime.equals("")) {
            params.addBodyParameter("searchDate", screenTime);
        } else {
            params.addBodyParameter("searchDate", nowDate);
        }
        // A nonzero status is sent as is; 0 and unset both send "0".
        if (wageIsDel != 0) {
            params.addBodyParameter("isDel", wageIsDel + "");
        } else {
            params.addBodyParameter("isDel", "0");
        }


        // Set before sending, so a scroll during the request cannot ask for a further page.
        isLoading = true;
        // Each call takes a fresh number, and its callbacks compare their captured copy with the
        // latest one.
        final int seq = ++requestSeq;
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listUserSalary, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.e("WageActivity", responseInfo.result);
                // Cleared before parsing, so a malformed reply, an error msg or an empty page all
                // let paging continue.
                isLoading = false;
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only this exact msg text counts as success; any other msg is shown as a
                    // toast, and page is left as it is.
                    if (jsonObject.getString("msg").equals("请求成功")) {
                        wageList.footLoadingLayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        String info = jsonObject.getString("info");
                        // info is a JSON array of rows, and Gson needs the TypeToken to keep the
                        // element type of the generic list.
                        infoEntityList = gson.fromJson(info, new TypeToken<List<WageBean.InfoEntity>>() {
                        }.getType());
                        if (infoEntityList != null && infoEntityList.size() > 0) {
                            // The handler, not this callback, touches infoEntityListLocal and the
                            // adapter.
                            handler.sendEmptyMessage(1);
                        } else {
                            // An empty page ends loading and only shows a toast; page stays
                            // raised for the next scroll.
                            ToastUtil.showToast("没有更多了");
                        }
                    } else {
                        // Error replies hide the footer and show the server's msg.
                        wageList.footLoadingLayout.setVisibility(View.GONE);
                        String msgErr = jsonObject.getString("msg");
                        ToastUtil.showToast(msgErr);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes through loadFailed, so the page number is rolled back.
                    loadFailed("数据解析失败");
                }

            }

            // On network failure the footer is hidden and a message is shown.
            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // Stale failures are ignored like stale successes; a current one rolls the page
                // back through loadFailed.
                loadFailed("网络请求失败");
            }
        });

    }

    /**
     * Ends a failed request: it lets paging continue and steps page back, so the next scroll asks
     * for the same page again. For example, a failure on page 3 sets page to 2 and the next scroll
     * raises it back to 3; page 1 is never lowered.
     */
    private void loadFailed(String msg) {
        isLoading = false;
        if (page > 1) {
            page--;
        }
        wageList.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    private void initView() {
        setTitle("工资列表", "筛选");
        wageList = (LoadMoreListView) findViewById(R.id.wage_list);
        TextView tvBaseright = (TextView) findViewById(R.id.tv_baseright);
        // The right-hand title text opens the filter screen through onClick.
        tvBaseright.setOnClickListener(this);
    }

    /**
     * Writes every row in infoEntityListLocal, meaning all pages loaded under the current filters,
     * to an Excel file under external storage, then offers to open it.
     */
    private void importFile() {
        String filePath = "";
        filePath = Environment.getExternalStorageDirectory()
                + "/AndroidExcelDemo";
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            file.mkdirs();
        }
        String excelFileName = "/demo.xls";//文件名称
        String[] title = {"姓名", "工资", "时间"};//excel标题

        //需要导出的数据
        List<WageBean.InfoEntity> demoBeanList = new ArrayList<>();
        if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
            // A new list holding the same row objects, taken as they stand when export is pressed.
            demoBeanList.addAll(infoEntityListLocal);
        }

        String fileParentPath = filePath + excelFileName;
        //创建Excel文件
        ExcelUtil.initExcel(fileParentPath, title);
        //将数据写入到Excel中
        ExcelUtil.writeObjListToExcel(demoBeanList, fileParentPath, this);
        showorDialog(fileParentPath);

    }

    private void showorDialog(final String filePath) {
        // Built on the first call and only shown again afterwards; the path label and the open
        // button keep the path from that first call, which does not change because importFile
        // fixes it.
        if (dialogprivate == null) {
            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wage, null);
            dialogprivate.setContentView(dialogView);
            Window window = dialogprivate.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            TextView wagePath = (TextView) dialogprivate.findViewById(R.id.wage_path);
            if (filePath != null && !filePath.equals("")) {
                wagePath.setText("存储路径:" + filePath);
            }

            dialogprivate.findViewById(R.id.cancel_wage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogprivate.dismiss();
                }
            });
            dialogprivate.findViewById(R.id.determine_wage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm tries to open the written file and leaves the dialog open.
                    show(filePath);
                }
            });
        }
        dialogprivate.show();
        // Only the two buttons close it; a touch outside does nothing.
        dialogprivate.setCanceledOnTouchOutside(false);
    }

    private void showorDialogs(final WageBean.InfoEntity infoEntity, String date) {
        // date is the month picked in the picker. The dialog is rebuilt on every call because
        // cancel and dismiss set the field to null.
        if (dialogprivates == null) {
            dialogprivates = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change_wage, null);
            dialogprivates.setContentView(dialogView);
            Window window = dialogprivates.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            final EditText wageMoneyChange = (EditText) dialogprivates.findViewById(R.id.wage_money_change);
            final Button wageTimeChange = (Button) dialogprivates.findViewById(R.id.wage_time_change);

            final EditText wageInputTe = (EditText) dialogprivates.findViewById(R.id.wage_input_re);

            // Values captured here are what the submit request sends as wageId and infoId.
            final double wage = infoEntity.getWage();
            final int wageId = infoEntity.getWageId();
            final int infowageId = infoEntity.getInfoId();
            wageMoneyChange.setText("" + wage);
            if (infoEntity.getWageMonth() != null) {
                String sMonth = DateUtils.longtoData(Math.round((double) infoEntity.getWageMonth()));
                wageTimeChange.setText(sMonth);
            }
            // The picked month replaces the stored month text set just above, so the button shows
            // the picker's choice.
            wageTimeChange.setText(date);
            final Button wageChangeSubmit = (Button) dialogprivates.findViewById(R.id.wage_change_submit);

            dialogprivates.findViewById(R.id.wage_change_submit_cancel).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            dialogprivates.dismiss();
                            dialogprivates = null;

                        }
                    });
            wageChangeSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String wage = wageMoneyChange.getText().toString().trim();
                    String month = wageTimeChange.getText().toString().trim();

                    String remark = wageInputTe.getText().toString().trim();
                    // All three fields must be non-empty after trimming, and the first empty one
                    // stops the submit with a toast. The wage text is sent as typed, with no
                    // number check.
                    if (wage == null || wage.equals("")) {
                        ToastUtil.showToast("请输入工资");
                        return;
                    }
                    if (month == null || month.equals("")) {
                        ToastUtil.showToast("请输入月份");
                        return;
                    }
                    if (remark == null || remark.equals("")) {
                        ToastUtil.showToast("请输入备注");
                        return;
                    }
                    String id = SpUtil.getString(WageActivity.this, "userId", "");

                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken", "");
                    params.addBodyParameter("deviceType", "android");
                    params.addBodyParameter("groupId", "");
                    params.addBodyParameter("infoId", infowageId + "");
                    params.addBodyParameter("remark", remark + "");
                    // token is the userId with an android_ prefix.
                    params.addBodyParameter("token", "android_" + id);
                    params.addBodyParameter("userId", id);

                    params.addBodyParameter("verCode", UrlUtil.code);
                    params.addBodyParameter("wage", wage);
                    params.addBodyParameter("wageId", wageId + "");
                    params.addBodyParameter("wageMonth", month);

                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.salary, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Log.e("wageSucc", responseInfo.result);
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo.result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // code 1 means saved and the screen closes; on failure the message
                                // is shown as a toast and the dialog stays open.
                                if (code == 1) {
                                    ToastUtil.showToast("修改成功");
                                    // finish closes the whole list screen, not just the dialog. A
                                    // JSONException leaves everything open and only prints the
                                    // trace.
                                    finish();
                                } else {
                                    ToastUtil.showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            ToastUtil.showToast("网络请求失败");
                        }
                    });
                }
            });

        }
        dialogprivates.show();
        // Any dismissal, including through the cancel button, drops the reference, so the next
        // edit builds a fresh dialog for its row.
        dialogprivates.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                if (dialogprivates != null) {
                    dialogprivates = null;
                }
            }
        });

        dialogprivates.setCanceledOnTouchOutside(false);
    }


    /**
     * Opens the exported file with any app that accepts a VIEW intent.
     */
    private void show(String filePath) {

        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24){
                uri = FileProvider.getUriForFile(this, "com.example.administrator.guangjia.provider", new File(filePath));
            }else{
                uri = Uri.fromFile(new File(filePath));
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "*/*");

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("无法打开文件");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                Intent intent = new Intent(WageActivity.this, WageScreenActivity.class);
                // The names of all loaded rows, duplicates included, feed the filter screen's
                // autocomplete; with no rows the extra is left out.
                if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                    wageName = new String[infoEntityListLocal.size()];
                    for (int i = 0; i < infoEntityListLocal.size(); i++) {
                        wageName[i] = infoEntityListLocal.get(i).getRealName();
                    }
                    intent.putExtra("wageName", wageName);
                }
                // Request code 90 is the one onActivityResult checks.
                startActivityForResult(intent, 90);
                break;
        }
    }

    /**
     * Result codes 12, 13 and 14 from WageScreenActivity set the name, month or status filter.
     * Each filter stays in place when another is changed. Both lists are cleared so the reload
     * that onResume makes next shows only filtered rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pressing back in the filter screen returns RESULT_CANCELED, which matches no branch, so
        // the filters stay as they were.
        super.onActivityResult(requestCode, resultCode, data);
        // page and rows are not reset here; the reload that onResume makes starts again from
        // the first page.
        if (requestCode == 90 && resultCode == 12) {
            screenName = data.getStringExtra("wageName");
            if (infoEntityList != null && infoEntityList.size() > 0) {
                infoEntityList.clear();
            }

            if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                infoEntityListLocal.clear();
            }

        }

        if (requestCode == 90 && resultCode == 13) {
            screenTime = data.getStringExtra("wageTime");
            if (infoEntityList != null && infoEntityList.size() > 0) {
                infoEntityList.clear();
            }

            if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                infoEntityListLocal.clear();
            }

        }
        if (requestCode == 90 && resultCode == 14) {
            // 0 is the first spinner entry and also the default when the extra is absent.
            wageIsDel = data.getIntExtra("wageIsDel", 0);
            if (infoEntityList != null && infoEntityList.size() > 0) {
                infoEntityList.clear();
            }

            if (infoEntityListLocal != null && infoEntityListLocal.size() > 0) {
                infoEntityListLocal.clear();
            }

        }
    }
}
