package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** The war zone's staff on duty (战区在职列表), opened from member management for one member. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTeamListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void listsTheWarZonesStaffOnDuty() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "teamId", "7");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 2);
        changeTeamList screen = AppTestSupport.open(changeTeamList.class,
                new Intent().putExtra("type", "0").putExtra("type2", "3"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/totalList");
        assertEquals("0", request.fields.get("isDel"));
        assertEquals("7", request.fields.get("teamId"));
        assertEquals("2", request.fields.get("groupId"));

        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("入职者：张三 一战区", ((TextView) first.findViewById(R.id.yy)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void theMenusStaffFiguresAskForTheTappedMember() throws Exception {
        changeTeamList screen = AppTestSupport.open(changeTeamList.class,
                new Intent().putExtra("type", "0").putExtra("type2", "0"));
        AppTestSupport.awaitRequest("/api/totalList");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2));
        AppTestSupport.clickRow(list, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        AppTestSupport.open(CheckMemberPerformanceActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("22", AppTestSupport.awaitRequest("/api/UrlCheckMemberPerformance").fields.get("userInfoId"));
    }

    @Test
    public void theLevelEightMenusPromotionEntryOpensThePromotion() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userLeave", 8);
        changeTeamList screen = AppTestSupport.open(changeTeamList.class,
                new Intent().putExtra("type", "0").putExtra("type2", "0"));
        AppTestSupport.awaitRequest("/api/totalList");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2));
        AppTestSupport.clickRow(list, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 升降职
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(promoteShenhe.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("infoId"));
    }

    @Test
    public void theOwnGroupsTabAsksForTheUsersGroup() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 2);
        getChangeTeanList screen = AppTestSupport.open(getChangeTeanList.class, new Intent());
        AppTestSupport.awaitRequest("/api/totalList");
        AppTestSupport.startServer();
        ((RadioButton) screen.findViewById(R.id.rb_1)).setChecked(true);
        assertEquals("2", AppTestSupport.awaitRequest("/api/totalList").fields.get("groupId"));
    }

    @Test
    public void theGeneralManagerMovesAMemberToATeamOfHisOwnGroup() throws Exception {
        LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000026");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.is_read_policy_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppTestSupport.idleUntil(login::isFinishing));

        changeTeam screen = AppTestSupport.open(changeTeam.class,
                new Intent().putExtra("infoId", "21").putExtra("teamName", "一战区"));
        AppTestSupport.click(screen.findViewById(R.id.line_team));
        TeamBean team = new TeamBean();
        team.setTeamId(62);
        team.setTeamName("东区二队");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("TeamBean", team));
        ((EditText) screen.findViewById(R.id.ed1)).setText("调往东区二队");
        AppTestSupport.click(screen.findViewById(R.id.btn_quite));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/changeTeams");
        assertEquals("21", sent.fields.get("infoId"));
        assertEquals("62", sent.fields.get("teamId"));
        assertEquals("2", sent.fields.get("groudId"));
        assertEquals("华东集团军", sent.fields.get("groupName"));
    }

    @Test
    public void otherStaffMoveAMemberToThePickedTeam() throws Exception {
        changeTeam screen = AppTestSupport.open(changeTeam.class,
                new Intent().putExtra("infoId", "21").putExtra("teamName", "一战区"));
        AppTestSupport.click(screen.findViewById(R.id.line_team));
        TeamBean team = new TeamBean();
        team.setTeamId(13);
        team.setTeamName("华东二战区");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("TeamBean", team));
        ((EditText) screen.findViewById(R.id.ed1)).setText("调往华东二战区");
        Thread.sleep(1100); // the send button ignores a second tap within a second
        AppTestSupport.click(screen.findViewById(R.id.btn_quite));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/changeTeams");
        assertEquals("13", sent.fields.get("teamId"));
        assertEquals("华东二战区", sent.fields.get("teamName"));
    }
}
