/*
 * Lets the user create a team by name. A non-blank name from the text field is posted with the
 * device and user fields, and the server's message is shown as a toast. The submit button is
 * guarded against fast repeat taps. The right-hand title button opens doctorTeamListActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.IntentUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class addTeamActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.edit_team)
    MaterialEditText editTeam;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    String tag = "添加";
    /**
     * Read when the activity is constructed and sent as userId with every request.
     */
    String id = SpUtil.getString(this, "userId", "");
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorteam);
        ButterKnife.bind(this);

        intView();
    }

    private void intView() {
        setTitle("添加战区", "列表");

    }

    /**
     * Trims the input first, so a name made only of spaces counts as empty and is rejected without
     * a request. Otherwise the shared map is cleared and refilled, then posted with request code
     * 0.
     */
    private void postData() {
        String teamName = editTeam.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.showToast("战区名不能为空");
        } else {
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("teamName", teamName);
            showProgressDialog("正在加载");
            OkGoUtil.postHttp(0, UrlUtil.addDoctorTeam, map, this);
        }
    }

    /**
     * Only one request type is sent, so requestCode is not checked. The response is parsed into
     * A_baseBean and its msg is shown whatever the code.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        // The field is cleared on every response, success or not, so a rejected name has to be
        // typed again.
        editTeam.setText("");
        if (bean.getCode() == 1) {

        } else {

        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
        dismissProgressDialog();
    }

    /**
     * btn_quite submits the form and tv_baseright opens the team list.
     */
    @OnClick({R.id.btn_quite, R.id.tv_baseright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // ButtonUtils.isFastDoubleClick is keyed by the button id and decides whether a
                // tap counts as a repeat. Repeat taps only show a toast and send nothing.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    postData();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }

                break;
            // Opens the list screen through IntentUtil.overlay without finishing this activity.
            case R.id.tv_baseright:
                IntentUtil.overlay(this, doctorTeamListActivity.class);
                break;
        }
    }
}
