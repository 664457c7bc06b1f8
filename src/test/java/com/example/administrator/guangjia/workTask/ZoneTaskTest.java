package com.example.administrator.guangjia.workTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.rule.RuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** My tasks (我的任务, the war zone's daily tasks): the day's tasks, starting one. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(1, 1);
    }

    private static ListView loaded(Chaxunzhanqu screen) throws Exception {
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/url16");
        assertEquals("12", asked.fields.get("teamId"));
        assertEquals("1001", asked.fields.get("memberId"));
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        return lv;
    }

    @Test
    public void showsTheDaysTasksWithTheirKind() throws Exception {
        Chaxunzhanqu screen = AppTestSupport.open(Chaxunzhanqu.class, new Intent().putExtra("tid", "12"));
        ListView lv = loaded(screen);
        assertEquals(2, RuleTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("发布医院链接", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("链接类", ((TextView) first.findViewById(R.id.type)).getText().toString());
        assertEquals("09:00-18:00", ((TextView) first.findViewById(R.id.time)).getText().toString());
        assertEquals("开始", ((Button) first.findViewById(R.id.bt_start)).getText().toString());
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("通讯类", ((TextView) second.findViewById(R.id.type)).getText().toString());
        assertEquals("已开始", ((Button) second.findViewById(R.id.bt_start)).getText().toString());
    }

    @Test
    public void startingATaskSendsItAndMarksItStarted() throws Exception {
        Chaxunzhanqu screen = AppTestSupport.open(Chaxunzhanqu.class, new Intent().putExtra("tid", "12"));
        ListView lv = loaded(screen);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.bt_start).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/url19");
        assertEquals("701", sent.fields.get("teamTaskId"));
        assertTrue(AppTestSupport.idleUntil(() -> "已开始".equals(((Button) lv.getAdapter().getView(0, null, lv)
                .findViewById(R.id.bt_start)).getText().toString())));
    }

    @Test
    public void aManagerCannotSaveATaskShorterThanTenMinutesAcrossAnHour() throws Exception {
        RuleTest.login(2, 1);
        Chaxunzhanqu zone = AppTestSupport.open(Chaxunzhanqu.class, new Intent().putExtra("tid", "12"));
        ListView lv = loaded(zone);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.bt_time).performClick();
        Jinglishezhishijian screen = AppTestSupport.open(Jinglishezhishijian.class, shadowOf(zone).getNextStartedActivity());
        pickTime(screen.findViewById(R.id.start), 9, 55);
        pickTime(screen.findViewById(R.id.end), 10, 2);
        assertEquals("任务时间不能小于10分钟或者大于2小时", RuleTest.clickForToast(screen.findViewById(R.id.baocun)));
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
