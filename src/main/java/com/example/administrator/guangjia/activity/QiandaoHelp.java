/*
 * Shows the static help layout under a "帮助" title with the right-hand title button hidden.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

public class QiandaoHelp extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qdhelp);
        setTitle("帮助", "帮助");
        // INVISIBLE hides the button but keeps its space in the title bar.
        tv_right.setVisibility(View.INVISIBLE);
    }
}
