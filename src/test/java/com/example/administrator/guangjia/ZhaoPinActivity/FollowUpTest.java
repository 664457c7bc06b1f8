package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.GroupStaffBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Follow-ups (回访): today's and tomorrow's visits, the record of handed-over patients, delays, treatment. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    @Test
    public void todaysVisitsListTheStaffsPatientsAndTheVisitedTabAsksAgain() throws Exception {
        HuiFangTodayActivity today = AppTestSupport.open(HuiFangTodayActivity.class, new Intent());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/todayHuiFangList");
        assertEquals("visit", request.fields.get("type"));
        assertEquals("1", request.fields.get("memberId"));
        assertTrue(ListScreenSteps.rows(today, 2));
        View first = ListScreenSteps.row(ListScreenSteps.list(today), 0);
        assertEquals("姓名:李桂芳", ListScreenSteps.text(first, R.id.in_treatment_name));
        assertEquals("提交人:李医生", ListScreenSteps.text(first, R.id.in_treatment_submit));

        AppTestSupport.startServer();
        ((RadioButton) today.findViewById(R.id.rb_ok)).setChecked(true);
        assertEquals("visited", AppTestSupport.awaitRequest("/api/todayHuiFangList").fields.get("type"));
    }

    @Test
    public void aChosenFollowUpDayIsSentForThePatient() throws Exception {
        HuiFangActivity days = AppTestSupport.open(HuiFangActivity.class, new Intent().putExtra("patientId", "501"));
        ListScreenSteps.click(days.findViewById(R.id.rb_3));
        AppTestSupport.click(days.findViewById(R.id.btn_commit));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/setHuiFang");
        assertEquals("3", request.fields.get("days"));
        assertEquals("501", request.fields.get("patientId"));
    }

    @Test
    public void tomorrowsVisitsAreListed() throws Exception {
        HuiFangTomorrowActivity tomorrow = AppTestSupport.open(HuiFangTomorrowActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getTomorrowVisitList"));
        assertTrue(ListScreenSteps.rows(tomorrow, 2));
    }

    @Test
    public void handedOverPatientsShowWhoAssignedThem() throws Exception {
        HuiFangRecrodActivity record = AppTestSupport.open(HuiFangRecrodActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getPatientRecord"));
        assertTrue(ListScreenSteps.rows(record, 2));
        View first = ListScreenSteps.row(ListScreenSteps.list(record), 0);
        assertEquals("疾病:胃炎", ListScreenSteps.text(first, R.id.turn_out_defuse));
        assertEquals("组员指派", ListScreenSteps.text(first, R.id.turn_out_phone));
        View second = ListScreenSteps.row(ListScreenSteps.list(record), 1);
        assertEquals("系统指派", ListScreenSteps.text(second, R.id.turn_out_phone));
        assertEquals(View.GONE, second.findViewById(R.id.turn_out_submit).getVisibility());
    }

    @Test
    public void delayingVisitsNeedsAStaffMemberThenSendsHim() throws Exception {
        HuiFangDelayactivity delay = AppTestSupport.open(HuiFangDelayactivity.class, new Intent());
        ListScreenSteps.click(delay.findViewById(R.id.btn_commit));
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/delayHuiFang"));

        ListScreenSteps.click(delay.findViewById(R.id.ll_selector));
        Intent picker = shadowOf(delay).getNextStartedActivityForResult().intent;
        assertEquals(GroupStaffListActivity.class.getName(), picker.getComponent().getClassName());
        GroupStaffBean.InfoBean staff = new GroupStaffBean.InfoBean();
        staff.setMemberId(42);
        shadowOf(delay).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("groupStaffBean", staff));
        assertEquals("42", ListScreenSteps.text(delay, R.id.tv_staff));

        ListScreenSteps.click(delay.findViewById(R.id.btn_commit));
        assertEquals("42", AppTestSupport.awaitRequest("/api/delayHuiFang").fields.get("memberId"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inTreatmentFiltersByTheKindOfOwnerItIsOpenedFor() throws Exception {
        ZLZActivity staff = AppTestSupport.open(ZLZActivity.class,
                new Intent().putExtra("type", "staff").putExtra("id", "1"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/zhiLiaoZhong");
        assertEquals("1", request.fields.get("memberId"));
        assertNull(request.fields.get("groupId"));
        assertTrue(ListScreenSteps.rows(staff, 2));

        AppTestSupport.startServer();
        AppTestSupport.open(ZLZActivity.class, new Intent().putExtra("type", "group").putExtra("id", "2"));
        request = AppTestSupport.awaitRequest("/api/zhiLiaoZhong");
        assertEquals("2", request.fields.get("groupId"));
        assertNull(request.fields.get("memberId"));
    }

    @Test
    public void treatmentRecordsOfAPatientShowWhatWasPaid() throws Exception {
        TreatRecordActivity treat = AppTestSupport.open(TreatRecordActivity.class, new Intent().putExtra("patientId", "501"));
        assertEquals("501", AppTestSupport.awaitRequest("/api/UrlTreatRecord").fields.get("patientId"));
        assertTrue(ListScreenSteps.rows(treat, 1));
        View row = ListScreenSteps.row(ListScreenSteps.list(treat), 0);
        assertEquals("实付款:300.0", ListScreenSteps.text(row, R.id.tv_paidMoney));
        assertEquals("针灸", ListScreenSteps.text(row, R.id.tv_treatName));
    }

    @Test
    public void checkingAGroupsVisitsListsItsPatientsStillToVisit() throws Exception {
        HuiFangCheckListActivity check = AppTestSupport.open(HuiFangCheckListActivity.class,
                new Intent().putExtra("type", "group").putExtra("id", "2"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/todayHuiFangList");
        assertEquals("2", request.fields.get("groupId"));
        assertEquals("visit", request.fields.get("type"));
        assertTrue(ListScreenSteps.rows(check, 2));
        View first = ListScreenSteps.row(ListScreenSteps.list(check), 0);
        assertEquals("姓名:李桂芳", ListScreenSteps.text(first, R.id.return_visit_name));
        assertEquals("提交人:李医生", ListScreenSteps.text(first, R.id.return_visit_submit));
    }

    @Test
    public void checkingAMembersVisitsAsksByTheMember() throws Exception {
        AppTestSupport.open(HuiFangCheckListActivity.class, new Intent().putExtra("type", "staff").putExtra("id", "2002"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/todayHuiFangList");
        assertEquals("2002", request.fields.get("memberId"));
        assertNull(request.fields.get("teamId"));
    }

    @Test
    public void aLoadMoreAfterAFailedOneAsksForThePageAgain() throws Exception {
        HuiFangTodayActivity today = AppTestSupport.open(HuiFangTodayActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/todayHuiFangList");
        assertTrue(ListScreenSteps.rows(today, 2));
        ListScreenSteps.list(today).scrollBy(0, 10000);
        StandInServer.stop();
        ListScreenSteps.pullUp(today.findViewById(R.id.refreshLayout));
        RefreshLayout layout = today.findViewById(R.id.refreshLayout);
        assertTrue(AppTestSupport.idleUntil(() -> layout.getState() == RefreshState.None));
        AppTestSupport.startServer();
        ListScreenSteps.list(today).scrollBy(0, 10000);
        ListScreenSteps.pullUp(today.findViewById(R.id.refreshLayout));
        assertEquals("2", AppTestSupport.awaitRequest("/api/todayHuiFangList").fields.get("page"));
    }
}
