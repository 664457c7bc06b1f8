/*
 * Builds a menu of ranking screens and shows or hides buttons by the stored "shenfeng" value (sf),
 * jobType and grade. These values are read once, when the activity object is created. initView
 * applies the visibility rules, and onClick maps each button id to the rank screen it opens,
 * passing roleId to peopleRank for the three role lists.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.peopleRank;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.theaterWork.NewTeamActivity;
import com.example.administrator.guangjia.theaterWork.WithdrawDepositActivity;
import com.example.administrator.guangjia.util.SpUtil;

//排行榜
public class Paihangbang extends BaseActivity implements View.OnClickListener {

    /**
     * These buttons are looked up with findViewById in initView; kezhang and jingli are bound by
     * ButterKnife instead.
     */
    private Button zuyuan,xinxi,keshi,paihangbang,come,remote,appoint,tixian,assist,yeji;
    @BindView(R.id.kezhang)
    Button kezhang;
    @BindView(R.id.jingli)
    Button jingli;
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 0);
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    private String jfid = SpUtil.getString(this, "jfid", "");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paihangbang);
        ButterKnife.bind(this);
        setTitle("排行榜", "");
        initView();
    }

    public void initView() {
        zuyuan = (Button) findViewById(R.id.zuyuan);
        // && binds tighter than ||, so any of the listed jobType values hides both buttons
        // whatever sf is. For example, sf 2 with jobType 10 hides kezhang and jingli, while sf 1
        // also needs grade 0 or 1.
        if (sf == 1 && (grade == 1 || grade == 0) || jobType == 1|| jobType == 10|| jobType == 20|| jobType == 30) {
            kezhang.setVisibility(View.GONE);
            jingli.setVisibility(View.GONE);
        }
        // Hides only jingli; for example, sf 1 with grade 2 keeps kezhang. A user matched by both
        // rules ends with both buttons hidden, since nothing turns them back on.
        if (sf == 1 && grade == 2  ||jobType == 2|| jobType == 11|| jobType == 21|| jobType == 31) {
            jingli.setVisibility(View.GONE);
        }

        zuyuan.setOnClickListener(this);
        kezhang.setOnClickListener(this);
        jingli.setOnClickListener(this);
        yeji = (Button) findViewById(R.id.yeji);
        yeji.setOnClickListener(this);
        xinxi = (Button) findViewById(R.id.xinxi);
        xinxi.setOnClickListener(this);
        keshi = (Button) findViewById(R.id.keshi);
        keshi.setOnClickListener(this);
        paihangbang = (Button) findViewById(R.id.paihangbang);
        paihangbang.setOnClickListener(this);
        appoint = (Button) findViewById(R.id.appoint);
        appoint.setOnClickListener(this);
        assist = (Button) findViewById(R.id.assist);
        assist.setOnClickListener(this);
        remote = (Button) findViewById(R.id.remote);
        remote.setOnClickListener(this);
        come = (Button) findViewById(R.id.come);
        come.setOnClickListener(this);
        tixian = (Button) findViewById(R.id.tixian);
        tixian.setOnClickListener(this);

        // For any sf other than 1 or 2, these four rank buttons keep their layout visibility.
        if (sf == 1 || sf == 2) {
            appoint.setVisibility(View.GONE);
            assist.setVisibility(View.GONE);
            remote.setVisibility(View.GONE);
            come.setVisibility(View.GONE);
        }
        // This rule overrides the layout both ways: paihangbang and tixian are forced visible for
        // sf 3 or 5 and hidden for every other value.
        if (sf == 3 || sf == 5) {
            paihangbang.setVisibility(View.VISIBLE);
            tixian.setVisibility(View.VISIBLE);
        } else {
            paihangbang.setVisibility(View.GONE);
            tixian.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xinxi:
                // sf 2 gets InforRankActivity; every other value, including the default 0, gets
                // InforRankActivity2.
                if (sf == 2) {
                    startActivity(new Intent(this, InforRankActivity.class));
                } else {
                    startActivity(new Intent(this, InforRankActivity2.class));
                }
                break;
            case R.id.kezhang:
                // The roleId values are zuyuan 1, kezhang 2 and jingli 3, passed as strings.
                startActivity(new Intent(this, peopleRank.class).putExtra("roleId","2"));
                break;
            case R.id.zuyuan:
                startActivity(new Intent(this, peopleRank.class).putExtra("roleId","1"));
                break;
            case R.id.jingli:
                startActivity(new Intent(this, peopleRank.class).putExtra("roleId","3"));
                break;
            case R.id.yeji:
                startActivity(new Intent(this, AchieveRankActivity2.class));
                break;
            case R.id.keshi:
                startActivity(new Intent(this, DepartRankActivity.class));
                break;

            case R.id.appoint:
                startActivity(new Intent(this, AppointRankActivity.class));
                break;

            case R.id.assist:
                startActivity(new Intent(this, AssistRankActivity.class));
                break;

            case R.id.remote:
                startActivity(new Intent(this, RemoteRankActivity.class));
                break;

            case R.id.come:
                startActivity(new Intent(this, ComeRankActivity.class));
                break;

            case R.id.paihangbang:
                startActivity(new Intent(this, NewTeamActivity.class));
                break;
            case R.id.tixian:
                // Repeats the sf check from initView, so a click on tixian opens the withdrawal
                // screen only for sf 3 or 5.
                if (sf == 3 || sf == 5) {
                    startActivity(new Intent(this, WithdrawDepositActivity.class));
                }
                break;
        }
    }
}
