package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PriceDetailBean2;

/**
 * 粉剂 / 外服粉剂的用药时间单位选择：按月或按天。选好后以 RESULT_OK 把一个只填了
 * typeTime（0 月，1 天）的 PriceDetailBean2 放在 "MedicineBean" 里带回 PriceActivity。
 */
public class SavaTypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sava_type);
        setTitle("用药时间单位", "");
        findViewById(R.id.btn_type_month).setOnClickListener(this);
        findViewById(R.id.btn_type_day).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PriceDetailBean2 bean = new PriceDetailBean2();
        bean.setTypeTime(v.getId() == R.id.btn_type_day ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtra("MedicineBean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
