/*
 * Full-screen re-login prompt: on creation it blanks the stored chat account values and the user
 * id, name and avatar in SpUtil. It then offers two choices: open LoginActivity and close this
 * screen, or close every activity in the task.
 */
package com.example.administrator.guangjia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

/**
 * 重新登陆
 */
public class DialogActivity extends Activity implements View.OnClickListener {
    private TextView reLoginTv;
    private TextView exitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        //重新登陆时环信及用户相关信息全部清除
        SpUtil.putInt(DialogActivity.this, "hxStatus", 0);
        SpUtil.putString(DialogActivity.this, "hxName", "");
        SpUtil.putString(DialogActivity.this, "hxPwd", "");
        SpUtil.putString(DialogActivity.this, "hxNick", "");
        SpUtil.putString(DialogActivity.this, "userId", "");
        SpUtil.putString(DialogActivity.this, "userName", "");
        SpUtil.putString(DialogActivity.this, "userHead", "");
        // Called after setContentView so the window fills the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        reLoginTv = (TextView) findViewById(R.id.re_login_tv);
        reLoginTv.setOnClickListener(this);
        exitTv = (TextView) findViewById(R.id.exit_tv);
        exitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The re-login view opens the login screen; the exit view closes the app's screens.
        switch (view.getId()) {
            case R.id.re_login_tv:
                quite();
                break;
            case R.id.exit_tv:
                this.finishAffinity();
                break;
        }
    }

    /**
     * Finishes this prompt after starting login, so Back from the login screen does not return
     * here.
     */
    public void quite() {
        startActivity(new Intent(DialogActivity.this, LoginActivity.class));
        this.finish();
    }

}
