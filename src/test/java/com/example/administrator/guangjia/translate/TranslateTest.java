package com.example.administrator.guangjia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.theaterWork.TheaterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The people of a war zone (战区人员), opened from the rest check. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    public static int rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        if (a == null) return 0;
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    @Test
    public void listsTheTeamsPeople() throws Exception {
        TranslateListActivity list = AppTestSupport.open(TranslateListActivity.class, new Intent().putExtra("teamId", 12));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/inspectTeamUser");
        assertEquals("12", asked.fields.get("teamId"));
        ListView lv = list.findViewById(R.id.tran_list);
        assertTrue(AppTestSupport.idleUntil(() -> rows(lv) > 0));
        assertEquals(3, rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("张明", ((TextView) first.findViewById(R.id.rela_name_tran)).getText().toString());
        assertEquals("华东一战区", ((TextView) first.findViewById(R.id.team_name_tran)).getText().toString());
        // no team name: a dash stands in
        View third = lv.getAdapter().getView(2, null, lv);
        assertEquals("--", ((TextView) third.findViewById(R.id.team_name_tran)).getText().toString());
    }

    @Test
    public void withoutATeamTheScreenCloses() {
        TranslateListActivity list = AppTestSupport.open(TranslateListActivity.class, new Intent());
        assertTrue(list.isFinishing());
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchAfterOneWithNoMatchesAsksForTheNewName() throws Exception {
        TranslateListActivity list = AppTestSupport.open(TranslateListActivity.class, new Intent().putExtra("teamId", 12));
        AppTestSupport.awaitRequest("/api/inspectTeamUser");
        ListView lv = list.findViewById(R.id.tran_list);
        assertTrue(AppTestSupport.idleUntil(() -> rows(lv) == 3));
        list.findViewById(R.id.tv_baseright).performClick();
        SearchView search = list.findViewById(R.id.main_searchview);
        AppTestSupport.startServer();
        search.setQuery("无此人", true);
        assertEquals("无此人", AppTestSupport.awaitRequest("/api/inspectTeamUser").fields.get("realName"));
        AppTestSupport.startServer();
        search.setQuery("赵六", true);
        assertEquals("赵六", AppTestSupport.awaitRequest("/api/inspectTeamUser").fields.get("realName"));
        assertTrue(AppTestSupport.idleUntil(() -> rows(lv) == 1));
    }
}
