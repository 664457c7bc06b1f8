/*
 * Builds an A_pic when the screen is created and logs the value of its getInfo under a test tag.
 * Any exception from either step is caught and shown as a short toast instead of ending the
 * activity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.util.ToastUtil;

public class DemoActivity extends BaseActivity {


    A_pic pic;
    String msg = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            pic = new A_pic();
            Log.i("测试", "msg---" + pic.getInfo());
        } catch (Exception e) {
            ToastUtil.showToast("有空数据");
        }
    }
}
