package com.example.administrator.guangjia.manageTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;
import com.example.administrator.guangjia.manageTask.bean.MySection;
import com.example.administrator.guangjia.rule.RuleTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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
        // the record's header and its two images go
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == shown - 3));
    }

    @Test
    public void deletingTheSecondRecordRemovesItsHeaderAndImageOnly() throws Exception {
        ManageTaskBean task = new ManageTaskBean();
        task.setUserTaskId(401);
        ManageTaskDetailActivity screen = AppTestSupport.open(ManageTaskDetailActivity.class,
                new Intent().putExtra("ManageTaskBean", task));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 5));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        // header 1101, its two images, header 1102, its image
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1102", AppTestSupport.awaitRequest("/api/UrlDeleteManageTask").fields.get("detailId"));
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3));
        List<MySection> left = ((BaseQuickAdapter<MySection, ?>) rv.getAdapter()).getData();
        assertTrue(left.get(0).isHeader);
        assertFalse(left.get(1).isHeader);
        assertFalse(left.get(2).isHeader);
    }

    @Test
    public void aDeletedTaskReloadsTheRoleTasksFromTheFirstPage() throws Exception {
        TaskActivity screen = AppTestSupport.open(TaskActivity.class, new Intent().putExtra("roleId", "2"));
        AppTestSupport.awaitRequest("/api/getRoleTask");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) == 2));
        AppTestSupport.startServer();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21", AppTestSupport.awaitRequest("/api/delRoleTask").fields.get("taskId"));
        StandInServer.Request reload = AppTestSupport.awaitRequest("/api/getRoleTask");
        assertNotNull(reload);
        assertEquals("1", reload.fields.get("page"));
    }

    @Test
    public void aRecycledDepartmentRowShowsNoTextOfTheRowBefore() throws Exception {
        KuaiJiActivity screen = AppTestSupport.open(KuaiJiActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/kuaiji");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) == 3));
        // shown reversed: 皮肤科 (isDel 2), 男性科 (isDel 4, old 男科), 眼科 (isDel 0)
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("老科室名：男科", ((TextView) row.findViewById(R.id.username)).getText().toString());
        row = lv.getAdapter().getView(0, row, lv);
        assertEquals("", ((TextView) row.findViewById(R.id.username)).getText().toString());
        assertEquals("科室名：皮肤科", ((TextView) row.findViewById(R.id.idcard)).getText().toString());
        row = lv.getAdapter().getView(1, row, lv);
        row = lv.getAdapter().getView(2, row, lv);
        assertEquals("科室名：眼科", ((TextView) row.findViewById(R.id.username)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.idcard)).getText().toString());
    }
}
