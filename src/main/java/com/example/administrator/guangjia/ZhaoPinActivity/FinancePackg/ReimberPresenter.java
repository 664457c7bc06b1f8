/*
 * Connects a ReimberView to the network. The two load methods pull a URL and a parameter map from
 * the view and post them through a Modles instance, with this presenter as the callback. onSuccess
 * then parses the reply according to the request code and pushes the outcome back to the view. A
 * server code of 1 means success in every case; any other code forwards the server's msg. The
 * integer sent with each view call tells the view how to react: for example, 6 after an add
 * succeeds.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.bean.A_financeDetial;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimberPresenter implements ReimburIPresenter,HttpCallback{
    private ReimberView view;
    IModle Imodle;
    String tag="财务";
    public ReimberPresenter(ReimberView view) {
        this.view = view;
        Imodle = new Modles();
    }

    @Override
    public void loadPost(int requestCode) {
        // The request code given here comes back to onSuccess and picks the parser used there.
        Imodle.postDate(requestCode,view.getPostUri(),view.getMap(),this);
    }

    @Override
    public void loadPic(int requestCode) {
        // Uses the same postDate call as loadPost; only the picture URL and the second map are
        // taken from the view instead.
        Imodle.postDate(requestCode,view.getPicUri(),view.getMap2(),this);

    }
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  " + json);
        // Request codes with no case here, anything outside 1 to 5, are logged and otherwise
        // dropped.
        switch (requestCode){
            case 1:
                A_financeBean bean=new Gson().fromJson(json,A_financeBean.class);
                if(bean.getCode()==1){
                    view.addArray(bean.getInfo(),2);
                }else {
                    view.addError(bean.getMsg(),1);
                }
                break;
            case 2:
                A_financeDetial finance=new Gson().fromJson(json,A_financeDetial.class);
                if(finance.getCode()==1){
                    // On success the raw JSON text goes to the view with type 3, not the parsed
                    // bean, so the view has to read the detail itself.
                    view.addMsg(json,3);
                }else {
                    view.addMsg(finance.getMsg(),0);
                }
                break;
            // Codes 3 and 4 are handled the same way: success sends type 6, which
            // AddExpenseActivity treats as the signal to finish.
            case 3:
                A_baseBean bean3=new Gson().fromJson(json,A_baseBean.class);
                if(bean3.getCode()==1){
                    view.addMsg("成功了",6);
                }else {
                    view.addMsg(bean3.getMsg(),0);
                }
                break;
            case 4:
                A_baseBean bean4=new Gson().fromJson(json,A_baseBean.class);
                if(bean4.getCode()==1){
                    view.addMsg("成功了",6);
                }else {
                    view.addMsg(bean4.getMsg(),0);
                }
                break;
            case 5:
                // Unlike case 1, this reads code, msg and info by hand and converts only the info
                // array with a TypeToken. msg is read before code is checked, so a reply without
                // msg throws even when code is 1.
                try {
                    JSONObject jsonObj = null;
                    jsonObj = new JSONObject(json);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        List <A_financeBean.InfoBean>mDataList=
                                new Gson().fromJson(js.toString(),new TypeToken<ArrayList<A_financeBean.InfoBean>>(){}.getType());
                        view.addArray(mDataList,2);
                    }else {
                        view.addError(msg,1);}

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }
    @Override
    public void onFail(Throwable throwable) {
        // Every transport failure reports through addError with type 0, whatever request was
        // running, because this callback receives no request code.
        view.addError("网络偷懒了",0);
    }
}
