package com.example.administrator.guangjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.manageTask.ManageTaskActivity;
import com.example.administrator.guangjia.manageTask.ManageTaskDetailActivity;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Management tasks (管理层任务): one's own list, a member's list, opening a task. */
@RunWith(RobolectricTestRunner.class)
public class ManageTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
    }

    private static ListView loaded(ManageTaskActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/listTaskSetting");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        return lv;
    }

    @Test
    public void listsOnesOwnTasksAndOpensOne() throws Exception {
        ManageTaskActivity screen = AppTestSupport.open(ManageTaskActivity.class, new Intent());
        ListView lv = loaded(screen);
        assertEquals("1001", StandInServer.last("/api/listTaskSetting").fields.get("memberId"));
        assertEquals(2, RuleTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("走访合作医院", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("2026-12-01-2026-12-31", ((TextView) first.findViewById(R.id.time)).getText().toString());

        lv.performItemClick(first, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ManageTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(401, ((ManageTaskBean) detail.getSerializableExtra("ManageTaskBean")).getUserTaskId());
    }

    @Test
    public void aTaskNotYetGivenToTheUserDoesNotOpen() throws Exception {
        ManageTaskActivity screen = AppTestSupport.open(ManageTaskActivity.class, new Intent());
        ListView lv = loaded(screen);
        assertEquals("没有此任务", RuleTest.toastOf(() -> lv.performItemClick(null, 1, 1)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theTaskCheckOpensAMembersList() throws Exception {
        ManageTaskActivity screen = AppTestSupport.open(ManageTaskActivity.class, new Intent().putExtra("mid", "1009"));
        loaded(screen);
        assertEquals("1009", StandInServer.last("/api/listTaskSetting").fields.get("memberId"));
    }
}
