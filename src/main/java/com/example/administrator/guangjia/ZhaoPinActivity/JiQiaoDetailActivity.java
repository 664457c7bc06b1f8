/*
 * Shows one entry passed in through the intent and lets the user approve it, reject it or copy its
 * text. initView fills the views and preloads the request map with the device, user and opinionId
 * fields. The reject and accept buttons then add only a type value and post that map, and
 * onSuccess closes the screen when the server answers with code 1. The intent's int extra type
 * decides which buttons and title action appear.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.workTask.Bossfabu;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/*
详情界面
 */
public class JiQiaoDetailActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_opinion)
    TextView mTvOpinion;
    @BindView(R.id.bt_no)
    Button mBtNo;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    private String realName, opinionId, createTime, opinion;
    private int type;
    /**
     * Filled once in initView with the fields shared by both review actions. A click only adds or
     * replaces the type key.
     */
    private Map<String, String> map = new HashMap<>();

    @OnClick({R.id.bt_no, R.id.bt_ok, R.id.bt_copy})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.bt_no:
                showProgressDialog("请等待");
                // Reject sends type 2 and accept sends type 1. Both use request code 0 and the
                // same endpoint.
                map.put("type", "2");
                OkGoUtil.postHttp(0, UrlUtil.add_jiqiao, map, this);
                break;
            case R.id.bt_ok:
                showProgressDialog("请等待");
                map.put("type", "1");
                OkGoUtil.postHttp(0, UrlUtil.add_jiqiao, map, this);
                break;
            case R.id.bt_copy:
                // Copy saves the opinion text under jiQiaoCopy in preferences and closes the
                // screen without any network call.
                SpUtil.putString(this, "jiQiaoCopy", opinion);
                finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_jiqiao);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        realName = getIntent().getStringExtra("realName");
        opinionId = getIntent().getStringExtra("opinionId");
        createTime = getIntent().getStringExtra("createTime");
        opinion = getIntent().getStringExtra("opinion");
        // Type 0 makes both review buttons visible. Any other value, including the -1 default for
        // a missing extra, leaves them as the layout declares.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            mBtNo.setVisibility(View.VISIBLE);
            mBtOk.setVisibility(View.VISIBLE);
        }
        // Type 1 adds right-hand title text and makes the opinion selectable, so the user can
        // select it.
        if (type == 1) {
            setTitle("技巧详情", "修改");
            mTvOpinion.setTextIsSelectable(true);
        } else {
            setTitle("技巧详情", "");
        }
        // The right-hand title view opens Bossfabu whatever the type; only type 1 gives it text.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JiQiaoDetailActivity.this, Bossfabu.class));
            }
        });
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("opinionId", opinionId);
        mTvName.setText(realName);
        mTvCreateTime.setText(createTime);
        mTvOpinion.setText(opinion);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread. A code other than 1 only closes the dialog and leaves the
                // entry shown.
                dismissProgressDialog();
                Log.e("111111111", "run: " + json);
                Gson gson = new Gson();
                SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                if (successBean.getCode() == 1) {
                    ToastUtil.showToast("提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast("添加失败");
    }
}
