/*
 * Submits a request to move a user to another team or group. onCreate inflates a shared layout and
 * binds the views, and intview then hides the sections this screen does not use. Picker screens
 * started from onClick send back a TeamBean (request 100 or 102) or a TheateBean (request 101),
 * and onActivityResult stores it in teamBean, teamName or teamBean2. getData builds the form from
 * those fields, from SpUtil values and from intent extras, then posts it to UrlUtil.changeTeams
 * with this activity as the callback. onSuccess and onFail close the progress dialog, and
 * onSuccess also leaves the screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.teamListActivity;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.PersonnelListActivity;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.LinePathView;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own HttpCallback, so the results of the getData post come back to onSuccess or
 * onFail on this instance.
 */
public class changeTeam extends BaseActivity implements HttpCallback {
    @BindView(R.id.edit_name)
    MaterialEditText editName;
    @BindView(R.id.edit_totalsalary)
    MaterialEditText editTotalsalary;
    @BindView(R.id.linepath_view)
    LinePathView linepathView;
    @BindView(R.id.tablet_clear)
    Button tabletClear;
    @BindView(R.id.tablet_ok)
    Button tabletOk;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_group)
    TextView textGroup;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_group)
    LinearLayout lineGroup;
    @BindView(R.id.line_salary)
    LinearLayout lineSalary;
    @BindView(R.id.line_manager)
    LinearLayout lineManager;
    @BindView(R.id.line_qianzi)
    LinearLayout lineQianzi;
    @BindView(R.id.line_linepathview)
    LinearLayout lineLinepathview;
    @BindView(R.id.line_ispass)
    LinearLayout lineIspass;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;
    @BindView(R.id.lint_title)
    LinearLayout lintTitle;
    @BindView(R.id.workdetial)
    TextView workdetial;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.manager_pingjia)
    TextView managerPingjia;
    @BindView(R.id.qianzi_pass)
    TextView qianziPass;
    @BindView(R.id.salary_pass)
    TextView salaryPass;
    @BindView(R.id.nopass)
    Button nopass;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.text_dec)
    TextView textDec;
    /**
     * Serves as both the log tag and the screen title given to setTitle.
     */
    String tag = "调战区";
    /**
     * These SpUtil reads run once, when the activity object is built, so preference changes made
     * while this screen is open are not seen.
     */
    String groupName = SpUtil.getString(this, "groupName", "");
    private String jfid = SpUtil.getString(this, "jfid", "");
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    int groupId = SpUtil.getInt(this, "groupId", 0);
    /**
     * One map is reused for every submission, and getData clears it first, so keys such as isDel
     * from an earlier attempt are not resent.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Starts empty and is set only by a request-100 result; the btn_quite check and getData both
     * treat empty as no team chosen.
     */
    String teamName = "";
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    /**
     * Set only by a request-101 result; while it is null, jobType 1–3 users and the listed jfid
     * cannot submit.
     */
    TheateBean teamBean2;
    String infoId;
    TeamBean teamBean;
    /**
     * Old team name taken from the "teamName" extra and compared with the newly chosen teamName.
     */
    String teamName1;
    /**
     * The "isDel" extra; when it is empty, the sf == 2 && grade == 3 branch of getData sends isDel
     * "11".
     */
    String isDel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_salary);
        // Binding must happen before intview, because intview uses the bound views at once.
        ButterKnife.bind(this);

        intview();

    }

    private void intview() {
        setTitle(tag, " ");
        Log.i(tag,"grade----" +grade+"   infoId ---- "+infoId+"   teamName1  "+teamName1);
        teamName1 = getIntent().getStringExtra("teamName");
        isDel=getIntent().getStringExtra("isDel");

        // Reuses the zhaopin_salary layout: the title, salary and button rows are hidden, and the
        // group row and btnQuite are shown, with btnQuite acting as the submit button.
        lintTitle.setVisibility(View.GONE);
        lineSalary.setVisibility(View.GONE);
        lineBtn.setVisibility(View.GONE);
        lineGroup.setVisibility(View.VISIBLE);
        btnQuite.setVisibility(View.VISIBLE);
        ed1.setHint("请输入评价");
        // jfid defaults to "", so equals never throws; these users get no team row because getData
        // only needs a group for them.
        if (jfid.equals("scss31418") || jobType == 1 || jobType == 2 || jobType == 3) {//集团司令，人事部&&战区长不用选战区
            lineTeam.setVisibility(View.GONE);

        } else {
            lineTeam.setVisibility(View.VISIBLE);
        }
        // For this case the group is fixed to the stored groupName, and the group row and text are
        // disabled so they cannot be changed.
        if (sf == 2 && grade == 3) {
            ToastUtil.showToast("只能人事调动选集团军");
            lineGroup.setEnabled(false);
            textGroup.setEnabled(false);
            textGroup.setText(groupName);
        }

    }


    @OnClick({R.id.pass, R.id.nopass, R.id.line_team, R.id.btn_quite,R.id.text_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_team:
                // The same condition picks a team list limited to the user's groupId, passed as a
                // string in "type"; other users get the "filter" list. Both return with request
                // code 100.
                if (sf == 2 && grade == 3) {
                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId+""), 100);
                } else {
                    startActivityForResult(new Intent(this, TeamListActivity.class).putExtra("type", "filter"), 100);
                }
                break;
            case R.id.pass:
                // All three submit buttons pass R.id.btn_quite as the key, so a click on any of
                // them counts against the others.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)){
                    getData("verified");

                }else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.nopass:
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)){
                    getData("notverify");

                }else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.text_group:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), 101);
                break;
            case R.id.btn_quite:
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)){
                    //组织调整  调整加强军   接收前 和接收后 不能在同一战区里
                    if(sf == 2 ||  grade==3){

                        Log.e("11111111", "onClick: "+teamName1+"---"+teamName);
                        // The old/new comparison runs only when both names are non-empty. equals
                        // compares whole names, so old "East Team 2" with new "East Team" is
                        // allowed.
                        if(teamName1!=null && !teamName1.equals("") && teamName!=null && !teamName.equals("")){

                            if (teamName1.equals(teamName)) {
                                ToastUtil.showToast("调战区不能与老战区相同");

                            }else {
                                if (teamName1.equals(teamName)) {
                                    ToastUtil.showToast("调战区不能与老战区相同");
                                }else {
                                    getData("ww");

                                }
                            }
                        }else {
                            // If either name is missing, the request is sent without any
                            // comparison.
                            getData("ww");

                        }

                    }else {
                        getData("ww");


                    }
                }else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, so earlier choices are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Only request 100 also sets teamName; request 102 updates teamBean and the
                    // label but leaves teamName as it was.
                    teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    Log.i("战区", "--" + teamBean.getTeamName());
                    break;
                case 101:
                    teamBean2 = (TheateBean) data.getExtras().getSerializable("groupBean");
                    textGroup.setText(teamBean2.getGroupName());
                    Log.i(tag, "集团军名" + teamBean2.getGroupName() + "---" + teamBean2.getGroupId());
                    break;
                case 102:
                    teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    Log.i(tag, "iii  " + teamBean.getTeamName()
                    );
                    break;
            }
        }
    }

    private void getData(String status) {
        map.clear();
        // infoId is read here, on each submission, not in intview.
        infoId = getIntent().getStringExtra("infoId");
        String id = SpUtil.getString(this, "userId", "");
        String xiangqing = ed1.getText().toString().trim();
        String realName = SpUtil.getString(this, "realName", "");

        // An empty evaluation stops here, before any field is added or any request is made.
        if (TextUtils.isEmpty(xiangqing)) {
            ToastUtil.showToast("评价不能为空");
        } else {

            // These users send isDel "10" and the group from teamBean2, with no team keys at all.
            if (jobType == 1 || jobType == 2 || jobType == 3 || jfid.equals("scss31418")) {//集团司令，人事部&&战区长不用选战区
                map.put("isDel","10");
                if (teamBean2 == null) {
                    ToastUtil.showToast("请选择集团军");
                    return;
                }
                Log.e("33333333", "getData: " + teamBean2.getGroupId());
                map.put("groudId", teamBean2.getGroupId() + "");
                map.put("groupName", teamBean2.getGroupName());

            }else if(sf == 2 &&  grade==3){
                if(TextUtils.isEmpty(isDel)){
                    map.put("isDel","11");
                }


                // groupName comes from preferences captured at construction, not from the group
                // picker.
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtil.showToast("集团军名不能为空");
                    return;
                }

                // Both checks are needed: a request-102 result can set teamBean while teamName is
                // still empty.
                if (teamBean == null) {
                    ToastUtil.showToast("战区名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(teamName)) {
                    ToastUtil.showToast("战区名不能为空");
                    return;
                }

                map.put("teamId", teamBean.getTeamId() + "");
                map.put("teamName", teamName);
                map.put("groudId", groupId + "");
                map.put("groupName", groupName);

            } else if (teamBean != null) {
                // Other users send the team picked from the unfiltered list (request 100).
                map.put("teamId", teamBean.getTeamId() + "");
                map.put("teamName", teamName);
            }
            // Keys added on every path that gets past the checks.
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            // Adding "" makes a missing infoId extra arrive as the text "null", not as an absent
            // key.
            map.put("infoId", infoId + "");
            // The remark is the stored realName, a colon, then the trimmed text; for example "R"
            // and "ok" give "R:ok".
            map.put("remark", realName + ":" + xiangqing);

            // Request code 0 is sent, but onSuccess does not look at the code.
            OkGoUtil.postHttp(0, UrlUtil.changeTeams, map, this);
        }
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        // The json is only logged and never parsed, so any response that reaches onSuccess counts
        // as a success.
        dismissProgressDialog();
        Log.i(tag, " 结果  " + json);
        // For this sf value and these listed jfid codes, PersonnelListActivity is opened before
        // this screen closes; all other users just return to the previous screen.
        if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid) || "scss31418".equals(jfid) || "scss10002".equals(jfid)|| "scss10003".equals(jfid)|| "scss33523".equals(jfid)|| "scss33106".equals(jfid)|| "scss31462".equals(jfid)) {
            startActivity(new Intent(this, PersonnelListActivity.class));
            finish();
        }else {
            finish();
        }

        // The toast still shows after finish, since finish does not stop this method.
        ToastUtil.showToast("提交成功");
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        // On failure the screen stays open with its inputs, so the user can submit again.
        ToastUtil.showToast("网络偷懒了");
    }
}
