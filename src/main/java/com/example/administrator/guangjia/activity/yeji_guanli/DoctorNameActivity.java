/*
 * Opens the doctor-name screen: after the base setup it only inflates activity_doctor_name, and it
 * looks up no views and loads no data.
 */
package com.example.administrator.guangjia.activity.yeji_guanli;

import android.os.Bundle;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

public class DoctorNameActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_name);
    }
}
