/*
 * Lets the user choose either a team or a single staff member, then opens HuiFangCheckListActivity
 * with a "type" and an "id" extra for that choice. Role and group id come from SpUtil and decide
 * whether the team row and the whole-group button are shown. The team and staff rows open pickers
 * with request codes 100 and 200, and onActivityResult records the pick in type and id. Each pick
 * clears the other label, so only the latest choice is shown and submitted.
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

public class HuiFangCheckActivity extends BaseActivity {
    /**
     * -1 when no group id is stored, which the onCreate check treats as "no group".
     */
    private int groupId;
    private int roleId;
    private TeamBean teamBean;
    /**
     * Null until a picker returns a result; btn_commit uses this to know whether anything was
     * chosen.
     */
    private String type;
    private String id;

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

    @OnClick({R.id.btn_commit2, R.id.ll_team, R.id.btn_commit, R.id.ll_renYuan})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit2:
                // Submits the whole group by its stored id, without any picker choice.
                startActivity(new Intent(this, HuiFangCheckListActivity.class)
                        .putExtra("type", "group")
                        .putExtra("id", String.valueOf(groupId))
                );
                break;
            case R.id.ll_team:
                startActivityForResult(new Intent(this, teamListActivity.class)
                        .putExtra("type", String.valueOf(groupId)), 100);
                break;
            case R.id.ll_renYuan:
                // Role 2 asks the staff picker for its "team" list, every other role for the
                // "group" list.
                if (roleId == 2) {
                    startActivityForResult(new Intent(this, GroupStaffListActivity.class).putExtra("type", "team"), 200);
                } else {
                    startActivityForResult(new Intent(this, GroupStaffListActivity.class).putExtra("type", "group"), 200);
                }
                break;
            case R.id.btn_commit:
                if (type == null) {
                    ToastUtil.showToast("请选择战区或人员");
                } else {
                    startActivity(new Intent(this, HuiFangCheckListActivity.class)
                            .putExtra("type", type)
                            .putExtra("id", id)
                    );
                }

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_check);
        ButterKnife.bind(this);
        setTitle("选择组员", "");
        roleId = SpUtil.getInt(this, "shenfeng", 0);
        groupId = SpUtil.getInt(this, "groupId", -1);
        // Role 2 with, say, groupId 5 shows the team row and group button; role 2 with the default
        // -1 hides them; other roles keep the layout's own visibility.
        if (roleId == 2 && groupId > 0) {
            mLlTeam.setVisibility(View.VISIBLE);
            mBtnCommit2.setVisibility(View.VISIBLE);
        } else if (roleId == 2) {
            mLlTeam.setVisibility(View.GONE);
            mBtnCommit2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, e.g. on back, and then the
        // earlier choice is kept.
        if (data != null) {

            switch (requestCode) {
                case 100:
                    // Expects the team picker to return a serialized TeamBean under "TeamBean".
                    teamBean = (TeamBean) data.getSerializableExtra("TeamBean");
                    mTvTeam.setText(teamBean.getTeamName());
                    mTvRenYuan.setText("");
                    type = "team";
                    id = String.valueOf(teamBean.getTeamId());
                    Log.e("fffffffff", "onActivityResult: " + teamBean.getTeamId());
                    break;
                case 200:
                    // Expects the staff picker to return a serialized GroupStaffBean.InfoBean
                    // under "groupStaffBean"; the member id becomes the submitted id.
                    GroupStaffBean.InfoBean groupStaffBean = (GroupStaffBean.InfoBean) data.getSerializableExtra("groupStaffBean");
                    String staffName = groupStaffBean.getUserName();
                    String staffId = String.valueOf(groupStaffBean.getMemberId());
                    mTvTeam.setText("");
                    mTvRenYuan.setText(staffName);
                    id = String.valueOf(staffId);
                    type = "staff";
                    break;
            }

        }
    }
}
