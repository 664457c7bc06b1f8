/*
 * Activity that only calls the base onCreate; it sets no layout, title or views of its own.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.administrator.guangjia.base.BaseActivity;

public class zuyaunRankActivity extends BaseActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
