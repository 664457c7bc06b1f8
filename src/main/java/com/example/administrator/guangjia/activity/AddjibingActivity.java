/*
 * Screen that adds one named entry of a category fixed by the Intent extra "type". The value "ill"
 * selects title "添加疾病" and category "disease"; anything else selects "添加职业" and "work". The right
 * title button runs `postData`. It rejects a blank name and posts the category and name to
 * `UrlUtil.addfrom`, the same endpoint and parameter set `AddfromActivity` uses. A code-1 reply
 * closes the screen.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

/**
 * 添加疾病职业
 */

public class AddjibingActivity extends BaseActivity {


    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * The initial value is always overwritten in `onCreate`, which picks "disease" or "work" from
     * the extra.
     */
    String typename = "disease";
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addjibing);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The match is exact and case-sensitive: only "ill" gives "disease", and every other
        // string gives "work".
        if(type.equals("ill")){
            setTitle("添加疾病","保存");
            typename = "disease";
        }else {
            setTitle("添加职业","保存");
            typename = "work";
        }

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postData();
            }
        });

    }


    public void postData() {
        // Trimming first means a name of only spaces is rejected with the toast.
        if (edName.getText().toString().trim().trim().length() < 1) {
            ToastUtil.showToast("名称不可为空");
        } else {
            String id = SpUtil.getString(this,"userId","");
            // The category is sent as "type" and the trimmed name as "value", together with the
            // user id, verCode, device token and "android".
            OkHttpClientManager.postAsyn(UrlUtil.addfrom, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("userId", id), new OkHttpClientManager.Param("verCode", UrlUtil.code), new OkHttpClientManager.Param("deviceToken", device_token), new OkHttpClientManager.Param("type", typename), new OkHttpClientManager.Param("value", edName.getText().toString().trim()), new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                @Override
                public void onError(Request request, Exception e) {
                    // Request failures are only logged; the form stays open with no message.
                    Log.i("111", e.toString());
                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    Log.i("111", String.valueOf(response));
                        // There are three outcomes: code 1 toasts success and closes, any other
                        // non-null reply toasts the server's message, and a null reply toasts a
                        // fixed text. Only the first leaves the screen.
                        if (response != null && response.getCode() == 1 ) {
                            ToastUtil.showToast("添加成功");
                            AddjibingActivity.this.finish();

                        } else if(response != null){
                            ToastUtil.showToast(""+response.getMsg());
                        }else {
                            ToastUtil.showToast("response is null");
                        }

                }
            });

        }

    }
}
