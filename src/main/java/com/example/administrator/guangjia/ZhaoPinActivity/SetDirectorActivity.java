/*
 * Lets the user pick a member and then set or clear that member's director level. Tapping
 * ll_selector opens RenwuBossGetzyActivity with type setDirector, and a result with result code
 * 300 stores the returned id in memberId and shows the name. The set and cancel buttons post the
 * shared identity map to UrlUtil.add_dongshi with userLeave "8" or "0", and the response is only
 * logged.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuBossGetzyActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class SetDirectorActivity extends BaseActivity implements HttpCallback{
    @BindView(R.id.tv_name)
    TextView mTvName;

    private String memberId;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setdirector);
        ButterKnife.bind(this);
        setTitle("设置董事", "");
        String id = SpUtil.getString(this, "userId", "");
        // map is initialized at its declaration, which runs before onCreate, so these puts are
        // safe from a null map.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
    }

    /**
     * Shared by both requests; each button overwrites memberId and userLeave before posting, so
     * only the latest values are sent.
     */
    private Map<String, String> map = new HashMap<>();
    @OnClick({R.id.ll_selector, R.id.btn_set, R.id.btn_cancel})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selector:
                startActivityForResult(new Intent(this,RenwuBossGetzyActivity.class).putExtra("type","setDirector"),300);
                break;
            case R.id.btn_set:
                // memberId is null until a member has been picked, so nothing is sent before then.
                if (memberId == null) break;
                map.put("memberId", memberId);
                map.put("userLeave", "8");
                OkGoUtil.postHttp(0, UrlUtil.add_dongshi, map, this);
                break;
            case R.id.btn_cancel:
                if (memberId == null) break;
                map.put("memberId", memberId);
                map.put("userLeave", "0");
                OkGoUtil.postHttp(0, UrlUtil.add_dongshi, map, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Matches on resultCode rather than requestCode, so the picker must finish with result
            // code 300.
            switch (resultCode) {
                case 300:
                    memberId = data.getStringExtra("id");
                    mTvName.setText(data.getStringExtra("name") + data.getStringExtra("userName"));
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The callback may arrive off the main thread, so the response is logged inside
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("hhhhhhhhhh", "run: "+json );
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {

    }
}
