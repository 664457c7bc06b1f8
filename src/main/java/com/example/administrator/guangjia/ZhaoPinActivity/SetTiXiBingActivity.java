/*
 * Lets the user choose an item from TiXiBingListActivity and submit its id together with teamId.
 * Tapping the selector opens that list for a result. onActivityResult then shows the returned
 * dsName and keeps dsId for the next submit. The submit button posts device and user fields with
 * teamId and dsId, and onSuccess toasts the parsed message. The right-hand title view opens
 * TiXiBingListTeamActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SetTiXiBingActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.tv_selectTiXiBing)
    TextView mTvSelectTiXiBing;

    private SuccessBean successBean;
    /**
     * Stays 0 until a result arrives, so a submit before any choice posts dsId "0".
     */
    private int dsId;

    /**
     * One handler serves three ids; ButterKnife.bind in onCreate attaches it.
     */
    @OnClick({R.id.tv_selectTiXiBing, R.id.tv_baseright, R.id.btn_submit})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectTiXiBing:
                // Request code 100 is the value onActivityResult matches. The extra type=2 is
                // passed as-is to the list screen.
                startActivityForResult(new Intent(SetTiXiBingActivity.this, TiXiBingListActivity.class).putExtra("type",2),100);
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(SetTiXiBingActivity.this, TiXiBingListTeamActivity.class));
                break;
            case R.id.btn_submit:
                Map<String, String> map = new HashMap<>();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", userId);
                map.put("verCode", UrlUtil.code);
                // teamId is inherited, and the empty-string concatenation turns it into text.
                map.put("teamId", teamId+"");
                map.put("dsId", dsId+"");
                OkGoUtil.postHttp(0, UrlUtil.UrlSetTiXiBing, map, SetTiXiBingActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tixibing);
        ButterKnife.bind(this);
        setTitle("设置体系病", "体系病列表");

    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successBean = new Gson().fromJson(json, SuccessBean.class);
                ToastUtil.showToast(successBean.getMsg());
            }
        });

    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the list without a result delivers null data, so the label and dsId stay
        // unchanged.
        if (data == null){
            return;
        }
        switch (requestCode){
            case 100:
                mTvSelectTiXiBing.setText(data.getStringExtra("dsName"));
                // If the extra is missing, dsId becomes 0.
                dsId = data.getIntExtra("dsId", 0);
                break;
        }

    }
}
