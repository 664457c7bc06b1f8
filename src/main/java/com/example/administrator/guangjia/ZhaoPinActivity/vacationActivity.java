/*
 * Screen that shows the activity_vacation layout with a description field and a button, and sets
 * its title. It binds both views, but no click handler or network call is attached in this class.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

public class vacationActivity extends BaseActivity {
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.btn_quite)
    Button btnQuite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation);
        // Binding happens after setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        setTitle("调休","");
    }
}
