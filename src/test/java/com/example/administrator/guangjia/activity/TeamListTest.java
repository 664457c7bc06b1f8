package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 战区列表: the team picker the personnel and finance screens open with type "filter". */
@RunWith(RobolectricTestRunner.class)
public class TeamListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private ListView openList(TeamListActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/getListTeam");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        return list;
    }

    @Test
    public void pickingATeamReturnsIt() throws Exception {
        TeamListActivity screen = AppTestSupport.open(TeamListActivity.class, new Intent().putExtra("type", "filter"));
        ListView list = openList(screen);
        assertNull(StandInServer.last("/api/getListTeam").fields.get("groudId"));
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.name);
        assertEquals("华东二战区", name.getText().toString());

        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TeamBean picked = (TeamBean) shadowOf(screen).getResultIntent().getSerializableExtra("TeamBean");
        assertEquals(13, picked.getTeamId());
    }

    @Test
    public void aGeneralManagerSeesOnlyTheTeamsOfTheirGroup() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 3);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 2);
        openList(AppTestSupport.open(TeamListActivity.class, new Intent().putExtra("type", "filter")));
        assertEquals("2", StandInServer.last("/api/getListTeam").fields.get("groudId"));
    }
}
