/*
 * Lets the user assign a chosen member to a team with a role and a take-tasks flag, or detach the
 * member. The person and the team come back from picker activities through onActivityResult, the
 * role from a list dialog and the flag from a radio group. Each choice is stored in a field: mid,
 * bean, gradeId or postion. Save posts these to setYlssgrade with request code 0, and delete posts
 * to the same endpoint with team id 0 and request code 1. onSuccess tells the two apart by that
 * request code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuBossGetzyActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_doctorTeam;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 医来伸手人员设置
 */
public class setPeopleActivity extends BaseActivity implements HttpCallback, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_group)
    RadioGroup lineGroup;
    @BindView(R.id.line_groups)
    LinearLayout lineGroups;
    @BindView(R.id.text_people)
    TextView textPeople;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_grade)
    TextView textGrade;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.radiobutn_y)
    RadioButton radiobutnY;
    @BindView(R.id.radiobutn_n)
    RadioButton radiobutnN;
    /**
     * Roles in list order; the dialog stores the 1-based position as gradeId, so 组员 gives 1 and
     * 总经理 gives 8.
     */
    private String[] grade = {"组员", "实习科长", "科长", "实习经理", "副经理", "经理", "副总", "总经理"};
    String gradeId = "";
    /**
     * Member id returned by the person picker; while it is empty, both save and delete are
     * refused.
     */
    String mid = "";
    /**
     * Read from preferences when the object is constructed, before onCreate, and sent as userId
     * with every request.
     */
    String id = SpUtil.getString(this, "userId", "");
    Map<String, String> map = new HashMap<>();
    String date = "";
    String tag = "设置";
    /**
     * Team chosen in the team picker; save is refused while it is null, and postData reads its
     * ylssTeamId.
     */
    A_doctorTeam.InfoBean bean = null;
    /**
     * Take-tasks choice: 0 until a radio button is picked, 1 for radiobutn_y and 2 for
     * radiobutn_n; save is refused while it is 0.
     */
    int postion = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpeople);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("设置职位", "");
        lineGroup.setOnCheckedChangeListener(this);
    }

    private void postData() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("memberId", mid);
        // bean is non-null here because the save button checks it before calling postData.
        map.put("ylssTeamId", bean.getYlssTeamId() + "");
        map.put("ylssRoleId", gradeId);
        map.put("ylssGrade", postion + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.setYlssgrade, map, this);
    }

    private void deletePeople() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("memberId", mid);
        // Team id 0 is what marks this request as a removal; role and flag are sent with whatever
        // values they hold, even if they were never chosen.
        map.put("ylssTeamId", 0 + "");
        map.put("ylssRoleId", gradeId);
        map.put("ylssGrade", postion + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.setYlssgrade, map, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 (RESULT_CANCELED) covers backing out of either picker.
        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        } else {

            // The person picker answers with result code 200, not RESULT_OK, so it is checked on
            // its own.
            if ((requestCode == 711) & (resultCode == 200)) {
                textPeople.setText(data.getStringExtra("name"));
                mid = data.getStringExtra("id");

            }

            // Only the team picker's reply, request 100, is expected with RESULT_OK; it carries
            // the chosen InfoBean as a Serializable extra named bean.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 100: {
                        bean = (A_doctorTeam.InfoBean) data.getExtras().getSerializable("bean");
                        textTeam.setText(bean.getTeamName());
                        Log.i(tag, "22  " + bean.getTeamName());

                    }
                    break;

                }
            }
        }
    }

    private void dialogShow(final TextView view, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                // Stores the 1-based index; for example, tapping the third item, 科长, sets gradeId
                // to 3.
                gradeId = (which + 1) + "";
            }
        });
        builder.create().show();

    }

    @OnClick({R.id.line_team, R.id.btn_quite, R.id.text_grade, R.id.btn_delete, R.id.text_people})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // Checks run in the order person, team, take-tasks flag, role, and only the first
                // missing choice is reported.
                if (TextUtils.isEmpty(mid)) {
                    ToastUtil.showToast("请选择人");
                } else if (bean == null) {
                    ToastUtil.showToast("请选择战区");
                } else if (postion == 0) {
                    ToastUtil.showToast("请选择是否做任务");
                } else if (TextUtils.isEmpty(gradeId)) {
                    ToastUtil.showToast("请选择职位");
                } else {
                    postData();
                }
                break;
            case R.id.text_team:
                startActivityForResult(new Intent(this, doctorTeamListActivity.class), 100);
                break;
            case R.id.text_people:
                startActivityForResult(new Intent(this, RenwuBossGetzyActivity.class), 711);
                break;
            case R.id.text_grade:
                dialogShow(textGrade, grade);
                break;
            // Delete needs only a person; team, role and flag are not checked.
            case R.id.btn_delete:
                if (TextUtils.isEmpty(mid)) {
                    ToastUtil.showToast("请选择人");
                } else {
                    deletePeople();
                }
                break;
        }
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json);
        switch (requestCode) {
            // After a save, the person, team and role labels and mid are cleared, but bean,
            // gradeId and postion keep their values, so the next save needs only a new person.
            case 0: {
                dismissProgressDialog();
                A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
                ToastUtil.showToast(bean.getMsg());
                textPeople.setText("");
                textTeam.setText("");
                mid = "";
                textGrade.setText("");
            }
            break;
            case 1: {
                dismissProgressDialog();
                SuccessBean successBean = new Gson().fromJson(json, SuccessBean.class);
                // Code 1 means the removal succeeded and the screen closes; any other code leaves
                // it open and shows the server's message.
                if (successBean.getCode() == 1) {
                    ToastUtil.showToast(successBean.getMsg());
                    finish();
                } else {
                    ToastUtil.showToast(successBean.getMsg());
                }

            }
            break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Any other id leaves postion unchanged.
        switch (checkedId) {
            case R.id.radiobutn_y:
                postion = 1;
                break;
            case R.id.radiobutn_n:
                postion = 2;
                break;
        }
    }
}
