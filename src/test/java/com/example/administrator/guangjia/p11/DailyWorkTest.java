package com.example.administrator.guangjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A member's daily work records (每日任务) of one kind, as the team's task screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
    }

    @Test
    public void contactRecordsListedByChannel() throws Exception {
        RenwuListActivity list = AppTestSupport.open(RenwuListActivity.class,
                new Intent().putExtra("type", "tx").putExtra("mid", "1005"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/renwulist");
        assertEquals("tx", asked.fields.get("type"));
        assertEquals("1005", asked.fields.get("memberId"));
        assertEquals("通讯类", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());

        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        assertEquals(3, RuleTest.rows(lv));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("商务通", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("共3条数据", ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
    }
}
