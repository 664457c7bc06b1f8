/*
 * Presenter for the advice screen, with the same request flow as the list presenter. It hands the
 * raw JSON string to AdviceView without parsing it. Failures reach the view as a fixed message
 * with request code 100.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;

public class advicePresenter implements IPresenter, HttpCallback {
    private AdviceView view;
    IModle Imodle;
    String tag = "意见箱";

    public advicePresenter(AdviceView view) {
        this.view = view;
        Imodle = new Modles();
    }


    @Override
    public void loadPost(int requestCode) {
        Imodle.postDate(requestCode, view.getPostDateUri(), view.getMap(), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, requestCode + "   json  " + json);
        view.addMsg(json, requestCode);

    }

    @Override
    public void onFail(Throwable throwable) {
        view.addError("网络偷懒了", 100);
    }
}
