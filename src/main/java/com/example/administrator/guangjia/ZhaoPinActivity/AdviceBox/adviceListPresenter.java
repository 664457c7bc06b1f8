/*
 * Presenter for the advice list. It asks the view for the URL and parameters at send time, posts
 * through the model with itself as the callback, and unwraps the server's envelope. Only the
 * "info" array of a successful reply reaches the view.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class adviceListPresenter implements IPresenter, HttpCallback {
    private AdviceListView view;
    IModle Imodle;
    String tag = "意见箱列表";

    public adviceListPresenter(AdviceListView view) {
        this.view = view;
        Imodle = new Modles();
    }


    @Override
    public void loadPost(int requestCode) {
        // The view is queried at call time, so the page number current at that moment is the one
        // sent.
        Imodle.postDate(requestCode, view.getPostDateUri(), view.getMap(), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, requestCode + "   json  " + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Code 1 means success; any other code shows the server's msg in a toast and the view
            // is not called.
            if (code == 1) {

                JSONArray js = jsonObj.getJSONArray("info");
                view.addMsg(js, requestCode);

            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.addError("数据异常", requestCode);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failures always carry request code 100, whatever code the original request used.
        view.addError("网络偷懒了", 100);
    }
}
