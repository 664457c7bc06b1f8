package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** 人事任务 (home › line_issuePersonnelTask, type 0): one's personnel tasks of a day, publishing them. */
@RunWith(RobolectricTestRunner.class)
public class HumanPersonnelTaskListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    /** Lays the list out as a phone screen would and returns the row at the position. */
    static View row(RecyclerView rv, int position) {
        rv.requestLayout();
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 19200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private HumanPersonnelTaskListActivity open(Intent intent) throws Exception {
        HumanPersonnelTaskListActivity screen = AppTestSupport.open(HumanPersonnelTaskListActivity.class, intent);
        AppTestSupport.awaitRequest("/api/UrlHumanPersonnelTaskList");
        return screen;
    }

    @Test
    public void listsTheDaysTasksAndOpensOne() throws Exception {
        HumanPersonnelTaskListActivity screen = open(new Intent().putExtra("type", 0).putExtra("selectTime", "2026-12-18"));
        StandInServer.Request request = StandInServer.last("/api/UrlHumanPersonnelTaskList");
        assertEquals("1001", request.fields.get("memberId"));
        assertEquals("2026-12-18", request.fields.get("searchDate"));

        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertTrue(AppTestSupport.idleUntil(() -> adapter.getData().size() == 2));
        View first = row(rv, 0);
        assertEquals("整理人事档案", text(first, R.id.tv_taskName));
        assertEquals("任务数量：5", text(first, R.id.tv_taskNum));
        assertEquals("发布", ((TextView) screen.findViewById(R.id.tv_baseright)).getText().toString());

        first.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonnelTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("tdId"));
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void eachTaskShowsHowManyAreFinished() throws Exception {
        HumanPersonnelTaskListActivity screen = open(new Intent().putExtra("type", 0).putExtra("selectTime", "2026-12-18"));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2));
        assertEquals("完成数量：4", text(row(rv, 0), R.id.tv_finishNum));
    }

    @Test
    public void publishingSendsTheTasksAndReloads() throws Exception {
        HumanPersonnelTaskListActivity screen = open(new Intent().putExtra("type", 0).putExtra("selectTime", "2026-12-18"));
        StandInServer.requests().clear();
        screen.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request issue = AppTestSupport.awaitRequest("/api/UrlIssuePersonnelTaskList");
        assertEquals("1001", issue.fields.get("userId"));
        assertTrue(AppTestSupport.idleUntil(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void searchingWithoutADateAsksForOne() throws Exception {
        HumanPersonnelTaskListActivity screen = open(new Intent().putExtra("type", 0));
        int before = StandInServer.requestCount();
        screen.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(before, StandInServer.requestCount());
    }
}
