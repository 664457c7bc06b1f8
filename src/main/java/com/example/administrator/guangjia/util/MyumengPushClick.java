/*
 * Handles a tap on a Umeng notification by inspecting its raw JSON. A body.custom.noticeType of
 * ruleNotice opens RuleDetailActivity with roleId parsed to an int. Separately, any raw text
 * containing the follow-up phrase opens InfoglActivity, so one tap can start both screens.
 */
package com.example.administrator.guangjia.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.activity.InfoglActivity;
import com.example.administrator.guangjia.rule.RuleDetailActivity;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyumengPushClick implements UHandler {
    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        String json = uMessage.getRaw().toString();
        Log.i("通知点击通知点击",""+json);
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.getJSONObject("body");
            JSONObject obj3 = obj2.getJSONObject("custom");
            String noticeType=obj3.getString("noticeType");
            switch (noticeType){
                case "ruleNotice":
                    Intent toRuleDetail=new Intent(context, RuleDetailActivity.class);
                    toRuleDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // roleId arrives as a string. A non-numeric value throws
                    // NumberFormatException, which the JSONException catch below does not handle.
                    toRuleDetail.putExtra("roleId",Integer.parseInt(obj3.getString("roleId")));
                    context.startActivity(toRuleDetail);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This check runs after the try block whether or not parsing succeeded, and it matches
        // against the whole raw JSON string.
        if(json.contains("条信息需要跟踪处理")){
            Intent i = new Intent(MyApplication.getMyContext(), InfoglActivity.class);                        //实例化Intent，从当前Activity至新的Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getMyContext().startActivity(i);           //开始启用该Intent

        }
    }
}
