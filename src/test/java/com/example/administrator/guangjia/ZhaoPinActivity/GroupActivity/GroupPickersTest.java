package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.rowText;
import static com.example.administrator.guangjia.AppTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;

/** Groups: the team picker of an army group and the army-group picker. */
@RunWith(RobolectricTestRunner.class)
public class GroupPickersTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }





    @Test
    public void teamPickerAsksForTheGroupsTeamsAndReturnsTheChosenTeam() throws Exception {
        teamListActivity picker = open(teamListActivity.class, new Intent().putExtra("type", "3"));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/getTeamType");
        assertEquals("3", sent.fields.get("superGroupId"));
        ListView lv = picker.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("东区二队", rowText(lv, 1, R.id.name));

        clickRow(lv, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        TeamBean team = (TeamBean) shadowOf(picker).getResultIntent().getSerializableExtra("TeamBean");
        assertEquals(62, team.getTeamId());
    }

    @Test
    public void armyGroupPickerSendsTheStoredGroupAndReturnsTheChosenArmyGroup() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 5);
        GroupTeanActivity picker = open(GroupTeanActivity.class, new Intent());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/groupListAltUrl");
        assertEquals("5", sent.fields.get("groupId"));
        ListView lv = picker.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 3));
        assertEquals("第三集团军", rowText(lv, 2, R.id.tv_name));

        clickRow(lv, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        TheateBean group = (TheateBean) shadowOf(picker).getResultIntent().getSerializableExtra("groupBean");
        assertEquals("第一集团军", group.getGroupName());
    }

    @Test
    public void theMemberPickerSurvivesAReplyThatIsNotJson() throws Exception {
        java.io.File api = new java.io.File(data.getRoot(), "api");
        api.mkdirs();
        java.nio.file.Files.write(new java.io.File(api, "teamPeople.json").toPath(),
                "<html>502 Bad Gateway</html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        int port = java.net.URI.create(com.example.administrator.guangjia.util.UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());

        TeamPeople picker = open(TeamPeople.class, new Intent().putExtra("teamid", "12"));
        assertEquals("12", AppTestSupport.awaitRequest("/api/teamPeople").fields.get("teamId"));
        assertEquals("网络偷懒了", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }
}
