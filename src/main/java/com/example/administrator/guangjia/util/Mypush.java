/*
 * Extends the Umeng message handler so incoming pushes are logged, and one message kind also opens
 * a screen. getNotification parses the raw message JSON. When its treat field equals treatOwner,
 * it starts Gerenyeji with recordId as the yejiid extra, then still returns the superclass
 * notification. The other overrides call the superclass first and only log the raw JSON
 * afterwards.
 */
package com.example.administrator.guangjia.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class Mypush extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        String json = msg.getRaw().toString();
        Log.i("通知通知通知通知通知通知",""+json);
        try {
            JSONObject obj = new JSONObject(json);
            // Both keys are read before the type check. A message lacking recordId therefore
            // throws JSONException and skips navigation, whatever its treat value.
            String recordId=obj.getString("recordId");
            String stype=obj.getString("treat");
            if(stype.equals("treatOwner")){
                //跳转详情
                Intent i = new Intent(MyApplication.getMyContext(), Gerenyeji.class);                        //实例化Intent，从当前Activity至新的Activity
                // The activity is started from the application context, which has no task of its
                // own, so a new task must be requested.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("yejiid", recordId);                                                   //利用putExtra方法向新的Activity传递参数
                MyApplication.getMyContext().startActivity(i);           //开始启用该Intent
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.getNotification(context, msg);
    }

    // 发的消息在应用状态展示调用的方法
    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        super.dealWithNotificationMessage(context, uMessage);
        String json = uMessage.getRaw().toString();
        Log.i("jjson1",""+json);
    }

    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        super.handleMessage(context, uMessage);
        String json = uMessage.getRaw().toString();
        Log.i("jjson3",""+json);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        super.dealWithCustomMessage(context, uMessage);
        String json = uMessage.getRaw().toString();
        Log.i("jjson2",""+json);

    }
}
