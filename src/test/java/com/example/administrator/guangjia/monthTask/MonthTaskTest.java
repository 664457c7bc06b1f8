package com.example.administrator.guangjia.monthTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.rule.RuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Monthly performance tasks (月业绩任务详情): the war zone's list, granting a member seven more days. */
@RunWith(RobolectricTestRunner.class)
public class MonthTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
    }

    private static ListView loaded(MonthTaskDetailActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/url11");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        return lv;
    }

    @Test
    public void managerSeesTheWarZonesMonthTasks() throws Exception {
        MonthTaskDetailActivity screen = AppTestSupport.open(MonthTaskDetailActivity.class, new Intent());
        ListView lv = loaded(screen);
        assertEquals("12", StandInServer.last("/api/url11").fields.get("teamId"));
        assertEquals(2, RuleTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("姓名: 赵六", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("金额: 3000.0/5000.0", ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("姓名: 13800000007", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void managerGrantsAMemberSevenMoreDays() throws Exception {
        MonthTaskDetailActivity screen = AppTestSupport.open(MonthTaskDetailActivity.class, new Intent());
        ListView lv = loaded(screen);
        lv.performItemClick(null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定此组员要延长7天吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/url12");
        assertEquals("601", sent.fields.get("detailId"));
        assertTrue(AppTestSupport.idleUntil(screen::isFinishing));
    }

    @Test
    public void theMonthlyTargetListAsksForTheUsersTeam() throws Exception {
        AppTestSupport.open(MonthTaskActivity.class, new Intent());
        assertEquals("12", AppTestSupport.awaitRequest("/api/url27").fields.get("teamId"));
    }
}
