package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.KqtjPersonnelActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.ListScreenSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Attendance statistics (考勤统计): a record's attendance, or a member's once one is picked;
 * the sign-in screen (今日签到) when its permissions are asked for at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    @Test
    public void attendanceOfAPersonnelRecordIsAskedAtOnceButAMembersWaitsForThePick() throws Exception {
        AppTestSupport.open(KqtjActivity.class, new Intent().putExtra("type", "5").putExtra("owner", "0"));
        assertEquals("未选择组员", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/checkSign"));

        KqtjActivity kqtj = AppTestSupport.open(KqtjActivity.class, new Intent().putExtra("type", "5").putExtra("owner", "1"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/checkSign");
        assertEquals("5", request.fields.get("infoId"));
        assertEquals("1", request.fields.get("owner"));
        assertEquals("2", ListScreenSteps.text(kqtj, R.id.tv_cd));
        assertEquals("36", ListScreenSteps.text(kqtj, R.id.tv_total_no));
    }

    private static void pickMember(KqtjActivity kqtj, String memberId) throws Exception {
        AppTestSupport.click(kqtj.findViewById(R.id.base));
        shadowOf(kqtj).receiveResult(shadowOf(kqtj).getNextStartedActivity(), 200,
                new Intent().putExtra("id", memberId).putExtra("name", "组员" + memberId));
        StandInServer.requests().clear();
        AppTestSupport.click(kqtj.findViewById(R.id.chaxun));
        AppTestSupport.awaitRequest("/api/checkSign");
    }

    @Test
    public void anotherMembersAttendanceShowsNoneForAStatusHeHasNot() throws Exception {
        KqtjActivity kqtj = AppTestSupport.open(KqtjActivity.class, new Intent().putExtra("type", "5").putExtra("owner", "0"));
        AppTestSupport.click(kqtj.findViewById(R.id.tv_baseright));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickMember(kqtj, "202");
        assertEquals("2", ListScreenSteps.text(kqtj, R.id.tv_cd));

        // 王芳 (203) was never late that month
        pickMember(kqtj, "203");
        assertEquals("203", StandInServer.last("/api/checkSign").fields.get("memberId"));
        assertEquals("21", ListScreenSteps.text(kqtj, R.id.tv_zc));
        assertEquals("0", ListScreenSteps.text(kqtj, R.id.tv_cd));
        assertEquals("0", ListScreenSteps.text(kqtj, R.id.tv_zt));
    }

    @Test
    public void aMembersLateListAsksForThatMember() throws Exception {
        KqtjPersonnelActivity kqtj = AppTestSupport.open(KqtjPersonnelActivity.class, new Intent().putExtra("kqtjId", 42));
        AppTestSupport.click(kqtj.findViewById(R.id.line_cd));
        Intent late = org.robolectric.Shadows.shadowOf(kqtj).getNextStartedActivity();
        assertEquals("late", late.getStringExtra("type"));
        assertEquals("42", late.getStringExtra("infold"));
    }

    private static final String[] SIGN_IN_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    @Test
    public void signInLocatesOnceThePermissionsAskedAtTheStartAreGranted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(SIGN_IN_PERMISSIONS);
        Qiandao_Activity screen = AppTestSupport.open(Qiandao_Activity.class, new Intent());
        assertNull(screen.locationClient);

        app.grantPermissions(SIGN_IN_PERMISSIONS);
        screen.onRequestPermissionsResult(2, SIGN_IN_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNotNull(screen.locationClient);
    }

    @Test
    public void signInClosesBeforeThePermissionsAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SIGN_IN_PERMISSIONS);
        ActivityController<Qiandao_Activity> screen = Robolectric.buildActivity(Qiandao_Activity.class, new Intent()).setup();
        screen.pause().stop().destroy();
        assertNull(screen.get().locationClient);
    }
}
