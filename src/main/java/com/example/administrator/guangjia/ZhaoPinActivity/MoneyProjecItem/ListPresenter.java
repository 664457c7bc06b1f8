/*
 * Links a ListViews screen to the network: loadPost asks the view for the URL and the form, sends
 * them through Modles, and routes the reply back to the view.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPresenter implements IPresenter, HttpCallback {
    private ListViews view;
    IModle Imodle;
    String tag = "意见箱列表";

    public ListPresenter(ListViews view) {
        this.view = view;
        Imodle = new Modles();
    }

    @Override
    public void loadPost(int requestCode) {
        // The view builds the URL and parameters at call time, so it must be ready to supply them
        // before loadPost runs.
        Imodle.postDate(requestCode, view.getPostDateUri(), view.getMap(), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, requestCode+ "   json  " + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");

            // Code 1 passes the "info" array to the view along with the original request code; any
            // other code only shows the server message.
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                view.addMsg(js, requestCode);
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Every failure reports a fixed message with request code 100, whatever request was made.
        view.addError("网络偷懒了", 100);
    }
}
