/*
 * Shows the activity_jiyeds layout and sets the title through BaseActivity's one-argument
 * setTitle; it loads no data and handles no input.
 */
package com.example.administrator.guangjia.fragment;

import android.os.Bundle;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

public class TixianActiviy extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyeds);
        initView();
    }

    private void initView() {
        setTitle("招聘余额列表");
    }
}
