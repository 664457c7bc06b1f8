package com.example.administrator.guangjia;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.example.administrator.guangjia.util.MyumengPushClick;
import com.example.administrator.guangjia.util.Mypush;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The app's Application: keeps the application context for code that has no Context of its own
 * (getMyContext) and hands incoming pushes to util/Mypush and their clicks to util/MyumengPushClick.
 */
public class MyApplication extends Application {
    private static Context context;

    public static Context getMyContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new Mypush());
        pushAgent.setNotificationClickHandler(new MyumengPushClick());
        // 注册推送服务，LoginActivity 取 getRegistrationId() 作为 deviceToken
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("MyApplication", "push registered " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.i("MyApplication", "push not registered " + errCode + " " + errDesc);
            }
        });
    }
}
