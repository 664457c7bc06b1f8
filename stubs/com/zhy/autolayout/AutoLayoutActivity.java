/*
 * Stand-in for the AutoLayout screen-adaptation activity that base/BaseActivity extends: a plain
 * AppCompatActivity (views keep the sizes their layouts give).
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
