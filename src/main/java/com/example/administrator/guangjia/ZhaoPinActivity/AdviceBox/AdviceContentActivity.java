/*
 * Screen for writing a suggestion and posting it through a presenter, which receives this activity
 * as its AdviceView. A click on the submit button checks the text, shows a progress dialog and
 * calls loadPost. The presenter reads getPostDateUri and getMap from this activity and answers
 * through addMsg or addError. The right header text opens AdviceListActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见箱
 */

public class AdviceContentActivity extends BaseActivity implements AdviceView {

    String tag = "意见箱";

    @BindView(R.id.edit_dec)
    EditText editDec;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    private IPresenter iadvicePresent;
    /**
     * One map is reused for every request: getMap clears and refills it, so the presenter gets the
     * same instance each time.
     */
    Map<String, String> map = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        // Binding must happen before intview and before any click, because the fields used below
        // are filled in here.
        ButterKnife.bind(this);
        intview();


    }

    private void intview() {
        iadvicePresent = new advicePresenter(this);
        if (sf == 3) {
            setTitle("意见箱", "列表");
        } else {
            setTitle("意见箱", "列表");
        }

    }


    @Override
    public String getPostDateUri() {
        return UrlUtil.adviceContent;
    }

    @Override
    public String getContent() {
        return editDec.getText().toString().trim();
    }




    @Override
    public Map<String, String> getMap() {

        // The text is trimmed, so leading and trailing spaces never reach the server. onClick has
        // already refused an empty result.
        String content = editDec.getText().toString().trim();
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);

        map.put("content", content);


        return map;
    }

    @Override
    public void addMsg(String msg, int what) {

        Log.i(tag, what + "   msg " + msg);
        dismissProgressDialog();
        // The reply is parsed as A_baseBean and its message is always shown. Only code 1 closes
        // the screen; any other code leaves the text in place for another try.
        A_baseBean baseBean = new Gson().fromJson(msg, A_baseBean.class);

        ToastUtil.showToast(baseBean.getMsg());

        if (baseBean.getCode() == 1) {
            finish();
        }
    }


    @Override
    public void addError(String msg, int what) {

        // Closes the dialog that onClick opened, then shows the error text.
        dismissProgressDialog();
        ToastUtil.showToast(msg);


    }



    @OnClick({R.id.btn_quite, R.id.tv_baseright})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_quite:

                String desc = editDec.getText().toString().trim();

                // The empty check runs on the trimmed text, so a body of only spaces counts as
                // empty and no request is sent.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToast("内容不能为空");

                } else if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {

                    showProgressDialog("正在加载");
                    iadvicePresent.loadPost(0);



                }else{
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;

            case R.id.tv_baseright:

                startActivity(new Intent(this,AdviceListActivity.class));
                break;

        }
    }


}
