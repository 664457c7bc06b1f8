/*
 * Shows the details of one recruitment entry, chosen by the "ruId" string passed in the starting
 * Intent. onCreate binds the views, then intView reads ruId and makes three layout sections
 * visible. getDate posts ruId with the user's credentials to UrlUtil.zhaoPinDetial. On code 1, it
 * fills the views from the parsed A_personal info and formats both timestamps with dateFormater.
 * The Handler's what 100 case fills the same views from a JSONObject that uses a different set of
 * keys.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_personal;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/*
招聘详情
 */
public class RecruitmenDetival extends BaseActivity {
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.edit_title)
    TextView editTitle;
    @BindView(R.id.edit_tell)
    TextView editTell;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.lintime2)
    LinearLayout lineTime2;
    @BindView(R.id.edit_people)
    TextView editPeople;
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.edit_creattime)
    TextView editCreattime;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.line_recement)
    LinearLayout lineRecement;
    /**
     * format(Object) treats a Number as milliseconds since the epoch, rendered in the device's
     * default time zone with this pattern.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment2);
        ButterKnife.bind(this);
        // intView must run first because it sets ruId, which getDate sends as a request parameter.
        intView();
        getDate();
    }

    private void intView() {
        setTitle("招聘详情", "");
        // Replaces the field's "" default; getStringExtra returns null when the Intent has no such
        // extra.
        ruId = getIntent().getStringExtra("ruId");

        lineTime.setVisibility(View.VISIBLE);
        lineTime2.setVisibility(View.VISIBLE);
        lineRecement.setVisibility(View.VISIBLE);

    }

    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("ruId", ruId);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.zhaoPinDetial, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i(tag, "招聘----  " + result);
                A_personal a_personal = new Gson().fromJson(result, A_personal.class);
                // Any code other than 1 leaves the views untouched and shows no message.
                if (a_personal.getCode() == 1) {
                    // Long.valueOf turns the stored value into a Long, so format reads it as epoch
                    // milliseconds rather than failing on a non-Number.
                    editJobtime.setText(dateFormater.format(Long.valueOf(a_personal.getInfo().getEntryDate())));
                    editCreattime.setText(dateFormater.format(Long.valueOf(a_personal.getInfo().getCreateTime())));
                    editPeople.setText(a_personal.getInfo().getRealName());
                    ed1.setText(a_personal.getInfo().getSupplement());
                    editTell.setText(a_personal.getInfo().getPhoneNo());
                    GlideUtil.GlideImageForYuan(a_personal.getInfo().getHeadImage(), imageHead, R.drawable.me_3, 90);

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    /**
     * Both are instance fields, so their place after getDate does not matter; they are initialised
     * before onCreate runs.
     */
    String ruId = "";
    String tag = "详情";

    private Handler handler = new Handler() {

        // obj must be a JSONObject; only JSONException is caught, so another object type would
        // throw from the cast.
        public void handleMessage(Message msg) {
            JSONObject data;

            switch (msg.what) {
                case 100:

                    try {
                        data = (JSONObject) msg.obj;

                        Log.i(tag, "date=== " + data);

                        // If any key is missing, getString throws and every later setText in this
                        // case is skipped.
                        String rename = data.getString("ruName");
                        String buchong = data.getString("supplement");
                        String telephone = data.getString("telephone");
                        String ruHead = data.getString("ruHead");

                        Log.i(tag, rename + "--" + buchong + " --" + telephone + "---" + ruHead);

                        // getLong already returns a long, and Long.valueOf boxes it so format
                        // receives a Number.
                        editJobtime.setText(dateFormater.format(Long.valueOf(data.getLong("entryDate"))));
                        editCreattime.setText(dateFormater.format(Long.valueOf(data.getLong("createTime"))));

                        editPeople.setText(rename);
                        ed1.setText(buchong);
                        editTell.setText(telephone);

                        GlideUtil.GlideImageForYuan(ruHead, imageHead, R.drawable.me_3, 90);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
