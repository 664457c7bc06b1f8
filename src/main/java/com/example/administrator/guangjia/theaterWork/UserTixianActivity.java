/*
 * Shows a detail screen from the recruitment2 layout and adjusts which parts of it are visible.
 * onCreate sets the layout, has ButterKnife fill the annotated view fields, then intView hides the
 * head image and shows the ID-card row and the button row. Nothing else is loaded or wired here,
 * so the text views keep whatever the layout defines.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.view.LoadMoreListView;

/**
 * 提现
 */

public class UserTixianActivity extends BaseActivity {
    /**
     * Each annotated field stays null until ButterKnife.bind runs, and goes back to null when the
     * binding's unbind is called.
     */
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.edit_title)
    TextView editTitle;
    @BindView(R.id.edit_tell)
    TextView editTell;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.edit_creattime)
    TextView editCreattime;
    @BindView(R.id.lintime2)
    LinearLayout lintime2;
    @BindView(R.id.edit_people)
    TextView editPeople;
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.edit_iccard)
    TextView editIccard;
    @BindView(R.id.line_idcard)
    LinearLayout lineIdcard;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.nopass)
    Button nopass;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment2);
        // Binding must follow setContentView, because the lookups search the view tree that call
        // created. Bound fields are used in intView right after.
        ButterKnife.bind(this);
        intView();


    }

    /**
     * Runs only after binding; called any earlier, every field here would still be null.
     */
    private void intView() {
        imageHead.setVisibility(View.GONE);
        lineIdcard.setVisibility(View.VISIBLE);
        lineBtn.setVisibility(View.VISIBLE);
    }

}
