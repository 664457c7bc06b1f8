/*
 * Shows one person's details: the activity reads a phone number and real name from its launching
 * intent, posts them with the stored user id to a team person-list endpoint, and renders the
 * reply. The network callback parses the JSON and, when code is 1, hands the "info" array to the
 * handler as message 100, so the views are only updated from the handler. A progress dialog spans
 * the request and is dismissed on both success and failure, and a missing phone or name stops the
 * request with a toast.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class People_detial extends BaseActivity {

    @BindView(R.id.headpic)
    ImageView headpic;
    @BindView(R.id.data)
    TextView dateText;
    /**
     * Formats millisecond timestamps such as createTime with this pattern, and is only used inside
     * the handler.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.yy)
    TextView yy;
    @BindView(R.id.money)
    TextView money;

    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage runs where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 100: person list loaded, show each entry on the UI thread
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // Every entry writes into the same three views, so after the loop they show
                    // the last entry, and a JSONException on one entry is printed before the loop
                    // moves on to the next.
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // createTime is read as a long and passed to format, which treats it
                            // as epoch milliseconds.
                            dateText.setText(dateFormater2.format(jsonObject.getLong("createTime")));
                            yy.setText(jsonObject.getString("realName"));
                            GlideUtil.GlideImage(jsonObject.getString("headImage"), headpic, R.drawable.me_3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    String tell = "";
    String name = "";
    String tag = "查看";

    /**
     * Sent as text in the request, these ask for the first page of 20 rows.
     */
    int row = 20;
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_kqxq4);
        ButterKnife.bind(this);
        intView();
    }

    /**
     * Called once from onCreate after ButterKnife.bind, so the views are bound before any reply
     * can arrive.
     */
    private void intView() {
        setTitle("信息查看", "");
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty in getDate
        // treats null and "" alike.
        tell = getIntent().getStringExtra("tell");
        name = getIntent().getStringExtra("realName");
        Log.i(tag, "11 tell  " + tell + " name  " + name);
        getDate();
    }

    private void getDate() {
        // The phone is checked first, so with both values missing only the phone toast appears and
        // no request is sent.
        if (TextUtils.isEmpty(tell)) {
            ToastUtil.showToast("电话号码不能为空");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("名字不能为空");
        } else {
            SpUtil.getString(this, "teamId", "");
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("teamId", "");
            params.addBodyParameter("realName", name);
            params.addBodyParameter("isDel", "0");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("rows", "" + row);
            params.addBodyParameter("page", "" + page);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("phoneNo", tell);
            Log.i(tag, "tell  " + tell + " name  " + name);
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalListTeam, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    Log.i(tag, "列表" + responseInfo.result.toString());
                    JSONObject jsonObj = null;
                    try {
                        // The reply must carry code and msg, and on code 1 an info array, and a
                        // missing key throws a JSONException that is only printed, which leaves
                        // the views unchanged.
                        jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            ToastUtil.showToast("提交成功");
                            JSONArray js = jsonObj.getJSONArray("info");
                            // obtainMessage(100, js) stores the array in msg.obj, which case 100
                            // casts back to JSONArray.
                            handler.obtainMessage(100, js).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure no message reaches the handler, so the views keep their layout
                    // defaults.
                    dismissProgressDialog();
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }


    }
}
