/*
 * Shows the activity_doctor_name2 layout and looks up its load-more list without filling it or
 * sending any request.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class DoctorNameActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_name2);
        LoadMoreListView view = (LoadMoreListView) findViewById(R.id.sh_doctor_name);
    }

}
