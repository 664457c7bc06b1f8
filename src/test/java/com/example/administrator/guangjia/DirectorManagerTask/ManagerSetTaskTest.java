package com.example.administrator.guangjia.DirectorManagerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A group's and an army's tasks (ManagerSetTaskActivity, DirectorSetTaskActivity): deleting their rows. */
@RunWith(RobolectricTestRunner.class)
public class ManagerSetTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void twoRowsDeletedBeforeEitherAnswerBothLeaveTheList() throws Exception {
        ManagerSetTaskActivity screen = AppTestSupport.open(ManagerSetTaskActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.general_manager);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));

        // both taps come before the first answer is shown
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_task).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_task).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 0));
        assertEquals(2, StandInServer.requests().stream().filter(r -> r.path.endsWith("/api/delGroupTask")).count());
    }

    @Test
    public void twoArmyTasksDeletedBeforeEitherAnswerBothLeaveTheList() throws Exception {
        DirectorSetTaskActivity screen = AppTestSupport.open(DirectorSetTaskActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.general_manager);
        // the screen loads its list in onCreate and again in onResume: both answers come first
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream().filter(r -> r.path.endsWith("/api/listArmyTask")).count() == 2));
        AppTestSupport.awaitRequest("/api/listArmyTask");
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));

        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_task).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_task).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 0));
    }
}
