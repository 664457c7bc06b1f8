/*
 * Base for the app's activities. It locks portrait orientation, hides the support action bar, and
 * ties push, crash reporting and analytics calls to the lifecycle. It also offers shared helpers
 * for the title bar, one progress dialog and the DialogActivity prompt. The public fields are read
 * from SpUtil when each activity object is built, so later saves reach only activities created
 * afterwards, or getSf and getUserId_2, which read fresh.
 */
package com.example.administrator.guangjia.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.DialogActivity;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.view.ProgressiveDialog;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AutoLayoutActivity {
    public ActionBar actionBar;
    public TextView tv_title, tv_right;
    public ImageView im_left;
    public ProgressiveDialog dialog;
    public int departId= SpUtil.getInt(MyApplication.getMyContext(), AppConfig.departId,0);
    public String armyId= SpUtil.getString(MyApplication.getMyContext(), AppConfig.armyId,"");
    public String device_token=SpUtil.getString(MyApplication.getMyContext(), "deviceToken","");
    public int sf= SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);
    public int grade= SpUtil.getInt(MyApplication.getMyContext(),"grade",0);
    public String userId= SpUtil.getString(MyApplication.getMyContext(),"userId","");
    public int groupId= SpUtil.getInt(MyApplication.getMyContext(), AppConfig.groupId,0);
    public String teamId= SpUtil.getString(MyApplication.getMyContext(), AppConfig.teamId,"");
    public int hospId= SpUtil.getInt(MyApplication.getMyContext(), AppConfig.hospId,0);
    public  int infoId=SpUtil.getInt(MyApplication.getMyContext(), "infoId",0);

    public Map<String,String> map = new HashMap<>();
    /**
     * Field initializers run top to bottom, so userId is already set here; token does not follow
     * later changes to userId.
     */
    public String token = "android_" + userId;
    /**
     * Starting paging values for list requests: page 1 with 20 rows.
     */
    public int page = 1;
    public int rows = 20;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Crash registration here is matched by PgyCrashManager.unregister in onDestroy.
        PushAgent.getInstance(this).onAppStart();
        PgyCrashManager.register(this);
        initBar();
    }

    public void initBar() {

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide(); // 隐藏标准actiobar
        }
    }

    /**
     * Call only after setContentView with a layout holding tv_basetitle, tv_baseright and
     * iv_baseleft, or the setText calls fail on null views. The left icon finishes the activity.
     */
    public void setTitle(String title, String rightTitle) {

        tv_title = (TextView) findViewById(R.id.tv_basetitle);
        tv_title.setText(title);
        tv_right = (TextView) findViewById(R.id.tv_baseright);
        tv_right.setText(rightTitle);
        tv_right.setTextColor(Color.GRAY);
        im_left = (ImageView) findViewById(R.id.iv_baseleft);
        im_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Reads the stored value again rather than using the sf field taken at construction.
     */
    public int getSf() {
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
      return sf;
    }
    public String getUserId_2() {
        String id = SpUtil.getString(this,"userId","");
        return id;
    }


    /**
     * Starts DialogActivity from the application context, which Android allows only with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void chongDeng(){
        Intent intent = new Intent(this, DialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getMyContext().startActivity(intent);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics calls see each visible period of the
        // activity.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Keeps one dialog per activity and creates it lazily only while the activity is not
     * finishing. An empty message falls back to R.string.loading. A dialog already showing is
     * cancelled and shown again, and any exception, including one from a dialog never created, is
     * swallowed so nothing is shown.
     */
    public void showProgressDialog(String msg) {
        if(dialog == null && this != null && !isFinishing()) {
            dialog = new ProgressiveDialog(this);
        }

        try {
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMessage(msg);
            } else {
                dialog.setMessage(R.string.loading);
            }

            dialog.setCanceledOnTouchOutside(false);
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            dialog.show();
        } catch (Exception e) {
        }
    }


    //关闭对活框
    public void dismissProgressDialog() {
        // The null check allows calling this before any dialog exists; a failure while dismissing
        // is ignored.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Unregisters crash reporting before the superclass tears down.
        PgyCrashManager.unregister();
        super.onDestroy();
    }
}
