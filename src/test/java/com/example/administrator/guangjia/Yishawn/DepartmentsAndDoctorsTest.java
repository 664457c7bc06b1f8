package com.example.administrator.guangjia.Yishawn;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
import static com.example.administrator.guangjia.AppTestSupport.rowText;
import static com.example.administrator.guangjia.AppTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.theaterWork.addDoctorActivity;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Departments and doctors: the pickers other screens open, the team's department list, adding a department. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentsAndDoctorsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }



    static String rowText(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }


    @Test
    public void departmentPickerListsTheDepartmentsAndReturnsTheChosenOne() throws Exception {
        DepartActivity picker = open(DepartActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getTreatWay"));
        ListView lv = picker.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 3));
        assertEquals("内科", rowText(lv, 0));
        assertEquals("儿科", rowText(lv, 2));

        clickRow(lv, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        DepartBean chosen = (DepartBean) shadowOf(picker).getResultIntent().getSerializableExtra("DepartBean");
        assertEquals("外科", chosen.getDepartName());
        assertEquals("12", chosen.getDepartId());
    }

    @Test
    public void doctorPickerReturnsTheDoctorOrOpensHisPlanWhenAskedTo() throws Exception {
        DoctorActivity picker = open(DoctorActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getDoctor"));
        ListView lv = picker.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("李医生", rowText(lv, 1));
        clickRow(lv, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        DoctorBean doctor = (DoctorBean) shadowOf(picker).getResultIntent().getSerializableExtra("DoctorBean");
        assertEquals(22, doctor.getDoctorId());

        // flg "0" (the doctor plan entry): the tap opens the plan instead of returning
        DoctorActivity plans = open(DoctorActivity.class, new Intent().putExtra("flg", "0"));
        ListView lv2 = plans.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() >= 2));
        clickRow(lv2, 0);
        Intent started = shadowOf(plans).getNextStartedActivity();
        assertEquals(DoctorPlanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("王医生", ((DoctorBean) started.getSerializableExtra("DoctorBean")).getDoctorName());
        assertTrue(!plans.isFinishing());
    }

    @Test
    public void teamDepartmentListOpensTheEditorForATappedDepartment() throws Exception {
        DepartTeamActivity list = open(DepartTeamActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getDepartOfTeam"));
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2));
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());

        clickRow(lv, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddKeshi.class.getName(), started.getComponent().getClassName());
        assertEquals("内科", ((DepartBean) started.getSerializableExtra("DepartBean")).getDepartName());
    }

    @Test
    public void addingADepartmentNeedsTheRightRole() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        DepartTeamActivity member = open(DepartTeamActivity.class, new Intent());
        member.findViewById(R.id.tv_baseright).performClick();
        assertEquals("抱歉，您没有权限添加科室", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(member).getNextStartedActivity());

        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        DepartTeamActivity manager = open(DepartTeamActivity.class, new Intent());
        manager.findViewById(R.id.tv_baseright).performClick();
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddKeshi.class.getName(), started.getComponent().getClassName());
        assertNull(started.getSerializableExtra("DepartBean"));
    }

    @Test
    public void addDepartmentPostsTheNameAndTheChosenHospital() throws Exception {
        AddKeshi add = open(AddKeshi.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getHospital"));
        assertEquals("添加科室", ((TextView) add.findViewById(R.id.tv_basetitle)).getText().toString());

        add.findViewById(R.id.line_hospital).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> true);
        assertEquals("第一医院", ((TextView) add.findViewById(R.id.tv_hospital)).getText().toString());

        ((EditText) add.findViewById(R.id.ed_depart_name)).setText(" 眼科 ");
        click(add.findViewById(R.id.tv_baseright));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addDepartUrl");
        assertNotNull(sent);
        assertEquals("眼科", sent.fields.get("departName"));
        assertEquals("1", sent.fields.get("hospId"));
        assertNull(sent.fields.get("departId"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void departmentFormRefusesMissingOrUnchangedValues() throws Exception {
        AddKeshi add = open(AddKeshi.class, new Intent());
        AppTestSupport.awaitRequest("/api/getHospital");
        click(add.findViewById(R.id.tv_baseright));
        assertEquals("科室名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_depart_name)).setText("眼科");
        click(add.findViewById(R.id.tv_baseright));
        assertEquals("医院名称不能为空", ShadowToast.getTextOfLatestToast());

        DepartBean old = new DepartBean("11", "内科");
        old.setHospId(1);
        old.setHospName("第一医院");
        AddKeshi edit = open(AddKeshi.class, new Intent().putExtra("DepartBean", old));
        assertEquals("修改科室", ((TextView) edit.findViewById(R.id.tv_basetitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.ed_depart_name)).setText("内科");
        ((TextView) edit.findViewById(R.id.tv_hospital)).setText("第一医院");
        edit.findViewById(R.id.tv_baseright).performClick();
        assertEquals("修改科室名称不能与原来一样", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.ed_depart_name)).setText("第一医院");
        edit.findViewById(R.id.tv_baseright).performClick();
        assertEquals("修改科室名称与医院名称一样不用提交", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addDepartUrl"));
    }

    @Test
    public void teamDepartmentTotalsListEachDepartmentAndOpenItsAchievements() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putString(RuntimeEnvironment.getApplication(), "teamId", "15");
        TeamAchieveActivity totals = open(TeamAchieveActivity.class, new Intent());
        assertEquals("科室业绩汇总", ((TextView) totals.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/treatGroupByDepartUrl");
        assertNotNull(sent);
        assertEquals("15", sent.fields.get("teamId"));
        ListView lv = totals.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("骨科", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("成本: 1200.0", ((TextView) first.findViewById(R.id.tv_cost)).getText().toString());
        assertEquals("12000.0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());

        clickRow(lv, 1);
        Intent started = shadowOf(totals).getNextStartedActivity();
        assertEquals(DepartAchieveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("康复科", ((com.example.administrator.guangjia.Yishawn.beans.DepartBean)
                started.getSerializableExtra("DepartBean")).getDepartName());
    }

    @Test
    public void aDepartmentHeadSeesTheVerifiedRecordsOfHisDepartmentAndOpensOne() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "departId", 21);
        DepartAchieveActivity records = open(DepartAchieveActivity.class, new Intent());
        assertEquals("科室业绩", ((TextView) records.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/a8");
        assertNotNull(sent);
        assertEquals("21", sent.fields.get("departId"));
        assertEquals("verified", sent.fields.get("status"));
        ListView lv = records.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("共 4300.0", ((TextView) records.findViewById(R.id.tv_money)).getText().toString());
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("科室名称: 骨科", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("业绩金额: 2600.0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());

        clickRow(lv, 1);
        Intent started = shadowOf(records).getNextStartedActivity();
        assertEquals(Jingliyejixiangqing.class.getName(), started.getComponent().getClassName());
        assertEquals(502, started.getIntExtra("departId", 0));
    }

    /** Opens 王医生's (doctorId 21) plan and waits for its three slots. */
    private static GridView openPlanOfDoctor21() throws Exception {
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctorId(21);
        doctor.setDoctorName("王医生");
        DoctorPlanActivity plan = open(DoctorPlanActivity.class, new Intent().putExtra("DoctorBean", doctor));
        GridView grid = plan.findViewById(R.id.gv_plan);
        assertTrue(AppTestSupport.idleUntil(() -> grid.getAdapter().getCount() == 3));
        return grid;
    }

    @Test
    public void bookingAFreeSlotSendsThePatientsName() throws Exception {
        GridView grid = openPlanOfDoctor21();
        grid.performItemClick(null, 0, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_patient_name)).setText("钱小红");
        dialog.findViewById(R.id.btn_sure).performClick();
        StandInServer.Request booked = AppTestSupport.awaitRequest("/api/c9");
        assertEquals("钱小红", booked.fields.get("patientName"));
        assertEquals("301", booked.fields.get("dsId"));
    }

    @Test
    public void deletingInTheDetailOfOnesOwnBookingKeepsTheDetailOpen() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        GridView grid = openPlanOfDoctor21();
        // slot 302 is booked by this user, so the tap opens its detail
        grid.performItemClick(null, 1, 1);
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_appoint) != null));
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("赵小梅", ((TextView) detail.findViewById(R.id.tv_patient_name)).getText().toString());
        detail.findViewById(R.id.btnDelete_disease).performClick();
        detail.findViewById(R.id.btnDelete_treat).performClick();
        assertTrue(detail.isShowing());
    }

    @Test
    public void aRowTappedWhileTheDoctorsReloadAfterAnAddIsOneStillShown() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        addDoctorActivity add = open(addDoctorActivity.class, new Intent());
        ListView lv = add.findViewById(R.id.listview);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getCount() == 2));
        ((EditText) add.findViewById(R.id.ed_addhostital)).setText("张医生");
        // the tap's listener, without letting the main thread run on
        add.onViewClicked(add.findViewById(R.id.addhospital));
        // the add's answer empties the doctors and asks for them again; the rows the list shows
        // before the new ones come are tapped (the main thread runs one task at a time)
        long end = System.currentTimeMillis() + 10000;
        while (lv.getAdapter().getCount() > 0 && System.currentTimeMillis() < end) {
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > SystemClock.uptimeMillis()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        for (int i = 0; i < lv.getCount(); i++) {
            lv.performItemClick(null, i, i);
        }
        assertTrue(AppTestSupport.idleUntil(() -> lv.getCount() == 2));
        lv.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李医生", ((EditText) add.findViewById(R.id.ed_addhostital)).getHint().toString());
    }
}
