package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.LocationActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加单位 (reimbursement unit), on the layout add_expense, the screen that
 * FinancePackg/ActivityPackg/AddReimburseUnit also runs: the unit name typed in is posted to
 * UrlUtil.addReimburse through a ReimberPresenter (only role 5 may add); the title's right text
 * opens the unit list. The kind buttons are not used here and stay hidden.
 */
public class AddReimburseUnitActivity extends BaseActivity implements ReimberView, View.OnClickListener {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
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

    private ReimburIPresenter present;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expense);
        ButterKnife.bind(this);
        setTitle("添加单位", "单位列表");
        present = new ReimberPresenter(this);
        group.setVisibility(View.GONE);
        tvBaseright.setOnClickListener(this);
        btnQuite.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                String name = edit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入单位名");
                } else if (sf == 5) {
                    present.loadPost(3);
                } else {
                    ToastUtil.showToast("无权限");
                }
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this, LocationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public String getPostUri() {
        return UrlUtil.addReimburse;
    }

    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, String> getMap() {
        Map<String, String> form = new HashMap<>();
        form.put("deviceToken", device_token);
        form.put("deviceType", "android");
        form.put("userId", userId);
        form.put("verCode", UrlUtil.code);
        form.put("unitName", edit.getText().toString().trim());
        return form;
    }

    @Override
    public Map<String, String> getMap2() {
        return null;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    /**
     * 6 means the unit was added: the screen closes.
     */
    @Override
    public void addMsg(String msg, int type) {
        if (type == 6) {
            finish();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int type) {
    }

    @Override
    public void addError(String string, int type) {
        ToastUtil.showToast(string);
    }
}
