/*
 * Shows a recruitment list screen: it inflates the layout, binds the list, swipe-refresh, input
 * and placeholder views, sets a title whose right-hand text is a single space, and then shows a
 * loading dialog.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class TeamRecruitmentList extends BaseActivity {
    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.ed_addhostital)
    EditText edAddhostital;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // Binding needs the content view set first, since the fields are looked up in it.
        ButterKnife.bind(this);
        intView();
        showProgressDialog("正在加载");
    }

    private void intView() {
        setTitle("招聘列表", " ");
    }
}
