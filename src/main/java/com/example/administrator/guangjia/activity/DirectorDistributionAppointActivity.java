/*
 * Lists the teams of one army for the user to pick, then posts a transfer to the picked team along
 * with a remark. onCreate reads the army id, army name, person info ids and the isDel flag from
 * the launching Intent, and initData posts a list request. onSuccess parses the JSON reply into
 * infoBeen and binds it to the list. Tapping a row copies that row's group and team values into
 * activity fields and opens a reusable dialog. The dialog's confirm button calls transferMethod,
 * which builds a form from those fields plus the remark and posts it with xUtils. The dialog only
 * opens from a row tap, so the fields are always set before transferMethod reads them.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ArmyTeamListBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectorDistributionAppointActivity extends BaseActivity implements HttpCallback, View.OnClickListener {
    private LoadMoreListView accountSalaryZone;
    private CommonAdapter adapter;
    private List<ArmyTeamListBean.InfoBean> infoBeen;
    private int groupId;
    private int distributionPersonId;
    private String groupName;
    private String teamName;
    private Dialog dialogprivate;
    private EditText achievementRemarkContent;
    /**
     * infoidMy and zuInfoId are two possible sources for the infoId form field. A value of 0 means
     * absent, and infoidMy is used when both are set.
     */
    private int infoidMy;
    private int zuInfoId;
    /**
     * isDel comes from the Intent, and transferMethod turns any nonzero value into 13 and sends 0
     * otherwise.
     */
    private int isDel;
    private String armName;
    private int armId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_distribution_appoint);
        Intent intent = getIntent();
        armName = intent.getStringExtra("armName");
        // A missing extra yields 0, which transferMethod treats as not provided.
        infoidMy = getIntent().getIntExtra("infoIdPerson", 0);
        isDel = intent.getIntExtra("isDel", 0);
        zuInfoId = intent.getIntExtra("zuInfoid", 0);
        armId = intent.getIntExtra("armId", 0);
        initView();
        initData();
    }

    private void initView() {
        setTitle("请选择战区", "");
        accountSalaryZone = (LoadMoreListView) findViewById(R.id.account_salary_director_zone_list);
    }

    private void initData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // The army id limits the team list to one army; with no armId extra it is sent as 0.
        map.put("armyId", armId + "");
        map.put("page", String.valueOf(page));
        // Only one request is made, with the inherited page value and a fixed 100 rows, so teams
        // beyond the first 100 are not fetched here.
        map.put("rows", "100");
        // Request code 0 is the only request in this activity that reports to onSuccess and
        // onFail, which is why onSuccess ignores the code.
        OkGoUtil.postHttp(0, UrlUtil.UrlArmyTaskCheck, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Parsing and adapter binding are posted to the UI thread because the adapter and list
        // view must be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("DirectorDistributi", "run: " + json);
                dismissProgressDialog();
                // infoBeen is later indexed by click position, so the adapter and the click
                // handler must share this same list instance.
                ArmyTeamListBean listBean = new Gson().fromJson(json, ArmyTeamListBean.class);
                infoBeen = listBean.getInfo();
                adapter = new CommonAdapter<ArmyTeamListBean.InfoBean>(DirectorDistributionAppointActivity.this, infoBeen, R.layout.director_item) {
                    @Override
                    public void convert(ViewHolder helper, ArmyTeamListBean.InfoBean item, int position) {
                        // Rows with a null or empty team name get no text, and their entry_time
                        // view is left visible.
                        if (item.getTeamName() != null && !item.getTeamName().equals("")) {
                            helper.setText(R.id.entry_name, item.getTeamName());
                            helper.getView(R.id.entry_time).setVisibility(View.GONE);
                        }
                    }
                };
                accountSalaryZone.setAdapter(adapter);
                accountSalaryZone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position maps directly into infoBeen in adapter order. The four
                        // values are kept in fields because transferMethod reads them only after
                        // the dialog is confirmed.
                        groupId = infoBeen.get(position).getGroupId();
                        groupName = infoBeen.get(position).getGroupName();
                        teamName = infoBeen.get(position).getTeamName();
                        distributionPersonId = infoBeen.get(position).getTeamId();
                        showorDialog();
                    }
                });

            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                ToastUtil.showToast("加载失败，请稍后重试");
            }
        });
    }

    private void showorDialog() {
        // The dialog is built once and reused, so the remark EditText keeps its previous text when
        // the dialog reopens for another team.
        if (dialogprivate == null) {

            dialogprivate = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achievement_adopt_enrty, null);
            dialogprivate.setContentView(dialogView);
            Window window = dialogprivate.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog whose height
            // fits its content.
            lp.width = -1;
            lp.height = -2;
            window.setAttributes(lp);
            TextView cancelAchievement = (TextView) dialogprivate.findViewById(R.id.cancel_achievement);
            cancelAchievement.setOnClickListener(this);
            TextView determineAchievement = (TextView) dialogprivate.findViewById(R.id.determine_achievement);
            determineAchievement.setOnClickListener(this);
            // Touching outside the dialog does not dismiss it; the cancel and confirm views handle
            // closing.
            dialogprivate.setCanceledOnTouchOutside(false);
            achievementRemarkContent = (EditText) dialogprivate.findViewById(R.id.achievement_remark_content);
        }
        dialogprivate.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_achievement:
                dialogprivate.dismiss();
                break;
            case R.id.determine_achievement:
                //确定转让的方法
                transferMethod();
                break;
        }
    }

    private void transferMethod() {
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Both branches send the same value, since armId 0 is sent as 0 anyway, so armyId always
        // equals the Intent value.
        if (armId != 0) {
            params.addBodyParameter("armyId", armId + "");
        } else {
            params.addBodyParameter("armyId", "0");
        }
        params.addBodyParameter("armyName", armName);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        // The group id is sent twice, under both the groudId and groupId keys.
        params.addBodyParameter("groudId", groupId + "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("groupName", groupName);
        // infoId is the Intent's infoIdPerson if nonzero, otherwise zuInfoid if nonzero, otherwise
        // the field is left out.
        if (infoidMy != 0) {
            params.addBodyParameter("infoId", infoidMy + "");
        } else {
            if (zuInfoId != 0) {
                params.addBodyParameter("infoId", zuInfoId + "");
            }
        }
        //isDel 是否降级 0 不降级 13降级
        if (isDel != 0) {
            // For example, isDel 1 from the Intent becomes 13 here and stays 13 for any later
            // confirm.
            isDel = 13;
            params.addBodyParameter("isDel", isDel + "");
        } else {
            params.addBodyParameter("isDel", "0");
            isDel = 0;
        }
        // achievementRemarkContent is set by this point because the confirm button that leads here
        // lives in the dialog built by showorDialog.
        params.addBodyParameter("remark", achievementRemarkContent.getText().toString().trim());
        params.addBodyParameter("teamId", distributionPersonId + "");
        params.addBodyParameter("teamName", teamName);
        params.addBodyParameter("verCode", UrlUtil.code);
        // This user id is read from SharedPreferences through SpUtil, not taken from the inherited
        // userId used for the list request. deviceToken is sent empty.
        params.addBodyParameter("userId", id);
        Log.e("boss", "董事调战区：\n" +
                "armName:" + armName + "\n" +
                "armId:" + armyId + "\n" +
                "groudId:" + groupId + "\n" +
                "groupId:" + groupId + "\n" +
                "groupName:" + groupName + "\n" +
                "infoId:" + infoidMy + "\n" +
                "isDel:" + isDel + "\n" +
                "remark:" + achievementRemarkContent.getText().toString().trim() + "\n" +
                "teamId:" + teamId + "\n" +
                "teamName:" + teamName + "\n" +
                "verCode:" + UrlUtil.code + "\n" +
                "userId:" + id + "\n" +
                "deviceToken:" + null + "\n" +
                "deviceType" + "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.transferCompany, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("responseInfo", responseInfo.result);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    // The casts expect code to be an integer and msg to be a string. A different
                    // type throws ClassCastException, which the JSONException catch does not
                    // handle.
                    int code = (int) jsonObject.get("code");
                    String message = (String) jsonObject.get("msg");
                    // Both outcomes close the dialog and the progress indicator and show the
                    // server's msg.
                    if (code == 1) {
                        dialogprivate.dismiss();
                        dismissProgressDialog();
                        ToastUtil.showToast(message);
                    } else {
                        dialogprivate.dismiss();
                        dismissProgressDialog();
                        ToastUtil.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a reply that cannot be parsed, the dialog stays open so the remark is
                    // kept for a retry.
                    dismissProgressDialog();
                    ToastUtil.showToast("数据异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On network failure the dialog also stays open, keeping the remark for another
                // attempt.
                dismissProgressDialog();
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }
}
