/*
 * Lets the user pick one of two achievement types and opens AddAchieveActivity for it. onCreate
 * builds one Intent that carries the caller's pid and sname, and each click adds a treatId for the
 * chosen type before starting that same Intent.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.AddAchieveActivity;
import com.example.administrator.guangjia.base.BaseActivity;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.titl)
    TextView titl;
    @BindView(R.id.laiyuanfu)
    TextView laiyuanfu;
    @BindView(R.id.youjifuzhen)
    TextView youjifuzhen;
    private Intent intent;
    private String pid;
    private String sname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        setTitle("选择添加业绩类型", "更多");
        // getStringExtra gives null when the caller sent no such extra, and that null is forwarded
        // to AddAchieveActivity unchanged.
        pid = getIntent().getStringExtra("pid");
        sname = getIntent().getStringExtra("sname");
        // One Intent is built here and reused by both click cases, so a later click overwrites the
        // earlier "treatId" extra and never adds a second one.
        intent = new Intent(MoreActivity.this, AddAchieveActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("sname", sname);
    }

    @OnClick({R.id.laiyuanfu, R.id.youjifuzhen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laiyuanfu:
                // treatId is sent as a string, not an int, so the receiving screen must read it
                // with getStringExtra.
                intent.putExtra("treatId", "4");
                startActivity(intent);
                break;
            case R.id.youjifuzhen:
                intent.putExtra("treatId","8");
                startActivity(intent);
                break;
        }
    }
}
