/*
 * Lets the user enter a pay account and submits it through a ReimberPresenter, with this activity
 * serving as its ReimberView. onCreate inflates the layout, binds the views and runs inview, which
 * reads the change extra into type and builds the presenter. The confirm button triggers the
 * presenter's loadPost. getPostUri and getMap supply the endpoint and the form fields, and replies
 * come back through addMsg or addError. When type is anything but "0", the form also carries it as
 * payId.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class addAccountActivity extends BaseActivity implements ReimberView {
    @BindView(R.id.edit)
    MaterialEditText edit;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.text_ptype)
    TextView textPtype;
    @BindView(R.id.line_add)
    LinearLayout lineAdd;
    /**
     * Holds the change intent extra. "0" leaves payId out of the request, and any other value is
     * sent as payId.
     */
    String type;

    private ReimburIPresenter present;
    String tag = "添加账户";
    /**
     * Reused on every submit. getMap clears it before refilling, so fields from an earlier request
     * never linger.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Read through SpUtil when the activity object is constructed, before onCreate runs.
     */
    String id = SpUtil.getString(this, "userId", "");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expense);
        ButterKnife.bind(this);
        inview();
    }

    private void inview() {
        setTitle("添加支出账户", "账户列表");
        type = getIntent().getStringExtra("change");
        // The radio group is hidden on this screen, so btn1 and btn2 are bound but not visible
        // here.
        group.setVisibility(View.GONE);
        // getMap reads both edit and type, so binding and the extra must be in place before the
        // presenter can ask for the form.
        present = new ReimberPresenter(this);
    }

    @Override
    public String getPostUri() {
        return UrlUtil.addAccountPay;
    }

    /**
     * This request has no picture endpoint, and getMap2 and getFileMap likewise return null.
     */
    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, String> getMap() {
        // Trimmed before sending, so "  abc " is posted as "abc".
        String dec = edit.getText().toString().trim();
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("payAccount", dec);
        // Example: a type of "0" sends no payId, while a type of "12" adds payId=12.
        if (!type.equals("0"))
            map.put("payId", type);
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
    public void addMsg(String msg, int code) {
        Log.i(tag, "msg  " + msg + "  b  " + code);
        // A code of 6 closes the screen without a toast. Any other code keeps the screen open and
        // shows msg.
        if (code == 6) {
            finish();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * List results are ignored by this screen.
     */
    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int code) {

    }

    @Override
    public void addError(String msg, int code) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.tv_basetitle, R.id.tv_baseright, R.id.btn_quite, R.id.text_ptype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // This local type shadows the field and holds the trimmed account text, not the
                // intent extra.
                String type = edit.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("请输入项目名");
                } else {
                    // The debounce is keyed on R.id.tixian. A repeat click within its window shows
                    // a toast and sends nothing.
                    if (ButtonUtils.isFastDoubleClick(R.id.tixian)) {
                        ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                        return;
                    } else {
                        // Reached only with non-empty text and no recent click. The argument 3 is
                        // passed to the presenter unchanged.
                        present.loadPost(3);
                    }
                }
                break;
            // tv_basetitle and text_ptype are also routed to this method but match no case, so
            // they do nothing.
            case R.id.tv_baseright:
                startActivity(new Intent(this, listAccountPayActivity.class));
                break;
        }
    }
}
