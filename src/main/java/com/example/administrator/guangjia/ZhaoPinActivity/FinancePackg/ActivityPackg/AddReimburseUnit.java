/*
 * Lets a user enter a unit name and submit it through a ReimberPresenter that is built with this
 * activity as its ReimberView. The view side supplies the post URL and a form map holding device,
 * user, verification code and the trimmed unit name, and gets back either a success code or a
 * message. Submission happens only when the name is non-empty and the inherited sf value is 5. The
 * header's right button opens LocationActivity instead.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.LocationActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加单位
 */
public class AddReimburseUnit extends BaseActivity implements ReimberView {

    /**
     * btn1, btn2 and group are bound but stay hidden, because inview sets group to GONE and
     * nothing here makes it visible again.
     */
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.edit)
    MaterialEditText edit;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    private ReimburIPresenter present;
    /**
     * A single map is reused: getMap clears and refills it on each call, so every caller gets the
     * same instance with only the latest fields.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Read once, when the activity object is built, from SpUtil key "userId" with an empty-string
     * default. A later change to the stored value does not reach this field.
     */
    String id = SpUtil.getString(this, "userId", "");
    int position = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expense);
        // Binding must happen before inview, which reads group.
        ButterKnife.bind(this);
        inview();
    }

    private void inview() {
        setTitle("添加单位", "单位列表");
        present = new ReimberPresenter(this);
        group.setVisibility(View.GONE);
    }

    @Override
    public String getPostUri() {
        return UrlUtil.addReimburse;
    }

    /**
     * This request sends no picture, second map or file map, so getPicUri, getMap2 and getFileMap
     * all return null.
     */
    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, String> getMap() {
        // Trimming means a name like "  A  " is sent as "A".
        String type = edit.getText().toString().trim();
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("unitName", type);
        return map;
    }

    @Override
    public Map<String, String> getMap2() {
        return null;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    @Override
    public void addMsg(String msg, int type) {
        // 6 表示添加成功，关闭页面
        if (type == 6) {
            finish();
        } else {
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int type) {

    }

    /**
     * Errors are shown as a toast whatever the type value is.
     */
    @Override
    public void addError(String string, int type) {
        ToastUtil.showToast(string);
    }

    @OnClick({R.id.tv_baseright, R.id.btn_quite, R.id.btn1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:  //提交添加单位
                String type = edit.getText().toString().trim();
                // A name of only spaces trims to "" and gets the prompt toast, so no request is
                // made.
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("请输入项目名");
                } else {
                    // sf is inherited and only 5 may submit. Any other value, for example 1, gets
                    // "无权限" and nothing is posted.
                    if (sf == 5) {
                        present.loadPost(3);
                    } else {
                        ToastUtil.showToast("无权限");
                    }

                }
                break;
            case R.id.btn1:

                break;
            case R.id.tv_baseright://跳转至单位列表

                // Opens the list screen with no extras, so the list gets no data from this page.
                startActivity(new Intent(this, LocationActivity.class));
                break;
        }
    }

}
