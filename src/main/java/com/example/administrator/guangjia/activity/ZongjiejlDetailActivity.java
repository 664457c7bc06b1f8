/*
 * Shows a saved work summary read-only, reusing the entry layout activity_zongjie_jl. It reads the
 * summary id from the "id" extra, posts it as msId to UrlUtil.zjdetail, and writes the returned
 * experience text into the disabled field.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.Newzlzjinfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

public class ZongjiejlDetailActivity extends BaseActivity {

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.next)
    TextView next;

    /**
     * Holds the msId received from the entry screen; it is the only per-summary value sent to the
     * server.
     */
    String jsid="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zongjie_jl);
        ButterKnife.bind(this);

        // The caller must put this extra as a String, since getStringExtra is used.
        jsid=getIntent().getStringExtra("id");
        initView();
        initData();
        // Hides the submit button from the shared layout, because nothing is sent from this
        // screen.
        next.setVisibility(View.GONE);
    }

    public void initView() {
        setTitle("工作总结","个人总结");
        // INVISIBLE rather than GONE, so the title row keeps its layout while the right-hand link
        // cannot be seen or tapped.
        tv_right.setVisibility(View.INVISIBLE);
        ed1.setEnabled(false);
    }

    public void initData(){

        String id = SpUtil.getString(this,"userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.zjdetail, new OkHttpClientManager.Param[] {
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("msId", jsid),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android")
        }, new OkHttpClientManager.ResultCallback<Newzlzjinfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("111",""+e.toString());
                ToastUtil.showToast("请求失败");
            }
            @Override
            public void onResponse(final Newzlzjinfo response) {
                Log.i("JZRLIST",""+response.toString());
                if (response.getCode()==1){
                    // On success the field is filled with the stored text; on failure it stays
                    // empty and a toast shows the server's msg.
                    ed1.setText(""+response.getInfo().getExperience());
                }else {
                    ToastUtil.showToast("请求失败"+response.getMsg());
                }
            }
        });
    }
}
