/*
 * Collects a written reason for a late check-in and submits it together with location and record
 * details passed in by the launching screen. onCreate copies longitude, latitude, infold, address,
 * type, status and owner from the Intent into fields. Pressing post disables the button and calls
 * postData, which checks the stored user id and the reason, fills map and posts it through
 * OkGoUtil with this activity as the callback. onSuccess or onFail then either closes the screen
 * or re-enables the button.
 */
package com.example.administrator.guangjia.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChidaoActivity extends BaseActivity implements HttpCallback{


    @BindView(R.id.ed_reason)
    EditText edReason;
    @BindView(R.id.post)
    Button post;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_chidao);
            ButterKnife.bind(this);

            setTitle("请说明原因","原因");
            tv_right.setVisibility(View.INVISIBLE);
            Intent intent=getIntent();
            // Extras absent from the Intent come back null and replace the empty-string defaults;
            // they are put into the request as they are.
            longitude=intent.getStringExtra("longitude");
            latitude=intent.getStringExtra("latitude");
            infold=intent.getStringExtra("infold");
            address=intent.getStringExtra("address");
            type=intent.getStringExtra("type");
            stu=intent.getStringExtra("status");
            owner=intent.getStringExtra("owner");
        Log.i("getdata",longitude+latitude+address+type+stu);

            post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled before posting so repeated taps cannot send the check-in twice;
                    // every rejected or failed path re-enables it.
                    post.setClickable(false);

                    postData();
                }
            });

        }
//迟到签到


        //获取位置
        private LocationManager lm;
        private int READ_PHONE_STATE = 153;
        String longitude = "";
        String latitude = "";
        String address = "";
        String type = "";
        String stu = "";
        String infold="";
        String owner="";
        /**
         * Records whether GPS was on at submit time; it only chooses which success message is
         * shown.
         */
        boolean ok = false;
        String tag="迟到";
    /**
     * Reused for every submission and cleared first, so no value from an earlier attempt remains.
     */
    Map<String, String> map = new HashMap<String, String>();
        public  void postData(){
                lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Log.i(tag,"迟到签到ok  "+ok);
                String id = SpUtil.getString(ChidaoActivity.this, "userId", "");

                // SpUtil defaults userId to an empty string, so a missing login reaches the else
                // branch and shows the session-expired toast.
                if (id!=null&&id.length()!=0) {
                    // The reason is trimmed first, so input made only of spaces counts as empty
                    // and blocks the request.
                    if (MyTextUtil.isEmpty(edReason.getText().toString().trim())) {
                        ToastUtil.showToast("请说明原因");
                        post.setClickable(true);
                        return;
                    }
                    int groupId = SpUtil.getInt(ChidaoActivity.this, "groupId", 0);
                    map.clear();
                    map.put("address",address);
                    map.put("deviceToken",device_token);
                    map.put("deviceType","android");
                    map.put("groupId",""+groupId);
                    // The infold extra is sent under the key infoId.
                    map.put("infoId",""+infold);
                    map.put("longitude", longitude);
                    map.put("latitude", latitude);
                    map.put("owner",owner);
                    map.put("reason",edReason.getText().toString().trim());
                    map.put("status",stu);
                    map.put("type",type);
                    map.put("userId",id);
                    map.put("verCode", UrlUtil.code);

                    // Request code 0 comes back as requestCode in onSuccess, which does not check
                    // it.
                    OkGoUtil.postHttp(0, UrlUtil.qiandao,map,this);

                } else {
                    ToastUtil.showToast("登录失效");
                    post.setClickable(true);

                }

            }




    @Override
    public void onSuccess(int requestCode, String json) {

        dismissProgressDialog();
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // Code 1 closes the screen and leaves post disabled; any other code re-enables it and
            // shows the server's msg.
            if (code == 1) {
                if (ok) {
                    ToastUtil.showToast("签到成功，可以关闭gps了，避免手机耗电");
                } else {
                    ToastUtil.showToast("签到成功");
                }
                finish();
            }else{
                post.setClickable(true);
                ToastUtil.showToast(msg);

            }

        } catch (
                JSONException e)

        {
            e.printStackTrace();
            post.setClickable(true);
            ToastUtil.showToast("网络偷懒了");
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
        post.setClickable(true);

        dismissProgressDialog();
    }
}
