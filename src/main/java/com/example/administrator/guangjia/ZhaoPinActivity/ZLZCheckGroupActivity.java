/*
 * Lets the user choose one team or one staff member as the filter for ZLZActivity, or go straight
 * to the whole group. The team and staff pickers are started for result with codes 100 and 200.
 * onActivityResult stores the pick in type and id, and each pick blanks the other's label, so only
 * the latest choice is used. The commit buttons then start ZLZActivity with type and id extras,
 * which it maps to its groupId, teamId or memberId filter.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.teamListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GroupStaffBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;

public class ZLZCheckGroupActivity extends BaseActivity {
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_renYuan)
    TextView mTvRenYuan;
    @BindView(R.id.btn_commit2)
    Button mBtnCommit2;
    @BindView(R.id.ll_team)
    LinearLayout mLlTeam;
    @BindView(R.id.ll_renYuan)
    LinearLayout mLlRenYuan;
    /**
     * roleId and groupId are read from SpUtil in onCreate, with 0 and -1 when nothing is stored.
     */
    private int roleId;
    private int groupId;
    private TeamBean teamBean;
    /**
     * type and id stay null until a picker returns a result; btn_commit checks type before using
     * them.
     */
    private String type;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlz_check_group);
        ButterKnife.bind(this);
        setTitle("选择组员", "");
        roleId = SpUtil.getInt(this, "shenfeng", 0);
        groupId = SpUtil.getInt(this, "groupId", -1);
        // When roleId is 2, the team row and the group button are shown whatever groupId holds;
        // for other roles they keep their layout visibility.
        if (roleId == 2 && groupId > 0) {

            mLlTeam.setVisibility(View.VISIBLE);
            mBtnCommit2.setVisibility(View.VISIBLE);
        } else if (roleId == 2) {
            mLlTeam.setVisibility(View.VISIBLE);
            mBtnCommit2.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.ll_team, R.id.ll_renYuan, R.id.btn_commit, R.id.btn_commit2})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.ll_team:
                // groupId goes to the team list as a string "type" extra, so an unset value is
                // passed as "-1".
                startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", String.valueOf(groupId)), 100);
                break;
            case R.id.ll_renYuan:
                // Role 2 opens the staff list in "team" mode and every other role in "group" mode;
                // both return under request code 200.
                if (roleId == 2) {
                    startActivityForResult(new Intent(this, GroupStaffListActivity.class).putExtra("type", "team"), 200);
                } else {
                    startActivityForResult(new Intent(this, GroupStaffListActivity.class).putExtra("type", "group"), 200);
                }
                break;
            case R.id.btn_commit2:
                // The group-wide list uses the stored groupId directly, so no picker is needed.
                startActivity(new Intent(this, ZLZActivity.class).putExtra("type", "group").putExtra("id", String.valueOf(groupId)));
                break;
            case R.id.btn_commit:
                // Pressing commit before any pick only shows a toast.
                if (type == null) {
                    ToastUtil.showToast("请选择战区或人员");
                } else {
                    startActivity(new Intent(this, ZLZActivity.class).putExtra("type", type).putExtra("id", id));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when a picker closes without a result, so the previous selection is kept.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    teamBean = (TeamBean) data.getSerializableExtra("TeamBean");
                    mTvTeam.setText(teamBean.getTeamName());
                    mTvRenYuan.setText("");
                    // For example, teamId 7 gives type "team" and id "7", which ZLZActivity sends
                    // as teamId=7.
                    type = "team";
                    id = String.valueOf(teamBean.getTeamId());
                    Log.e("fffffffff", "onActivityResult: "+teamBean.getTeamId() );
                    break;
                case 200:
                    GroupStaffBean.InfoBean g = (GroupStaffBean.InfoBean) data.getSerializableExtra("groupStaffBean");
                    String mid = String.valueOf(g.getMemberId());
                    mTvTeam.setText("");
                    mTvRenYuan.setText(g.getUserName());
                    // The member id becomes the string id with type "staff", which ZLZActivity
                    // sends as memberId.
                    id = String.valueOf(mid);
                    type = "staff";
                    break;
            }
        }
    }
}
