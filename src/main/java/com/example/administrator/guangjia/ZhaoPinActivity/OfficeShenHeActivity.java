/*
 * Shows a screen whose layout holds a back image, a title, a load-more list inside a
 * swipe-to-refresh container and a no-data image. onCreate only inflates office_sh and binds those
 * five views, leaving them empty and without listeners.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class OfficeShenHeActivity extends BaseActivity {

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_sh);
        // Binding must follow setContentView, because the lookups search the layout just inflated.
        ButterKnife.bind(this);
    }
}
