package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Rest (休息) and leave (离职) reasons: the rest list, cancelling a rest, setting one, adding a reason. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    @Test
    public void restListShowsWhoRestsAndWhen() throws Exception {
        RestListActivity rests = AppTestSupport.open(RestListActivity.class, new Intent());
        assertEquals("1", AppTestSupport.awaitRequest("/api/UrlRestList").fields.get("page"));
        assertTrue(ListScreenSteps.rows(rests, 2));
        View first = ListScreenSteps.row(ListScreenSteps.list(rests), 0);
        assertEquals("总经理", ListScreenSteps.text(first, R.id.tv_type));
        assertTrue(ListScreenSteps.text(first, R.id.tv_restTime).startsWith("休息时间："));
        assertEquals("战区", ListScreenSteps.text(ListScreenSteps.row(ListScreenSteps.list(rests), 1), R.id.tv_type));
    }

    @Test
    public void aTappedRestIsCancelledOnConfirmation() throws Exception {
        RestListActivity rests = AppTestSupport.open(RestListActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlRestList");
        assertTrue(ListScreenSteps.rows(rests, 2));
        ListScreenSteps.click(ListScreenSteps.row(ListScreenSteps.list(rests), 1));

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ListScreenSteps.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("62", AppTestSupport.awaitRequest("/api/UrlCancelRest").fields.get("restId"));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restIsSetOnlyMondayToWednesdayAndOnlyWithATime() {
        SetRestActivity set = AppTestSupport.open(SetRestActivity.class, new Intent());
        ListScreenSteps.click(set.findViewById(R.id.tv_setRest));

        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean allowed = day == Calendar.MONDAY || day == Calendar.TUESDAY || day == Calendar.WEDNESDAY;
        assertEquals(allowed ? "请选择时间" : "抱歉，不在设置休息时间范围内", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/UrlSetReset"));
    }

    @Test
    public void aLeaveReasonIsRefusedBlankAndSavedThenTheScreenCloses() throws Exception {
        addLeaveReson add = AppTestSupport.open(addLeaveReson.class, new Intent());
        ((EditText) add.findViewById(R.id.reson)).setText("  ");
        ListScreenSteps.click(add.findViewById(R.id.btn_sava));
        assertEquals("离职原因不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addleaveReson"));

        ((EditText) add.findViewById(R.id.reson)).setText("家中有事");
        ListScreenSteps.click(add.findViewById(R.id.btn_sava));
        assertEquals("家中有事", AppTestSupport.awaitRequest("/api/addleaveReson").fields.get("rName"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void leaveListsAskForOnesOwnForTheGroupsOrForThoseOutsideAGroup() throws Exception {
        AppTestSupport.open(Leaveoffice_SH_Activity.class, new Intent().putExtra("type", "myself"));
        StandInServer.Request own = AppTestSupport.awaitRequest("/api/Manager_leave");
        assertEquals("1", own.fields.get("memberId"));
        assertNull(own.fields.get("groupId"));

        AppTestSupport.startServer();
        AppTestSupport.open(Leaveoffice_SH_Activity.class, new Intent().putExtra("type", "noGroup"));
        StandInServer.Request noGroup = AppTestSupport.awaitRequest("/api/Manager_leave");
        assertEquals("0", noGroup.fields.get("groupId"));
        assertEquals("2", noGroup.fields.get("leaveDay"));
        assertNull(noGroup.fields.get("memberId"));

        AppTestSupport.startServer();
        com.example.administrator.guangjia.util.SpUtil.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "shenfeng", 2);
        AppTestSupport.open(Leaveoffice_SH_Activity.class, new Intent().putExtra("type", "other"));
        StandInServer.Request others = AppTestSupport.awaitRequest("/api/Manager_leave");
        assertEquals("2", others.fields.get("groupId"));
        assertNull(others.fields.get("memberId"));
    }

    @Test
    public void checkingRestsListsWhoRestsInWhichParty() throws Exception {
        CheckRestActivity check = AppTestSupport.open(CheckRestActivity.class, new Intent());
        assertEquals("1", AppTestSupport.awaitRequest("/api/UrlCheckRestList").fields.get("page"));
        assertTrue(ListScreenSteps.rows(check, 2));
        View first = ListScreenSteps.row(ListScreenSteps.list(check), 0);
        assertEquals("陈经理", ListScreenSteps.text(first, R.id.tv_realName));
        assertEquals("一组", ListScreenSteps.text(first, R.id.tv_type));
    }
}
