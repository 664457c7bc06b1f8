package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 集团军 (home › line_jituanjun): the group's teams with their performance. */
@RunWith(RobolectricTestRunner.class)
public class GroupTeamTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 2);
    }

    private ListView openList(GroupTeamActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/url30");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        return list;
    }

    @Test
    public void listsTheGroupsTeamsWithTheirTotals() throws Exception {
        GroupTeamActivity screen = AppTestSupport.open(GroupTeamActivity.class, new Intent());
        ListView list = openList(screen);
        assertEquals("2", StandInServer.last("/api/url30").fields.get("groupId"));
        assertEquals("总人数：8,总业绩：56000.0",
                ((TextView) screen.findViewById(R.id.people_number)).getText().toString());
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("华东一战区", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥ 32000.0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void queryingNeedsBothDates() throws Exception {
        GroupTeamActivity screen = AppTestSupport.open(GroupTeamActivity.class, new Intent());
        openList(screen);
        int before = StandInServer.requestCount();
        screen.findViewById(R.id.bt_query).performClick();
        assertEquals("开始结束时间不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(before, StandInServer.requestCount());
    }
}
