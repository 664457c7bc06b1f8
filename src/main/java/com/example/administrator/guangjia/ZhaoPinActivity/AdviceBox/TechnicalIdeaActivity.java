/*
 * Screen for submitting a technical idea together with a QQ number. It uses the same layout,
 * presenter and reply handling as the suggestion screen but posts to a different endpoint. It
 * shows the QQ field, checks both fields on submit and then calls loadPost. The presenter reads
 * getPostDateUri and getMap through the AdviceView it was given and answers through addMsg or
 * addError. The right header text opens TechnicalListActivity.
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
 * 技术点子
 */

public class TechnicalIdeaActivity extends BaseActivity implements AdviceView {


    String tag = "意见箱";
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.edit_dec)
    EditText editDec;
    @BindView(R.id.btn_quite)
    Button btnQuite;


    private IPresenter iadvicePresent;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.edit_qq)
    EditText editQq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the activity_advice layout with AdviceContentActivity; intview switches edit_qq
        // to visible.
        setContentView(R.layout.activity_advice);

        ButterKnife.bind(this);
        intview();


    }

    private void intview() {
        iadvicePresent = new advicePresenter(this);
        editQq.setVisibility(View.VISIBLE);
        setTitle("意见箱", "列表");

    }


    @Override
    public String getPostDateUri() {
        return UrlUtil.adviceTechnical;
    }

    @Override
    public String getContent() {
        return editDec.getText().toString().trim();
    }


    @Override
    public Map<String, String> getMap() {

        String content = editDec.getText().toString().trim();
        map.clear();
        // Both values are trimmed, matching the checks in onClick, so a request started from there
        // never carries empty content or an empty qq.
        String qq = editQq.getText().toString().trim();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);

        map.put("content", content);
        // qq is the only key this map adds beyond the suggestion screen's parameters.
        map.put("qq", qq);


        return map;
    }

    @Override
    public void addMsg(String msg, int what) {

        dismissProgressDialog();
        Log.i(tag, what + "   msg " + msg);
        // Code 1 closes the screen. Any other code only shows the server message and keeps the
        // entries so they can be sent again.
        A_baseBean baseBean = new Gson().fromJson(msg, A_baseBean.class);

        ToastUtil.showToast(baseBean.getMsg());

        if (baseBean.getCode() == 1) {
            finish();
        }
    }


    @Override
    public void addError(String msg, int what) {

        // Closes the dialog that onClick opened for the request.
        dismissProgressDialog();
        ToastUtil.showToast(msg);


    }




    @OnClick({R.id.btn_quite, R.id.tv_baseright})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.btn_quite:

                String desc = editDec.getText().toString().trim();

                String qq = editQq.getText().toString().trim();

                // Checks run in order: content, then qq, then the repeat-click guard. The first
                // one that fails shows its toast and no request is made; for example, empty
                // content with a filled qq reports only the content.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToast("内容不能为空");

                } else if (TextUtils.isEmpty(qq)) {
                    ToastUtil.showToast("qq号不能为空");

                } else if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {

                    showProgressDialog("正在加载");
                    iadvicePresent.loadPost(0);


                }else{
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;

            case R.id.tv_baseright:

                startActivity(new Intent(this,TechnicalListActivity.class));
                break;
        }
    }


}
