/*
 * Shows the linked registration-fee screen by inflating its layout; onCreate wires no data,
 * requests or listeners.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.guangjia.R;

/**
 * 关联挂号费 界面
 */
public class GuanLianGuaHaoFeiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_gua_hao_fei);
    }
}
