package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.MeetBean;
import com.example.administrator.guangjia.rule.RuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Meeting minutes (会议纪要): recording a meeting, the list of meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
    }

    @Test
    public void recordingAMeetingChecksEachFieldThenPosts() throws Exception {
        AddMeetActivity add = AppTestSupport.open(AddMeetActivity.class, new Intent());
        View save = add.findViewById(R.id.tv_save);
        assertEquals("会议类型不能为空", RuleTest.clickForToast(save));

        add.findViewById(R.id.view_type).performClick();
        NoticeTest.chooseInLatestDialog(1);
        String type = ((TextView) add.findViewById(R.id.tv_type)).getText().toString();
        assertEquals(false, type.isEmpty());
        assertEquals("主讲人不能为空", RuleTest.clickForToast(save));

        ((EditText) add.findViewById(R.id.ed_speaker)).setText("王董");
        assertEquals("会议内容不能为空", RuleTest.clickForToast(save));
        assertNull(StandInServer.last("/api/addMeeting"));

        ((EditText) add.findViewById(R.id.ed_content)).setText("布置本周回访任务。");
        save.performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addMeeting");
        assertEquals(type, sent.fields.get("type"));
        assertEquals("王董", sent.fields.get("speaker"));
        assertEquals("布置本周回访任务。", sent.fields.get("content"));
        // the date defaults to today
        assertEquals(((TextView) add.findViewById(R.id.tv_time)).getText().toString(), sent.fields.get("meetDate"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void theRightTitleOpensTheMinutes() {
        AddMeetActivity add = AppTestSupport.open(AddMeetActivity.class, new Intent());
        add.findViewById(R.id.tv_baseright).performClick();
        assertEquals(MinutesActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meetingListShowsMeetingsAndOpensOne() throws Exception {
        MeetActivity list = AppTestSupport.open(MeetActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/meetingList");
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        assertEquals(2, RuleTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("王董", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("2026-12-14", ((TextView) first.findViewById(R.id.time)).getText().toString());

        lv.performItemClick(first, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MeetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(52, ((MeetBean) detail.getSerializableExtra("bean")).getMeetId());
    }
}
