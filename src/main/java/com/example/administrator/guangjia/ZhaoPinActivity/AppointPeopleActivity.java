/*
 * Assigns a team member to a section chief, or clears the chief, through one POST request. The
 * user picks the chief and the member in TeamPeople, which is opened for a result with request
 * codes 101 and 102. onActivityResult stores each pick's infoId in infold1 or infold2 and shows
 * the name. The chief dialog sets type, and type decides the managerId that getManager sends: the
 * picked chief for type 1, or "0" for type 2. A reply with code 1 closes the screen; any other
 * reply only shows its message.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.TeamPeople;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 指派人员
 */

public class AppointPeopleActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.setlsect1)
    TextView setlsect1;
    @BindView(R.id.setlsect2)
    TextView setlsect2;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    /**
     * Read from shared preferences once, when the activity object is built. It is then passed to
     * TeamPeople as the teamid extra for both picks.
     */
    String teamId = SpUtil.getString(this, "teamId", "");
    String tag = "指派";
    Map<String, String> map = new HashMap<>();
    final String[] itemsSet = {"选择科长", "取消科长"};

    /**
     * Last person returned from TeamPeople, for either request code.
     */
    A_team.InfoBean peopleBean;
    /**
     * infoId of the chosen chief, as text. It stays empty until a 101 result arrives.
     */
    String infold1 = "";
    /**
     * infoId of the chosen member, as text. It stays empty until a 102 result arrives.
     */
    String infold2 = "";
    /**
     * 0 until the chief dialog is used, 1 after choosing a chief, and 2 after choosing to clear
     * one.
     */
    int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint);
        ButterKnife.bind(this);
        setTitle("指派组员", "");
        Log.i(tag, "指派  " + teamId);

    }

    /**
     * 指派
     */
    private void getManager(int i) {
        String id = SpUtil.getString(this, "userId", "");
        // Cleared first so that keys from an earlier call never carry over into this request.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        // With type 0, no managerId key is sent at all.
        if (type == 1) {
            map.put("managerId", infold1);
        } else if (type == 2) {
            map.put("managerId", "0");
        }

        // Always sent, even when empty. That happens when the chief is cleared before any member
        // has been picked.
        map.put("infoId", infold2);
        Log.i(tag, "1  " + infold1 + "  2  " + infold2);
        // Request code 3; onSuccess does not check it.
        OkGoUtil.postHttp(3, UrlUtil.poetPeople, map, this);
    }

    @OnClick({R.id.btn_quite, R.id.setlsect1, R.id.setlsect2, R.id.head_relative})
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit only goes ahead when both a chief and a member have been picked; otherwise a
            // toast asks for a selection.
            case R.id.btn_quite:
                //提交信息
                if (!TextUtils.isEmpty(infold1) && !TextUtils.isEmpty(infold2)) {
                    getManager(2);
                } else {
                    ToastUtil.showToast("请选择人员");
                }

                break;
            case R.id.setlsect1:
                //选择科长
                dialogShow(itemsSet);
                break;
            case R.id.setlsect2:
                //选择组员
                startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamId), 102);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier choice untouched. Both branches expect the result
        // extras to hold an A_team.InfoBean under the key peopleBean.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 101:  //科长

                    peopleBean = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                    setlsect1.setText(peopleBean.getRealName());
                    infold1 = "" + peopleBean.getInfoId();
                    Log.i(tag, "55  " + peopleBean.getRealName());
                    break;
                case 102:  //组员
                    peopleBean = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                    setlsect2.setText(peopleBean.getRealName());
                    infold2 = "" + peopleBean.getInfoId();
                    Log.i(tag, "66  " + peopleBean.getRealName());
                    break;
            }

        }
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json);
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        // Only code 1 closes the screen. Any other code leaves it open, with the message shown.
        if (bean.getCode() == 1) {
            finish();
        }


    }

    @Override
    public void onFail(Throwable throwable) {

    }

    /**
     * Shows the chief menu. Item 0 opens TeamPeople for a chief with request 101, and the POST
     * then waits for the submit button. Item 1 posts at once with managerId "0", using whatever
     * member infold2 holds at that moment.
     */
    private void dialogShow(String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Log.i("战区", "which  " + which);
                        switch (which) {
                            case 0:
                                type = 1;
                                //选择科长
                                startActivityForResult(new Intent(AppointPeopleActivity.this, TeamPeople.class).putExtra("teamid", teamId), 101);
                                break;
                            case 1:
                                //取消科长
                                type = 2;
                                getManager(1);
                                break;
                        }

                    }
                }
        );
        builder.create().show();
    }
}
