/*
 * Passes requests from a DormitoryView to a Modles instance and routes each reply back by request
 * code. The view supplies the URL and parameters at call time, and this presenter is the HTTP
 * callback for both calls.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DormitoryPresenter implements DorIPresenter ,HttpCallback{
    String tag="宿舍";
    private DormitoryView view;
    IModle Imodle;

    public DormitoryPresenter(DormitoryView view){
        this.view=view;
        Imodle=new Modles();
    }

    @Override
    public void loadPost(int requestCode) {
        // The URL and map are read from the view when the call is made, not cached.
        Imodle.postDate(requestCode,view.getPostUri(),view.getMap(),this);
    }

    @Override
    public void loadPic(int requestCode) {
        Imodle.postPicDate(requestCode,view.getPicUri(),view.getMap2(),this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  "+ json);
        // Codes outside 1 and 3 to 6 are only logged.
        if (requestCode==1){
            view.addMsg(json,requestCode);
        }else if (requestCode==3||requestCode==4){
            JSONObject jsonObj = null;
            int code;
            String msg;
            try {
                jsonObj = new JSONObject(json);
                code=jsonObj.getInt("code");
                msg=jsonObj.getString("msg");
                if (code==1){
                    JSONArray js=jsonObj.getJSONArray("info");
                    view.addArray(js,requestCode);
                }else {
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                view.addError("网络偷懒了",requestCode);
            }

        }else if (requestCode==5||requestCode==6){
            view.addMsg(json,requestCode);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // The failure callback carries no request code, so the view always receives 0 here.
        view.addError("网络偷懒了",0);
    }
}
