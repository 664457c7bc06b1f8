/*
 * Abstract base for activities built on TakePhotoFragmentActivity. It provides BaseActivity's
 * title bar, login, user id and DialogActivity helpers, plus push start and analytics lifecycle
 * calls. Subclasses must implement initView and initData; this class never calls them, so each
 * subclass chooses when they run.
 */
package com.example.administrator.guangjia.base;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.DialogActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseTakePhotoActivity extends TakePhotoFragmentActivity {


    public ActionBar actionBar;
    public TextView tv_title,tv_right;
    public ImageView im_left;
    public String device_token=SpUtil.getString(MyApplication.getMyContext(), "deviceToken","");
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
       PushAgent.getInstance(this).onAppStart();
       initBar();
   }

    public abstract void initView();
    public abstract void initData();

    public void initBar()
    {
        Log.i("actionBar","3");
        // Uses the framework getActionBar, not the support one. The log values 3, 1 and 2 record
        // entry and which branch ran.
        actionBar=getActionBar();
        if (actionBar!=null)
        {
            actionBar.hide(); //隐藏标准actiobar
            Log.i("actionBar","1");
        }else {
            Log.i("actionBar","2");
        }
    }


    /**
     * Requires a layout holding tv_baseright, tv_basetitle and iv_baseleft to be set first; the
     * left icon finishes the activity.
     */
    public void setTitle(String title, String rightTitle)
    {

        tv_right = (TextView) findViewById(R.id.tv_baseright);
        tv_title = (TextView) findViewById(R.id.tv_basetitle);
        im_left = (ImageView) findViewById(R.id.iv_baseleft);
        tv_title.setText(title);
        tv_right.setText(rightTitle);
        tv_right.setTextColor(Color.GRAY);
        im_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
              finish();
            }
        });

    }


    public int getSf() {
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        return sf;
    }

    /**
     * Reads userId fresh each call; only a non-empty value counts as logged in.
     */
    public Boolean isLogin()
    {
        String id= SpUtil.getString(this,"userId","");
        if (id!=null&&id.length()!=0)
        {
            return true;
        }else {
            return false;
        }
    }



    public String getUserId_2() {
        String id = SpUtil.getString(this,"userId","");
        return id;
    }
    /**
     * Launches from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public void chongDeng(){
        Intent intent = new Intent(this, DialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getMyContext().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matched by MobclickAgent.onPause below so analytics sees each resume and pause.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
