/*
 * Shows a set of tappable categories for one patient and launches AddAchieveActivity for the one
 * tapped. The patient's pid and sname come from the launching Intent, along with sId and sName.
 * onCreate builds a single shared Intent that carries pid and sname. Each tap then writes a
 * treatId, plus sId and sName, onto that same Intent before starting it. Because putExtra replaces
 * a value stored under the same key, only the latest treatId is ever sent. The right-hand title
 * text opens MoreActivity instead, using a fresh Intent.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.MoreActivity;
import com.example.administrator.guangjia.base.BaseActivity;

public class Guanli extends BaseActivity {

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.guahao)
    TextView guahao;
    @BindView(R.id.goutongfei)
    TextView goutongfei;
    @BindView(R.id.yizhu)
    TextView yizhu;
    @BindView(R.id.yuanchengchu)
    TextView yuanchengchu;
    @BindView(R.id.yuanchengfu)
    TextView yuanchengfu;
    @BindView(R.id.laiyuanchu)
    TextView laiyuanchu;
    @BindView(R.id.laiyuanfu)
    TextView laiyuanfu;
    @BindView(R.id.youjifuzhen)
    TextView youjifuzhen;
    @BindView(R.id.btn_laiyuanfu)
    Button btn_laiyuanfu;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.yuanchen)
    TextView yuanchen;
    @BindView(R.id.menzhen)
    TextView menzhen;
    /**
     * Shared launch Intent, created in onCreate; onViewClicked relies on onCreate having run first
     * or this is still null.
     */
    private Intent intent;
    private String pid, sname;
    /**
     * Falls back to 0 when the caller put no int extra under "sId".
     */
    private int sId;
    private String sName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanli);
        ButterKnife.bind(this);
        setTitle("处理业绩","更多");
        //得到这个病人的唯一标识
        pid = getIntent().getStringExtra("pid");
        sname = getIntent().getStringExtra("sname");
        sId = getIntent().getIntExtra("sId",0);
        sName = getIntent().getStringExtra("sName");
        // Built once here, so pid and sname stay fixed for every launch while the per-tap extras
        // are overwritten in place.
        intent = new Intent(Guanli.this,AddAchieveActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("sname",sname);
    }

    @OnClick({R.id.guahao, R.id.goutongfei, R.id.yizhu, R.id.yuanchengchu, R.id.yuanchengfu, R.id.laiyuanchu, R.id.laiyuanfu, R.id.youjifuzhen,R.id.btn_laiyuanfu,R.id.yuanchen,R.id.menzhen})
    public void onViewClicked(View view) {
        // Each case maps one view to a treatId string: guahao "6", goutongfei "7", yizhu "5",
        // yuanchengchu "1", yuanchengfu "2", laiyuanchu "3", laiyuanfu "4", youjifuzhen "8",
        // yuanchen "10", menzhen "11". For example, tapping guahao and then yizhu first launches
        // with "6" and then with "5", because the second putExtra replaces the first.
        switch (view.getId()) {
            case R.id.guahao:
                intent.putExtra("treatId","6");
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                startActivity(intent);
                break;
            case R.id.goutongfei:
                intent.putExtra("treatId","7");
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                startActivity(intent);
                break;
            case R.id.yizhu:
                intent.putExtra("treatId","5");
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                startActivity(intent);
                break;
            case R.id.yuanchengchu:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","1");
                startActivity(intent);
                break;
            case R.id.yuanchengfu:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","2");
                startActivity(intent);
                break;
            case R.id.laiyuanchu:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","3");
                startActivity(intent);
                break;
            case R.id.laiyuanfu:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","4");
                startActivity(intent);
                break;
            case R.id.youjifuzhen:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","8");
                startActivity(intent);
                break;
            // This case starts nothing. It only hides btn_laiyuanfu and sets laiyuanfu and
            // youjifuzhen to VISIBLE; the sId and sName it puts simply ride along on the next
            // launch.
            case R.id.btn_laiyuanfu:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                btn_laiyuanfu.setVisibility(View.GONE);
                laiyuanfu.setVisibility(View.VISIBLE);
                youjifuzhen.setVisibility(View.VISIBLE);
                break;
            case R.id.yuanchen:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","10");
              startActivity(intent);
                break;
            case R.id.menzhen:
                intent.putExtra("sId",sId);
                intent.putExtra("sName",sName);
                intent.putExtra("treatId","11");
                startActivity(intent);
                break;
        }
    }

    /**
     * A no-argument overload bound only to tv_baseright, so it does not collide with the
     * View-taking handler above.
     */
    @OnClick(R.id.tv_baseright)
    public void onViewClicked() {
        // This local Intent shadows the shared field, so no treatId or sId from earlier taps
        // reaches MoreActivity; only pid and sname are passed.
        Intent intent = new Intent(Guanli.this,MoreActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("sname",sname);
        startActivity(intent);
    }
}
