/*
 * Shows a recruitment form screen whose views are bound into fields; on creation it inflates the
 * layout, binds the fields, sets the title texts and makes the ID-number row visible. A tap on the
 * tv_baseright view opens TeamRecruitmentList, while taps on the head image reach onClick but fall
 * into the default branch and do nothing.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TeamRecruitmentActivity extends BaseActivity {
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.edit_title)
    MaterialEditText editTitle;
    @BindView(R.id.edit_idnumber)
    MaterialEditText editIdnumber;
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.edit_people)
    MaterialEditText editPeople;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.line_idnumber)
    LinearLayout lineIdnumber;
    @BindView(R.id.line_recement)
    LinearLayout lineRecement;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // content, and intview after it relies on lineIdnumber already being non-null.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("战区招聘","列表");
        lineIdnumber.setVisibility(View.VISIBLE);
    }
    /**
     * Both ids are wired to this method by the binding class; the switch is keyed on the clicked
     * view's id, so a newly wired clickable id also needs its own case here.
     */
    @OnClick({R.id.tv_baseright, R.id.image_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                startActivity(new Intent(this, TeamRecruitmentList.class));
                break;
            default:
                break;
        }
    }
}
