/*
 * Shows the rejection screen. Its header's right text opens Leaveoffice_SH_Activity; the quit
 * button is bound but has no action.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

public class Leaveoffice_noPassActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.btn_quite)
    Button btnQuite;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaveoffice_nopass);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        // Passes the screen title and the right-header label to BaseActivity's two-argument
        // setTitle.
        setTitle("驳回", "审核列表");
    }


    /**
     * One handler serves both bound views and branches on the clicked id.
     */
    @OnClick({R.id.tv_baseright, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // This starts the list screen without calling finish(), so this screen stays on
                // the back stack below it.
                Intent intent = new Intent(this, Leaveoffice_SH_Activity.class);
                startActivity(intent);
                break;
            // Tapping the quit button does nothing; the case only matches the id.
            case R.id.btn_quite:
                break;
        }
    }
}
