/*
 * Lets a user pick one weekday for a team with a radio group and keeps that choice both on a
 * server and in local preferences. On creation it posts a query to UrlUtil.Checksummary, and the
 * reply selects the saved day through ChangeButton unless code is 0, then installs the change
 * listener through isChange. Selecting a radio updates weekType and week, and btn_sure posts
 * weekType to UrlUtil.theaterList through setData. The fields weekType, week and flag are shared
 * by these callbacks, with week saved under the key set and flag written under falg.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TheaterAcitivity extends BaseActivity {
    @BindView(R.id.shouWork)
    TextView shouWork;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.radio5)
    RadioButton radio5;
    @BindView(R.id.radio6)
    RadioButton radio6;
    @BindView(R.id.radio7)
    RadioButton radio7;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radioGroupID)
    RadioGroup radioGroupID;
    /**
     * Read back from key falg in onCreate; the branches that change it set true, but both writers
     * store false under that key.
     */
    boolean flag = false;
    /**
     * Value sent as weekDay by setData; only the change listener assigns it, so it stays empty
     * until a radio change happens after isChange has run.
     */
    String weekType = "";
    /**
     * Holds a radio button's view id, not a day number, and is saved under key set;
     * radioGroupID.check expects exactly such an id.
     */
    int week;
    String weekSet = "";
    private List<String> list;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String str = (String) msg.obj;
                    Log.i("战区设置日", "  shouWork " + week);
                    break;
            }
        }
    };
    int setButton = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theater);
        ButterKnife.bind(this);
        initView();
        // The query runs asynchronously, so the preference values read next come from an earlier
        // run and may later be overwritten once the reply arrives.
        getData1();
        flag = SpUtil.getBoolean(this, "falg", flag);
        week = SpUtil.getInt(this, "set", week);
        if (week >= 0 || week < 7) {
            Log.i("汇总", " week==1==" + week);
            radioGroupID.check(week);
        } else {
            Log.i("汇总", " week==2==" + week);
        }

        Log.i("汇总", " week====" + week);
    }

    public void initView() {
        setTitle("战区设置出诊日", "");
    }

    /**
     * The listener is attached from both branches of getData1 once the reply has been read, so
     * taps update weekType and week. Example:
     * choosing radio5 sets weekType to 5 and stores radio5's id under set, and btn_sure then sends
     * 5.
     */
    private void isChange() {
        radioGroupID.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radio0.getId()) {
                    weekType = "0";
                    week = radio0.getId();
                    flag = true;
                } else if (checkedId == radio1.getId()) {
                    weekType = "1";
                    flag = true;
                    week = radio1.getId();
                } else if (checkedId == radio2.getId()) {
                    weekType = "2";
                    flag = true;
                    week = radio2.getId();
                } else if (checkedId == radio3.getId()) {
                    weekType = "3";
                    week = radio3.getId();
                    flag = true;
                } else if (checkedId == radio4.getId()) {
                    weekType = "4";
                    week = radio4.getId();
                    flag = true;
                } else if (checkedId == radio5.getId()) {
                    weekType = "5";
                    week = radio5.getId();
                    flag = true;
                } else if (checkedId == radio6.getId()) {
                    weekType = "6";
                    week = radio6.getId();
                    flag = true;
                } else if (checkedId == radio7.getId()) {
                    weekType = "7";
                    week = radio7.getId();
                    flag = true;
                }
                // Saved after every change, so the next onCreate selects the same radio again.
                SpUtil.putInt(TheaterAcitivity.this, "set", week);
                SpUtil.putBoolean(TheaterAcitivity.this, "falg", false);
                Log.i("战区设置日", " weekType  radio " + weekType);
            }
        });
    }

    /**
     * Posts the chosen day together with the team, group and user ids read from preferences, where
     * groupId falls back to 1 when none is stored. A reply's msg is shown as a toast, a reply
     * lacking code or msg only prints a stack trace, and a network failure shows a fixed toast.
     */
    private void setData(final String weekType) {
        String teamId = SpUtil.getString(this, "teamId", "");
        int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        //进行网络请求
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("userId", id);
        params.addBodyParameter("teamId", teamId + "");
        // An empty weekType is sent as it is; nothing here checks that it lies in 0 to 6.
        params.addBodyParameter("weekDay", weekType);

        Log.i("汇总", "weekSet " + weekType + " teamId  " + teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.theaterList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                int code;
                String msg;
                String response = responseInfo.result.toString();
                Log.i("战区设置日", response);
                //服务器返回的数据
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    code = jsonObj.getInt("code");
                    //返回消息
                    msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Maps a server day number from 0 to 7 onto the matching radio id, saves it and checks that
     * radio. Any other number leaves week unchanged, so the previously held id is written and
     * checked again. Example: data 3 sets week to radio3's id and checks radio3.
     */
    private void ChangeButton(int data) {
        if (data == 0) {
            week = radio0.getId();
            flag = true;
        } else if (data == 1) {
            week = radio1.getId();
            flag = true;
        } else if (data == 2) {
            week = radio2.getId();
            flag = true;
        } else if (data == 3) {
            week = radio3.getId();
            flag = true;
        } else if (data == 4) {
            week = radio4.getId();
            flag = true;
        } else if (data == 5) {
            week = radio5.getId();
            flag = true;
        } else if (data == 6) {
            week = radio6.getId();
            flag = true;
        }else if (data == 7) {
            week = radio7.getId();
            flag = true;
        }

        SpUtil.putInt(this, "set", week);
        SpUtil.putBoolean(this, "falg", false);
        Log.i("战区设置日", " week---------" + week);
        radioGroupID.check(week);
    }

    /**
     * Asks the server for the team's saved day, sending the same identity parameters as setData
     * but no weekDay. The progress dialog is dismissed first on both success and failure.
     */
    public void getData1() {
        String teamId = SpUtil.getString(this, "teamId", "");
        int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        //进行网络请求
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);

        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("verCode", UrlUtil.code);


        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamId + "");
        Log.i("战区设置日", " userId " + id + " teamId " + teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.Checksummary, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                int code;
                int weektype;
                String response = responseInfo.result.toString();
                Log.i("战区设置日", " response 2" + response);


                //服务器返回的数据
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    code = jsonObj.getInt("code");
                    //返回消息
                    String msg = jsonObj.getString("msg");
                    Log.i("战区设置日", "code 2 " + code + " msg " + msg);
                    // The current week is written before the reply is examined, so if weekDay is
                    // absent and getInt throws, the old id is what stays stored.
                    SpUtil.putInt(TheaterAcitivity.this, "set", week);

                    // Any nonzero code is taken to mean a day is already set, and getInt then
                    // requires weekDay in the reply; code 0 means none yet, which shows two
                    // toasts. Both install the listener.
                    if (code != 0) {
                        weektype = jsonObj.getInt("weekDay");
                        Log.i("战区设置日", " week " + week);
                        ChangeButton(weektype);
                        isChange();
                    } else {
                        ToastUtil.showToast("没设置");
                        isChange();
                        Log.i("战区设置日", " week -------------");
                        ToastUtil.showToast(msg);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    /**
     * Sends whatever weekType holds at the moment of the tap; each further tap posts again.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        setData(weekType);
    }
}
