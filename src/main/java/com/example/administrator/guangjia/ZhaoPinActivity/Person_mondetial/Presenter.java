/*
 * Connects a MoneyView to the model. loadPost asks the view for the URL and parameters and passes
 * them, with itself as callback, to Modles.postDate. onSuccess reads the response envelope: if
 * code is 1, it hands the info array and the original request code to the view; otherwise it shows
 * msg as a toast. Parse errors and network failures reach the view through addError with code 100.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.Person_mondetial;

import android.util.Log;

import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IModle;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.Modles;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Presenter implements IPresenter,HttpCallback {
  String tag="个人扣款列表";
  List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
  private MoneyView view;
  IModle Imodle;

  public Presenter(MoneyView view) {
    this.view = view;
    Imodle = new Modles();
  }

  @Override public void loadPost(int requestCode) {
    Imodle.postDate(requestCode, view.getPostDateUri(),view.getMap(),this);
  }

  @Override public void onSuccess(int requestCode,String json) {
    JSONObject jsonObj = null;
    try {
      jsonObj = new JSONObject(json);
      int code = jsonObj.getInt("code");
      String msg = jsonObj.getString("msg");
      // Code 1 marks success; any other code is treated as a server-side message to show.
      if (code == 1) {
        JSONArray js=jsonObj.getJSONArray("info");
          view.addMsg(js,requestCode);
      } else {
        ToastUtil.showToast(msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Code 100 matches neither what_fresh nor what_loadmore, so no list update follows.
      view.addError("数据解析失败",100);
    }
    Log.i(tag,requestCode+" 666 json  "+json);
  }

  @Override
  public void onFail(Throwable throwable) {
    view.addError("网络偷懒了",100);
  }
}
