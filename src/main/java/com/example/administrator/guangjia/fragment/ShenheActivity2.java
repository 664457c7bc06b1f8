/*
 * An activity that only runs BaseActivity's onCreate; it sets no layout and adds no behaviour of
 * its own.
 */
package com.example.administrator.guangjia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.administrator.guangjia.base.BaseActivity;

public class ShenheActivity2 extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
