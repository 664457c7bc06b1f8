package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boss's check of the zones' performance tasks: a zone's row opens that zone's staff. */
@RunWith(RobolectricTestRunner.class)
public class TeamCheckTest {

    @Test
    public void aZonesRowOpensTheTasksOfItsOwnStaff() throws Exception {
        AppTestSupport.startServer();
        AchieveCheckActivity zones = AppTestSupport.open(AchieveCheckActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/badTeamTask");
        ListView list = zones.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        assertEquals("华东二战区", AppTestSupport.rowText(list, 1, R.id.tv_teamName));
        AppTestSupport.clickRow(list, 1);
        Intent started = shadowOf(zones).getNextStartedActivity();
        assertEquals("13", started.getStringExtra("teamId"));

        AchieveCheckDetailActivity staff = AppTestSupport.open(AchieveCheckDetailActivity.class, started);
        assertEquals("13", AppTestSupport.awaitRequest("/api/badTaskDetail").fields.get("teamId"));
        ListView rows = staff.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2));
        assertEquals("赵六13800000005", AppTestSupport.rowText(rows, 0, R.id.tv_name));
    }
}
