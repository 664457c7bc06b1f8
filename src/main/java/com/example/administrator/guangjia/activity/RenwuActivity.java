/*
 * Shows three task-category entries and opens a screen chosen by the stored role value "shenfeng",
 * which is -1 when absent. A value of 1 opens RenwuListActivity with the user id, 3 to 6 open
 * RenwuBossGetzyActivity, and any other value opens RenwuGetzyActivity. The tapped entry sets the
 * type extra to link, sq or tx.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;

public class RenwuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.line_ljl)
    LinearLayout lineLjl;
    @BindView(R.id.line_sql)
    LinearLayout lineSql;
    @BindView(R.id.line_txl)
    LinearLayout lineTxl;
    /**
     * Both values are read once when the activity object is created, so later changes to the
     * stored preferences only affect a new instance.
     */
    String mid = SpUtil.getString(this, "userId", "");
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", -1);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu);
        // Binding must come before initView, because the three layout fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        setTitle("任务分类", "");
        initView();
    }

    public void initView() {
        lineLjl.setOnClickListener(this);
        lineSql.setOnClickListener(this);
        lineTxl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_ljl:
                // Returns here so role 1 never falls through to the other two screens. Only this
                // route passes mid.
                if(sf ==1){
                    startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","link").putExtra("mid",mid+""));
                    return;
                }
                // Roles 3, 4, 5 and 6 share the boss screen; every other value, including -1, uses
                // the default screen.
                if (sf != 3 && sf != 4 && sf != 5 && sf != 6) {
                    startActivity(new Intent(this, RenwuGetzyActivity.class).putExtra("type", "link"));
                } else {
                    startActivity(new Intent(this, RenwuBossGetzyActivity.class).putExtra("type", "link"));
                }
                break;
            case R.id.line_sql:
                if(sf ==1){
                    startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","sq").putExtra("mid",mid+""));
                    return;
                }
                if (sf != 3 && sf != 4 && sf != 5 && sf != 6) {
                    startActivity(new Intent(this, RenwuGetzyActivity.class).putExtra("type", "sq"));
                } else {
                    startActivity(new Intent(this, RenwuBossGetzyActivity.class).putExtra("type", "sq"));
                }
                break;
            case R.id.line_txl:
                if(sf ==1){
                    startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","tx").putExtra("mid",mid+""));
                    return;
                }
                if (sf != 3 && sf != 4 && sf != 5 && sf != 6) {
                    startActivity(new Intent(this, RenwuGetzyActivity.class).putExtra("type", "tx"));
                } else {
                    startActivity(new Intent(this, RenwuBossGetzyActivity.class).putExtra("type", "tx"));
                }
                break;
        }
    }
}
