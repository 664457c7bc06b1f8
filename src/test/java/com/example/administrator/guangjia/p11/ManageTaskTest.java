package com.example.administrator.guangjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void deletingARecordOfATaskRemovesIt() throws Exception {
        ManageTaskBean task = new ManageTaskBean();
        task.setUserTaskId(401);
        ManageTaskDetailActivity screen = AppTestSupport.open(ManageTaskDetailActivity.class,
                new Intent().putExtra("ManageTaskBean", task));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        int shown = rv.getAdapter().getItemCount();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1101", AppTestSupport.awaitRequest("/api/UrlDeleteManageTask").fields.get("detailId"));
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == shown - 1));
    }
}
