/*
 * Activity for entering staff details, working in one of two modes chosen by the "type" intent
 * extra. In mode "0" the user fills a number, a work location, a team, a grade and a job, and the
 * button posts them all to UrlUtil.addPeople. In any other mode only the remark field is shown and
 * sent to UrlUtil.personaladdDetial. On start two async requests load the location and job names
 * into arrays. A shared picker dialog later reads those arrays and stores the chosen position plus
 * one as the id that is submitted.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Personnel_AddDetial extends BaseActivity {
    /**
     * Value of the "infoId" intent extra, sent as infoId by both submit paths.
     */
    String inFord = "";
    /**
     * Grade picked from jibieArry, stored as its 1-based position in text form, so the third entry
     * gives "3"; it stays empty until a grade is picked and is sent as userGrade.
     */
    String idJibie = "";
    String tag = "添加员工详细信息";

    /**
     * Set together with locationStr by the location dialog: the 1-based position of the chosen
     * entry and its label.
     */
    String locationId = "";
    String locationStr = "";
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.people_location)
    MyLinearLayout peopleLocation;
    @BindView(R.id.people_team)
    MyLinearLayout peopleTeam;
    @BindView(R.id.people_job)
    MyLinearLayout peopleJob;
    @BindView(R.id.people_jibbie)
    MyLinearLayout peopleJibbie;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    /**
     * Filled by getAddress only when the response code is 1; until then it is null and the
     * location dialog is built from it as is.
     */
    String[] locatName = null;
    @BindView(R.id.edit_number)
    MaterialEditText editNumber;
    /**
     * "0" selects the supplementary mode and getDate2; any other value selects getDate. intView
     * calls equals on it, so a missing extra throws there.
     */
    String type;
    @BindView(R.id.line_buchong)
    LinearLayout lineBuchong;

    /**
     * Order matters: the picked position plus one becomes userGrade, so reordering these labels
     * changes the grade codes that are sent.
     */
    String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理"};

    /**
     * Built by getJob in the same order as jobInfor, so dialog position i matches jobInfor.get(i).
     */
    String[] jobName = null;
    /**
     * The picked job's 1-based list position as text, not an id read from JobBean.
     */
    String jobId = "";
    String jobName1 = "";
    private List<JobBean.InfoBean> jobInfor = new ArrayList<>();
    /**
     * Read from SharedPreferences through SpUtil when the activity object is constructed. It is
     * compared with fixed codes to gate the grade and job pickers and the navigation that follows
     * a successful submit.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpeople);
        // Views must be bound before intView, which sets titles and visibility on them.
        ButterKnife.bind(this);
        intView();
        // getJob and the getAddress call inside intView run at the same time. A picker opened
        // before its request returns uses a null array.
        getJob();
    }

    private void intView() {
        getAddress();
        peopleLocation.set_textTitle("上班位置");
        peopleTeam.set_textTitle("就职战区");
        peopleJibbie.set_textTitle("级别");
        peopleJob.set_textTitle("职位");
        inFord = getIntent().getStringExtra("infoId");
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            setTitle("补充信息", "");
            // In mode "0" the extra-fields block is shown and the remark field is hidden, because
            // only getDate sends the remark.
            lineBuchong.setVisibility(View.VISIBLE);
            ed1.setVisibility(View.GONE);
        } else {
            setTitle("添加信息", "");
        }

        Log.i(tag, "inFord  " + inFord + "  type " + type);
    }

    /**
     * Posts the full mode-"0" form. Fields that were never picked go as empty strings, and teamid
     * goes as "0" when no team was returned.
     */
    private void getDate2() {
        String detial = ed1.getText().toString().trim();

        String id = SpUtil.getString(this, "userId", "");
        String ed_No = editNumber.getText().toString().trim();

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("infoId", inFord);
        params.addBodyParameter("locationId", locationId);
        params.addBodyParameter("number", ed_No);//编号
        params.addBodyParameter("locatName", locationStr);
        params.addBodyParameter("teamId", teamid + "");
        params.addBodyParameter("teamName", teamName);
        params.addBodyParameter("userGrade", idJibie);
        params.addBodyParameter("pId", jobId);
        params.addBodyParameter("pName", jobName1);

        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        // Shown before the send and dismissed in both callbacks, so it clears on success and on
        // network failure alike.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addPeople, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, "列表  " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 1 means success. Any other code shows the server's msg. A JSON
                    // parse error is reported to PgyCrashManager and gives the user no message.
                    if (jsonObject.getInt("code") == 1) {
                        ToastUtil.showToast("添加成功");
                        // The personnel list is opened only when sf is 3 or jfid matches one of
                        // these codes. Every successful submit finishes the activity whichever
                        // branch runs.
                        if (sf == 3||"scss33658".equals(jfid)||"scss31376".equals(jfid)||"scss31418".equals(jfid)||
                                "scss10002".equals(jfid)||"scss10003".equals(jfid)||"scss33523".equals(jfid)||
                                "scss33106".equals(jfid)||"scss31462".equals(jfid)){
                            startActivity(new Intent(Personnel_AddDetial.this,PersonnelListActivity.class));
                        }
                        finish();
                    } else
                        ToastUtil.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(),e);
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

    /**
     * Loads the job list with OkGo, tagged with this activity. The JSON is parsed into JobBean
     * with Gson. When the code is 1, jobInfor is replaced and jobName is rebuilt from each entry's
     * PName. Any other code leaves both as they were.
     */
    private void getJob() {
        String id = SpUtil.getString(this, "userId", "");

        OkGo.<String>post(UrlUtil.getjob)
                .tag(this)
                .params("deviceToken", device_token) //
                .params("userId", id) //
                .params("verCode", UrlUtil.code) //
                .params("deviceType", "android") //
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Gson gson = new Gson();
                        JobBean jobBean = gson.fromJson(result, JobBean.class);
                        int code = jobBean.getCode();
                        if (code == 1) {
                            jobInfor = jobBean.getInfo();
                            Log.i(tag, "jobinfor --- " + jobInfor.size());
                            jobName = new String[jobInfor.size()];
                            for (int i = 0; i < jobInfor.size(); i++) {
                                jobName[i] = jobInfor.get(i).getPName();
                                Log.i(tag, "jobinfor.size --- " + jobInfor.get(i).getPName());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Loads work-location names with an xUtils POST to UrlUtil.getAdrees. When the code is 1, each
     * element of the "info" array gives its "locatName" in server order, and that order sets the
     * ids later picked in the location dialog.
     */
    public void getAddress() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        Log.i(tag, "id " + id + "  code " + UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("info");
                        // The array is replaced with a fresh one sized to the response, so an
                        // empty "info" array gives an empty picker list.
                        locatName = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject ob = jsonArray.getJSONObject(i);
                            locatName[i] = ob.getString("locatName");
                        }
                        // Logging only; the array is already complete at this point.
                        for (int j = 0; j < locatName.length; j++) {
                            Log.i(tag, " 获取位置 locatName " + locatName[j]);
                        }
                    } else
                        ToastUtil.showToast(msg);
                } catch (JSONException e) {

                    PgyCrashManager.reportCaughtException(getApplication(),e);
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

    /**
     * Set only by onActivityResult from the picked TeamBean. Until then they stay 0 and null, and
     * getDate2 sends them anyway.
     */
    int teamid = 0;
    String teamName;

    /**
     * Posts only the trimmed remark for the "infoId" record. On success it opens
     * PersonnelDetialList with the same infoId and leaves this activity open.
     */
    private void getDate() {
        String detial = ed1.getText().toString().trim();
        Log.i(tag, "---" + detial);
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("infoId", inFord);
        params.addBodyParameter("remark", detial);

        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personaladdDetial, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, "列表  " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        ToastUtil.showToast("添加成功");
                        startActivity(new Intent(Personnel_AddDetial.this, PersonnelDetialList.class).putExtra("infoId", inFord));
                    } else
                        ToastUtil.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(),e);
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

    @OnClick({R.id.btn_quite, R.id.people_jibbie, R.id.people_job, R.id.people_team, R.id.people_location, 2131821217})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                if (type.equals("0")) {
                    getDate2();
                } else {
                    getDate();
                }
                break;
            case R.id.people_team:
                // Request code 100 ties this launch to the case in onActivityResult that reads the
                // chosen team.
                startActivityForResult(new Intent(Personnel_AddDetial.this, TeamListActivity.class).putExtra("type", "filter"), 100);
                break;
            case R.id.people_location:
                // Dialog type 2 stores both the position and the label of the picked location.
                dialogShow1(locatName, 2);
                break;
            case R.id.people_jibbie:
                // The grade and job pickers open only for this one jfid. Any other user gets a
                // toast and the current selection stays as it is.
                if (jfid.equals("scss31418"))
                    dialogShow1(jibieArry, 1);
                else
                    Toast.makeText(this, "赵总修改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.people_job:
                if (jfid.equals("scss31418"))
                    dialogShow1(jobName, 3);
                else
                    Toast.makeText(this, "赵总修改", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled team pick keeps the earlier team. The result
        // must carry a serializable "TeamBean" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    peopleTeam.set_textResult(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    teamid = teamBean.getTeamId();
                    Log.i("战区", "--" + teamBean.getTeamName());
                    break;
            }
        }
    }

    /**
     * Shared picker for the three lists. dialogType 1 is grade, 2 is location and 3 is job. For
     * example, tapping the second location (which = 1) sets locationId to "2" and locationStr to
     * that item's text.
     */
    private void dialogShow1(final String[] items, final int dialogType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the fields are updated. Each branch writes both the
                // row's display text and the value submitted later.
                dialog.dismiss();
                if (dialogType == 2) {
                    locationId = (which + 1) + "";
                    locationStr = items[which];
                    peopleLocation.set_textResult(items[which]);
                    Log.i(tag, "locationId " + locationId);
                } else if (dialogType == 1) {
                    idJibie = (which + 1) + "";
                    peopleJibbie.set_textResult(items[which]);
                    Log.i(tag, "idJibie " + idJibie);
                } else if (dialogType == 3) {
                    peopleJob.set_textResult(items[which]);
                    jobId = (which + 1) + "";
                    jobName1 = items[which];
                    Log.i(tag, items[which] + "---" + which);
                }
            }
        });
        builder.create().show();
    }

}
