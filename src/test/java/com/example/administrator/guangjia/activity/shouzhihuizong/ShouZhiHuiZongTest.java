package com.example.administrator.guangjia.activity.shouzhihuizong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import java.time.Duration;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The income and expense summary (收支汇总), filtered by army, group, team and department. */
@RunWith(RobolectricTestRunner.class)
public class ShouZhiHuiZongTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** Chooses entry N of a spinner as the user does, and waits for the n requests it sends. */
    private static void select(NiceSpinner spinner, int position, int requests) throws Exception {
        int before = StandInServer.requestCount();
        spinner.performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(StandInServer.awaitRequests(before + requests, 5000));
        settle();
    }

    /** Lets the answers reach the main thread. */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static Map<String, String> refresh(ShouZhiHuiZongActivity screen) throws Exception {
        int before = StandInServer.requestCount();
        screen.onRefresh();
        assertTrue(StandInServer.awaitRequests(before + 1, 5000));
        return StandInServer.last("/api/url_ShouZhiHuiZong").query;
    }

    @Test
    public void aRefreshAfterAHigherFilterChangedDropsTheFiltersBelowIt() throws Exception {
        ShouZhiHuiZongActivity screen = AppTestSupport.open(ShouZhiHuiZongActivity.class, new Intent());
        assertTrue(StandInServer.awaitRequests(3, 5000));
        settle();
        NiceSpinner army = screen.findViewById(R.id.spinner_fangmainjun);
        NiceSpinner group = screen.findViewById(R.id.spinner_jituanjun);
        NiceSpinner team = screen.findViewById(R.id.spinner_zhanqu);

        select(army, 1, 2);
        select(group, 1, 2);
        select(team, 1, 2);
        select(group, 2, 2);
        Map<String, String> query = refresh(screen);
        assertEquals("32", query.get("groupId"));
        assertFalse(query.containsKey("teamId"));

        select(army, 2, 2);
        query = refresh(screen);
        assertEquals("4", query.get("armyId"));
        assertFalse(query.containsKey("groupId"));
        assertFalse(query.containsKey("teamId"));
    }
}
